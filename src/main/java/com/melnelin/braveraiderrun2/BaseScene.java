/*
 * Base for game scenes: each subclass builds its entities in createScene, and gets engine,
 * activity, camera and buffer manager from the ResourceManager singleton, which must be filled
 * before any scene is built.
 */
package com.melnelin.braveraiderrun2;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseScene extends Scene {
    protected ResourceManager   m_ResourceManager   = ResourceManager.getInstance();
    protected Engine            m_Engine            = m_ResourceManager.m_Engine;
    protected MainActivity      m_MainActivity      = m_ResourceManager.m_MainActivity;
    protected Camera            m_Camera            = m_ResourceManager.m_Camera;
    protected VertexBufferObjectManager m_VBOM      = m_ResourceManager.m_VBOM;

    public abstract void createScene();
    public abstract void initScene();
    public abstract void disposeScene();

    public abstract void onBackKeyPressed();

    public BaseScene() {
        // Runs before subclass field initializers, so subclass fields assigned in createScene must
        // not have initializers of their own.
        createScene();
    }
}
