/* Stand-in for AndEngine's texture regions: an image on an atlas, split into columns and rows (1 x 1 when not tiled). */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class TiledTextureRegion implements ITiledTextureRegion, IBitmapTextureAtlasSource {

    private final BitmapTextureAtlas mTexture;
    private final int mImageWidth;
    private final int mImageHeight;
    private final int mTileColumns;
    private final int mTileRows;

    public TiledTextureRegion(final BitmapTextureAtlas pTexture, final int pImageWidth, final int pImageHeight,
                              final int pTileColumns, final int pTileRows) {
        mTexture = pTexture;
        mImageWidth = pImageWidth;
        mImageHeight = pImageHeight;
        mTileColumns = pTileColumns;
        mTileRows = pTileRows;
    }

    @Override
    public BitmapTextureAtlas getTexture() {
        return mTexture;
    }

    @Override
    public float getWidth() {
        // Float division: 100 pixels over 3 columns gives about 33.3 here, where AndEngine's int
        // division gives 33.
        return (float) mImageWidth / mTileColumns;
    }

    @Override
    public float getHeight() {
        return (float) mImageHeight / mTileRows;
    }

    @Override
    public int getTextureWidth() {
        return mImageWidth;
    }

    @Override
    public int getTextureHeight() {
        return mImageHeight;
    }
}
