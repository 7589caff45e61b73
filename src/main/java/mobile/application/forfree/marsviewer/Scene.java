/*
 * Builds the fixed scene that SceneRenderer draws: four bodies, a root node with one child that
 * carries the planet sphere, and the sphere mesh itself. The constructor places the Sun's-side
 * body, copies its position to the light, and generates the sphere from the planet body's radius
 * of 1.
 */
package mobile.application.forfree.marsviewer;

/**
 * The bodies and the node tree. bodies[0] is the light, [1] the Sun's side, [2] the viewer and
 * [3] the planet shown, whose sphere is the item of the root's one child node.
 */
class Scene {
    Body[] bodies = new Body[4];
    SceneNode root = new SceneNode();
    SceneNode planetNode = new SceneNode(root);
    Mesh sphere;

    Scene() {
        for (int i = 0; i < bodies.length; i++) {
            bodies[i] = new Body();
        }
        bodies[1].position = new Vector3(-60F, 20F, 40F);
        // A copy rather than the same object, so moving the light later does not drag the Sun's
        // side along with it.
        bodies[0].position = new Vector3(bodies[1].position);
        bodies[3].radius = 1F;
        sphere = sphere(bodies[3].radius, 24, 48);
        planetNode.addItem(sphere);
    }

    /**
     * A sphere around the y axis: one record per vertex with the normal as target and the texture
     * coordinates as fieldOfView (east from +z) and nearPlane (south from the north pole).
     */
    static Mesh sphere(float radius, int stacks, int slices) {
        // Each stack row has slices + 1 records because the first and last columns share a
        // position but need texture coordinates 0 and 1. With 24 stacks and 48 slices that is 25 *
        // 49 = 1225 records.
        Camera[] records = new Camera[(stacks + 1) * (slices + 1)];
        for (int i = 0; i <= stacks; i++) {
            for (int j = 0; j <= slices; j++) {
                // theta runs from 0 at the north pole to pi at the south pole; phi runs from 0 to
                // 2 pi around y, starting at +z.
                double theta = Math.PI * i / stacks, phi = 2 * Math.PI * j / slices;
                Camera c = new Camera();
                c.target = new Vector3((float) (Math.sin(theta) * Math.sin(phi)), (float) Math.cos(theta),
                        (float) (Math.sin(theta) * Math.cos(phi)));
                c.position = new Vector3(c.target.x * radius, c.target.y * radius, c.target.z * radius);
                c.fieldOfView = (float) j / slices;
                c.nearPlane = (float) i / stacks;
                records[i * (slices + 1) + j] = c;
            }
        }
        // Two triangles per quad give six indices, so 24 * 48 * 6 = 6912, the count the renderer
        // draws.
        short[] indices = new short[stacks * slices * 6];
        int n = 0;
        for (int i = 0; i < stacks; i++) {
            for (int j = 0; j < slices; j++) {
                // b is the same column one stack lower. The indices fit in a short only while
                // (stacks + 1) * (slices + 1) stays under 32768.
                short a = (short) (i * (slices + 1) + j), b = (short) (a + slices + 1);
                short[] quad = {a, b, (short) (a + 1), (short) (a + 1), b, (short) (b + 1)};
                for (short index : quad) {
                    indices[n++] = index;
                }
            }
        }
        return new Mesh(records, indices, indices.length);
    }
}
