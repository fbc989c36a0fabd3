/*
 * Pool of pickup sprites for the game scene. New sprites are created hidden and attached to the
 * game scene once; obtaining one places it at the top of its lane, sets its speed from GameManager
 * and, based on the pending spawn type, tags and animates it as a coin, bonus or shield. Recycling
 * only hides and freezes a sprite, leaving it attached for reuse.
 */
package com.melnelin.braveraiderrun2;

import org.andengine.entity.IEntity;
import org.andengine.util.adt.pool.GenericPool;

public class CoinPool extends GenericPool<CoinSprite> {
    protected ResourceManager m_ResourceManager = ResourceManager.getInstance();

    private static final long COIN_ANIMATE_SPEED =  60;
    private static final long SHIELD_ANIMATE_SPEED = 100;
    private static final long BONUS_ANIMATE_SPEED = 100;

    @Override
    protected CoinSprite onAllocatePoolItem() {
        // Each sprite gets its own copy of the tiled region, since the current animation frame is
        // stored on the region.
        final CoinSprite coinSprite = new CoinSprite(0, 0, m_ResourceManager.myCoinTextureRegion.deepCopy(), m_ResourceManager.m_VBOM);
        coinSprite.setVisible(false);
        coinSprite.setIgnoreUpdate(true);
        SceneManager.getInstance().gameScene.attachChild(coinSprite);
        return coinSprite;
    }

    @Override
    protected void onHandleObtainItem(CoinSprite pItem) {
        pItem.reset();
        pItem.setVisible(true);
        pItem.setIgnoreUpdate(false);
        // x = lane*100 + 140, so lane 2 gives 340; y 840 is the spawn row.
        pItem.setPosition(GameManager.getInstance().m_nLane*100+140, 840);
        pItem.setSpeed(GameManager.getInstance().m_nGameSpeed);

        // Tags 0, 1 and 2 are what CoinSprite switches on when collected; any type other than
        // BONUS or SHIELD becomes a plain coin on frames 0 to 7.
        switch (GameManager.getInstance().m_nCoinType) {
            default:
                pItem.setScale(0.5f);
                pItem.setTag(0);
                pItem.setScale(1.0f);
                pItem.animate(new long[]{COIN_ANIMATE_SPEED,COIN_ANIMATE_SPEED,COIN_ANIMATE_SPEED,COIN_ANIMATE_SPEED,COIN_ANIMATE_SPEED,COIN_ANIMATE_SPEED,COIN_ANIMATE_SPEED,COIN_ANIMATE_SPEED}, 0, 7, true);
                break;
            case BONUS:
                pItem.setTag(1);
                // Resets the spawn type so only this one item becomes a bonus; later obtains
                // default to coins.
                GameManager.getInstance().m_nCoinType = GameManager.GameSpawn.COIN;
                pItem.animate(new long[]{BONUS_ANIMATE_SPEED,BONUS_ANIMATE_SPEED,BONUS_ANIMATE_SPEED,BONUS_ANIMATE_SPEED}, 8, 11, true);
                break;
            case SHIELD:
                pItem.setTag(2);
                GameManager.getInstance().m_nCoinType = GameManager.GameSpawn.COIN;
                pItem.animate(new long[]{SHIELD_ANIMATE_SPEED,SHIELD_ANIMATE_SPEED,SHIELD_ANIMATE_SPEED,SHIELD_ANIMATE_SPEED,SHIELD_ANIMATE_SPEED,SHIELD_ANIMATE_SPEED,SHIELD_ANIMATE_SPEED,SHIELD_ANIMATE_SPEED}, 12, 19, true);
                break;
        }
    }

    @Override
    protected void onHandleRecycleItem(CoinSprite pItem) {
        pItem.setIgnoreUpdate(true);
        pItem.setVisible(false);
    }

    protected synchronized void onHandleRecycleAll() {
        int nChildCount = SceneManager.getInstance().gameScene.getChildCount();

        while (--nChildCount >= 0)
        {
            IEntity child = SceneManager.getInstance().gameScene.getChildByIndex(nChildCount);
            // Matches visible children whose user data is the coin string set in CoinSprite,
            // walking indices from the last child down.
            if (child != null && child.isVisible() && child.getUserData() == "coin") {
                this.recyclePoolItem((CoinSprite) child);
            }
        }

    }
}
