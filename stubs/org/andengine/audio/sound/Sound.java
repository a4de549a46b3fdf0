/* Stand-in for AndEngine's Sound: logs what would be heard; no sound device here. */
package org.andengine.audio.sound;

import android.util.Log;

public class Sound {

    public static final String TAG = "AndEngine";

    private final String mAssetPath;

    Sound(final String pAssetPath) {
        mAssetPath = pAssetPath;
    }

    public void play() {
        Log.i(TAG, "play " + mAssetPath);
    }

    public void stop() {
        Log.i(TAG, "stop " + mAssetPath);
    }
}
