/*
 * Holds one scene body's placement and motion values as mutable floats, with position starting at
 * the origin.
 */
package mobile.application.forfree.marsviewer;

class Body {
    Body() {
        this.position = new Vector3(0F, 0F, 0F);
    }

    float offset = 0F;
    float phase = 0F;
    float radius;
    float speed = 0F;
    float angle = 0F;
    Vector3 position;
    float tilt = 0F;
    float spin = 0F;
    float originX = 0F, originY = 0F, originZ = 0F;
    float rotationX = 0F, rotationY = 0F, rotationZ = 0F;
}
