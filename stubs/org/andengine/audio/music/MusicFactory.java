// Stand-in for the game engine's MusicFactory: written from this game's calls; no sound output.
package org.andengine.audio.music;

import java.io.IOException;

import android.content.Context;

/** Opens the asset so that a missing file fails; nothing is decoded. */
public class MusicFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Music createMusicFromAsset(MusicManager pMusicManager, Context pContext, String pAssetPath) throws IOException {
		pContext.getAssets().open(sAssetBasePath + pAssetPath).close();
		return new Music();
	}
}
