/* Stand-in for Google Analytics' EasyTracker: logs each activity start and stop; nothing is sent. */
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class EasyTracker {

    public static final String TAG = "EasyTracker";

    private static EasyTracker sInstance;

    /**
     * The context is ignored in this stub, while Google Analytics' EasyTracker reads its settings
     * through it.
     */
    public static synchronized EasyTracker getInstance(final Context pContext) {
        if (sInstance == null) {
            sInstance = new EasyTracker();
        }
        return sInstance;
    }

    public void activityStart(final Activity pActivity) {
        Log.i(TAG, "activityStart " + pActivity.getClass().getSimpleName());
    }

    public void activityStop(final Activity pActivity) {
        Log.i(TAG, "activityStop " + pActivity.getClass().getSimpleName());
    }
}
