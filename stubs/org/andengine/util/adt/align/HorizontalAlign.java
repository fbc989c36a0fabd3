// Stand-in for the game engine's HorizontalAlign: written from this game's calls; no drawing.
package org.andengine.util.adt.align;

public enum HorizontalAlign {
	LEFT, CENTER, RIGHT
}
