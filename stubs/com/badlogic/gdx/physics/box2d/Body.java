// Stub: the body the game's actors move, with the members of libGDX's Box2D Body that they call, handing on to a
// jbox2d body (org.jbox2d.dynamics.Body). Positions are in metres; the game draws at 100 pixels a metre.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import org.jbox2d.common.Vec2;

public class Body {
	public final org.jbox2d.dynamics.Body body;

	public Body(org.jbox2d.dynamics.Body body) {
		this.body = body;
		body.setUserData(this);
	}

	public Vector2 getPosition() { return vector(body.getPosition()); }

	public Vector2 getLinearVelocity() { return vector(body.getLinearVelocity()); }

	public Vector2 getWorldCenter() { return vector(body.getWorldCenter()); }

	public float getAngularVelocity() { return body.getAngularVelocity(); }

	public void setTransform(float x, float y, float angle) { body.setTransform(new Vec2(x, y), angle); }

	public void setLinearVelocity(float vx, float vy) { body.setLinearVelocity(new Vec2(vx, vy)); }

	public void applyLinearImpulse(float impulseX, float impulseY, float pointX, float pointY, boolean wake) {
		body.applyLinearImpulse(new Vec2(impulseX, impulseY), new Vec2(pointX, pointY));
	}

	public void setAwake(boolean awake) { body.setAwake(awake); }

	public void setActive(boolean active) { body.setActive(active); }

	private static Vector2 vector(Vec2 v) { return new Vector2(v.x, v.y); }
}
