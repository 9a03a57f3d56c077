// Stub: short name for an easing holder of the Universal Tween Engine (aurelienribon.tweenengine.equations).
package a.a;

import aurelienribon.tweenengine.TweenEquation;
import aurelienribon.tweenengine.equations.Quad;

public class o {
	public static final TweenEquation a_3 = Quad.OUT;
}
