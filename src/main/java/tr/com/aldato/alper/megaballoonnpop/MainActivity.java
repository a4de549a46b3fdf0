/*
 * Runs the game in a 480x800 portrait AndEngine camera. AndEngine calls onCreateEngineOptions,
 * onCreateResources, onCreateScene and onPopulateScene in that order. These load assets through
 * ResourceManager, build a background scene, then add drifting clouds, a spinning sprite, a
 * tappable airplane, a balloon spawner, the mute button and an ads-free prompt. Android lifecycle
 * hooks pause and resume music through MyMusic, show the banner ad and report start and stop to
 * analytics. The back button and the ads-free prompt share lastPress, and each needs a second
 * press within 3 s.
 */
package tr.com.aldato.alper.megaballoonnpop;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;

import java.util.Random;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.Entity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.ui.activity.LayoutGameActivity;

public class MainActivity extends LayoutGameActivity {

    private Camera mCamera;
    private static final int HEIGHT = 800;
    private static final int WIDTH = 480;
    public static final int MUTE = 0;
    public static final int UNMUTE = 1;
    private Scene mScene;
    private Sprite mAdsFreeSprite;

    /**
     * Holds the time in milliseconds of the last first press. It starts at 0, so the first press
     * always shows the hint.
     */
    long lastPress;


    @Override
    public EngineOptions onCreateEngineOptions() {
        mCamera = new Camera(0, 0, WIDTH, HEIGHT);
        // FillResolutionPolicy stretches the 480x800 camera over the whole surface without keeping
        // its aspect ratio.
        final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new FillResolutionPolicy(), mCamera);
        engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
        engineOptions.getAudioOptions().setNeedsMusic(true);
        engineOptions.getAudioOptions().setNeedsSound(true);
        engineOptions.getTouchOptions().setNeedsMultiTouch(true);

        return engineOptions;
    }

    @Override
    public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {

        // These loads must finish before any scene code reads ResourceManager's regions, sounds or
        // music.
        ResourceManager.getInstance().loadGameTextures(mEngine, this);
        ResourceManager.getInstance().loadGameBackgroundTextures(mEngine, this);
        ResourceManager.getInstance().loadGameBackgroundBulutTextures(mEngine, this);
        ResourceManager.getInstance().loadGameButtonTextures(mEngine, this);
        ResourceManager.getInstance().loadGameMusic(mEngine, this);
        ResourceManager.getInstance().loadGameSound(mEngine, this);
        ResourceManager.getInstance().mMusic.setLooping(true);
        if (ResourceManager.getInstance().mMusic != null) {
            // Music starts as soon as resources load, which matches the unmuted default in
            // GameManager.
            MyMusic.play();
        }
        pOnCreateResourcesCallback.onCreateResourcesFinished();

    }

    @Override
    public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {
        mScene = new Scene();
        // With front-to-back traversal, touch areas are tested from the most recently registered
        // one backwards. The first one that handles the event ends the search.
        mScene.setOnAreaTouchTraversalFrontToBack();

        Sprite mBackgroundSprite = new Sprite(0, 0, ResourceManager.getInstance().mBackgroundTextureRegion, mEngine.getVertexBufferObjectManager());

        mScene.attachChild(mBackgroundSprite);


        pOnCreateSceneCallback.onCreateSceneFinished(mScene);
    }

    @Override
    public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
        final Random rand = new Random();
        // backEntity is attached before frontEntity, so everything on frontEntity (pop sprites,
        // mute button) draws above the clouds, airplane and balloons.
        final Entity frontEntity = new Entity();
        final Entity backEntity = new Entity();
        mScene.attachChild(backEntity);
        mScene.attachChild(frontEntity);

        mAdsFreeSprite = new Sprite(3.0f, 3.0f, ResourceManager.getInstance().mAdsFreeRegion, mEngine.getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    // A 0.2 s grow to 1.3x and a 0.2 s shrink back acknowledge each press.
                    mAdsFreeSprite.registerEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.2f, 1.0f, 1.3f), new ScaleModifier(0.2f, 1.3f, 1.0f)));
                    long cTime = System.currentTimeMillis();
                    // A press more than 3000 ms after lastPress only shows the hint and restarts
                    // the window; a press within 3000 ms opens the store.
                    if (cTime - lastPress > 3000) {
                        // Touch events arrive on the engine's update thread, so the Toast is
                        // posted to the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(MainActivity.this, "Press again for adsfree version", Toast.LENGTH_LONG).show();
                            }
                        });
                        lastPress = cTime;
                    } else {
                        goToMarket();
                    }
                    return true;

                } else {
                    return false;
                }
            }
        };


        // Added Clouds And Airplane And Mil

        final Sprite bulut1Sprite = new Sprite(150, 60, ResourceManager.getInstance().mBulut1ITextureRegion, mEngine.getVertexBufferObjectManager());
        final Sprite bulut2Sprite = new Sprite(50, 90, ResourceManager.getInstance().mBulut2ITextureRegion, mEngine.getVertexBufferObjectManager());
        final Sprite bulut3Sprite = new Sprite(300, 160, ResourceManager.getInstance().mBulut3ITextureRegion, mEngine.getVertexBufferObjectManager());
        Airplane airplane = new Airplane(-300, 40, mEngine, 3, 10.0f, true);
        final Sprite mMilSprite = new Sprite(30, 165, ResourceManager.getInstance().mBackgroundMilTextureRegion, mEngine.getVertexBufferObjectManager());

        // The sprite makes one full turn every 20 s, repeated forever.
        RotationModifier rotationModifier = new RotationModifier(20f, 0, 360);
        LoopEntityModifier loopEntityModifier = new LoopEntityModifier(rotationModifier);
        mMilSprite.registerEntityModifier(loopEntityModifier);

        // yPozisyon is 40 to 79. With 50, bulut1 runs at y 50, bulut3 at 100 and bulut2 at 110.
        final int yPozisyon = rand.nextInt(40) + 40;
        // bulut1 moves left to right in 15 s, bulut2 right to left in 18 s, bulut3 left to right
        // in 20 s.
        MoveModifier moveModifier1 = new MoveModifier(15, -200, WIDTH, yPozisyon, yPozisyon);
        MoveModifier moveModifier3 = new MoveModifier(20, -200, WIDTH, yPozisyon + 50, yPozisyon + 50);
        MoveModifier moveModifier2 = new MoveModifier(18, WIDTH, -200, yPozisyon + 60, yPozisyon + 60);
        // Each move sets the sprite to its start edge, so the constructor positions hold only
        // until the first update.
        LoopEntityModifier loopEntityModifier1 = new LoopEntityModifier(moveModifier1);
        LoopEntityModifier loopEntityModifier2 = new LoopEntityModifier(moveModifier2);
        LoopEntityModifier loopEntityModifier3 = new LoopEntityModifier(moveModifier3);
        bulut1Sprite.registerEntityModifier(loopEntityModifier1);
        bulut2Sprite.registerEntityModifier(loopEntityModifier2);
        bulut3Sprite.registerEntityModifier(loopEntityModifier3);

        backEntity.attachChild(bulut1Sprite);
        backEntity.attachChild(bulut2Sprite);
        backEntity.attachChild(airplane);
        backEntity.attachChild(bulut3Sprite);
        backEntity.attachChild(mMilSprite);



        // Every 0.8 s a balloon spawns at y = HEIGHT, the camera's bottom edge, and at x = 0 to
        // 275 in steps of 25; for example, nextInt 4 gives x = 100. It is drawn in backEntity,
        // while frontEntity is handed to it for its timers and pop sprite.
        backEntity.registerUpdateHandler(new TimerHandler(0.8f, true, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                Balloon balloon = new Balloon(rand.nextInt(12) * 25, HEIGHT, mEngine, frontEntity);
                mScene.registerTouchArea(balloon);
                backEntity.attachChild(balloon);
                // Binding sends the rest of a gesture to the area that took its ACTION_DOWN.
                mScene.setTouchAreaBindingOnActionDownEnabled(true);

            }
        }));


        mScene.registerTouchArea(airplane);

        // The button is stored in ResourceManager so other classes can reach it. Tile UNMUTE (1)
        // is the same index MuteButton uses for its playing state.
        ResourceManager.getInstance().mMuteButton = new MuteButton(432, 0, ResourceManager.getInstance().mButtonTextureRegion, mEngine.getVertexBufferObjectManager());
        ResourceManager.getInstance().mMuteButton.setCurrentTileIndex(UNMUTE);
        mScene.registerTouchArea(ResourceManager.getInstance().mMuteButton);
        frontEntity.attachChild(ResourceManager.getInstance().mMuteButton);

        mScene.registerTouchArea(mAdsFreeSprite);
        // Attached directly to the scene after frontEntity, so it draws above everything else.
        mScene.attachChild(mAdsFreeSprite);

        pOnPopulateSceneCallback.onPopulateSceneFinished();


    }



    @Override
    protected void onPause() {
        // Music is paused on each pause, whatever the mute state.
        MyMusic.screenDownOrLockState();
        super.onPause();
    }

    @Override
    public synchronized void onResumeGame() {
        // Music resumes only if the player had not muted it before the pause.
        MyMusic.resumeState();
        super.onResumeGame();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected int getRenderSurfaceViewID() {
        return R.id.SurfaceViewId;
    }

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // This uses the same 3000 ms window and the same lastPress as the ads-free prompt.
        if (currentTime - lastPress > 3000) {
            Toast.makeText(getBaseContext(), "Press back again to exit",
                    Toast.LENGTH_LONG).show();
            lastPress = currentTime;

        } else {
            super.onBackPressed();
        }
    }


    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        // super.onCreate sets the activity_main layout, which must exist before the banner looks
        // up rootViewGroup.
        AdManager.showAds(AdManager.BANNER, this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The analytics session start and stop are paired with onStart and onStop.
        EasyTracker.getInstance(this).activityStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EasyTracker.getInstance(this).activityStop(this);
    }

    private void goToMarket() {
        // Without an active network, nothing happens.
        if (this.isNetworkAvailable(this)) {
            Uri uri = Uri.parse("market://details?id=com.example.megaballoonpopremoveads");
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            // A market URI opens the store app; if no activity handles it, the same listing is
            // opened as a web page instead.
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.example.megaballoonpopremoveads")));
            }

        }

    }

    /**
     * This is the same check as AdManager.isNetworkAvailable: only whether an active NetworkInfo
     * exists.
     */
    private boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null;
    }
}
