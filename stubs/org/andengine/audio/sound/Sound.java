// Stand-in for the game engine's Sound: written from this game's calls; no sound output.
package org.andengine.audio.sound;

public class Sound {
	public void play() {
	}
}
