/* Stand-in for AndEngine's Music: keeps its playing state and logs what would be heard; no sound device here. */
package org.andengine.audio.music;

import android.util.Log;

public class Music {

    public static final String TAG = "AndEngine";

    private final String mAssetPath;
    private boolean mPlaying;

    Music(final String pAssetPath) {
        mAssetPath = pAssetPath;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public void play() {
        mPlaying = true;
        Log.i(TAG, "play " + mAssetPath);
    }

    public void pause() {
        mPlaying = false;
        Log.i(TAG, "pause " + mAssetPath);
    }

    public void resume() {
        mPlaying = true;
        Log.i(TAG, "resume " + mAssetPath);
    }

    public void setLooping(final boolean pLooping) {
        Log.i(TAG, "looping " + pLooping + " " + mAssetPath);
    }
}
