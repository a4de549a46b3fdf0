/* Stand-in for AndEngine's ScaleModifier. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

/**
 * Scales uniformly and linearly only; AndEngine's also takes separate X and Y scales.
 */
public class ScaleModifier extends EntityModifier {

    private final float mFromScale;
    private final float mToScale;

    public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale) {
        super(pDuration);
        mFromScale = pFromScale;
        mToScale = pToScale;
    }

    @Override
    protected void onSetValue(final Entity pEntity, final float pPercentageDone) {
        pEntity.setScale(mFromScale + (mToScale - mFromScale) * pPercentageDone);
    }
}
