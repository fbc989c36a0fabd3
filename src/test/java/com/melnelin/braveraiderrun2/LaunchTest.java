/*
 * Plays a cold launch on the Robolectric main Looper and times the switch from splash to menu by
 * engine time: the splash still shows at 2.5 s and the menu shows at 3.1 s.
 */
package com.melnelin.braveraiderrun2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job 1: the splash, then after 3 s of engine time everything is made and the menu shows. */
public class LaunchTest extends GameTestBase {
    @Test
    public void splashThenMainMenu() {
        launch();
        SplashScene splash = scenes.splashScene;
        assertSame(splash, scenes.getCurrentScene());
        assertTrue(splash.m_LoadingSprite.isAnimationRunning());
        // No interstitial request is made while the splash shows; one is in progress once the menu
        // is up.
        assertEquals(AdMob.AdRequestStatus.REQUEST_IDLE, activity.myAdMob.m_nAdMobRequest);

        advance(2.5);
        assertSame(splash, scenes.getCurrentScene());

        advance(0.6);
        assertEquals(SceneManager.SceneType.SCENE_MENU, scenes.getCurrentSceneType());
        assertSame(scenes.menuScene, activity.getEngine().getScene());
        assertNotNull(scenes.gameScene);
        assertNotNull(scenes.statScene);
        assertNotNull(scenes.endScene);
        assertNotNull(GameManager.m_CoinPool);
        assertNotNull(GameManager.m_EnemyPool);
        assertNotNull(GameManager.m_RockPool);
        // Three game timers are registered by the time the menu shows.
        assertEquals(3, activity.m_hGameTimer.size());
        assertTrue(res.muz_menu_bg.isPlaying());
        assertTrue(res.muz_menu_bg.isLooping());
        // Once the menu takes over, SceneManager drops the splash scene and the splash scene is
        // disposed.
        assertNull(scenes.splashScene);
        assertTrue(splash.isDisposed());
        assertEquals(AdMob.AdRequestStatus.REQUEST_IN_PROGRESS, activity.myAdMob.m_nAdMobRequest);
    }
}
