/*
 * Pool of enemy sprites for the game scene, managed like the coin pool: new sprites are created
 * hidden and attached to the game scene, obtaining one resets it, shows it and spawns it at the
 * top of the current lane at the game speed, and recycling hides and freezes it.
 */
package com.melnelin.braveraiderrun2;

import org.andengine.entity.IEntity;
import org.andengine.util.adt.pool.GenericPool;

public class EnemyPool extends GenericPool<EnemySprite> {
    protected ResourceManager m_ResourceManager = ResourceManager.getInstance();

    @Override
    protected EnemySprite onAllocatePoolItem() {
        final EnemySprite enemySprite = new EnemySprite(0, 0, m_ResourceManager.myEnemyTextureRegion, m_ResourceManager.m_VBOM);
        enemySprite.setVisible(false);
        enemySprite.setIgnoreUpdate(true);
        SceneManager.getInstance().gameScene.attachChild(enemySprite);
        return enemySprite;
    }

    @Override
    protected void onHandleObtainItem(EnemySprite pItem) {
        pItem.reset();
        pItem.setVisible(true);
        pItem.setIgnoreUpdate(false);
        // Same lane formula as coins, x = lane*100 + 140, but spawned at y 870.
        pItem.setPosition(GameManager.getInstance().m_nLane*100+140, 870);
        pItem.setSpeed(GameManager.getInstance().m_nGameSpeed);
    }

    @Override
    protected void onHandleRecycleItem(EnemySprite pItem) {
        pItem.setIgnoreUpdate(true);
        pItem.setVisible(false);
    }

    protected void onHandleRecycleAll() {
        int nChildCount = SceneManager.getInstance().gameScene.getChildCount();

        while (--nChildCount >= 0)
        {
            IEntity child = SceneManager.getInstance().gameScene.getChildByIndex(nChildCount);
            // Matches visible children by the enemy user data string, walking from the last child
            // down.
            if (child != null && child.isVisible() && child.getUserData() == "enemy") {
                this.recyclePoolItem((EnemySprite) child);
            }
        }
    }
}
