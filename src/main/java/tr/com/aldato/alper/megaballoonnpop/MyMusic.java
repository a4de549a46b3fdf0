/*
 * Wraps ResourceManager's music. play and pause record the player's choice in
 * GameManager.buttonState, while the lifecycle pair always pauses and resumes only if that choice
 * was unmute.
 */
package tr.com.aldato.alper.megaballoonnpop;

public class MyMusic {

    public static void play() {
        ResourceManager.getInstance().mMusic.play();
        GameManager.buttonState = MainActivity.UNMUTE;
    }

    public static void pause() {
        ResourceManager.getInstance().mMusic.pause();
        GameManager.buttonState = MainActivity.MUTE;
    }

    public static void screenDownOrLockState() {
        ResourceManager.getInstance().mMusic.pause();
    }

    public static void resumeState() {
        if (GameManager.buttonState == MainActivity.UNMUTE) {
            ResourceManager.getInstance().mMusic.resume();

        }
    }
}
