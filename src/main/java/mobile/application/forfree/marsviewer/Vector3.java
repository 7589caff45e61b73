/*
 * A mutable three-float vector. The copy constructor gives an independent object, so two bodies
 * need not share one position.
 */
package mobile.application.forfree.marsviewer;

class Vector3 {
    Vector3(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    Vector3(Vector3 v) {
        this(v.x, v.y, v.z);
    }

    float x, y, z;
}
