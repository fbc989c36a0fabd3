// Stand-in for the game engine's FixedStepEngine: written from this game's calls; no drawing.
package org.andengine.engine;

import org.andengine.engine.options.EngineOptions;

/** Runs the update in whole steps of 1/stepsPerSecond s; the rest of the real time carries over. */
public class FixedStepEngine extends Engine {
	private final long mStepNanos;
	private final float mStepSeconds;
	private long mAccumulatedNanos;

	public FixedStepEngine(EngineOptions pEngineOptions, int pStepsPerSecond) {
		super(pEngineOptions);
		mStepNanos = 1000000000L / pStepsPerSecond;
		mStepSeconds = 1f / pStepsPerSecond;
	}

	@Override
	protected void onUpdate(float pSecondsElapsed) {
		mAccumulatedNanos += Math.round(pSecondsElapsed * 1e9);
		while (mAccumulatedNanos >= mStepNanos) {
			mAccumulatedNanos -= mStepNanos;
			super.onUpdate(mStepSeconds);
		}
	}
}
