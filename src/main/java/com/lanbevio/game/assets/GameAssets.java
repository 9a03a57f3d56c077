/*
 * Loads, hands out and releases the game's textures, skeleton animations, sounds, music and tile
 * maps through a libGDX AssetManager, keeping the results in public fields of one shared instance.
 * Each screen follows a queue-then-fetch pair: a queue method registers files with the current
 * manager, the caller lets loading finish, and the matching fetch method pulls the loaded objects
 * into fields and builds Spine skeletons from them. The pairs are setManager then initScreens,
 * queueMapAssets then fetchMapAssets then unloadMapAssets, queueWorldAssets then fetchAssets then
 * queueGameAssets, resetManager then queueStoryAssets then unloadBaseAssets, and queueScene then
 * fetchScene. loadMainScreen needs no caller-driven loading because it blocks on finishLoading.
 * Several methods replace the manager, so a fetch must run against the same manager its queue
 * method used.
 */
package com.lanbevio.game.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetErrorListener;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.utils.Disposable;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;

public class GameAssets implements AssetErrorListener, Disposable {
	/**
	 * Created when the class initialises; the private constructor leaves assetManager null, so
	 * setManager or a method that creates a manager must run before any method that reads it.
	 */
	public static final GameAssets instance = new GameAssets();
	
	public static final String CLASS_NAME = GameAssets.class.getName();
	/**
	 * Set only by queueWorldAssets and read by fetchAssets and queueGameAssets to pick the world
	 * pack; values 1 to 4 select a pack, and any other value selects none in all three methods.
	 */
	public static int currentWorld;
	private static final String ASSET_MUSIC = "music/music.mp3";
	private static final String ASSET_EXTRAS = "images/extras.pack";
	private static final String ASSET_GUI = "images/gui.pack";
	private static final String ASSET_COIN_SOUND = "sounds/coin.wav";
	private static final String ASSET_GAMEOVER_SOUND = "sounds/gameover.ogg";
	private static final String ASSET_JUMP_SOUND = "sounds/jump.mp3";
	private static final String ASSET_JUMPER_SOUND = "sounds/jumper.wav";
	private static final String ASSET_PLATFORMBREAK_SOUND = "sounds/PlatformBreaks.ogg";
	private static final String ASSET_CLICK_SOUND = "sounds/click.ogg";
	private static final String ASSET_WIN_SOUND = "sounds/win.ogg";
	private static final String ASSET_ENEMYDIE_SOUND = "sounds/enemydie.ogg";
	private static final String ASSET_HURT_SOUND = "sounds/hurt.mp3";
	private static final String ASSET_HEART_SOUND = "sounds/heart.ogg";
	private static final String ASSET_E1 = "images/e1.atlas";
	private static final String ASSET_E2 = "images/e2.atlas";
	private static final String ASSET_E3 = "images/e3.atlas";
	private static final String ASSET_E4 = "images/e4.atlas";
	private static final String ASSET_E5 = "images/e5.atlas";
	private static final String ASSET_E6 = "images/e6.atlas";
	private static final String ASSET_E7 = "images/e7.atlas";
	private static final String ASSET_E8 = "images/e8.atlas";
	private static final String ASSET_E9 = "images/e9.atlas";
	private static final String ASSET_E10 = "images/e10.atlas";
	private static final String ASSET_E11 = "images/e11.atlas";
	private static final String ASSET_E12 = "images/e12.atlas";
	private static final String ASSET_E13 = "images/e13.atlas";
	private static final String ASSET_E14 = "images/e14.atlas";
	private static final String ASSET_E15 = "images/e15.atlas";
	private static final String ASSET_E16 = "images/e16.atlas";
	private static final String ASSET_E17 = "images/e17.atlas";
	private static final String ASSET_E18 = "images/e18.atlas";
	private static final String ASSET_E19 = "images/e19.atlas";
	private static final String ASSET_E20 = "images/e20.atlas";
	private static final String ASSET_E21 = "images/e21.atlas";
	private static final String ASSET_E22 = "images/e22.atlas";
	private static final String ASSET_E23 = "images/e23.atlas";
	private static final String ASSET_E24 = "images/e24.atlas";
	private static final String ASSET_BREAKABLE = "images/breakable.atlas";
	private static final String ASSET_MAP = "images/map.pack";
	private static final String ASSET_ITEMS = "images/items.pack";
	private static final String ASSET_BUNNY = "images/bunny.atlas";
	private static final String ASSET_MAIN_SCREEN = "images/mainscreen.pack";
	private static final String ASSET_POWERUP = "images/powerup.atlas";
	private static final String ASSET_WORLD_ONE_ATLAS = "images/worldone.pack";
	private static final String ASSET_WORLD_TWO_ATLAS = "images/worldtwo.pack";
	private static final String ASSET_WORLD_THREE_ATLAS = "images/worldthree.pack";
	private static final String ASSET_WORLD_FOUR_ATLAS = "images/worldfour.pack";
	
	private static final String ASSET_LION_POWERUP_ATLAS = "images/lionpowerup.atlas";
	private static final String ASSET_BLUEBIRD_ATLAS = "images/bluebird.atlas";
	private static final String ASSET_MENU = "music/menu.mp3";
	
	//general
	public AtlasRegion[] regions = new AtlasRegion[11];
	/**
	 * Replaced outright by queueWorldAssets, resetManager and loadMainScreen, so which files it
	 * holds depends on the last of those calls.
	 */
	private AssetManager assetManager;
	/**
	 * Holds the object Settings.instance referred to when this singleton was built.
	 */
	Settings settings = Settings.instance;
	
	//new animations of characters
	public SkeletonData bunnyStryAnim, b1StryAnim, b2StryAnim, b3StryAnim, e21StryAnim;
	/**
	 * Both read from the same files as bunnyAtlas and e21Atlas, filled only by queueStoryAssets.
	 */
	TextureAtlas storyBunnyAtlas, e21StryAtlas;
	public SkeletonData e1Anim, e2Anim, e3Anim, e4Anim, e5Anim, e6Anim, e7Anim, e8Anim,
	e9Anim, e10Anim, e11Anim, e12Anim, e13Anim, e14Anim, e15Anim, e16Anim,
	e17Anim, e18Anim, e19Anim, e20Anim, e21Anim, e22Anim, e23Anim, e24Anim, blueBirdAnim;
	TextureAtlas e1Atlas, e2Atlas, e3Atlas, e4Atlas, e5Atlas, e6Atlas, e7Atlas,
	e8Atlas, e9Atlas, e10Atlas, e11Atlas, e12Atlas, e13Atlas, e14Atlas, e15Atlas, e16Atlas,
	e17Atlas, e18Atlas, e19Atlas, e20Atlas, e21Atlas, e22Atlas, e23Atlas, e24Atlas, breakableAtlas, powerupAtlas
	, blueBirdAtlas;
	
	/**
	 * bunnyAnim is assigned by both fetchAssets and fetchMapAssets at different scales, so it
	 * holds whichever of them ran last.
	 */
	public SkeletonData pointerAnim, extraAnim, checkpointAnim, bunnyAnim, lionPowerupAnim;
	TextureAtlas unusedAtlas, bunnyAtlas, lionPowerupAtlas;
	
	TextureAtlas extrasAtlas, mainScreenAtlas, mapAtlas;
	public Overlay overlay;
	public HudController hudController;
	public LoaderController loaderController;
	/**
	 * Written only by fetchScene; queueScene returns this field as it stands.
	 */
	TiledMap currentScene;
	
	// game sounds
	public Music bgMusic, menuMusic;
	/**
	 * spareSound is not assigned anywhere in this class.
	 */
	public Sound coinSound, gameOverSound, jumpSound, winSound, enemyDieSound, hurtSound, jumperSound, platformBreakSound, clickSound, spareSound, heartSound;
	
	// game backgrounds
	TextureAtlas worldAtlas;
	/**
	 * Regions looked up by name from the extras, world, map and main-screen packs; a name missing
	 * from its pack leaves the field null, since findRegion returns null for it.
	 */
	public AtlasRegion background, midground, skytop, base, bar, springOn, springOff, coin, heart, dinoHead, upOff, woodenLog, woodenLogDn, hBar, closeButton, moreOn, moreOff, fbOn, fbOff
	, exitOn, exitOff, storyOn, storyOff, offLevel, onLevel, lockOffLevel, denOuter, denInner, levelOneStar, levelTwoStar, levelThreeStar;
	public AtlasRegion startScreen, musicOn, musicOff, soundOff, soundOn, playOn, playOff, stop, map1, map2, backOff, backOn
	, bunny, turtleAdventure, monkey, panda, chicken, squirrel, zombie, turkey, turtle, crocodile;
	public SkeletonData breakableAnim, powerupAnim;
	
	/**
	 * Private so the static instance is the only object of this class.
	 */
	private GameAssets() {
	}
	
	/**
	 * Returns currentScene as last set by fetchScene, not the scene for path; before any fetchScene
	 * call it is null. The scene for path is obtained by passing the same path to fetchScene later.
	 */
	public final TiledMap queueScene(String path) {
		// The TMX loader is set on every call, so it is present even on a manager newly created by
		// queueWorldAssets or resetManager.
		assetManager.setLoader(TiledMap.class, new TmxMapLoader(new InternalFileHandleResolver()));
		assetManager.load(path, TiledMap.class);
		
		return currentScene;
	}
	
	/**
	 * Releases what queueWorldAssets queued and fetchAssets fetched, by unloading each file from
	 * the manager and disposing some fields directly. Because coinSound, gameOverSound, jumpSound,
	 * powerupAtlas, extrasAtlas, bunnyAtlas and lionPowerupAtlas are disposed through their
	 * fields, fetchAssets must have run first, or a null field throws NullPointerException.
	 */
	public final void queueGameAssets() {
		assetManager.unload(ASSET_MUSIC);
		assetManager.unload(ASSET_EXTRAS);
		assetManager.unload(ASSET_COIN_SOUND);
		assetManager.unload(ASSET_GAMEOVER_SOUND);
		assetManager.unload(ASSET_JUMP_SOUND);
		assetManager.unload(ASSET_JUMPER_SOUND);
		assetManager.unload(ASSET_PLATFORMBREAK_SOUND);
		assetManager.unload(ASSET_WIN_SOUND);
		assetManager.unload(ASSET_ENEMYDIE_SOUND);
		assetManager.unload(ASSET_HURT_SOUND);
		assetManager.unload(ASSET_HEART_SOUND);
		assetManager.unload(ASSET_E1);
		assetManager.unload(ASSET_E2);
		assetManager.unload(ASSET_E3);
		assetManager.unload(ASSET_E4);
		assetManager.unload(ASSET_E5);
		assetManager.unload(ASSET_E6);
		assetManager.unload(ASSET_E7);
		assetManager.unload(ASSET_E8);
		assetManager.unload(ASSET_E9);
		assetManager.unload(ASSET_E10);
		assetManager.unload(ASSET_E11);
		assetManager.unload(ASSET_E12);
		assetManager.unload(ASSET_E13);
		assetManager.unload(ASSET_E14);
		assetManager.unload(ASSET_E15);
		assetManager.unload(ASSET_E16);
		assetManager.unload(ASSET_E17);
		assetManager.unload(ASSET_E18);
		assetManager.unload(ASSET_E19);
		assetManager.unload(ASSET_E20);
		assetManager.unload(ASSET_E21);
		assetManager.unload(ASSET_E22);
		assetManager.unload(ASSET_E23);
		assetManager.unload(ASSET_E24);
		assetManager.unload(ASSET_LION_POWERUP_ATLAS);
		lionPowerupAtlas.dispose();
		assetManager.unload(ASSET_BLUEBIRD_ATLAS);
		assetManager.unload(ASSET_BREAKABLE);
		assetManager.unload(ASSET_POWERUP);
		coinSound.dispose();
		gameOverSound.dispose();
		jumpSound.dispose();
		powerupAtlas.dispose();
		extrasAtlas.dispose();
		assetManager.unload(ASSET_BUNNY);
		bunnyAtlas.dispose();
		// Chooses the world pack from the static currentWorld, so it matches the pack queued by
		// the last queueWorldAssets call; for example currentWorld 3 unloads
		// images/worldthree.pack.
		if (currentWorld == 1) {
			assetManager.unload(ASSET_WORLD_ONE_ATLAS);
			worldAtlas.dispose();
		}
		else if (currentWorld == 2) {
			assetManager.unload(ASSET_WORLD_TWO_ATLAS);
			worldAtlas.dispose();
		}
		else if(currentWorld == 3) {
			assetManager.unload(ASSET_WORLD_THREE_ATLAS);
			worldAtlas.dispose();
		}
		else if(currentWorld == 4) {
			assetManager.unload(ASSET_WORLD_FOUR_ATLAS);
		}
	}
	
	/**
	 * Queues every file a level needs on a brand-new manager and records worldNo in currentWorld
	 * for fetchAssets and queueGameAssets. Nothing is loaded until the caller drives the manager
	 * with update or finishLoading.
	 */
	public final void queueWorldAssets(int worldNo) {
		// The GUI pack, items pack and click sound queued by setManager stay on the earlier
		// manager, so initScreens must run before this replacement. This manager gets no error
		// listener here, unlike the one passed to setManager.
		assetManager = new AssetManager();
		currentWorld = worldNo;
		assetManager.load(ASSET_MUSIC, Music.class);
		assetManager.load(ASSET_COIN_SOUND, Sound.class);
		assetManager.load(ASSET_GAMEOVER_SOUND, Sound.class);
		assetManager.load(ASSET_JUMP_SOUND, Sound.class);
		assetManager.load(ASSET_JUMPER_SOUND, Sound.class);
		assetManager.load(ASSET_PLATFORMBREAK_SOUND, Sound.class);
		assetManager.load(ASSET_WIN_SOUND, Sound.class);
		assetManager.load(ASSET_ENEMYDIE_SOUND, Sound.class);
		assetManager.load(ASSET_HURT_SOUND, Sound.class);
		assetManager.load(ASSET_HEART_SOUND, Sound.class);
		
		// Each empty atlas stays in its field only until fetchAssets overwrites it with the atlas
		// loaded from the matching file.
		extrasAtlas = new TextureAtlas();
		assetManager.load(ASSET_EXTRAS, TextureAtlas.class);
		bunnyAtlas = new TextureAtlas();
		assetManager.load(ASSET_BUNNY, TextureAtlas.class);
		lionPowerupAtlas = new TextureAtlas();
		assetManager.load(ASSET_LION_POWERUP_ATLAS, TextureAtlas.class);
		blueBirdAtlas = new TextureAtlas();
		assetManager.load(ASSET_BLUEBIRD_ATLAS, TextureAtlas.class);
		e1Atlas = new TextureAtlas();
		assetManager.load(ASSET_E1, TextureAtlas.class);
		e2Atlas = new TextureAtlas();
		assetManager.load(ASSET_E2, TextureAtlas.class);
		e3Atlas = new TextureAtlas();
		assetManager.load(ASSET_E3, TextureAtlas.class);
		e4Atlas = new TextureAtlas();
		assetManager.load(ASSET_E4, TextureAtlas.class);
		e5Atlas = new TextureAtlas();
		assetManager.load(ASSET_E5, TextureAtlas.class);
		e6Atlas = new TextureAtlas();
		assetManager.load(ASSET_E6, TextureAtlas.class);
		e7Atlas = new TextureAtlas();
		assetManager.load(ASSET_E7, TextureAtlas.class);
		e8Atlas = new TextureAtlas();
		assetManager.load(ASSET_E8, TextureAtlas.class);
		e9Atlas = new TextureAtlas();
		assetManager.load(ASSET_E9, TextureAtlas.class);
		e10Atlas = new TextureAtlas();
		assetManager.load(ASSET_E10, TextureAtlas.class);
		e11Atlas = new TextureAtlas();
		assetManager.load(ASSET_E11, TextureAtlas.class);
		e12Atlas = new TextureAtlas();
		assetManager.load(ASSET_E12, TextureAtlas.class);
		e13Atlas = new TextureAtlas();
		assetManager.load(ASSET_E13, TextureAtlas.class);
		e14Atlas = new TextureAtlas();
		assetManager.load(ASSET_E14, TextureAtlas.class);
		e15Atlas = new TextureAtlas();
		assetManager.load(ASSET_E15, TextureAtlas.class);
		e16Atlas = new TextureAtlas();
		assetManager.load(ASSET_E16, TextureAtlas.class);
		e17Atlas = new TextureAtlas();
		assetManager.load(ASSET_E17, TextureAtlas.class);
		e18Atlas = new TextureAtlas();
		assetManager.load(ASSET_E18, TextureAtlas.class);
		e19Atlas = new TextureAtlas();
		assetManager.load(ASSET_E19, TextureAtlas.class);
		e20Atlas = new TextureAtlas();
		assetManager.load(ASSET_E20, TextureAtlas.class);
		e21Atlas = new TextureAtlas();
		assetManager.load(ASSET_E21, TextureAtlas.class);
		e22Atlas = new TextureAtlas();
		assetManager.load(ASSET_E22, TextureAtlas.class);
		e23Atlas = new TextureAtlas();
		assetManager.load(ASSET_E23, TextureAtlas.class);
		e24Atlas = new TextureAtlas();
		assetManager.load(ASSET_E24, TextureAtlas.class);
		breakableAtlas = new TextureAtlas();
		assetManager.load(ASSET_BREAKABLE, TextureAtlas.class);
		powerupAtlas = new TextureAtlas();
		assetManager.load(ASSET_POWERUP, TextureAtlas.class);
		unusedAtlas = new TextureAtlas();
		// worldNo 2, for example, queues images/worldtwo.pack; a value outside 1 to 4 queues no
		// world pack and leaves worldAtlas as it was.
		if (worldNo == 1) {
			worldAtlas = new TextureAtlas();
			assetManager.load(ASSET_WORLD_ONE_ATLAS, TextureAtlas.class);
		}
		else if (worldNo == 2) {
			worldAtlas = new TextureAtlas();
			assetManager.load(ASSET_WORLD_TWO_ATLAS, TextureAtlas.class);
		}
		else if(worldNo == 3) {
			worldAtlas = new TextureAtlas();
			assetManager.load(ASSET_WORLD_THREE_ATLAS, TextureAtlas.class);
		}
		else if(worldNo == 4) {
			worldAtlas = new TextureAtlas();
			assetManager.load(ASSET_WORLD_FOUR_ATLAS, TextureAtlas.class);
		} 

	}
	
	/**
	 * The listener is registered before the three loads are queued, so a failure in any of them is
	 * routed to error.
	 */
	public final void setManager(AssetManager assetManager) {
		this.assetManager = assetManager;
		assetManager.setErrorListener(this);
		assetManager.load(ASSET_GUI, TextureAtlas.class);
		assetManager.load(ASSET_ITEMS,TextureAtlas.class);
		assetManager.load(ASSET_CLICK_SOUND, Sound.class);
	}

	/** A load that fails is logged, and the manager goes on with the rest. */
	@Override
	public final void error(AssetDescriptor asset, Throwable throwable) {
		// Logs under the tag "assets" with the file name and the cause attached.
		Gdx.app.error("assets", "could not load " + asset.fileName, throwable);
	}
	
	/**
	 * The map must already be fully loaded under the same path on the current manager;
	 * AssetManager.get throws for a file that is not loaded.
	 */
	public final TiledMap fetchScene(String path) {
		currentScene = assetManager.get(path);
		return currentScene;
	}
	
	/**
	 * Starts a fresh manager holding only the e21 and bunny atlases, which queueStoryAssets reads
	 * once loading has finished and unloadBaseAssets releases.
	 */
	public final void resetManager() {
		assetManager = new AssetManager();
		assetManager.load(ASSET_E21, TextureAtlas.class);
		assetManager.load(ASSET_BUNNY, TextureAtlas.class);
	}
	
	/**
	 * Requires every file queued by queueWorldAssets to be loaded on the current manager, since
	 * each get throws otherwise. It copies sounds and music into fields, looks up extras regions,
	 * and turns each Spine atlas plus its JSON into SkeletonData scaled for the game world.
	 */
	public final void fetchAssets(int worldNo) {
		bgMusic = assetManager.get(ASSET_MUSIC, Music.class);
		winSound = assetManager.get(ASSET_WIN_SOUND, Sound.class);
		coinSound = assetManager.get(ASSET_COIN_SOUND, Sound.class);
		jumpSound =  assetManager.get(ASSET_JUMP_SOUND, Sound.class);
		jumperSound =  assetManager.get(ASSET_JUMPER_SOUND, Sound.class);
		platformBreakSound =  assetManager.get(ASSET_PLATFORMBREAK_SOUND, Sound.class);
		gameOverSound = assetManager.get(ASSET_GAMEOVER_SOUND, Sound.class);
		enemyDieSound = assetManager.get(ASSET_ENEMYDIE_SOUND, Sound.class);
		hurtSound = assetManager.get(ASSET_HURT_SOUND, Sound.class);
		heartSound = assetManager.get(ASSET_HEART_SOUND, Sound.class);
		//extras
		extrasAtlas = assetManager.get(ASSET_EXTRAS);
		coin = extrasAtlas.findRegion("coin");
		upOff = extrasAtlas.findRegion("upoff");
		base = extrasAtlas.findRegion("base");
		bar = extrasAtlas.findRegion("bar");
		// Only the spring art depends on the argument: worldNo 3 uses the regions named springon1
		// and springoff1, and any other value uses springon and springoff.
		if(worldNo == 3){
		springOn = extrasAtlas.findRegion("springon1");
		springOff = extrasAtlas.findRegion("springoff1");
		}
		else{
			springOn = extrasAtlas.findRegion("springon");
			springOff = extrasAtlas.findRegion("springoff");		
		}
		heart = extrasAtlas.findRegion("heart");
		dinoHead = extrasAtlas.findRegion("dinohead");
		woodenLog = extrasAtlas.findRegion("woodenlog");
		woodenLogDn = extrasAtlas.findRegion("woodenlogdn");
		hBar = extrasAtlas.findRegion("hbar");
		denInner = extrasAtlas.findRegion("deninner");
		denOuter = extrasAtlas.findRegion("denouter");
		
		//general items
		bunnyAtlas = assetManager.get(ASSET_BUNNY);
		// The skeleton JSON path is derived from the atlas path: images/bunny.atlas becomes
		// images/bunny.json. setScale multiplies the skeleton's sizes as it is read, so 0.1 makes
		// bones and attachments a tenth of their authored size.
		SkeletonJson bunnyBuilder = new SkeletonJson(bunnyAtlas);
		bunnyBuilder.setScale(0.1F);
		bunnyAnim = bunnyBuilder.readSkeletonData(Gdx.files.internal(ASSET_BUNNY.replace(".atlas", ".json")));
		
		lionPowerupAtlas = assetManager.get(ASSET_LION_POWERUP_ATLAS);
		SkeletonJson lionPowerupBuilder = new SkeletonJson(lionPowerupAtlas);
		lionPowerupBuilder.setScale(0.35F);
		lionPowerupAnim = lionPowerupBuilder.readSkeletonData(Gdx.files.internal(ASSET_LION_POWERUP_ATLAS.replace(".atlas", ".json")));
		
		blueBirdAtlas = assetManager.get(ASSET_BLUEBIRD_ATLAS);
		SkeletonJson blueBirdBuilder = new SkeletonJson(blueBirdAtlas);
		blueBirdBuilder.setScale(0.2F);
		blueBirdAnim = blueBirdBuilder.readSkeletonData(Gdx.files.internal(ASSET_BLUEBIRD_ATLAS.replace(".atlas", ".json")));
		
		// Each enemy has its own scale, from 0.04 for e1 up to 0.3 for e22; changing one value
		// resizes only that enemy's skeleton.
		e1Atlas = assetManager.get(ASSET_E1);
		SkeletonJson e1Builder = new SkeletonJson(e1Atlas);
		e1Builder.setScale(0.04F);
		e1Anim = e1Builder.readSkeletonData(Gdx.files.internal(ASSET_E1.replace(".atlas", ".json")));
		
		e2Atlas = assetManager.get(ASSET_E2);
		SkeletonJson e2Builder = new SkeletonJson(e2Atlas);
		e2Builder.setScale(0.09F);
		e2Anim = e2Builder.readSkeletonData(Gdx.files.internal(ASSET_E2.replace(".atlas", ".json")));
		
		e3Atlas = assetManager.get(ASSET_E3);
		SkeletonJson e3Builder = new SkeletonJson(e3Atlas);
		e3Builder.setScale(0.07F);
		e3Anim = e3Builder.readSkeletonData(Gdx.files.internal(ASSET_E3.replace(".atlas", ".json")));
		
		e4Atlas = assetManager.get(ASSET_E4);
		SkeletonJson e4Builder = new SkeletonJson(e4Atlas);
		e4Builder.setScale(0.07F);
		e4Anim = e4Builder.readSkeletonData(Gdx.files.internal(ASSET_E4.replace(".atlas", ".json")));
		
		e5Atlas = assetManager.get(ASSET_E5);
		SkeletonJson e5Builder = new SkeletonJson(e5Atlas);
		e5Builder.setScale(0.13F);
		e5Anim = e5Builder.readSkeletonData(Gdx.files.internal(ASSET_E5.replace(".atlas", ".json")));
		
		e6Atlas = assetManager.get(ASSET_E6);
		SkeletonJson e6Builder = new SkeletonJson(e6Atlas);
		e6Builder.setScale(0.1F);
		e6Anim = e6Builder.readSkeletonData(Gdx.files.internal(ASSET_E6.replace(".atlas", ".json")));
		
		e7Atlas = assetManager.get(ASSET_E7);
		SkeletonJson e7Builder = new SkeletonJson(e7Atlas);
		e7Builder.setScale(0.08F);
		e7Anim = e7Builder.readSkeletonData(Gdx.files.internal(ASSET_E7.replace(".atlas", ".json")));
		
		e8Atlas = assetManager.get(ASSET_E8);
		SkeletonJson e8Builder = new SkeletonJson(e8Atlas);
		e8Builder.setScale(0.12F);
		e8Anim = e8Builder.readSkeletonData(Gdx.files.internal(ASSET_E8.replace(".atlas", ".json")));

		e9Atlas = assetManager.get(ASSET_E9);
		SkeletonJson e9Builder = new SkeletonJson(e9Atlas);
		e9Builder.setScale(0.07F);
		e9Anim = e9Builder.readSkeletonData(Gdx.files.internal(ASSET_E9.replace(".atlas", ".json")));
		
		e10Atlas = assetManager.get(ASSET_E10);
		SkeletonJson e10Builder = new SkeletonJson(e10Atlas);
		e10Builder.setScale(0.16F);
		e10Anim = e10Builder.readSkeletonData(Gdx.files.internal(ASSET_E10.replace(".atlas", ".json")));
		
		e11Atlas = assetManager.get(ASSET_E11);
		SkeletonJson e11Builder = new SkeletonJson(e11Atlas);
		e11Builder.setScale(0.07F);
		e11Anim = e11Builder.readSkeletonData(Gdx.files.internal(ASSET_E11.replace(".atlas", ".json")));
		
		e12Atlas = assetManager.get(ASSET_E12);
		SkeletonJson e12Builder = new SkeletonJson(e12Atlas);
		e12Builder.setScale(0.09F);
		e12Anim = e12Builder.readSkeletonData(Gdx.files.internal(ASSET_E12.replace(".atlas", ".json")));
		
		e13Atlas = assetManager.get(ASSET_E13);
		SkeletonJson e13Builder = new SkeletonJson(e13Atlas);
		e13Builder.setScale(0.06F);
		e13Anim = e13Builder.readSkeletonData(Gdx.files.internal(ASSET_E13.replace(".atlas", ".json")));
		
		e14Atlas = assetManager.get(ASSET_E14);
		SkeletonJson e14Builder = new SkeletonJson(e14Atlas);
		e14Builder.setScale(0.12F);
		e14Anim = e14Builder.readSkeletonData(Gdx.files.internal(ASSET_E14.replace(".atlas", ".json")));
		
		e15Atlas = assetManager.get(ASSET_E15);
		SkeletonJson e15Builder = new SkeletonJson(e15Atlas);
		e15Builder.setScale(0.12F);
		e15Anim = e15Builder.readSkeletonData(Gdx.files.internal(ASSET_E15.replace(".atlas", ".json")));
		
		e16Atlas = assetManager.get(ASSET_E16);
		SkeletonJson e16Builder = new SkeletonJson(e16Atlas);
		e16Builder.setScale(0.1F);
		e16Anim = e16Builder.readSkeletonData(Gdx.files.internal(ASSET_E16.replace(".atlas", ".json")));
		
		e17Atlas = assetManager.get(ASSET_E17);
		SkeletonJson e17Builder = new SkeletonJson(e17Atlas);
		e17Builder.setScale(0.15F);
		e17Anim = e17Builder.readSkeletonData(Gdx.files.internal(ASSET_E17.replace(".atlas", ".json")));
		
		e18Atlas = assetManager.get(ASSET_E18);
		SkeletonJson e18Builder = new SkeletonJson(e18Atlas);
		e18Builder.setScale(0.1F);
		e18Anim = e18Builder.readSkeletonData(Gdx.files.internal(ASSET_E18.replace(".atlas", ".json")));
		
		e19Atlas = assetManager.get(ASSET_E19);
		SkeletonJson e19Builder = new SkeletonJson(e19Atlas);
		e19Builder.setScale(0.16F);
		e19Anim = e19Builder.readSkeletonData(Gdx.files.internal(ASSET_E19.replace(".atlas", ".json")));
		
		e20Atlas = assetManager.get(ASSET_E20);
		SkeletonJson e20Builder = new SkeletonJson(e20Atlas);
		e20Builder.setScale(0.07F);
		e20Anim = e20Builder.readSkeletonData(Gdx.files.internal(ASSET_E20.replace(".atlas", ".json")));
		
		e21Atlas = assetManager.get(ASSET_E21);
		SkeletonJson e21Builder = new SkeletonJson(e21Atlas);
		e21Builder.setScale(0.07F);
		e21Anim = e21Builder.readSkeletonData(Gdx.files.internal(ASSET_E21.replace(".atlas", ".json")));
		
		e22Atlas = assetManager.get(ASSET_E22);
		SkeletonJson e22Builder = new SkeletonJson(e22Atlas);
		e22Builder.setScale(0.3F);
		e22Anim = e22Builder.readSkeletonData(Gdx.files.internal(ASSET_E22.replace(".atlas", ".json")));
		
		e23Atlas = assetManager.get(ASSET_E23);
		SkeletonJson e23Builder = new SkeletonJson(e23Atlas);
		e23Builder.setScale(0.12F);
		e23Anim = e23Builder.readSkeletonData(Gdx.files.internal(ASSET_E23.replace(".atlas", ".json")));
		
		e24Atlas = assetManager.get(ASSET_E24);
		SkeletonJson e24Builder = new SkeletonJson(e24Atlas);
		e24Builder.setScale(0.1F);
		e24Anim = e24Builder.readSkeletonData(Gdx.files.internal(ASSET_E24.replace(".atlas", ".json")));
	
		breakableAtlas = assetManager.get(ASSET_BREAKABLE);
		SkeletonJson breakableBuilder = new SkeletonJson(breakableAtlas);
		breakableBuilder.setScale(0.28F);
		breakableAnim = breakableBuilder.readSkeletonData(Gdx.files.internal(ASSET_BREAKABLE.replace(".atlas", ".json")));
		
		powerupAtlas = assetManager.get(ASSET_POWERUP);
		SkeletonJson powerupBuilder = new SkeletonJson(powerupAtlas);
		powerupBuilder.setScale(0.2F);
		powerupAnim = powerupBuilder.readSkeletonData(Gdx.files.internal(ASSET_POWERUP.replace(".atlas", ".json")));
		
		// The checkpoint and the pointers draw from the extras pack.
		SkeletonJson checkpointBuilder = new SkeletonJson(extrasAtlas);
		// These two use fixed JSON paths and no setScale, so they are read at the SkeletonJson
		// default scale of 1.
		checkpointAnim = checkpointBuilder.readSkeletonData(Gdx.files.internal("images/checkpoint.json"));
		SkeletonJson pointerBuilder = new SkeletonJson(extrasAtlas);
		pointerAnim = pointerBuilder.readSkeletonData(Gdx.files.internal("images/pointer.json"));
		
		
		// The backgrounds follow currentWorld rather than the worldNo argument; if currentWorld is
		// outside 1 to 4, background, midground and skytop keep their previous values.
		if (currentWorld == 1) {
			worldAtlas = assetManager.get(ASSET_WORLD_ONE_ATLAS);
			background = worldAtlas.findRegion("background");
			midground = worldAtlas.findRegion("midground");
			skytop = worldAtlas.findRegion("skytop");
		}
		else if(currentWorld == 2){
			worldAtlas = assetManager.get(ASSET_WORLD_TWO_ATLAS);
			background = worldAtlas.findRegion("background");
			midground = worldAtlas.findRegion("midground");
			skytop = worldAtlas.findRegion("skytop");
		}
		else if(currentWorld == 3){
			worldAtlas = assetManager.get(ASSET_WORLD_THREE_ATLAS);
			background = worldAtlas.findRegion("background");
			midground = worldAtlas.findRegion("midground");
			skytop = worldAtlas.findRegion("skytop");
		}
		else if(currentWorld == 4){
			worldAtlas = assetManager.get(ASSET_WORLD_FOUR_ATLAS);
			background = worldAtlas.findRegion("background");
			midground = worldAtlas.findRegion("midground");
			skytop = worldAtlas.findRegion("skytop");
		}
	}
	
	/**
	 * Reads from the manager, so resetManager's two atlases must have finished loading first. All
	 * four bunny story skeletons share one atlas, and the e21 story skeleton is built at 0.1 while
	 * fetchAssets builds e21Anim at 0.07.
	 */
	public final void queueStoryAssets() {
		storyBunnyAtlas = assetManager.get(ASSET_BUNNY);
		SkeletonJson bunnyStryBuilder = new SkeletonJson(storyBunnyAtlas);
		bunnyStryBuilder.setScale(0.1F);
		bunnyStryAnim = bunnyStryBuilder.readSkeletonData(Gdx.files.internal("images/bunny_stry.json"));	
		
		SkeletonJson b1StryBuilder = new SkeletonJson(storyBunnyAtlas);
		b1StryBuilder.setScale(0.1F);
		b1StryAnim = b1StryBuilder.readSkeletonData(Gdx.files.internal("images/b1_stry.json"));
		
		SkeletonJson b2StryBuilder = new SkeletonJson(storyBunnyAtlas);
		b2StryBuilder.setScale(0.1F);
		b2StryAnim = b2StryBuilder.readSkeletonData(Gdx.files.internal("images/b2_stry.json"));
		
		SkeletonJson b3StryBuilder = new SkeletonJson(storyBunnyAtlas);
		b3StryBuilder.setScale(0.1F);
		b3StryAnim = b3StryBuilder.readSkeletonData(Gdx.files.internal("images/b3_stry.json"));
		
		e21StryAtlas = assetManager.get(ASSET_E21);
		SkeletonJson e21StryBuilder = new SkeletonJson(e21StryAtlas);
		e21StryBuilder.setScale(0.1F);
		e21StryAnim = e21StryBuilder.readSkeletonData(Gdx.files.internal("images/e21_stry.json"));

	}

	/*
	 * Unload an asset
	 * Takes path to asset as argument
	 */
	public final void unloadAsset(String assetName) {
		// Acts on the current manager only, so the path must have been loaded on that same
		// manager.
		assetManager.unload(assetName);
	}
	
	/*
	 * Unload all assets
	 * Removes all asset instances from the asset manager
	 */
	@Override
	public final void dispose() {
		// clear unloads every asset the current manager holds and drops anything still queued; the
		// overlay's three members are disposed separately because they are not owned by the
		// manager.
		assetManager.clear();
		overlay.first.dispose();
		overlay.second.dispose();
		overlay.third.dispose();
	}
	
	/**
	 * Counterpart of resetManager, unloading the two atlases it queued.
	 */
	public final void unloadBaseAssets() {		
		assetManager.unload(ASSET_E21);
		assetManager.unload(ASSET_BUNNY);
	}
	
	public final void queueMapAssets() {
		mapAtlas = new TextureAtlas();
		assetManager.load(ASSET_MAP, TextureAtlas.class);
		// If the bunny atlas is already loaded on this manager, AssetManager counts another
		// reference instead of loading it twice, so each load needs its own unload, as
		// unloadMapAssets provides.
		assetManager.load(ASSET_BUNNY,TextureAtlas.class);
	
	}
	
	/**
	 * The map pack and bunny atlas queued by queueMapAssets must be loaded first; the bunny
	 * skeleton is built here at 0.08, smaller than the 0.1 used in fetchAssets.
	 */
	public final void fetchMapAssets() {
		mapAtlas = assetManager.get(ASSET_MAP);
		map1 = mapAtlas.findRegion("map1");
		map2 = mapAtlas.findRegion("map2");
		backOff = mapAtlas.findRegion("backoff");
		backOn = mapAtlas.findRegion("backon");
		levelOneStar = mapAtlas.findRegion("levelonestar");
		levelTwoStar = mapAtlas.findRegion("leveltwostar");
		levelThreeStar = mapAtlas.findRegion("levelthreestar");
		offLevel = mapAtlas.findRegion("offlevel");
		onLevel = mapAtlas.findRegion("onlevel");
		lockOffLevel = mapAtlas.findRegion("lockofflevel");
		
		bunnyAtlas = assetManager.get(ASSET_BUNNY);
		SkeletonJson bunnyBuilder = new SkeletonJson(bunnyAtlas);
		bunnyBuilder.setScale(0.08F);
		bunnyAnim = bunnyBuilder.readSkeletonData(Gdx.files.internal(ASSET_BUNNY.replace(".atlas", ".json")));
	}
	
	/**
	 * Counterpart of queueMapAssets on the same manager; mapAtlas must have been set by
	 * queueMapAssets or fetchMapAssets, or the dispose call throws NullPointerException.
	 */
	public final void unloadMapAssets() {		
		assetManager.unload(ASSET_MAP);
		assetManager.unload(ASSET_BUNNY);
		mapAtlas.dispose();
	}


	/**
	 * Runs unloadMainScreen first, against whatever manager is current, so a manager must already
	 * exist. It then blocks on finishLoading twice: once for the menu music, fetched before the
	 * atlas is queued, and once for the main-screen pack.
	 */
	public final void loadMainScreen() {
		unloadMainScreen();
		
		// Replaces the manager again, so whatever the previous one held is no longer reached
		// through getManager. The menu music goes on the new one, where unloadMainScreen finds it.
		assetManager = new AssetManager();
		assetManager.load(ASSET_MENU, Music.class);
		assetManager.finishLoading(); // sync
		
		menuMusic = assetManager.get(ASSET_MENU, Music.class);
		
		mainScreenAtlas = new TextureAtlas();
		assetManager.load(ASSET_MAIN_SCREEN, TextureAtlas.class);
		assetManager.finishLoading();

		mainScreenAtlas = assetManager.get(ASSET_MAIN_SCREEN);
		startScreen = mainScreenAtlas.findRegion("startscreen");
		musicOn = mainScreenAtlas.findRegion("musicon");
		musicOff = mainScreenAtlas.findRegion("musicoff");
		soundOff = mainScreenAtlas.findRegion("soundoff");
		soundOn = mainScreenAtlas.findRegion("soundon");
		playOff = mainScreenAtlas.findRegion("playoff");
		playOn = mainScreenAtlas.findRegion("playon");
		stop = mainScreenAtlas.findRegion("stop");
		exitOff = mainScreenAtlas.findRegion("exitoff");
		exitOn = mainScreenAtlas.findRegion("exiton");
		fbOff = mainScreenAtlas.findRegion("fboff");
		fbOn = mainScreenAtlas.findRegion("fbon");
		moreOff = mainScreenAtlas.findRegion("moreoff");
		moreOn = mainScreenAtlas.findRegion("moreon");
		storyOff = mainScreenAtlas.findRegion("storyoff");
		storyOn = mainScreenAtlas.findRegion("storyon");
		bunny = mainScreenAtlas.findRegion("bunny");
		turtleAdventure = mainScreenAtlas.findRegion("turtleadventure");
		monkey = mainScreenAtlas.findRegion("monkey");
		panda = mainScreenAtlas.findRegion("panda");
		chicken = mainScreenAtlas.findRegion("chicken");
		squirrel = mainScreenAtlas.findRegion("squirrel");
		zombie = mainScreenAtlas.findRegion("zombie");
		turkey = mainScreenAtlas.findRegion("turkey");
		turtle = mainScreenAtlas.findRegion("turtle");
		crocodile = mainScreenAtlas.findRegion("crocodile");
		closeButton = mainScreenAtlas.findRegion("close");

	}
	
	/**
	 * The isLoaded checks make unload run only for files this manager actually holds, so the
	 * method can be called when nothing was loaded. Regions, music and the atlas held in fields
	 * are also disposed directly.
	 */
	public final void unloadMainScreen() {
		if (assetManager.isLoaded(ASSET_MAIN_SCREEN)) assetManager.unload(ASSET_MAIN_SCREEN);
		if (assetManager.isLoaded("images/chara14.atlas")) assetManager.unload("images/chara14.atlas");
		// Nulled after disposing its texture, so a repeated call does not dispose that texture
		// again.
		if(startScreen != null) {
			startScreen.getTexture().dispose();
			startScreen = null;
		}
		if(assetManager.isLoaded(ASSET_MENU)) {
			assetManager.unload(ASSET_MENU);
			menuMusic.dispose();
		}
		// mainScreenAtlas is not nulled here, so a later call finds it still set and disposes it
		// again.
		if(mainScreenAtlas != null) mainScreenAtlas.dispose();
	}
	
	/**
	 * Returns the manager current at the time of the call; a reference kept from here still points
	 * at that manager after queueWorldAssets, resetManager or loadMainScreen replace the field.
	 */
	public final AssetManager getManager() {
		return assetManager;
	}
	
	/**
	 * Needs setManager first, since the GUI pack is read from the current manager as a TextureAtlas.
	 * The overlay created here must exist before dispose() is called.
	 */
	public final void initScreens() {
		// The GUI pack and click sound are read from the manager given to setManager, so its
		// loading must have finished before this call.
		TextureAtlas guiAtlas = assetManager.get(ASSET_GUI);
		hudController = new HudController(this, guiAtlas);
		overlay = new Overlay(this);
		clickSound = assetManager.get(ASSET_CLICK_SOUND, Sound.class);
		// Receives the manager current at this call, which is the one set by setManager when the
		// order above is kept.
		loaderController = new LoaderController(this, assetManager);
	}


	
}
