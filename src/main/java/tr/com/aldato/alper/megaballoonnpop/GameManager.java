/*
 * Global mute state read on resume; clean() resets it to unmuted.
 */
package tr.com.aldato.alper.megaballoonnpop;

public class GameManager {

    public static int buttonState = MainActivity.UNMUTE;

    public static void clean() {
        buttonState = MainActivity.UNMUTE;
    }

}
