package com.melnelin.braveraiderrun2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import java.util.Random;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.andengine.entity.Entity;
import org.junit.Test;

import com.melnelin.braveraiderrun2.GameManager.GameMode;
import com.melnelin.braveraiderrun2.GameManager.GameStatus;

/** Jobs 11-13: bonus and shield items and the end of a wave, in a run played by swipes. */
public class ModesTest extends GameTestBase {
    private static final Predicate<Entity> OBSTACLE = e -> e instanceof RockSprite || e instanceof EnemySprite;
    private int swipeWait;

    private int count(Predicate<Entity> p) {
        int n = 0;
        for (int i = 0; i < scenes.gameScene.getChildCount(); i++) {
            Entity e = (Entity) scenes.gameScene.getChildByIndex(i);
            if (e.isVisible() && p.test(e)) n++;
        }
        return n;
    }

    /**
     * One engine step as a player plays: swipes out of the lane of a rock or live enemy close
     * ahead, else towards a falling item with the tag, never into a lane with one close ahead.
     */
    private void step(int tag) {
        boolean[] busy = new boolean[3];
        int lane = scenes.gameScene.m_PlayerSprite.m_nLane, want = lane;
        for (int i = 0; i < scenes.gameScene.getChildCount(); i++) {
            Entity e = (Entity) scenes.gameScene.getChildByIndex(i);
            int l = Math.round((e.getX() - 140) / 100);
            if (!e.isVisible() || l < 0 || l > 2) continue;
            if ((e instanceof RockSprite || e instanceof EnemySprite && ((EnemySprite) e).m_bAlive)
                    && e.getY() > 100 && e.getY() < 330) busy[l] = true;
            if (e instanceof CoinSprite && e.getTag() == tag && e.getY() > 150) want = l;
        }
        int to = busy[lane] ? (lane != 1 ? 1 : busy[0] ? 2 : 0) : lane + Integer.compare(want, lane);
        // A swipe before the last one's 0.2 s tilt ends would leave the player between lanes.
        if (--swipeWait < 0 && to != lane && !busy[to]) {
            swipeWait = 13;
            touch(MotionEvent.ACTION_DOWN, 240, 200);
            touch(MotionEvent.ACTION_MOVE, 240 + 40 * (to - lane), 200);
            touch(MotionEvent.ACTION_UP, 240, 200);
        }
        advance(1 / 60.0);
    }

    private void playUntil(int tag, BooleanSupplier done) {
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue(i < 60 * 60);
            assertNotEquals(GameStatus.GAME_OVER, GameManager.m_nGameStatus);
            step(tag);
        }
    }

    @Test
    public void bonusItemGivesCoinPatternsWithoutObstaclesThenNormalMode() {
        GameManager.m_Random = new Random(19);
        startRun();
        GameScene g = scenes.gameScene;
        playUntil(1, () -> count(e -> e instanceof CoinSprite && e.getTag() == 1) > 0);
        assertEquals(250, game.getDistance());
        playUntil(1, () -> GameManager.m_nGameMode == GameMode.BONUS_MODE);
        assertTrue(g.m_FlareSprite.isVisible());
        advance(0.5);
        assertFalse(g.m_FlareSprite.isVisible());
        assertTrue(g.m_ProgressbarSprite.isVisible());
        assertEquals(0, count(OBSTACLE));
        advance(1.3); // patterns 1-6: one coin in the middle lane each 0.25 s
        assertTrue(count(e -> e instanceof CoinSprite) >= 5);
        assertEquals(count(e -> e instanceof CoinSprite), count(e -> e instanceof CoinSprite && e.getX() == 240));
        advance(6.1); // patterns 25 on: a coin in every lane; the single ones on the sides are gone
        int left = count(e -> e instanceof CoinSprite && e.getX() == 140);
        assertTrue(left >= 5);
        assertEquals(left, count(e -> e instanceof CoinSprite && e.getX() == 340));
        assertEquals(0, count(OBSTACLE));
        advance(0.7);
        assertFalse(g.m_ProgressbarSprite.isVisible());
        assertEquals(GameMode.BONUS_MODE, GameManager.m_nGameMode);
        advance(1.9);
        assertEquals(GameMode.NORMAL_MODE, GameManager.m_nGameMode);
        advance(1);
        assertTrue(count(OBSTACLE) > 0);
    }

    @Test
    public void shieldItemIgnoresCrashesForEightSeconds() {
        GameManager.m_Random = new Random(5);
        startRun();
        PlayerSprite p = scenes.gameScene.m_PlayerSprite;
        playUntil(2, () -> count(e -> e instanceof CoinSprite && e.getTag() == 2) > 0);
        assertEquals(100, game.getDistance());
        playUntil(2, () -> GameManager.m_nGameMode == GameMode.SHIELD_MODE);
        advance(0.5);
        assertTrue(p.m_Shield.isVisible());
        assertTrue(scenes.gameScene.m_ProgressbarSprite.isVisible());
        int hits = 0; // steps with a rock or enemy in the player's box, the player standing still
        for (int i = 0; i < 350; i++) {
            advance(0.02);
            hits += count(OBSTACLE.and(e -> Math.abs(e.getX() - p.getX()) < 30 && Math.abs(e.getY() - 150) < 40));
        }
        assertTrue(hits > 0);
        assertEquals(GameStatus.GAME_STARTED, GameManager.m_nGameStatus);
        advance(1);
        assertFalse(p.m_Shield.isVisible());
        assertFalse(scenes.gameScene.m_ProgressbarSprite.isVisible());
        assertEquals(GameMode.NORMAL_MODE, GameManager.m_nGameMode);
        advance(5);
        assertEquals(SceneManager.SceneType.SCENE_END, scenes.getCurrentSceneType());
    }

    @Test
    public void waveCompletesAfterABonusAndTheNextWaveBegins() {
        GameManager.m_Random = new Random(14);
        startRun();
        GameScene g = scenes.gameScene;
        // The bonus clears the enemies on the screen; the wave must still run out.
        playUntil(1, () -> GameManager.m_nGameMode == GameMode.BONUS_MODE);
        playUntil(1, () -> g.m_WaveCompleteText.isVisible());
        assertEquals(GameStatus.GAME_PAUSED, GameManager.m_nGameStatus);
        assertEquals(0, count(OBSTACLE));
        int distance = game.getDistance();
        advance(3);
        assertEquals(distance, game.getDistance());
        assertFalse(g.m_WaveCompleteText.isVisible());
        assertEquals(2, game.getWave());
        assertTrue(g.m_WaveBeginText.isVisible());
        assertEquals("Wave 2", g.m_WaveBeginText.getText());
        advance(2.3);
        assertEquals(GameStatus.GAME_STARTED, GameManager.m_nGameStatus);
        assertTrue(game.getDistance() > distance);
    }
}
