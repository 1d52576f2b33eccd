package com.live.india.score.utils;

public class MyConstants {

    // The score service; the JVM system property score.base_url points the app at another host.
    public static final String BaseURL = System.getProperty("score.base_url", "http://mapps.cricbuzz.com/cbzios/");

    public static final String GetAllMatches = BaseURL + "match/livematches";
    public static final String ScoreCardURL = BaseURL + "match/scorecard/";
    public static final String HallOfFameURL = BaseURL + "halloffame/";
    public static final String PlayerImageURL = BaseURL + "players/";
    public static final String PointsTableURL = BaseURL + "pointstable";
}
