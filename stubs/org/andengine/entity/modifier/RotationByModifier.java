// Stand-in for the game engine's RotationByModifier: written from this game's calls; no drawing.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Turns by the given degrees from the rotation the entity has when the modifier starts. */
public class RotationByModifier extends DurationEntityModifier {
	private float mStartRotation;

	public RotationByModifier(float pDuration, float pRotation) {
		super(pDuration, 0, pRotation, null, null);
	}

	@Override
	protected void onStarted(IEntity pItem) {
		mStartRotation = pItem.getRotation();
	}

	@Override
	protected void onSetValue(IEntity pItem, float pValue) {
		pItem.setRotation(mStartRotation + pValue);
	}
}
