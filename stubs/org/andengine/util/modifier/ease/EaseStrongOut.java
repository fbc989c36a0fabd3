// Stand-in for the game engine's EaseStrongOut: written from this game's calls; no drawing.
package org.andengine.util.modifier.ease;

/** A strong ease-out: 1 - (1 - t)^5. */
public class EaseStrongOut implements IEaseFunction {
	private static EaseStrongOut sInstance;

	private EaseStrongOut() {
	}

	public static EaseStrongOut getInstance() {
		if (sInstance == null) sInstance = new EaseStrongOut();
		return sInstance;
	}

	@Override
	public float getPercentage(float pSecondsElapsed, float pDuration) {
		float rest = 1 - Math.min(1, pSecondsElapsed / pDuration);
		return 1 - rest * rest * rest * rest * rest;
	}
}
