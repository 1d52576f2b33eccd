/*
 * Holds one innings' scorecard: innings number, overs, runs and wickets totals, the batting and
 * bowling side names, bowlTeam fields for byes, LByes, no-balls, penalty, total and wides, and
 * four lists of strings. All fields are public and mirrored by getter and setter pairs over the
 * same storage. The lists are kept by reference, so the model and whoever built them share the
 * same objects, and later changes on either side show through. Nothing checks that the four lists
 * are non-null or have equal lengths, or that the bowlTeam counts add up to bowlTeamTotal.
 */
package com.live.india.score.models;

import java.util.List;

public class ScoreCardModel {
    public String InningsNumber;
    public String Overs;
    public String Runs;
    public String Wickets;

    public String batTeam;
    public String bowlTeam;
    public String bowlTeamByes;
    public String bowlTeamLByes;
    public String bowlTeamNoBalls;
    public String bowlTeamPenalty;
    public String bowlTeamTotal;
    public String bowlTeamWides;

    /**
     * The four lists are separate objects; an index into one says nothing about the same index in
     * another unless whoever fills them keeps them aligned, and an index past the end of a shorter
     * list throws IndexOutOfBoundsException.
     */
    public List<String> batTeamName;
    public List<String> batTeamOvers;
    public List<String> batTeamScore;
    public List<String> batTeamWicketNumber;

    /**
     * Leaves every field null, the four lists included, so callers must assign the lists before
     * calling size or get on them.
     */
    public ScoreCardModel(){

    }

    /**
     * Parameter order differs from field order: the four innings totals come last here though they
     * are declared first. All parameters except the lists are Strings, so swapping runs and
     * wickets, or overs and runs, still compiles and stores each value in the wrong field.
     */
    public ScoreCardModel(String batTeam,
                          String bowlTeam,
                          String bowlTeamByes,
                          String bowlTeamLByes,
                          String bowlTeamNoBalls,
                          String bowlTeamPenalty,
                          String bowlTeamTotal,
                          String bowlTeamWides,
                          List<String> batTeamName,
                          List<String> batTeamOvers,
                          List<String> batTeamScore,
                          List<String> batTeamWicketNumber,
                          String inningsNumber,
                          String overs,
                          String runs,
                          String wickets) {
        // Each lowercase field shares its parameter's name, so this. is required; dropping it
        // would leave the field null.
        this.batTeam = batTeam;
        this.bowlTeam = bowlTeam;
        this.bowlTeamByes = bowlTeamByes;
        this.bowlTeamLByes = bowlTeamLByes;
        this.bowlTeamNoBalls = bowlTeamNoBalls;
        this.bowlTeamPenalty = bowlTeamPenalty;
        this.bowlTeamTotal = bowlTeamTotal;
        this.bowlTeamWides = bowlTeamWides;
        // Stores the caller's list object itself, not a copy.
        this.batTeamName = batTeamName;
        this.batTeamOvers = batTeamOvers;
        this.batTeamScore = batTeamScore;
        this.batTeamWicketNumber = batTeamWicketNumber;
        this.InningsNumber = inningsNumber;
        Overs = overs;
        Runs = runs;
        Wickets = wickets;
    }

    public String getBatTeam() {
        return batTeam;
    }

    public void setBatTeam(String batTeam) {
        this.batTeam = batTeam;
    }

    public String getBowlTeam() {
        return bowlTeam;
    }

    public void setBowlTeam(String bowlTeam) {
        this.bowlTeam = bowlTeam;
    }

    public String getBowlTeamByes() {
        return bowlTeamByes;
    }

    public void setBowlTeamByes(String bowlTeamByes) {
        this.bowlTeamByes = bowlTeamByes;
    }

    public String getBowlTeamLByes() {
        return bowlTeamLByes;
    }

    public void setBowlTeamLByes(String bowlTeamLByes) {
        this.bowlTeamLByes = bowlTeamLByes;
    }

    public String getBowlTeamNoBalls() {
        return bowlTeamNoBalls;
    }

    public void setBowlTeamNoBalls(String bowlTeamNoBalls) {
        this.bowlTeamNoBalls = bowlTeamNoBalls;
    }

    public String getBowlTeamPenalty() {
        return bowlTeamPenalty;
    }

    public void setBowlTeamPenalty(String bowlTeamPenalty) {
        this.bowlTeamPenalty = bowlTeamPenalty;
    }

    public String getBowlTeamTotal() {
        return bowlTeamTotal;
    }

    public void setBowlTeamTotal(String bowlTeamTotal) {
        this.bowlTeamTotal = bowlTeamTotal;
    }

    public String getBowlTeamWides() {
        return bowlTeamWides;
    }

    public void setBowlTeamWides(String bowlTeamWides) {
        this.bowlTeamWides = bowlTeamWides;
    }

    /**
     * Returns the stored list itself, so adding to or clearing the result changes this model.
     */
    public List<String> getBatTeamName() {
        return batTeamName;
    }

    public void setBatTeamName(List<String> batTeamName) {
        this.batTeamName = batTeamName;
    }

    public List<String> getBatTeamOvers() {
        return batTeamOvers;
    }

    public void setBatTeamOvers(List<String> batTeamOvers) {
        this.batTeamOvers = batTeamOvers;
    }

    public List<String> getBatTeamScore() {
        return batTeamScore;
    }

    public void setBatTeamScore(List<String> batTeamScore) {
        this.batTeamScore = batTeamScore;
    }

    public List<String> getBatTeamWicketNumber() {
        return batTeamWicketNumber;
    }

    public void setBatTeamWicketNumber(List<String> batTeamWicketNumber) {
        this.batTeamWicketNumber = batTeamWicketNumber;
    }

    public String getInningsNumber() {
        return InningsNumber;
    }

    public void setInningsNumber(String inningsNumber) {
        InningsNumber = inningsNumber;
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

}
