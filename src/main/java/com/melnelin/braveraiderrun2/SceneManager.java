/*
 * Keeps one shared record of the scene on show and one instance of each screen, and ties scene
 * creation to resource loading. Each create method loads that screen's resources through
 * ResourceManager and then constructs the scene. setScene by type records the type, hands the
 * matching scene to the engine and then calls its initScene. A screen's create method must run
 * before that screen is selected by type, because the switch dereferences the scene field.
 */
package com.melnelin.braveraiderrun2;

public class SceneManager {

    private static final SceneManager INSTANCE = new SceneManager();

    public enum SceneType {
        SCENE_SPLASH,
        SCENE_MENU,
        SCENE_GAME,
        SCENE_END,
        SCENE_STAT
    }

    /**
     * Set by both setScene overloads and by createSplashScene, while currentSceneType is set only
     * by the type-based overload.
     */
    private BaseScene currentScene;
    private SceneType currentSceneType;

    public SplashScene splashScene;
    public MainMenuScene menuScene;
    public GameScene gameScene;
    public StatScene statScene;

    public EndScene endScene;


    public static SceneManager getInstance() {
        return INSTANCE;
    }

    public synchronized SceneType getCurrentSceneType() {
        return currentSceneType;
    }

    public synchronized BaseScene getCurrentScene() {
        return currentScene;
    }

    /**
     * Shows the given scene without changing currentSceneType.
     */
    public synchronized void setScene(final BaseScene scene) {
        currentScene = scene;
        ResourceManager.getInstance().m_Engine.setScene(scene);
    }

    /**
     * The type is stored before the scene is shown, and initScene runs only after the engine
     * already has the scene.
     */
    public synchronized void setScene(final SceneType sceneType) {
        currentSceneType = sceneType;
        switch (sceneType) {
            case SCENE_MENU:
                setScene(menuScene);
                menuScene.initScene();
                break;
            case SCENE_GAME:
                setScene(gameScene);
                gameScene.initScene();
                break;
            case SCENE_SPLASH:
                setScene(splashScene);
                splashScene.initScene();
                break;
            case SCENE_END:
                setScene(endScene);
                endScene.initScene();
                break;
            case SCENE_STAT:
                setScene(statScene);
                statScene.initScene();
                break;
            default:
                break;
        }
    }

    /**
     * Makes the splash scene current without passing it to the engine or setting the scene type.
     */
    public synchronized void createSplashScene() {
        ResourceManager.getInstance().loadSplashScreen();
        splashScene = new SplashScene();
        currentScene = splashScene;
    }

    /**
     * Frees the splash atlas, disposes the scene and drops the reference; a second call throws
     * NullPointerException because splashScene is then null.
     */
    public synchronized void disposeSplashScene() {
        ResourceManager.getInstance().unloadSplashScreen();
        splashScene.disposeScene();
        splashScene = null;
    }

    public synchronized void createMenuScene() {
        ResourceManager.getInstance().loadMenuResources();
        menuScene = new MainMenuScene();
    }

    /**
     * Loads game resources and then constructs GameScene; RockPool attaches rocks to the resulting
     * gameScene, so this must run before the first rock is allocated.
     */
    public synchronized void createGameScene() {
        ResourceManager.getInstance().loadGameResources();
        gameScene = new GameScene();
    }

    public synchronized void createStatScene() {
        ResourceManager.getInstance().loadStatResources();
        statScene = new StatScene();
    }

    public synchronized void createEndScene() {
        ResourceManager.getInstance().loadEndResources();
        endScene = new EndScene();
    }
}
