/*
 * Shows the saved best score, best distance and most coins, with a home button and an ad button.
 * createScene builds the captions, value texts and buttons once, and initScene must run after it
 * to reload saved data into the texts whenever the screen is shown. The ad button follows the
 * shared AdMob request status each frame, appearing and acting only when an interstitial is
 * loaded. Both the home button and the back key return to the main menu.
 */
package com.melnelin.braveraiderrun2;

import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.align.HorizontalAlign;

public class StatScene extends BaseScene {
    private Text m_GameScoreText;
    private Text m_DistCountText;
    private Text m_CoinCountText;

    @Override
    public void createScene() {
        setBackground(new SpriteBackground(new Sprite(MainActivity.CAMERA_CX, MainActivity.CAMERA_CY, m_ResourceManager.myStatTextureRegion, m_VBOM)));

        Text captionScoreText = new Text(145, 508, m_ResourceManager.myStatFont, "Score:", m_VBOM);
        Text captionDistText = new Text(160, 423, m_ResourceManager.myStatFont, "Distant:", m_VBOM);
        Text captionCoinText = new Text(140, 338, m_ResourceManager.myStatFont, "Coins:", m_VBOM);

        // The seven-character placeholder sets how many characters this Text can later hold, and
        // each value formatted in initScene is also seven characters as long as it fits in six
        // digits.
        m_GameScoreText = new Text(335, 508, m_ResourceManager.myStatFont, "000000m", m_VBOM);
        m_DistCountText = new Text(335, 423, m_ResourceManager.myStatFont, "000000m", m_VBOM);
        m_CoinCountText = new Text(335, 338, m_ResourceManager.myStatFont, "000000m", m_VBOM);

    	attachChild(captionScoreText);
        attachChild(captionDistText);
        attachChild(captionCoinText);
        attachChild(m_GameScoreText);
        attachChild(m_DistCountText);
        attachChild(m_CoinCountText);

        // Home Button that loads the Main Menu Screen
        Sprite homeButtonSprite = new Sprite(140, 180, m_ResourceManager.myHomeButtonTextureRegion, m_VBOM) {
            @Override
            public boolean onAreaTouched(final TouchEvent pTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                // Only the press starts an action, and returning true consumes every touch on the
                // button, including moves and releases.
                switch (pTouchEvent.getAction()){
                    case TouchEvent.ACTION_DOWN:
                        m_MainActivity.initMenuScene();
                        break;
                }
                return true;
            }
        };
        attachChild(homeButtonSprite);
        registerTouchArea(homeButtonSprite);

        // Free ad sprite
        Sprite freeButtonSprite = new Sprite(340, 180, m_ResourceManager.myFreeButtonTextureRegion, m_VBOM) {
            @Override
            public boolean onAreaTouched(final TouchEvent pTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                switch (pTouchEvent.getAction()){
                    case TouchEvent.ACTION_DOWN:
                        // The status is checked again here rather than relying on the per-frame
                        // visibility update, so a touch only shows an ad that is actually loaded.
                        if(m_MainActivity.myAdMob.m_nAdMobRequest == AdMob.AdRequestStatus.REQUEST_LOADED)
                            m_MainActivity.myAdMob.showInterstitial();
                        break;
                }
                return true;
            }

            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                // Runs every frame, so the button appears as soon as an ad finishes loading and
                // hides again when the status changes.
                setVisible((m_MainActivity.myAdMob.m_nAdMobRequest == AdMob.AdRequestStatus.REQUEST_LOADED));
                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        attachChild(freeButtonSprite);
        registerTouchArea(freeButtonSprite);
   }

    @Override
    public void initScene() {
        GameManager gameManager = GameManager.getInstance();
        // Saved data is reloaded on each showing, so the figures include the run that just ended.
        gameManager.loadGameData();
        // Leading space plus a six-wide field keeps this seven characters like the distance, for
        // example 1234 becomes "   1234" and distance 57 becomes "    57m".
        m_GameScoreText.setText(String.format(" %6d", gameManager.getHighScore()));
        m_DistCountText.setText(String.format("%6dm", gameManager.getHighDistance()));
        m_CoinCountText.setText(String.format(" %6d", gameManager.getHighCoin()));
        // Right alignment lines the padded numbers up at their last digit.
        m_GameScoreText.setHorizontalAlign(HorizontalAlign.RIGHT);
        m_DistCountText.setHorizontalAlign(HorizontalAlign.RIGHT);
        m_CoinCountText.setHorizontalAlign(HorizontalAlign.RIGHT);
    }

    @Override
    public void disposeScene() {
    }

    @Override
    public void onBackKeyPressed() {
        m_MainActivity.initMenuScene();
    }
}
