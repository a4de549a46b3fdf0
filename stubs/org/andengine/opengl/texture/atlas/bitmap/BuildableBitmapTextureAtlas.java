/* Stand-in for AndEngine's BuildableBitmapTextureAtlas: collects its images until a builder places them. */
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;

public class BuildableBitmapTextureAtlas extends BitmapTextureAtlas {

    private final List<IBitmapTextureAtlasSource> mTextureAtlasSources = new ArrayList<>();

    public BuildableBitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight,
                                       final TextureOptions pTextureOptions) {
        super(pTextureManager, pWidth, pHeight, pTextureOptions);
    }

    public void addTextureAtlasSource(final IBitmapTextureAtlasSource pTextureAtlasSource) {
        mTextureAtlasSources.add(pTextureAtlasSource);
    }

    /**
     * The sources stay in the list after building, while AndEngine's atlas clears them, so
     * building again here checks the earlier images once more.
     */
    public void build(final ITextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas> pTextureAtlasBuilder)
            throws TextureAtlasBuilderException {
        pTextureAtlasBuilder.build(this, mTextureAtlasSources);
    }
}
