/*
 * Draws and moves the player as a 60x80 container that holds a shield animation and the player
 * animation. The player switches between three lanes at x 140, 240 and 340 with a 0.1 s slide and
 * a 0.2 s tilt. When the tilt ends, any slide still running is cut and the container snaps to its
 * lane. m_nLane, an index from 0 to 2, is both the lane position index and what the spawn timer
 * reads. setAction picks the animation: a running loop, a one-shot shooting clip that falls back
 * to running, or a standby freeze.
 */
package com.melnelin.braveraiderrun2;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.RotationByModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.IModifier;

public class PlayerSprite extends Entity 
{
	public static enum PlayerAction
	{
		STANDBY,
		RUNNING,
		SHOOTING
	};

	/**
	 * Frame time in milliseconds for the running and shooting clips.
	 */
	private final long DEFAULT_ANIMATE_SPEED = 80;
	public final float[] m_nLanePos =
		{
				140.0f,240.0f,340.0f
		};

	/**
	 * Lane index 0 to 2; the constructor leaves it at 0 and reset sets it to 1.
	 */
	public int m_nLane;
	public AnimatedSprite m_Sprite;
	public AnimatedSprite m_Shield;
	public PlayerAction m_nAction;
	private float m_nDefaultX;
	private float m_nDefaultY;

	public PlayerSprite(float pX,float pY,final ITiledTextureRegion pTextureRegion,VertexBufferObjectManager pVertexBufferObjectManager) 
	{
		super(pX,pY,60,80);
		// Lower Y gives a higher z-index: for Y = 150, (800 - 150) / 10 + 100 = 165.
		this.setZIndex((int) ((800.0f - this.getY())/10) + 100);
		// The shield is attached before the player animation, so the player draws on top of it.
		this.m_Shield = new AnimatedSprite(30f,-10f,ResourceManager.getInstance().myShieldTextureRegion,pVertexBufferObjectManager);
		this.m_Shield.setVisible(false);
		this.attachChild(this.m_Shield);
		this.m_Sprite = new AnimatedSprite(28f,100f,ResourceManager.getInstance().myPlayerTextureRegion,pVertexBufferObjectManager);
		this.attachChild(this.m_Sprite);
		this.setAction(PlayerAction.STANDBY);
		this.m_nDefaultX = pX; // Save the initial spawn position
		this.m_nDefaultY = pY;
	}

	@Override
	public void reset()
	{
		super.reset();
		// Lane 1 is x 240, the middle entry of m_nLanePos.
		this.m_nLane = 1; // CENTER LANE
		m_Shield.setVisible(false);
		this.setAction(PlayerAction.STANDBY);
		this.setPosition(m_nDefaultX, m_nDefaultY);
	}

	public void moveLeft()
	{
		// The slide starts from the stored lane position, not the current X, so a swipe during a
		// slide jumps to the old lane's position first.
		float nCurrentPos = this.m_nLanePos[this.m_nLane];
		// Clamped: on lane 0 the decrement gives -1 and max returns 0, so the slide is 140 to 140
		// but the tilt still plays.
		this.m_nLane = Math.max(0,--this.m_nLane); 
		float nNewPos = this.m_nLanePos[this.m_nLane];
		this.registerEntityModifier(new MoveXModifier(0.1f,nCurrentPos,nNewPos));
		// The tilt is -10 then +10 degrees, 0.1 s each, ending back at the starting rotation; the
		// listener runs once, after both steps.
		m_Sprite.registerEntityModifier(new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener() 
		{
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier,IEntity pItem) 
			{}
			
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier,IEntity pItem) 
			{
				// When the tilt ends, modifiers are cleared on the container, not on m_Sprite; that
				// can cut short a later swipe's slide, so the container is put on its lane.
				PlayerSprite.this.clearEntityModifiers();
				PlayerSprite.this.setX(PlayerSprite.this.m_nLanePos[PlayerSprite.this.m_nLane]);
			}
		}, new RotationByModifier(0.1f,-10.0f),new RotationByModifier(0.1f,+10.0f)));
	}

	public void moveRight() 
	{
		float nCurrentPos = this.m_nLanePos[this.m_nLane];
		// Clamped at 2: on lane 2 the increment gives 3 and min returns 2, so only the tilt plays.
		this.m_nLane = Math.min(2,++this.m_nLane);
		float nNewPos = this.m_nLanePos[this.m_nLane];
		this.registerEntityModifier(new MoveXModifier(0.1f,nCurrentPos,nNewPos));
		m_Sprite.registerEntityModifier(new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener() 
		{
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier,IEntity pItem) 
			{}
			
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier,IEntity pItem) 
			{
				PlayerSprite.this.clearEntityModifiers();
				PlayerSprite.this.setX(PlayerSprite.this.m_nLanePos[PlayerSprite.this.m_nLane]);
			}
		}, new RotationByModifier(0.1f,+10.0f),new RotationByModifier(0.1f,-10.0f)));
	}

	public void setProtection(boolean bEnable)
	{
		if(bEnable)
		{
			m_Shield.setVisible(true);
			// The shield loops at 100 ms per frame while protection is on; turning it off hides it
			// and freezes the frame.
			m_Shield.animate(100);
		}
		else
		{
			m_Shield.setVisible(false);
			m_Shield.stopAnimation();
		}
	}

	public void setAction(PlayerAction nAction)
	{
		this.m_nAction = nAction;
		switch(this.m_nAction)
		{
			case RUNNING:
				// Loops frames 0 to 7 at 80 ms each, a 640 ms cycle.
				this.m_Sprite.animate(new long[]
						{
						this.DEFAULT_ANIMATE_SPEED,
						this.DEFAULT_ANIMATE_SPEED,
						this.DEFAULT_ANIMATE_SPEED,
						this.DEFAULT_ANIMATE_SPEED,
						this.DEFAULT_ANIMATE_SPEED,
						this.DEFAULT_ANIMATE_SPEED,
						this.DEFAULT_ANIMATE_SPEED,
						this.DEFAULT_ANIMATE_SPEED
						}, 0, 7, true);
				break;
			case SHOOTING:
				// Plays frames 9 then 13 once, without looping, and the listener below takes over
				// when they finish.
				this.m_Sprite.animate(new long[]
						{
						this.DEFAULT_ANIMATE_SPEED,
						this.DEFAULT_ANIMATE_SPEED			
						}, new int[]
							{
								9,13
							},false,
							new AnimatedSprite.IAnimationListener()
							{
						@Override
						public void onAnimationStarted(AnimatedSprite pAnimatedSprite,int pInitialLoopCount) {
						}
						@Override
						public void onAnimationFrameChanged(	AnimatedSprite pAnimatedSprite,int pOldFrameIndex,int pNewFrameIndex) {
						}
						@Override
						public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite,int pRemainingLoopCount,int pInitialLoopCount) {
						}
						@Override
						public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
							pAnimatedSprite.animate(new long[]
									{
									PlayerSprite.this.DEFAULT_ANIMATE_SPEED,
									PlayerSprite.this.DEFAULT_ANIMATE_SPEED,
									PlayerSprite.this.DEFAULT_ANIMATE_SPEED,
									PlayerSprite.this.DEFAULT_ANIMATE_SPEED,
									PlayerSprite.this.DEFAULT_ANIMATE_SPEED,
									PlayerSprite.this.DEFAULT_ANIMATE_SPEED,
									PlayerSprite.this.DEFAULT_ANIMATE_SPEED,
									PlayerSprite.this.DEFAULT_ANIMATE_SPEED
									}, 0, 7, true);
									// Sets the field directly, not through setAction, so the
									// running animation started above is not started a second
									// time.
									PlayerSprite.this.m_nAction = PlayerAction.RUNNING;
						}
							});
				break;
			case STANDBY:
				// Freezes on whatever frame is showing, not on a set pose.
				this.m_Sprite.stopAnimation();
				break;
				default:
					break;
		}
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) 
	{
		super.onManagedUpdate(pSecondsElapsed);
	}
}
