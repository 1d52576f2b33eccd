/*
 * Extends the match record with fields named for current and required rates, overs left, target,
 * partnership, last wicket and the latest over, all kept as unparsed Strings with matching getters
 * and setters. It declares no constructor, so the implicit one calls MatchModel's empty
 * constructor, and every inherited and new field starts null; callers fill both sets through
 * setters or the public fields.
 */
package com.live.india.score.models;

public class MiniCommentaryModel extends MatchModel {
    /**
     * CRR and RRR are text, so a value such as "7.50" must be parsed before any comparison;
     * nothing here derives RRR from Target or OversLeft.
     */
    public String CRR;
    public String RRR;
    public String OversLeft;
    public String Target;
    public String PartnerShip;
    public String LastWicketID;
    public String LastWicketName;
    public String LastWicketScore;
    public String OverNumber;
    public String OverRuns;

    public String getCRR() {
        return CRR;
    }

    public void setCRR(String CRR) {
        // The parameter shares the field's name, so this. is required here and in setRRR.
        this.CRR = CRR;
    }

    public String getRRR() {
        return RRR;
    }

    public void setRRR(String RRR) {
        this.RRR = RRR;
    }

    public String getOversLeft() {
        return OversLeft;
    }

    public void setOversLeft(String oversLeft) {
        OversLeft = oversLeft;
    }

    public String getTarget() {
        return Target;
    }

    public void setTarget(String target) {
        Target = target;
    }

    public String getPartnerShip() {
        return PartnerShip;
    }

    public void setPartnerShip(String partnerShip) {
        PartnerShip = partnerShip;
    }

    public String getLastWicketID() {
        return LastWicketID;
    }

    public void setLastWicketID(String lastWicketID) {
        LastWicketID = lastWicketID;
    }

    public String getLastWicketName() {
        return LastWicketName;
    }

    public void setLastWicketName(String lastWicketName) {
        LastWicketName = lastWicketName;
    }

    public String getLastWicketScore() {
        return LastWicketScore;
    }

    public void setLastWicketScore(String lastWicketScore) {
        LastWicketScore = lastWicketScore;
    }

    public String getOverNumber() {
        return OverNumber;
    }

    public void setOverNumber(String overNumber) {
        OverNumber = overNumber;
    }

    public String getOverRuns() {
        return OverRuns;
    }

    public void setOverRuns(String overRuns) {
        OverRuns = overRuns;
    }
}
