/*
 * Holds a team's name and two URL strings, set together by the only constructor. The fields have
 * no access modifier, so code in the same package can read or write them without the getters and
 * setters.
 */
package com.live.india.score.models;

public class TeamModel {
    String TeamName;
    String ImageURL;
    String TeamUrl;



    public TeamModel(String teamName, String imageURL, String teamUrl) {
        TeamName = teamName;
        ImageURL = imageURL;
        TeamUrl = teamUrl;
    }

    public String getTeamName() {
        return TeamName;
    }

    public void setTeamName(String teamName) {
        TeamName = teamName;
    }

    public String getImageURL() {
        return ImageURL;
    }

    public void setImageURL(String imageURL) {
        ImageURL = imageURL;
    }

    public String getTeamUrl() {
        return TeamUrl;
    }

    public void setTeamUrl(String teamUrl) {
        TeamUrl = teamUrl;
    }
}
