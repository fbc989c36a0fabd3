package com.melnelin.braveraiderrun2;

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
