/*
 * Ground strip that a PhysicsHandler moves vertically at a speed shared by every strip, only while
 * the status is STARTED and stopped otherwise, jumping back to 1025 once it falls below -250.
 */
package com.melnelin.braveraiderrun2;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import com.melnelin.braveraiderrun2.GameManager.GameStatus;

public class GroundSprite extends Sprite {
	
	private PhysicsHandler physicsHandler;
	private static float m_nSpeed = 0.0f;
	
	public GroundSprite(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager)
	{
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		setUserData("ground");
		setZIndex(0);
		physicsHandler = new PhysicsHandler(this);
		this.registerUpdateHandler(physicsHandler);
	}
	
	// 이동 속도 설졍
	public static void setSpeed(float nSpeed)
	{
		// The speed is static, so one call sets every strip's speed; e.g. a game speed of 5 gives
		// a velocity of 160 units per second.
		m_nSpeed = 32.0f*nSpeed;
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		
		if(GameManager.m_nGameStatus == GameStatus.GAME_STARTED) {
			if( getY() < -250 ) {
				setY( 1025 );
			}
			//  -250 ~ 1025 사이에서 반복 이동
			physicsHandler.setVelocityY( m_nSpeed );
		}
		else {
			physicsHandler.setVelocityY(0);
		}
		
		super.onManagedUpdate(pSecondsElapsed);
	}

}
