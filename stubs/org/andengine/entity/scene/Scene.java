/* Stand-in for AndEngine's Scene: the root entity, which hands each touch to its touch areas. */
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {

    private final List<Sprite> mTouchAreas = new ArrayList<>();
    private boolean mFrontToBack;
    private boolean mBindingOnActionDown;
    private Sprite mBoundTouchArea;

    public void registerTouchArea(final Sprite pTouchArea) {
        mTouchAreas.add(pTouchArea);
    }

    public boolean unregisterTouchArea(final Sprite pTouchArea) {
        return mTouchAreas.remove(pTouchArea);
    }

    /** The last registered touch area is asked first. */
    public void setOnAreaTouchTraversalFrontToBack() {
        mFrontToBack = true;
    }

    /** While on, the area that took a DOWN gets the MOVE and UP events that follow it. */
    public void setTouchAreaBindingOnActionDownEnabled(final boolean pEnabled) {
        mBindingOnActionDown = pEnabled;
    }

    public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
        final float x = pSceneTouchEvent.getX();
        final float y = pSceneTouchEvent.getY();
        if (mBindingOnActionDown && mBoundTouchArea != null && !pSceneTouchEvent.isActionDown()) {
            final Sprite boundTouchArea = mBoundTouchArea;
            if (pSceneTouchEvent.getAction() != TouchEvent.ACTION_MOVE) {
                mBoundTouchArea = null;
            }
            // Here and in the loop below, the local point is just the scene point minus the area's
            // position, while AndEngine converts the scene point through the area's rotation,
            // scale and parents.
            return boundTouchArea.onAreaTouched(pSceneTouchEvent, x - boundTouchArea.getX(), y - boundTouchArea.getY());
        }
        final List<Sprite> touchAreas = new ArrayList<>(mTouchAreas);
        if (mFrontToBack) {
            Collections.reverse(touchAreas);
        }
        for (final Sprite touchArea : touchAreas) {
            if (touchArea.contains(x, y) && touchArea.onAreaTouched(pSceneTouchEvent, x - touchArea.getX(), y - touchArea.getY())) {
                if (mBindingOnActionDown && pSceneTouchEvent.isActionDown()) {
                    mBoundTouchArea = touchArea;
                }
                return true;
            }
        }
        return false;
    }
}
