/* Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: regions sized from their image assets. */
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {

    private static String sAssetBasePath = "";

    /**
     * Any path is accepted here, while AndEngine throws an IllegalArgumentException unless the
     * path is empty or ends with a slash.
     */
    public static void setAssetBasePath(final String pAssetBasePath) {
        sAssetBasePath = pAssetBasePath;
    }

    public static ITextureRegion createFromAsset(final BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas,
                                                 final Context pContext, final String pAssetPath) {
        return createTiledFromAsset(pBuildableBitmapTextureAtlas, pContext.getAssets(), pAssetPath, 1, 1);
    }

    public static ITiledTextureRegion createTiledFromAsset(final BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas,
                                                           final AssetManager pAssetManager, final String pAssetPath,
                                                           final int pTileColumns, final int pTileRows) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the image's size is read here, while AndEngine decodes the pixels when the atlas
        // loads.
        options.inJustDecodeBounds = true;
        try (InputStream in = pAssetManager.open(sAssetBasePath + pAssetPath)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (final IOException e) {
            throw new IllegalArgumentException("Failed loading image asset: " + sAssetBasePath + pAssetPath, e);
        }
        final TiledTextureRegion region = new TiledTextureRegion(pBuildableBitmapTextureAtlas,
                options.outWidth, options.outHeight, pTileColumns, pTileRows);
        pBuildableBitmapTextureAtlas.addTextureAtlasSource(region);
        return region;
    }
}
