/*
 * Stands in for Sceneform's ArSceneView (com.google.ar.sceneform:core), which no registry here
 * serves: the camera view that draws ARCore's frames and the scene's models. No renderer is rebuilt:
 * it keeps the session it is given, resumes and pauses it as the real view does, and draws nothing,
 * so it hands out no frame. Only the members the app calls. Compiled into the app (see stubs/README.md).
 */
package com.google.ar.sceneform;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.ar.core.Frame;
import com.google.ar.core.Session;
import com.google.ar.core.exceptions.CameraNotAvailableException;

public class ArSceneView extends FrameLayout {
    private final Scene scene = new Scene();
    private Session session;

    public ArSceneView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupSession(Session session) {
        this.session = session;
    }

    public Session getSession() {
        return session;
    }

    public void resume() throws CameraNotAvailableException {
        if (session != null) session.resume();
    }

    public void pause() {
        if (session != null) session.pause();
    }

    public void destroy() {
        session = null;
    }

    /** The latest camera frame; none, as nothing is drawn. */
    public Frame getArFrame() {
        return null;
    }

    public Scene getScene() {
        return scene;
    }
}
