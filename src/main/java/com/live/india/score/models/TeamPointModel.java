/*
 * Holds one points-table row as eight private Strings set by the only constructor and reached only
 * through getters and setters. Counts such as Played, Won, Lost, Tied and Points are text, so
 * sorting rows by Points with String comparison puts "10" before "9"; parse them first. Nothing
 * checks that Won, Lost and Tied add up to Played.
 */
package com.live.india.score.models;

public class TeamPointModel {
    private String FullName;
    private String ShortName;
    private String Played;
    private String Won;
    private String Lost;
    private String Tied;
    /**
     * Points is stored unchanged; nothing here computes it from Won or Tied.
     */
    private String Points;
    private String Image;

    public TeamPointModel(String fullName, String shortName, String played, String won, String lost, String tied, String points, String image) {
        FullName = fullName;
        ShortName = shortName;
        Played = played;
        Won = won;
        Lost = lost;
        Tied = tied;
        Points = points;
        Image = image;
    }

    public String getFullName() {
        return FullName;
    }
    public void setFullName(String fullName) {
        FullName = fullName;
    }
    public String getShortName() {
        return ShortName;
    }
    public void setShortName(String shortName) {
        ShortName = shortName;
    }
    public String getPlayed() {
        return Played;
    }
    public void setPlayed(String played) {
        Played = played;
    }
    public String getWon() {
        return Won;
    }
    public void setWon(String won) {
        Won = won;
    }
    public String getLost() {
        return Lost;
    }
    public void setLost(String lost) {
        Lost = lost;
    }
    public String getTied() {
        return Tied;
    }
    public void setTied(String tied) {
        Tied = tied;
    }
    public String getPoints() {
        return Points;
    }
    public void setPoints(String points) {
        Points = points;
    }
    public String getImage() {
        return Image;
    }
    public void setImage(String image) {
        Image = image;
    }

}
