/*
 * Pairs a mesh and transform with a depth so that sorting orders items by ascending depth, and
 * equal depths compare as equal.
 */
package mobile.application.forfree.marsviewer;

class DepthSortedItem implements Comparable {
	Mesh mesh;
	Transform transform;
	float depth;

	@Override
	public int compareTo(Object obj) {
		final DepthSortedItem o = (DepthSortedItem) obj;

		return (depth > o.depth ? 1 : (depth < o.depth ? -1 : 0));
	}
	;

	DepthSortedItem(SceneRenderer renderer) {}

}
