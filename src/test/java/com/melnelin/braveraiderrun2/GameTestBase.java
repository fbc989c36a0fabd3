package com.melnelin.braveraiderrun2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts MainActivity as Android would, plays engine time on the main Looper and touches the
 * render view in camera coordinates (480x800, y up).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;
    protected final SceneManager scenes = SceneManager.getInstance();
    protected final GameManager game = GameManager.getInstance();
    protected final ResourceManager res = ResourceManager.getInstance();

    protected void launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /** Launches and waits out the splash: the main menu shows. */
    protected void launchToMenu() {
        launch();
        advance(3.1);
    }

    /** Menu Play, a tap to start and the wave banner: the run is playing. */
    protected void startRun() {
        launchToMenu();
        tap(340, 160);
        tap(240, 500);
        advance(2.3);
    }

    /** The player stands still until a rock or enemy reaches them: the end scene shows. */
    protected void playToCrash() {
        assertEquals(GameManager.GameStatus.GAME_STARTED, GameManager.m_nGameStatus);
        for (int i = 0; i < 100 && GameManager.m_nGameStatus != GameManager.GameStatus.GAME_OVER; i++) advance(0.1);
        assertEquals(SceneManager.SceneType.SCENE_END, scenes.getCurrentSceneType());
        assertSame(scenes.endScene, activity.getEngine().getScene());
    }

    protected void advance(double seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    protected void touch(int action, float x, float y) {
        View view = activity.findViewById(R.id.SurfaceViewId);
        MotionEvent event = MotionEvent.obtain(0, 0, action,
                x * view.getWidth() / MainActivity.CAMERA_WIDTH,
                (MainActivity.CAMERA_HEIGHT - y) * view.getHeight() / MainActivity.CAMERA_HEIGHT, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    protected void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }
}
