// Stand-in for the game engine's IBitmapTextureAtlasSource: written from this game's calls; no drawing.
package org.andengine.opengl.texture.atlas.bitmap.source;

public interface IBitmapTextureAtlasSource {
}
