/*
 * A rock obstacle that animates, moves vertically at a speed derived from the game speed, and
 * checks each frame whether it hits the player. While the game runs, a hit outside shield mode
 * ends the game, a rock below y = -50 returns to GameManager's pool, and any other rock updates
 * its draw order from its height. Once the game is no longer running, each rock stops updating on
 * its next frame.
 */
package com.melnelin.braveraiderrun2;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class RockSprite extends AnimatedSprite {

    /**
     * Milliseconds per animation frame, passed to animate.
     */
    private final long DEFAULT_ANIMATE_SPEED = 70;

    private PhysicsHandler physicsHandler;
    private float m_nSpeed = 0;

    public RockSprite(final float pX, final float pY, final ITiledTextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        // RockPool.onHandleRecycleAll looks for this "rock" tag.
        setUserData("rock");
        physicsHandler = new PhysicsHandler(this);
        // The physics handler moves the sprite by its velocity on each update, so setSpeed only
        // has to set the velocity.
        registerUpdateHandler(physicsHandler);
    }

    /**
     * Restarts the frame animation and turns game speed into velocity as (speed - 4) * 32: speed 6
     * gives 64, speed 4 gives 0, and anything below 4 gives a negative velocity.
     */
    public void setSpeed(float nSpeed) {
        animate(DEFAULT_ANIMATE_SPEED);
        m_nSpeed = (nSpeed - 4) * 32;
        physicsHandler.setVelocityY(m_nSpeed);
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {

        if(GameManager.m_nGameStatus==GameManager.GameStatus.GAME_STARTED) {
            // The player's bounding box extends half the player's width and height on each side of
            // its position.
            float nPlayerLeft = SceneManager.getInstance().gameScene.m_PlayerSprite.getX() - SceneManager.getInstance().gameScene.m_PlayerSprite.getWidth()/2;
            float nPlayerTop = SceneManager.getInstance().gameScene.m_PlayerSprite.getY() - SceneManager.getInstance().gameScene.m_PlayerSprite.getHeight()/2;
            float nPlayerRight = SceneManager.getInstance().gameScene.m_PlayerSprite.getX() + SceneManager.getInstance().gameScene.m_PlayerSprite.getWidth()/2;
            float nPlayerBottom = SceneManager.getInstance().gameScene.m_PlayerSprite.getY() + SceneManager.getInstance().gameScene.m_PlayerSprite.getHeight()/2;

            // Only the rock's position point is tested, with strict bounds, so a point exactly on
            // an edge is not a hit.
            if(getX() > nPlayerLeft && getX() < nPlayerRight && getY() > nPlayerTop && getY() < nPlayerBottom && GameManager.m_nGameMode != GameManager.GameMode.SHIELD_MODE) {
                setIgnoreUpdate(true);
                ResourceManager.getInstance().muz_game_bg.pause();
                ResourceManager.getInstance().snd_crash.play();
                ResourceManager.getInstance().m_Engine.vibrate(300);
                GameManager.m_nGameStatus = GameManager.GameStatus.GAME_OVER;
                ResourceManager.getInstance().m_MainActivity.initEndScene();
            } else if (getY() < -50) {
                // Recycling hides the rock and turns off its updates, but the super call below
                // still runs for this frame.
                GameManager.m_RockPool.recyclePoolItem(this);
            } else {
                // Lower rocks get a larger z-index: y = 400 gives (800 - 400) / 10 + 100 = 140,
                // and y = 700 gives 110.
                setZIndex((int)(800-getY())/10 + 100);
            }
        } else {
            // Any status other than GAME_STARTED freezes the rock, so after a crash the remaining
            // rocks stop where they are.
            setIgnoreUpdate(true);
        }
        super.onManagedUpdate(pSecondsElapsed);
    }
}
