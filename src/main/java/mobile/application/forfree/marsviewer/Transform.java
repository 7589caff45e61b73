/*
 * Builds model matrices for the scene: lookAt turns a position, a facing direction and an up hint
 * into an orthonormal frame that the renderer multiplies onto the modelview.
 */
package mobile.application.forfree.marsviewer;

/** A 4x4 matrix in column-major order, as glLoadMatrixf and glMultMatrixf take it. */
class Transform {
    float[] m = new float[16];

    /**
     * Places an object at position with its z axis along direction and its y axis towards up:
     * the columns are the object's x, y and z axes and its origin.
     */
    static Transform lookAt(Vector3 position, Vector3 direction, Vector3 up) {
        float[] z = unit(direction.x, direction.y, direction.z);
        // x is up cross z, normalised. When up is parallel to direction its length is 0 and every
        // component becomes NaN.
        float[] x = unit(up.y * z[2] - up.z * z[1], up.z * z[0] - up.x * z[2], up.x * z[1] - up.y * z[0]);
        Transform t = new Transform();
        // The y column is z cross x, already of unit length because z and x are unit vectors and
        // perpendicular.
        t.m = new float[] {
                x[0], x[1], x[2], 0F,
                z[1] * x[2] - z[2] * x[1], z[2] * x[0] - z[0] * x[2], z[0] * x[1] - z[1] * x[0], 0F,
                z[0], z[1], z[2], 0F,
                position.x, position.y, position.z, 1F};
        return t;
    }

    private static float[] unit(float x, float y, float z) {
        float length = (float) Math.sqrt(x * x + y * y + z * z);
        return new float[] {x / length, y / length, z / length};
    }
}
