// Stand-in for the game engine's SoundManager: written from this game's calls; no sound output.
package org.andengine.audio.sound;

public class SoundManager {
}
