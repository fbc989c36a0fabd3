// Stand-in for the game engine's BlackPawnTextureAtlasBuilder: written from this game's calls; no drawing.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** A simple shelf packing (tallest first), honouring the border, source spacing and padding. */
public class BlackPawnTextureAtlasBuilder<S, T> implements ITextureAtlasBuilder<S, T> {
	private final int mBorderSpacing, mSourceSpacing, mSourcePadding;

	public BlackPawnTextureAtlasBuilder(int pBorderSpacing, int pSourceSpacing, int pSourcePadding) {
		mBorderSpacing = pBorderSpacing;
		mSourceSpacing = pSourceSpacing;
		mSourcePadding = pSourcePadding;
	}

	/**
	 * This only checks the fit, by shelf packing, and places nothing; the engine splits nodes
	 * recursively and stores each source's position, so the results can differ.
	 */
	@Override
	public void build(int pAtlasWidth, int pAtlasHeight, List<int[]> pSourceSizes) throws TextureAtlasBuilderException {
		List<int[]> sizes = new ArrayList<int[]>(pSourceSizes);
		Collections.sort(sizes, new Comparator<int[]>() {
			public int compare(int[] a, int[] b) {
				return b[1] - a[1];
			}
		});
		int right = pAtlasWidth - mBorderSpacing, top = pAtlasHeight - mBorderSpacing;
		int x = mBorderSpacing, y = mBorderSpacing, shelfHeight = 0;
		for (int[] size : sizes) {
			int w = size[0] + 2 * mSourcePadding, h = size[1] + 2 * mSourcePadding;
			if (x + w > right && x > mBorderSpacing) {
				x = mBorderSpacing;
				y += shelfHeight + mSourceSpacing;
				shelfHeight = 0;
			}
			if (x + w > right || y + h > top) {
				throw new TextureAtlasBuilderException("Could not fit a " + size[0] + "x" + size[1] + " source into the " + pAtlasWidth + "x" + pAtlasHeight + " atlas.");
			}
			x += w + mSourceSpacing;
			shelfHeight = Math.max(shelfHeight, h);
		}
	}
}
