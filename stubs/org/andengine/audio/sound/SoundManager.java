/* Stand-in for AndEngine's SoundManager: the engine's sounds are kept by each Sound itself. */
package org.andengine.audio.sound;

public class SoundManager {
}
