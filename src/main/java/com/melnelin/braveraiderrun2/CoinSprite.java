/*
 * Falling pickup that moves with a physics handler, checks each frame whether it overlaps the
 * player sprite in the game scene and, on contact, hides itself and applies its effect by tag:
 * coin count, bonus mode or shield mode. Sprites that pass below the screen are returned to the
 * shared coin pool; while the game is not running a sprite stops updating.
 */
package com.melnelin.braveraiderrun2;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class CoinSprite extends AnimatedSprite {
    // ===========================================================
    // Fields
    // ===========================================================
    private PhysicsHandler   physicsHandler;
    private float            m_nSpeed;

    // ===========================================================
    // Constructors
    // ===========================================================
    public CoinSprite(float pX, float pY,  ITiledTextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);

        m_nSpeed = 0.0f;

        setUserData("coin");
        physicsHandler = new PhysicsHandler(this);
        registerUpdateHandler(physicsHandler);
    }

    // ===========================================================
    // Getter & Setter
    // ===========================================================
    public void setSpeed(float nSpeed) {
        // Game speed is scaled by 32 into a y velocity: a speed of 5 gives 160 units per second.
        m_nSpeed = nSpeed * 32.0f;
        physicsHandler.setVelocityY(m_nSpeed);
    }

    // ===========================================================
    // Methods for/from SuperClass/Interfaces
    // ===========================================================
    @Override
    protected void onManagedUpdate(final float pSecondsElapsed) {
        if (GameManager.m_nGameStatus == GameManager.GameStatus.GAME_STARTED) {
            // Hit box spans the player's width and from half its height below centre to 60 above
            // its top edge; a player at (340, 200) sized 80 by 120 catches coins with x in
            // 300..380 and y in 140..320.
            final float nPlayerLeft   = SceneManager.getInstance().gameScene.m_PlayerSprite.getX() - SceneManager.getInstance().gameScene.m_PlayerSprite.getWidth()/2;
            final float nFoot  = SceneManager.getInstance().gameScene.m_PlayerSprite.getY() - SceneManager.getInstance().gameScene.m_PlayerSprite.getHeight()/2;
            final float nPlayerRight  = SceneManager.getInstance().gameScene.m_PlayerSprite.getX() + SceneManager.getInstance().gameScene.m_PlayerSprite.getWidth()/2;
            final float nHead  = SceneManager.getInstance().gameScene.m_PlayerSprite.getY() + SceneManager.getInstance().gameScene.m_PlayerSprite.getHeight()/2 +60;

            // The isVisible test keeps a collected coin from counting again; on later frames it
            // takes the else branch and keeps moving until recycled.
            if (getX() > nPlayerLeft && getX() < nPlayerRight && getY() > nFoot && getY() < nHead && isVisible()) {
                setVisible(false);
                switch (getTag()) {
                    case 0: // COIN
                        ResourceManager.getInstance().snd_coin.play();
                        GameManager.getInstance().calcCoin();
                        break;
                    case 1: // BONUS
                        SceneManager.getInstance().gameScene.showGameMode(GameManager.GameMode.BONUS_MODE);
                        break;
                    case 2: // SHIELD
                        SceneManager.getInstance().gameScene.showGameMode(GameManager.GameMode.SHIELD_MODE);
                        break;
                }
            } else {
                // Below y -36 the sprite goes back to the pool, which hides it and stops its
                // updates.
                if (getY() < -36) {
                    GameManager.m_CoinPool.recyclePoolItem(this);
                } else {
                    // Lower on screen gives a higher z index: y 400 gives (800-400)/10+100 = 140,
                    // y 800 gives 100.
                    setZIndex((int)(800 - getY())/10 + 100);
                }
            }
        } else {
            // Freezes the sprite; it resumes only when the pool obtains it again and clears this
            // flag.
            setIgnoreUpdate(true);
        }

        super.onManagedUpdate(pSecondsElapsed);
    }
}
