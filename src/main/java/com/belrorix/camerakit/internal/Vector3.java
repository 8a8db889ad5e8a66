/*
 * Each operation overwrites this vector's own components and only reads its argument, so a caller
 * who needs the old value must copy it first. For example, scale(0.5) on (2, 4, 6) leaves (1, 2,
 * 3).
 */
package com.belrorix.camerakit.internal;

// A mutable three-component vector, set, accumulated and scaled in place.
public final class Vector3 {
    public double x;
    public double y;
    public double z;

    public final void set(Vector3 other) {
        this.x = other.x;
        this.y = other.y;
        this.z = other.z;
    }

    public final void add(Vector3 other) {
        this.x += other.x;
        this.y += other.y;
        this.z += other.z;
    }

    public final void scale(double factor) {
        this.x *= factor;
        this.y *= factor;
        this.z *= factor;
    }
}
