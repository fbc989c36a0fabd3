// Stand-in for the game engine's DelayModifier: written from this game's calls; no drawing.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class DelayModifier extends DurationEntityModifier {
	public DelayModifier(float pDuration) {
		super(pDuration, 0, 0, null, null);
	}

	public DelayModifier(float pDuration, IEntityModifierListener pListener) {
		super(pDuration, 0, 0, null, pListener);
	}

	@Override
	protected void onSetValue(IEntity pItem, float pValue) {
	}
}
