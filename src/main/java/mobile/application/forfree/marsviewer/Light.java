/*
 * Gives every mesh a dim grey ambient and full white diffuse light by default.
 */
package mobile.application.forfree.marsviewer;

/** The colours that a mesh gives GL_LIGHT0, RGBA each. */
class Light {
    float[] ambient = {0.08F, 0.08F, 0.08F, 1F};
    float[] diffuse = {1F, 1F, 1F, 1F};
}
