/*
 * Moves an animated enemy along Y with a PhysicsHandler. On each update while the game is running,
 * it checks for contact with the player, then with the target sprite, then for passing the top
 * edge. Touching the player outside shield mode ends the game. Being touched by a visible target
 * kills it, adds 128 to its Y velocity and drops a coin. Passing Y -70 returns it to the enemy
 * pool and counts down the wave balance in GameManager. setSpeed must be called to start the run
 * animation and motion, and reset re-arms the alive flag for reuse from the pool.
 */
package com.melnelin.braveraiderrun2;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class EnemySprite extends AnimatedSprite
{
    /**
     * Cleared once the target hits this enemy, so it cannot be hit again or end the game while its
     * death frames play; reset sets it back to true.
     */
    public boolean m_bAlive;
    private final long DEFAULT_ANIMATE_SPEED = 70;
    private PhysicsHandler physicsHandler;
    private float m_nSpeed = 0.0f;

    public EnemySprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager)
    {
        super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
        this.setUserData("enemy");

        this.physicsHandler = new PhysicsHandler(this);
        // Registering the handler is what makes the velocity set in setSpeed move the sprite on
        // each managed update.
        this.registerUpdateHandler(physicsHandler);
    }
    @Override
    public void reset() {
        super.reset();
        this.m_bAlive = true;
    }

    public void setSpeed(float nSpeed)
    {
        // Seven 70 ms entries cover looping frames 0 to 6, leaving frames 7 and 8 for the death
        // animation.
        this.animate(new long[] { DEFAULT_ANIMATE_SPEED, DEFAULT_ANIMATE_SPEED, DEFAULT_ANIMATE_SPEED, DEFAULT_ANIMATE_SPEED, DEFAULT_ANIMATE_SPEED,DEFAULT_ANIMATE_SPEED, DEFAULT_ANIMATE_SPEED },0,6,true);
        // Maps the given speed to a Y velocity: 4 gives 0, and -11 gives (-11 - 4) * 32 = -480.
        this.m_nSpeed = (nSpeed - 4.0f) * 32.f;
        this.physicsHandler.setVelocityY(this.m_nSpeed);
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        if (GameManager.m_nGameStatus == GameManager.GameStatus.GAME_STARTED) {
            float nPlayerLeft = SceneManager.getInstance().gameScene.m_PlayerSprite.getX() - SceneManager.getInstance().gameScene.m_PlayerSprite.getWidth() / 2;
            float nPlayerTop = SceneManager.getInstance().gameScene.m_PlayerSprite.getY() - SceneManager.getInstance().gameScene.m_PlayerSprite.getHeight() / 2;

            float nPlayerRight = SceneManager.getInstance().gameScene.m_PlayerSprite.getX() + SceneManager.getInstance().gameScene.m_PlayerSprite.getWidth() / 2;
            float nPlayerBottom = SceneManager.getInstance().gameScene.m_PlayerSprite.getY() + SceneManager.getInstance().gameScene.m_PlayerSprite.getHeight() / 2;

            // The enemy's own position point is tested against a box built from the player's
            // centre and half its size; in shield mode the overlap is ignored.
            if (this.getX() > nPlayerLeft && this.getX() < nPlayerRight && this.getY() > nPlayerTop && this.getY() < nPlayerBottom && m_bAlive && GameManager.m_nGameMode != GameManager.GameMode.SHIELD_MODE) {
                this.setIgnoreUpdate(true);
                ResourceManager.getInstance().muz_game_bg.pause();
                ResourceManager.getInstance().snd_crash.play();
                ResourceManager.getInstance().m_Engine.vibrate(300);
                GameManager.m_nGameStatus = GameManager.GameStatus.GAME_OVER;
                ResourceManager.getInstance().m_MainActivity.initEndScene();
            } else {
                float nTargetX = SceneManager.getInstance().gameScene.m_TargetSprite.getX();
                float nTargetY = SceneManager.getInstance().gameScene.m_TargetSprite.getY();

                // The hit window reaches 30 px either side of the enemy in X and from Y - 22 to Y
                // + 68, and only counts while the target is visible.
                if (nTargetX > this.getX() - 30.0f && nTargetX < this.getX() + 30.0f && nTargetY > this.getY() - 22.0f && nTargetY < this.getY() + 68.0f && SceneManager.getInstance().gameScene.m_TargetSprite.isVisible() && m_bAlive) {
                    m_bAlive = false;
                    this.animate(new long[]{140,140}, 7, 8, false);
                    m_nSpeed += 128.0f;
                    this.physicsHandler.setVelocityY(m_nSpeed);
                    GameManager.getInstance().m_nCoinType = GameManager.GameSpawn.COIN;
                    // The coin type is set before obtaining an item, the same hand-off
                    // calcDistance uses for bonus and shield items; the coin is placed 60 px from
                    // the enemy on Y.
                    GameManager.m_CoinPool.obtainPoolItem().setPosition(this.getX(),this.getY()+60);
                } else {
                    // Below the -70 line the Z index grows as Y falls, so Y 300 gives (800 - 300)
                    // / 10 + 100 = 150.
                    if (this.getY() < -70) {
                        // Read before the enemy goes back to the pool, so the check uses the state
                        // it had on screen.
                        boolean bVisible = this.isVisible();
                        GameManager.m_EnemyPool.recyclePoolItem(this);
                        // Because && short-circuits, only enemies that were visible lower the
                        // balance; reaching 0 shows the wave-complete message.
                        if (bVisible && GameManager.getInstance().CalcSpawnBalance() <= 0)
                            SceneManager.getInstance().gameScene.showWaveComplete();
                    } else
                        // use Z order for depth compare
                        this.setZIndex(((int) (800.0f - this.getY())) / 10 + 100);
                }
            }
        }
        else
            this.setIgnoreUpdate(true);
        // Still runs on the frame updates are switched off, so the physics handler and animation
        // advance one last time.
        super.onManagedUpdate(pSecondsElapsed);
    }
};
