// Stand-in for the game engine's WakeLockOptions: written from this game's calls; no drawing.
package org.andengine.engine.options;

public enum WakeLockOptions {
	SCREEN_ON
}
