// Stand-in for the game engine's Camera: written from this game's calls; no drawing.
package org.andengine.engine.camera;

/** Only the size matters here: the camera's bottom-left is the scene's origin. */
public class Camera {
	private final float mWidth, mHeight;

	public Camera(float pX, float pY, float pWidth, float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}
}
