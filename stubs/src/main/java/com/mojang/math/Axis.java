// Stand-in for the game's class com.mojang.math.Axis: turns an angle about a fixed axis into a JOML quaternion.
package com.mojang.math;

import org.joml.Quaternionf;

@FunctionalInterface
public interface Axis {
    /** The positive Y axis. */
    Axis f_252436_ = a -> new Quaternionf().rotationY(a);
    /** The positive X axis. */
    Axis f_252529_ = a -> new Quaternionf().rotationX(a);

    /** rotation in radians. */
    Quaternionf m_252961_(float radians);
}
