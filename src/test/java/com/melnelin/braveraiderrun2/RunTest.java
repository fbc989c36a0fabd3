/*
 * Plays runs through MainActivity with touch events on the render view and time on the main
 * Looper. It checks the start banner, lane swipes, shooting and reloading, coin pickup and
 * crashes. Seeds set on GameManager.m_Random fix which obstacles come, and find and swipe locate
 * or move sprites using scene children and camera coordinates.
 */
package com.melnelin.braveraiderrun2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Vibrator;
import android.view.MotionEvent;

import com.melnelin.braveraiderrun2.GameManager.GameStatus;

import java.util.Random;

import org.andengine.entity.IEntity;
import org.junit.Test;

/** Jobs 5 to 9: a run played from MainActivity with real touches and engine time. */
public class RunTest extends GameTestBase {
    /**
     * Returns the first visible child of the given type in child order, or null when none is
     * visible.
     */
    private <T> T find(Class<T> type) {
        for (int i = 0; i < scenes.gameScene.getChildCount(); i++) {
            IEntity e = scenes.gameScene.getChildByIndex(i);
            if (type.isInstance(e) && e.isVisible()) return type.cast(e);
        }
        return null;
    }

    /**
     * The touch goes down at x 240 and comes up at the last x; the 0.25 s wait outlasts the 0.2 s
     * lane tilt, so the next swipe starts from a settled lane.
     */
    private void swipe(float... xs) {
        touch(MotionEvent.ACTION_DOWN, 240, 200);
        for (float x : xs) touch(MotionEvent.ACTION_MOVE, x, 200);
        touch(MotionEvent.ACTION_UP, xs[xs.length - 1], 200);
        advance(0.25);
    }

    /**
     * Gives up after 60 steps of 0.05 s, which is 3 s, if the run is still going.
     */
    private void playUntilOver() {
        for (int i = 0; i < 60 && GameManager.m_nGameStatus == GameStatus.GAME_STARTED; i++) advance(0.05);
    }

    @Test
    public void tapShowsWaveOneThenTheRunStarts() {
        GameManager.m_Random = new Random(7);
        launchToMenu();
        tap(340, 160);
        GameScene g = scenes.gameScene;
        tap(240, 500);
        advance(0.05);
        assertTrue(g.m_WaveBeginText.isVisible());
        assertEquals("Wave 1", g.m_WaveBeginText.getText().toString());
        TreeSprite tree = find(TreeSprite.class);
        float groundY = g.m_GroundSprite[0].getY(), treeY = tree.getY();
        // For the 2.15 s of the wave banner the run stays paused and the ground does not scroll;
        // the run has started by 2.25 s.
        advance(2.1);
        assertEquals(GameStatus.GAME_PAUSED, GameManager.m_nGameStatus);
        assertEquals(groundY, g.m_GroundSprite[0].getY(), 0);
        advance(0.1);
        assertEquals(GameStatus.GAME_STARTED, GameManager.m_nGameStatus);
        assertFalse(g.m_WaveBeginText.isVisible());
        assertEquals("000000", g.m_DistText.getText().toString());
        int tile = g.m_PlayerSprite.m_Sprite.getCurrentTileIndex();
        advance(0.1);
        // Distance shows as six zero-padded digits and rises by one every 0.1 s.
        assertEquals("000001", g.m_DistText.getText().toString());
        advance(0.1);
        assertEquals("000002", g.m_DistText.getText().toString());
        // Camera y points up, so a lower y means the ground and trees are scrolling down the
        // screen.
        assertTrue(g.m_GroundSprite[0].getY() < groundY);
        assertTrue(tree.getY() < treeY);
        assertTrue(tile != g.m_PlayerSprite.m_Sprite.getCurrentTileIndex());
    }

    @Test
    public void swipeMovesOneLanePerTouch() {
        GameManager.m_Random = new Random(7);
        startRun();
        PlayerSprite player = scenes.gameScene.m_PlayerSprite;
        // 29 px does nothing; 30 px right, then back left in the same touch, moves once.
        swipe(269);
        assertEquals(240, player.getX(), 0);
        swipe(270, 200);
        assertEquals(2, player.m_nLane);
        assertEquals(340, player.getX(), 0);
        // Already in the right-hand lane, a right swipe leaves x at 340.
        swipe(280);
        assertEquals(340, player.getX(), 0);
        swipe(210);
        assertEquals(240, player.getX(), 0);
        // The first left swipe reaches lane 0; the second finds no lane further left.
        swipe(210);
        swipe(210);
        assertEquals(0, player.m_nLane);
        assertEquals(140, player.getX(), 0);
        // A second swipe before the first tilt ends still slides all the way to its lane.
        touch(MotionEvent.ACTION_DOWN, 240, 200);
        touch(MotionEvent.ACTION_MOVE, 270, 200);
        touch(MotionEvent.ACTION_UP, 270, 200);
        // 0.15 s falls inside the 0.2 s tilt of the first swipe, so the second swipe starts before
        // the first one ends.
        advance(0.15);
        swipe(270);
        assertEquals(2, player.m_nLane);
        assertEquals(340, player.getX(), 0);
    }

    @Test
    public void tapsAboveTheLineShootUntilEmptyAndReloadRefills() {
        GameManager.m_Random = new Random(7);
        startRun();
        GameScene g = scenes.gameScene;
        BulletBoxSprite box = g.m_BulletBoxSprite;
        // A tap at y 301, above the line, fires and leaves 5 of the 6 bullets; a tap at y 300
        // fires nothing.
        tap(200, 301);
        assertEquals(5, box.m_nBulletAvailable);
        advance(0.05);
        assertTrue(g.m_TargetSprite.isVisible());
        assertEquals(200, g.m_TargetSprite.getX(), 0.01);
        assertEquals(301, g.m_TargetSprite.getY(), 0.01);
        advance(0.1);
        assertFalse(g.m_TargetSprite.isVisible());
        tap(200, 300);
        assertEquals(5, box.m_nBulletAvailable);
        // Six shots 0.12 s apart empty the box.
        for (int i = 0; i < 6; i++) {
            tap(240, 600);
            advance(0.12);
        }
        assertEquals(0, box.m_nBulletAvailable);
        assertFalse(g.m_TargetSprite.isVisible());
        // A tap at (430, 279), below the line, refills the box to 6 without stopping the run.
        tap(430, 279);
        assertEquals(6, box.m_nBulletAvailable);
        assertEquals(GameStatus.GAME_STARTED, GameManager.m_nGameStatus);
    }

    @Test
    public void shotEnemyDropsACoinThePlayerPicksUp() {
        // Seed 13: an enemy, then a rock, each first of its run, so in the player's lane.
        GameManager.m_Random = new Random(13);
        startRun();
        advance(0.25);
        EnemySprite enemy = find(EnemySprite.class);
        assertEquals(240, enemy.getX(), 0);
        assertNull(find(RockSprite.class));
        float enemyY = enemy.getY();
        advance(0.8);
        assertTrue(enemy.getY() < enemyY);
        RockSprite rock = find(RockSprite.class);
        assertEquals(240, rock.getX(), 0);
        float rockY = rock.getY();
        // A tap 20 above the enemy's y kills it, while the rock behind it keeps falling.
        tap(240, enemy.getY() + 20);
        advance(0.05);
        assertFalse(enemy.m_bAlive);
        assertTrue(rock.getY() < rockY);
        CoinSprite coin = find(CoinSprite.class);
        assertEquals(240, coin.getX(), 0);
        // The dead enemy passes the player; the coin is taken, then a swipe dodges the rock.
        advance(0.75);
        assertFalse(coin.isVisible());
        swipe(210);
        assertEquals(GameStatus.GAME_STARTED, GameManager.m_nGameStatus);
        assertEquals("000001", scenes.gameScene.m_CoinText.getText().toString());
    }

    @Test
    public void rockOrLiveEnemyEndsTheRun() {
        // Seed 13 sends a live enemy into the player first; seed 7, for the second run, a rock.
        GameManager.m_Random = new Random(13);
        startRun();
        Vibrator vibrator = activity.getSystemService(Vibrator.class);
        advance(0.25);
        EnemySprite enemy = find(EnemySprite.class);
        playUntilOver();
        assertEquals(GameStatus.GAME_OVER, GameManager.m_nGameStatus);
        // When the run ends the enemy has come below y 190, down to the player.
        assertTrue(enemy.getY() < 190);
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(SceneManager.SceneType.SCENE_END, scenes.getCurrentSceneType());

        // The seed is swapped before the replay, so the second run's spawns follow seed 7.
        GameManager.m_Random = new Random(7);
        advance(0.5);
        assertFalse(shadowOf(vibrator).isVibrating());
        // On the end scene, (340, 160) plays again and the next tap starts the run.
        tap(340, 160);
        tap(240, 500);
        advance(2.7);
        RockSprite rock = find(RockSprite.class);
        assertNull(find(EnemySprite.class));
        playUntilOver();
        assertEquals(GameStatus.GAME_OVER, GameManager.m_nGameStatus);
        assertTrue(rock.getY() < 190);
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(SceneManager.SceneType.SCENE_END, scenes.getCurrentSceneType());
    }
}
