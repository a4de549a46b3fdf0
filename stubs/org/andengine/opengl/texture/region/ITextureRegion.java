/* Stand-in for AndEngine's ITextureRegion: an image on a texture atlas. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public interface ITextureRegion {
    BitmapTextureAtlas getTexture();

    float getWidth();

    float getHeight();
}
