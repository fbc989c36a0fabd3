// Stand-in for the game engine's IUpdateHandler: written from this game's calls; no drawing.
package org.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);
	void reset();
}
