/* Stand-in for AndEngine's entity modifiers' base: changes an entity linearly over a duration. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public abstract class EntityModifier {

    private final float mDuration;
    private float mSecondsElapsed;

    protected EntityModifier(final float pDuration) {
        mDuration = pDuration;
    }

    /** Goes on from its own progress and returns the seconds it used of those given. */
    public float onUpdate(final float pSecondsElapsed, final Entity pEntity) {
        final float secondsUsed = Math.min(pSecondsElapsed, mDuration - mSecondsElapsed);
        mSecondsElapsed = secondsUsed == pSecondsElapsed ? mSecondsElapsed + secondsUsed : mDuration;
        onSetValue(pEntity, mDuration == 0 ? 1 : mSecondsElapsed / mDuration);
        return secondsUsed;
    }

    public boolean isFinished() {
        return mSecondsElapsed >= mDuration;
    }

    public void reset() {
        mSecondsElapsed = 0;
    }

    protected abstract void onSetValue(Entity pEntity, float pPercentageDone);
}
