/*
 * Holds one match as plain text fields: series and match identifiers, times and state labels, toss
 * and status, the batting and bowling sides with score, wickets and overs, two batsmen's figures,
 * one bowler's figures, and both teams' names and flags. Every value is a String stored exactly as
 * passed, so nothing here parses, checks or derives anything. Each field is public and also has a
 * getter and setter that read and write that same field, so a value set one way is seen the other
 * way. An instance is filled either all at once by the long constructor or step by step after the
 * empty one.
 */
package com.live.india.score.models;

/**
 * No equals, hashCode or toString is declared, so two instances holding identical values are
 * unequal under equals unless they are the same object, and printing one shows only the class name
 * and a hash.
 */
public class MatchModel {
    /**
     * Identifiers are kept as text, so a value such as "007" keeps its leading zeros, and two IDs
     * match under equals only when their characters match exactly, not when their numeric values
     * do.
     */
    public String MatchID;
    public String SeriesID;
    public String SeriesName;
    public String DataPath;
    /**
     * Times are free text with no format imposed; comparing two of them with compareTo orders them
     * by characters, which agrees with time order only if every value uses the same fixed-width
     * layout.
     */
    public String StartTime;
    public String EndTime;
    public String State;
    public String MatchDescription;
    public String MatchType;
    public String StateTitle;
    public String Toss;
    public String Status;
    public String Name;
    public String location;
    public String BatTeamID;
    public String BatTeamName;
    public String BatTeamInningsID;
    /**
     * Score, wickets and overs are text, so callers must parse them before doing arithmetic, and
     * sorting them as Strings goes wrong: "10" sorts before "9" because the character 1 comes
     * before 9.
     */
    public String BatTeamScore;
    public String BatTeamWickets;
    public String BatTeamOvers;
    public String BowlTeamID;
    public String BowlTeamName;
    public String BowlTeamInningsID;
    public String BowlTeamScore;
    public String BowlTeamWickets;
    public String BowlTeamOvers;
    /**
     * The two batsman groups share one layout of ID, name, strike, runs, balls and two count
     * fields; the constructor fills the Batsman1 group from its batsmen1 parameters and the
     * Batsman2 group from its batsmen2 parameters.
     */
    public String Batsman1ID;
    public String Batsman1Name;
    public String Batsman1Strike;
    public String Batsman1Runs;
    public String Batsman1Balls;
    /**
     * Filled from the constructor parameter batsmen1Fours and by setBatsman14s; neither name
     * matches the field name, so search for all three when changing it.
     */
    public String Batsman14s;
    /**
     * Filled from the constructor parameter batsmen1Sixes and by setBatsman16s.
     */
    public String Batsman16s;
    public String Batsman2ID;
    public String Batsman2Name;
    public String Batsman2Strike;
    public String Batsman2Runs;
    public String Batsman2Balls;
    /**
     * Filled from batsmen2Fours, and Batsman26s below from batsmen2Sixes.
     */
    public String Batsman24s;
    public String Batsman26s;
    /**
     * Only one bowler's figures are kept; nothing resets them, so switching to another bowler
     * means overwriting every Bowler field or the previous bowler's values remain.
     */
    public String BowlerID;
    public String BowlerName;
    public String BowlerOver;
    public String BowlerMaiden;
    public String BowlerRuns;
    public String BowlerWickets;
    /**
     * Team1 and Team2 are stored apart from the batting and bowling fields; nothing links Team1ID
     * or Team2ID to BatTeamID or BowlTeamID, so any consistency between them is up to the caller.
     */
    public String Team1ID;
    public String Team1FullName;
    public String Team1ShortName;
    public String Team1Flag;
    public String Team2ID;
    public String Team2FullName;
    public String Team2ShortName;
    public String Team2Flag;

    /**
     * Leaves every field null, so each getter returns null until its setter runs or the public
     * field is assigned; callers that call String methods on the results must check for null
     * first.
     */
    public MatchModel(){}

    /**
     * Takes one String per field, in the same order the fields are declared, and assigns each
     * directly, null and empty values included. Because all parameters share the String type, two
     * arguments given in swapped positions still compile and land in each other's fields, for
     * example a score of "245" ending up in BatTeamWickets and "6" in BatTeamScore, so check the
     * order against the declarations when adding or moving a field.
     */
    public MatchModel(String matchID,
                      String seriesID,
                      String seriesName,
                      String dataPath,
                      String startTime,
                      String endTime,
                      String state,
                      String matchDescription,
                      String matchType,
                      String stateTitle,
                      String toss,
                      String status,
                      String name,
                      String location,
                      String batTeamID,
                      String batTeamName,
                      String batTeamInningsID,
                      String batTeamScore,
                      String batTeamWickets,
                      String batTeamOvers,
                      String bowlTeamID,
                      String bowlTeamName,
                      String bowlTeamInningsID,
                      String bowlTeamScore,
                      String bowlTeamWickets,
                      String bowlTeamOvers,
                      String batsmen1ID,
                      String batsmen1Name,
                      String batsmen1Strike,
                      String batsmen1Runs,
                      String batsmen1Balls,
                      String batsmen1Fours,
                      String batsmen1Sixes,
                      String batsmen2ID,
                      String batsmen2Name,
                      String batsmen2Strike,
                      String batsmen2Runs,
                      String batsmen2Balls,
                      String batsmen2Fours,
                      String batsmen2Sixes,
                      String bowlerID,
                      String bowlerName,
                      String bowlerOver,
                      String bowlerMaiden,
                      String bowlerRuns,
                      String bowlerWickets,
                      String team1ID,
                      String team1FullName,
                      String team1ShortName,
                      String team1Flag,
                      String team2ID,
                      String team2FullName,
                      String team2ShortName,
                      String team2Flag ) {
        MatchID = matchID;
        SeriesID = seriesID;
        SeriesName = seriesName;
        DataPath = dataPath;
        StartTime = startTime;
        EndTime = endTime;
        State = state;
        MatchDescription = matchDescription;
        MatchType = matchType;
        StateTitle = stateTitle;
        Toss = toss;
        Status = status;
        Name = name;
        // The parameter has the same name as the field, so this. is required; a bare location =
        // location would assign the parameter to itself and leave the field null.
        this.location = location;
        BatTeamID = batTeamID;
        BatTeamName = batTeamName;
        BatTeamInningsID = batTeamInningsID;
        BatTeamScore = batTeamScore;
        BatTeamWickets = batTeamWickets;
        BatTeamOvers = batTeamOvers;
        BowlTeamID = bowlTeamID;
        BowlTeamName = bowlTeamName;
        BowlTeamInningsID = bowlTeamInningsID;
        BowlTeamScore = bowlTeamScore;
        BowlTeamWickets = bowlTeamWickets;
        BowlTeamOvers = bowlTeamOvers;
        Batsman1ID = batsmen1ID;
        Batsman1Name = batsmen1Name;
        Batsman1Strike = batsmen1Strike;
        Batsman1Runs = batsmen1Runs;
        Batsman1Balls = batsmen1Balls;
        // The batsmen1Fours and batsmen1Sixes parameters are stored in Batsman14s and Batsman16s.
        Batsman14s = batsmen1Fours;
        Batsman16s = batsmen1Sixes;
        Batsman2ID = batsmen2ID;
        Batsman2Name = batsmen2Name;
        Batsman2Strike = batsmen2Strike;
        Batsman2Runs = batsmen2Runs;
        Batsman2Balls = batsmen2Balls;
        Batsman24s = batsmen2Fours;
        Batsman26s = batsmen2Sixes;
        BowlerID = bowlerID;
        BowlerName = bowlerName;
        BowlerOver = bowlerOver;
        BowlerMaiden = bowlerMaiden;
        BowlerRuns = bowlerRuns;
        BowlerWickets = bowlerWickets;
        Team1ID = team1ID;
        Team1FullName = team1FullName;
        Team1ShortName = team1ShortName;
        Team1Flag = team1Flag;
        Team2ID = team2ID;
        Team2FullName = team2FullName;
        Team2ShortName = team2ShortName;
        Team2Flag = team2Flag;
    }

    /**
     * Getters return the field itself, the same value a direct read of MatchID gives, so code can
     * use either form; both give null if the field was never set.
     */
    public String getMatchID() {
        return MatchID;
    }

    /**
     * Setters overwrite the field with whatever they receive, null or empty included, and leave
     * every related field, such as SeriesID or MatchType, unchanged.
     */
    public void setMatchID(String matchID) {
        MatchID = matchID;
    }

    public String getSeriesID() {
        return SeriesID;
    }

    public void setSeriesID(String seriesID) {
        SeriesID = seriesID;
    }

    public String getSeriesName() {
        return SeriesName;
    }

    public void setSeriesName(String seriesName) {
        SeriesName = seriesName;
    }

    public String getDataPath() {
        return DataPath;
    }

    public void setDataPath(String dataPath) {
        DataPath = dataPath;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public String getMatchDescription() {
        return MatchDescription;
    }

    public void setMatchDescription(String matchDescription) {
        MatchDescription = matchDescription;
    }

    public String getMatchType() {
        return MatchType;
    }

    public void setMatchType(String matchType) {
        MatchType = matchType;
    }

    public String getStateTitle() {
        return StateTitle;
    }

    public void setStateTitle(String stateTitle) {
        StateTitle = stateTitle;
    }

    public String getToss() {
        return Toss;
    }

    public void setToss(String toss) {
        Toss = toss;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    /**
     * Name, MatchDescription and SeriesName are stored independently; nothing here builds one from
     * the others.
     */
    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        // this. is needed for the same reason as in the constructor: the parameter has the field's
        // name.
        this.location = location;
    }

    /**
     * Nothing checks that BatTeamID differs from BowlTeamID; swapping the two sides means setting
     * both full groups of ID, name, innings ID, score, wickets and overs.
     */
    public String getBatTeamID() {
        return BatTeamID;
    }

    public void setBatTeamID(String batTeamID) {
        BatTeamID = batTeamID;
    }

    public String getBatTeamName() {
        return BatTeamName;
    }

    public void setBatTeamName(String batTeamName) {
        BatTeamName = batTeamName;
    }

    public String getBatTeamInningsID() {
        return BatTeamInningsID;
    }

    public void setBatTeamInningsID(String batTeamInningsID) {
        BatTeamInningsID = batTeamInningsID;
    }

    public String getBatTeamScore() {
        return BatTeamScore;
    }

    public void setBatTeamScore(String batTeamScore) {
        BatTeamScore = batTeamScore;
    }

    public String getBatTeamWickets() {
        return BatTeamWickets;
    }

    public void setBatTeamWickets(String batTeamWickets) {
        BatTeamWickets = batTeamWickets;
    }

    public String getBatTeamOvers() {
        return BatTeamOvers;
    }

    public void setBatTeamOvers(String batTeamOvers) {
        BatTeamOvers = batTeamOvers;
    }

    public String getBowlTeamID() {
        return BowlTeamID;
    }

    public void setBowlTeamID(String bowlTeamID) {
        BowlTeamID = bowlTeamID;
    }

    public String getBowlTeamName() {
        return BowlTeamName;
    }

    public void setBowlTeamName(String bowlTeamName) {
        BowlTeamName = bowlTeamName;
    }

    public String getBowlTeamInningsID() {
        return BowlTeamInningsID;
    }

    public void setBowlTeamInningsID(String bowlTeamInningsID) {
        BowlTeamInningsID = bowlTeamInningsID;
    }

    public String getBowlTeamScore() {
        return BowlTeamScore;
    }

    public void setBowlTeamScore(String bowlTeamScore) {
        BowlTeamScore = bowlTeamScore;
    }

    public String getBowlTeamWickets() {
        return BowlTeamWickets;
    }

    public void setBowlTeamWickets(String bowlTeamWickets) {
        BowlTeamWickets = bowlTeamWickets;
    }

    public String getBowlTeamOvers() {
        return BowlTeamOvers;
    }

    public void setBowlTeamOvers(String bowlTeamOvers) {
        BowlTeamOvers = bowlTeamOvers;
    }

    public String getBatsman1ID() {
        return Batsman1ID;
    }

    public void setBatsman1ID(String batsman1ID) {
        Batsman1ID = batsman1ID;
    }

    public String getBatsman1Name() {
        return Batsman1Name;
    }

    public void setBatsman1Name(String batsman1Name) {
        Batsman1Name = batsman1Name;
    }

    /**
     * Batsman1Strike and Batsman2Strike are independent strings; nothing here keeps exactly one of
     * them marked, so any rule about which batsman holds the strike lives with the caller.
     */
    public String getBatsman1Strike() {
        return Batsman1Strike;
    }

    public void setBatsman1Strike(String batsman1Strike) {
        Batsman1Strike = batsman1Strike;
    }

    public String getBatsman1Runs() {
        return Batsman1Runs;
    }

    public void setBatsman1Runs(String batsman1Runs) {
        Batsman1Runs = batsman1Runs;
    }

    public String getBatsman1Balls() {
        return Batsman1Balls;
    }

    public void setBatsman1Balls(String batsman1Balls) {
        Batsman1Balls = batsman1Balls;
    }

    public String getBatsman14s() {
        return Batsman14s;
    }

    public void setBatsman14s(String batsman1Fours) {
        Batsman14s = batsman1Fours;
    }

    public String getBatsman16s() {
        return Batsman16s;
    }

    public void setBatsman16s(String batsman1Sixes) {
        Batsman16s = batsman1Sixes;
    }

    public String getBatsman2ID() {
        return Batsman2ID;
    }

    public void setBatsman2ID(String batsman2ID) {
        Batsman2ID = batsman2ID;
    }

    public String getBatsman2Name() {
        return Batsman2Name;
    }

    public void setBatsman2Name(String batsman2Name) {
        Batsman2Name = batsman2Name;
    }

    public String getBatsman2Strike() {
        return Batsman2Strike;
    }

    public void setBatsman2Strike(String batsman2Strike) {
        Batsman2Strike = batsman2Strike;
    }

    public String getBatsman2Runs() {
        return Batsman2Runs;
    }

    public void setBatsman2Runs(String batsman2Runs) {
        Batsman2Runs = batsman2Runs;
    }

    public String getBatsman2Balls() {
        return Batsman2Balls;
    }

    public void setBatsman2Balls(String batsman2Balls) {
        Batsman2Balls = batsman2Balls;
    }

    public String getBatsman24s() {
        return Batsman24s;
    }

    public void setBatsman24s(String batsman2Fours) {
        Batsman24s = batsman2Fours;
    }

    public String getBatsman26s() {
        return Batsman26s;
    }

    public void setBatsman26s(String batsman2Sixes) {
        Batsman26s = batsman2Sixes;
    }

    public String getBowlerID() {
        return BowlerID;
    }

    public void setBowlerID(String bowlerID) {
        BowlerID = bowlerID;
    }

    public String getBowlerName() {
        return BowlerName;
    }

    public void setBowlerName(String bowlerName) {
        BowlerName = bowlerName;
    }

    /**
     * BowlerOver is text, so a value such as "4.3" is not a number here; any conversion from it is
     * left to callers.
     */
    public String getBowlerOver() {
        return BowlerOver;
    }

    public void setBowlerOver(String bowlerOver) {
        BowlerOver = bowlerOver;
    }

    public String getBowlerMaiden() {
        return BowlerMaiden;
    }

    public void setBowlerMaiden(String bowlerMaiden) {
        BowlerMaiden = bowlerMaiden;
    }

    public String getBowlerRuns() {
        return BowlerRuns;
    }

    public void setBowlerRuns(String bowlerRuns) {
        BowlerRuns = bowlerRuns;
    }

    public String getBowlerWickets() {
        return BowlerWickets;
    }

    public void setBowlerWickets(String bowlerWickets) {
        BowlerWickets = bowlerWickets;
    }

    public String getTeam1ID() {
        return Team1ID;
    }

    public void setTeam1ID(String team1ID) {
        Team1ID = team1ID;
    }

    public String getTeam1FullName() {
        return Team1FullName;
    }

    public void setTeam1FullName(String team1FullName) {
        Team1FullName = team1FullName;
    }

    public String getTeam1ShortName() {
        return Team1ShortName;
    }

    public void setTeam1ShortName(String team1ShortName) {
        Team1ShortName = team1ShortName;
    }

    /**
     * Team1Flag is stored as given; this class does not load or check whatever it refers to.
     */
    public String getTeam1Flag() {
        return Team1Flag;
    }

    public void setTeam1Flag(String team1Flag) {
        Team1Flag = team1Flag;
    }

    public String getTeam2ID() {
        return Team2ID;
    }

    public void setTeam2ID(String team2ID) {
        Team2ID = team2ID;
    }

    public String getTeam2FullName() {
        return Team2FullName;
    }

    public void setTeam2FullName(String team2FullName) {
        Team2FullName = team2FullName;
    }

    public String getTeam2ShortName() {
        return Team2ShortName;
    }

    public void setTeam2ShortName(String team2ShortName) {
        Team2ShortName = team2ShortName;
    }

    public String getTeam2Flag() {
        return Team2Flag;
    }

    public void setTeam2Flag(String team2Flag) {
        Team2Flag = team2Flag;
    }

}
