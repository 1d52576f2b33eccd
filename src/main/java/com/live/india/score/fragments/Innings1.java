/*
 * Shows the first innings of one match as two lists, batsmen and bowlers, fetched over the
 * network. onCreateView inflates the layout and calls initViews to build empty model lists and set
 * up both RecyclerViews. Only then does LoadScores send a Volley GET for the match id held in
 * MatchInningsDetail.MatchID. The response callback parses the JSON scorecard into the shared
 * lists, and LoadAdapters hands them to the two adapters and hides the progress bar. Each failure
 * path, whether a missing match id, a JSON error or a network error, hides the progress bar
 * instead.
 */
package com.live.india.score.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.live.india.score.R;
import com.live.india.score.adapters.BatInningsAdapter;
import com.live.india.score.adapters.BowlInningsAdapter;
import com.live.india.score.models.BatsmenModel;
import com.live.india.score.models.BowlerModel;
import com.live.india.score.models.ScoreCardModel;
import com.live.india.score.ui.MatchInningsDetail;
import com.live.india.score.utils.MyApplication;
import com.live.india.score.utils.MyConstants;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Innings1 extends Fragment {
    /**
     * The response callback fills all three lists, and the adapters read the batsmen and bowler
     * lists. initViews replaces them with new empty lists each time the view is created.
     */
    private List<ScoreCardModel> scoreCardModelList;
    private List<BatsmenModel> batsmenModelsList;
    private List<BowlerModel> bowlerModelList;
    RecyclerView recyclerViewBatTeam, recyclerViewBowlTeam;
    ProgressBar progressBar;

    public Innings1() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // initViews must run before LoadScores, because the network callbacks write into the lists
        // and touch the progressBar that initViews assigns.
        View view = inflater.inflate(R.layout.innings_details, container, false);
        initViews(view);
        LoadScores(view);

        return view;
    }

    private void initViews(View view) {
        progressBar = view.findViewById(R.id.progress_bar);
        scoreCardModelList = new ArrayList<>();
        batsmenModelsList = new ArrayList<>();
        bowlerModelList = new ArrayList<>();
        recyclerViewBatTeam = view.findViewById(R.id.recyclerView_bat_team);
        recyclerViewBatTeam.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false));
        // setHasFixedSize tells the RecyclerView that its own size does not depend on the adapter
        // contents, so item changes do not trigger a full relayout of the list view itself.
        recyclerViewBatTeam.setHasFixedSize(true);

        recyclerViewBowlTeam = view.findViewById(R.id.recyclerView_bowl_team);
        recyclerViewBowlTeam.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerViewBowlTeam.setHasFixedSize(true);
    }

    private void LoadScores(final View view) {

        // MatchID is static state set elsewhere. With no id there is nothing to fetch, so the else
        // branch only hides the progress bar and both lists stay without adapters.
        if (MatchInningsDetail.MatchID != null) {
            // The id is appended as a string straight after ScoreCardURL, with no separator or
            // encoding added here.
            String url = MyConstants.ScoreCardURL+ MatchInningsDetail.MatchID;
            StringRequest sr = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject objectscoreboard = new JSONObject(response);
                        // getJSONArray throws JSONException if "scorecard" is missing or not an
                        // array, which jumps to the catch and skips LoadAdapters.
                        JSONArray array = objectscoreboard.getJSONArray("scorecard");
                        int count = array.length();
                        int inningsIndex = 0;
                        // Every entry in scorecard is visited, but only those whose inng_num is
                        // "1" are parsed, so a response holding two innings adds rows from just
                        // the first one. If several entries carry "1", all of their rows are
                        // appended.
                        while (inningsIndex < count) {
                            JSONObject object = array.getJSONObject(inningsIndex);
                            ScoreCardModel scoreCardModel = new ScoreCardModel();
                            // get(...).toString() accepts the value as either a JSON number or a
                            // string, so 1 and "1" both become "1".
                            scoreCardModel.setInningsNumber(object.get("inng_num").toString());
                            // Only the first innings is shown here
                            if (scoreCardModel.getInningsNumber().equals("1")) {


                                scoreCardModel.setBatTeam(object.getString("batteam"));
                                scoreCardModel.setRuns(object.getString("runs"));
                                scoreCardModel.setOvers(object.getString("overs"));
                                //Bat Team
                                JSONArray arrayBatTeam = object.getJSONArray("batcard");

                                int countOfBatTeam = arrayBatTeam.length();
                                // Each batcard entry becomes one BatsmenModel in response order. A
                                // missing key in any entry throws and stops the whole parse,
                                // leaving the rows added so far in the list.
                                for (int j = 0; j < countOfBatTeam; j++) {
                                    JSONObject objectBatCard = arrayBatTeam.getJSONObject(j);

                                    BatsmenModel batsmenModel = new BatsmenModel();
                                    batsmenModel.setBalls(objectBatCard.getString("balls"));
                                    batsmenModel.setDismissal(objectBatCard.getString("dismissal"));
                                    batsmenModel.setFours(objectBatCard.getString("fours"));
                                    batsmenModel.setRuns(objectBatCard.getString("runs"));
                                    batsmenModel.setName(objectBatCard.getString("name"));
                                    batsmenModel.setSix(objectBatCard.getString("six"));
                                    batsmenModelsList.add(batsmenModel);
                                }


                                //Bowl Team
                                JSONArray arrayBowlTeam = object.getJSONArray("bowlcard");
                                int countOfBowlTeam = arrayBowlTeam.length();
                                // Bowlers are collected the same way, one BowlerModel per bowlcard
                                // entry, in the order the server sends them.
                                for (int j = 0; j < countOfBowlTeam; j++) {
                                    JSONObject objectBowlTeam = arrayBowlTeam.getJSONObject(j);
                                    BowlerModel bowlerModel = new BowlerModel();
                                    bowlerModel.setMaidens(objectBowlTeam.getString("maidens"));
                                    bowlerModel.setNoBalls(objectBowlTeam.getString("nballs"));
                                    bowlerModel.setOvers(objectBowlTeam.getString("overs"));
                                    bowlerModel.setWickets(objectBowlTeam.getString("wickets"));
                                    bowlerModel.setWides(objectBowlTeam.getString("wides"));
                                    bowlerModel.setName(objectBowlTeam.getString("name"));
                                    bowlerModel.setRuns(objectBowlTeam.getString("runs"));
                                    bowlerModelList.add(bowlerModel);
                                }

                                if (object.has("next_batsman")) {

                                    object.getString("next_batsman");
                                }

                                //Extras
                                JSONObject objectExtra = object.getJSONObject("extras");
                                // The extras object must exist and hold all six keys, since
                                // getJSONObject and getString throw otherwise.
                                scoreCardModel.setBowlTeamByes(objectExtra.getString("byes"));
                                scoreCardModel.setBowlTeamLByes(objectExtra.getString("lbyes"));
                                scoreCardModel.setBowlTeamTotal(objectExtra.getString("total"));
                                scoreCardModel.setBowlTeamWides(objectExtra.getString("wides"));
                                scoreCardModel.setBowlTeamNoBalls(objectExtra.getString("nballs"));
                                scoreCardModel.setBowlTeamPenalty(objectExtra.getString("penalty"));

                                //Fall Wickets
                                JSONArray objectfallWickList = object.getJSONArray("fall_wickets");
                                int countOfWickets = objectfallWickList.length();
                                List<String> fallWickBatTeamName = new ArrayList<>();
                                List<String> fallWickBatTeamScore = new ArrayList<>();
                                List<String> fallWickBatTeamWickNumber = new ArrayList<>();
                                List<String> fallWickBatTeamOvers = new ArrayList<>();

                                // The four fall-of-wicket lists are filled in step, so index j in
                                // each one describes the same wicket.
                                for (int j = 0; j < countOfWickets; j++) {

                                    JSONObject objectfallWick = objectfallWickList.getJSONObject(j);

                                    fallWickBatTeamName.add(objectfallWick.getString("name"));
                                    fallWickBatTeamScore.add(objectfallWick.getString("score"));
                                    fallWickBatTeamWickNumber.add(objectfallWick.getString("wkt_num"));
                                    fallWickBatTeamOvers.add(objectfallWick.getString("overs"));

                                }
                                scoreCardModel.setBatTeamName(fallWickBatTeamName);
                                scoreCardModel.setBatTeamScore(fallWickBatTeamScore);
                                scoreCardModel.setBatTeamWicketNumber(fallWickBatTeamWickNumber);
                                scoreCardModel.setBatTeamOvers(fallWickBatTeamOvers);


                                // Only a fully parsed first-innings entry reaches this list,
                                // because an exception earlier leaves it out.
                                scoreCardModelList.add(scoreCardModel);
                            }

                            inningsIndex = inningsIndex + 1;
                        }
                        // Adapters are attached once, after all entries are read, even when no
                        // first innings was found. In that case both lists are empty and only the
                        // progress bar is hidden.
                        LoadAdapters(view);


                    } catch (JSONException e) {
                        e.printStackTrace();
                        // On a parse failure the progress bar is hidden and the exception message
                        // is shown in a long toast.
                        if (progressBar.getVisibility() == View.VISIBLE) {
                            progressBar.setVisibility(View.GONE);
                        }
                        Toast.makeText(view.getContext(), "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }, new Response.ErrorListener()

            {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Volley calls this for request failures, and the progress bar is hidden first
                    // so the spinner does not stay up.
                    if (progressBar.getVisibility() == View.VISIBLE) {
                        progressBar.setVisibility(View.GONE);
                    }
                    String message = "Something went wrong! Please try again after some time!!";
                    // The chain picks the message of the first class the error matches, in this
                    // order. An error of no listed class keeps the generic message.
                    if (error instanceof NetworkError) {
                        message = "Cannot connect to Internet...Please check your connection!";
                    } else if (error instanceof ServerError) {
                        message = "The server could not be found. Please try again after some time!!";
                    } else if (error instanceof AuthFailureError) {
                        message = "Authentication failed! Please try again after some time!!";
                    } else if (error instanceof ParseError) {
                        message = "Parsing error! Please try again after some time!!";
                    } else if (error instanceof NoConnectionError) {
                        message = "Cannot connect to Internet...Please check your connection!";
                    } else if (error instanceof TimeoutError) {
                        message = "Connection TimeOut! Please check your internet connection.";
                    }
                    Toast.makeText(view.getContext(), message + "Error: ", Toast.LENGTH_LONG).show();
                }
            });

            // The request is queued through the application-wide queue under the tag "string_req",
            // and its callbacks run later, after onCreateView has returned the view. Volley
            // delivers both callbacks on the main thread, so they may touch views directly.
            MyApplication.getInstance().addToRequestQueue(sr, "string_req");
        }
        else {
            if (progressBar.getVisibility() == View.VISIBLE) {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    private void LoadAdapters(View view) {
        // Both adapters receive the same list objects the parser filled, so they show exactly
        // those rows.
        BatInningsAdapter listAdapterBat = new BatInningsAdapter(view.getContext(),batsmenModelsList);
        recyclerViewBatTeam.setAdapter(listAdapterBat);
        BowlInningsAdapter listAdapterBowl = new BowlInningsAdapter(view.getContext(),bowlerModelList);
        recyclerViewBowlTeam.setAdapter(listAdapterBowl);
        // The progress bar is hidden unconditionally here, unlike the error paths, which check
        // visibility first.
        progressBar.setVisibility(View.GONE);
    }
}
