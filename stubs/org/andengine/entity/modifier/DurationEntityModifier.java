// Stand-in for the game engine's timed from-to entity modifiers' base: written from this game's calls; no drawing.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

/** Runs for a duration, setting from + (to - from) * eased progress; ends exactly on "to". */
public abstract class DurationEntityModifier extends EntityModifier {
	private final float mDuration, mFrom, mTo;
	private final IEaseFunction mEaseFunction;
	private float mSecondsElapsed;

	protected DurationEntityModifier(float pDuration, float pFrom, float pTo, IEaseFunction pEaseFunction, IEntityModifierListener pListener) {
		super(pListener);
		mDuration = pDuration;
		mFrom = pFrom;
		mTo = pTo;
		mEaseFunction = pEaseFunction;
	}

	@Override
	protected float onAdvance(float pSecondsElapsed, IEntity pItem) {
		float left = mDuration - mSecondsElapsed, used;
		float percentage;
		if (pSecondsElapsed >= left) {
			used = Math.max(left, 0);
			mSecondsElapsed = mDuration;
			mFinished = true;
			percentage = 1;
		} else {
			used = pSecondsElapsed;
			mSecondsElapsed += pSecondsElapsed;
			percentage = mEaseFunction != null ? mEaseFunction.getPercentage(mSecondsElapsed, mDuration) : mSecondsElapsed / mDuration;
		}
		onSetValue(pItem, mFrom + (mTo - mFrom) * percentage);
		return used;
	}

	protected abstract void onSetValue(IEntity pItem, float pValue);

	@Override
	public void reset() {
		super.reset();
		mSecondsElapsed = 0;
	}
}
