/*
 * Loads the game's graphics into AndEngine texture atlases, and its music and sound effects from
 * assets, and keeps the results in public fields of one shared instance for scenes to read. Each
 * texture method runs in the same order: set the asset base path, create a buildable atlas, add
 * regions from image files, pack them with a Black Pawn builder, then load the atlas. A field is
 * usable only after its load method has run. unloadGameTextures reaches the atlases through the
 * regions' own textures, so loadGameTextures and loadGameBackgroundTextures must have run before
 * it.
 */
package tr.com.aldato.alper.megaballoonnpop;

import android.content.Context;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class ResourceManager {
	/**
	 * Public and mutable, so any class can read it directly; getInstance fills it on its first
	 * call and returns the same object afterwards.
	 */
	public static  ResourceManager INSTANCE=null;
	
	//Arka plan ve bulutlar
	 public ITextureRegion mBackgroundTextureRegion;
	 /**
	  * Shares the atlas with mBackgroundTextureRegion, so unloading that texture also removes this
	  * region.
	  */
	 public ITextureRegion mBackgroundMilTextureRegion;
	 /**
	  * Packed into the same atlas as the twelve balloon regions by loadGameTextures, so unloading
	  * either one unloads both.
	  */
	 public ITextureRegion mPopITextureRegion;
	 public ITextureRegion mAdsFreeRegion;
	 /**
	  * The three cloud regions and the airplane region share one atlas built by
	  * loadGameBackgroundBulutTextures, which unloadGameTextures never unloads.
	  */
	 public ITextureRegion mBulut1ITextureRegion;
	 public ITextureRegion mBulut2ITextureRegion;
	 public ITextureRegion mBulut3ITextureRegion;
	 public ITextureRegion mAirplaneTextureRegion;
	 
	 //Buttons
	 public ITiledTextureRegion mButtonTextureRegion;
	 
	 //MuteButton
	 public TiledSprite mMuteButton;
	 
	 
	 //Baloon Texture Regions
	 public ITextureRegion[] mBalloonTextureRegion = new ITextureRegion[12];
	 
	 
	 //Music
	 public Music mMusic;
	 //Soungs
	 public Sound[] mPopSound=new Sound[6];
	 /**
	  * Airplane start and stop effects, loaded after the six pop sounds in the same try block.
	  */
	 public Sound mAStartSound;
	 public Sound mAStopSound;
	 
	private ResourceManager(){
		//Nothing to do beause singleton
	}
	
	/**
	 * The first call creates the instance and every later call returns that same object.
	 */
	public static ResourceManager getInstance(){
		if(INSTANCE==null){
			INSTANCE = new ResourceManager();
		}
	    return INSTANCE;
	}
  
  //Region Background Ve Bai Texture  
    public synchronized void loadGameBackgroundTextures(final Engine pEngine,final Context pContext) {
		// 1- ugrasacamiz assetlerin yeri
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// 2- arka plan texture icin bir texture atlas ihtiyac var!
		final BuildableBitmapTextureAtlas mBitmapTextureAtlas = new BuildableBitmapTextureAtlas(
				pEngine.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// 3.adim arka plan resimleri
		mBackgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mBitmapTextureAtlas, pContext, "arka3.png");
		// mil.png and adfree.png go into the same 1024x1024 atlas as the background, so all three
		// images together must fit inside it once spacing is added.
		mBackgroundMilTextureRegion=BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mBitmapTextureAtlas, pContext, "mil.png");
		mAdsFreeRegion=BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mBitmapTextureAtlas, pContext, "adfree.png");
	

		// 4.adim texture atlas oluyor;
		try {
			// The builder takes border spacing, source spacing and padding, here 1 pixel each; if
			// packing fails, the exception is only printed and load() still runs.
			mBitmapTextureAtlas
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							1, 1, 1));
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			e.printStackTrace();
		}
		// 5.adim ayaklandirma
		mBitmapTextureAtlas.load();
	}
     
    public synchronized void loadGameBackgroundBulutTextures(final Engine pEngine,final Context pContext) {
		// 1- ugrasacamiz assetlerin yeri
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// 2- bulutlar icin bir texture atlas ihtiyac var!
		final BuildableBitmapTextureAtlas mBitmapTextureAtlas = new BuildableBitmapTextureAtlas(
				pEngine.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// 3.adim bulut ve ucak resimleri
		mBulut1ITextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mBitmapTextureAtlas, pContext, "bulut1.png");
		mBulut2ITextureRegion=BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mBitmapTextureAtlas, pContext, "bulut2.png");
		mBulut3ITextureRegion=BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mBitmapTextureAtlas, pContext, "bulut3.png");
		mAirplaneTextureRegion=BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mBitmapTextureAtlas, pContext, "Airplane.png");

		// 4.adim texture atlas oluyor;
		try {
			mBitmapTextureAtlas
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							1, 1, 1));
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			e.printStackTrace();
		}
		// 5.adim ayaklandirma
		mBitmapTextureAtlas.load();
	}

//End of Background Texture
    public synchronized void loadGameButtonTextures(final Engine pEngine,
    		final Context pContext) {
    	// Only 96x48 pixels, and the builder below uses zero spacing and padding, so snd.png has
    	// to fit inside those bounds exactly.
    	final BuildableBitmapTextureAtlas mBitmapTextureAtlas = new BuildableBitmapTextureAtlas(
    			pEngine.getTextureManager(), 96, 48,
    			TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    	
    	// Cuts the image into 2 columns and 1 row, giving two tiles. No base path is set in this
    	// method, so the file name resolves against whatever path the factory last held, for
    	// example "gfx/" after another load method has run.
    	this.mButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
    			mBitmapTextureAtlas, pContext.getAssets(), "snd.png", 2, 1);
    		
    
    	try {
    		mBitmapTextureAtlas
    				.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
    						0, 0, 0));
    	} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
    		e.printStackTrace();
    	}
    	mBitmapTextureAtlas.load();
    }
    //Region Balon Ve Pop Up  
    public synchronized void loadGameTextures(final Engine pEngine,
    		final Context pContext) {
    	// 1.adim ugrasacamiz assetlerin yeri
    	BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
    	// 2.adim balon ve pop icin bir texture atlas ihtiyac var!
    	final BuildableBitmapTextureAtlas mBitmapTextureAtlas = new BuildableBitmapTextureAtlas(
    			pEngine.getTextureManager(), 1024, 1024,
    			TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    	// 3.adim pop resmi
    	mPopITextureRegion = BitmapTextureAtlasTextureRegionFactory
    			.createFromAsset(mBitmapTextureAtlas, pContext, "pop.png");
    	// balon resimlerini olusturuyoruz (1.png ... 12.png)
    	for (int i = 0; i < mBalloonTextureRegion.length; i++) {
    		// Index i maps to file i+1, so index 0 reads "1.png" and index 11 reads "12.png";
    		// these twelve images and pop.png all share one atlas.
    		mBalloonTextureRegion[i] = BitmapTextureAtlasTextureRegionFactory
    				.createFromAsset(mBitmapTextureAtlas, pContext, (i+1)+".png");
    	}

    	// 4.adim texture atlas oluyor;
    	try {
    		mBitmapTextureAtlas
    				.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
    						1, 1, 1));
    	} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
    		e.printStackTrace();
    	}
    	// 5.adim ayaklandirma
    	mBitmapTextureAtlas.load();
    }

    
    
    //Region Unloead Textures

    public synchronized void unloadGameTextures() {
    	// Needs loadGameTextures to have run first; a null element here would throw a
    	// NullPointerException. Every balloon region points at the same atlas, so each pass
    	// unloads the same texture.
    	for(int i=0;i<mBalloonTextureRegion.length;i++){
    		BitmapTextureAtlas  mBitmapTextureAtlas = (BitmapTextureAtlas) mBalloonTextureRegion[i].getTexture();
    		mBitmapTextureAtlas.unload();
    	}
    	// This is the same atlas as the balloons' atlas, because loadGameTextures placed pop.png
    	// in it.
    	BitmapTextureAtlas  mBitmapTextureAtlas = (BitmapTextureAtlas) mPopITextureRegion.getTexture();
    	mBitmapTextureAtlas.unload();
        // Unloading this atlas also removes mBackgroundMilTextureRegion and mAdsFreeRegion. The
        // cloud and button atlases stay loaded.
        BitmapTextureAtlas  mBitmapTextureAtlas1 = (BitmapTextureAtlas) mBackgroundTextureRegion.getTexture();
    	// Needs loadGameBackgroundTextures to have run first, otherwise mBackgroundTextureRegion
    	// is null.
    	mBitmapTextureAtlas1.unload();
    	// Only asks the VM to collect garbage; it does not force a collection.
    	System.gc();
    }

    //Regio Load Sound and Music
    public synchronized void loadGameMusic(final Engine pEngine,final Context pContext) {
		// Sets the static base path, so "music.mp3" is read from "sfx/". On IllegalStateException
		// or IOException the trace is printed and mMusic keeps its previous value, which is null
		// if it was never loaded.
		MusicFactory.setAssetBasePath("sfx/");
		try {
			mMusic = MusicFactory.createMusicFromAsset(
					pEngine.getMusicManager(), pContext, "music.mp3");
		} catch (final IllegalStateException e) {
			e.printStackTrace();
		} catch (final IOException e) {
			e.printStackTrace();
		}
	}

    /**
     * All eight loads share one try block, so a failure stops the rest. For example, if pop3.mp3
     * fails, mPopSound[2] through [5] and both airplane sounds stay unset.
     */
    public synchronized void loadGameSound(final Engine pEngine,final Context pContext) {
		SoundFactory.setAssetBasePath("sfx/");
		try {
			//Pop Sounds
			mPopSound[0]=SoundFactory.createSoundFromAsset(pEngine.getSoundManager(), pContext, "pop1.mp3");
			mPopSound[1]=SoundFactory.createSoundFromAsset(pEngine.getSoundManager(), pContext, "pop2.mp3");
			mPopSound[2]=SoundFactory.createSoundFromAsset(pEngine.getSoundManager(), pContext, "pop3.mp3");
			mPopSound[3]=SoundFactory.createSoundFromAsset(pEngine.getSoundManager(), pContext, "pop4.mp3");
			mPopSound[4]=SoundFactory.createSoundFromAsset(pEngine.getSoundManager(), pContext, "pop5.mp3");
			mPopSound[5]=SoundFactory.createSoundFromAsset(pEngine.getSoundManager(), pContext, "pop6.mp3");
			//Airplane Effect
			mAStartSound=SoundFactory.createSoundFromAsset(pEngine.getSoundManager(), pContext, "astart.mp3");
			mAStopSound=SoundFactory.createSoundFromAsset(pEngine.getSoundManager(), pContext, "astop.mp3");
		} catch (final IllegalStateException e) {
			e.printStackTrace();
		} catch (final IOException e) {
			e.printStackTrace();
		}
	}
   
}
