/*
 * Stands in for Sceneform's NodeParent (com.google.ar.sceneform:core, served nowhere here): what
 * holds nodes, the scene or another node. Only the members the app's code needs.
 */
package com.google.ar.sceneform;

import java.util.ArrayList;
import java.util.List;

public abstract class NodeParent {
    final List<Node> children = new ArrayList<>();
}
