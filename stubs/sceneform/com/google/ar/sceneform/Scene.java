/*
 * Stands in for Sceneform's Scene (com.google.ar.sceneform:core, served nowhere here): the tree of
 * nodes an ArSceneView shows. Nothing is drawn.
 */
package com.google.ar.sceneform;

public class Scene extends NodeParent {
}
