// Stand-in for the game engine's ITimerCallback: written from this game's calls; no drawing.
package org.andengine.engine.handler.timer;

public interface ITimerCallback {
	void onTimePassed(TimerHandler pTimerHandler);
}
