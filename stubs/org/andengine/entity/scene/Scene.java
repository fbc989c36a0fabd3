// Stand-in for the game engine's Scene: written from this game's calls; no drawing.
package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

/**
 * The root of a tree; its frame is the camera's (scene coordinates). Touches go to the touch
 * areas (last registered first) that contain them, then to the scene touch listener.
 */
public class Scene extends Entity {
	private Background mBackground = new Background();
	private final ArrayList<Sprite> mTouchAreas = new ArrayList<Sprite>();
	private IOnSceneTouchListener mOnSceneTouchListener;
	private boolean mBindingOnActionDownEnabled;
	private boolean mBoundToListener;

	public Background getBackground() {
		return mBackground;
	}

	public void setBackground(Background pBackground) {
		mBackground = pBackground;
	}

	/**
	 * The flag is ignored here and the background stays as it was, while the engine's Scene uses
	 * it to turn background drawing on or off.
	 */
	public void setBackgroundEnabled(boolean pEnabled) {
	}

	public void registerTouchArea(Sprite pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public void setOnSceneTouchListener(IOnSceneTouchListener pListener) {
		mOnSceneTouchListener = pListener;
	}

	public void setOnSceneTouchListenerBindingOnActionDownEnabled(boolean pEnabled) {
		mBindingOnActionDownEnabled = pEnabled;
	}

	public boolean onSceneTouchEvent(TouchEvent pEvent) {
		int action = pEvent.getAction();
		if (action == TouchEvent.ACTION_DOWN) mBoundToListener = false;
		if (mBoundToListener) {
			if (action == TouchEvent.ACTION_UP || action == TouchEvent.ACTION_CANCEL) mBoundToListener = false;
			return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pEvent);
		}
		ArrayList<Sprite> areas = new ArrayList<Sprite>(mTouchAreas);
		for (int i = areas.size() - 1; i >= 0; i--) {
			Sprite area = areas.get(i);
			float[] local = area.convertSceneCoordinatesToLocalCoordinates(pEvent.getX(), pEvent.getY());
			boolean inside = local[0] >= 0 && local[0] <= area.getWidth() && local[1] >= 0 && local[1] <= area.getHeight();
			if (inside && area.onAreaTouched(pEvent, local[0], local[1])) return true;
		}
		if (mOnSceneTouchListener == null) return false;
		if (action == TouchEvent.ACTION_DOWN && mBindingOnActionDownEnabled) mBoundToListener = true;
		return mOnSceneTouchListener.onSceneTouchEvent(this, pEvent);
	}
}
