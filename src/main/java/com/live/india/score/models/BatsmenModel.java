/*
 * Holds one batsman's scorecard row as strings, exactly as parsed from the response: balls,
 * dismissal text, fours, name, runs and sixes. The fields are public and also have getters and
 * setters, and nothing converts or checks the values.
 */
package com.live.india.score.models;

public class BatsmenModel {
    public String Balls;
    public String Dismissal;
    public String Fours;
    public String Name;
    public String Runs;
    public String Six;

    public BatsmenModel() {

    }

    /**
     * The arguments follow the alphabetical order of the field names, so name comes fourth, not
     * first.
     */
    public BatsmenModel(String balls, String dismissal, String fours, String name, String runs, String six) {
        this.Balls = balls;
        this.Dismissal = dismissal;
        this.Fours = fours;
        this.Name = name;
        this.Runs = runs;
        this.Six = six;
    }

    public String getBalls() {
        return Balls;
    }

    public void setBalls(String balls) {
        Balls = balls;
    }

    public String getDismissal() {
        return Dismissal;
    }

    public void setDismissal(String dismissal) {
        Dismissal = dismissal;
    }

    public String getFours() {
        return Fours;
    }

    public void setFours(String fours) {
        Fours = fours;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getRuns() {
        return Runs;
    }

    public void setRuns(String runs) {
        Runs = runs;
    }

    public String getSix() {
        return Six;
    }

    public void setSix(String six) {
        Six = six;
    }
}
