/* Stand-in for AndEngine's Sprite: an entity the size of its texture region; nothing is drawn. */
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Entity {

    private final ITextureRegion mTextureRegion;

    public Sprite(final float pX, final float pY, final ITextureRegion pTextureRegion,
                  final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY);
        mTextureRegion = pTextureRegion;
    }

    public ITextureRegion getTextureRegion() {
        return mTextureRegion;
    }

    public float getWidth() {
        return mTextureRegion.getWidth();
    }

    public float getHeight() {
        return mTextureRegion.getHeight();
    }

    /**
     * Tests the unrotated, unscaled box at the sprite's position, unlike AndEngine, whose test
     * follows the sprite's rotation, scale and parents.
     */
    public boolean contains(final float pX, final float pY) {
        return pX >= mX && pX <= mX + getWidth() && pY >= mY && pY <= mY + getHeight();
    }

    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        return false;
    }
}
