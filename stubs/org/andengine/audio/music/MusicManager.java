/* Stand-in for AndEngine's MusicManager: the engine's music is kept by each Music itself. */
package org.andengine.audio.music;

public class MusicManager {
}
