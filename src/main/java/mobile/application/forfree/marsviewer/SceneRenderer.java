/*
 * Renders the chosen planet on a GLSurfaceView with fixed-function OpenGL ES. The UI thread sets
 * planet and the flags, then calls updatePlanet. Each onDrawFrame advances the clocks, loads the
 * planet's texture once per GL context, moves the viewer towards NEAR until planetReached, turns
 * the planet node by the simulated time, and draws the root's children in DepthSortedItem order.
 * Vertex and index buffers are cached per mesh for the renderer's whole life, while the sphere's
 * texture ids are cleared whenever a new surface is created.
 */
package mobile.application.forfree.marsviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLSurfaceView;
import android.opengl.GLU;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/** Draws the scene through the GL10 that it is handed, with OpenGL ES 1.x. */
class SceneRenderer implements GLSurfaceView.Renderer {
    /** Simulated milliseconds per real millisecond of elapsedTime: one body hour a second. */
    static final long FAST_FORWARD = 3600;
    /** The viewer's distance from the planet when a fly-in starts and when it ends. */
    static final float FAR = 80F, NEAR = 6F;
    /** Bytes between two vertex records of a Mesh: 14 floats. */
    static final int STRIDE = 14 * 4;
    // Indexed by the planet digit: '0' Pluto, then '1' Mercury to '9' Neptune with the Moon at '4'.
    // Axial tilt in degrees and rotation period in hours (retrograde negative), from NASA's
    // Planetary Fact Sheet.
    static final float[] TILTS = {122.5F, 0.034F, 177.4F, 23.4F, 6.7F, 25.2F, 3.1F, 26.7F, 97.8F, 28.3F};
    /**
     * Divided into the simulated hours in onDrawFrame, so a negative period turns the planet the
     * other way.
     */
    static final float[] PERIODS = {-153.3F, 1407.6F, -5832.5F, 23.9F, 655.7F, 24.6F, 9.9F, 10.7F, -17.2F, 16.1F};
    /**
     * Same digit order as TILTS and PERIODS, so planet - '0' indexes all three tables.
     */
    static final int[] TEXTURES = {R.drawable.pluto, R.drawable.mercury, R.drawable.venus, R.drawable.earth,
            R.drawable.moon, R.drawable.mars, R.drawable.jupiter, R.drawable.saturn, R.drawable.uranus,
            R.drawable.neptune};

    private final Context context;
    /**
     * Starts on '5', Mars. It must be a digit from '0' to '9', or the table lookups throw
     * ArrayIndexOutOfBoundsException.
     */
    char planet = '5';
    /**
     * planetChanged starts true so that the first frame loads a texture, and planetReached starts
     * false so that the fly-in runs.
     */
    boolean planetChanged = true, planetReached = false, infoVisible = true, lightSwitched = false, rotating = false;
    float timeScale = 1;
    /**
     * elapsedTime counts only rotating time, scaled by timeScale, and pauseTime counts the rest.
     * lastTime of 0 means no frame has been timed yet.
     */
    long startTime, elapsedTime, pauseTime, lastTime, deltaTime, timeOffset;
    Scene scene = new Scene();
    /**
     * Each buffer is built on the first draw of its mesh and never rebuilt, so later edits to a
     * mesh's arrays do not reach GL.
     */
    private final HashMap<Mesh, FloatBuffer> vertexBuffers = new HashMap<>();
    private final HashMap<Mesh, ShortBuffer> indexBuffers = new HashMap<>();

    SceneRenderer(Context context) {
        this.context = context;
        // Sets the tilt, the period and the viewer's start before any frame, so the first frame
        // already shows Mars.
        updatePlanet();
    }

    /** Puts the chosen body's tilt and period on the planet body and starts the fly-in far out. */
    void updatePlanet() {
        Body body = scene.bodies[3];
        body.tilt = TILTS[planet - '0'];
        body.spin = PERIODS[planet - '0'];
        // Replaces the viewer's position rather than editing it, so the fly-in restarts from z =
        // 80.
        scene.bodies[2].position = new Vector3(0F, 0F, FAR);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        gl.glClearColor(0F, 0F, 0F, 1F);
        gl.glEnable(GL10.GL_DEPTH_TEST);
        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnable(GL10.GL_LIGHTING);
        gl.glEnable(GL10.GL_LIGHT0);
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glEnableClientState(GL10.GL_NORMAL_ARRAY);
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        // A new context holds none of the textures loaded before.
        scene.sphere.textures.clear();
        // Forces the next frame to upload the current planet's texture into the new context.
        planetChanged = true;
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        gl.glViewport(0, 0, width, height);
        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glLoadIdentity();
        // The aspect follows the surface: 480 by 800 gives 0.6.
        GLU.gluPerspective(gl, 45F, (float) width / height, 0.5F, 200F);
        gl.glMatrixMode(GL10.GL_MODELVIEW);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        long now = System.currentTimeMillis();
        // The first frame after start, or after lastTime is reset, adds no time instead of the
        // whole epoch.
        deltaTime = lastTime == 0 ? 0 : now - lastTime;
        lastTime = now;
        // deltaTime * timeScale is a float, and the compound assignment narrows the sum back to
        // long.
        if (rotating) elapsedTime += deltaTime * timeScale;
        else pauseTime += deltaTime;

        if (planetChanged) {
            // containsKey keeps uploads to one per planet per GL context.
            if (!scene.sphere.textures.containsKey(planet))
                scene.sphere.textures.put(planet, loadTexture(gl, TEXTURES[planet - '0']));
            planetChanged = false;
        }
        Vector3 viewer = scene.bodies[2].position;
        if (!planetReached) {
            // Each frame closes 5% of the gap plus 0.05, clamped at NEAR. From 80 the first step
            // gives 80 - 3.7 - 0.05 = 76.25, and the constant term makes z land on 6 instead of
            // only approaching it.
            viewer.z = Math.max(NEAR, viewer.z - (viewer.z - NEAR) * 0.05F - 0.05F);
            // Exact equality holds because Math.max returns NEAR itself once a step would
            // overshoot.
            planetReached = viewer.z == NEAR;
        }

        // The planet turns about its tilted axis by the share of its period that the simulated
        // time has reached.
        Body body = scene.bodies[3];
        // startTime, timeOffset and pauseTime count as plain milliseconds, while elapsedTime is
        // multiplied by 3600. Dividing by 3 600 000 gives hours, so elapsedTime = 1000 alone is
        // one hour.
        double hours = (startTime + timeOffset + pauseTime + (double) elapsedTime * FAST_FORWARD) / 3600000.0;
        // The fraction of a turn, times 360. For Earth, one hour is 1 / 23.9 of a turn, about
        // 15.06 degrees. A negative period gives a negative remainder and so the opposite turn.
        body.angle = (float) (hours / body.spin % 1.0 * 360.0);
        double tilt = Math.toRadians(body.tilt), angle = Math.toRadians(body.angle);
        SceneNode node = scene.planetNode;
        // up is the y axis tilted about z by the tilt: 23.4 degrees gives (0.397, 0.918, 0).
        node.up.x = (float) Math.sin(tilt);
        node.up.y = (float) Math.cos(tilt);
        // direction is (sin a, 0, cos a) tilted the same way about z, which keeps it perpendicular
        // to up, as lookAt needs.
        node.direction.x = (float) (Math.sin(angle) * Math.cos(tilt));
        node.direction.y = (float) (-Math.sin(angle) * Math.sin(tilt));
        node.direction.z = (float) Math.cos(angle);
        // Runs only after both vectors are set, because draw multiplies by the node's basis.
        node.updateBasis();

        gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
        gl.glLoadIdentity();
        GLU.gluLookAt(gl, viewer.x, viewer.y, viewer.z, 0F, 0F, 0F, 0F, 1F, 0F);
        Vector3 light = scene.bodies[0].position;
        // w = 1 makes GL_LIGHT0 a positional light. GL transforms the position by the current
        // modelview, so this call must come after gluLookAt.
        gl.glLightfv(GL10.GL_LIGHT0, GL10.GL_POSITION, new float[] {light.x, light.y, light.z, 1F}, 0);

        ArrayList<DepthSortedItem> items = new ArrayList<>();
        // Walks one level below the root, and each item shares its node's basis and depth.
        for (int i = 0; i < scene.root.childCount; i++) {
            SceneNode child = scene.root.children[i];
            for (int j = 0; j < child.itemCount; j++) {
                DepthSortedItem item = new DepthSortedItem(this);
                item.mesh = child.items[j];
                item.transform = child.basis;
                float dx = child.position.x - viewer.x, dy = child.position.y - viewer.y, dz = child.position.z - viewer.z;
                // The distance from the viewer to the node's position, one value for every item of
                // that node.
                item.depth = (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
                items.add(item);
            }
        }
        Collections.sort(items);
        for (DepthSortedItem item : items) {
            draw(gl, item);
        }
    }

    private void draw(GL10 gl, DepthSortedItem item) {
        Mesh mesh = item.mesh;
        // Direct buffers in native order, as GL reads them outside the Java heap, at 4 bytes per
        // float and 2 per short.
        FloatBuffer vertices = vertexBuffers.computeIfAbsent(mesh, m -> ByteBuffer.allocateDirect(m.vertices.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer().put(m.vertices));
        ShortBuffer indices = indexBuffers.computeIfAbsent(mesh, m -> ByteBuffer.allocateDirect(m.indices.length * 2)
                .order(ByteOrder.nativeOrder()).asShortBuffer().put(m.indices));
        // Light colours and shininess are set per mesh, so each mesh's values stay in GL state for
        // whatever is drawn next.
        gl.glLightfv(GL10.GL_LIGHT0, GL10.GL_AMBIENT, mesh.light.ambient, 0);
        gl.glLightfv(GL10.GL_LIGHT0, GL10.GL_DIFFUSE, mesh.light.diffuse, 0);
        gl.glMaterialf(GL10.GL_FRONT_AND_BACK, GL10.GL_SHININESS, mesh.shininess);
        // Looked up by the planet char. A mesh without an entry draws with whatever texture was
        // bound last.
        Integer texture = (Integer) mesh.textures.get(planet);
        if (texture != null) gl.glBindTexture(GL10.GL_TEXTURE_2D, texture);
        // The push and the pop keep the view matrix from gluLookAt intact for the next item.
        gl.glPushMatrix();
        gl.glMultMatrixf(item.transform.m, 0);
        // Offsets of 0, 3 and 6 floats within each 14-float record give the position, the normal
        // and the texture coordinates; the stride skips the rest.
        gl.glVertexPointer(3, GL10.GL_FLOAT, STRIDE, vertices.position(0));
        gl.glNormalPointer(GL10.GL_FLOAT, STRIDE, vertices.position(3));
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, STRIDE, vertices.position(6));
        gl.glDrawElements(GL10.GL_TRIANGLES, mesh.indexCount, GL10.GL_UNSIGNED_SHORT, indices.position(0));
        gl.glPopMatrix();
    }

    /** Makes a GL texture of a drawable, through the GL10 alone. */
    private int loadTexture(GL10 gl, int resource) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resource);
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        int[] argb = new int[width * height];
        // getPixels fills one ARGB int per pixel, with rows width apart.
        bitmap.getPixels(argb, 0, width, 0, 0, width, height);
        bitmap.recycle();
        // GL_RGBA takes the bytes R, G, B, A in turn: a big-endian int of RGBA.
        ByteBuffer pixels = ByteBuffer.allocateDirect(argb.length * 4);
        for (int colour : argb) {
            // Rotating left by 8 bits turns 0xFFBE4628 into 0xBE4628FF, which the buffer's default
            // big-endian putInt writes as the bytes BE 46 28 FF.
            pixels.putInt(colour << 8 | colour >>> 24);
        }
        // Rewinds so that glTexImage2D reads from the first byte.
        pixels.position(0);
        int[] id = new int[1];
        gl.glGenTextures(1, id, 0);
        gl.glBindTexture(GL10.GL_TEXTURE_2D, id[0]);
        // The default minification filter uses mipmaps, and none are made here, so without
        // GL_LINEAR the texture would be incomplete.
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
        gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, width, height, 0, GL10.GL_RGBA,
                GL10.GL_UNSIGNED_BYTE, pixels);
        // The id is what onDrawFrame stores under the planet char and draw binds.
        return id[0];
    }
}
