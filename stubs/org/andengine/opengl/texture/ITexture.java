// Stand-in for the game engine's ITexture: written from this game's calls; no drawing.
package org.andengine.opengl.texture;

public interface ITexture {
	void load();
	void unload();
}
