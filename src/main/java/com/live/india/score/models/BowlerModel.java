/*
 * Holds one bowler's scorecard row as strings: maidens, name, no-balls, overs, runs, wickets and
 * wides. Values are stored as given with no parsing, so overs keep whatever text format the source
 * uses.
 */
package com.live.india.score.models;

public class BowlerModel {
    public String Maidens;
    public String Name;
    public String NoBalls;
    public String Overs;
    public String Runs;
    public String Wickets;
    public String Wides;

    /**
     * Leaves every field null until its setter is called, which is how the scorecard parser fills
     * it, field by field.
     */
    public BowlerModel() {

    }

    /**
     * The arguments follow the alphabetical order of the field names, so name comes second;
     * passing them in display order would put values in the wrong fields.
     */
    public BowlerModel(String maidens, String name, String noBalls, String overs, String runs, String wickets, String wides) {
        this.Maidens = maidens;
        this.Name = name;
        this.NoBalls = noBalls;
        this.Overs = overs;
        this.Runs = runs;
        this.Wickets = wickets;
        this.Wides = wides;

    }

    public String getMaidens() {
        return Maidens;
    }

    public void setMaidens(String maidens) {
        Maidens = maidens;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getNoBalls() {
        return NoBalls;
    }

    public void setNoBalls(String noBalls) {
        NoBalls = noBalls;
    }

    public String getOvers() {
        return Overs;
    }

    public void setOvers(String overs) {
        Overs = overs;
    }

    public String getRuns() {
        return Runs;
    }

    public void setRuns(String runs) {
        Runs = runs;
    }

    public String getWickets() {
        return Wickets;
    }

    public void setWickets(String wickets) {
        Wickets = wickets;
    }

    public String getWides() {
        return Wides;
    }

    public void setWides(String wides) {
        Wides = wides;
    }
}
