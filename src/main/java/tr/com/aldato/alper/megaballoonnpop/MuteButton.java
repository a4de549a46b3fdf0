/*
 * A two-tile sprite that toggles music on ACTION_DOWN, with tile 0 shown as muted and tile 1 as
 * playing. The direction of the toggle depends on whether the music is actually playing, not on
 * the tile shown. MyMusic records the resulting choice in GameManager.
 */
package tr.com.aldato.alper.megaballoonnpop;

import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class MuteButton extends TiledSprite {

   private static final int MUTE = 0;
   private static final int PLAYING = 1;


    public MuteButton(float pX, float pY, ITiledTextureRegion pTiledTextureRegion,
                      VertexBufferObjectManager pTiledVertexBufferObject) {
        super(pX, pY, pTiledTextureRegion, pTiledVertexBufferObject);
        // The button starts on the playing tile; MainActivity sets the same index again after
        // construction.
        this.setCurrentTileIndex(PLAYING);
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        boolean eventHandled = false;

        if(pSceneTouchEvent.isActionDown()){
            if(ResourceManager.getInstance().mMusic.isPlaying()){
                this.setCurrentTileIndex(MUTE);
                MyMusic.pause();

            }else {
                this.setCurrentTileIndex(PLAYING);
                MyMusic.play();
            }
            eventHandled = true;
        }else {
            // Other actions go to the default Sprite handling.
            return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
        }

        return eventHandled;
    }
}
