// Stub: the body the game's actors move, handing on to a jbox2d body (org.jbox2d.dynamics.Body). Positions are in
// metres; the game draws at 100 pixels a metre.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.j;
import org.jbox2d.common.Vec2;

public class Body {
	public final org.jbox2d.dynamics.Body body;

	public Body(org.jbox2d.dynamics.Body body) {
		this.body = body;
		body.setUserData(this);
	}

	public j b() { return vector(body.getPosition()); }

	public j e() { return vector(body.getLinearVelocity()); }

	public j c() { return vector(body.getWorldCenter()); }

	public float f() { return body.getAngularVelocity(); }

	/** Moves the body there, keeping its angle. */
	public void a(float x, float y) { body.setTransform(new Vec2(x, y), body.getAngle()); }

	public void b(float vx, float vy) { body.setLinearVelocity(new Vec2(vx, vy)); }

	/** An upward impulse at that point. */
	public void a(float impulse, float x, float y) { body.applyLinearImpulse(new Vec2(0, impulse), new Vec2(x, y)); }

	/** Stops the body where it is. */
	public void i() { body.setAwake(false); }

	/** Takes the body out of the simulation: it neither moves nor collides any more. */
	public void k() { body.setActive(false); }

	private static j vector(Vec2 v) { return new j(v.x, v.y); }
}
