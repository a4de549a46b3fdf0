/*
 * A sprite that keeps moving horizontally back and forth at its starting y, and that pauses or
 * resumes when touched. The constructor picks a direction, builds one MoveModifier whose start and
 * end x depend on mOrder, wraps it in a LoopEntityModifier and registers it. stop and go
 * unregister and re-register that same loop modifier object rather than building a new one.
 * isMoving records which of the two the next touch should call.
 */
package tr.com.aldato.alper.megaballoonnpop;

import java.util.Random;

import org.andengine.engine.Engine;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

public class Vehicle extends Sprite { // tasit araclar Bird da diyebilirsiniz
	// bir tane LoopEntiModifier daha tanitiyoruz ki biz buna loopModifier
	// diyelim
	private LoopEntityModifier loopEntityModifier;
	private boolean isMoving = true;
	/**
	 * Stays true unless the seven-argument constructor passes false.
	 */
	private boolean mDirection=true;//Yon belirlemek icin true ise to right false ise to left movement 
    /**
     * Shifts the start and end x by 300 pixels per step; mDuration is the time one pass takes.
     */
    private int mOrder; 
    private float mDuration;
	private static Random rand = new Random();
	public Vehicle(final float pX, final float pY, Engine pEngine, final ITextureRegion pTextureRegion,int pOrder,float pDuration) {
		super(pX, pY, pTextureRegion, pEngine.getVertexBufferObjectManager());
		mOrder=pOrder;
		mDuration=pDuration;
		initVehicle();
	}
	
	public Vehicle(final float pX, final float pY, Engine pEngine, final ITextureRegion pTextureRegion,int pOrder,float pDuration,boolean pDirection) {
		super(pX, pY, pTextureRegion, pEngine.getVertexBufferObjectManager());
		mOrder=pOrder;
		mDuration=pDuration;
		mDirection=pDirection;
		initVehicle();
	}

	private void initVehicle() {
		prepare();
		if(mDirection)
			move();
		else
			moveBack();
	}

	private void prepare() {
	}

	/**
	 * Runs from mOrder*-300 to 1800-mOrder*300. For order 1 that is -300 to 1500, and for order 0
	 * it is 0 to 1800; the span is always 1800 pixels, so the speed is 1800/mDuration.
	 */
	private void move() {
		//Hiz mDuration ile belirlenir
		final MoveModifier moveModifier= new MoveModifier(mDuration, mOrder*-300, 1800-mOrder*300, getY(), getY());
				 // Given no loop count, the loop modifier repeats the pass without end, jumping
				 // back to the start x after each pass.
				 loopEntityModifier = new LoopEntityModifier(moveModifier);
		registerEntityModifier(loopEntityModifier);
	}
	/**
	 * Runs from mOrder*300+500 to mOrder*-300, a span of 600*mOrder+500. Order 0 moves 500 to 0
	 * and order 2 moves 1100 to -600, so with the same mDuration a higher order moves faster.
	 */
	private void moveBack(){
		//Hiz mDuration ile belirlenir
		final MoveModifier moveModifier= new MoveModifier(mDuration, mOrder*300+500, mOrder*-300, getY(), getY());
		        loopEntityModifier = new LoopEntityModifier(moveModifier);
		registerEntityModifier(loopEntityModifier);
	}
	
	/**
	 * Removes the loop modifier from the sprite but keeps the field, so go can register the same
	 * object again.
	 */
	public void stop(){
		unregisterEntityModifier(loopEntityModifier);
	}
	public void go(){
		registerEntityModifier(loopEntityModifier);
	}

	public boolean isMoving() {
		return isMoving;
	}

	public void setMoving(boolean isMoving) {
		this.isMoving = isMoving;
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		boolean eventHandled = false;
		// Only ACTION_DOWN toggles the state and returns true; move and up events return false and
		// are left unhandled.
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
			if (this.isMoving()) {
				this.setMoving(false);
				this.stop();
			} else {
				this.setMoving(true);
				this.go();
			}
			eventHandled = true;
		} 
		return eventHandled;
	}
}
