/* Stand-in for AndEngine's SequenceEntityModifier: runs its modifiers one after the other. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class SequenceEntityModifier extends EntityModifier {

    private final EntityModifier[] mEntityModifiers;
    private int mCurrent;

    /**
     * An empty list is finished at once here, whereas AndEngine's sequence modifier throws
     * IllegalArgumentException for it; listeners are not supported.
     */
    public SequenceEntityModifier(final EntityModifier... pEntityModifiers) {
        super(0);
        mEntityModifiers = pEntityModifiers;
    }

    @Override
    public float onUpdate(final float pSecondsElapsed, final Entity pEntity) {
        float secondsLeft = pSecondsElapsed;
        while (secondsLeft > 0 && !isFinished()) {
            secondsLeft -= mEntityModifiers[mCurrent].onUpdate(secondsLeft, pEntity);
            if (mEntityModifiers[mCurrent].isFinished()) {
                mCurrent++;
            }
        }
        return pSecondsElapsed - secondsLeft;
    }

    @Override
    public boolean isFinished() {
        return mCurrent == mEntityModifiers.length;
    }

    @Override
    public void reset() {
        mCurrent = 0;
        for (final EntityModifier entityModifier : mEntityModifiers) {
            entityModifier.reset();
        }
    }

    @Override
    protected void onSetValue(final Entity pEntity, final float pPercentageDone) {
    }
}
