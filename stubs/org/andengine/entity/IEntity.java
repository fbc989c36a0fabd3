// Stand-in for the game engine's IEntity: written from this game's calls; no drawing.
package org.andengine.entity;

public interface IEntity {
	float getX();
	float getY();
	void setX(float pX);
	void setY(float pY);
	void setScale(float pScale);
	float getRotation();
	void setRotation(float pRotation);
	void setAlpha(float pAlpha);
	boolean isVisible();
	Object getUserData();
}
