/*
 * Builds the main menu: a full-screen background, a looping animated character and three buttons.
 * Play calls initGameScene and stat calls initStatScene. The free button shows an interstitial,
 * but only while the ad status is REQUEST_LOADED, and it is hidden at all other times. Each button
 * is both attached and registered as a touch area, acts on ACTION_DOWN only and returns true for
 * every action, so taps are consumed. Back stops both music tracks and ends the process.
 */
package com.melnelin.braveraiderrun2;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class MainMenuScene extends BaseScene
{
	public Sprite leaderboardButtonSprite;
	public Sprite signInButtonSprite;
	public Sprite signOutButtonSprite;
	@Override
	public void createScene() 
	{
		// Centred at (240, 400) on the 480x800 camera, so the background covers the whole screen.
		setBackground(new SpriteBackground(new Sprite(MainActivity.CAMERA_CX, MainActivity.CAMERA_CY,m_ResourceManager.myMenuTextureRegion, m_VBOM)));
		
		final AnimatedSprite playerSprite = new AnimatedSprite(340,250,m_ResourceManager.myShootTextureRegion, this.m_VBOM);
		// Loops through all frames at 180 ms each.
		playerSprite.animate(180l);
		attachChild(playerSprite);
		
		final Sprite playButtonSprite;
		playButtonSprite = new Sprite(340,160,m_ResourceManager.myPlayButtonTextureRegion, this.m_VBOM)
		{
			@Override
            public boolean onAreaTouched(final TouchEvent pTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
            {
                // Only the press acts; moves and releases are still consumed by the true return,
                // so one tap starts one game.
                switch(pTouchEvent.getAction()) 
                {
                    case TouchEvent.ACTION_DOWN:
                    	m_MainActivity.initGameScene();
                	break;                	
                    default:                        
                    break;
                }
                return true;
            }
		};
		attachChild(playButtonSprite);
		registerTouchArea(playButtonSprite);
		// Pulses forever: it scales from 1 to 1.1 in 0.5 s and back in 0.5 s, a 1-second cycle.
		playButtonSprite.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f,1,1.1f),new ScaleModifier(0.5f,1.1f,1))));
		
        final Sprite statButtonSprite = new Sprite(140,160,m_ResourceManager.myStatButtonTextureRegion, this.m_VBOM)
		{
			@Override
            public boolean onAreaTouched(final TouchEvent pTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
            {
                switch(pTouchEvent.getAction()) 
                {
                    case TouchEvent.ACTION_DOWN:
                    	m_MainActivity.initStatScene();
                	break;                	
                    default:                        
                    break;
                }
                return true;
            }
		};
		attachChild(statButtonSprite);
		registerTouchArea(statButtonSprite);

        final Sprite freeButtonSprite = new Sprite(140, 300, m_ResourceManager.myFreeButtonTextureRegion, this.m_VBOM)
        {
        	@Override
                public boolean onAreaTouched(final TouchEvent pTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
                {
                    switch(pTouchEvent.getAction()) 
                    {
                        case TouchEvent.ACTION_DOWN: 
                        	// The hidden button stays a registered touch area, so this same status
                        	// check keeps taps on it from doing anything while no ad is loaded.
                        	if(m_MainActivity.myAdMob.m_nAdMobRequest == AdMob.AdRequestStatus.REQUEST_LOADED)
                        		m_MainActivity.myAdMob.showInterstitial();
                    	break;                	
                        default:                        
                        break;
                    }
                    return true;
                }
            @Override
            protected void onManagedUpdate(float pSecondsElapsed)
            {
				// Only shown while an interstitial is ready
				setVisible((m_MainActivity.myAdMob.m_nAdMobRequest == AdMob.AdRequestStatus.REQUEST_LOADED));
        		super.onManagedUpdate(pSecondsElapsed);
            } 
        };
        attachChild(freeButtonSprite);
		registerTouchArea(freeButtonSprite);
	}
	
	@Override
	public void onBackKeyPressed() {
		// Both tracks are stopped before the process exits.
		if(ResourceManager.getInstance().muz_menu_bg!=null && ResourceManager.getInstance().muz_menu_bg.isPlaying())
		{
			ResourceManager.getInstance().muz_menu_bg.stop();
		}
		if(ResourceManager.getInstance().muz_game_bg!=null && ResourceManager.getInstance().muz_game_bg.isPlaying())
		{
			ResourceManager.getInstance().muz_game_bg.stop();
		}
		
		System.exit(0);
	}
	
	/**
	 * Everything is built once in createScene, so there is no per-entry setup or teardown.
	 */
	@Override
	public void initScene() {
	}

	@Override
	public void disposeScene() {
	}

}
