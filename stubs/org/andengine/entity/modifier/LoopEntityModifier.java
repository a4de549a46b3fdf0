/* Stand-in for AndEngine's LoopEntityModifier: starts its modifier over for ever. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

/**
 * Only the endless form is offered here; AndEngine's LoopEntityModifier also takes a loop count
 * and a listener.
 */
public class LoopEntityModifier extends EntityModifier {

    private final EntityModifier mEntityModifier;

    public LoopEntityModifier(final EntityModifier pEntityModifier) {
        super(Float.POSITIVE_INFINITY);
        mEntityModifier = pEntityModifier;
    }

    @Override
    public float onUpdate(final float pSecondsElapsed, final Entity pEntity) {
        float secondsLeft = pSecondsElapsed;
        while (secondsLeft > 0) {
            secondsLeft -= mEntityModifier.onUpdate(secondsLeft, pEntity);
            if (mEntityModifier.isFinished()) {
                mEntityModifier.reset();
            }
        }
        return pSecondsElapsed;
    }

    @Override
    public boolean isFinished() {
        return false;
    }

    @Override
    protected void onSetValue(final Entity pEntity, final float pPercentageDone) {
    }
}
