/* Stand-in for Google Mobile Ads' InterstitialAd: a blank test ad that counts as loaded; no ad network here. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {

    private String mAdUnitId;
    private AdListener mAdListener;
    private boolean mLoaded;

    public InterstitialAd(final Context pContext) {
    }

    public void setAdUnitId(final String pAdUnitId) {
        mAdUnitId = pAdUnitId;
    }

    public void setAdListener(final AdListener pAdListener) {
        mAdListener = pAdListener;
    }

    public void loadAd(final AdRequest pAdRequest) {
        Log.i(AdView.TAG, "interstitial loadAd " + mAdUnitId + " " + pAdRequest);
        new Handler(Looper.getMainLooper()).post(() -> {
            mLoaded = true;
            if (mAdListener != null) {
                mAdListener.onAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    /**
     * This stub only logs. Google Mobile Ads shows a full-screen ad and later calls the listener's
     * onAdClosed.
     */
    public void show() {
        Log.i(AdView.TAG, "interstitial show " + mAdUnitId);
    }
}
