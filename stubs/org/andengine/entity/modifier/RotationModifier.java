/* Stand-in for AndEngine's RotationModifier. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

/**
 * Rotates linearly only; AndEngine's also accepts an ease function and a listener.
 */
public class RotationModifier extends EntityModifier {

    private final float mFromRotation;
    private final float mToRotation;

    public RotationModifier(final float pDuration, final float pFromRotation, final float pToRotation) {
        super(pDuration);
        mFromRotation = pFromRotation;
        mToRotation = pToRotation;
    }

    @Override
    protected void onSetValue(final Entity pEntity, final float pPercentageDone) {
        pEntity.setRotation(mFromRotation + (mToRotation - mFromRotation) * pPercentageDone);
    }
}
