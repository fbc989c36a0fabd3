/*
 * A Sprite built from a tiled texture region. It declares public fields for a colour fill, a clip
 * entity and a clock animation; the constructor creates none of them, so all three are null after
 * construction.
 */
package com.melnelin.braveraiderrun2;

import org.andengine.entity.clip.ClipEntity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ProgressBarSprite extends Sprite 
{
	public TiledSprite m_ProgressbarColorSprite;
	public ClipEntity m_ClipEntity;
	public AnimatedSprite m_ProgressbarClockSprite;

	public ProgressBarSprite(float pX,float pY,final ITiledTextureRegion pTextureRegion,VertexBufferObjectManager pVertexBufferObjectManager) 
	{
		super(pX,pY,pTextureRegion,pVertexBufferObjectManager);
	}
}
