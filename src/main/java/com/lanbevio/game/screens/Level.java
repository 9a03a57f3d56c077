/*
 * Runs one playable level as a screen. The constructor reads the Tiled map and turns each
 * rectangle object into Box2D bodies, actor lists or trigger rectangles, then places the bunny.
 * Each frame, update handles the jump input, steps the physics world and rewrites the static
 * playerBox and viewBounds that actors such as Coin read. It then updates every actor and checks
 * for the den, for death and for lives. render draws the world through a camera that follows the
 * player, then the HUD through the fixed camera. Most game state is static so that other classes
 * read it directly, and dispose clears LoadingScreen.loaded so that the next Level reloads its
 * assets.
 */
package com.lanbevio.game.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.FPSLogger;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.MapLayer;
import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.MapProperties;
import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.WorldManifold;
import com.esotericsoftware.spine.Skin;
import com.lanbevio.game.actor.BreakableWall;
import com.lanbevio.game.actor.Bullet;
import com.lanbevio.game.actor.Bunny;
import com.lanbevio.game.actor.Checkpoint;
import com.lanbevio.game.actor.Enemy;
import com.lanbevio.game.actor.Lion;
import com.lanbevio.game.actor.Pickup;
import com.lanbevio.game.actor.Pointer;
import com.lanbevio.game.actor.SpawnArea;
import com.lanbevio.game.actor.SpawnPoint;
import com.lanbevio.game.assets.AudioManager;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.obstacle.Coin;
import com.lanbevio.game.ui.Button;
import com.lanbevio.game.ui.ScreenManager;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * The play screen: builds the level of Level.currentLevel from its map (see the README for the
 * map objects), runs the bunny through it and draws it, 100 pixels to a metre.
 */
public final class Level extends AbstractScreen {
	public static final int lastLevel = 14;
	/**
	 * These flags are shared with other classes. Each Level constructor resets powerupActive and
	 * levelChanged and rereads enemiesStartLeft and knockbackDisabled from the map; it does not
	 * touch the other flags.
	 */
	public static boolean active, gameOver, levelChanged, powerupActive, enemiesStartLeft, knockbackDisabled,
			debugMode;
	/**
	 * coins restarts at 0 with every Level, while lives falls by one per death. scrollDirection
	 * multiplies the run speed and the shot offsets, so its sign sets the running direction.
	 */
	public static int coins, lives = 3, currentLevel, world = 1, scrollDirection = 1, immobileEnemyType = -1;
	public static Bunny player;
	public static Skin pandaSkin;
	/**
	 * All in pixels. viewBounds is rewritten by follow to the visible 800x480 area. attackBounds
	 * holds a shot's 70x70 box, or sits at -1000, -1000 with no size. playerBox is the bunny's
	 * 50x120 box, matching its body's 25x60 half sizes.
	 */
	public static final Rectangle viewBounds = new Rectangle(0, 0, 800, 480), attackBounds = new Rectangle(-1000, -1000, 0, 0),
			playerBox = new Rectangle(0, 0, 50, 120);
	/**
	 * checkpointPosition is in metres and is where the body is put back after a lost life; the
	 * constructor sets it to the start point.
	 */
	public static final Vector2 hitOffset = new Vector2(10, 10), checkpointPosition = new Vector2(2f, 3.2f);

	/**
	 * Collision bits: the player and the enemies mask only GROUND, so they pass through each other
	 * in Box2D, and their meetings are found by rectangle overlap in updateActors.
	 */
	private static final short GROUND = 1, PLAYER = 2, ENEMY = 4;
	/**
	 * Velocities are in metres per second; at 100 pixels to a metre the run is 300 pixels a
	 * second, and a spring launch of 14 beats a jump of 9.
	 */
	private static final float RUN_SPEED = 3f, JUMP_SPEED = 9f, SPRING_SPEED = 14f;

	public boolean inputEnabled = true;
	/**
	 * Gravity is 20 metres per second squared downward, and bodies may sleep.
	 */
	private final World physics = new World(new Vector2(0, -20f), true);
	/**
	 * Follows the player for the world; the inherited camera stays fixed and is used for the HUD
	 * and for turning touches into screen units.
	 */
	private final OrthographicCamera view = new OrthographicCamera();
	private final FPSLogger debugger = new FPSLogger();
	private final Controls input = new Controls();
	private final Body playerBody;
	private final List<Rectangle> ground = new ArrayList<>(), springs = new ArrayList<>(), lionPlaces = new ArrayList<>();
	private final List<Coin> coinList = new ArrayList<>();
	private final List<Enemy> enemies = new ArrayList<>();
	private final List<Bullet> bullets = new ArrayList<>(), spentBullets = new ArrayList<>();
	private final List<BreakableWall> walls = new ArrayList<>();
	private final List<Checkpoint> checkpoints = new ArrayList<>();
	private final List<Pickup> pickups = new ArrayList<>();
	private final List<Lion> lions = new ArrayList<>();
	private final List<Pointer> pointers = new ArrayList<>();
	private final List<SpawnPoint> spawnPoints = new ArrayList<>();
	private final List<SpawnArea> spawnAreas = new ArrayList<>();
	/**
	 * Keyed by identity because Rectangle compares by value, so two lions on identical rectangles
	 * would share one entry in an equality map; spawn points, spawn areas and lion rectangles each
	 * map to their own map properties.
	 */
	private final Map<Object, MapProperties> spawnProperties = new IdentityHashMap<>();
	/**
	 * One frame countdown per spring, parallel to springs. It is sized after build has found every
	 * spring, and a spring is drawn lit while its count is above 0.
	 */
	private final int[] springTimers;
	private final Rectangle den = new Rectangle();
	private final Button pauseButton;
	private final int coinTotal;
	/**
	 * doubleJumped records that the one air jump has been used; landing clears it.
	 */
	private boolean dead, cleared, doubleJumped;

	public Level(ScreenManager manager) {
		super(manager);
		if (!LoadingScreen.loaded) {
			// Played again straight from a dialog, after the last level unloaded the world.
			LoadingScreen.queue();
			// finishLoading blocks until everything queued is loaded, so fetch can read it at
			// once.
			GameAssets.instance.getManager().finishLoading();
			LoadingScreen.fetch();
		}
		coins = 0;
		powerupActive = false;
		levelChanged = false;
		TiledMap map = GameAssets.instance.fetchScene(mapPath());
		MapProperties settings = map.getProperties();
		// Map-wide settings; each falls back to its default when the map lacks the property.
		scrollDirection = settings.get("scrollDirection", 1, Integer.class);
		immobileEnemyType = settings.get("immobileEnemyType", -1, Integer.class);
		enemiesStartLeft = settings.get("enemiesStartLeft", false, Boolean.class);
		knockbackDisabled = settings.get("knockbackDisabled", false, Boolean.class);
		// Used when the map has no start object; if there are several, the last one read wins. Its
		// x and y become the body centre, so the default 200, 320 gives 2, 3.2 metres.
		Rectangle start = new Rectangle(200, 320, 0, 0);
		for (MapLayer layer : map.getLayers()) {
			for (MapObject object : layer.getObjects()) {
				if ("start".equals(object.getProperties().get("type"))) {
					start = ((RectangleMapObject) object).getRectangle();
				}
			}
		}
		checkpointPosition.set(start.x / 100f, start.y / 100f);
		// The half sizes of 25 by 60 make the body 50x120 pixels, the size of playerBox.
		playerBody = box(start.x, start.y, 25, 60, BodyType.DynamicBody, PLAYER, GROUND);
		// The bunny must exist before build runs, because enemies built from the map take the
		// player.
		player = new Bunny(playerBody, this);
		int total = 0;
		for (MapLayer layer : map.getLayers()) {
			for (MapObject object : layer.getObjects()) {
				// Only rectangle objects are built; the start object also passes through build and
				// matches no type.
				if (object instanceof RectangleMapObject) {
					total += build(object.getProperties(), ((RectangleMapObject) object).getRectangle());
				}
			}
		}
		coinTotal = total;
		springTimers = new int[springs.size()];
		pauseButton = new Button(GameAssets.instance.hudController.menu,
				GameAssets.instance.hudController.menuPressed, 730, 410, 60, 60, camera);
		view.setToOrtho(false, 800, 480);
		// Sets viewBounds before the first render and before any actor reads it.
		follow();
		AudioManager.instance.playMusic(GameAssets.instance.bgMusic);
		if (currentLevel == 0) {
			manager.replaceOverlay(9955719);
		}
	}

	/** The map of Level.currentLevel. */
	public static String mapPath() {
		// For currentLevel 3 this gives maps/level3.tmx; LoadingScreen queues the same path, so
		// both name one asset.
		return "maps/level" + currentLevel + ".tmx";
	}

	/** Builds one map object; returns 1 for a coin. */
	private int build(MapProperties p, Rectangle rect) {
		// A missing type gives the empty string, which matches no case, so the object is ignored.
		// x and y are the rectangle's centre, while the rectangle itself keeps its corner.
		String type = p.get("type", "", String.class);
		float x = rect.x + rect.width / 2, y = rect.y + rect.height / 2;
		switch (type) {
			case "ground":
				// Ground is drawn from the rectangle and is also made solid with a static body
				// that collides with everything.
				ground.add(rect);
				box(x, y, rect.width / 2, rect.height / 2, BodyType.StaticBody, GROUND, (short) -1);
				break;
			case "coin":
				// A coin is always 30x40 at the rectangle's corner, whatever size the map gave it,
				// and each coin adds 1 to coinTotal.
				coinList.add(new Coin(new Rectangle(rect.x, rect.y, 30, 40), this));
				return 1;
			case "den":
				den.set(rect);
				break;
			case "spring":
				// Springs get no body; they act only through rectangle overlap in updateActors.
				springs.add(rect);
				break;
			case "enemy":
				spawnEnemy(x, y, p);
				break;
			case "spawnpoint":
				SpawnPoint point = new SpawnPoint(new Vector2(x, y), (int) rect.width, (int) rect.height,
						p.get("wide", false, Boolean.class), p.get("fast", false, Boolean.class),
						p.get("boss", false, Boolean.class), p.get("hidden", false, Boolean.class));
				spawnPoints.add(point);
				// The map properties are kept so that the enemy spawned here later reads its type,
				// speed and the rest from the same object.
				spawnProperties.put(point, p);
				break;
			case "spawnarea":
				SpawnArea area = new SpawnArea(new Vector2(rect.x, rect.y), (int) rect.width, (int) rect.height,
						p.get("solid", false, Boolean.class), p.get("flipped", false, Boolean.class),
						p.get("fast", false, Boolean.class), p.get("level", 0, Integer.class),
						p.get("tier", 0, Integer.class));
				spawnAreas.add(area);
				spawnProperties.put(area, p);
				break;
			case "pickup":
				pickups.add(new Pickup(new Vector2(x, rect.y), playerBox, p.get("pickupType", 1, Integer.class), this));
				break;
			case "checkpoint":
				// A mask of 0 makes the checkpoint a sensor, so the player passes through it.
				checkpoints.add(new Checkpoint(box(x, y, rect.width / 2, rect.height / 2, BodyType.StaticBody, GROUND,
						(short) 0)));
				break;
			case "wall":
				// Each wall body is 156x52 pixels whatever the rectangle's size, the same box that
				// updateActors tests shots against.
				walls.add(new BreakableWall(p.get("range", 2f, Float.class), p.get("speed", 7, Integer.class), null,
						box(x, y, 78, 26, BodyType.KinematicBody, GROUND, (short) -1), p.get("vertical", false, Boolean.class),
						p.get("wallType", 0, Integer.class), p.get("held", false, Boolean.class),
						p.get("breakable", false, Boolean.class), p.get("hits", 2, Integer.class)));
				break;
			case "lion":
				// Lions are only remembered here; updateActors makes each one when its place comes
				// near the view.
				lionPlaces.add(rect);
				spawnProperties.put(rect, p);
				break;
			case "pointer":
				Pointer pointer = new Pointer(new Vector2(x, y), p.get("right", false, Boolean.class),
						p.get("left", false, Boolean.class), p.get("up", false, Boolean.class),
						p.get("down", false, Boolean.class));
				pointer.start();
				pointers.add(pointer);
				break;
		}
		return 0;
	}

	/** A box body centred at x, y with the given half sizes, all in pixels; with no mask, a sensor. */
	private Body box(float x, float y, float halfWidth, float halfHeight, BodyType type, short category, short mask) {
		// Example: box(450, 25, 50, 25, ...) gives a body centred at 4.5, 0.25 metres with half
		// sizes of 0.5 and 0.25.
		BodyDef def = new BodyDef();
		def.type = type;
		def.position.set(x / 100f, y / 100f);
		def.fixedRotation = true;
		PolygonShape shape = new PolygonShape();
		shape.setAsBox(halfWidth / 100f, halfHeight / 100f);
		FixtureDef fixture = new FixtureDef();
		fixture.shape = shape;
		fixture.density = 1;
		fixture.filter.categoryBits = category;
		fixture.filter.maskBits = mask;
		// A fixture with mask 0 can't collide anyway, so it is marked as a sensor, which grounded
		// also skips.
		fixture.isSensor = mask == 0;
		Body body = physics.createBody(def);
		body.createFixture(fixture);
		// Box2D copies the shape into the fixture, so the shape can be freed at once.
		shape.dispose();
		return body;
	}

	private void spawnEnemy(float x, float y, MapProperties p) {
		// Enemies are 70x70 pixels, the size that box(Enemy) uses for overlaps. Absent properties
		// give type 13, speed 5, no chasing and group 0.
		enemies.add(new Enemy(box(x, y, 35, 35, BodyType.DynamicBody, ENEMY, GROUND), player,
				p.get("enemyType", 13, Integer.class), p.get("speed", 5, Integer.class),
				p.get("chases", false, Boolean.class), p.get("group", 0, Integer.class)));
	}

	/** Called by the player's "fire" event: throws a shot from the bunny's feet down ahead of it. */
	public void shoot() {
		// The shot starts 30 pixels ahead in the running direction and 60 below the body centre,
		// at the bottom of the 120-pixel body; for a body at 3, 2 metres running right that is
		// 330, 140. It is a sensor with no gravity, moving 16 metres per second forward and 16
		// down, so it flies at 45 degrees.
		Body body = box(playerBody.getPosition().x * 100 + 30 * scrollDirection, playerBody.getPosition().y * 100 - 60, 7, 7,
				BodyType.DynamicBody, GROUND, (short) 0);
		body.setGravityScale(0);
		body.setLinearVelocity(16f * scrollDirection, -16f);
		bullets.add(new Bullet(body, scrollDirection > 0, this));
	}

	public int getLifeCap() {
		return 5;
	}

	public Bunny getPlayer() {
		return player;
	}

	public Controls getInput() {
		return input;
	}

	public FPSLogger getDebugger() {
		return debugger;
	}

	/** Whether the player holds a tap or the jump key. */
	public static final class Controls {
		public boolean isPressed() {
			// Reports only the held state; update reads the just-pressed state itself for jumps.
			return Gdx.input.isTouched() || Gdx.input.isKeyPressed(Keys.SPACE) || Gdx.input.isKeyPressed(Keys.UP);
		}
	}

	private boolean grounded() {
		// Scans every contact in the world and counts the player as grounded when a touching
		// contact between non-sensor fixtures pushes it up.
		for (Contact contact : physics.getContactList()) {
			boolean mine = contact.getFixtureA().getBody() == playerBody || contact.getFixtureB().getBody() == playerBody;
			if (mine && contact.isTouching() && !contact.getFixtureB().isSensor() && !contact.getFixtureA().isSensor()) {
				WorldManifold manifold = contact.getWorldManifold();
				// Box2D's normal points from fixture A to fixture B, so it is flipped when the
				// player is A. Either way, up is the upward part of the push on the player, and a
				// value above 0.5 means the surface is less than 60 degrees from flat.
				float up = contact.getFixtureB().getBody() == playerBody ? manifold.getNormal().y : -manifold.getNormal().y;
				if (up > 0.5f) {
					return true;
				}
			}
		}
		return false;
	}

	private void jump() {
		// On the ground a jump is always allowed and clears doubleJumped. In the air one more jump
		// is allowed, and later presses do nothing until the bunny lands.
		boolean onGround = grounded();
		if (onGround || !doubleJumped) {
			// Only the vertical speed is replaced, so the run carries on through the jump.
			playerBody.setLinearVelocity(playerBody.getLinearVelocity().x, JUMP_SPEED);
			AudioManager.playSound(GameAssets.instance.jumpSound);
			if (onGround) {
				player.jump();
				doubleJumped = false;
			} else {
				player.doubleJump();
				doubleJumped = true;
			}
		}
	}

	private void follow() {
		// Centres the camera 200 pixels ahead of the player, but never below 400, 240, so the view
		// never shows x or y below 0. A player at 1.5 metres gives 350, which is held at 400 with
		// viewBounds.x 0; at 10 metres it gives 1200 and viewBounds.x 800.
		view.position.set(Math.max(400, playerBody.getPosition().x * 100 + 200), Math.max(240, playerBody.getPosition().y * 100), 0);
		view.update();
		viewBounds.set(view.position.x - 400, view.position.y - 240, 800, 480);
	}

	/**
	 * Each frame runs in this order: pause check, jump input, run speed, physics step, landing,
	 * bunny update, playerBox and camera, actors, then the den and death checks. That way actors
	 * see this frame's positions.
	 */
	@Override
	public void update(float deltaTime) {
		pauseButton.update();
		if (pauseButton.isClicked()) {
			manager.replaceOverlay(4852679);
			// Returning leaves the world unstepped on the frame the pause button is pressed.
			return;
		}
		// Touches are turned into the fixed camera's 800x480 units, so the pause corner is found
		// whatever the window size.
		Vector3 touch = camera.unproject(new Vector3(Gdx.input.getX(), Gdx.input.getY(), 0), 0, 0,
				Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		// A tap in the top right, with x above 700 and y above 380 where the pause button sits at
		// 730, 410, does not also jump.
		boolean tapped = Gdx.input.justTouched() && !(touch.x > 700 && touch.y > 380);
		if (!dead && !cleared && inputEnabled
				&& (tapped || Gdx.input.isKeyJustPressed(Keys.SPACE) || Gdx.input.isKeyJustPressed(Keys.UP))) {
			jump();
		}
		if (!dead && !cleared && inputEnabled) {
			// The run speed is forced every frame, undoing any sideways push from collisions. Once
			// the level is cleared the bunny is stopped, and while it is dead its speed is left
			// alone.
			playerBody.setLinearVelocity(RUN_SPEED * scrollDirection, playerBody.getLinearVelocity().y);
		} else if (cleared) {
			playerBody.setLinearVelocity(0, playerBody.getLinearVelocity().y);
		}
		// Steps a fixed 1/60 second, not deltaTime, with 8 velocity and 3 position iterations.
		physics.step(1 / 60f, 8, 3);
		// The speed check keeps the takeoff frame, when the bunny still touches the ground but is
		// already rising, from clearing doubleJumped.
		if (!dead && grounded() && playerBody.getLinearVelocity().y <= 0.01f) {
			doubleJumped = false;
			if (Math.abs(playerBody.getLinearVelocity().x) < 0.1f) {
				player.idle();
			} else {
				player.updateSlope();
			}
		}
		player.update(deltaTime);
		// Converts the body centre in metres to the lower-left corner, in pixels, of the 50x120
		// box.
		playerBox.set(playerBody.getPosition().x * 100 - 25, playerBody.getPosition().y * 100 - 60, 50, 120);
		follow();
		updateActors(deltaTime);
		// Reaching the den ends the level and passes on the number of coins the map held;
		// returning skips the death checks.
		if (!cleared && !dead && playerBox.overlaps(den)) {
			cleared = true;
			manager.setResult(coinTotal);
			manager.replaceOverlay(957179);
			return;
		}
		// Death comes from losing all hearts, or from the body centre falling below -1 metre.
		if (!dead && (player.getLives() <= 0 || playerBody.getPosition().y < -1)) {
			dead = true;
			player.die();
		}
		// After the death animation resets, one life is spent. With lives left, a fresh Bunny
		// takes the same body at the checkpoint; otherwise gameOver stops this block from running
		// again. Starting from 3, the third death ends the game.
		if (dead && player.isReset() && !gameOver) {
			lives--;
			if (lives > 0) {
				player.dispose();
				player = new Bunny(playerBody, this);
				playerBody.setTransform(checkpointPosition.x, checkpointPosition.y, 0);
				playerBody.setLinearVelocity(0, 0);
				dead = false;
				AudioManager.instance.playMusic(GameAssets.instance.bgMusic);
			} else {
				gameOver = true;
				manager.replaceOverlay(94571675);
			}
		}
	}

	/** The enemy's 70x70 box, in pixels. */
	private static Rectangle box(Enemy enemy) {
		Vector2 at = enemy.getPosition();
		return new Rectangle(at.x - 35, at.y - 35, 70, 70);
	}

	private void updateActors(float deltaTime) {
		// Coins run first and read the playerBox set this frame.
		for (Coin coin : coinList) {
			coin.update();
		}
		for (SpawnPoint point : spawnPoints) {
			// A spawn point fires once, when the player's left edge comes within 600 pixels before
			// it.
			if (!point.isDone() && playerBox.x + 600 >= point.getPosition().x) {
				point.setActive(true);
				spawnEnemy(point.getPosition().x, point.getPosition().y, spawnProperties.get(point));
				point.markDone();
			}
		}
		for (SpawnArea area : spawnAreas) {
			boolean inside = playerBox.overlaps(new Rectangle(area.getPosition().x, area.getPosition().y, area.getWidth(),
					area.getHeight()));
			// Spawns only on the frame the player enters, at the area's top centre. setActive
			// records this frame's state, so leaving and coming back spawns again.
			if (inside && !area.isActive()) {
				spawnEnemy(area.getPosition().x + area.getWidth() / 2f, area.getPosition().y + area.getHeight(),
						spawnProperties.get(area));
			}
			area.setActive(inside);
		}
		// Looping backward lets remove(k) drop an item without skipping the next one.
		for (int k = enemies.size() - 1; k >= 0; k--) {
			Enemy enemy = enemies.get(k);
			enemy.update(deltaTime);
			Vector2 at = enemy.getPosition();
			if (!dead && !enemy.dying && playerBox.overlaps(box(enemy))) {
				// A stomp needs the player to be falling with its bottom edge above the enemy's
				// centre; any other touch hurts the bunny unless it is invulnerable.
				if (playerBody.getLinearVelocity().y < 0 && playerBox.y > at.y) {
					enemy.kill(true);
				} else if (!player.isInvulnerable()) {
					player.hurt();
				}
			}
			// An enemy that falls more than 200 pixels below 0 is dropped too; its body is
			// destroyed before the enemy is disposed.
			if (enemy.isDeathComplete() || at.y < -200) {
				physics.destroyBody(enemy.getBody());
				enemy.dispose();
				enemies.remove(k);
			}
		}
		// Parked off the map each frame. When there are shots, it ends holding the box of the
		// first shot in the list, since the loop runs backward.
		attackBounds.set(-1000, -1000, 0, 0);
		for (int k = bullets.size() - 1; k >= 0; k--) {
			Bullet bullet = bullets.get(k);
			attackBounds.set(bullet.getX() - 35, bullet.getBody().getPosition().y * 100 - 35, 70, 70);
			for (BreakableWall wall : walls) {
				// A shot that meets a log stays on it, so the log keeps losing points for the shot's life.
				if (attackBounds.overlaps(new Rectangle(wall.getPosition().x - 78, wall.getPosition().y - 26, 156, 52))) {
					bullet.getBody().setLinearVelocity(0, 0);
				}
			}
			for (Enemy enemy : enemies) {
				// spentBullets lets each shot damage only one enemy, and only once, for as long as
				// the shot lives.
				if (!spentBullets.contains(bullet) && !enemy.dying && attackBounds.overlaps(box(enemy))) {
					spentBullets.add(bullet);
					bullet.activate();
					enemy.takeDamage();
					if (enemy.getHealth() <= 0) {
						enemy.kill(false);
					}
				}
			}
			// update returns true when the shot is finished; its body is then destroyed and it
			// leaves both lists.
			if (bullet.update()) {
				physics.destroyBody(bullet.getBody());
				bullets.remove(k);
				spentBullets.remove(bullet);
			}
		}
		for (BreakableWall wall : walls) {
			wall.update(deltaTime);
		}
		for (Checkpoint checkpoint : checkpoints) {
			checkpoint.update(deltaTime);
			// Checkpoint positions are in metres; the 80x90 pixel area around a checkpoint
			// activates it.
			if (playerBox.overlaps(new Rectangle(checkpoint.getPosition().x * 100 - 40, checkpoint.getPosition().y * 100 - 45,
					80, 90))) {
				checkpoint.activate();
			}
		}
		for (int k = pickups.size() - 1; k >= 0; k--) {
			Pickup pickup = pickups.get(k);
			// A pickup starts once it is within 100 pixels past the view's right edge; a collected
			// one plays the heart sound and is removed.
			if (!pickup.isActive() && pickup.getPosition().x < viewBounds.x + viewBounds.width + 100) {
				pickup.activate();
			}
			pickup.update(deltaTime);
			if (pickup.isCollected()) {
				AudioManager.playSound(GameAssets.instance.heartSound);
				pickup.deactivate();
				pickups.remove(k);
			}
		}
		for (int k = lionPlaces.size() - 1; k >= 0; k--) {
			Rectangle rect = lionPlaces.get(k);
			if (rect.x < viewBounds.x + viewBounds.width + 100) {
				// Made once in view, so that it carries the player of that time, not one lost since.
				MapProperties p = spawnProperties.get(rect);
				Lion lion = new Lion(new Vector2(rect.x + rect.width / 2, rect.y), p.get("facingRight", true, Boolean.class),
						playerBox, player, this, p.get("remaining", 600, Integer.class));
				lion.start();
				lions.add(lion);
				lionPlaces.remove(k);
			}
		}
		for (Lion lion : lions) {
			lion.update(deltaTime);
			if (lion.isReady()) {
				lion.stop();
			}
		}
		for (Pointer pointer : pointers) {
			pointer.update(deltaTime);
		}
		for (int k = 0; k < springs.size(); k++) {
			// The count may go below 0, since only a positive count lights the spring.
			springTimers[k]--;
			// Only a falling player is launched, so a bunny already rising from a spring isn't
			// launched again by it; the timer keeps the spring lit for 20 frames.
			if (!dead && playerBody.getLinearVelocity().y < 0 && playerBox.overlaps(springs.get(k))) {
				springTimers[k] = 20;
				playerBody.setLinearVelocity(playerBody.getLinearVelocity().x, SPRING_SPEED);
				player.springJump();
				AudioManager.playSound(GameAssets.instance.jumperSound);
			}
		}
	}

	/** Draws the region over the view, scrolling at the given share of the camera's speed. */
	private void drawLayer(TextureRegion region, float speed, float y, float height) {
		// follow keeps viewBounds.x at 0 or more, so the remainder lies from 0 up to 800 and the
		// two copies always cover the view. At viewBounds.x 1000 and speed 0.3 the remainder is
		// 300, so the copies start at 700 and 1500; moving the camera d pixels moves the layer
		// speed times d on screen.
		float left = viewBounds.x - (viewBounds.x * speed) % 800;
		batch.draw(region, left, viewBounds.y + y, 800, height);
		batch.draw(region, left + 800, viewBounds.y + y, 800, height);
	}

	@Override
	public void render() {
		GameAssets assets = GameAssets.instance;
		// World pass: the sky, parallax layers, ground, den, springs and coins share one begin and
		// end with the following camera.
		batch.setProjectionMatrix(view.combined);
		batch.begin();
		batch.draw(assets.skytop, viewBounds.x, viewBounds.y + 240, 800, 240);
		drawLayer(assets.background, 0.3f, 0, 480);
		drawLayer(assets.midground, 0.6f, 0, 240);
		for (Rectangle rect : ground) {
			batch.draw(assets.base, rect.x, rect.y, rect.width, rect.height);
		}
		batch.draw(assets.denOuter, den.x, den.y, den.width, den.height);
		// The den's inner part is half as wide, centred, and two thirds as tall.
		batch.draw(assets.denInner, den.x + den.width / 4, den.y, den.width / 2, den.height * 2 / 3);
		for (int k = 0; k < springs.size(); k++) {
			Rectangle spring = springs.get(k);
			batch.draw(springTimers[k] > 0 ? assets.springOn : assets.springOff, spring.x, spring.y, spring.width,
					spring.height);
		}
		for (Coin coin : coinList) {
			coin.draw(batch);
		}
		batch.end();
		PolygonSpriteBatch skeletonBatch = game.getRenderer().skeletonBatch;
		skeletonBatch.setProjectionMatrix(view.combined);
		for (BreakableWall wall : walls) {
			wall.draw(batch, skeletonBatch);
		}
		for (Checkpoint checkpoint : checkpoints) {
			checkpoint.draw(skeletonBatch);
		}
		for (Pointer pointer : pointers) {
			pointer.draw(skeletonBatch);
		}
		for (Pickup pickup : pickups) {
			pickup.draw(skeletonBatch);
		}
		for (Enemy enemy : enemies) {
			enemy.draw(skeletonBatch);
		}
		for (Bullet bullet : bullets) {
			bullet.draw(batch);
		}
		player.draw(skeletonBatch);
		for (Lion lion : lions) {
			lion.draw(skeletonBatch);
		}
		// HUD pass with the fixed camera, so it stays put as the view scrolls: one heart per
		// remaining bunny heart, 35 pixels apart, then the life count and the coin count.
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		for (int k = 0; k < player.getLives(); k++) {
			batch.draw(assets.heart, 10 + k * 35, 440, 30, 30);
		}
		assets.overlay.smallFont.draw(batch, "Lives " + lives, 12, 430);
		batch.draw(assets.coin, 560, 435, 25, 35);
		assets.overlay.mediumFont.draw(batch, "x " + coins, 595, 465);
		batch.draw(assets.upOff, 700, 20, 80, 80);
		batch.end();
		pauseButton.draw(batch);
	}

	@Override
	public void dispose() {
		// Disposing the physics world destroys every body still in it, so the bodies aren't
		// destroyed one by one here.
		player.dispose();
		for (Coin coin : coinList) {
			coin.dispose();
		}
		for (Enemy enemy : enemies) {
			enemy.dispose();
		}
		physics.dispose();
		GameAssets.instance.queueGameAssets();
		// Clearing loaded makes the next Level constructor load the world and map itself when no
		// LoadingScreen has run first.
		LoadingScreen.loaded = false;
	}
}
