/*
 * Tests SceneRenderer without a GPU. A dynamic proxy implements GL10, records every call with its
 * arguments and hands out texture ids 1, 2, 3 and so on from glGenTextures. Each test calls the
 * renderer's callbacks in the order GLSurfaceView would, then reads the recorded calls and the
 * renderer's fields. The checks cover the first frame, texture loading per context, the fly-in,
 * and how time turns the planet.
 */
package mobile.application.forfree.marsviewer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SceneRendererTest {
    private final SceneRenderer renderer = new SceneRenderer(RuntimeEnvironment.getApplication());
    /** Each GL call made: its name, then its arguments. */
    private final List<Object[]> calls = new ArrayList<>();
    private int textureIds;
    /**
     * Returning null suits only GL10's void methods. Calling a method that returns a primitive
     * through this proxy would throw NullPointerException.
     */
    private final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
            (proxy, method, args) -> {
                // args[1] is the id array and args[2] the offset, in the order glGenTextures(n,
                // ids, offset) takes them.
                if (method.getName().equals("glGenTextures")) ((int[]) args[1])[(int) args[2]] = ++textureIds;
                List<Object> call = new ArrayList<>();
                call.add(method.getName());
                // args is null for a call without arguments.
                if (args != null) call.addAll(List.of(args));
                calls.add(call.toArray());
                return null;
            });

    private List<Object[]> calls(String name) {
        List<Object[]> found = new ArrayList<>();
        for (Object[] call : calls) if (call[0].equals(name)) found.add(call);
        return found;
    }

    /** The RGB of the first pixel of each texture uploaded. */
    private List<String> uploadedColours() {
        List<String> colours = new ArrayList<>();
        for (Object[] call : calls("glTexImage2D")) {
            // Index 9, after the name at 0, holds the ninth glTexImage2D argument, the pixel
            // buffer.
            ByteBuffer pixels = (ByteBuffer) call[9];
            // Absolute gets read R, G and B without moving the buffer's position.
            colours.add((pixels.get(0) & 255) + "," + (pixels.get(1) & 255) + "," + (pixels.get(2) & 255));
        }
        return colours;
    }

    /**
     * Sets what the menu would set; updatePlanet then applies the tilt and the period and moves
     * the viewer back to FAR.
     */
    private void choose(char planet) {
        renderer.planet = planet;
        renderer.planetChanged = true;
        renderer.planetReached = false;
        renderer.updatePlanet();
    }

    @Test
    public void firstFrameDrawsMarsLitAndTextured() {
        renderer.onSurfaceCreated(gl, null);
        renderer.onSurfaceChanged(gl, 480, 800);
        renderer.onDrawFrame(gl);
        // One upload, the Mars texture, whose first pixel reads 190,70,40 after the ARGB to RGBA
        // reordering.
        assertEquals(List.of("190,70,40"), uploadedColours());
        assertFalse(renderer.planetChanged);
        assertTrue(calls.stream().anyMatch(c -> c[0].equals("glEnable") && c[1].equals(GL10.GL_LIGHTING)));
        Vector3 light = renderer.scene.bodies[0].position;
        // The first glLightfv is the position from onDrawFrame, with w = 1; draw's colour calls
        // follow it.
        assertArrayEquals(new float[] {light.x, light.y, light.z, 1F}, (float[]) calls("glLightfv").get(0)[3], 0F);
        // Bind 0 is loadTexture's own; bind 1 is draw's, using id 1 from the first glGenTextures.
        assertEquals(1, calls("glBindTexture").get(1)[2]);
        Object[] draw = calls("glDrawElements").get(0);
        // Index 2 is the index count: 24 * 48 * 6 = 6912.
        assertEquals(24 * 48 * 6, draw[2]);
        assertEquals(SceneRenderer.STRIDE, calls("glTexCoordPointer").get(0)[3]);
    }

    @Test
    public void eachBodyHasItsOwnTextureLoadedOncePerContextAndFliesIn() {
        renderer.onSurfaceCreated(gl, null);
        for (char planet : "1234567890".toCharArray()) {
            choose(planet);
            renderer.onDrawFrame(gl);
        }
        // Ten distinct first-pixel colours show that each body got its own drawable.
        assertEquals(10, new HashSet<>(uploadedColours()).size());
        assertEquals(10, uploadedColours().size());

        // Choosing Earth again reuses the texture already uploaded in this context, so the count
        // stays at 10.
        choose('3');
        renderer.onDrawFrame(gl);
        assertEquals(10, uploadedColours().size());
        float z = renderer.scene.bodies[2].position.z;
        // The cap of 1000 only ends a loop that never arrives; from 80 the fly-in reaches 6 in
        // about 85 frames.
        for (int frame = 0; frame < 1000 && !renderer.planetReached; frame++) {
            renderer.onDrawFrame(gl);
            // Each frame must move the viewer strictly closer.
            assertTrue(renderer.scene.bodies[2].position.z < z);
            z = renderer.scene.bodies[2].position.z;
        }
        assertTrue(renderer.planetReached);
        assertEquals(SceneRenderer.NEAR, z, 0F);

        // A new surface clears the loaded textures, so the next frame uploads Earth again as the
        // eleventh texture.
        renderer.onSurfaceCreated(gl, null);
        renderer.onDrawFrame(gl);
        assertEquals("40,90,200", uploadedColours().get(10));
    }

    @Test
    public void timeTurnsThePlanetAboutItsTiltedAxis() {
        choose('3');
        renderer.rotating = true;
        // elapsedTime 1000 times FAST_FORWARD is 3 600 000 ms, one hour. The other time fields are
        // 0, so Earth turns 360 / 23.9 degrees.
        renderer.elapsedTime = 1000;
        renderer.onDrawFrame(gl);
        // lastTime was 0, so this first frame adds no time and elapsedTime stays 1000.
        assertEquals(0, renderer.deltaTime);
        Body earth = renderer.scene.bodies[3];
        assertEquals(360F / 23.9F, earth.angle, 1e-3F);
        float[] basis = renderer.scene.planetNode.basis.m;
        double tilt = Math.toRadians(23.4);
        // basis[4] is the x of the y column, the up vector's sin(tilt).
        assertEquals(Math.sin(tilt), basis[4], 1e-5);
        // basis[10] is the z of the z column, cos(angle).
        assertEquals(Math.cos(Math.toRadians(earth.angle)), basis[10], 1e-5);

        renderer.timeScale = 2;
        // Pretends the last frame came 500 ms ago. With timeScale 2, elapsedTime grows by twice
        // the measured delta.
        renderer.lastTime = System.currentTimeMillis() - 500;
        renderer.onDrawFrame(gl);
        assertTrue(renderer.deltaTime >= 500);
        assertEquals(1000 + 2 * renderer.deltaTime, renderer.elapsedTime);
        assertEquals(0, renderer.pauseTime);

        renderer.rotating = false;
        renderer.lastTime = System.currentTimeMillis() - 500;
        renderer.onDrawFrame(gl);
        // Once stopped, the delta goes to pauseTime, which was 0, instead of elapsedTime.
        assertEquals(renderer.deltaTime, renderer.pauseTime);
    }
}
