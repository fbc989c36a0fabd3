/*
 * Reuses rock sprites instead of creating one per spawn. A new rock is made invisible, frozen and
 * attached to the game scene once; after that, obtain and recycle only toggle its visibility and
 * updates and reset its position and speed. Lane and speed are read from GameManager each time a
 * rock is obtained.
 */
package com.melnelin.braveraiderrun2;

import org.andengine.entity.IEntity;
import org.andengine.util.adt.pool.GenericPool;

public class RockPool extends GenericPool<RockSprite> {

    protected ResourceManager m_ResourceManager = ResourceManager.getInstance();

    @Override
    protected RockSprite onAllocatePoolItem() {
        RockSprite rockSprite = new RockSprite(0, 0, m_ResourceManager.myRockTextureRegion, m_ResourceManager.m_VBOM);
        rockSprite.setVisible(false);
        rockSprite.setIgnoreUpdate(true);
        SceneManager.getInstance().gameScene.attachChild(rockSprite);
        return rockSprite;
    }

    @Override
    protected void onHandleObtainItem(RockSprite pItem) {
        pItem.reset();
        pItem.setVisible(true);
        pItem.setIgnoreUpdate(false);
        // Lane maps to x as lane * 100 + 140, so lane 2 gives x = 340; every rock starts at y =
        // 850.
        pItem.setPosition(GameManager.getInstance().m_nLane * 100 + 140, 850);
        pItem.setSpeed(GameManager.getInstance().m_nGameSpeed);
    }

    @Override
    protected void onHandleRecycleItem(RockSprite pItem) {
        pItem.setIgnoreUpdate(true);
        pItem.setVisible(false);
    }

    /**
     * Walks the game scene's children from last to first and recycles each visible one tagged
     * "rock". Rocks already in the pool are hidden, so the visibility check skips them.
     */
    protected void onHandleRecycleAll() {

        int nChildCount = SceneManager.getInstance().gameScene.getChildCount();

        while (--nChildCount >= 0) {
            IEntity child = SceneManager.getInstance().gameScene.getChildByIndex(nChildCount);
            if (child != null && child.isVisible() && child.getUserData() == "rock") {
                recyclePoolItem((RockSprite) child);
            }
        }
    }
}
