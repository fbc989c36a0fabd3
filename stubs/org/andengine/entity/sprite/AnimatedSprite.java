// Stand-in for the game engine's AnimatedSprite: written from this game's calls; no drawing.
package org.andengine.entity.sprite;

import java.util.Arrays;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Shows a list of tiles, each for its duration (ms), looping or stopping on the last one. It
 * advances in onManagedUpdate, so it freezes while the sprite ignores updates.
 */
public class AnimatedSprite extends TiledSprite {
	private static final int LOOP_CONTINUOUS = -1;

	private long[] mDurations;
	private int[] mFrames;
	private boolean mLoop;
	private IAnimationListener mListener;
	private boolean mRunning, mStarted;
	private int mFrameIndex;
	private double mFrameMillis;

	public AnimatedSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	/** Every tile in turn, each for the given time, looping. */
	public void animate(long pFrameDurationEach) {
		long[] durations = new long[getTileCount()];
		Arrays.fill(durations, pFrameDurationEach);
		animate(durations, 0, durations.length - 1, true);
	}

	public void animate(long[] pFrameDurations, int pFirstTileIndex, int pLastTileIndex, boolean pLoop) {
		int[] frames = new int[Math.max(0, pLastTileIndex - pFirstTileIndex + 1)];
		for (int i = 0; i < frames.length; i++) frames[i] = pFirstTileIndex + i;
		animate(pFrameDurations, frames, pLoop, null);
	}

	public void animate(long[] pFrameDurations, int[] pFrames, boolean pLoop, IAnimationListener pListener) {
		if (pFrames.length == 0 || pFrameDurations.length != pFrames.length) {
			throw new IllegalArgumentException(pFrameDurations.length + " durations for " + pFrames.length + " frames");
		}
		for (int i = 0; i < pFrames.length; i++) {
			if (pFrames[i] < 0 || pFrames[i] >= getTileCount()) throw new IllegalArgumentException("Frame " + pFrames[i] + " outside 0.." + (getTileCount() - 1));
			if (pFrameDurations[i] <= 0) throw new IllegalArgumentException("Frame durations must be positive");
		}
		mDurations = pFrameDurations.clone();
		mFrames = pFrames.clone();
		mLoop = pLoop;
		mListener = pListener;
		mFrameIndex = 0;
		mFrameMillis = 0;
		mStarted = false;
		mRunning = true;
		setCurrentTileIndex(mFrames[0]);
	}

	public void stopAnimation() {
		mRunning = false;
	}

	public boolean isAnimationRunning() {
		return mRunning;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		if (mRunning) advanceAnimation(pSecondsElapsed * 1000.0);
		super.onManagedUpdate(pSecondsElapsed);
	}

	private void advanceAnimation(double pMillis) {
		IAnimationListener listener = mListener;
		if (!mStarted) {
			mStarted = true;
			if (listener != null) listener.onAnimationStarted(this, mLoop ? LOOP_CONTINUOUS : 0);
		}
		mFrameMillis += pMillis;
		while (mRunning && mFrameMillis >= mDurations[mFrameIndex]) {
			mFrameMillis -= mDurations[mFrameIndex];
			int old = mFrameIndex;
			if (mFrameIndex + 1 < mFrames.length) {
				mFrameIndex++;
			} else if (mLoop) {
				mFrameIndex = 0;
				if (listener != null) listener.onAnimationLoopFinished(this, LOOP_CONTINUOUS, LOOP_CONTINUOUS);
			} else {
				mRunning = false;
				if (listener != null) listener.onAnimationFinished(this); // may call animate() again
				return;
			}
			setCurrentTileIndex(mFrames[mFrameIndex]);
			if (listener != null) listener.onAnimationFrameChanged(this, old, mFrameIndex);
		}
	}

	public interface IAnimationListener {
		void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);
		void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);
		void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);
		void onAnimationFinished(AnimatedSprite pAnimatedSprite);
	}
}
