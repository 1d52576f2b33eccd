/*
 * Shows a scrollable list of cricket matches fetched from a remote JSON feed, with an adaptive
 * banner and native ads mixed into the list. onCreate sets up the toolbar and ads, then
 * GetAllMatchesList sends a Volley GET. Its response builds MatchModel objects into
 * recyclerViewItem and installs an adapter. The same success path calls loadNativeAds, whose
 * callbacks run insertAdsInMenuItems once the loader stops loading; that method splices ads into
 * the same list and rebuilds the adapter. recyclerViewItem and ListItemCount are the state shared
 * by these steps, and back or Up navigation may show an interstitial before the activity finishes.
 */
package com.live.india.score.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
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
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.live.india.score.R;
import com.live.india.score.adapters.AllMatchListAdapter;
import com.live.india.score.googleAds.LoadInterstitial;
import com.live.india.score.models.MatchModel;
import com.live.india.score.utils.MyApplication;
import com.live.india.score.utils.MyConstants;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AllMatchesActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    ProgressBar progressBar;
    /**
     * Holds MatchModel rows and, after insertAdsInMenuItems, UnifiedNativeAd rows at multiples of
     * five; the adapter receives this mixed list.
     */
    private List<Object> recyclerViewItem;
    /**
     * Number of matches parsed, excluding the placeholder row and any ads; it is only ever
     * incremented, so a second fetch would add to the first count.
     */
    private int ListItemCount=0;
    LoadInterstitial adManager;
    private AdLoader adLoader;
    /**
     * Native ads delivered by adLoader; each one is released in onDestroy.
     */
    private List<UnifiedNativeAd> mNativeAds = new ArrayList<>();
    private InterstitialAd mInterstitialAd;
    AdView adView;




    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_matches);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("All Matches" );

        }
        // Must run after setContentView because it looks up the banner container in the inflated
        // layout.
        InitializeAds(this);
        adManager = new LoadInterstitial(getApplicationContext());
        adManager.createAd();
        // Views are found before the request is sent, since the response callback writes to
        // recyclerView and progressBar.
        initViews();
        recyclerViewItem = new ArrayList<>();
        GetAllMatchesList();






    }


    private void initViews(){
        progressBar = findViewById(R.id.progressbar);
        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AllMatchesActivity.this,RecyclerView.VERTICAL,false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // A fixed size lets RecyclerView skip measuring itself again when the adapter contents
        // change.
        recyclerView.setHasFixedSize(true);
    }



    /**
     * Fetches the match feed asynchronously; Volley delivers both listeners on the main thread, so
     * they can update views directly.
     */
    private void GetAllMatchesList() {



        final StringRequest stringRequest = new StringRequest(Request.Method.GET,MyConstants. GetAllMatches,

                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {

                            JSONObject jsonObject = new JSONObject(response);
                            // The response must be an object holding a matches array; otherwise
                            // getJSONArray throws and the catch shows a toast.
                            JSONArray jsonArray = jsonObject.getJSONArray("matches");
                            int jsonArrayLength = jsonArray.length();



                            for (int i=0;i<jsonArrayLength;i++){

                                JSONObject object = jsonArray.getJSONObject(i);
                                MatchModel matchModel = new MatchModel();
                                // match_id, series_name and data_path are required for every
                                // entry: a missing key throws JSONException, which abandons the
                                // whole loop before any adapter is set.
                                matchModel.setMatchID(object.getString("match_id"));
                                matchModel.setSeriesName(object.getString("series_name"));
                                matchModel.setDataPath(object.getString("data_path"));
                                // Each nested block is optional, but once it is present every key
                                // read from it is required.
                                if (object.has("header")){
                                    JSONObject header =  object.getJSONObject("header");
                                    matchModel.setState(header.getString("state"));

                                    matchModel.setStartTime(header.getString("start_time"));
                                    matchModel.setMatchType(header.getString("type"));
                                    matchModel.setMatchDescription(header.getString("match_desc"));
                                    matchModel.setToss(header.getString("toss"));
                                    matchModel.setStatus(header.getString("status"));
                                }


                                if (object.has("venue")) {

                                    JSONObject venue = object.getJSONObject("venue");
                                    matchModel.setName(venue.getString("name"));
                                    matchModel.setLocation(venue.getString("location"));


                                }

                                if (object.has("bat_team")) {

                                    JSONObject obatTeam = object.getJSONObject("bat_team");
                                    matchModel.setBatTeamID(obatTeam.getString("id"));
                                    if (obatTeam.has("innings")) {
                                        JSONArray inningsArray = obatTeam.getJSONArray("innings");
                                        // Only the first innings entry is read for the batting
                                        // side.
                                        JSONObject innings = inningsArray.getJSONObject(0);
                                        matchModel.setBatTeamScore(innings.getString("score"));
                                        matchModel.setBatTeamWickets(innings.getString("wkts"));
                                        matchModel.setBatTeamOvers(innings.getString("overs"));
                                    }
                                }



                                if (object.has("bow_team")){

                                    JSONObject obowTeam = object.getJSONObject("bow_team");
                                    matchModel.setBowlTeamID(obowTeam.getString("id"));
                                    if (obowTeam.has("innings")){
                                        JSONArray inningsArray = obowTeam.getJSONArray("innings");
                                        // isNull is true both for a JSON null and for an index
                                        // past the end, so an empty innings array skips the
                                        // bowling score fields.
                                        if (!inningsArray.isNull(0)){
                                            JSONObject innings = inningsArray.getJSONObject(0);


                                            // A score key is taken to mean wkts and overs are
                                            // present too.
                                            if (innings.has("score")){
                                                matchModel.setBowlTeamScore(innings.getString("score"));
                                                matchModel.setBowlTeamWickets(innings.getString("wkts"));
                                                matchModel.setBowlTeamOvers(innings.getString("overs"));

                                            }
                                        }


                                    }


                                }



                                if (object.has("team1")){
                                    JSONObject team1 = object.getJSONObject("team1");
                                    matchModel.setTeam1ID(team1.getString("id"));
                                    matchModel.setTeam1ShortName(team1.getString("s_name"));
                                    matchModel.setTeam1FullName(team1.getString("name"));
                                    matchModel.setTeam1Flag(team1.getString("flag"));

                                }


                                if (object.has("team2")){
                                    JSONObject team2 = object.getJSONObject("team2");
                                    matchModel.setTeam2ID(team2.getString("id"));
                                    matchModel.setTeam2FullName(team2.getString("name"));
                                    matchModel.setTeam2ShortName(team2.getString("s_name"));
                                    matchModel.setTeam2Flag(team2.getString("flag"));

                                }




                                recyclerViewItem.add(matchModel);
                                ListItemCount = ListItemCount +1;



                            }


                            // When the feed has no matches, one blank MatchModel becomes the
                            // single row while ListItemCount stays 0; the adapter receives that
                            // count alongside the one-row list.
                            if (recyclerViewItem.size() < 1){
                                recyclerViewItem.add(new MatchModel());
                            }
                            AllMatchListAdapter  mAdapter = new AllMatchListAdapter(AllMatchesActivity.this,recyclerViewItem,ListItemCount);
                            recyclerView.setAdapter(mAdapter);
                            // The spinner is swapped for the list only while the spinner is still
                            // showing; otherwise visibility is left unchanged.
                            if (progressBar.getVisibility() == View.VISIBLE) {
                                recyclerView.setVisibility(View.VISIBLE);
                                progressBar.setVisibility(View.GONE);
                            }
                            // Native ads are requested only after the list is filled, because
                            // insertAdsInMenuItems splices into recyclerViewItem by index.
                            loadNativeAds();

                        } catch (final JSONException e) {
                            e.printStackTrace();

                            // Reports the JSON parse message in a long toast.
                            Toast.makeText(getApplicationContext(),
                                    "Error: " + e.getMessage(),
                                    Toast.LENGTH_LONG).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {


                // Default text for any VolleyError not matched below; the first matching
                // instanceof check wins, so the branch order decides which message a subclass
                // gets.
                String mString = "Something went wrong! Please try again after some time!!";
                if (error instanceof NetworkError) {
                    mString = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof ServerError) {
                    mString = "The server could not be found. Please try again after some time!!";
                }else if (error instanceof AuthFailureError) {
                    mString = "Authentication failed! Please try again after some time!!";
                } else if (error instanceof ParseError) {
                    mString = "Parsing error! Please try again after some time!!";
                }else if (error instanceof NoConnectionError) {
                    mString = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof TimeoutError) {
                    mString
                            = "Connection TimeOut! Please check your internet connection.";
                }
                Toast.makeText(getApplicationContext(),
                        "Error:" + mString,
                        Toast.LENGTH_LONG).show();

            }
        }
        );


        // Queued on the application-wide request queue under the tag string_req.
        MyApplication.getInstance().addToRequestQueue(stringRequest, "string_req");


    }


    /**
     * Requests one native ad, the count passed to loadAds; the loaded and failed callbacks both
     * splice only after isLoading turns false.
     */
    private void loadNativeAds() {

        AdLoader.Builder builder = new AdLoader.Builder(getApplicationContext(), getString(R.string.native_advance_unit_ad_id));
        adLoader = builder.forUnifiedNativeAd(
                new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        mNativeAds.add(unifiedNativeAd);
                        if (!adLoader.isLoading()) {
                            insertAdsInMenuItems();
                        }
                    }
                }).withAdListener(
                new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Log.e("MainActivity", "The previous native ad failed to load. Attempting to"
                                + " load another.");
                        if (!adLoader.isLoading()) {
                            insertAdsInMenuItems();
                        }
                    }
                }).build();

        // Load the Native ads.
        adLoader.loadAds(new AdRequest.Builder().build(), 1);
    }

    /**
     * Splices the first loaded native ad into recyclerViewItem at indices 5, 10, 15 and so on,
     * then rebuilds the adapter. offset is ListItemCount / 5, the number of ads to add, and it
     * widens the loop bound so later positions are still reached after earlier inserts shift the
     * list. Example: 12 matches give offset 2 and ii from 0 to 13; inserting at 5 and then at 10
     * yields five matches, an ad, four matches, an ad, then the last three matches.
     */
    private void insertAdsInMenuItems() {
        // When no ad arrived, for example after a failed load, the list and adapter stay as they
        // are.
        if (mNativeAds.size() <= 0) {
            return;
        }
        int offset;
        // An empty feed, which holds only the placeholder row, skips splicing but still gets the
        // adapter rebuilt below.
        if (ListItemCount > 0){
            offset= (ListItemCount /5);
            int ii;
            for (ii=0;ii<ListItemCount + offset;ii++){
                for (UnifiedNativeAd ad : mNativeAds) {

                    // Index 0 is excluded so the list never starts with an ad; break keeps each
                    // position to one ad even when several were loaded.
                    if (ii != 0 && ii % 5 == 0) {
                        recyclerViewItem.add(ii, ad);

                        break;
                    }
                }

            }


        }
        InitializeAdapter();
    }
    /**
     * Replaces the adapter with a new one over the updated list; ListItemCount still counts
     * matches only, not ads.
     */
    private void InitializeAdapter(){
        AllMatchListAdapter  mAdapter = new AllMatchListAdapter(AllMatchesActivity.this,recyclerViewItem,ListItemCount);
        recyclerView.setAdapter(mAdapter);
    }



    /**
     * MobileAds.initialize runs asynchronously with an empty completion callback, and the banner
     * is created and loaded right away without waiting for it.
     */
    private void InitializeAds(Context context){
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });


        // Gets the container that holds the banner ad view.
        FrameLayout adContainerView = findViewById(R.id.adView_container);

        // Create an ad view and set its ad unit ID.
        adView = new AdView(this);

        adView.setAdUnitId(getString(R.string.adaptive_banner_ad_id));
        // The banner view is added to the layout's container before it loads.
        adContainerView.addView(adView);

        loadBanner();
    }



    /**
     * Returns an anchored adaptive banner size for the current orientation, using the full screen
     * width in dp. Example: 1080 pixels at density 2.625 gives 411.4, which the int cast truncates
     * to 411 dp.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }



    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();

        AdSize adSize = getAdSize();

        // The size is set before loadAd, because an AdView needs its size before it can load.
        adView.setAdSize(adSize);

        adView.loadAd(adRequest);
    }

    /**
     * The toolbar Up arrow is routed through onBackPressed, so it gets the same interstitial
     * handling as the back key.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {

            case android.R.id.home:
                onBackPressed();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Releases the banner and every loaded native ad before the superclass teardown.
     */
    @Override
    protected void onDestroy() {
        adView.destroy();
        for (UnifiedNativeAd ad : mNativeAds) {
            ad.destroy();
        }
        super.onDestroy();
    }

    /**
     * If the interstitial from LoadInterstitial is loaded, it is shown and the activity finishes
     * only when the ad is closed; otherwise normal back handling runs and finish is called
     * directly.
     */
    @Override
    public void onBackPressed() {
        mInterstitialAd = adManager.getAd();
        if (mInterstitialAd.isLoaded()){
            mInterstitialAd.show();
            mInterstitialAd.setAdListener(new AdListener(){
                @Override
                public void onAdClosed() {
                    super.onAdClosed();

                    AllMatchesActivity.this.finish();
                }


            });

        }
        else {
            super.onBackPressed();
            finish();

        }
    }
}
