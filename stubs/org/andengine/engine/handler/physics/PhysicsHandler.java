/* Stand-in for AndEngine's PhysicsHandler: moves its entity with a velocity and an acceleration. */
package org.andengine.engine.handler.physics;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.Entity;

public class PhysicsHandler implements IUpdateHandler {

    private final Entity mEntity;
    private float mVelocityX;
    private float mVelocityY;
    /**
     * Only vertical acceleration exists here; AndEngine's PhysicsHandler also has horizontal
     * acceleration and angular velocity.
     */
    private float mAccelerationY;

    public PhysicsHandler(final Entity pEntity) {
        mEntity = pEntity;
    }

    public void setVelocity(final float pVelocityX, final float pVelocityY) {
        mVelocityX = pVelocityX;
        mVelocityY = pVelocityY;
    }

    public void setAccelerationY(final float pAccelerationY) {
        mAccelerationY = pAccelerationY;
    }

    @Override
    public void onUpdate(final float pSecondsElapsed) {
        mVelocityY += mAccelerationY * pSecondsElapsed;
        mEntity.setPosition(mEntity.getX() + mVelocityX * pSecondsElapsed, mEntity.getY() + mVelocityY * pSecondsElapsed);
    }
}
