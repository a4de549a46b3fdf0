/* Stand-in for AndEngine's Engine: an update loop on the main looper and touch input, no renderer. */
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine implements View.OnTouchListener, Runnable {

    private static final long FRAME_MILLIS = 16;

    private final EngineOptions mEngineOptions;
    /**
     * Updates run on the main looper here, so Robolectric's idling drives them; AndEngine runs
     * them on its own update thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
    private final TextureManager mTextureManager = new TextureManager();
    private final MusicManager mMusicManager = new MusicManager();
    private final SoundManager mSoundManager = new SoundManager();
    private Scene mScene;
    private boolean mRunning;
    private long mLastTick;

    public Engine(final EngineOptions pEngineOptions) {
        mEngineOptions = pEngineOptions;
    }

    public Scene getScene() {
        return mScene;
    }

    public void setScene(final Scene pScene) {
        mScene = pScene;
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return mVertexBufferObjectManager;
    }

    public TextureManager getTextureManager() {
        return mTextureManager;
    }

    public MusicManager getMusicManager() {
        if (!mEngineOptions.getAudioOptions().needsMusic()) {
            throw new IllegalStateException("Music is not enabled in the EngineOptions");
        }
        return mMusicManager;
    }

    public SoundManager getSoundManager() {
        if (!mEngineOptions.getAudioOptions().needsSound()) {
            throw new IllegalStateException("Sound is not enabled in the EngineOptions");
        }
        return mSoundManager;
    }

    public void start() {
        if (!mRunning) {
            mRunning = true;
            mLastTick = SystemClock.uptimeMillis();
            mHandler.postDelayed(this, FRAME_MILLIS);
        }
    }

    public void stop() {
        mRunning = false;
        mHandler.removeCallbacks(this);
    }

    @Override
    public void run() {
        final long now = SystemClock.uptimeMillis();
        final float secondsElapsed = (now - mLastTick) / 1000f;
        mLastTick = now;
        // This stub has no null check on the scene, whereas AndEngine skips the scene update when
        // no scene is set.
        mScene.onUpdate(secondsElapsed);
        if (mRunning) {
            mHandler.postDelayed(this, FRAME_MILLIS);
        }
    }

    /** FillResolutionPolicy: the camera is stretched over the whole view. */
    @Override
    public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
        final Camera camera = mEngineOptions.getCamera();
        final float x = camera.getXMin() + pMotionEvent.getX() * camera.getWidth() / pView.getWidth();
        final float y = camera.getYMin() + pMotionEvent.getY() * camera.getHeight() / pView.getHeight();
        return mScene.onSceneTouchEvent(new TouchEvent(pMotionEvent.getActionMasked(), x, y));
    }
}
