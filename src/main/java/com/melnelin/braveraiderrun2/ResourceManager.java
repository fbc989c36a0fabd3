/*
 * Holds, as one shared instance, the engine handles and every texture region, font, sound and
 * music track the game uses. prepareManager must run first: it stores the engine, activity, camera
 * and vertex buffer manager and points each asset factory at its folder, and every load method
 * dereferences those handles. After that, each screen has its own load step, which fills that
 * screen's public fields; only the splash screen has an unload step. Every method, public or
 * private, locks on the same instance.
 */
package com.melnelin.braveraiderrun2;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

public class ResourceManager {

    /**
     * Created eagerly when the class loads, so getInstance never returns null; its fields stay
     * null until prepareManager and the load methods fill them.
     */
    private  static final ResourceManager INSTANCE = new ResourceManager();

    /**
     * Null until prepareManager runs; every load method calls through it, so a load before
     * prepareManager throws NullPointerException.
     */
    public Engine m_Engine;
    public Camera m_Camera;
    public VertexBufferObjectManager m_VBOM;
    /**
     * Used as the Android context for asset lookups and, through getAssets, as the asset source
     * for fonts.
     */
    public MainActivity m_MainActivity;

    // ------------------------------------------ SPLASH
    public BitmapTextureAtlas mySplashTextureAtlas;
    /**
     * Splash background placed at the atlas origin; set by loadSplashScreen and cleared by
     * unloadSplashScreen.
     */
    public ITextureRegion mySplashTextureRegion;
    /**
     * Two-frame strip (one column, two rows) cut from the splash atlas starting at y = 800.
     */
    public TiledTextureRegion mySplashLoadingTextureRegion;

    // ------------------------------------------ MENU
    public BuildableBitmapTextureAtlas myMenuTextureAtlas;
    public ITextureRegion myMenuTextureRegion;
    public ITextureRegion myGuideTextureRegion;
    public TiledTextureRegion myShootTextureRegion;
    public ITextureRegion myPlayButtonTextureRegion;
    public ITextureRegion myStatButtonTextureRegion;
    public ITextureRegion myHomeButtonTextureRegion;
    public ITextureRegion myFreeButtonTextureRegion;
    public ITextureRegion myReadyButtonTextureRegion;

    /**
     * Menu background track, looping at half volume; it is left null if its asset fails to open,
     * and callers must allow for that.
     */
    public Music muz_menu_bg;

    // ------------------------------------------ GAME
    public BuildableBitmapTextureAtlas myGameTextureAtlas;
    /**
     * Fixed-layout atlas holding only the tree sheet; every other game image is packed into
     * myGameTextureAtlas.
     */
    public BitmapTextureAtlas myTreeTextureAtlas;

    public ITextureRegion myFlareTextureRegion;
    public ITextureRegion myGroundTextureRegion;
    /**
     * Eight frames: the tree sheet is split into four columns and two rows.
     */
    public TiledTextureRegion myTreeTextureRegion;
    public TiledTextureRegion myPlayerTextureRegion;
    public TiledTextureRegion myCoinTextureRegion;
    public TiledTextureRegion myEnemyTextureRegion;
    public TiledTextureRegion myShieldTextureRegion;
    public TiledTextureRegion myProgressbarTextureRegion;
    /**
     * Eight columns by one row; RockPool hands this region to every rock it allocates.
     */
    public TiledTextureRegion myRockTextureRegion;
    public TiledTextureRegion myClockTextureRegion;

    /**
     * 256 by 256 atlas into which myScoreFont draws its glyphs.
     */
    public ITexture myScoreFontTexture;
    public Font myScoreFont;

    public ITextureRegion myTopBoxTextureRegion;
    public ITextureRegion myBulletBoxTextureRegion;
    public ITextureRegion myBulletTextureRegion;
    public ITextureRegion myReloadButtonTextureRegion;
    public ITextureRegion myTargetTextureRegion;

    public Sound snd_coin;
    public Sound snd_crash;
    public Sound snd_gameover;
    public Sound snd_gunshot;
    public Sound snd_reload;
    /**
     * Looping gameplay track; RockSprite pauses it when a rock hits the player.
     */
    public Music muz_game_bg;

    // ------------------------------------------ STAT
    public BitmapTextureAtlas myStatTextureAtlas;
    public ITextureRegion myStatTextureRegion;

    public ITexture myStatFontTexture;
    public Font myStatFont;

    // ------------------------------------------ END
    public BuildableBitmapTextureAtlas myGameOverTextureAtlas;
    public ITextureRegion myGameOverTextureRegion;

    /**
     * Packed into the same atlas as the game-over image.
     */
    public ITextureRegion myStampTextureRegion;

    /**
     * Must run before any load method. It stores the four handles on the shared instance and sets
     * the folder each factory puts in front of asset names, so "splash.jpg" is read from
     * images/splash.jpg and "coin.wav" from sound/coin.wav; sounds and music share the same
     * folder.
     */
    public static void prepareManager(Engine engine, MainActivity activity, Camera camera, VertexBufferObjectManager vbom) {
        getInstance().m_Engine = engine;
        getInstance().m_MainActivity = activity;
        getInstance().m_Camera = camera;
        getInstance().m_VBOM = vbom;
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("images/");
        FontFactory.setAssetBasePath("fonts/");
        SoundFactory.setAssetBasePath("sound/");
        MusicFactory.setAssetBasePath("sound/");
    }

    public static ResourceManager getInstance() {
        return INSTANCE;
    }

    /**
     * Places both splash images at explicit coordinates in a 480 by 1024 atlas: the background at
     * (0,0) and the loading strip from y = 800. To fit without overlap, the background can be at
     * most 800 pixels tall and the strip at most 224. The atlas uses bilinear filtering with
     * premultiplied alpha and is queued for upload through the texture manager.
     */
    public synchronized void loadSplashScreen() {
        mySplashTextureAtlas = new BitmapTextureAtlas(m_Engine.getTextureManager(), 480, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mySplashTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mySplashTextureAtlas, m_MainActivity, "splash.jpg", 0, 0);
        mySplashLoadingTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mySplashTextureAtlas, m_MainActivity, "loading.png", 0, 800, 1, 2);
        m_Engine.getTextureManager().loadTexture(mySplashTextureAtlas);
    }

    /**
     * Works even if loadSplashScreen never ran, because the atlas is null-checked; the two regions
     * are cleared, but the atlas field keeps its reference.
     */
    public synchronized void unloadSplashScreen() {
        if (mySplashTextureAtlas != null) {
            mySplashTextureAtlas.unload();
        }
        mySplashTextureRegion = null;
        mySplashLoadingTextureRegion = null;
    }

    /**
     * Loads graphics, then fonts, then audio; each of the four screen loaders follows this same
     * three-step order.
     */
    public synchronized void loadMenuResources() {
        loadMenuGraphics();
        loadMenuFonts();
        loadMenuAudio();
    }

    public synchronized void loadGameResources() {
        loadGameGraphics();
        loadGameFonts();
        loadGameAudio();
    }

    public synchronized void loadStatResources() {
        loadStatGraphics();
        loadStatFonts();
        loadStatAudio();
    }

    public synchronized void loadEndResources() {
        loadEndGraphics();
        loadEndFonts();
        loadEndAudio();
    }

    private synchronized void loadMenuGraphics() {
        // Regions in a buildable atlas are created without coordinates, and build() packs them
        // into the 1600 by 1024 space afterwards, so every image must be created before build is
        // called.
        myMenuTextureAtlas = new BuildableBitmapTextureAtlas(m_Engine.getTextureManager(), 1600, 1024, TextureOptions.BILINEAR);
        myMenuTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(myMenuTextureAtlas, m_MainActivity, "mainmenu.jpg");
        myGuideTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(myMenuTextureAtlas, m_MainActivity, "instruction.png");
        // Two frames side by side (two columns, one row).
        myShootTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(myMenuTextureAtlas, m_MainActivity, "shoot.png", 2, 1);
        myPlayButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(myMenuTextureAtlas, m_MainActivity, "buttonplay.png");
        myStatButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(myMenuTextureAtlas, m_MainActivity, "buttonstats.png");
        myHomeButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(myMenuTextureAtlas, m_MainActivity, "buttonmenu.png");
        myFreeButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(myMenuTextureAtlas, m_MainActivity, "buttonfree.png");
        myReadyButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(myMenuTextureAtlas, m_MainActivity, "buttonready.png");
        try {
            // The packer's arguments mean no border around the atlas, one pixel of spacing between
            // images and no padding. If the images do not fit, the builder exception is logged,
            // load() is skipped, and the method still goes on to hand the atlas to the texture
            // manager.
            myMenuTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
            myMenuTextureAtlas.load();
        } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }
        m_Engine.getTextureManager().loadTexture(myMenuTextureAtlas);
    }

    private synchronized void loadMenuFonts() {

    }

    /**
     * IllegalStateException and IOException from opening the track are printed and swallowed
     * rather than passed to the caller.
     */
    private synchronized void loadMenuAudio() {
        try {
            muz_menu_bg = MusicFactory.createMusicFromAsset(m_Engine.getMusicManager(), m_MainActivity, "menu-music.mp3");
            muz_menu_bg.setLooping(true);
            // Volume runs from 0 to 1, so 0.5f plays the track at half level.
            muz_menu_bg.setVolume(0.5f);
        } catch (final IllegalStateException e) {
            e.printStackTrace();
        } catch (final IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Game images use two atlases: the tree sheet sits at a fixed origin in its own 1048 by 936
     * premultiplied-alpha atlas, and every other image is packed into one 1800 by 1200 buildable
     * atlas.
     */
    private synchronized void loadGameGraphics() {
        myTreeTextureAtlas = new BitmapTextureAtlas(m_Engine.getTextureManager(), 1048, 936, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        myTreeTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(myTreeTextureAtlas, m_MainActivity, "tree.png", 0, 0, 4, 2);

        myGameTextureAtlas = new BuildableBitmapTextureAtlas(m_Engine.getTextureManager(), 1800, 1200, TextureOptions.BILINEAR);

        myFlareTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(myGameTextureAtlas, m_MainActivity, "flare.png");
        myGroundTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(myGameTextureAtlas, m_MainActivity, "ground.png");
        // Tiled regions take columns, then rows: player 8 by 2 gives 16 frames, coin 4 by 5 gives
        // 20, and shield 1 by 4 gives four frames stacked vertically.
        myPlayerTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(myGameTextureAtlas, m_MainActivity, "player.png", 8, 2);
        myCoinTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(myGameTextureAtlas, m_MainActivity, "coin.png", 4, 5);
        myEnemyTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(myGameTextureAtlas, m_MainActivity, "enemy.png", 9, 1);
        myRockTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(myGameTextureAtlas, m_MainActivity, "rock.png", 8, 1);
        myShieldTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(myGameTextureAtlas, m_MainActivity, "shield.png", 1, 4);
        myProgressbarTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(myGameTextureAtlas, m_MainActivity, "progressbar.png", 6, 1);
        myClockTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(myGameTextureAtlas, m_MainActivity, "clock.png", 4, 1);

        myTopBoxTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(myGameTextureAtlas, m_MainActivity, "topbox.png");
        myBulletBoxTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(myGameTextureAtlas, m_MainActivity, "bulletbox.png");
        myBulletTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(myGameTextureAtlas, m_MainActivity, "bullet.png");
        myReloadButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(myGameTextureAtlas, m_MainActivity, "reload.png");
        myTargetTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(myGameTextureAtlas, m_MainActivity, "target.png");

        try {
            // Packing runs only after every region above is registered, with the same spacing and
            // failure handling as the menu atlas.
            myGameTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
            myGameTextureAtlas.load();
        } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }
        // Both atlases go to the texture manager, including the fixed-layout tree atlas, which is
        // never built or loaded directly.
        m_Engine.getTextureManager().loadTexture(myTreeTextureAtlas);
        m_Engine.getTextureManager().loadTexture(myGameTextureAtlas);
    }

    private synchronized void loadGameFonts() {
        myScoreFontTexture = new BitmapTextureAtlas(m_Engine.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        // Renders comicbd.ttf at size 40 with antialiasing; as a packed ARGB int, -1 has every bit
        // set, giving opaque white glyphs.
        myScoreFont = FontFactory.createFromAsset(m_Engine.getFontManager(), myScoreFontTexture, m_MainActivity.getAssets(), "comicbd.ttf", 40, true, -1);
        // Loads the glyph texture and the font through their managers so text can be drawn with
        // it.
        myScoreFont.load();
    }

    /**
     * All four sounds and the track share one try block, so a failure on any asset leaves that one
     * and every later one unassigned, while earlier ones stay loaded; for example, a missing
     * gunshot.wav leaves snd_gunshot, snd_reload and muz_game_bg null.
     */
    private synchronized void loadGameAudio() {
        try {
            snd_coin = SoundFactory.createSoundFromAsset(m_Engine.getSoundManager(), m_MainActivity, "coin.wav");
            snd_crash = SoundFactory.createSoundFromAsset(m_Engine.getSoundManager(), m_MainActivity, "player-scream.wav");
            snd_gunshot = SoundFactory.createSoundFromAsset(m_Engine.getSoundManager(), m_MainActivity, "gunshot.wav");
            snd_reload = SoundFactory.createSoundFromAsset(m_Engine.getSoundManager(), m_MainActivity, "reload.wav");
            muz_game_bg = MusicFactory.createMusicFromAsset(m_Engine.getMusicManager(), m_MainActivity, "game-play.mp3");
            // Unlike the menu track, no volume is set here, so this track keeps its default
            // volume.
            muz_game_bg.setLooping(true);
        } catch (final IllegalStateException e) {
            e.printStackTrace();
        } catch (final IOException e) {
            e.printStackTrace();
        }
    }

    private synchronized void loadStatGraphics() {
        // A single statistics image at (0,0) in a 480 by 800 atlas, so the image must fit those
        // bounds.
        myStatTextureAtlas = new BitmapTextureAtlas(m_Engine.getTextureManager(), 480, 800, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        myStatTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(myStatTextureAtlas, m_MainActivity, "statistic.jpg", 0, 0);
        m_Engine.getTextureManager().loadTexture(myStatTextureAtlas);
    }

    private synchronized void loadStatFonts() {
        // A separate atlas and Font instance built from the same comicbd.ttf at size 40, so this
        // font shares no glyph storage with the score font.
        myStatFontTexture = new BitmapTextureAtlas(m_Engine.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        myStatFont = FontFactory.createFromAsset(m_Engine.getFontManager(), myStatFontTexture, m_MainActivity.getAssets(), "comicbd.ttf", 40, true, -1);
        myStatFont.load();
    }

    private synchronized void loadStatAudio() {

    }

    private synchronized void loadEndGraphics() {
        // A 512 by 1024 buildable atlas that build() packs with both the game-over background and
        // the new-record stamp.
        myGameOverTextureAtlas = new BuildableBitmapTextureAtlas(m_Engine.getTextureManager(), 512, 1024, TextureOptions.BILINEAR);
        myGameOverTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(myGameOverTextureAtlas, m_MainActivity, "gameover.jpg");
        myStampTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(myGameOverTextureAtlas, m_MainActivity, "newrecord.png");

        try {
            myGameOverTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
            myGameOverTextureAtlas.load();
        } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }
        m_Engine.getTextureManager().loadTexture(myGameOverTextureAtlas);
    }

    private synchronized void loadEndFonts() {

    }

    private synchronized void loadEndAudio() {

    }
}
