// Stand-in for the game engine's RatioResolutionPolicy: written from this game's calls; no drawing.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	public RatioResolutionPolicy(float pWidthRatio, float pHeightRatio) {
	}
}
