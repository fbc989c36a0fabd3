// Stand-in for the game engine's TextureManager: written from this game's calls; no drawing.
package org.andengine.opengl.texture;

public class TextureManager {
	public void loadTexture(ITexture pTexture) {
		pTexture.load();
	}
}
