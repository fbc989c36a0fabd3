// Stand-in for the game engine's BitmapTextureAtlasTextureRegionFactory: written from this game's calls; no drawing.
package org.andengine.opengl.texture.atlas.bitmap;

import java.io.IOException;
import java.io.InputStream;

import android.content.Context;
import android.graphics.BitmapFactory;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/** Regions take the real pixel size of their asset; a missing or unreadable image fails. */
public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	/**
	 * Reads the image size and checks the bounds only, while the engine's factory also adds the
	 * image to the atlas as a source so its pixels are drawn.
	 */
	public static TextureRegion createFromAsset(BitmapTextureAtlas pAtlas, Context pContext, String pAssetPath, int pX, int pY) {
		int[] size = readSize(pContext, pAssetPath);
		checkInside(pAtlas, pAssetPath, pX, pY, size);
		return new TextureRegion(size[0], size[1]);
	}

	public static TextureRegion createFromAsset(BuildableBitmapTextureAtlas pAtlas, Context pContext, String pAssetPath) {
		int[] size = readSize(pContext, pAssetPath);
		pAtlas.addSource(size[0], size[1]);
		return new TextureRegion(size[0], size[1]);
	}

	public static TiledTextureRegion createTiledFromAsset(BitmapTextureAtlas pAtlas, Context pContext, String pAssetPath, int pX, int pY, int pColumns, int pRows) {
		int[] size = readSize(pContext, pAssetPath);
		checkInside(pAtlas, pAssetPath, pX, pY, size);
		return new TiledTextureRegion(size[0], size[1], pColumns, pRows);
	}

	public static TiledTextureRegion createTiledFromAsset(BuildableBitmapTextureAtlas pAtlas, Context pContext, String pAssetPath, int pColumns, int pRows) {
		int[] size = readSize(pContext, pAssetPath);
		pAtlas.addSource(size[0], size[1]);
		return new TiledTextureRegion(size[0], size[1], pColumns, pRows);
	}

	private static int[] readSize(Context pContext, String pAssetPath) {
		String path = sAssetBasePath + pAssetPath;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(path)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			throw new IllegalArgumentException("Cannot open image asset " + path, e);
		}
		if (options.outWidth <= 0 || options.outHeight <= 0) throw new IllegalArgumentException("Cannot read the size of image asset " + path);
		return new int[] { options.outWidth, options.outHeight };
	}

	private static void checkInside(BitmapTextureAtlas pAtlas, String pAssetPath, int pX, int pY, int[] pSize) {
		if (pX < 0 || pY < 0 || pX + pSize[0] > pAtlas.getWidth() || pY + pSize[1] > pAtlas.getHeight()) {
			throw new IllegalArgumentException(pAssetPath + " (" + pSize[0] + "x" + pSize[1] + " at " + pX + "," + pY + ") falls outside the " + pAtlas.getWidth() + "x" + pAtlas.getHeight() + " atlas");
		}
	}
}
