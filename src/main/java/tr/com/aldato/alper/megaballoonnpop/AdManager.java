/*
 * Places Google Mobile Ads on an activity. showAds takes an integer type and loads a full-width
 * banner pinned to the bottom of the layout, an interstitial that shows itself once it loads, or
 * both. The created AdView and InterstitialAd sit in static fields, so each call replaces the
 * references kept by the previous one.
 */
package tr.com.aldato.alper.megaballoonnpop;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdManager {

    /**
     * These are the adType values for showAds; any other value loads no ads.
     */
    public final static int BANNER_AND_INTERSTITIAL = 0;
    public final static int INTERSTITIAL = 1;
    public final static int BANNER = 2;

    private static AdView mAdView;
    private static InterstitialAd mInterstitialAd;

    private static final String BANNER_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    private static final String INTERSTITIAL_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";

    /**
     * The view with id rootViewGroup must be a RelativeLayout. The banner spans
     * the full width and is pinned to the bottom.
     */
    private static void startBannerAds(Activity pActivity)
    {
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);

        // If the current layout has no rootViewGroup, rootLayout is null and addView throws, so
        // the content view must be set before this runs.
        RelativeLayout rootLayout = pActivity.findViewById(R.id.rootViewGroup);
        RelativeLayout.LayoutParams rLParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        rLParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 1);

        // A new AdView is created on each call, so calling this twice adds a second banner to the
        // layout.
        mAdView = new AdView(pActivity);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(BANNER_ID);

        rootLayout.addView(mAdView, rLParams);

        AdRequest adRequest = adRequestBuilder.build();

        // The opaque background is applied only when a network is active; the ad is requested
        // either way.
        if (isNetworkAvailable(pActivity)) {
            mAdView.setBackgroundColor(0xffffcc00);
        }
        mAdView.loadAd(adRequest);
    }

    private static void startInterstitialAds(Activity pActivity)
    {
        mInterstitialAd = new InterstitialAd(pActivity);
        mInterstitialAd.setAdUnitId(INTERSTITIAL_ID);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);

        AdRequest request = adRequestBuilder.build();
        mInterstitialAd.loadAd(request);
        // The listener shows the interstitial as soon as it finishes loading, so it appears
        // without any further call from the game.
        final AdListener adListener = new AdListener() {
            @Override
            public void onAdLoaded() {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
            @Override
            public void onAdClosed() {
            }
        };
        mInterstitialAd.setAdListener(adListener);
    }

    /**
     * The only check is that an active NetworkInfo exists; its connection state is not examined.
     */
    public static boolean isNetworkAvailable(Context context)
    {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null;
    }
    public static void showAds(int adType, Activity pActivity)
    {
        // Both types start the interstitial before the banner. The three checks are independent,
        // so exactly one branch runs for a known type.
        if (adType == BANNER_AND_INTERSTITIAL) {
            startInterstitialAds(pActivity);
            startBannerAds(pActivity);
        }
        if(adType ==  INTERSTITIAL) {
            startInterstitialAds(pActivity);
        }
        if(adType == BANNER)
        {
            startBannerAds(pActivity);
        }
    }
}
