/*
 * Walks through the menu, stats and end scenes, the Back key, activity pause and resume, and the
 * ad requests, all via MainActivity. Scene text is read by child index, so text() and the
 * getChildByIndex calls depend on the order in which each scene adds its children. Stored records
 * go to and come from the "GameManager" preferences file. assertMenu checks that the menu scene is
 * both current and on the engine, with menu music playing and game music stopped.
 */
package com.melnelin.braveraiderrun2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.melnelin.braveraiderrun2.AdMob.AdRequestStatus;
import com.melnelin.braveraiderrun2.GameManager.GameStatus;
import com.melnelin.braveraiderrun2.SceneManager.SceneType;

import java.util.Random;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.junit.Test;

/** Jobs 2, 3, 4, 10, 14, 15, 17: menu buttons, stats and end scenes, Back, pause and resume, ads. */
public class ScreensTest extends GameTestBase {
    private static String text(Scene scene, int child) {
        return ((Text) scene.getChildByIndex(child)).getText().toString();
    }

    private SharedPreferences prefs() {
        return activity.getSharedPreferences("GameManager", 0);
    }

    /**
     * Calls onKeyDown directly with a Back key-down, instead of dispatching the event through a
     * view.
     */
    private void back() {
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /** Shoots the first enemy coming down the player's (middle) lane: its coin falls onto the player. */
    private void shootEnemyInLane() {
        // Polls for up to 5 s in 0.1 s steps and shoots only a visible enemy in the middle lane
        // below y 450. The tap lands 20 below the enemy, and fail ends the test if no such enemy
        // comes.
        for (int i = 0; i < 50; i++) {
            advance(0.1);
            for (int c = 0; c < scenes.gameScene.getChildCount(); c++) {
                IEntity e = scenes.gameScene.getChildByIndex(c);
                if (e instanceof EnemySprite && e.isVisible() && e.getX() == 240 && e.getY() < 450) {
                    tap(240, e.getY() - 20);
                    return;
                }
            }
        }
        fail("no enemy in the player's lane");
    }

    private void assertMenu() {
        assertEquals(SceneType.SCENE_MENU, scenes.getCurrentSceneType());
        assertSame(scenes.menuScene, activity.getEngine().getScene());
        assertTrue(res.muz_menu_bg.isPlaying());
        assertFalse(res.muz_game_bg.isPlaying());
    }

    /** Job 2. */
    @Test
    public void menuPlayShowsTheReadyGame() {
        launchToMenu();
        // On the menu, (340, 160) is Play: the game waits in GET READY with the guide shown and
        // both counters at zero.
        tap(340, 160);
        GameScene gameScene = scenes.gameScene;
        assertEquals(SceneType.SCENE_GAME, scenes.getCurrentSceneType());
        assertSame(gameScene, activity.getEngine().getScene());
        assertEquals(GameStatus.GAME_GETREADY, GameManager.m_nGameStatus);
        assertTrue(gameScene.m_GuideSprite.isVisible());
        assertEquals("000000", gameScene.m_DistText.getText().toString());
        assertEquals("000000", gameScene.m_CoinText.getText().toString());
        assertTrue(res.muz_game_bg.isPlaying());
        assertFalse(res.muz_menu_bg.isPlaying());
        advance(0.5);
        // Half a second in, the start button has scaled to 1.1 while distance stays 0, since
        // nothing counts before the start tap.
        assertEquals(1.1f, gameScene.m_StartButton.getScaleX(), 0.01f);
        assertEquals(0, game.getDistance());
    }

    /** Job 3. */
    @Test
    public void statsShowTheStoredBestAndReturnToTheMenu() {
        launchToMenu();
        // The record is written after launch and the stats scene still shows it, so it picks up
        // stored values when it opens.
        prefs().edit().putInt("score", 42).putInt("distcount", 120).putInt("coincount", 7).commit();
        tap(140, 160);
        StatScene stats = scenes.statScene;
        assertEquals(SceneType.SCENE_STAT, scenes.getCurrentSceneType());
        assertSame(stats, activity.getEngine().getScene());
        // Each value is right-aligned in seven characters, and distance is followed by m.
        assertEquals("     42", text(stats, 3));
        assertEquals("   120m", text(stats, 4));
        assertEquals("      7", text(stats, 5));
        // On the stats scene, (140, 180) returns to the menu, and Back does the same.
        tap(140, 180);
        assertMenu();
        tap(140, 160);
        back();
        assertMenu();
    }

    /** Job 4. */
    @Test
    public void freeButtonShowsOnlyALoadedInterstitial() {
        launchToMenu();
        AdMob ads = activity.myAdMob;
        IEntity menuFree = scenes.menuScene.getChildByIndex(3);
        advance(0.1);
        // The free button stays hidden until an interstitial has loaded; a tap at its place while
        // it is hidden starts the request.
        assertFalse(menuFree.isVisible());
        tap(140, 300);
        assertEquals(AdRequestStatus.REQUEST_IN_PROGRESS, ads.m_nAdMobRequest);
        advance(1);
        assertEquals(AdRequestStatus.REQUEST_LOADED, ads.m_nAdMobRequest);
        assertTrue(menuFree.isVisible());
        // A tap on the visible button shows the ad, which sets the request back to idle and hides
        // the button.
        tap(140, 300);
        assertEquals(AdRequestStatus.REQUEST_IDLE, ads.m_nAdMobRequest);
        advance(0.1);
        assertFalse(menuFree.isVisible());

        tap(140, 160);
        IEntity statFree = scenes.statScene.getChildByIndex(7);
        advance(0.1);
        assertFalse(statFree.isVisible());
        // On the stats scene the free button appears once a new ad loads, with no tap on it first.
        advance(1);
        assertTrue(statFree.isVisible());
        tap(340, 180);
        assertEquals(AdRequestStatus.REQUEST_IDLE, ads.m_nAdMobRequest);
        advance(0.1);
        assertFalse(statFree.isVisible());
    }

    /** Job 10. */
    @Test
    public void endSceneScoresKeepsTheRecordAndPlaysAgain() {
        GameManager.m_Random = new Random(3);
        startRun();
        prefs().edit().putInt("score", 10).commit();
        shootEnemyInLane();
        playToCrash();
        EndScene end = scenes.endScene;
        int dist = game.getDistance();
        int coins = game.getCoin();
        // Score is distance plus two per coin; it is stored over the 10 written at the start, so
        // this run sets the record.
        int best = dist + 2 * coins;
        assertTrue("a coin was picked up", coins > 0);
        assertEquals(String.format(" %6d", best), text(end, 3));
        assertEquals(String.format("%6dm", dist), text(end, 4));
        assertEquals(String.format(" %6d", coins), text(end, 5));
        // Child 6 shows on a new record; the second, lower run leaves it hidden and the stored
        // values unchanged.
        assertTrue(end.getChildByIndex(6).isVisible());
        assertEquals(best, prefs().getInt("score", 0));
        assertEquals(dist, prefs().getInt("distcount", 0));
        assertEquals(coins, prefs().getInt("coincount", 0));

        // On the end scene, (340, 160) plays again and goes straight into GET READY with the
        // counters reset, while (140, 160) goes to the menu.
        tap(340, 160);
        assertEquals(SceneType.SCENE_GAME, scenes.getCurrentSceneType());
        assertEquals(GameStatus.GAME_GETREADY, GameManager.m_nGameStatus);
        assertEquals("000000", scenes.gameScene.m_DistText.getText().toString());
        assertTrue(res.muz_game_bg.isPlaying());
        tap(240, 500);
        advance(2.3);
        playToCrash();
        assertTrue("second run scores less", game.getScore() < best);
        assertFalse(end.getChildByIndex(6).isVisible());
        assertEquals(best, prefs().getInt("score", 0));
        assertEquals(dist, prefs().getInt("distcount", 0));
        tap(140, 160);
        assertMenu();
    }

    /** Job 14 (stats: job 3). */
    @Test
    public void backKeyLeavesTheGameAndTheEndSceneForTheMenu() {
        startRun();
        back();
        assertMenu();
        // Back from a run in play shows the menu, and distance stops counting.
        int dist = game.getDistance();
        advance(0.5);
        assertEquals(dist, game.getDistance());
        tap(340, 160);
        tap(240, 500);
        advance(2.3);
        playToCrash();
        back();
        assertMenu();
    }

    /** Job 15. */
    @Test
    public void pauseStandsStillAndResumePlaysTheSceneMusic() {
        startRun();
        AdView banner = activity.findViewById(R.id.adViewId);
        // Pausing the activity stops the game music, pauses the banner ad and freezes distance;
        // resuming restarts all three.
        controller.pause();
        assertFalse(res.muz_game_bg.isPlaying());
        assertTrue(banner.isPaused());
        int dist = game.getDistance();
        advance(1);
        assertEquals(dist, game.getDistance());
        controller.resume();
        assertTrue(res.muz_game_bg.isPlaying());
        assertFalse(res.muz_menu_bg.isPlaying());
        assertFalse(banner.isPaused());
        advance(0.3);
        assertTrue(game.getDistance() > dist);

        back();
        // When the activity is paused and resumed on the menu, the menu music is what comes back.
        controller.pause();
        assertFalse(res.muz_menu_bg.isPlaying());
        controller.resume();
        assertMenu();
    }

    /** Job 17. */
    @Test
    public void adMobRequestStatesAndBanner() {
        launch();
        AdMob ads = activity.myAdMob;
        View banner = activity.findViewById(R.id.adViewId);
        // AdMob is called directly here: the request loads within 1 s of test time, showing the ad
        // sets it back to idle, and the banner switches between GONE and VISIBLE.
        ads.loadInterstitial();
        assertEquals(AdRequestStatus.REQUEST_IN_PROGRESS, ads.m_nAdMobRequest);
        advance(1);
        assertEquals(AdRequestStatus.REQUEST_LOADED, ads.m_nAdMobRequest);
        ads.showInterstitial();
        assertEquals(AdRequestStatus.REQUEST_IDLE, ads.m_nAdMobRequest);
        ads.hideBanner();
        assertEquals(View.GONE, banner.getVisibility());
        ads.showBanner();
        assertEquals(View.VISIBLE, banner.getVisibility());
    }
}
