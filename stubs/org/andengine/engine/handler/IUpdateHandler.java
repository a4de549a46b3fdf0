/* Stand-in for AndEngine's IUpdateHandler: what an entity calls on every update of the engine. */
package org.andengine.engine.handler;

public interface IUpdateHandler {
    void onUpdate(float pSecondsElapsed);
}
