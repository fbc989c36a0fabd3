// Stand-in for the game engine's ITextureRegion: written from this game's calls; no drawing.
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
	float getWidth();
	float getHeight();
}
