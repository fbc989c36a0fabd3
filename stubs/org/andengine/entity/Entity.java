// Stand-in for the game engine's Entity: written from this game's calls; no drawing.
package org.andengine.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;

/**
 * A node of the scene tree. Its position is its centre, relative to the parent's bottom-left
 * corner, y up; rotation (degrees, clockwise) and scale apply around the centre.
 */
public class Entity implements IEntity {
	private static final Comparator<Entity> Z_ORDER = new Comparator<Entity>() {
		public int compare(Entity a, Entity b) {
			return Integer.compare(a.mZIndex, b.mZIndex);
		}
	};

	private float mX, mY, mWidth, mHeight;
	private float mScaleX = 1, mScaleY = 1, mRotation;
	private boolean mVisible = true, mIgnoreUpdate, mDisposed;
	private int mZIndex, mTag;
	private Object mUserData;
	private Entity mParent;
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();

	public Entity() {
		this(0, 0);
	}

	public Entity(float pX, float pY) {
		this(pX, pY, 0, 0);
	}

	public Entity(float pX, float pY, float pWidth, float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	// ---- position, size, look

	public float getX() { return mX; }
	public float getY() { return mY; }
	public void setX(float pX) { mX = pX; }
	public void setY(float pY) { mY = pY; }

	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }

	public void setScale(float pScale) {
		mScaleX = pScale;
		mScaleY = pScale;
	}

	public void setScale(float pScaleX, float pScaleY) {
		mScaleX = pScaleX;
		mScaleY = pScaleY;
	}

	public float getScaleX() { return mScaleX; }
	public float getScaleY() { return mScaleY; }
	public float getRotation() { return mRotation; }
	public void setRotation(float pRotation) { mRotation = pRotation; }
	public void setAlpha(float pAlpha) { } // nothing is drawn
	public boolean isVisible() { return mVisible; }
	public void setVisible(boolean pVisible) { mVisible = pVisible; }
	public void setIgnoreUpdate(boolean pIgnoreUpdate) { mIgnoreUpdate = pIgnoreUpdate; }
	public void setCullingEnabled(boolean pCullingEnabled) { } // nothing is drawn
	public void setZIndex(int pZIndex) { mZIndex = pZIndex; }
	public int getTag() { return mTag; }
	public void setTag(int pTag) { mTag = pTag; }
	public Object getUserData() { return mUserData; }
	public void setUserData(Object pUserData) { mUserData = pUserData; }

	// ---- tree

	public void attachChild(Entity pEntity) {
		if (pEntity.mParent != null) throw new IllegalStateException("The entity already has a parent");
		pEntity.mParent = this;
		mChildren.add(pEntity);
	}

	public boolean detachSelf() {
		if (mParent == null) return false;
		mParent.mChildren.remove(this);
		mParent = null;
		return true;
	}

	public int getChildCount() {
		return mChildren.size();
	}

	public IEntity getChildByIndex(int pIndex) {
		return mChildren.get(pIndex);
	}

	/** Stable: children with the same z-index keep their order. */
	public void sortChildren() {
		Collections.sort(mChildren, Z_ORDER);
	}

	public void dispose() {
		mDisposed = true;
	}

	public boolean isDisposed() {
		return mDisposed;
	}

	/** Visible and updating again, scale 1, rotation 0; children too. */
	public void reset() {
		mVisible = true;
		mIgnoreUpdate = false;
		mScaleX = 1;
		mScaleY = 1;
		mRotation = 0;
		for (Entity child : mChildren) child.reset();
	}

	// ---- coordinates (for touch hit tests)

	/** A point of the root's (scene's) frame in this entity's local frame (origin bottom-left). */
	public float[] convertSceneCoordinatesToLocalCoordinates(float pX, float pY) {
		// Each call returns a new array. The engine instead fills one shared array and returns it,
		// so the next call overwrites that result.
		float[] p = mParent == null ? new float[] { pX, pY } : mParent.convertSceneCoordinatesToLocalCoordinates(pX, pY);
		float dx = p[0] - mX, dy = p[1] - mY;
		double r = Math.toRadians(mRotation);
		float c = (float) Math.cos(r), s = (float) Math.sin(r);
		return new float[] { (dx * c - dy * s) / mScaleX + mWidth / 2, (dx * s + dy * c) / mScaleY + mHeight / 2 };
	}

	// ---- updates

	public void registerEntityModifier(IEntityModifier pEntityModifier) {
		mEntityModifiers.add(pEntityModifier);
	}

	public void clearEntityModifiers() {
		mEntityModifiers.clear();
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public boolean unregisterUpdateHandler(IUpdateHandler pUpdateHandler) {
		return mUpdateHandlers.remove(pUpdateHandler);
	}

	public void onUpdate(float pSecondsElapsed) {
		if (!mIgnoreUpdate) onManagedUpdate(pSecondsElapsed);
	}

	/** Entity modifiers (finished ones are dropped), then update handlers, then the children. */
	protected void onManagedUpdate(float pSecondsElapsed) {
		if (!mEntityModifiers.isEmpty()) {
			for (IEntityModifier modifier : new ArrayList<IEntityModifier>(mEntityModifiers)) {
				modifier.onUpdate(pSecondsElapsed, this);
				if (modifier.isFinished()) mEntityModifiers.remove(modifier);
			}
		}
		if (!mUpdateHandlers.isEmpty()) {
			for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
				handler.onUpdate(pSecondsElapsed);
			}
		}
		if (!mChildren.isEmpty()) {
			for (Entity child : new ArrayList<Entity>(mChildren)) {
				child.onUpdate(pSecondsElapsed);
			}
		}
	}
}
