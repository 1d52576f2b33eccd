/*
 * Holds one schedule row as seven private Strings filled by the only constructor and afterwards
 * reached only through getters and setters. With no empty constructor, every instance needs all
 * seven values up front, and each is stored unchanged, null included.
 */
package com.live.india.score.models;

public class ScheduleModel {
    private String SrNo;
    private String Team1;
    private String Team2;
    private String Date;
    private String Day;
    private String IST;
    private String GMT;

    public ScheduleModel(String srNo, String team1, String team2, String date, String day, String IST, String GMT) {
        SrNo = srNo;
        Team1 = team1;
        Team2 = team2;
        Date = date;
        Day = day;
        // IST and GMT share their names with the parameters, so this. is required here and in
        // their setters; without it the field would stay null.
        this.IST = IST;
        this.GMT = GMT;
    }

    public String getSrNo() {
        return SrNo;
    }

    public void setSrNo(String srNo) {
        SrNo = srNo;
    }

    public String getTeam1() {
        return Team1;
    }

    public void setTeam1(String team1) {
        Team1 = team1;
    }

    public String getTeam2() {
        return Team2;
    }

    public void setTeam2(String team2) {
        Team2 = team2;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getDay() {
        return Day;
    }

    public void setDay(String day) {
        Day = day;
    }

    public String getIST() {
        return IST;
    }

    public void setIST(String IST) {
        this.IST = IST;
    }

    public String getGMT() {
        return GMT;
    }

    public void setGMT(String GMT) {
        this.GMT = GMT;
    }
}
