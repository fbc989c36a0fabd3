// Stand-in for the game engine's TiledTextureRegion: written from this game's calls; no drawing.
package org.andengine.opengl.texture.region;

/** An image of the given full size split into columns x rows tiles. */
public class TiledTextureRegion implements ITiledTextureRegion {
	private final float mWidth, mHeight;
	private final int mColumns, mRows;

	public TiledTextureRegion(float pWidth, float pHeight, int pColumns, int pRows) {
		if (pColumns < 1 || pRows < 1) throw new IllegalArgumentException("Bad tile grid " + pColumns + "x" + pRows);
		mWidth = pWidth;
		mHeight = pHeight;
		mColumns = pColumns;
		mRows = pRows;
	}

	@Override
	public float getWidth() {
		return mWidth / mColumns;
	}

	@Override
	public float getHeight() {
		return mHeight / mRows;
	}

	@Override
	public int getTileCount() {
		return mColumns * mRows;
	}

	@Override
	public TiledTextureRegion deepCopy() {
		return new TiledTextureRegion(mWidth, mHeight, mColumns, mRows);
	}
}
