/*
 * Builds a mesh record from an array of cameras and an index list. Each camera becomes one
 * 14-float entry in vertices, the indices are copied into a fresh array, and a new Light is
 * attached. The remaining fields start at fixed defaults: scale 20, shininess 14, index and
 * lastIndex -1, and an empty slot array of eight.
 */
package mobile.application.forfree.marsviewer;

import java.util.HashMap;

class Mesh {
	Mesh[] children;
	int childCount;
	int vertexCount;
	char [] faceFlags = new char[16];
	int flags;
	int index = -1;
	int lastIndex = -1;
	int faceCount;
	float[] vertices;
	Slot[] slots = new Slot[8];
	float scale = 20F;
	HashMap textures = new HashMap();
	float[] colors = null;
	int shininess = 14;
    Light light;

	short[] indices;
	int indexCount;

	Mesh(Camera[] cam, short[] ind, int indicesCount) {
		childCount = 0;
		vertexCount = 0;

		for (int i = 0; i < 16; i++) {
			faceFlags[i] = 0;
		}

		flags = 0;

		// ind must hold at least indicesCount values, or the copy throws; any values beyond that
		// count are ignored.
		indices = new short[indicesCount];
		faceCount = cam.length;
		for (int i = 0; i < indicesCount; i++)
			indices[i] = ind[i];
		indexCount = indicesCount;

		// With an empty camera array, faceCount is 0 and vertices stays null.
		if (faceCount > 0) {
			// 14 floats per entry: two vectors, two scalars and six zeroed slots
			vertices = new float[faceCount * 14];

			for (int i = 0; i < faceCount; i++) {
				// Entry i starts at i * 14, so camera 2 fills positions 28 to 41.
				vertices[i * 14] = cam[i].position.x;
				vertices[i * 14 + 1] = cam[i].position.y;
				vertices[i * 14 + 2] = cam[i].position.z;
				vertices[i * 14 + 3] = cam[i].target.x;
				vertices[i * 14 + 4] = cam[i].target.y;
				vertices[i * 14 + 5] = cam[i].target.z;
				vertices[i * 14 + 6] = cam[i].fieldOfView;
                vertices[i * 14 + 7] = cam[i].nearPlane;
				vertices[i * 14 + 8] = 0;
                vertices[i * 14 + 9] = 0;
                vertices[i * 14 + 10] = 0;
                vertices[i * 14 + 11] = 0;
                vertices[i * 14 + 12] = 0;
                vertices[i * 14 + 13] = 0;
			}

		}

        light = new Light();
	}

}
