/* Stand-in for AndEngine's EngineOptions: the settings LayoutGameActivity and Engine apply. */
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;

public class EngineOptions {

    private final boolean mFullscreen;
    private final ScreenOrientation mScreenOrientation;
    private final Camera mCamera;
    private final AudioOptions mAudioOptions = new AudioOptions();
    private final TouchOptions mTouchOptions = new TouchOptions();
    private WakeLockOptions mWakeLockOptions;

    /**
     * The resolution policy is dropped here, while AndEngine keeps it to size the render view.
     * This stub's Engine always stretches the camera over the whole view instead.
     */
    public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation,
                         final FillResolutionPolicy pResolutionPolicy, final Camera pCamera) {
        mFullscreen = pFullscreen;
        mScreenOrientation = pScreenOrientation;
        mCamera = pCamera;
    }

    public boolean isFullscreen() {
        return mFullscreen;
    }

    public ScreenOrientation getScreenOrientation() {
        return mScreenOrientation;
    }

    public Camera getCamera() {
        return mCamera;
    }

    public WakeLockOptions getWakeLockOptions() {
        return mWakeLockOptions;
    }

    public void setWakeLockOptions(final WakeLockOptions pWakeLockOptions) {
        mWakeLockOptions = pWakeLockOptions;
    }

    public AudioOptions getAudioOptions() {
        return mAudioOptions;
    }

    public TouchOptions getTouchOptions() {
        return mTouchOptions;
    }

    public static class AudioOptions {
        private boolean mNeedsMusic;
        private boolean mNeedsSound;

        public boolean needsMusic() {
            return mNeedsMusic;
        }

        public void setNeedsMusic(final boolean pNeedsMusic) {
            mNeedsMusic = pNeedsMusic;
        }

        public boolean needsSound() {
            return mNeedsSound;
        }

        public void setNeedsSound(final boolean pNeedsSound) {
            mNeedsSound = pNeedsSound;
        }
    }

    public static class TouchOptions {
        /** Nothing to switch: the stand-in hands the first pointer of each event to the scene. */
        public void setNeedsMultiTouch(final boolean pNeedsMultiTouch) {
        }
    }
}
