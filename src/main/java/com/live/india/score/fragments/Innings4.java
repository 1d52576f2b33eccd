/*
 * Shows the batting and bowling cards for the innings numbered 4 of the match whose id is held in
 * MatchInningsDetail.MatchID. onCreateView first binds the views and creates empty lists in
 * initViews. LoadScores then queues a Volley GET on the app's shared request queue, and the
 * response callback parses the reply into batsman, bowler and scorecard models. LoadAdapters hands
 * the batsman and bowler lists to two RecyclerViews. The progress bar is hidden on each end path:
 * after the adapters are set, on a JSON or network error, or at once when no match id is set.
 */
package com.live.india.score.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public class Innings4 extends Fragment {
    /**
     * Gets one entry for each matching innings, holding its team, runs, overs, extras and
     * fall-of-wicket lists.
     */
    private List<ScoreCardModel> scoreCardModelList;
    /**
     * Batting rows in the order of the response's batcard array; the batting adapter is given this
     * same list object.
     */
    private List<BatsmenModel> batsmenModelsList;
    /**
     * Bowling rows in the order of the bowlcard array; the bowling adapter is given this same list
     * object.
     */
    private List<BowlerModel> bowlerModelList;
    RecyclerView recyclerViewBatTeam, recyclerViewBowlTeam;
    ProgressBar progressBar;
    LinearLayout ll_bat_team, ll_bowl_team;

    public Innings4() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootview = inflater.inflate(R.layout.innings_details, container, false);
        // initViews must run first, because it creates the lists and finds the progress bar that
        // LoadScores and its callbacks write to.
        initViews(rootview);
        // The request runs asynchronously, so the view is returned before any data arrives, and
        // the progress bar stays up until a callback or the no-id branch hides it.
        LoadScores(rootview);
        return rootview;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void initViews(View rootview) {
        progressBar = rootview.findViewById(R.id.progress_bar);

        // Fresh lists are made on every view creation, so a re-created view starts from empty
        // tables instead of appending to rows from an earlier load.
        scoreCardModelList = new ArrayList<ScoreCardModel>();
        batsmenModelsList = new ArrayList<BatsmenModel>();
        bowlerModelList = new ArrayList<BowlerModel>();

        recyclerViewBatTeam = rootview.findViewById(R.id.recyclerView_bat_team);
        // Each RecyclerView gets its own LayoutManager, since one instance can be attached to only
        // a single RecyclerView.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(rootview.getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerViewBatTeam.setLayoutManager(mLayoutManager);
        // setHasFixedSize tells the RecyclerView that changes in adapter content do not change its
        // own size, so it can skip relayout of itself.
        recyclerViewBatTeam.setHasFixedSize(true);

        recyclerViewBowlTeam = rootview.findViewById(R.id.recyclerView_bowl_team);
        RecyclerView.LayoutManager mLayoutManager1 = new LinearLayoutManager(rootview.getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerViewBowlTeam.setLayoutManager(mLayoutManager1);
        recyclerViewBowlTeam.setHasFixedSize(true);
    }

    /**
     * Fetches the whole scorecard for the match and keeps only the fourth innings; every outcome
     * ends with the progress bar hidden.
     */
    private void LoadScores(final View view) {
        // With no match id there is nothing to request, so the else branch only hides the progress
        // bar and the tables stay empty.
        if(MatchInningsDetail.MatchID != null) {
            String tag_string_req = "string_req";
            String url = MyConstants.ScoreCardURL + MatchInningsDetail.MatchID;
            StringRequest strReq = new StringRequest(Request.Method.GET,
                    url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    try {
                        // Any malformed JSON or missing key below throws JSONException, which
                        // abandons the whole parse; rows already added stay in the lists, but
                        // LoadAdapters is never reached, so nothing is shown.
                        JSONObject jObj = new JSONObject(response);
                        JSONArray datas = jObj.getJSONArray("scorecard");
                        int matchlen = datas.length();

                        // Each element of the scorecard array is one innings, and only the one
                        // whose inng_num reads "4" is used.
                        for (int i = 0; i < matchlen; i++) {

                            JSONObject obj = datas.getJSONObject(i);
                            ScoreCardModel scoreDetails = new ScoreCardModel();
                            // get(...).toString() accepts a number or a string, so inng_num sent
                            // as 4 or as "4" both become "4" for the test below, while "3" is
                            // skipped.
                            scoreDetails.setInningsNumber(obj.get("inng_num").toString());

                            if (scoreDetails.getInningsNumber().equals("4")) {
                                // Team, runs and overs are read as strings and stored as given,
                                // with no parsing.
                                scoreDetails.setBatTeam(obj.getString("batteam"));
                                scoreDetails.setRuns(obj.getString("runs"));
                                scoreDetails.setOvers(obj.getString("overs"));

                                JSONArray batteamscore = obj.getJSONArray("batcard");
                                int batteamscorelen = batteamscore.length();
                                for (int j = 0; j < batteamscorelen; j++) {
                                    JSONObject objbat = batteamscore.getJSONObject(j);
                                    BatsmenModel batScore = new BatsmenModel();

                                    batScore.setBalls(objbat.getString("balls"));
                                    batScore.setDismissal(objbat.getString("dismissal"));
                                    batScore.setFours(objbat.getString("fours"));
                                    batScore.setRuns(objbat.getString("runs"));
                                    batScore.setName(objbat.getString("name"));
                                    batScore.setSix(objbat.getString("six"));

                                    batsmenModelsList.add(batScore);
                                }

                                // Bowling rows are read the same way from bowlcard; the no-ball
                                // count comes from the key nballs.
                                JSONArray bowlteamscore = obj.getJSONArray("bowlcard");
                                int bowlscorelen = bowlteamscore.length();
                                for (int k = 0; k < bowlscorelen; k++) {
                                    JSONObject objbowl = bowlteamscore.getJSONObject(k);
                                    BowlerModel bowlScore = new BowlerModel();

                                    bowlScore.setMaidens(objbowl.getString("maidens"));
                                    bowlScore.setNoBalls(objbowl.getString("nballs"));
                                    bowlScore.setOvers(objbowl.getString("overs"));
                                    bowlScore.setWickets(objbowl.getString("wickets"));
                                    bowlScore.setWides(objbowl.getString("wides"));
                                    bowlScore.setName(objbowl.getString("name"));
                                    bowlScore.setRuns(objbowl.getString("runs"));

                                    bowlerModelList.add(bowlScore);
                                }

                                if (obj.has("next_batsman")) {
                                    obj.getString("next_batsman");
                                }

                                // The extras object is required, and its byes, leg byes, total,
                                // wides, no-balls and penalty strings are all copied onto the
                                // scorecard model.
                                JSONObject extras = obj.getJSONObject("extras");
                                scoreDetails.setBowlTeamByes(extras.getString("byes"));
                                scoreDetails.setBowlTeamLByes(extras.getString("lbyes"));
                                scoreDetails.setBowlTeamTotal(extras.getString("total"));
                                scoreDetails.setBowlTeamWides(extras.getString("wides"));
                                scoreDetails.setBowlTeamNoBalls(extras.getString("nballs"));
                                scoreDetails.setBowlTeamPenalty(extras.getString("penalty"));

                                JSONArray fall_wickets = obj.getJSONArray("fall_wickets");
                                int fall_wicketslen = fall_wickets.length();

                                // Fall-of-wicket data is kept as four parallel lists, so index i
                                // in each one describes the same wicket; for example, the second
                                // wicket's name, score, number and over all sit at index 1.
                                List<String> name = new ArrayList<String>();
                                List<String> score = new ArrayList<String>();
                                List<String> wkt_num = new ArrayList<String>();
                                List<String> over = new ArrayList<String>();

                                for (int l = 0; l < fall_wicketslen; l++) {

                                    JSONObject objfw = fall_wickets.getJSONObject(l);
                                    name.add(objfw.getString("name"));
                                    score.add(objfw.getString("score"));
                                    wkt_num.add(objfw.getString("wkt_num"));
                                    over.add(objfw.getString("overs"));

                                }
                                scoreDetails.setBatTeamName(name);
                                scoreDetails.setBatTeamScore(score);
                                scoreDetails.setBatTeamWicketNumber(wkt_num);
                                scoreDetails.setBatTeamOvers(over);

                                // Only matching innings are added, so this list holds one entry
                                // for a single fourth innings and stays empty when there is none.
                                scoreCardModelList.add(scoreDetails);
                            }
                        }
                        // Runs after the loop even when no innings matched, so empty tables are
                        // shown and the progress bar is still hidden.
                        LoadAdapters(view);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // The spinner is hidden before the toast so that it does not keep turning
                        // after a failed parse.
                        if(progressBar.getVisibility()==View.VISIBLE)
                            progressBar.setVisibility(View.GONE);
                        // The toast carries the JSON parser's own message, which describes the
                        // value that could not be read.
                        Toast.makeText(view.getContext(),
                                "Error: " + e.getMessage(),
                                Toast.LENGTH_LONG).show();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    // Volley calls this on a network or HTTP failure, and no rows are added, so
                    // the progress bar is hidden and the tables stay empty.
                    if(progressBar.getVisibility()==View.VISIBLE)
                        progressBar.setVisibility(View.GONE);

                    String message = "Something went wrong! Please try again after some time!!";
                    // The first instanceof test that matches picks the message; any other
                    // VolleyError keeps the generic text above.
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
                    Toast.makeText(view.getContext(), message+ "Error: " , Toast.LENGTH_LONG).show();
                }
            });
            // Adding request to request queue
            MyApplication.getInstance().addToRequestQueue(strReq, tag_string_req);
        }
        else {
            if(progressBar.getVisibility()==View.VISIBLE)
                progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Builds new adapters over the filled lists; it is called only from the success path, on the
     * thread Volley delivers responses on, which is the main thread by default.
     */
    private void LoadAdapters(View view) {

        BatInningsAdapter adapter = new BatInningsAdapter(view.getContext(), batsmenModelsList);
        recyclerViewBatTeam.setAdapter(adapter);

        BowlInningsAdapter adapter1 = new BowlInningsAdapter(view.getContext(), bowlerModelList);
        recyclerViewBowlTeam.setAdapter(adapter1);
        // Hidden unconditionally here, because this is the normal end of a successful load.
        progressBar.setVisibility(View.GONE);
    }
}
