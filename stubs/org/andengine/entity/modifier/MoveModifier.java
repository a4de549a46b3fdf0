/* Stand-in for AndEngine's MoveModifier. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

/**
 * Moves linearly only; AndEngine's MoveModifier also accepts an ease function and a listener.
 */
public class MoveModifier extends EntityModifier {

    private final float mFromX;
    private final float mToX;
    private final float mFromY;
    private final float mToY;

    public MoveModifier(final float pDuration, final float pFromX, final float pToX, final float pFromY, final float pToY) {
        super(pDuration);
        mFromX = pFromX;
        mToX = pToX;
        mFromY = pFromY;
        mToY = pToY;
    }

    @Override
    protected void onSetValue(final Entity pEntity, final float pPercentageDone) {
        pEntity.setPosition(mFromX + (mToX - mFromX) * pPercentageDone, mFromY + (mToY - mFromY) * pPercentageDone);
    }
}
