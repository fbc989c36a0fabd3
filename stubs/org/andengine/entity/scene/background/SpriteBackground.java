// Stand-in for the game engine's SpriteBackground: written from this game's calls; no drawing.
package org.andengine.entity.scene.background;

import org.andengine.entity.sprite.Sprite;

public class SpriteBackground extends Background {
	public SpriteBackground(Sprite pSprite) {
	}
}
