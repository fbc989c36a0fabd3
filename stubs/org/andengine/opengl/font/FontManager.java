// Stand-in for the game engine's FontManager: written from this game's calls; no drawing.
package org.andengine.opengl.font;

public class FontManager {
}
