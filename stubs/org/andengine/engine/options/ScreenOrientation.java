// Stand-in for the game engine's ScreenOrientation: written from this game's calls; no drawing.
package org.andengine.engine.options;

public enum ScreenOrientation {
	PORTRAIT_SENSOR
}
