/*
 * Game-over screen: createScene builds the background, score, distance and coin labels, a hidden
 * high-score stamp and three buttons once, and initScene refreshes them each time the screen is
 * shown. Play starts a new game and home returns to the menu through MainActivity; the third
 * button shows an interstitial ad and is visible only while the AdMob wrapper reports one loaded.
 * initScene reloads saved data, fills in the results and, when the score beats the stored high
 * score, updates and saves the data and animates the stamp in.
 */
package com.melnelin.braveraiderrun2;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.modifier.IModifier;

public class EndScene extends BaseScene {

    private Sprite  m_StampSprite;
    private Text    m_GameScoreText;
    private Text    m_DistCountText;
    private Text    m_CoinCountText;

    @Override
    public void createScene() {
        setBackground(new SpriteBackground(new Sprite(MainActivity.CAMERA_CX, MainActivity.CAMERA_CY, m_ResourceManager.myGameOverTextureRegion,m_VBOM)));

        Text captionScoreText = new Text(285-140, 715-80, m_ResourceManager.myStatFont, "Score:", m_VBOM);
        Text captionDistText  = new Text(320-160, 630-80, m_ResourceManager.myStatFont, "Distant:", m_VBOM);
        Text captionCoinText  = new Text(280-140, 545-80, m_ResourceManager.myStatFont, "Coins:", m_VBOM);

        // The seven-character placeholder sizes each Text; the formats in initScene also yield
        // seven characters for values up to six digits.
        m_GameScoreText         = new Text(475-140, 715-80, m_ResourceManager.myStatFont, "000000m", m_VBOM);
        m_DistCountText         = new Text(475-140, 630-80, m_ResourceManager.myStatFont, "000000m", m_VBOM);
        m_CoinCountText         = new Text(475-140, 545-80, m_ResourceManager.myStatFont, "000000m", m_VBOM);

        attachChild(captionScoreText);
        attachChild(captionDistText);
        attachChild(captionCoinText);

        attachChild(m_GameScoreText);
        attachChild(m_DistCountText);
        attachChild(m_CoinCountText);

        m_StampSprite = new Sprite(410, 360     , m_ResourceManager.myStampTextureRegion, m_VBOM);
        m_StampSprite.setRotation(-25);
        // Hidden until initScene finds a new high score.
        m_StampSprite.setVisible(false);
        attachChild(m_StampSprite);

        final Sprite playButtonSprite = new Sprite(340, 160, m_ResourceManager.myPlayButtonTextureRegion, m_VBOM) {
            @Override
            public boolean onAreaTouched(final TouchEvent pTouchEvent, final float pTouchX, final float pTouchY) {
                switch (pTouchEvent.getAction()) {
                    case TouchEvent.ACTION_DOWN:
                        // Acts on press only; the true return consumes every touch on the button.
                        m_MainActivity.initGameScene();
                        break;
                }
                return true;
            }
        };
        attachChild(playButtonSprite);
        registerTouchArea(playButtonSprite);
        // Only the play button pulses, scale 1.0 to 1.1 and back over one second.
        playButtonSprite.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f, 1.0f, 1.1f), new ScaleModifier(0.5f, 1.1f, 1.0f))));

        final Sprite homeButtonSprite = new Sprite(140, 160, m_ResourceManager.myHomeButtonTextureRegion, m_VBOM) {
            @Override
            public boolean onAreaTouched(final TouchEvent pTouchEvent, final float pTouchX, final float pTouchY) {
                switch (pTouchEvent.getAction()) {
                    case TouchEvent.ACTION_DOWN:
                        m_MainActivity.initMenuScene();
                        break;
                }
                return true;
            }
        };
        attachChild(homeButtonSprite);
        registerTouchArea(homeButtonSprite);

        final Sprite freeButtonSprite = new Sprite(140, 300, m_ResourceManager.myFreeButtonTextureRegion, m_VBOM) {
            @Override
            public boolean onAreaTouched(final TouchEvent pTouchEvent, final float pTouchX, final float pTouchY) {
                switch (pTouchEvent.getAction()) {
                    case TouchEvent.ACTION_DOWN:
                        // The status is checked again here, so a touch when no ad is loaded does
                        // nothing.
                        if (m_MainActivity.myAdMob.m_nAdMobRequest == AdMob.AdRequestStatus.REQUEST_LOADED) {
                            m_MainActivity.myAdMob.showInterstitial();
                        }
                        break;
                }
                return true;
            }

            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {
                // Visibility follows the ad state every frame, so the button appears once an
                // interstitial finishes loading and disappears after showInterstitial resets the
                // state.
                setVisible(m_MainActivity.myAdMob.m_nAdMobRequest == AdMob.AdRequestStatus.REQUEST_LOADED);

                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        attachChild(freeButtonSprite);
        registerTouchArea(freeButtonSprite);
    }

    @Override
    public void initScene() {
        final GameManager myGameMgr = GameManager.getInstance();
        // Saved data is loaded before the high-score comparison below.
        myGameMgr.loadGameData();

        m_StampSprite.setVisible(false);

        // %6d pads to six places, so 1234 becomes two spaces then 1234, with one extra leading
        // space for score and coins and a trailing m for distance.
        m_GameScoreText.setText(String.format(" %6d",myGameMgr.getScore()));
        m_DistCountText.setText(String.format("%6dm", myGameMgr.getDistance()));
        m_CoinCountText.setText(String.format(" %6d", myGameMgr.getCoin()));

        m_GameScoreText.setHorizontalAlign(HorizontalAlign.RIGHT);
        m_DistCountText.setHorizontalAlign(HorizontalAlign.RIGHT);
        m_CoinCountText.setHorizontalAlign(HorizontalAlign.RIGHT);

        // Strictly greater: equalling the high score saves nothing and shows no stamp.
        if (myGameMgr.getScore() > myGameMgr.getHighScore()) {
            myGameMgr.updateGameData();
            myGameMgr.saveGameData();

            m_StampSprite.setVisible(true);
            // The stamp drops in from five times its size to normal over 0.7 seconds.
            m_StampSprite.registerEntityModifier(
                    new SequenceEntityModifier (
                            new IEntityModifier.IEntityModifierListener() {
                                @Override
                                public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
                                }
                                @Override
                                public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                                    // Runs when the scale-in ends; the unqualified call resolves
                                    // to the scene's own clearEntityModifiers, not the stamp's.
                                    clearEntityModifiers();
                                }
                            },
                            new ScaleModifier(0.7f, 5.0f, 1.0f)
                    )
            );
        }
    }

    /**
     * Empty: no cleanup is done when the scene is left.
     */
    @Override
    public void disposeScene() {
    }

    @Override
    public void onBackKeyPressed() {
        // The back key behaves like the home button.
        m_MainActivity.initMenuScene();
    }
}
