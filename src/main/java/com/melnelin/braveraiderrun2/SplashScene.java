/*
 * Shows the splash screen as a full-camera picture centred on the camera, with an animated loading
 * indicator on top. disposeScene tears down both sprites and then the scene itself, so nothing on
 * it may be used afterwards. The back key stops any menu or game music that is playing and ends
 * the process.
 */
package com.melnelin.braveraiderrun2;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;

public class SplashScene extends BaseScene {
    private Sprite m_SplashSprite;
    public AnimatedSprite m_LoadingSprite;

    public SplashScene() {
    }

    @Override
    public void createScene() {
        setBackgroundEnabled(false);
        // Built with background drawing turned off, this sprite centred on the camera is the only
        // thing behind the loader.
        m_SplashSprite = new Sprite(MainActivity.CAMERA_CX, MainActivity.CAMERA_CY, m_ResourceManager.mySplashTextureRegion, m_VBOM);
        attachChild(m_SplashSprite);

        m_LoadingSprite = new AnimatedSprite(240, 100, m_ResourceManager.mySplashLoadingTextureRegion, m_VBOM);
        // AndEngine's animate(long) takes the frame duration in milliseconds, so each loader frame
        // shows for 120 ms and the animation loops.
        m_LoadingSprite.animate(120);
        attachChild(m_LoadingSprite);
    }

    @Override
    public void initScene() {
    }

    @Override
    public void disposeScene() {
        m_SplashSprite.detachSelf();
        m_SplashSprite.dispose();
        m_LoadingSprite.detachSelf();
        m_LoadingSprite.dispose();
        this.detachSelf();
        this.dispose();
    }

    @Override
    public void onBackKeyPressed() {

        // Each track is stopped only if it has been loaded and is playing, so this is safe before
        // any music exists.
        if((ResourceManager.getInstance().muz_menu_bg != null) && ResourceManager.getInstance().muz_menu_bg.isPlaying()){
            ResourceManager.getInstance().muz_menu_bg.stop();
        }
        if((ResourceManager.getInstance().muz_game_bg != null) && ResourceManager.getInstance().muz_game_bg.isPlaying()) {
            ResourceManager.getInstance().muz_game_bg.stop();
        }
        System.exit(0);
    }
}
