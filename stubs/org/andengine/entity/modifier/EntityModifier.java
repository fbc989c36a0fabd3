// Stand-in for the game engine's entity modifiers' shared base: written from this game's calls; no drawing.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Tells its listener "started" on its first update and "finished" once done. */
public abstract class EntityModifier implements IEntityModifier {
	private final IEntityModifierListener mListener;
	private boolean mStarted;
	protected boolean mFinished;

	protected EntityModifier(IEntityModifierListener pListener) {
		mListener = pListener;
	}

	@Override
	public final float onUpdate(float pSecondsElapsed, IEntity pItem) {
		if (mFinished) return 0;
		if (!mStarted) {
			mStarted = true;
			onStarted(pItem);
			if (mListener != null) mListener.onModifierStarted(this, pItem);
		}
		float used = onAdvance(pSecondsElapsed, pItem);
		if (mFinished && mListener != null) mListener.onModifierFinished(this, pItem);
		return used;
	}

	protected void onStarted(IEntity pItem) {
	}

	/** Advances by up to the given seconds, sets mFinished when done; returns the seconds used. */
	protected abstract float onAdvance(float pSecondsElapsed, IEntity pItem);

	@Override
	public boolean isFinished() {
		return mFinished;
	}

	@Override
	public void reset() {
		mStarted = false;
		mFinished = false;
	}
}
