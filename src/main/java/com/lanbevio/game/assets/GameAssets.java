package com.lanbevio.game.assets;

import com.a.a.ac;
import com.a.a.ad;
import com.badlogic.gdx.d.b.i;
import com.badlogic.gdx.g;
import com.badlogic.gdx.graphics.g2d.u;
import com.badlogic.gdx.graphics.g2d.w;
import com.badlogic.gdx.utils.h;

/**
 * Single shared holder for the asset paths, atlases, regions, animations and sounds the screens
 * use. The constructor is private, so it is reached only through GameAssets.instance.
 */
public class GameAssets implements com.badlogic.gdx.a.b, h {
	public static final GameAssets instance = new GameAssets();
	
	public static final String CLASS_NAME = GameAssets.class.getName();
	/**
	 * Static and set only by queueWorldAssets; queueGameAssets and fetchAssets pick the world
	 * atlas from it, so they follow whichever world was queued last. Values other than 1 to 4
	 * select no world atlas.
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
	public w[] regions = new w[11];
	private com.badlogic.gdx.a.f assetManager;
	Settings settings = Settings.instance;
	
	//new animations of characters
	public ac bunnyStryAnim, b1StryAnim, b2StryAnim, b3StryAnim, e21StryAnim;
	u storyBunnyAtlas, e21StryAtlas;
	public ac e1Anim, e2Anim, e3Anim, e4Anim, e5Anim, e6Anim, e7Anim, e8Anim,
	e9Anim, e10Anim, e11Anim, e12Anim, e13Anim, e14Anim, e15Anim, e16Anim,
	e17Anim, e18Anim, e19Anim, e20Anim, e21Anim, e22Anim, e23Anim, e24Anim, blueBirdAnim;
	u e1Atlas, e2Atlas, e3Atlas, e4Atlas, e5Atlas, e6Atlas, e7Atlas,
	e8Atlas, e9Atlas, e10Atlas, e11Atlas, e12Atlas, e13Atlas, e14Atlas, e15Atlas, e16Atlas,
	e17Atlas, e18Atlas, e19Atlas, e20Atlas, e21Atlas, e22Atlas, e23Atlas, e24Atlas, breakableAtlas, powerupAtlas
	, blueBirdAtlas;
	
	public ac spareAnim3, extraAnim, spareAnim1, bunnyAnim, lionPowerupAnim;
	u unusedAtlas, bunnyAtlas, lionPowerupAtlas;
	
	u extrasAtlas, mainScreenAtlas, mapAtlas;
	public Overlay overlay;
	public HudController hudController;
	public LoaderController loaderController;
	com.badlogic.gdx.d.b.a_2 currentScene;
	
	// game sounds
	public com.badlogic.gdx.b.a_2 bgMusic, menuMusic;
	public com.badlogic.gdx.b.c coinSound, gameOverSound, jumpSound, winSound, enemyDieSound, hurtSound, jumperSound, platformBreakSound, clickSound, spareSound, heartSound;
	
	// game backgrounds
	u worldAtlas;
	public w background, midground, skytop, base, bar, springOn, springOff, coin, heart, dinoHead, upOff, woodenLog, woodenLogDn, hBar, closeButton, moreOn, moreOff, fbOn, fbOff
	, exitOn, exitOff, storyOn, storyOff, offLevel, onLevel, lockOffLevel, denOuter, denInner, levelOneStar, levelTwoStar, levelThreeStar;
	public w startScreen, musicOn, musicOff, soundOff, soundOn, playOn, playOff, stop, map1, map2, backOff, backOn
	, bunny, turtleAdventure, monkey, panda, chicken, squirrel, zombie, turkey, turtle, crocodile;
	public ac breakableAnim, powerupAnim;
	
	private GameAssets() {
	}
	
	/**
	 * Returns currentScene as last set by fetchScene, not the scene for s; before any fetchScene
	 * call it is null. The scene for s is obtained by passing the same path to fetchScene later.
	 */
	public final com.badlogic.gdx.d.b.a_2 queueScene(String s) {
		assetManager.a(com.badlogic.gdx.d.b.a_2.class, new i(new com.badlogic.gdx.a.a.a.a_2()));
		assetManager.b(s, com.badlogic.gdx.d.b.a_2.class);
		
		return currentScene;
	}
	
	/**
	 * Branches on the static currentWorld, so queueWorldAssets must have run first for the world
	 * atlas path to match.
	 */
	public final void queueGameAssets() {
		assetManager.b(ASSET_MUSIC);
		assetManager.b(ASSET_EXTRAS);
		assetManager.b(ASSET_COIN_SOUND);
		assetManager.b(ASSET_GAMEOVER_SOUND);
		assetManager.b(ASSET_JUMP_SOUND);
		assetManager.b(ASSET_JUMPER_SOUND);
		assetManager.b(ASSET_PLATFORMBREAK_SOUND);
		assetManager.b(ASSET_WIN_SOUND);
		assetManager.b(ASSET_ENEMYDIE_SOUND);
		assetManager.b(ASSET_HURT_SOUND);
		assetManager.b(ASSET_HEART_SOUND);
		assetManager.b(ASSET_E1);
		assetManager.b(ASSET_E2);
		assetManager.b(ASSET_E3);
		assetManager.b(ASSET_E4);
		assetManager.b(ASSET_E5);
		assetManager.b(ASSET_E6);
		assetManager.b(ASSET_E7);
		assetManager.b(ASSET_E8);
		assetManager.b(ASSET_E9);
		assetManager.b(ASSET_E10);
		assetManager.b(ASSET_E11);
		assetManager.b(ASSET_E12);
		assetManager.b(ASSET_E13);
		assetManager.b(ASSET_E14);
		assetManager.b(ASSET_E15);
		assetManager.b(ASSET_E16);
		assetManager.b(ASSET_E17);
		assetManager.b(ASSET_E18);
		assetManager.b(ASSET_E19);
		assetManager.b(ASSET_E20);
		assetManager.b(ASSET_E21);
		assetManager.b(ASSET_E22);
		assetManager.b(ASSET_E23);
		assetManager.b(ASSET_E24);
		assetManager.b(ASSET_LION_POWERUP_ATLAS);
		lionPowerupAtlas.d();
		assetManager.b(ASSET_BLUEBIRD_ATLAS);
		assetManager.b(ASSET_BREAKABLE);
		assetManager.b(ASSET_POWERUP);
		coinSound.d();
		gameOverSound.d();
		jumpSound.d();
		powerupAtlas.d();
		extrasAtlas.d();
		assetManager.b(ASSET_BUNNY);
		bunnyAtlas.d();
		if (currentWorld == 1) {
			assetManager.b(ASSET_WORLD_ONE_ATLAS);
			worldAtlas.d();
		}
		else if (currentWorld == 2) {
			assetManager.b(ASSET_WORLD_TWO_ATLAS);
			worldAtlas.d();
		}
		else if(currentWorld == 3) {
			assetManager.b(ASSET_WORLD_THREE_ATLAS);
			worldAtlas.d();
		}
		else if(currentWorld == 4) {
			assetManager.b(ASSET_WORLD_FOUR_ATLAS);
		}
	}
	
	/**
	 * Replaces assetManager with a new instance before registering anything; from here on
	 * getManager returns the new instance, not the one given to setManager.
	 */
	public final void queueWorldAssets(int worldNo) {
		assetManager = new com.badlogic.gdx.a.f();
		// Stored before the registrations so that fetchAssets, which keys the world atlas on
		// currentWorld, later reads the same world.
		currentWorld = worldNo;
		assetManager.b(ASSET_MUSIC, com.badlogic.gdx.b.a_2.class);
		assetManager.b(ASSET_COIN_SOUND, com.badlogic.gdx.b.c.class);
		assetManager.b(ASSET_GAMEOVER_SOUND, com.badlogic.gdx.b.c.class);
		assetManager.b(ASSET_JUMP_SOUND, com.badlogic.gdx.b.c.class);
		assetManager.b(ASSET_JUMPER_SOUND, com.badlogic.gdx.b.c.class);
		assetManager.b(ASSET_PLATFORMBREAK_SOUND, com.badlogic.gdx.b.c.class);
		assetManager.b(ASSET_WIN_SOUND, com.badlogic.gdx.b.c.class);
		assetManager.b(ASSET_ENEMYDIE_SOUND, com.badlogic.gdx.b.c.class);
		assetManager.b(ASSET_HURT_SOUND, com.badlogic.gdx.b.c.class);
		assetManager.b(ASSET_HEART_SOUND, com.badlogic.gdx.b.c.class);
		
		extrasAtlas = new u();
		assetManager.b(ASSET_EXTRAS, u.class);
		bunnyAtlas = new u();
		assetManager.b(ASSET_BUNNY, u.class);
		lionPowerupAtlas = new u();
		assetManager.b(ASSET_LION_POWERUP_ATLAS, u.class);
		blueBirdAtlas = new u();
		assetManager.b(ASSET_BLUEBIRD_ATLAS, u.class);
		e1Atlas = new u();
		assetManager.b(ASSET_E1, u.class);
		e2Atlas = new u();
		assetManager.b(ASSET_E2, u.class);
		e3Atlas = new u();
		assetManager.b(ASSET_E3, u.class);
		e4Atlas = new u();
		assetManager.b(ASSET_E4, u.class);
		e5Atlas = new u();
		assetManager.b(ASSET_E5, u.class);
		e6Atlas = new u();
		assetManager.b(ASSET_E6, u.class);
		e7Atlas = new u();
		assetManager.b(ASSET_E7, u.class);
		e8Atlas = new u();
		assetManager.b(ASSET_E8, u.class);
		e9Atlas = new u();
		assetManager.b(ASSET_E9, u.class);
		e10Atlas = new u();
		assetManager.b(ASSET_E10, u.class);
		e11Atlas = new u();
		assetManager.b(ASSET_E11, u.class);
		e12Atlas = new u();
		assetManager.b(ASSET_E12, u.class);
		e13Atlas = new u();
		assetManager.b(ASSET_E13, u.class);
		e14Atlas = new u();
		assetManager.b(ASSET_E14, u.class);
		e15Atlas = new u();
		assetManager.b(ASSET_E15, u.class);
		e16Atlas = new u();
		assetManager.b(ASSET_E16, u.class);
		e17Atlas = new u();
		assetManager.b(ASSET_E17, u.class);
		e18Atlas = new u();
		assetManager.b(ASSET_E18, u.class);
		e19Atlas = new u();
		assetManager.b(ASSET_E19, u.class);
		e20Atlas = new u();
		assetManager.b(ASSET_E20, u.class);
		e21Atlas = new u();
		assetManager.b(ASSET_E21, u.class);
		e22Atlas = new u();
		assetManager.b(ASSET_E22, u.class);
		e23Atlas = new u();
		assetManager.b(ASSET_E23, u.class);
		e24Atlas = new u();
		assetManager.b(ASSET_E24, u.class);
		breakableAtlas = new u();
		assetManager.b(ASSET_BREAKABLE, u.class);
		powerupAtlas = new u();
		assetManager.b(ASSET_POWERUP, u.class);
		unusedAtlas = new u();
		// Only worlds 1 to 4 register a world atlas; any other number registers none and leaves
		// worldAtlas as it was.
		if (worldNo == 1) {
			worldAtlas = new u();
			assetManager.b(ASSET_WORLD_ONE_ATLAS, u.class);
		}
		else if (worldNo == 2) {
			worldAtlas = new u();
			assetManager.b(ASSET_WORLD_TWO_ATLAS, u.class);
		}
		else if(worldNo == 3) {
			worldAtlas = new u();
			assetManager.b(ASSET_WORLD_THREE_ATLAS, u.class);
		}
		else if(worldNo == 4) {
			worldAtlas = new u();
			assetManager.b(ASSET_WORLD_FOUR_ATLAS, u.class);
		} 

	}
	
	/**
	 * Keeps the given manager and registers the GUI pack, the items pack and the click sound on
	 * it. initScreens reads ASSET_GUI back from the current manager, so it needs this call first.
	 */
	public final void setManager(com.badlogic.gdx.a.f assetManager) {
		this.assetManager = assetManager;
		assetManager.a(this);
		assetManager.b(ASSET_GUI, u.class);
		assetManager.b(ASSET_ITEMS,u.class);
		assetManager.b(ASSET_CLICK_SOUND, com.badlogic.gdx.b.c.class);
	}
	
	/**
	 * Stored so that a following queueScene returns this scene.
	 */
	public final com.badlogic.gdx.d.b.a_2 fetchScene(String s) {
		currentScene = (com.badlogic.gdx.d.b.a_2) assetManager.a(s);
		return currentScene;
	}
	
	/**
	 * Swaps in a new manager holding only ASSET_E21 and ASSET_BUNNY, the two paths that
	 * queueStoryAssets reads and unloadBaseAssets passes back.
	 */
	public final void resetManager() {
		assetManager = new com.badlogic.gdx.a.f();
		assetManager.b(ASSET_E21, u.class);
		assetManager.b(ASSET_BUNNY, u.class);
	}
	
	/**
	 * Reads back what queueWorldAssets registered. worldNo only picks the spring regions; the
	 * world atlas follows currentWorld.
	 */
	public final void fetchAssets(int worldNo) {
		bgMusic = (com.badlogic.gdx.b.a_2)assetManager.a(ASSET_MUSIC, com.badlogic.gdx.b.a_2.class);
		winSound = assetManager.a(ASSET_WIN_SOUND, com.badlogic.gdx.b.c.class);
		coinSound = assetManager.a(ASSET_COIN_SOUND, com.badlogic.gdx.b.c.class);
		jumpSound =  assetManager.a(ASSET_JUMP_SOUND, com.badlogic.gdx.b.c.class);
		jumperSound =  assetManager.a(ASSET_JUMPER_SOUND, com.badlogic.gdx.b.c.class);
		platformBreakSound =  assetManager.a(ASSET_PLATFORMBREAK_SOUND, com.badlogic.gdx.b.c.class);
		gameOverSound = assetManager.a(ASSET_GAMEOVER_SOUND, com.badlogic.gdx.b.c.class);
		enemyDieSound = assetManager.a(ASSET_ENEMYDIE_SOUND, com.badlogic.gdx.b.c.class);
		hurtSound = assetManager.a(ASSET_HURT_SOUND, com.badlogic.gdx.b.c.class);
		heartSound = assetManager.a(ASSET_HEART_SOUND, com.badlogic.gdx.b.c.class);
		//extras
		extrasAtlas = assetManager.a(ASSET_EXTRAS);
		coin = extrasAtlas.a("coin");
		upOff = extrasAtlas.a("upoff");
		base = extrasAtlas.a("base");
		bar = extrasAtlas.a("bar");
		// World 3 uses the "springon1" and "springoff1" regions; every other number, including
		// ones outside 1 to 4, uses "springon" and "springoff".
		if(worldNo == 3){
		springOn = extrasAtlas.a("springon1");
		springOff = extrasAtlas.a("springoff1");
		}
		else{
			springOn = extrasAtlas.a("springon");
			springOff = extrasAtlas.a("springoff");		
		}
		heart = extrasAtlas.a("heart");
		dinoHead = extrasAtlas.a("dinohead");
		woodenLog = extrasAtlas.a("woodenlog");
		woodenLogDn = extrasAtlas.a("woodenlogdn");
		hBar = extrasAtlas.a("hbar");
		denInner = extrasAtlas.a("deninner");
		denOuter = extrasAtlas.a("denouter");
		
		//general items
		bunnyAtlas = assetManager.a(ASSET_BUNNY);
		ad jumperBuilder = new ad(bunnyAtlas);
		jumperBuilder.a(0.1F);
		// The JSON path comes from the atlas path, e.g. "images/bunny.atlas" becomes
		// "images/bunny.json". String.replace changes every occurrence, and these paths hold
		// ".atlas" once, at the end. Every animation below follows this pattern, so renaming an
		// atlas file also moves its JSON path.
		bunnyAnim = jumperBuilder.a(g.e.b(ASSET_BUNNY.replace(".atlas", ".json")));
		
		lionPowerupAtlas = assetManager.a(ASSET_LION_POWERUP_ATLAS);
		ad spareBuilder = new ad(lionPowerupAtlas);
		spareBuilder.a(0.35F);
		lionPowerupAnim = spareBuilder.a(g.e.b(ASSET_LION_POWERUP_ATLAS.replace(".atlas", ".json")));
		
		blueBirdAtlas = assetManager.a(ASSET_BLUEBIRD_ATLAS);
		ad blueBirdBuilder = new ad(blueBirdAtlas);
		blueBirdBuilder.a(0.2F);
		blueBirdAnim = blueBirdBuilder.a(g.e.b(ASSET_BLUEBIRD_ATLAS.replace(".atlas", ".json")));
		
		e1Atlas = assetManager.a(ASSET_E1);
		ad e1Builder = new ad(e1Atlas);
		e1Builder.a(0.04F);
		e1Anim = e1Builder.a(g.e.b(ASSET_E1.replace(".atlas", ".json")));
		
		e2Atlas = assetManager.a(ASSET_E2);
		ad e2Builder = new ad(e2Atlas);
		e2Builder.a(0.09F);
		e2Anim = e2Builder.a(g.e.b(ASSET_E2.replace(".atlas", ".json")));
		
		e3Atlas = assetManager.a(ASSET_E3);
		ad e3Builder = new ad(e3Atlas);
		e3Builder.a(0.07F);
		e3Anim = e3Builder.a(g.e.b(ASSET_E3.replace(".atlas", ".json")));
		
		e4Atlas = assetManager.a(ASSET_E4);
		ad e4Builder = new ad(e4Atlas);
		e4Builder.a(0.07F);
		e4Anim = e4Builder.a(g.e.b(ASSET_E4.replace(".atlas", ".json")));
		
		e5Atlas = assetManager.a(ASSET_E5);
		ad e5Builder = new ad(e5Atlas);
		e5Builder.a(0.13F);
		e5Anim = e5Builder.a(g.e.b(ASSET_E5.replace(".atlas", ".json")));
		
		e6Atlas = assetManager.a(ASSET_E6);
		ad e6Builder = new ad(e6Atlas);
		e6Builder.a(0.1F);
		e6Anim = e6Builder.a(g.e.b(ASSET_E6.replace(".atlas", ".json")));
		
		e7Atlas = assetManager.a(ASSET_E7);
		ad e7Builder = new ad(e7Atlas);
		e7Builder.a(0.08F);
		e7Anim = e7Builder.a(g.e.b(ASSET_E7.replace(".atlas", ".json")));
		
		e8Atlas = assetManager.a(ASSET_E8);
		ad e8Builder = new ad(e8Atlas);
		e8Builder.a(0.12F);
		e8Anim = e8Builder.a(g.e.b(ASSET_E8.replace(".atlas", ".json")));

		e9Atlas = assetManager.a(ASSET_E9);
		ad e9Builder = new ad(e9Atlas);
		e9Builder.a(0.07F);
		e9Anim = e9Builder.a(g.e.b(ASSET_E9.replace(".atlas", ".json")));
		
		e10Atlas = assetManager.a(ASSET_E10);
		ad e10Builder = new ad(e10Atlas);
		e10Builder.a(0.16F);
		e10Anim = e10Builder.a(g.e.b(ASSET_E10.replace(".atlas", ".json")));
		
		e11Atlas = assetManager.a(ASSET_E11);
		ad e11Builder = new ad(e11Atlas);
		e11Builder.a(0.07F);
		e11Anim = e11Builder.a(g.e.b(ASSET_E11.replace(".atlas", ".json")));
		
		e12Atlas = assetManager.a(ASSET_E12);
		ad e12Builder = new ad(e12Atlas);
		e12Builder.a(0.09F);
		e12Anim = e12Builder.a(g.e.b(ASSET_E12.replace(".atlas", ".json")));
		
		e13Atlas = assetManager.a(ASSET_E13);
		ad e13Builder = new ad(e13Atlas);
		e13Builder.a(0.06F);
		e13Anim = e13Builder.a(g.e.b(ASSET_E13.replace(".atlas", ".json")));
		
		e14Atlas = assetManager.a(ASSET_E14);
		ad e14Builder = new ad(e14Atlas);
		e14Builder.a(0.12F);
		e14Anim = e14Builder.a(g.e.b(ASSET_E14.replace(".atlas", ".json")));
		
		e15Atlas = assetManager.a(ASSET_E15);
		ad e15Builder = new ad(e15Atlas);
		e15Builder.a(0.12F);
		e15Anim = e15Builder.a(g.e.b(ASSET_E15.replace(".atlas", ".json")));
		
		e16Atlas = assetManager.a(ASSET_E16);
		ad e16Builder = new ad(e16Atlas);
		e16Builder.a(0.1F);
		e16Anim = e16Builder.a(g.e.b(ASSET_E16.replace(".atlas", ".json")));
		
		e17Atlas = assetManager.a(ASSET_E17);
		ad e17Builder = new ad(e17Atlas);
		e17Builder.a(0.15F);
		e17Anim = e17Builder.a(g.e.b(ASSET_E17.replace(".atlas", ".json")));
		
		e18Atlas = assetManager.a(ASSET_E18);
		ad e18Builder = new ad(e18Atlas);
		e18Builder.a(0.1F);
		e18Anim = e18Builder.a(g.e.b(ASSET_E18.replace(".atlas", ".json")));
		
		e19Atlas = assetManager.a(ASSET_E19);
		ad e19Builder = new ad(e19Atlas);
		e19Builder.a(0.16F);
		e19Anim = e19Builder.a(g.e.b(ASSET_E19.replace(".atlas", ".json")));
		
		e20Atlas = assetManager.a(ASSET_E20);
		ad e20Builder = new ad(e20Atlas);
		e20Builder.a(0.07F);
		e20Anim = e20Builder.a(g.e.b(ASSET_E20.replace(".atlas", ".json")));
		
		e21Atlas = assetManager.a(ASSET_E21);
		ad e21Builder = new ad(e21Atlas);
		e21Builder.a(0.07F);
		e21Anim = e21Builder.a(g.e.b(ASSET_E21.replace(".atlas", ".json")));
		
		e22Atlas = assetManager.a(ASSET_E22);
		ad e22Builder = new ad(e22Atlas);
		e22Builder.a(0.3F);
		e22Anim = e22Builder.a(g.e.b(ASSET_E22.replace(".atlas", ".json")));
		
		e23Atlas = assetManager.a(ASSET_E23);
		ad e23Builder = new ad(e23Atlas);
		e23Builder.a(0.12F);
		e23Anim = e23Builder.a(g.e.b(ASSET_E23.replace(".atlas", ".json")));
		
		e24Atlas = assetManager.a(ASSET_E24);
		ad e24Builder = new ad(e24Atlas);
		e24Builder.a(0.1F);
		e24Anim = e24Builder.a(g.e.b(ASSET_E24.replace(".atlas", ".json")));
	
		breakableAtlas = assetManager.a(ASSET_BREAKABLE);
		ad breakableBuilder = new ad(breakableAtlas);
		breakableBuilder.a(0.28F);
		breakableAnim = breakableBuilder.a(g.e.b(ASSET_BREAKABLE.replace(".atlas", ".json")));
		
		powerupAtlas = assetManager.a(ASSET_POWERUP);
		ad powerupBuilder = new ad(powerupAtlas);
		powerupBuilder.a(0.2F);
		powerupAnim = powerupBuilder.a(g.e.b(ASSET_POWERUP.replace(".atlas", ".json")));
		
		// The checkpoint and the pointers draw from the extras pack.
		ad spareBuilder1 = new ad(extrasAtlas);
		spareAnim1 = spareBuilder1.a(g.e.b("images/checkpoint.json"));
		ad spareBuilder3 = new ad(extrasAtlas);
		spareAnim3 = spareBuilder3.a(g.e.b("images/pointer.json"));
		
		
		// The branch uses currentWorld, not worldNo; for numbers outside 1 to 4, background,
		// midground and skytop keep their earlier values.
		if (currentWorld == 1) {
			worldAtlas = assetManager.a(ASSET_WORLD_ONE_ATLAS);
			background = worldAtlas.a("background");
			midground = worldAtlas.a("midground");
			skytop = worldAtlas.a("skytop");
		}
		else if(currentWorld == 2){
			worldAtlas = assetManager.a(ASSET_WORLD_TWO_ATLAS);
			background = worldAtlas.a("background");
			midground = worldAtlas.a("midground");
			skytop = worldAtlas.a("skytop");
		}
		else if(currentWorld == 3){
			worldAtlas = assetManager.a(ASSET_WORLD_THREE_ATLAS);
			background = worldAtlas.a("background");
			midground = worldAtlas.a("midground");
			skytop = worldAtlas.a("skytop");
		}
		else if(currentWorld == 4){
			worldAtlas = assetManager.a(ASSET_WORLD_FOUR_ATLAS);
			background = worldAtlas.a("background");
			midground = worldAtlas.a("midground");
			skytop = worldAtlas.a("skytop");
		}
	}
	
	/**
	 * Despite the name, this only reads from the manager; ASSET_BUNNY and ASSET_E21 must already
	 * be available, and they are the two paths resetManager registers.
	 */
	public final void queueStoryAssets() {
		storyBunnyAtlas = assetManager.a(ASSET_BUNNY);
		ad bunnyStryBuilder = new ad(storyBunnyAtlas);
		bunnyStryBuilder.a(0.1F);
		bunnyStryAnim = bunnyStryBuilder.a(g.e.b("images/bunny_stry.json"));	
		
		// The three b*_stry animations reuse storyBunnyAtlas and differ only in their JSON file.
		ad b1StryBuilder = new ad(storyBunnyAtlas);
		b1StryBuilder.a(0.1F);
		b1StryAnim = b1StryBuilder.a(g.e.b("images/b1_stry.json"));
		
		ad b2StryBuilder = new ad(storyBunnyAtlas);
		b2StryBuilder.a(0.1F);
		b2StryAnim = b2StryBuilder.a(g.e.b("images/b2_stry.json"));
		
		ad b3StryBuilder = new ad(storyBunnyAtlas);
		b3StryBuilder.a(0.1F);
		b3StryAnim = b3StryBuilder.a(g.e.b("images/b3_stry.json"));
		
		e21StryAtlas = assetManager.a(ASSET_E21);
		ad e21StryBuilder = new ad(e21StryAtlas);
		e21StryBuilder.a(0.1F);
		e21StryAnim = e21StryBuilder.a(g.e.b("images/e21_stry.json"));

	}

	/*
	 * Unload an asset
	 * Takes path to asset as argument
	 */
	public final void unloadAsset(String assetName) {
		assetManager.b(assetName);
	}
	
	/*
	 * Unload all assets
	 * Removes all asset instances from the asset manager
	 */
	@Override
	public final void d() {
		// Relies on initScreens having created overlay; before that call overlay is null.
		assetManager.d();
		overlay.first.d();
		overlay.second.d();
		overlay.third.d();
	}
	
	/**
	 * Passes back the same two paths that resetManager registered.
	 */
	public final void unloadBaseAssets() {		
		assetManager.b(ASSET_E21);
		assetManager.b(ASSET_BUNNY);
	}
	
	/**
	 * ASSET_BUNNY is registered again next to the map pack, because fetchMapAssets builds
	 * bunnyAnim from it and unloadMapAssets passes both paths back.
	 */
	public final void queueMapAssets() {
		mapAtlas = new u();
		assetManager.b(ASSET_MAP, u.class);
		assetManager.b(ASSET_BUNNY,u.class);
	
	}
	
	public final void fetchMapAssets() {
		mapAtlas = assetManager.a(ASSET_MAP);
		map1 = mapAtlas.a("map1");
		map2 = mapAtlas.a("map2");
		backOff = mapAtlas.a("backoff");
		backOn = mapAtlas.a("backon");
		levelOneStar = mapAtlas.a("levelonestar");
		levelTwoStar = mapAtlas.a("leveltwostar");
		levelThreeStar = mapAtlas.a("levelthreestar");
		offLevel = mapAtlas.a("offlevel");
		onLevel = mapAtlas.a("onlevel");
		lockOffLevel = mapAtlas.a("lockofflevel");
		
		// Overwrites the bunnyAnim built in fetchAssets; here the builder gets 0.08F instead of
		// 0.1F, so bunnyAnim holds whichever of the two ran last.
		bunnyAtlas = assetManager.a(ASSET_BUNNY);
		ad bunnyBuilder = new ad(bunnyAtlas);
		bunnyBuilder.a(0.08F);
		bunnyAnim = bunnyBuilder.a(g.e.b(ASSET_BUNNY.replace(".atlas", ".json")));
	}
	
	public final void unloadMapAssets() {		
		assetManager.b(ASSET_MAP);
		assetManager.b(ASSET_BUNNY);
		mapAtlas.d();
	}


	/**
	 * Clears the previous main screen first, so calling this twice in a row is allowed.
	 */
	public final void loadMainScreen() {
		unloadMainScreen();
		
		// Replaces the manager again, so whatever the previous one held is no longer reached
		// through getManager. The menu music goes on the new one, where unloadMainScreen finds it.
		assetManager = new com.badlogic.gdx.a.f();
		assetManager.b(ASSET_MENU, com.badlogic.gdx.b.a_2.class);
		assetManager.b(); // sync
		
		menuMusic = (com.badlogic.gdx.b.a_2) assetManager.a(ASSET_MENU, com.badlogic.gdx.b.a_2.class);
		
		mainScreenAtlas = new u();
		assetManager.b(ASSET_MAIN_SCREEN, u.class);
		assetManager.b();

		mainScreenAtlas = assetManager.a(ASSET_MAIN_SCREEN);
		startScreen = mainScreenAtlas.a("startscreen");
		musicOn = mainScreenAtlas.a("musicon");
		musicOff = mainScreenAtlas.a("musicoff");
		soundOff = mainScreenAtlas.a("soundoff");
		soundOn = mainScreenAtlas.a("soundon");
		playOff = mainScreenAtlas.a("playoff");
		playOn = mainScreenAtlas.a("playon");
		stop = mainScreenAtlas.a("stop");
		exitOff = mainScreenAtlas.a("exitoff");
		exitOn = mainScreenAtlas.a("exiton");
		fbOff = mainScreenAtlas.a("fboff");
		fbOn = mainScreenAtlas.a("fbon");
		moreOff = mainScreenAtlas.a("moreoff");
		moreOn = mainScreenAtlas.a("moreon");
		storyOff = mainScreenAtlas.a("storyoff");
		storyOn = mainScreenAtlas.a("storyon");
		bunny = mainScreenAtlas.a("bunny");
		turtleAdventure = mainScreenAtlas.a("turtleadventure");
		monkey = mainScreenAtlas.a("monkey");
		panda = mainScreenAtlas.a("panda");
		chicken = mainScreenAtlas.a("chicken");
		squirrel = mainScreenAtlas.a("squirrel");
		zombie = mainScreenAtlas.a("zombie");
		turkey = mainScreenAtlas.a("turkey");
		turtle = mainScreenAtlas.a("turtle");
		crocodile = mainScreenAtlas.a("crocodile");
		closeButton = mainScreenAtlas.a("close");

	}
	
	/**
	 * Every step is guarded, so this can run before anything was loaded; loadMainScreen relies on
	 * that by calling it first.
	 */
	public final void unloadMainScreen() {
		if (assetManager.a((Object) ASSET_MAIN_SCREEN)) assetManager.b(ASSET_MAIN_SCREEN);
		if (assetManager.a((Object) "images/chara14.atlas")) assetManager.b("images/chara14.atlas");
		if(startScreen != null) {
			startScreen.h().d();
			// Cleared so a later call skips this block.
			startScreen = null;
		}
		if(assetManager.a((Object) ASSET_MENU)) {
			assetManager.b(ASSET_MENU);
			menuMusic.d();
		}
		if(mainScreenAtlas != null) mainScreenAtlas.d();
	}
	
	public final com.badlogic.gdx.a.f getManager() {
		return assetManager;
	}
	
	/**
	 * Needs setManager first, since the GUI pack is read from the current manager and cast to u.
	 * The overlay created here must exist before d() is called.
	 */
	public final void initScreens() {
		u guiAtlas = (u) assetManager.a(ASSET_GUI);
		hudController = new HudController(this, guiAtlas);
		overlay = new Overlay(this);
		clickSound = assetManager.a(ASSET_CLICK_SOUND, com.badlogic.gdx.b.c.class);
		// LoaderController receives the manager instance current at this call.
		loaderController = new LoaderController(this, assetManager);
	}


	
}
