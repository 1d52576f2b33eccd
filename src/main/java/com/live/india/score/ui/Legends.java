/*
 * Shows a list of cricket legends for a fixed year, fetched as a JSON array, with an adaptive
 * banner and native ads spliced into the list. onCreate prepares the views and ads, creates a
 * Volley queue owned by this activity and calls GetLegendsData. Its success handler converts each
 * entry to a LegendsModel, copies them into recyclerViewItem and installs a LegendsAdapter.
 * loadNativeAds then feeds insertAdsInMenuItems, which inserts ads into recyclerViewItem and
 * rebuilds the adapter through InitializeRecyclerView. onDestroy stops the queue and releases the
 * ads.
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
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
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
import com.live.india.score.adapters.LegendsAdapter;
import com.live.india.score.googleAds.LoadInterstitial;
import com.live.india.score.models.LegendsModel;
import com.live.india.score.utils.MyConstants;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Legends extends AppCompatActivity {

    /**
     * Holds only parsed legends; they are copied into recyclerViewItem in one step after parsing
     * ends.
     */
    private List<LegendsModel> legendsModelList;
    RecyclerView recyclerView;
    /**
     * Request queue owned by this activity and stopped in onDestroy.
     */
    private RequestQueue requestQueue;
    ProgressBar progressBar;
    /**
     * Mixed list given to the adapter: LegendsModel rows plus any inserted UnifiedNativeAd rows.
     */
    private List<Object> recyclerViewItem =new ArrayList<>();
    /**
     * Count of parsed legends, with ads not included.
     */
    private int ListItemsCount =0;
    private AdLoader adLoader;
    private List<UnifiedNativeAd> mNativeAds = new ArrayList<>();
    LoadInterstitial adManager;
    Context context;
    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_legends);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Legends" );

        }


        // initViews runs before the request is sent, so the response handlers can reach
        // recyclerView and progressBar.
        initViews();
        InitializeAds(this);
        adManager = new LoadInterstitial(getApplicationContext());
        adManager.createAd();


        legendsModelList = new ArrayList<>();
        requestQueue = Volley.newRequestQueue(this);
        // The year is appended directly to HallOfFameURL to form the request URL.
        GetLegendsData("2020");



    }



    private void initViews(){
        progressBar = findViewById(R.id.progressbar);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);

    }


    private void GetLegendsData(String year){



        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET,
                MyConstants.HallOfFameURL + year, null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {

                try {

                    // An empty array gives no rows and ListItemsCount 0, so no ads are spliced in
                    // later.
                    int jsonArrayLength = response.length();

                    for (int i=0; i<jsonArrayLength;i++){

                        JSONObject object = response.getJSONObject(i);

                        // The image URL is built from the player id as PlayerImageURL + id +
                        // ".png".
                        String url = MyConstants.PlayerImageURL + object.getString("id") + ".png";
                        // Every entry needs id, header, name, rating and label. A missing key
                        // throws and jumps to the catch, and legends parsed before it never reach
                        // recyclerViewItem, because addAll runs only after the loop.
                        legendsModelList.add(new LegendsModel(
                                object.getString("id"),
                                url,
                                object.getString("header"),
                                object.getString("name") ,
                                object.getString("rating"),
                                object.getString("label")
                        ));
                        ListItemsCount += 1;

                    }


                   recyclerViewItem.addAll(legendsModelList);
                   LegendsAdapter legendsAdapter = new LegendsAdapter(Legends.this,recyclerViewItem,ListItemsCount);
                   recyclerView.setAdapter(legendsAdapter);

                   // The spinner is hidden on success, on bad JSON and on request errors alike.
                   if (progressBar.getVisibility() == View.VISIBLE){

                       progressBar.setVisibility(View.GONE);
                   }

                   loadNativeAds();

                } catch (JSONException e) {
                    e.printStackTrace();
                    if (progressBar.getVisibility() == View.VISIBLE){

                        progressBar.setVisibility(View.GONE);
                    }

                    // Shows the raw JSONException message.
                    Toast.makeText(getApplicationContext(), e.getMessage(),Toast.LENGTH_LONG).show();

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                if (progressBar.getVisibility() == View.VISIBLE){

                    progressBar.setVisibility(View.GONE);
                }
                // The message comes from the first matching error type; any other error keeps this
                // default.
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
        });



        // Queued on this activity's own queue, so stopping that queue in onDestroy halts its
        // dispatch.
        requestQueue.add(jsonArrayRequest);


    }

    /**
     * Rebuilds the adapter over recyclerViewItem once ads have been inserted.
     */
    private void InitializeRecyclerView(){
        LegendsAdapter legendsAdapter = new LegendsAdapter(Legends.this,recyclerViewItem,ListItemsCount);
        recyclerView.setAdapter(legendsAdapter);
    }



    /**
     * MobileAds initialization is not awaited; the banner is added to adView_container and loaded
     * immediately.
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
        adContainerView.addView(adView);

        loadBanner();
    }



    /**
     * The width in dp is screen pixels divided by density; for example, 720 pixels at density 2.0
     * gives 360 dp.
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

        // The size is set before loadAd, because an AdView needs it before loading.
        adView.setAdSize(adSize);

        adView.loadAd(adRequest);
    }



    /**
     * Up navigation reuses onBackPressed, so the interstitial logic applies to it too.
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

    @Override
    protected void onDestroy() {
        // The ads are released first, then stop ends this activity's Volley dispatchers.
        adView.destroy();
        for (UnifiedNativeAd ad : mNativeAds) {
            ad.destroy();
        }
        requestQueue.stop();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // When the interstitial is loaded, finishing waits for onAdClosed; otherwise normal back
        // handling runs and finish follows.
        InterstitialAd mInterstitialAd = adManager.getAd();
        if (mInterstitialAd.isLoaded()){
            mInterstitialAd.show();
            mInterstitialAd.setAdListener(new AdListener(){
                @Override
                public void onAdClosed() {
                    super.onAdClosed();

                    Legends.this.finish();
                }


            });

        }
        else {
            super.onBackPressed();
            finish();

        }
    }


    /**
     * Inserts ads at indices 5, 10, 15 and so on of recyclerViewItem. offset is ListItemsCount /
     * 5, which extends the loop past the shift that earlier inserts cause. Example with one loaded
     * ad and 12 legends: offset 2, ii runs from 0 to 13, and ads land at 5 and 10. The inner loop
     * has no break, so every loaded ad is inserted at the same index in turn.
     */
    private void insertAdsInMenuItems() {
        if (mNativeAds.size() <= 0) {
            return;
        }
        int offset;
        if (ListItemsCount > 0){
            offset= (ListItemsCount /5);
            int ii;
            for (ii=0;ii<ListItemsCount + offset;ii++){
                for (UnifiedNativeAd ad : mNativeAds) {

                    if (ii != 0 && ii % 5 == 0) {
                        recyclerViewItem.add(ii, ad);
                    }
                }

            }


        }
        // The adapter is rebuilt even when nothing was inserted because ListItemsCount is 0.
        InitializeRecyclerView();
    }

    /**
     * Requests one native ad; the loaded and failed callbacks both splice only once isLoading is
     * false, and the splice returns early if no ad arrived.
     */
    private void loadNativeAds() {

        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_advance_unit_ad_id));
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
}
