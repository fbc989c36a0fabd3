/*
 * Ammo display: an 82 by 240 entity holding a pulsing reload button and a box sprite that carries
 * six bullet sprites, one per round. obtainBullet spends a round by hiding one bullet; reload and
 * reset show them all again and refill the count.
 */
package com.melnelin.braveraiderrun2;

import org.andengine.entity.Entity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class BulletBoxSprite extends Entity {
    public Sprite   m_Box;
    public Sprite   m_ReloadButton;
    public int      m_nBulletMax = 6;
    public int      m_nBulletAvailable = 6;
    private Sprite [] m_Bullet;

    public BulletBoxSprite(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, 82, 240);

        m_ReloadButton = new Sprite(41,199, ResourceManager.getInstance().myReloadButtonTextureRegion, pVertexBufferObjectManager) {
            @Override
            public boolean onAreaTouched(final TouchEvent pTouchEvent, final float pTouchX, final float pTouchY) {
                switch (pTouchEvent.getAction()) {
                    case TouchEvent.ACTION_DOWN:
                        reload();
                        break;
                }
                // Returns true for every action, so all touches on the button are consumed, but
                // only the press reloads.
                return true;
            }
        };
        // Endless pulse: scale 1.0 to 1.1 and back, half a second each way.
        m_ReloadButton.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f, 1.0f, 1.1f), new ScaleModifier(0.5f, 1.1f, 1.0f))));
        attachChild(m_ReloadButton);

        m_Box = new Sprite(41,86, ResourceManager.getInstance().myBulletBoxTextureRegion, pVertexBufferObjectManager);
        attachChild(m_Box);

        m_Bullet = new Sprite[m_nBulletMax];
        for (int i=0; i < m_nBulletMax; ++i) {
            // Bullets sit in a row 20 units apart inside the box, at x 26, 46, up to 126.
            m_Bullet[i] = new Sprite(26+i*20,35, ResourceManager.getInstance().myBulletTextureRegion, pVertexBufferObjectManager);
            m_Box.attachChild(m_Bullet[i]);
        }
        // Adjust angle
        m_Box.setRotation(-90.0f);
    }

    @Override
    public void reset() {
        // Unlike reload, this refills silently and also restores the box rotation.
        super.reset();
        m_Box.setRotation(-90.0f);
        for (int i=0; i < m_nBulletMax; ++i) {
            m_Bullet[i].setVisible(true);
        }
        m_nBulletAvailable = m_nBulletMax;
    }

    public boolean obtainBullet() {
        boolean bAvailable = false;

        if (m_nBulletAvailable > 0) {
            ResourceManager.getInstance().snd_gunshot.play();
            // Pre-decrement hides the highest-index bullet still shown: with 6 available it hides
            // index 5 and leaves 5, so bullets vanish from the end of the row.
            m_Bullet[--m_nBulletAvailable].setVisible(false);

            bAvailable = true;
        } else {
            // An empty box plays the reload sound and returns false without changing any state.
            ResourceManager.getInstance().snd_reload.play();
        }

        return bAvailable;
    }

    public void reload() {
        ResourceManager.getInstance().snd_reload.play();
        for (int i=0; i < m_nBulletMax; ++i) {
            m_Bullet[i].setVisible(true);
        }
        m_nBulletAvailable = m_nBulletMax;
    }
}
