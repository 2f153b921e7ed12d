/*
 * Stands in for Sceneform's AnchorNode (com.google.ar.sceneform:core, served nowhere here): a node
 * held at an ARCore anchor.
 */
package com.google.ar.sceneform;

import com.google.ar.core.Anchor;

public class AnchorNode extends Node {
    private final Anchor anchor;

    public AnchorNode(Anchor anchor) {
        this.anchor = anchor;
    }
}
