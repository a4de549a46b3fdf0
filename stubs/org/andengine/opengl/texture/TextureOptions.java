/* Stand-in for AndEngine's TextureOptions: the filtering a renderer would use. */
package org.andengine.opengl.texture;

public enum TextureOptions {
    BILINEAR_PREMULTIPLYALPHA
}
