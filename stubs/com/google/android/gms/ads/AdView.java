/* Stand-in for Google Mobile Ads' AdView: a blank bar of its ad size's height; no ad network here. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View {

    public static final String TAG = "Ads";

    private String mAdUnitId;

    public AdView(final Context pContext) {
        super(pContext);
    }

    public void setAdSize(final AdSize pAdSize) {
        setMinimumHeight(pAdSize.getHeightInPixels(getContext()));
    }

    public void setAdUnitId(final String pAdUnitId) {
        mAdUnitId = pAdUnitId;
    }

    public void loadAd(final AdRequest pAdRequest) {
        Log.i(TAG, "banner loadAd " + mAdUnitId + " " + pAdRequest);
    }
}
