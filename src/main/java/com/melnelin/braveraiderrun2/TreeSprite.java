/*
 * Moves one tree vertically at a speed that all trees share, and only while the game is running.
 * Once a tree passes below -234 it jumps back to 1034 with a random tile, so the same sprites
 * repeat as endless scenery. Its draw order follows its height, so lower trees are drawn over
 * higher ones.
 */
package com.melnelin.braveraiderrun2;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class TreeSprite extends TiledSprite {
    private PhysicsHandler  physicsHandler;
    /**
     * Static, so a single setSpeed call changes every tree at once.
     */
    private static float    m_nSpeed = 0;

    public TreeSprite(float pX, float pY, ITiledTextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);

        this.setUserData("tree");
        physicsHandler = new PhysicsHandler(this);
        registerUpdateHandler(physicsHandler);
    }

    public static void setSpeed(float nSpeed) {
        // Scales the game speed by 32, so a speed of 5 moves trees 160 units per second.
        m_nSpeed = nSpeed * 32;
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        if(GameManager.m_nGameStatus==GameManager.GameStatus.GAME_STARTED) {

            if(this.getY()<-234){
                // The tag holds the base tile index, and the random offset of 0 to 3 picks one of
                // four tile variants starting there.
                this.setCurrentTileIndex(this.getTag() + GameManager.m_Random.nextInt(4));
                this.setY(1034);
            }
            // At y = 800 this gives 500, and at y = 0 it gives 580, so trees lower on screen get
            // higher z-indices.
            this.setZIndex((int)((800-this.getY())/10)+500);
            this.physicsHandler.setVelocityY(m_nSpeed);
        }else{
            // Zeroing the velocity freezes the trees while the game is not started, for example
            // when paused or over.
            this.physicsHandler.setVelocityY(0);
        }
        super.onManagedUpdate(pSecondsElapsed);
    }
}
