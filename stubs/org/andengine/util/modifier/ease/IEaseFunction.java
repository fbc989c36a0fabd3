// Stand-in for the game engine's IEaseFunction: written from this game's calls; no drawing.
package org.andengine.util.modifier.ease;

public interface IEaseFunction {
	/** Maps elapsed/duration (0..1) to the eased progress, with f(0) = 0 and f(1) = 1. */
	float getPercentage(float pSecondsElapsed, float pDuration);
}
