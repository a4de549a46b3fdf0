/*
 * A Vehicle drawn with the airplane texture that the player taps to toggle it. Each ACTION_DOWN
 * flips the moving flag, calls Vehicle's stop() or go(), and plays the matching sound.
 */
package tr.com.aldato.alper.megaballoonnpop;

import android.view.MotionEvent;

import org.andengine.engine.Engine;
import org.andengine.input.touch.TouchEvent;

public class Airplane extends Vehicle {

    public Airplane(float pX, float pY, Engine pEngine, int pOrder, float pDuration,  boolean pDirection){
        super(pX, pY, pEngine, ResourceManager.getInstance().mAirplaneTextureRegion, pOrder, pDuration, pDirection);
        init();
    }

    private void init() {


    }


    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        boolean eventHandled = false;
        if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
            if(isMoving()){
                setMoving(false);
                stop();
                // Calling stop() before play() ends the previous playback of the sound, so
                // repeated taps restart it instead of overlapping.
                ResourceManager.getInstance().mAStopSound.stop();
                ResourceManager.getInstance().mAStopSound.play();


            }else {
                setMoving(true);
                go();
               ResourceManager.getInstance().mAStartSound.stop();
               ResourceManager.getInstance().mAStartSound.play();

            }
        eventHandled = true;
        }else {
            // Non-down events return false, so the scene can offer them to other touch areas.
            return false;
        }
        return eventHandled;

    }
}
