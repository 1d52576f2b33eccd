/*
 * Shows the batting and bowling cards of the third innings of the match whose id is read from the
 * static MatchInningsDetail.MatchID. onCreateView inflates the layout and has initViews find the
 * progress bar and both RecyclerViews and create empty model lists. It then has LoadScores queue a
 * Volley GET for the whole scorecard. The response listener walks every innings, keeps only those
 * whose inng_num reads "2", and fills the batsmen list, the bowler list and a ScoreCardModel;
 * LoadAdapters then binds the two lists to their adapters and hides the progress bar. Request
 * failures and JSON errors also hide the bar and show a toast.
 */
package com.live.india.score.fragments;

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

public class Innings2 extends Fragment {

    RecyclerView  recyclerViewBatTeam, recyclerViewBowlTeam;
    LinearLayout ll_bat_team, ll_bowl_team;
    ProgressBar progressBar;

    /**
     * Filled only inside the response listener with one ScoreCardModel per matching innings,
     * carrying its totals, extras and fall-of-wicket data; no adapter here reads it.
     */
    private List<ScoreCardModel> scoreCardModelList;
    /**
     * Flat list handed by reference to BatInningsAdapter; rows from every innings numbered "2" are
     * appended in the order the feed lists them.
     */
    private List<BatsmenModel> batsmenModelsList;
    /**
     * Same as the batsmen list but for the bowling card, handed to BowlInningsAdapter.
     */
    private List<BowlerModel> bowlerModelList;



    /**
     * The framework re-creates fragments through a public no-argument constructor; no arguments
     * are read, since the match id comes from a static field instead.
     */
    public Innings2() {

        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.innings_details, container, false);

        // initViews has to run before LoadScores, because the Volley callbacks use progressBar,
        // both RecyclerViews and the three lists that initViews assigns.
        initViews(view);

        LoadScores(view);

        return view;
    }

    private void initViews(View view) {
        progressBar = view.findViewById(R.id.progress_bar);

        // The lists are recreated on each view creation, so a re-inflated view starts empty
        // instead of appending to rows from an earlier response.
        scoreCardModelList = new ArrayList<>();
        batsmenModelsList = new ArrayList<>();
        bowlerModelList = new ArrayList<>();

        recyclerViewBatTeam = view.findViewById(R.id.recyclerView_bat_team);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, false);
        recyclerViewBatTeam.setLayoutManager(mLayoutManager);
        // Fixed size tells RecyclerView that changes to adapter content will not resize the view
        // itself, so it can skip relayout of its parent.
        recyclerViewBatTeam.setHasFixedSize(true);

        recyclerViewBowlTeam = view.findViewById(R.id.recyclerView_bowl_team);
        LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, false);
        recyclerViewBowlTeam.setLayoutManager(mLayoutManager2);
        recyclerViewBowlTeam.setHasFixedSize(true);

    }

    /**
     * Starts the asynchronous fetch and returns at once; parsing and binding happen later in the
     * listener, which Volley runs on the main thread. view is final because both anonymous
     * listeners use it for their Context.
     */
    private void LoadScores(final View view) {

        // Without a match id no request is queued and the lists stay empty.
        if (MatchInningsDetail.MatchID != null) {

            // The id is appended directly with no separator or encoding, so for an id of "12345"
            // the URL is ScoreCardURL followed by those five characters.
            String ScoreCard_URL =  MyConstants.ScoreCardURL+ MatchInningsDetail.MatchID;


            StringRequest strReq = new StringRequest(Request.Method.GET,
                    ScoreCard_URL, new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    try {

                        JSONObject jObj = new JSONObject(response);
                        // getJSONArray throws JSONException when "scorecard" is absent, jumping to
                        // the catch block before any row is added.
                        JSONArray inningsArray = jObj.getJSONArray("scorecard");

                        int length = inningsArray.length();

                        for (int i = 0; i < length; i++) {
                            JSONObject innings = inningsArray.getJSONObject(i);
                            ScoreCardModel scoreCardModel = new ScoreCardModel();
                            // get(...).toString() accepts the number as either a JSON number or a
                            // string: 2 and "2" both become "2" for the comparison below, and a
                            // missing key throws JSONException.
                            scoreCardModel.setInningsNumber(innings.get("inng_num").toString());


                            // Only innings number 2 is kept; other entries are read just far
                            // enough to check their number. If two entries carry number 2, both
                            // append to the same lists.
                            if (scoreCardModel.getInningsNumber().equals("2")) {
                                scoreCardModel.setBatTeam(innings.getString("batteam"));
                                scoreCardModel.setRuns(innings.getString("runs"));
                                scoreCardModel.setOvers(innings.getString("overs"));

                                JSONArray batsmen_array = innings.getJSONArray("batcard");
                                int batsmenlength = batsmen_array.length();

                                for (int a = 0; a < batsmenlength; a++) {
                                    JSONObject batsmen_json = batsmen_array.getJSONObject(a);
                                    BatsmenModel batsmenModel = new BatsmenModel();
                                    // getString turns numbers into text, so a balls value of 38 is
                                    // stored as "38"; any missing key aborts the whole parse
                                    // through the catch block.
                                    batsmenModel.setBalls(batsmen_json.getString("balls"));
                                    batsmenModel.setDismissal(batsmen_json.getString("dismissal"));
                                    batsmenModel.setFours(batsmen_json.getString("fours"));
                                    batsmenModel.setRuns(batsmen_json.getString("runs"));
                                    batsmenModel.setName(batsmen_json.getString("name"));
                                    batsmenModel.setSix(batsmen_json.getString("six"));

                                    batsmenModelsList.add(batsmenModel);
                                }

                                /// BowlCard Details

                                JSONArray bowlcard_array = innings.getJSONArray("bowlcard");
                                int bowlcardlength = bowlcard_array.length();

                                for (int b = 0; b < bowlcardlength; b++) {

                                    JSONObject bowlcard_json = bowlcard_array.getJSONObject(b);

                                    BowlerModel bowlerModel = new BowlerModel();
                                    bowlerModel.setMaidens(bowlcard_json.getString("maidens"));
                                    bowlerModel.setNoBalls(bowlcard_json.getString("nballs"));
                                    bowlerModel.setOvers(bowlcard_json.getString("overs"));
                                    bowlerModel.setWickets(bowlcard_json.getString("wickets"));
                                    bowlerModel.setWides(bowlcard_json.getString("wides"));
                                    bowlerModel.setName(bowlcard_json.getString("name"));
                                    bowlerModel.setRuns(bowlcard_json.getString("runs"));
                                    bowlerModelList.add(bowlerModel);
                                }


                                if (innings.has("next_batsman")) {

                                    innings.getString("next_batsman");
                                }

                                // extras is required, and each of the six getString calls throws
                                // if its key is absent; the values are stored as text, not added
                                // up.
                                JSONObject extras = innings.getJSONObject("extras");
                                scoreCardModel.setBowlTeamByes(extras.getString("byes"));
                                scoreCardModel.setBowlTeamLByes(extras.getString("lbyes"));
                                scoreCardModel.setBowlTeamTotal(extras.getString("total"));
                                scoreCardModel.setBowlTeamWides(extras.getString("wides"));
                                scoreCardModel.setBowlTeamNoBalls(extras.getString("nballs"));
                                scoreCardModel.setBowlTeamPenalty(extras.getString("penalty"));

                                JSONArray wickets_array = innings.getJSONArray("fall_wickets");

                                int wickets_length = wickets_array.length();

                                // Four parallel lists: index f in each belongs to the same wicket,
                                // so entry 0 of every list describes the first fall of wicket.
                                ArrayList<String> playerName = new ArrayList<>();
                                ArrayList<String> playerScore = new ArrayList<>();
                                ArrayList<String> playerWktNum = new ArrayList<>();
                                ArrayList<String> playerOver = new ArrayList<>();

                                for (int f = 0; f < wickets_length; f++) {

                                    JSONObject wicket_json = wickets_array.getJSONObject(f);
                                    playerName.add(wicket_json.getString("name"));
                                    playerScore.add(wicket_json.getString("score"));
                                    playerWktNum.add(wicket_json.getString("wkt_num"));
                                    playerOver.add(wicket_json.getString("overs"));
                                }
                                scoreCardModel.setBatTeamName(playerName);
                                scoreCardModel.setBatTeamScore(playerScore);
                                scoreCardModel.setBatTeamWicketNumber(playerWktNum);
                                scoreCardModel.setBatTeamOvers(playerOver);


                                scoreCardModelList.add(scoreCardModel);



                            }


                        }

                        // Runs even when no innings matched, binding empty lists and hiding the
                        // bar; with an empty scorecard array the loop does nothing and both cards
                        // show no rows.
                        LoadAdapters(view);

                    } catch (JSONException e) {
                        // On a parse failure the adapters are never set, though rows parsed before
                        // the failing key stay in the lists.
                        e.printStackTrace();
                        if (progressBar.getVisibility() == View.VISIBLE) {
                            progressBar.setVisibility(View.GONE);
                        }
                        Toast.makeText(view.getContext(), "Error: " + e.getMessage(),
                                Toast.LENGTH_LONG).show();

                    }


                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {

                    if (progressBar.getVisibility() == View.VISIBLE) {
                        progressBar.setVisibility(View.GONE);
                    }
                    // Default text for any VolleyError not matched below; the first matching
                    // instanceof branch decides the message.
                    String errorMsg = "Something went wrong! Please try again after some time!!";

                    if (error instanceof NetworkError) {
                        errorMsg = "Cannot connect to Internet...Please check your connection!";
                    } else if (error instanceof ServerError) {
                        errorMsg = "The server could not be found. Please try again after some time!!";
                    } else if (error instanceof AuthFailureError) {
                        errorMsg = "Authentication failed! Please try again after some time!!";
                    } else if (error instanceof ParseError) {
                        errorMsg = "Parsing error! Please try again after some time!!";
                    } else if (error instanceof NoConnectionError) {
                        errorMsg = "Cannot connect to Internet...Please check your connection!";
                    } else if (error instanceof TimeoutError) {
                        errorMsg = "Connection TimeOut! Please check your internet connection.";
                    }

                    Toast.makeText(view.getContext(), errorMsg + "Error: ", Toast.LENGTH_LONG).show();
                }
            } ) ;
            // Queued with the tag "string_req" through the application-wide helper; the response
            // arrives after onCreateView has already returned the view.
            MyApplication.getInstance().addToRequestQueue(strReq, "string_req");


        }

    }

    /**
     * Builds new adapters over the model lists themselves; the lists are complete when this runs,
     * so no change notification is needed.
     */
    private void LoadAdapters(View view) {
        BatInningsAdapter batInningsAdapter = new BatInningsAdapter(view.getContext(), batsmenModelsList);
        recyclerViewBatTeam.setAdapter(batInningsAdapter);

        BowlInningsAdapter bowlInningsAdapter = new BowlInningsAdapter(view.getContext(),bowlerModelList);
        recyclerViewBowlTeam.setAdapter(bowlInningsAdapter);

        // Set without a visibility check, since setting GONE on an already hidden bar changes
        // nothing.
        progressBar.setVisibility(View.GONE);

    }

}
