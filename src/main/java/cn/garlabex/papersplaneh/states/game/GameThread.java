/*
 * Runs one round of a tilt-controlled paper-plane flight game on its own thread, about every 20
 * ms. init fills the block pool and stores the message handler, doStart sets up sensors, speed and
 * level state, and run then calls doDraw on each tick. Each tick advances terrain, score and boost
 * timers, lets the level creator add blocks, moves and tests every active block against the plane
 * and bomb, and recycles blocks through a shared pool. Accelerometer events feed updateTilt, which
 * sets the plane's stick, and touches feed handleTouch. The tick thread wakes other threads
 * waiting on the app object or renderer, and reports leaving the round to the UI through the
 * handler.
 */
package cn.garlabex.papersplaneh.states.game;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.Surface;

import cn.garlabex.papersplaneh.PaperPlaneX;
import cn.garlabex.papersplaneh.R;
import cn.garlabex.papersplaneh.states.game.levels.LevelCreator;
import cn.garlabex.papersplaneh.states.game.levels.level0.LevelCreator_level0;
import cn.garlabex.papersplaneh.states.game.levels.level1.LevelCreator_level1;
import cn.garlabex.papersplaneh.states.game.levels.level2.LevelCreator_level2;
import cn.garlabex.papersplaneh.states.game.levels.level3.LevelCreator_level3;
import cn.garlabex.papersplaneh.states.game.levels.level4.LevelCreator_level4;

import java.io.Serializable;
import java.util.List;
import java.util.Vector;

/**
 * Serializable, but every field marked transient holds Android or UI objects that are rebuilt by
 * init and doStart rather than saved.
 */
public class GameThread extends Thread implements Serializable{
	/**
	 * Reference layout in which touch positions are tested; real pixels are divided by scaleRatioX
	 * and scaleRatioY to map into it.
	 */
	public static final float BASE_RESOLUTION_WIDTH = 480;
	public static final float BASE_RESOLUTION_HEIGHT = 320;

	private transient Sensor accSensor;
	public transient Display display;
	/**
	 * Last raw sensor axes, with x and y swapped and one negated unless the display is at 90
	 * degrees.
	 */
	private float apc_x, apc_y, apc_z;
	public int betMult;

	public int blingTimer;
	/**
	 * Pool of reusable blocks, filled with 220 in init; particles and recycled level blocks are
	 * taken from index 0 and returned here, so it must not be empty when a burst or bomb hit takes
	 * one.
	 */
	public Vector<ActorBlock> blockCache;
	public ActorBomb bomb;
	public int boost;
	public float boostTimer;
	public transient CalloutManager calloutManager;
	public transient Canvas cardCanvas;
	public boolean chimePlayed;
	public int combo;
	private transient Vector controlAverageX;
	private transient Vector controlAverageY;
	/**
	 * Both start at -1 and are added to the plane's grid cell each tick.
	 */
	public int cxs = -1, czs = -1; // collision map x and z starting points(offsetX and
							// Y)

	public int difficulty;
	/**
	 * Set from display.getOrientation in doStart and read by updateTilt.
	 */
	public int drot; // display orientation
	public transient Effect eff;
	public Vector effects;

	public transient EffectText efft;
	/**
	 * Milliseconds since the previous tick, held between 0 and 40 by doDraw and used by run to
	 * shorten the next sleep.
	 */
	public double elapsed;

	public boolean gameOverFinal;
	public float gameOverHighScore;
	public int gameOverMedal;
	public float gameOverMilesFlown;

	public float gameOverPan;
	public float gameOverScore;
	public float gameOverShift;
	public int gameOverTimer;
	public float gameSpeed;

	public boolean godMode;
	public int goodBugs;
	public boolean gotControl;
	private transient Handler handler;
	public int highScore;
	public int lastResetTimer;
	/**
	 * Spaces pass sounds at least 1000 ms apart.
	 */
	public long lastSoundPassTimeMilis; // last sound play milis

	public float lastSpeed;

	public int level;
	public LevelCreator levelCreatorRails;
	public int lives;
	private long mLastTime;
	/**
	 * 40 by 40 grid of cells, each covering 2 world units, filled by addBlock and rebuilt empty on
	 * every fresh start.
	 */
	public Vector [][] map;
	public transient DisplayMetrics metrics;
	public int milesFlown;
	public transient MotionEvent motionEvent;
	/**
	 * Blocks currently on screen; each tick updates them and moves finished ones back to
	 * blockCache.
	 */
	public Vector movingBlocks;
	private transient SensorManager myManager;
	private transient SensorEventListener mySensorListener;
	public boolean newLevelUnlocked;
	public long now;
	public float oldSpeed;

	private transient float oldX;

	private transient float oldY;
	/**
	 * When true, doDraw skips all time-based updates, so the clock and game state freeze; set by
	 * doPause.
	 */
	public transient Boolean pausing;
	public ActorPlane plane;

	public float planeSpeed;
	/**
	 * Touch debounce: a touch sets it to 50 and doDraw counts it down by one per frame, even while
	 * paused.
	 */
	public int pressLockTimer;
	public float scaleRatioX;
	public float scaleRatioY;
	public int score;
	private transient List<Sensor> sensors;

	public int sleeptime;
	public Boolean specialLevel;

	public boolean specialSuccess;
	public boolean startPause;
	/**
	 * Tilt calibration; -9999 marks the offset as unset, so the next sensor reading becomes the
	 * new zero.
	 */
	public float sxoffset, syoffset;
	public int targetsMissed;
	public float terrainOffset;
	public int test2;
	public int toCollect, wonMedal;
	public float toNextFeetPoint;
	public transient TextPaint tpMenu; // Text Paint for the menu
	public transient TextPaint tpScore; // text paint for score
	/**
	 * Three-slot queue of terrain kinds, each 0 to 2, shifted forward every 16 units flown.
	 */
	public int[] upcomingTerrain;
	public float wonMedalAlpha;
	public float oldRX = -9999; // last rotation data reads;
	public float oldRZ = -9999;
	public Boolean gameOver = false;
	/**
	 * Volatile so a clear from another thread is seen by run, which then exits after the current
	 * tick.
	 */
	public volatile boolean isrun = true; // Used when the surface is being stopped to stop the thread
	public Boolean complete = false;
	public transient Vector effectText = new Vector(0);
	public transient Vector effectCoin = new Vector(0);
	public float calloutX = 30;
	public float calloutY = 165;
	public int oldHighScore = 0;
	private transient float oldZ = 0;
	private transient float soffset = -9999;
	private transient float szoffset = -9999;
	private transient float xold = 0;
	private transient float yold = 0;
	public boolean isHighVer = false;

	/**
	 * Turns one accelerometer reading into the plane's stick values. Angles are taken relative to
	 * the first reading after calibration was reset, so the pose the player holds at that moment
	 * becomes neutral: stickX is 0 and stickY is 2 there. A later tilt of 0.5 rad in ry gives
	 * stickX = sin(0.5) * 12, about 5.75.
	 */
	private void updateTilt(float px,float py,float pz) {
		apc_x = px;
		apc_y = py;
		apc_z = pz;

		// swap the axes unless the display is rotated by 90 degrees
		if(isHighVer) {
			
			if (drot != Surface.ROTATION_90) {
				float tmp = apc_x;
				apc_x = apc_y;
				apc_y = (tmp * -1f);
			}
		} else {
			if (drot != Surface.ROTATION_90) {
				float tmp = apc_x;
				apc_x = apc_y;
				apc_y = (tmp * -1f);
			}
		}
		
		
		// With y compared against a fixed 5, a y reading of 5 gives 45 degrees, so small tilts map
		// close to linearly.
		float screenFactor = 5f;
		float rx = (float) Math.atan2(apc_x, apc_z);
		float ry = (float) Math.atan2(apc_y, screenFactor);
		// The -9999 sentinel is set by setupAccelerator and handleTouch; this reading then becomes
		// the zero point for both axes.
		if (sxoffset == -9999) {
			sxoffset = rx;
		}
		if (szoffset == -9999) {
			szoffset = ry;
		}
		rx = rx - sxoffset;
		ry = ry - szoffset;
		// During the start screen the stick stays centred so the plane doesn't drift before the
		// first touch.
		if (startPause) {
			plane.stickX = 0;
			plane.stickY = 0;
		} else {
			plane.stickX = ((float) Math.sin(ry)) * 12f;
			plane.stickY = ((float) (Math.sin(rx) * 12)) + 2f;
		}
	}

	/**
	 * Files a block into the map cell at floor(coordinate / 2) + 20 on x and z; for example x =
	 * -3.5 and z = 6 give cell [18][23]. The index stays within the grid only for x and z from -40
	 * up to below 40. The staticBlock flag is not read.
	 */
	public void addBlock(ActorBlock block, boolean staticBlock) {
		
		int bx = (int) Math.floor(block.x / 2) + 20;
		int by = (int) Math.floor(block.z / 2) + 20;
		

		map[bx][by].add(block);
		
	}

	public void addEffect(Effect e) {
		effects.add(e);
	}

	/**
	 * Advances the game-over screen by one tick. gameOverTimer is an int, so dividing by 1.008 and
	 * truncating drops it by one per tick from 100 (100 to 99 to 98), reaching 0 after 100 ticks.
	 * Then the medal chime plays once, guarded by chimePlayed, and the medal fades in by 0.02 a
	 * tick, about 50 ticks.
	 */
	public void animateGameOver() {
		if (gameOverTimer > 0.1f) {
			gameOverTimer /= 1.008f;
		} else {
			if (!chimePlayed) {
				chimePlayed = true;
				if (wonMedal == 0)
					PaperPlaneX.paperplane.soundPlayer
							.playAsset(R.raw.chimenomedal);
				if (wonMedal == 1)
					PaperPlaneX.paperplane.soundPlayer
							.playAsset(R.raw.chimebronze);
				if (wonMedal == 2)
					PaperPlaneX.paperplane.soundPlayer
							.playAsset(R.raw.chimesilver);
				if (wonMedal == 3)
					PaperPlaneX.paperplane.soundPlayer
							.playAsset(R.raw.chimegold);
			}
			// Held at 0 so later ticks skip the countdown and keep fading the medal.
			gameOverTimer = 0;
			if (wonMedalAlpha < 1)
				wonMedalAlpha += 0.02f;
		}
		gameOverMilesFlown = milesFlown;
		gameOverScore = score;

		// Completes the gotControl handshake: handleTouch clears the flag, and the next tick wakes
		// whatever waits on the main object.
		if (!gotControl) {
			// notify needs the app object's monitor, hence the synchronized block.
			synchronized (PaperPlaneX.paperplane) {
				gotControl = true;
				PaperPlaneX.paperplane.notify();
			}
		}
	}

	/**
	 * Only blocks with subtype 500 count as bomb targets, worth 1500 points, a splash sound and a
	 * callout.
	 */
	public void bombHit(ActorBlock block) {
		if (block.subtype == 500) {
			score += 1500;
			PaperPlaneX.paperplane.soundPlayer.playAsset(R.raw.bombsplash);
			calloutManager.addCallout(R.drawable.streak_targethit);
		}
	}

	/**
	 * Recomputes the scale ratios, for example 800 by 480 pixels gives 1.667 and 1.5.
	 */
	public void changeConfig() {
		scaleRatioX = ((float) metrics.widthPixels / BASE_RESOLUTION_WIDTH);
		scaleRatioY = ((float) metrics.heightPixels / BASE_RESOLUTION_HEIGHT);
	}

	/**
	 * Tests whether an actor is inside a block. The actor's x-y position is first rotated by -rz
	 * degrees about the block centre, then checked against a box of half-width dWidth, half-height
	 * height and half-length dLength. A collisionMode of 1 to 4 then narrows that box to a sphere,
	 * a circle in x-z, a ring or a frame with a hole. Only calls with calcExact true score a bomb
	 * hit.
	 */
	public boolean checkCollision(Actor actor, ActorBlock block, boolean calcExact) {
		boolean collided = false;
		float ax = actor.x;
		float ay = actor.y;
		float az = actor.z;
		// The angle and radius of the actor around the block centre; 57.3 converts rz from degrees
		// to radians.
		double aa = Math.atan2(ay - block.y, ax - block.x);
		double ar = getDistance(ax - block.x, ay - block.y);
		aa -= block.rz / (57.3f);
		float nax, nay;
		nax = (float) (block.x + Math.cos(aa) * ar);
		nay = (float) (block.y + Math.sin(aa) * ar);
		float dy = nay + block.height - block.y;
		float widthTaper = block.widthTaper * block.width;
		float lengthTaper = block.lengthTaper * block.length;
		// dup runs from 0 at the block's bottom to 2 at its top. For example, with a widthTaper of
		// 0.25 the half-width shrinks from width to width * 0.5, giving a tapered shape.
		float dup = dy / block.height;// dynamic upscale: multiplied to widthtaper and
		                            // lengthtaper
		float dWidth = block.width - widthTaper * dup;
		float dLength = block.length - lengthTaper * dup;
		
		// The z test uses the unrotated actor z, since the rotation is only about the z axis.
		if (nax > block.x - dWidth
				&& nax < block.x + dWidth
				&& nay > block.y - block.height
				&& nay < block.y + block.height
				&&
				(az > (block.z - dLength) && az < (block.z + dLength))) {

			collided = true;
			// Modes 1 and 2 keep the hit only within a radius of width: mode 1 in 3D, mode 2 in
			// the x-z plane.
			if (block.collisionMode == 1)
				if (Math.sqrt((block.x - nax) * (block.x - nax) + (block.y - nay)
						* (block.y - nay) + (block.z - az) * (block.z - az)) > block.width)
					collided = false;
			if (block.collisionMode == 2)
				if (((float) getDistance(block.x - nax, block.z - az)) > block.width)
					collided = false;
			if (block.collisionMode == 3) {
				float cdist = ((float) getDistance(block.x - nax, block.y - nay));
				if (cdist > block.width || cdist < block.innerWidth)
					collided = false;
			}
			
			if (block.collisionMode == 4)
				if (nax > block.x - block.innerWidth && nax < block.x + block.innerWidth
						&& nay > block.y - block.innerHeight
						&& nay < block.y + block.innerHeight)
					collided = false;
			
			// calcExact is true only when the bomb is tested, so plane collisions never award
			// target points.
			if (collided) {
				if (calcExact) {
					bombHit(block);
				}
			}
		}
		return collided;
	}

	/**
	 * Takes 8 pooled blocks and launches them from the plane, spaced 45 degrees apart starting at
	 * 45 degrees with speed 0.02. While orbiting, half the orbit speed is added to each vertical
	 * speed so the burst follows the plane.
	 */
	public void createParticleBurst(int texture) {
		for (int i = 0; i < 8; i++) {
			ActorBlock particle = blockCache.remove(0);
			particle.reset(0);
			particle.y = (plane.y);
			particle.x = plane.x;
			particle.z = plane.z;

			particle.width = .1f;
			particle.height = .1f;
			particle.length = .1f;
			particle.motionType = 9;
			particle.meshId = 16;
			particle.textureId = texture;
			particle.ignore = true;
			// For i = 0 the angle is pi/4, giving xs = ys = about 0.014.
			particle.xs = (float) (Math.cos((Math.PI * i) / 4 + Math.PI / 4) * .02f);
			particle.ys = (float) (Math.sin((Math.PI * i) / 4 + Math.PI / 4) * .02f);
			if (plane.orbitOffset > 0) {
				particle.ys += plane.orbitOffsetSpeed / 2;
			}
			movingBlocks.add(particle);
		}

	}

	/**
	 * Same as createParticleBurst but with 4 particles on the diagonals, 90 degrees apart, at half
	 * the speed.
	 */
	public void createSmallParticleBurst(int texture) {
		for (int i = 0; i < 4; i++) {
			ActorBlock particle = blockCache.remove(0);
			particle.reset(0);
			particle.y = (plane.y);
			particle.x = plane.x;
			particle.z = plane.z;

			particle.width = .1f;
			particle.height = .1f;
			particle.length = .1f;
			particle.motionType = 9;
			particle.meshId = 16;
			particle.textureId = texture;
			particle.ignore = true;
			particle.xs = (float) (Math.cos((Math.PI * i) / 2 + Math.PI / 4) * .01f);
			particle.ys = (float) (Math.sin((Math.PI * i) / 2 + Math.PI / 4) * .01f);
			if (plane.orbitOffset > 0) {
				particle.ys += plane.orbitOffsetSpeed / 2;
			}
			movingBlocks.add(particle);
		}
	}

	/**
	 * One game tick. While paused only the debounce counter moves. Otherwise it measures elapsed
	 * time and then either animates game over, holds the plane in its start pose, or advances the
	 * full simulation. A collision with a solid block ends the round and returns at once, so the
	 * rest of that tick is skipped.
	 */
	public void doDraw() {
		if (pressLockTimer > 0) {
			pressLockTimer--;
		}
		if (!pausing) {
			if (lastResetTimer > 0) {
				lastResetTimer -= 2;
			}
			now = System.currentTimeMillis();
			// If the clock steps backwards, now is less than mLastTime, the tick is skipped, and
			// mLastTime stays until the clock catches up.
			if (mLastTime <= now) {
				elapsed = now - mLastTime;
				if (elapsed > 40) {
					elapsed = 40;
				}
				if (elapsed < 0)
					elapsed = 0;
				mLastTime = now;
				
				
				if (gameOver) {
					gameOverPan += 0.01f;
					if (gameOverPan > 3.0f) {
						gameOverPan = 3.0f;
					}
					animateGameOver();
				} else {
					calloutManager.update(elapsed, this);
					if (!startPause) {

						if (blingTimer > 0) {
							blingTimer -= 2;
						}
						// Every 16 units flown the terrain queue shifts and a random kind from 0
						// to 2 is added; at speed 0.075 that is about every 214 ticks.
						terrainOffset += planeSpeed;
						if (terrainOffset > 16) {
							terrainOffset = 0;
							int rt = (int) (Math.random() * 3);
							upcomingTerrain[0] = upcomingTerrain[1];
							upcomingTerrain[1] = upcomingTerrain[2];
							upcomingTerrain[2] = rt;
						}
						// Slow constant speed-up, about 0.00025 per 50 ticks, stopping once speed
						// reaches 5.
						if (planeSpeed < 5) {
							planeSpeed += 0.000005f;
						}
						// Each 10 units flown adds one point and one mile; at speed 0.075 that is
						// about every 134 ticks.
						toNextFeetPoint -= planeSpeed;
						if (toNextFeetPoint < 0) {
							score++;
							toNextFeetPoint += 10;
							milesFlown++;
						}

						// A boost starts at 700 ticks. When fewer than 200 remain the saved speed
						// is restored once, and -99 marks it as used. The last 200 ticks still
						// protect against crashes.
						if (boostTimer > 0) {
							if (boostTimer < 200 && oldSpeed != -99) {
								planeSpeed = oldSpeed;
								oldSpeed = -99;
							}
							boostTimer -= 1;
						}
						
						// The level creator runs before the block loop, so blocks it adds this
						// tick are updated in the same pass.
						levelCreatorRails.update(this); 
						
						
						ActorBlock parti;
						long nowa = System.currentTimeMillis();
						// Update moving blocks:

						for (int i = 0; i < movingBlocks.size(); i++) {
							ActorBlock block = (ActorBlock) movingBlocks.get(i);
							block.updateRails(this, elapsed);

							// A falling bomb hitting any block scores 100, leaves a bonus marker,
							// ends the bomb and bursts particles.
							if (bomb != null && bomb.falling) {
								if (checkCollision(bomb, block, true)) {
									score += 100;

									parti = blockCache.remove(0);
									parti.reset(0);
									parti.y = (bomb.y);
									parti.x = bomb.x;
									parti.z = bomb.z;

									parti.width = .5f;
									parti.height = .5f;
									parti.length = .5f;
									parti.motionType = 7;
									parti.meshId = 14;
									parti.textureId = R.drawable.bonuses;
									parti.ignore = true;
									movingBlocks.add(parti);
									bomb = null;
									createParticleBurst(R.drawable.particle_bomb);
								}
							}

							// Only blocks that have come nearer than z = 2 are tested or recycled;
							// the plane sits at z = 8.
							if (block.z > 2) {
								// check plane collision
								boolean removed = false;
								if (block.ignore != true) {
									if (checkCollision(plane, block, false)) {
										// Type 100 blocks are pickups: collecting one raises
										// combo, adds combo * 10 points and returns the block to
										// the pool. For example, at combo 1 it becomes 2 and
										// scores 20. Any other hit ends the round unless a boost,
										// an orbit or godMode is active.
										if (block.type == 100) {
											combo++;
											if (block.subtype == 0) {
												PaperPlaneX.paperplane.soundPlayer
														.playAsset(R.raw.star);
											}
											if (combo == 10) {
												calloutManager.addCallout(R.drawable.streak_10);
												PaperPlaneX.paperplane.soundPlayer
														.playAsset(R.raw.swoosh_great);
											}
											if (combo == 25) {
												calloutManager.addCallout(R.drawable.streak_25);
												PaperPlaneX.paperplane.soundPlayer
														.playAsset(R.raw.swoosh_great);
											}
											if (combo == 50) {
												PaperPlaneX.paperplane.soundPlayer
														.playAsset(R.raw.swoosh_great);
												calloutManager.addCallout(R.drawable.streak_50);
											}
											if (combo == 100) {
												PaperPlaneX.paperplane.soundPlayer
														.playAsset(R.raw.swoosh_great);
												calloutManager.addCallout(R.drawable.streak_100);
											}
											if (combo == 200) {
												PaperPlaneX.paperplane.soundPlayer
														.playAsset(R.raw.swoosh_great);
												calloutManager.addCallout(R.drawable.streak_200wow);
											}
											if (combo == 500) {
												PaperPlaneX.paperplane.soundPlayer
														.playAsset(R.raw.swoosh_great);
												calloutManager.addCallout(R.drawable.streak_incredible);
											}
											blingTimer = 100;
											if (block.subtype == 1) {
												PaperPlaneX.paperplane.soundPlayer
														.playAsset(R.raw.orbit);
												createParticleBurst(R.drawable.particle_orbit);
												calloutManager.addCallout(R.drawable.streak_grabemall);
												score += 30;
												plane.jump();
												if (boostTimer > 200) {
													boostTimer = 200;
												}
											}
											if (block.subtype == 2) {
												PaperPlaneX.paperplane.soundPlayer
														.playAsset(R.raw.boost);
												createParticleBurst(R.drawable.particle_boost);
												calloutManager.addCallout(R.drawable.streak_boost);
												if (!(boostTimer > 0)) {
													oldSpeed = planeSpeed;
													planeSpeed *= 2;
												}
												score += 30;
												boostTimer = 700;

											}
											if (block.subtype == 3) {
												createParticleBurst(R.drawable.particle_bomb);
												PaperPlaneX.paperplane.soundPlayer
														.playAsset(R.raw.bomb);
												calloutManager.addCallout(R.drawable.stream_dropbomb);
												if (bomb == null) {
													bomb = new ActorBomb();
													targetsMissed = 2;
													bomb.reset();
												}
											}
											if (block.subtype == 0) {
												createSmallParticleBurst(R.drawable.particle_star);
											}
											// Bonus pickups add their fixed 30 on top of this
											// combo score.
											score += combo * 10;

											// The block goes back to the pool and out of the
											// active list in the same step, so it can't be
											// collected twice.
											blockCache.add(block);
											movingBlocks.removeElement(block);
											i--;
											removed = true;
										} else if (boostTimer > 0
												|| plane.orbitTimer > 0
												|| godMode) {

										} else {
											doGameOver();
											return;
										}
									}
								}
								// Blocks whose own update marked them dead are recycled here
								// unless the pickup branch already did so.
								if (block.dead && !removed) {
									movingBlocks.removeElement(block);
									blockCache.add(block);
									i--;
									removed = true;
								}

								// Pickups are recycled sooner, at z over 10, than other blocks, at
								// z over 14.
								float beyond = 14;
								if (block.type == 100)
									beyond = 10;
								// The pass sound compares the plane against the block's extents
								// around the origin, not the block's position. leaveSoundPlayed is
								// set either way, so each block is considered only once.
								if (block.z > 10 && !block.leaveSoundPlayed) {

									if (nowa - lastSoundPassTimeMilis > 1000 // at least 1 second has passed
																				// since last sound play
										&& (plane.y > (block.height * -1) - 0.1f && plane.y < (block.height) + 0.1f)
										&& (plane.x > (block.width * -1) - 0.1f && plane.x < (block.width) + 0.1f)

									) {
										lastSoundPassTimeMilis = nowa;
										PaperPlaneX.paperplane.soundPlayer
												.playAsset(R.raw.pass);
									}
									block.leaveSoundPlayed = true;
								}
								// A pickup left behind resets combo to 1 unless an orbit or boost
								// is running.
								if (block.z > beyond && !removed) {

									if (block.type == 100 && !(plane.orbitOffset > 0) && !(boostTimer>0)) {
										combo = 1;
										PaperPlaneX.paperplane.soundPlayer
												.playAsset(R.raw.combolost);
									}
									// Each missed target lowers targetsMissed from the 2 set when
									// the bomb was picked up; the bomb is removed on the third
									// miss, when it reaches -1.
									if (block.subtype == 500) {
										targetsMissed--;
										if (targetsMissed < 0) {
											if (bomb != null) {

												bomb = null;
											}
										}
									}

									movingBlocks.removeElement(block);
									blockCache.add(block);
									i--;
								}

							}
						}

						// The plane's grid cell, found with the same mapping as addBlock.
						int bx = (int) Math.floor(plane.x / 2) + 20;
						int by = (int) Math.floor(plane.z / 2) + 20;
						int acxc = bx + cxs;
						int aczc = by + czs;

						// Expired effects are returned to the effectText or effectCoin list by
						// their type and removed.
						for (int i = 0; i < effects.size(); i++) {
							eff = (Effect) effects.get(effects.size() - i - 1);
							eff.update();
							if (eff.life < 0) {
								i--;
								if (eff.type == "EffectText") {
									effectText.add(eff);
								}
								if (eff.type == "EffectCoin") {
									effectCoin.add(eff);
								}
								effects.removeElement(eff);
							}
						}

						// The plane updates before the bomb, and a bomb that has exploded is
						// dropped in the same tick.
						if (!gameOver) {
							plane.update(this, elapsed);
							if (bomb != null && !bomb.boom) {
								bomb.update(this, elapsed);
								if (bomb.boom) {
									bomb = null;
								}
							}
						}
						// Wakes a renderer thread waiting on the renderer object, once per
						// simulated tick.
						if (PaperPlaneX.paperplane.renderer != null) {
							synchronized (PaperPlaneX.paperplane.renderer) {
								PaperPlaneX.paperplane.renderer.notify();
							}
						}
						// Completes the gotControl handshake that handleTouch starts.
						if (!gotControl) {
							synchronized (PaperPlaneX.paperplane) {
								gotControl = true;
								PaperPlaneX.paperplane.notify();
							}
						}
					} else {
						// Start screen: the handshake still completes, and the plane is updated
						// and then pinned at x 0, y 0.1, z 8 so it can't move before the first
						// touch.
						if (!gotControl) {
							synchronized (PaperPlaneX.paperplane) {
								gotControl = true;
								PaperPlaneX.paperplane.notify();
							}
						}

						// Fixed terrain position while waiting, so the scenery stays still.
						terrainOffset = 2;

						plane.update(this, elapsed);

						plane.x = (0f);
						plane.rzl = (0f);
						plane.z = (8f);
						plane.y = (0.1f);
					}
				}
			}
		}
	}

	/**
	 * Ends the round: gameOver switches later ticks to the game-over animation. The medal is
	 * awarded before the high score is stored, both under the player data lock, and the stored
	 * best for this level and difficulty is read back.
	 */
	public void doGameOver() {
		gameOver = true;

		synchronized (PaperPlaneX.paperplane.playerData) {
			wonMedal = PaperPlaneX.paperplane.playerData.levelProgress[level]
					.awardMedal(difficulty, score, this);
			PaperPlaneX.paperplane.playerData.levelProgress[level]
					.setHighScore(difficulty, score);

			// Read after setHighScore, so it already includes this round's score if it was a new
			// best.
			highScore = PaperPlaneX.paperplane.playerData.levelProgress[level].high_scores[difficulty];

		}
		// Saving happens under the app object's lock, which the handshake threads also use.
		synchronized (PaperPlaneX.paperplane) {
			PaperPlaneX.paperplane.savePlayerData();
		}

	}

	public void doPause(Boolean newPause) {
		pausing = newPause;
	}

	/**
	 * Starts or resumes a round. Resuming only rebinds the display, sensors, text scaling and
	 * clock. A fresh start also sets speed by difficulty and level, builds the level creator,
	 * returns the active blocks to the pool and clears the grid. With firstTime set, score, lives
	 * and gameOverFinal keep their values. blockCache must already exist from init.
	 */
	public void doStart(Boolean firstTime, Boolean resuming, int level, int difficulty) {

		display = PaperPlaneX.paperplane.getWindowManager().getDefaultDisplay();
		System.out.println("@@@"+Build.VERSION.SDK_INT);
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
			isHighVer=true;
			drot = display.getOrientation();
		} else {
			drot = display.getOrientation();
		}
		
		SharedPreferences settings = PaperPlaneX.paperplane.getSharedPreferences(
				"PPX_PREF", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor;
		
		// Stores the tutorial2 flag as seen on every start.
		editor = settings.edit();
		editor.putBoolean("tutorial2", true);
		editor.commit();
		
		chimePlayed = false;
		lastSoundPassTimeMilis = System.currentTimeMillis();
		// General initialization
		calloutManager = new CalloutManager();
		calloutManager.init();

		newLevelUnlocked = false;
		// true means no handshake is pending.
		gotControl = true;
		// Resets calibration and registers the listener, so the first tilt reading after start
		// becomes neutral.
		setupAccelerator();
		setupAcceleratorListener();
		DisplayMetrics m = new DisplayMetrics();
		PaperPlaneX.paperplane.getWindowManager().getDefaultDisplay()
				.getMetrics(m);
		metrics = m;
		scaleRatioX = ((float) metrics.widthPixels / BASE_RESOLUTION_WIDTH);
		scaleRatioY = ((float) metrics.heightPixels / BASE_RESOLUTION_HEIGHT);
		Context context = PaperPlaneX.paperplane.getApplicationContext();
		pausing = false;
		now = System.currentTimeMillis();
		mLastTime = System.currentTimeMillis();
		elapsed = 0L;
		isrun = true; // Set running
		context.getSharedPreferences("PPX_PREF", Context.MODE_PRIVATE);
		// The clock is restarted above even when resuming, so the first tick sees an elapsed time
		// of about 0 instead of the pause length.
		if (!resuming) {

			blingTimer = 0;
			gameOverPan = 0.0f;
			// start default values for game over
			gameOverTimer = 100;
			highScore = 1000;

			gameOverMilesFlown = 0;
			gameOverScore = 0;
			gameOverHighScore = 0;
			gameOverMedal = 0;
			startPause = true;
			// end

			toNextFeetPoint = 10;
			gameOver = false;

			boostTimer = 0;
			combo = 1;
			terrainOffset = 0;
			milesFlown = 0;

			godMode=false;
			if(godMode) {
				milesFlown=300;
			}
			
			// Speed depends on difficulty: 0 gives 0.075, 1 gives 0.09, 3 gives 0.15 and any other
			// value gives 0.1.
			if (difficulty==0) {
				planeSpeed = 0.075f;
			} else if (difficulty==1) {
				planeSpeed = 0.09f;
			} else if (difficulty==3) {
				planeSpeed = 0.15f;
			} else {
				planeSpeed = 0.100f;
			}
			
			if (godMode) {
				planeSpeed *= 3f;
			}
			// Level multipliers stack on the difficulty speed; for example, difficulty 1 on level
			// 2 gives 0.09 * 1.3 = 0.117.
			if (level == 1) {
				planeSpeed *= 1.15f;
			}
			if (level == 2) {
				planeSpeed *= 1.3f;
			}
			if (level == 3) {
				planeSpeed *= 2;
			}

			this.level = level;

			wonMedal = 0;
			wonMedalAlpha = 0;

			this.difficulty = difficulty;
			
			upcomingTerrain = new int[3];
			upcomingTerrain[0] = 0;
			upcomingTerrain[1] = 1;
			upcomingTerrain[2] = 2;

			// Only levels 0 to 4 set a creator; for any other level levelCreatorRails keeps its
			// earlier value, or stays null on the first start.
			switch(level) {
			case 0:
				levelCreatorRails = new LevelCreator_level0();
				break;
			case 1:
				levelCreatorRails = new LevelCreator_level1();
				break;
			case 2:
				levelCreatorRails = new LevelCreator_level2();
				break;
			case 3:
				levelCreatorRails = new LevelCreator_level3();
				break;
			case 4:
				levelCreatorRails = new LevelCreator_level4();
			}
			
			
			levelCreatorRails.init();

			
			
			// Blocks from the previous round go back to the pool before the active list is
			// replaced, so the pool doesn't run down across replays.
			if (movingBlocks != null)
				blockCache.addAll(movingBlocks);
			movingBlocks = new Vector(0);

			effects = new Vector(0);

			boost = 0;

			// collision map
			map = new Vector[40][40];
			for (int i = 0; i < 40; i++) {
				for (int j = 0; j < 40; j++) {
					map[i][j] = new Vector(0);

				}
			}

			// Score, lives and gameOverFinal are reset only on a replay; with firstTime set they
			// keep their values.
			if (!firstTime) {
				score = 0;
				lives = 3;
				gameOverFinal = false;

				gameOver = false;
			}
			goodBugs = 0;
			specialSuccess = false;
			// A new plane on rails at the start pose; the update with 0 elapsed settles its state
			// before the first tick.
			plane = new ActorPlane();
			plane.onRails = true;
			plane.reset();
			plane.x = 0f;
			plane.z = 8;
			plane.y = 0.1f;
			plane.update(this, 0);
		}

	}

	/**
	 * Handles one touch, ignored while pressLockTimer is above 0. The first touch leaves the start
	 * screen and recalibrates tilt. Later touches start the gotControl handshake. They can
	 * recalibrate from the bottom-right corner or drop a held bomb. After game over, the bottom
	 * strip replays on the left half or asks the handler for the main menu on the right half.
	 */
	public void handleTouch(MotionEvent event) {

		// Converts to the 480 by 320 reference space; on an 800 by 480 screen, x 700 becomes 420.
		float px = event.getX() / scaleRatioX;
		float py = event.getY() / scaleRatioY;

		// 50 frames of lockout, about one second at 20 ms a tick.
		if (pressLockTimer <= 0) {
			pressLockTimer = 50;
			if (startPause) {
				startPause = false;
				PaperPlaneX.paperplane.soundPlayer.playAsset(R.raw.startboost);
				sxoffset = -9999;
				syoffset = -9999;
				szoffset = -9999;

			} else {
				// Cleared here and set back to true by the next tick, which notifies threads
				// waiting on the app object.
				gotControl = false;
				// Bottom-right 70 by 60 area in reference space, x over 410 and y over 260.
				if (px > (BASE_RESOLUTION_WIDTH - 70) && py > (BASE_RESOLUTION_HEIGHT - 60)) {
					// Reset plane
					sxoffset = -9999;
					syoffset = -9999;
					szoffset = -9999;
					xold = 0;
					yold = 0;

				}
				// lastResetTimer drops by 2 each unpaused tick, so bomb drops and game-over
				// buttons stay blocked until it runs out.
				if (lastResetTimer <= 0) {
					// check bomb
					if (bomb != null && !bomb.falling) {

						bomb.fall(this);
					}

					// y over 240 is the bottom 80 reference units; px below 240 is the left half.
					if (gameOver && py > 240) {

						if (px < 240) {
							// Play again
							startPause = true;
							doStart(false, false, this.level, this.difficulty);
						} else {
							Message msg = handler.obtainMessage();

							Bundle bundle = new Bundle();
							bundle.putString("type", "mainmenu");
							bundle.putInt("score", score);
							msg.setData(bundle);
							msg.sendToTarget();
						}
					}
				}
			}
		}
	}

	/**
	 * Euclidean length of the vector (r, h); for example, (3, 4) gives 5.
	 */
	public double getDistance(float r, float h) {

		return Math.sqrt(Math.pow(0 - r, 2) + Math.pow(0 - h, 2));
	}

	/**
	 * Prepares state that must exist before doStart and before the first tick or touch: the
	 * handler used for menu messages, empty effect lists and a pool of 220 blocks. It also creates
	 * the sensor listener.
	 */
	public void init(Handler handler) {
		lastResetTimer = 0;
		controlAverageY = new Vector(0);
		controlAverageX = new Vector(0);
		this.handler = handler;
		PaperPlaneX.paperplane.getResources();
		effectCoin = new Vector(0);
		effectText = new Vector(0);

		blockCache = new Vector(0);
		for (int i = 0; i < 220; i++) {
			blockCache.add(new ActorBlock());
		}

		// Initiate Sensor Stuff
		setupAcceleratorListener();

	}

	public void jumpFrog() {
	}

	/**
	 * Sends the same main-menu message with the current score as the game-over menu button,
	 * without waiting for game over.
	 */
	public void quitInstantly() {
		Message msg = handler.obtainMessage();
		Bundle bundle = new Bundle();
		bundle.putString("type", "mainmenu");
		bundle.putInt("score", score);
		msg.setData(bundle);
		msg.sendToTarget();
	}

	/**
	 * Ticks until isrun is cleared. Each tick sleeps 20 ms minus the last elapsed time, down to 0,
	 * so a slow 40 ms frame is followed by no sleep.
	 */
	@Override
	public void run() {
		while (isrun) {
			if (this.isrun) {
				doDraw();
			}
			try {
				sleeptime = (int) (20 - elapsed);
				if (sleeptime < 0)
					sleeptime = 0;
				sleep(sleeptime); // ~50fps
			} catch (InterruptedException e) {

			}
		}
	}

	/**
	 * Resets tilt calibration so the next reading becomes neutral, then re-registers the listener
	 * on the first accelerometer at game rate. mySensorListener must already exist, so init or
	 * setupAcceleratorListener has to run first.
	 */
	public void setupAccelerator() {

		sxoffset = -9999;
		syoffset = -9999;
		szoffset = -9999;
		xold = 0;
		yold = 0;

		myManager = (SensorManager) PaperPlaneX.paperplane
				.getSystemService(Context.SENSOR_SERVICE);
		sensors = myManager
				.getSensorList(Sensor.TYPE_ACCELEROMETER);
		if (sensors.size() > 0) {
			accSensor = sensors.get(0);
		}
		// Unregistering first keeps the listener from being registered twice when doStart runs
		// again.
		myManager.unregisterListener(mySensorListener);
		myManager.registerListener(mySensorListener, accSensor,
				SensorManager.SENSOR_DELAY_GAME);

		myManager = (SensorManager) PaperPlaneX.paperplane
				.getSystemService(Context.SENSOR_SERVICE);
		sensors = myManager
				.getSensorList(Sensor.TYPE_ORIENTATION);
		if (sensors.size() > 0) {
			accSensor = sensors.get(0);
		}
	}

	/**
	 * Creates the listener only once, so later calls keep the same instance that register and
	 * unregister work with.
	 */
	public void setupAcceleratorListener() {
		if (mySensorListener == null) {
			mySensorListener = new SensorEventListener() {

				@Override
				public void onAccuracyChanged(Sensor sensor, int accuracy) {
				
				}

				@Override
				public void onSensorChanged(SensorEvent event) {

					// Readings go to updateTilt only while the app and its state exist; event
					// values 0 to 2 are the x, y and z axes.
					if(PaperPlaneX.paperplane != null && PaperPlaneX.paperplane.appState != null) {
						updateTilt(event.values[0], event.values[1], event.values[2]);
					}
				}
			};
		}
	}

	/**
	 * Stops tilt input by unregistering the listener; it relies on setupAccelerator having set
	 * myManager.
	 */
	public void stopSelf() {
		myManager.unregisterListener(mySensorListener);
	}

}
