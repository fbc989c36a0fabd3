/*
 * Checks GameManager's rules by calling its methods straight from the test instead of through
 * touches and engine time. The singleton comes from GameTestBase, so each test calls initGame
 * before it counts anything. The spawn test swaps the static m_Random for a Random with scripted
 * nextBoolean answers. The distance test launches to the menu first because dropped items are
 * found among the game scene's children, and scores are read back from the "GameManager"
 * preferences file that saveGameData writes.
 */
package com.melnelin.braveraiderrun2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melnelin.braveraiderrun2.GameManager.GameMode;
import com.melnelin.braveraiderrun2.GameManager.GameSpawn;

import java.util.Random;

import org.andengine.entity.IEntity;
import org.junit.Test;

/** The GameManager rules the run rests on: spawns, patterns, distance items, counts, score, save. */
public class GameManagerTest extends GameTestBase {
    /** Calls getSpawnItem until it yields something: "item calls lane". */
    private String spawn(int playerLane) {
        GameSpawn item;
        int calls = 0;
        // Stops at the first item that is not NONE, or after nine calls; calls includes the call
        // that succeeded, so "ENEMY 4 2" means three empty calls, then an enemy placed in lane 2.
        do {
            item = game.getSpawnItem(playerLane);
            calls++;
        } while (item == GameSpawn.NONE && calls < 9);
        return item + " " + calls + " " + game.m_nLane;
    }

    @Test
    public void spawnRunsSwitchAfterThreeAndStepToNeighbourLanes() {
        // Used up one entry per nextBoolean call, in this order; after the last entry the real
        // generator answers.
        final boolean[] picks = { true, true, true, true, false, true, false, true, false, false, false };
        GameManager.m_Random = new Random() {
            int next;

            @Override
            public boolean nextBoolean() {
                return next < picks.length ? picks[next++] : super.nextBoolean();
            }
        };
        game.initGame();
        assertEquals("ENEMY 4 2", spawn(2));
        assertFalse(game.isObstacleReady());
        assertEquals("ENEMY 4 0", spawn(2));
        assertEquals("ENEMY 4 2", spawn(2));
        // After three ENEMY items on lanes 2, 0, 2 the run switches to ENEMY1 on the same lanes,
        // and isObstacleReady reads true just once, so the second call gives false.
        assertEquals("ENEMY1 3 2", spawn(2));
        assertTrue(game.isObstacleReady());
        assertFalse(game.isObstacleReady());
        assertEquals("ENEMY1 3 0", spawn(2));
        assertEquals("ENEMY1 3 2", spawn(2));
        // With the player in lane 1, the next run starts again with ENEMY, in lane 1.
        assertEquals("ENEMY 4 1", spawn(1));
    }

    @Test
    public void patternWalksTheLanesThenGivesThree() {
        game.initGame();
        int[] lanes = { 1, 2, 0, 1 };
        for (int i = 0; i < 24; i++) {
            assertEquals(1, game.getPattern());
            // Each block of six calls shares a lane: i = 13 gives lanes[2], which is lane 0.
            assertEquals(lanes[i / 6], game.m_nLane);
        }
        for (int i = 0; i < 8; i++) assertEquals(3, game.getPattern());
        assertEquals(1, game.getPattern());
        assertEquals(1, game.m_nLane);
    }

    @Test
    public void spawnCountsAndWaves() {
        game.initGame();
        // Wave 1 allows 40 CalcSpawn calls: after 39 the game is still spawnable and the 40th ends
        // it, while wave 2 allows 60.
        for (int i = 0; i < 39; i++) game.CalcSpawn();
        assertTrue(game.isSpawnable());
        game.CalcSpawn();
        assertFalse(game.isSpawnable());
        for (int i = 0; i < 39; i++) game.CalcSpawnBalance();
        assertEquals(0, game.CalcSpawnBalance());
        assertEquals(0, game.CalcSpawnBalance());
        game.CalcWave();
        assertEquals(2, game.getWave());
        for (int i = 0; i < 59; i++) game.CalcSpawn();
        assertTrue(game.isSpawnable());
        game.CalcSpawn();
        assertFalse(game.isSpawnable());
        assertEquals(59, game.CalcSpawnBalance());
    }

    private int items(int tag) {
        int n = 0;
        for (int i = 0; i < scenes.gameScene.getChildCount(); i++) {
            IEntity e = scenes.gameScene.getChildByIndex(i);
            if (e instanceof CoinSprite && e.isVisible() && ((CoinSprite) e).getTag() == tag) n++;
        }
        return n;
    }

    private void ticks(int n) {
        for (int i = 0; i < n; i++) game.calcDistance();
    }

    @Test
    public void distanceDropsShieldEvery100AndBonusEvery250InNormalModeOnly() {
        launchToMenu();
        game.initGame();
        GameManager.m_nGameMode = GameMode.SHIELD_MODE;
        ticks(250);
        assertEquals(0, items(1) + items(2));
        GameManager.m_nGameMode = GameMode.NORMAL_MODE;
        // Ticks in shield mode don't count toward drops: the first shield comes on the 100th
        // normal tick, at distance 350, and the bonus on the 250th normal tick, while distance
        // counts all 500 ticks.
        ticks(99);
        assertEquals(0, items(2));
        ticks(1);
        assertEquals(1, items(2));
        ticks(149);
        assertEquals(2, items(2));
        assertEquals(0, items(1));
        ticks(1);
        assertEquals(1, items(1));
        assertEquals(2, items(2));
        assertEquals(500, game.getDistance());
    }

    @Test
    public void scoreAndRecordRoundTripThroughPreferences() {
        launch();
        game.initGame();
        ticks(5);
        for (int i = 0; i < 3; i++) game.calcCoin();
        // Score is distance plus two per coin: 5 + 2 × 3 = 11.
        assertEquals(11, game.getScore());
        game.updateGameData();
        game.saveGameData();
        assertEquals(11, activity.getSharedPreferences("GameManager", 0).getInt("score", 0));
        game.initGame();
        game.updateGameData();
        // After a fresh initGame, updateGameData reports a high score of 0; only loadGameData
        // brings back 5, 3 and 11 from preferences.
        assertEquals(0, game.getHighScore());
        game.loadGameData();
        assertEquals(5, game.getHighDistance());
        assertEquals(3, game.getHighCoin());
        assertEquals(11, game.getHighScore());
    }
}
