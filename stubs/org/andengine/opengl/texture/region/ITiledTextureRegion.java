// Stand-in for the game engine's ITiledTextureRegion: written from this game's calls; no drawing.
package org.andengine.opengl.texture.region;

/** A region split into a grid of tiles; getWidth()/getHeight() give the size of one tile. */
public interface ITiledTextureRegion extends ITextureRegion {
	int getTileCount();
	ITiledTextureRegion deepCopy();
}
