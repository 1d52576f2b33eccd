/*
 * Creates an interstitial ad and starts loading it on construction, using the unit id from string
 * resources. The ad sits in a static field, so getAd returns the one most recently made by any
 * instance.
 */
package com.live.india.score.googleAds;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.live.india.score.R;

public class LoadInterstitial {

    private Context ctx;
    static InterstitialAd ad;

    public LoadInterstitial(Context context) {
        ctx = context;
        createAd();
    }

    public void createAd() {
        ad = new InterstitialAd(ctx);
        ad.setAdUnitId(ctx.getString(R.string.interstitial_ad_unit_ad_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        ad.loadAd(adRequest);
    }

    public InterstitialAd getAd() {
        return ad;
    }
}
