/* Stand-in for AndEngine's BlackPawnTextureAtlasBuilder: checks that each image fits; packing is the renderer's. */
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class BlackPawnTextureAtlasBuilder<S extends IBitmapTextureAtlasSource, T extends BitmapTextureAtlas>
        implements ITextureAtlasBuilder<S, T> {

    private final int mTextureAtlasBorderSpacing;
    private final int mTextureAtlasSourceSpacing;
    private final int mTextureAtlasSourcePadding;

    public BlackPawnTextureAtlasBuilder(final int pTextureAtlasBorderSpacing, final int pTextureAtlasSourceSpacing,
                                        final int pTextureAtlasSourcePadding) {
        mTextureAtlasBorderSpacing = pTextureAtlasBorderSpacing;
        mTextureAtlasSourceSpacing = pTextureAtlasSourceSpacing;
        mTextureAtlasSourcePadding = pTextureAtlasSourcePadding;
    }

    /** An image needs its padding on each side, the border of the atlas, and the spacing to a neighbour if it has one. */
    @Override
    public void build(final T pTextureAtlas, final List<S> pTextureAtlasSources) throws TextureAtlasBuilderException {
        final int spacing = pTextureAtlasSources.size() > 1 ? mTextureAtlasSourceSpacing : 0;
        final int margins = 2 * (mTextureAtlasBorderSpacing + mTextureAtlasSourcePadding) + spacing;
        for (final S source : pTextureAtlasSources) {
            if (source.getTextureWidth() + margins > pTextureAtlas.getWidth()
                    || source.getTextureHeight() + margins > pTextureAtlas.getHeight()) {
                throw new TextureAtlasBuilderException("An image of " + source.getTextureWidth() + "x" + source.getTextureHeight() + " does not fit the atlas");
            }
        }
    }
}
