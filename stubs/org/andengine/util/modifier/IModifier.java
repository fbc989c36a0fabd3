// Stand-in for the game engine's IModifier: written from this game's calls; no drawing.
package org.andengine.util.modifier;

public interface IModifier<T> {
	/** Advances the modifier; returns the seconds it used (less than given once it finishes). */
	float onUpdate(float pSecondsElapsed, T pItem);
	boolean isFinished();
	void reset();

	interface IModifierListener<T> {
		void onModifierStarted(IModifier<T> pModifier, T pItem);
		void onModifierFinished(IModifier<T> pModifier, T pItem);
	}
}
