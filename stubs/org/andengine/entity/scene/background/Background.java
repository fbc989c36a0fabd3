// Stand-in for the game engine's Background: written from this game's calls; no drawing.
package org.andengine.entity.scene.background;

public class Background {
	public void setColor(float pRed, float pGreen, float pBlue) {
	}
}
