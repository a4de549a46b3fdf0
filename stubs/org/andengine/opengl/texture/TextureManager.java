/* Stand-in for AndEngine's TextureManager: keeps which textures are loaded; nothing is uploaded. */
package org.andengine.opengl.texture;

import java.util.HashSet;
import java.util.Set;

public class TextureManager {

    private final Set<Object> mTexturesLoaded = new HashSet<>();

    public void loadTexture(final Object pTexture) {
        mTexturesLoaded.add(pTexture);
    }

    public void unloadTexture(final Object pTexture) {
        mTexturesLoaded.remove(pTexture);
    }

    public boolean isTextureLoaded(final Object pTexture) {
        return mTexturesLoaded.contains(pTexture);
    }
}
