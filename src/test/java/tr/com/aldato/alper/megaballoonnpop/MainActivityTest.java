/*
 * Runs MainActivity under Robolectric against the stub AndEngine, ads and analytics classes, and
 * checks the game through what those stubs log and through the engine's entity tree. Each test
 * launches a fresh activity, then moves game time by idling the main looper, where the stub Engine
 * posts its 16 ms update ticks. Touches are played on the surface view, scaled from camera
 * coordinates. The helpers assume a fixed scene layout: child 1 holds the clouds, balloons,
 * airplane and Mil, child 2 holds pop images, and child 3 is the ads-free sprite. Tests read
 * static state such as ResourceManager's fields and GameManager.buttonState after launch.
 */
package tr.com.aldato.alper.megaballoonnpop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.analytics.tracking.android.EasyTracker;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.andengine.audio.music.Music;
import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.TextureManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Kept so that tests can drive later lifecycle steps such as pause, resume and stop on the
     * same activity.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /**
     * setup() runs create, start, postCreate, resume and visible, so the engine is ticking and the
     * scene is built when this returns.
     */
    private void launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Advances the main looper's clock and runs every task that falls due. The Engine reposts its
     * tick 16 ms ahead each time, so idle(500) runs about 31 ticks of roughly 0.016 s each.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A touch on the render surface at a place in the 480x800 camera, which fills the view. */
    private void touch(int action, float x, float y) {
        View view = activity.findViewById(R.id.SurfaceViewId);
        // The stub Engine divides the point back by the view size, so a camera point survives the
        // round trip. For example, x = 240 on a 320-wide view becomes 160 px, and the Engine maps
        // that back to 240.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x * view.getWidth() / 480f, y * view.getHeight() / 800f, 0));
    }

    private void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    private Entity child(Entity parent, int index) {
        return parent.getChildByIndex(index);
    }

    /**
     * Index 1 is the layer that the balloon, airplane, cloud and Mil tests all search. The scene
     * has four children after launch.
     */
    private Entity backEntity() {
        return child(activity.getEngine().getScene(), 1);
    }

    /**
     * Filters by runtime type and keeps index order, so get(0) is the lowest-indexed match.
     */
    private <T> List<T> children(Entity parent, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (type.isInstance(parent.getChildByIndex(i))) {
                found.add(type.cast(parent.getChildByIndex(i)));
            }
        }
        return found;
    }

    /** Moves every balloon far off screen, so that a tap reaches what lies under them. */
    private void clearSky() {
        for (Balloon balloon : children(backEntity(), Balloon.class)) {
            balloon.setPosition(5000, 5000);
        }
    }

    private static List<String> logs(String tag) {
        // ShadowLog keeps every message of the test until clear(), so tests clear it before
        // counting what one action logged.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    private static boolean playing() {
        // Reads the stub Music's flag, which play and resume set and pause clears.
        return ResourceManager.getInstance().mMusic.isPlaying();
    }

    @Test
    public void startLoadsEverythingBuildsTheSceneAndAddsTheBanner() {
        launch();
        WindowManager.LayoutParams window = activity.getWindow().getAttributes();
        // Both window flags and portrait orientation come from the engine options that the
        // activity applies at start.
        assertTrue((window.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue((window.flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());

        ResourceManager resources = ResourceManager.getInstance();
        for (Object loaded : Arrays.asList(resources.mBackgroundTextureRegion, resources.mBackgroundMilTextureRegion,
                resources.mPopITextureRegion, resources.mAdsFreeRegion, resources.mBulut1ITextureRegion,
                resources.mBulut2ITextureRegion, resources.mBulut3ITextureRegion, resources.mAirplaneTextureRegion,
                resources.mButtonTextureRegion, resources.mAStartSound, resources.mAStopSound)) {
            assertNotNull(loaded);
        }
        // The balloon regions and pop sounds are arrays, so the check is that no slot was left
        // unfilled.
        assertFalse(Arrays.asList(resources.mBalloonTextureRegion).contains(null));
        assertFalse(Arrays.asList(resources.mPopSound).contains(null));
        assertEquals(48f, resources.mButtonTextureRegion.getWidth(), 0);
        assertTrue(playing());
        // The background music is set to loop before it plays.
        assertTrue(logs(Music.TAG).contains("looping true music.mp3"));
        assertEquals(4, activity.getEngine().getScene().getChildCount());

        ViewGroup root = activity.findViewById(R.id.rootViewGroup);
        // The root holds the surface view and, as its second child, the banner added at start.
        assertEquals(2, root.getChildCount());
        AdView banner = (AdView) root.getChildAt(1);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.width);
        assertTrue(params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM] != 0);
        assertTrue(AdManager.isNetworkAvailable(activity));
        assertEquals(0xffffcc00, ((ColorDrawable) banner.getBackground()).getColor());
        // AdRequest.toString prints its test devices in brackets, so a request naming the emulator
        // logs a line ending in "[emulator]". Exactly one banner load is expected.
        assertEquals(1, logs(AdView.TAG).stream()
                .filter(msg -> msg.startsWith("banner loadAd") && msg.endsWith("[" + AdRequest.DEVICE_ID_EMULATOR + "]")).count());
    }

    @Test
    public void bannerWithoutNetworkStaysUncolouredAndStillLoads() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is removed before launch so that the activity's start code already sees
        // none.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        launch();
        assertFalse(AdManager.isNetworkAvailable(activity));
        ViewGroup root = activity.findViewById(R.id.rootViewGroup);
        // Without a network the banner gets no background at all, yet its load is still logged.
        assertNull(root.getChildAt(1).getBackground());
        assertTrue(logs(AdView.TAG).get(0).startsWith("banner loadAd"));
    }

    @Test
    public void interstitialIsShownOnceLoadedAndOnlyKnownAdTypesShowAnything() {
        launch();
        ViewGroup root = activity.findViewById(R.id.rootViewGroup);
        // Clearing the log leaves only the lines that this showAds call produces.
        ShadowLog.clear();
        AdManager.showAds(AdManager.INTERSTITIAL, activity);
        // The stub interstitial marks itself loaded in a posted task, so show can only happen
        // after idle(0) runs that task.
        assertFalse(logs(AdView.TAG).stream().anyMatch(msg -> msg.startsWith("interstitial show")));
        idle(0);
        assertTrue(logs(AdView.TAG).stream().anyMatch(msg -> msg.startsWith("interstitial show")));
        // An interstitial alone adds no view to the root.
        assertEquals(2, root.getChildCount());

        ShadowLog.clear();
        AdManager.showAds(AdManager.BANNER_AND_INTERSTITIAL, activity);
        idle(0);
        // The combined type adds a second banner, taking the root from 2 to 3 children, and still
        // shows the interstitial.
        assertEquals(3, root.getChildCount());
        assertTrue(logs(AdView.TAG).stream().anyMatch(msg -> msg.startsWith("interstitial show")));

        ShadowLog.clear();
        // An unknown type (7) adds no view and logs nothing under the ads tag.
        AdManager.showAds(7, activity);
        idle(0);
        assertEquals(3, root.getChildCount());
        assertTrue(logs(AdView.TAG).isEmpty());
    }

    @Test
    public void analyticsHearsStartAndStop() {
        launch();
        assertTrue(logs(EasyTracker.TAG).contains("activityStart MainActivity"));
        // The lifecycle requires pause before stop, and only stop should reach the tracker.
        controller.pause().stop();
        assertTrue(logs(EasyTracker.TAG).contains("activityStop MainActivity"));
    }

    @Test
    public void balloonsSpawnAtTheBottomRiseAndLeaveOnlyWhenOffScreen() {
        // Uptime is taken before launch so that the first spawn can be timed from the very start.
        long start = SystemClock.uptimeMillis();
        launch();
        List<Balloon> balloons = children(backEntity(), Balloon.class);
        // Steps one frame at a time so that the first balloon's arrival is measured to within a
        // tick.
        while (balloons.isEmpty()) {
            idle(16);
            balloons = children(backEntity(), Balloon.class);
        }
        // The first balloon appears about 800 ms after launch, give or take 40 ms.
        assertEquals(800, SystemClock.uptimeMillis() - start, 40);
        Balloon first = balloons.get(0);
        float column = first.getX() / 25;
        // x is a multiple of 25 inside (-2, 277), which allows the 12 columns 0, 25, … 275.
        assertEquals(Math.round(column), column, 0.1);
        assertTrue(first.getX() > -2 && first.getX() < 277);
        // Spawning at y ≈ 800 puts the balloon at the bottom edge of the 800-high camera.
        assertEquals(800, first.getY(), 10);
        assertTrue(Arrays.asList(ResourceManager.getInstance().mBalloonTextureRegion).contains(first.getTextureRegion()));
        float y = first.getY();
        idle(500);
        assertTrue(first.getY() < y);

        idle(4400);
        Balloon second = children(backEntity(), Balloon.class).get(1);
        // A balloon moved above the top is detached within 200 ms.
        first.setPosition(200, -1000);
        idle(200);
        assertNull(first.getParent());
        clearSky();
        // The detached balloon is put back on screen, and the tap lands 30 px right and 40 px
        // below its corner. No sound proves that a removed balloon no longer takes touches.
        first.setPosition(200, 400);
        ShadowLog.clear();
        tap(230, 440);
        // Music and Sound share the "AndEngine" tag, so this list holds pop sounds as well as
        // music lines.
        assertTrue(logs(Music.TAG).isEmpty());

        second.setPosition(100, 300);
        idle(800);
        // A balloon still on screen stays attached, which shows that removal depends on position
        // and not on age.
        assertSame(backEntity(), second.getParent());
        second.setPosition(100, -1000);
        idle(5000);
        assertNull(second.getParent());
    }

    @Test
    public void tapPopsABalloonOnceWithASoundAndAShortPopImage() {
        launch();
        // The wait of 1400 ms is well past the first spawn at about 800 ms, so index 0 exists.
        idle(1400);
        Balloon balloon = children(backEntity(), Balloon.class).get(0);
        float x = balloon.getX();
        float y = balloon.getY();
        ShadowLog.clear();
        tap(x + 30, y + 10);
        assertNull(balloon.getParent());
        List<String> heard = logs(Music.TAG);
        assertEquals(1, heard.size());
        // Exactly one line is expected, and it names one of pop1.mp3 to pop6.mp3.
        assertTrue(heard.get(0).matches("play pop[1-6]\\.mp3"));
        // The pop image is the newest child of the front layer and sits at the balloon's old
        // corner.
        Entity front = child(activity.getEngine().getScene(), 2);
        Sprite pop = (Sprite) child(front, front.getChildCount() - 1);
        assertSame(ResourceManager.getInstance().mPopITextureRegion, pop.getTextureRegion());
        assertEquals(x, pop.getX(), 0);
        assertEquals(y, pop.getY(), 0);

        ShadowLog.clear();
        tap(x + 30, y + 10);
        // A second tap on the same spot finds no balloon and plays nothing.
        assertTrue(logs(Music.TAG).isEmpty());
        idle(250);
        // The pop image is gone within 250 ms.
        assertNull(pop.getParent());
    }

    @Test
    public void airplaneLoopsAndATapStopsOrRestartsItFromWhereItStood() {
        launch();
        idle(1000);
        Airplane airplane = children(backEntity(), Airplane.class).get(0);
        // The airplane starts near x = -720, off the left edge.
        assertEquals(-720, airplane.getX(), 5);
        idle(5000);
        clearSky();
        float x = airplane.getX();
        ShadowLog.clear();
        tap(x + 60, 65);
        // A tap on the moving plane stops the stop sound before playing it, then freezes the
        // plane.
        assertEquals(Arrays.asList("stop astop.mp3", "play astop.mp3"), logs(Music.TAG));
        idle(500);
        assertEquals(x, airplane.getX(), 0);

        ShadowLog.clear();
        // A MOVE and an UP without a DOWN must neither toggle the plane nor make a sound.
        touch(MotionEvent.ACTION_MOVE, x + 60, 65);
        touch(MotionEvent.ACTION_UP, x + 60, 65);
        assertFalse(airplane.isMoving());
        assertTrue(logs(Music.TAG).isEmpty());

        tap(x + 60, 65);
        assertEquals(Arrays.asList("stop astart.mp3", "play astart.mp3"), logs(Music.TAG));
        idle(500);
        // The plane moves 90 px in 0.5 s, which is about 180 px a second, from where it stood.
        assertEquals(x + 90, airplane.getX(), 5);
        idle(4500);
        // About 5 s after the restart the plane is back near its start, so its path loops.
        assertEquals(-720, airplane.getX(), 5);
    }

    @Test
    public void muteButtonTogglesMusicTileAndButtonState() {
        launch();
        MuteButton button = (MuteButton) ResourceManager.getInstance().mMuteButton;
        // Tile 1 means sound on. The button sits near the top-right corner, at (456, 24) in camera
        // coordinates.
        assertEquals(1, button.getCurrentTileIndex());
        assertTrue(playing());
        tap(456, 24);
        assertEquals(0, button.getCurrentTileIndex());
        assertFalse(playing());
        assertEquals(0, GameManager.buttonState);
        tap(456, 24);
        assertEquals(1, button.getCurrentTileIndex());
        assertTrue(playing());
        assertEquals(1, GameManager.buttonState);
    }

    @Test
    public void pauseStopsMusicAndResumePlaysItOnlyIfNotMuted() {
        launch();
        controller.pause();
        assertFalse(playing());
        // Pausing silences the music but leaves buttonState at 1, which is what lets resume play
        // it again.
        assertEquals(1, GameManager.buttonState);
        controller.resume();
        assertTrue(playing());

        tap(456, 24);
        controller.pause();
        controller.resume();
        // Once muted, resume must not restart the music.
        assertFalse(playing());
        assertEquals(0, GameManager.buttonState);
    }

    @Test
    public void adsFreeButtonBouncesHintsThenOpensTheMarket() {
        launch();
        // Scene child 3 is the ads-free sprite, at about (50, 27).
        Sprite adsFree = (Sprite) child(activity.getEngine().getScene(), 3);
        tap(50, 27);
        assertEquals("Press again for adsfree version", ShadowToast.getTextOfLatestToast());
        // The first tap only shows a hint and bounces the sprite; it starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        idle(200);
        // The sprite is near 1.3 scale at 200 ms and back to exactly 1 by 500 ms.
        assertEquals(1.3f, adsFree.getScaleX(), 0.05);
        idle(300);
        assertEquals(1f, adsFree.getScaleX(), 0);

        tap(50, 27);
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(Uri.parse("market://details?id=com.example.megaballoonpopremoveads"), market.getData());
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET
                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
        // Only these three flags are masked, so other flags set by the game do not fail the check.
        assertEquals(flags, market.getFlags() & flags);
    }

    @Test
    public void adsFreeFallsBackToTheWebPageAndNeedsANetwork() {
        launch();
        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=com.example.megaballoonpopremoveads");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only a browser for the web URL is registered, so nothing resolves the market: URI.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        // With checked activities, startActivity throws for an intent that nothing resolves, and
        // the game must then open the web page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(50, 27);
        tap(50, 27);
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getData());

        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Without a network, a further tap starts no activity at all.
        tap(50, 27);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backHintsFirstAndExitsOnASecondPressWithinThreeSeconds() throws InterruptedException {
        launch();
        activity.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        Thread.sleep(3100); // the game reads the wall clock, which Robolectric's looper does not move
        activity.onBackPressed();
        // A second press after more than 3 s counts as a new first press: a second hint, and no
        // exit.
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cloudsCrossAndTheMilTurnsOverTime() {
        launch();
        idle(5000);
        Entity back = backEntity();
        Entity cloud1 = child(back, 0);
        Entity cloud2 = child(back, 1);
        Entity cloud3 = child(back, 3);
        // Each cloud crosses 680 px. The first cloud takes 15 s from -200, so after 5 s it is at
        // -200 + 680·5/15 ≈ 26.7. The second goes left from 480 over 18 s (≈ 291.1), and the third
        // takes 20 s from -200 (-30).
        assertEquals(-200 + 680 * 5 / 15f, cloud1.getX(), 3);
        assertEquals(480 - 680 * 5 / 18f, cloud2.getX(), 3);
        assertEquals(-200 + 680 * 5 / 20f, cloud3.getX(), 3);
        assertTrue(cloud1.getY() >= 40 && cloud1.getY() < 80);
        // Only the first cloud's y is random, in [40, 80). The others keep fixed offsets of 60 and
        // 50 below it.
        assertEquals(cloud1.getY() + 60, cloud2.getY(), 0);
        assertEquals(cloud1.getY() + 50, cloud3.getY(), 0);
        // Child 4, the Mil, has turned about 90 degrees in 5 s, which is about 18 degrees a
        // second.
        assertEquals(90, child(back, 4).getRotation(), 1);
    }

    @Test
    public void unloadFreesBalloonAndBackgroundAtlasesAndCleanRestoresMusicState() {
        launch();
        ResourceManager resources = ResourceManager.getInstance();
        TextureManager textures = activity.getEngine().getTextureManager();
        assertTrue(textures.isTextureLoaded(resources.mBalloonTextureRegion[0].getTexture()));
        assertTrue(textures.isTextureLoaded(resources.mBackgroundTextureRegion.getTexture()));
        // Unloading frees the balloon, pop and background atlases but leaves the cloud texture
        // loaded.
        resources.unloadGameTextures();
        assertFalse(textures.isTextureLoaded(resources.mBalloonTextureRegion[0].getTexture()));
        assertFalse(textures.isTextureLoaded(resources.mPopITextureRegion.getTexture()));
        assertFalse(textures.isTextureLoaded(resources.mBackgroundTextureRegion.getTexture()));
        assertTrue(textures.isTextureLoaded(resources.mBulut1ITextureRegion.getTexture()));

        GameManager.buttonState = 0;
        // clean() puts buttonState back to 1, the unmuted value.
        GameManager.clean();
        assertEquals(1, GameManager.buttonState);
    }
}
