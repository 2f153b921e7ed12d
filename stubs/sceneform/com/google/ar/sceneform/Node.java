/*
 * Stands in for Sceneform's Node (com.google.ar.sceneform:core, served nowhere here): a place in the
 * scene that shows a model. Only the members the app calls; nothing is drawn.
 */
package com.google.ar.sceneform;

import com.google.ar.sceneform.rendering.ModelRenderable;

public class Node extends NodeParent {
    private NodeParent parent;
    private ModelRenderable renderable;

    public void setParent(NodeParent parent) {
        if (this.parent != null) this.parent.children.remove(this);
        this.parent = parent;
        if (parent != null) parent.children.add(this);
    }

    public void setRenderable(ModelRenderable renderable) {
        this.renderable = renderable;
    }
}
