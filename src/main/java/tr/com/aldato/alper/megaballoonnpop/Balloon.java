/*
 * A balloon sprite with one of 12 random textures. It is launched from its spawn point with random
 * velocity and a downward acceleration, and is popped by a tap. The Entity passed in owns both the
 * 5 s cleanup timer and the pop sprite's timer, so they keep running after the balloon is
 * detached. Popping only detaches the balloon; the cleanup timer then disposes it.
 */
package tr.com.aldato.alper.megaballoonnpop;

import android.view.MotionEvent;

import java.util.Random;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class Balloon extends Sprite{
    /**
     * A single shared generator picks the texture, the velocities, the acceleration and the pop
     * sound for all balloons.
     */
    private static  Random rand = new Random();
    private Engine mEngine;
    private Scene mScene;
    private Entity mEntity;

    public Balloon(float pX, float pY, Engine pEngine, Entity pEntity) {
        // mBalloonTextureRegion must hold at least 12 regions, because indices 0 to 11 are drawn.
        super(pX, pY, ResourceManager.getInstance().mBalloonTextureRegion[rand.nextInt(12)], pEngine.getVertexBufferObjectManager());
        mEngine = pEngine;
        mScene = mEngine.getScene();
        mEntity = pEntity;
        fly();
    }

    private void fly() {



       // This timer fires every 5 s after spawn until it removes the balloon, which it does once
       // the balloon is outside these bounds or has been popped.
       this.mEntity.registerUpdateHandler(new TimerHandler(5, true, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {

                // Remove the balloon once it has left the visible area or was popped (detached)
                if (getParent() == null || getY() < -300 || getY() > 1500 || getX() > 800 || getX() < -400) {
                    mEntity.unregisterUpdateHandler(pTimerHandler);
                    mScene.unregisterTouchArea(Balloon.this);

                    Balloon.this.detachSelf();

                    Balloon.this.dispose();

                   System.gc();
                }
            }
       }));
        final PhysicsHandler physicsHandler = new PhysicsHandler(this);
        registerUpdateHandler(physicsHandler);
        // Horizontal speed is -79 to 80 px/s and vertical speed is -80 to -560 px/s (upward), with
        // a downward pull of 10 to 39 px/s². For example, vy = -560 and ay = 10 carry a balloon
        // spawned at y = 800 past -300 in about 2 s, so it is removed at the first 5 s check.
        physicsHandler.setVelocity(80 - rand.nextInt(160), -(rand.nextInt(7) + 1) * 80);
        physicsHandler.setAccelerationY(rand.nextInt(30) + 10);

    }


    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        boolean eventHandled = false;
        if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
            // mPopSound must hold at least 6 sounds.
            int popSoundIndex= rand.nextInt(6);
            ResourceManager.getInstance().mPopSound[popSoundIndex].play();
            final Sprite popSprite = new Sprite(this.getX(), this.getY(), ResourceManager.getInstance().mPopITextureRegion, mEngine.getVertexBufferObjectManager());
            // The pop sprite goes on mEntity rather than on the balloon, so it stays visible for
            // its 0.2 s after the balloon is detached.
            this.mEntity.attachChild(popSprite);
            this.mEntity.registerUpdateHandler(new TimerHandler(0.2f, new ITimerCallback() {
                @Override
                public void onTimePassed(TimerHandler pTimerHandler) {
                    mEntity.detachChild(popSprite);
                    mEntity.unregisterUpdateHandler(pTimerHandler);

                }
            }));
            // Detaching leaves disposal to the 5 s timer, which sees the null parent on its next
            // tick.
            this.detachSelf();

            this.mScene.unregisterTouchArea(this);
            eventHandled = true;
        }

        return eventHandled;
    }
}
