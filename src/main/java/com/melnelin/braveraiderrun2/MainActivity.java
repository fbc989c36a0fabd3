/*
 * Runs the game as an AndEngine activity with a 480x800 portrait camera and a fixed-step engine,
 * and shows a splash scene first. Three seconds after the splash appears, a one-shot timer builds
 * the menu, game, stat and end scenes, the object pool and three repeating game timers, then
 * switches to the menu. The timers drive coin spawning, obstacle spawning and the distance and
 * coin text; they start dormant and are toggled by suspendTimer and resumeTimer. The init*Scene
 * methods swap scenes and menu or game music. The resourceManager, gameManager and timer fields
 * stay null until that delayed setup has run.
 */
package com.melnelin.braveraiderrun2;

import android.view.KeyEvent;

import java.io.IOException;
import java.util.ArrayList;

import org.andengine.engine.Engine;
import org.andengine.engine.FixedStepEngine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;
import org.andengine.ui.activity.BaseGameActivity;

public class MainActivity extends BaseGameActivity
{
	private Camera myCamera;
	//Resolution
	public static final int CAMERA_WIDTH = 480;
	public static final int CAMERA_HEIGHT = 800;
	/**
	 * Screen centre (240, 400), used to centre full-screen sprites such as the menu background.
	 */
	public static final int CAMERA_CX = CAMERA_WIDTH/2;
	public static final int CAMERA_CY = CAMERA_HEIGHT/2;
	GameManager gameManager;
	ResourceManager resourceManager;
	SceneManager sceneManager;
	/**
	 * Holds the three game timers; null until createTimer runs inside the delayed populate
	 * callback, and suspendTimer and resumeTimer iterate it without a check.
	 */
	ArrayList<TimerHandler> m_hGameTimer;
	/* Activity Specific */
	public AdMob myAdMob = null;
	private RateMe rateMe;
	public boolean checkPlayServices()
	{
		return true;
	}
	
	@Override
	public Engine onCreateEngine(EngineOptions pEngineOptions)
	{
		// Updates advance in fixed steps of 1/60 s whatever the real frame rate, so per-update
		// movement stays consistent.
		return new FixedStepEngine(pEngineOptions,60);
	}
	
	@Override
	public EngineOptions onCreateEngineOptions()
	{
		myCamera=new Camera(0,0,CAMERA_WIDTH,CAMERA_HEIGHT);
		// Full screen, portrait following the sensor; the ratio policy keeps the 480:800 aspect
		// when scaling to the device.
		EngineOptions engineOptions=new EngineOptions(true,ScreenOrientation.PORTRAIT_SENSOR, new RatioResolutionPolicy(CAMERA_WIDTH,CAMERA_HEIGHT),myCamera);
		// Music and sound support must be switched on here for the resource manager to create
		// audio objects later.
		engineOptions.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);
		engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
		return engineOptions;
	}
	
	@Override
	public void onCreateResources(IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback)throws IOException
	{
		// The resource manager gets the engine, camera and vertex buffer manager before any scene
		// is built, because the scenes draw their textures from it.
		ResourceManager.prepareManager(mEngine, this, myCamera, getVertexBufferObjectManager());
		// The engine only moves on to onCreateScene once this callback is made.
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}
	
	@Override
	public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) throws IOException
	{
		this.sceneManager = SceneManager.getInstance();
		this.sceneManager.createSplashScene();
		pOnCreateSceneCallback.onCreateSceneFinished(SceneManager.getInstance().getCurrentScene());
	}
		
	@Override
	public void onPopulateScene(Scene pScene,IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback)
	{
		GameManager.prepareManager(this);
		// One-shot 3-second timer: it unregisters itself on its first firing, so the heavy setup
		// below runs once while the splash scene is on screen.
		mEngine.registerUpdateHandler(new TimerHandler(3f, new ITimerCallback()
		{
			public void onTimePassed(final TimerHandler pTimerHandler)
			{
				mEngine.unregisterUpdateHandler(pTimerHandler);
				resourceManager = ResourceManager.getInstance();
				gameManager = GameManager.getInstance();
				// The timers are registered here but start dormant, so their callbacks do not yet
				// touch the gameScene created just below.
				MainActivity.this.createTimer();
				MainActivity.this.sceneManager.createMenuScene();
				MainActivity.this.sceneManager.createGameScene();
				MainActivity.this.sceneManager.createStatScene();
				MainActivity.this.sceneManager.createEndScene();
				// The pool is created after the scenes, and before initMenuScene, whose
				// suspendGame call resets it.
				MainActivity.this.gameManager.createPool();
				rateMe = new RateMe(MainActivity.this);
	            // Re-sorts the game scene by z-index so children such as the player, whose z-index
	            // depends on its Y, draw in depth order.
	            MainActivity.this.sceneManager.gameScene.sortChildren();
				MainActivity.this.initMenuScene();
				// The splash is disposed only after the menu has been set as the current scene.
				MainActivity.this.sceneManager.disposeSplashScene();
				MainActivity.this.mEngine.enableVibrator(MainActivity.this);
			}
		}));
		// Reported finished at once, not after the timer, so the engine starts running and shows
		// the splash during the 3-second wait.
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}
	
	@Override
	public boolean onKeyDown(int keyCode,KeyEvent event)
	{
		// Back is handed to whatever scene is current, so each scene decides its own back
		// behaviour; the null check covers a press before any scene is set.
		if(keyCode==KeyEvent.KEYCODE_BACK)
			{
			sceneManager = SceneManager.getInstance();
			if(sceneManager.getCurrentScene()!=null)sceneManager.getCurrentScene().onBackKeyPressed();
			
			}
		return false;
	}
	
	@Override
	public synchronized void onResumeGame()
	{
		resourceManager = ResourceManager.getInstance();
		// Only the track matching the current scene is restarted: menu music for any non-game
		// scene, game music for the game scene.
		if(resourceManager.muz_menu_bg!=null && !resourceManager.muz_menu_bg.isPlaying()&& SceneManager.getInstance().getCurrentSceneType()!=SceneManager.SceneType.SCENE_GAME)
		{
			resourceManager.muz_menu_bg.play();
		}
		if(resourceManager.muz_game_bg!=null && !resourceManager.muz_game_bg.isPlaying() && SceneManager.getInstance().getCurrentSceneType()==SceneManager.SceneType.SCENE_GAME)
		{
			resourceManager.muz_game_bg.play();
		}

		// myAdMob is created in onSetContentView, which runs during activity creation, before any
		// resume or pause.
		myAdMob.Resume();
		super.onResumeGame();
	}
	
	@Override
	public synchronized void onPauseGame()
	{
		resourceManager = ResourceManager.getInstance();
		if(resourceManager.muz_menu_bg!=null && resourceManager.muz_menu_bg.isPlaying())
		{
			resourceManager.muz_menu_bg.pause();
		}
		if(resourceManager.muz_game_bg!=null && resourceManager.muz_game_bg.isPlaying())
		{
			resourceManager.muz_game_bg.pause();
		}
		myAdMob.Pause();
		// Acceleration updates are turned off while the game is paused.
		disableAccelerationSensor();
		super.onPauseGame();
	}

	@Override
	protected void onDestroy()
	{
		resourceManager = ResourceManager.getInstance();
		if(resourceManager.muz_menu_bg!=null && resourceManager.muz_menu_bg.isPlaying())
		{
			resourceManager.muz_menu_bg.stop();
		}
		if(resourceManager.muz_game_bg!=null && resourceManager.muz_game_bg.isPlaying())
		{
			resourceManager.muz_game_bg.stop();
		}
		super.onDestroy();
		// Ends the whole process after teardown, so static game state is not kept for the next
		// launch.
		System.exit(0);
	}
	
	@Override
	protected void onSetContentView() 
	{
		// A custom layout replaces the engine's default view so the render surface and the ad view
		// share one screen; the surface must then be taken from the layout and given the renderer
		// by hand.
		super.setContentView(R.layout.activity_main);
		this.mRenderSurfaceView = (RenderSurfaceView)findViewById(R.id.SurfaceViewId);
		myAdMob = new AdMob(this);
		myAdMob.initAdMob(R.id.adViewId,R.string.admob_banner_id,R.string.admob_interstitial_id,"31325DBCFC4200EC");
		mRenderSurfaceView.setRenderer(mEngine,this);
	}
	
	private void createTimer()
	{
		m_hGameTimer = new ArrayList<TimerHandler>(3);
		// Coin timer, every 0.25 s. Like the other two, it is not auto-resetting, so calling
		// reset() first is what makes it fire again after the next 0.25 s.
		m_hGameTimer.add(new TimerHandler(0.25f, new ITimerCallback() 
		{    
		    @Override
		    public void onTimePassed(final TimerHandler pTimerHandler) 
		    {
		    	pTimerHandler.reset();
		    	if(GameManager.m_nGameStatus == GameManager.GameStatus.GAME_STARTED)
		    	{
		    		if(SceneManager.getInstance().gameScene.m_ProgressbarSprite.isVisible()&&GameManager.m_nGameMode == GameManager.GameMode.BONUS_MODE)
		    		{
		    			final int nPattern = GameManager.getInstance().getPattern();
		    			// Pattern 1 gives one coin; any other pattern sets gameManager.m_nLane to
		    			// 0, 1 and 2 in turn, giving one coin per lane, three per tick.
		    			if(nPattern == 1)GameManager.m_CoinPool.obtainPoolItem();
					else
					{
						for (int i = 0; i < 3; i++)
						{
							gameManager.m_nLane = i;
							GameManager.m_CoinPool.obtainPoolItem(); 
						}
					}	
		    		}
		    		// Runs on every tick while the game is started, even outside bonus mode, so
		    		// newly obtained pool items take their depth order.
		    		SceneManager.getInstance().gameScene.sortChildren();
		    	}
		    }
		}));
		// Obstacle timer, every 0.1 s, idle in bonus mode. getSpawnItem is asked about the
		// player's current lane, and an ENEMY answer takes an item from the rock pool.
		m_hGameTimer.add(new TimerHandler(0.1f, new ITimerCallback() 
		{
		    @Override
		    public void onTimePassed(final TimerHandler pTimerHandler) 
		    {
		    	pTimerHandler.reset();
		    	if(GameManager.m_nGameStatus == GameManager.GameStatus.GAME_STARTED&&GameManager.m_nGameMode != GameManager.GameMode.BONUS_MODE)
		    	{
		    		final int nCurrentLane = sceneManager.gameScene.m_PlayerSprite.m_nLane;
		    		final GameManager.GameSpawn nSpawn = gameManager.getSpawnItem(nCurrentLane);
		    		if(nSpawn ==  GameManager.GameSpawn.ENEMY)
					{
		    			GameManager.m_RockPool.obtainPoolItem();
					}
					// Independent of the check above: when both conditions hold, an item comes
					// from the enemy pool and CalcSpawn is called, all in the same tick.
					if(gameManager.isObstacleReady() == true&&GameManager.getInstance().isSpawnable() == true)
		            {
						GameManager.m_EnemyPool.obtainPoolItem();
		               	GameManager.getInstance().CalcSpawn();
		            }
		    	}
		    }
		}));
		// HUD timer, every 0.1 s: distance is recalculated, then both counters are printed
		// zero-padded to six digits, for example 42 shows as 000042.
		m_hGameTimer.add(new TimerHandler(0.1f, new ITimerCallback() 
		{    
		    @Override
		    public void onTimePassed(final TimerHandler pTimerHandler) 
		    {
		    	pTimerHandler.reset();
		    	if(GameManager.m_nGameStatus == GameManager.GameStatus.GAME_STARTED)
		    	{
	            	gameManager.calcDistance();
					sceneManager.gameScene.m_DistText.setText(String.format("%06d",gameManager.getDistance() ));
					sceneManager.gameScene.m_CoinText.setText(String.format("%06d",gameManager.getCoin() ));	
		    	}
		    }
		}));

		// With the triggered flag set, a non-auto-reset TimerHandler skips its countdown, so all
		// three are registered but dormant until resumeTimer clears the flag.
		for (int i=0;i<m_hGameTimer.size();i++)
		{
			m_hGameTimer.get(i).setTimerCallbackTriggered(true);
			mEngine.registerUpdateHandler(m_hGameTimer.get(i));
		}
	}
	
	/**
	 * Setting the flag stops each timer at its next update; its elapsed time is kept, not cleared.
	 */
	public void suspendTimer()
	{
		for (int i=0;i<m_hGameTimer.size();i++)
		{
			m_hGameTimer.get(i).setTimerCallbackTriggered(true);
		}
	}
	
	/**
	 * Clearing the flag restarts the countdown; after the first firing, each callback's reset()
	 * keeps it repeating.
	 */
	public void resumeTimer()
	{
		for (int i=0;i<m_hGameTimer.size();i++)
		{
			m_hGameTimer.get(i).setTimerCallbackTriggered(false);
		}
	}
	
	/**
	 * Stops spawning and HUD timers, halts the scrolling ground and trees through their static
	 * speeds, and returns pool items via resetPool.
	 */
	public void suspendGame()
	{
		// Suspend all timer and update handler
		suspendTimer();			
		// Stop StageSprite update
		GroundSprite.setSpeed(0f);
		TreeSprite.setSpeed(0f);
		gameManager.resetPool();
	}
	
	public void initMenuScene()
	{
		suspendGame();			
		// The interstitial is shown before the scene switch, and loadInterstitial at the end
		// requests the next one.
		myAdMob.showInterstitial();

		if(resourceManager.muz_game_bg!=null && resourceManager.muz_game_bg.isPlaying())
		{
			ResourceManager.getInstance().muz_game_bg.pause();
		}

		if(resourceManager.muz_menu_bg!=null && !resourceManager.muz_menu_bg.isPlaying())
		{
			resourceManager.muz_menu_bg.play();
		}

		sceneManager.setScene(SceneManager.SceneType.SCENE_MENU);
		myAdMob.loadInterstitial();

	}
	
	public void initGameScene()
	{
		// Only game state, music and scene are set here; the timers are not resumed by this
		// method.
		gameManager.initGame();
		if(resourceManager.muz_menu_bg!=null && resourceManager.muz_menu_bg.isPlaying())
		{
			resourceManager.muz_menu_bg.pause();
		}

		if(resourceManager.muz_game_bg!=null && !resourceManager.muz_game_bg.isPlaying())
		{
			resourceManager.muz_game_bg.play();
		}

		sceneManager.setScene(SceneManager.SceneType.SCENE_GAME);
	}
	
	public void initEndScene()
	{
		suspendGame();			
		myAdMob.loadInterstitial();

		if(resourceManager.muz_game_bg!=null && resourceManager.muz_game_bg.isPlaying())
		{
			resourceManager.muz_game_bg.pause();
		}

		if(resourceManager.muz_menu_bg!=null && !resourceManager.muz_menu_bg.isPlaying())
		{
			// Unlike the menu and stat switches, the menu track is rewound, so the end screen
			// always starts its music from the beginning.
			resourceManager.muz_menu_bg.seekTo(0);
			resourceManager.muz_menu_bg.play();
		}

		sceneManager.setScene(SceneManager.SceneType.SCENE_END);
		// The rate dialog is offered only when RateMe reports it is ready.
		if(rateMe.IsReadyRateMe())
		{
			rateMe.showRateMeDialog(this);
		}
	}
	
	public void initStatScene()
	{
		// No suspendGame call here: only music and scene change, and the timer flags are left as
		// they are.
		myAdMob.loadInterstitial();

		if(resourceManager.muz_game_bg!=null && resourceManager.muz_game_bg.isPlaying())
		{
			resourceManager.muz_game_bg.pause();
		}

		if(resourceManager.muz_menu_bg!=null && !resourceManager.muz_menu_bg.isPlaying())
		{
			resourceManager.muz_menu_bg.play();
		}

		sceneManager.setScene(SceneManager.SceneType.SCENE_STAT);
	}
}
