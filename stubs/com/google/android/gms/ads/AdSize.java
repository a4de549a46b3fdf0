/* Stand-in for Google Mobile Ads' AdSize: the height of a banner. */
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize SMART_BANNER = new AdSize(50);

    private final int mHeightDp;

    private AdSize(final int pHeightDp) {
        mHeightDp = pHeightDp;
    }

    public int getHeightInPixels(final android.content.Context pContext) {
        return Math.round(mHeightDp * pContext.getResources().getDisplayMetrics().density);
    }
}
