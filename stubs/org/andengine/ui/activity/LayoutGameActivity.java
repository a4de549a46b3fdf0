/* Stand-in for AndEngine's LayoutGameActivity: runs the game's life cycle on the stand-in engine. */
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;

public abstract class LayoutGameActivity extends Activity {

    protected Engine mEngine;

    public interface OnCreateResourcesCallback {
        void onCreateResourcesFinished();
    }

    public interface OnCreateSceneCallback {
        void onCreateSceneFinished(Scene pScene);
    }

    public interface OnPopulateSceneCallback {
        void onPopulateSceneFinished();
    }

    public Engine getEngine() {
        return mEngine;
    }

    private interface Step {
        void run() throws Exception;
    }

    public abstract EngineOptions onCreateEngineOptions();

    public abstract void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception;

    public abstract void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws Exception;

    public abstract void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception;

    protected abstract int getLayoutID();

    protected abstract int getRenderSurfaceViewID();

    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        final EngineOptions engineOptions = onCreateEngineOptions();
        mEngine = new Engine(engineOptions);
        if (engineOptions.isFullscreen()) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setRequestedOrientation(engineOptions.getScreenOrientation().mActivityInfoOrientation);
        if (engineOptions.getWakeLockOptions() != null) {
            getWindow().addFlags(engineOptions.getWakeLockOptions().mWindowFlags);
        }
        setContentView(getLayoutID());
        findViewById(getRenderSurfaceViewID()).setOnTouchListener(mEngine);
        // The whole chain runs at once on the UI thread inside onCreate, while AndEngine starts it
        // on the GL thread after the surface is created; the last callback here does nothing,
        // where AndEngine goes on to onGameCreated.
        run(() -> onCreateResources(() -> run(() -> onCreateScene(pScene -> {
            mEngine.setScene(pScene);
            run(() -> onPopulateScene(pScene, () -> { }));
        }))));
    }

    private static void run(final Step pStep) {
        try {
            pStep.run();
        } catch (final Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        onResumeGame();
    }

    public synchronized void onResumeGame() {
        mEngine.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mEngine.stop();
    }
}
