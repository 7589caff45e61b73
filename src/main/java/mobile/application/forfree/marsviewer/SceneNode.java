/*
 * A node in a scene tree that holds a position, an up and a direction vector, and a basis built
 * from them by Transform.lookAt. The parent constructor appends the new node to its parent's
 * children. Children and items live in fixed arrays of 50 and 20, so adding beyond either size
 * throws.
 */
package mobile.application.forfree.marsviewer;

class SceneNode {
    SceneNode() {
        this.position = new Vector3(0F, 0F, 0F);
        this.up = new Vector3(0F, 1F, 0F);
        this.direction = new Vector3(0F, 0F, 1F);
        this.basis = Transform.lookAt(position, direction, up);
    }

    SceneNode(SceneNode parent) {
        this.position = new Vector3(0F, 0F, 0F);
        this.up = new Vector3(0F, 1F, 0F);
        this.direction = new Vector3(0F, 0F, 1F);
        this.basis = Transform.lookAt(position, direction, up);
        // Registers with the parent by writing into its next free child slot and then incrementing
        // childCount.
        parent.children[parent.childCount++] = this;
    }

    int childCount = 0;
    SceneNode[] children = new SceneNode[50];
    int itemCount = 0;
    Mesh[] items = new Mesh[20];
    Vector3 position, up, direction;
    Transform basis;

    void addItem(Mesh t) {
        items[itemCount++] = t;
    }

    /**
     * Scans from the end and removes only the last entry that is the same reference, shifting
     * later items down; items [A, B, A] minus A become [A, B]. A mesh that is absent leaves the
     * array unchanged.
     */
    void removeItem(Mesh t) {
        for (int i = itemCount - 1; i >= 0; i--) {
            if (t == items[i]) {
                // Shift the following items down to close the gap
                for (int j = i; j < itemCount - 1; j++) {
                    items[j] = items[j + 1];
                }
                itemCount--;
                break;
            }
        }
    }

    /**
     * The basis is not recomputed when position, direction or up change, so call this after
     * editing them.
     */
    void updateBasis() {
        basis = Transform.lookAt(position, direction, up);
    }

}
