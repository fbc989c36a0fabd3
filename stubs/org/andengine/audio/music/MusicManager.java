// Stand-in for the game engine's MusicManager: written from this game's calls; no sound output.
package org.andengine.audio.music;

public class MusicManager {
}
