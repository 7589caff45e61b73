/*
 * Holds a camera's position, target, field of view and near plane.
 */
package mobile.application.forfree.marsviewer;

class Camera {
	public Camera() {
		this.position = new Vector3(0F, 0F, 0F);
		this.target = new Vector3(0F, 0F, 0F);
	}

	Vector3 position, target;
	float fieldOfView, nearPlane;
};
