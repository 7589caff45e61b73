/*
 * Creates its SceneRenderer once in the constructor and installs it, so callers and tests reach
 * the same renderer that GLSurfaceView drives on its GL thread.
 */
package mobile.application.forfree.marsviewer;

import android.content.Context;
import android.opengl.GLSurfaceView;

/** The GL surface that shows the scene through its SceneRenderer. */
class PlanetView extends GLSurfaceView {
    private final SceneRenderer sceneRenderer;

    PlanetView(Context context) {
        super(context);
        sceneRenderer = new SceneRenderer(context);
        setRenderer(sceneRenderer);
    }

    SceneRenderer getRenderer() {
        return sceneRenderer;
    }
}
