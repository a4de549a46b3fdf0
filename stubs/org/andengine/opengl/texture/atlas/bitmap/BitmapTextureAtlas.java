/* Stand-in for AndEngine's BitmapTextureAtlas: a texture of a given size, loaded or not. */
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas {

    private final TextureManager mTextureManager;
    private final int mWidth;
    private final int mHeight;

    /**
     * The texture options are ignored here, while AndEngine's atlas keeps them for its filtering.
     */
    public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight,
                              final TextureOptions pTextureOptions) {
        mTextureManager = pTextureManager;
        mWidth = pWidth;
        mHeight = pHeight;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    public void load() {
        mTextureManager.loadTexture(this);
    }

    public void unload() {
        mTextureManager.unloadTexture(this);
    }
}
