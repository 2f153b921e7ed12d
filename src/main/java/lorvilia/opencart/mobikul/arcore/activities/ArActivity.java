/*
 * Checks ARCore availability once in onCreate, then builds the scene view, its tap listener and an
 * asynchronous load of the model from the intent's link. Each onResume creates and attaches an
 * ARCore session the first time, possibly after ARCore's install screen, then resumes the view;
 * onPause and onDestroy pause and release it. A tap places the model only once the load has stored
 * it in renderable and the camera is tracking, so taps made earlier do nothing. Any session or
 * camera failure shows a message and closes the screen.
 */
package lorvilia.opencart.mobikul.arcore.activities;

import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.ar.core.ArCoreApk;
import com.google.ar.core.Frame;
import com.google.ar.core.HitResult;
import com.google.ar.core.Plane;
import com.google.ar.core.Session;
import com.google.ar.core.Trackable;
import com.google.ar.core.TrackingState;
import com.google.ar.core.exceptions.CameraNotAvailableException;
import com.google.ar.core.exceptions.UnavailableApkTooOldException;
import com.google.ar.core.exceptions.UnavailableArcoreNotInstalledException;
import com.google.ar.core.exceptions.UnavailableDeviceNotCompatibleException;
import com.google.ar.core.exceptions.UnavailableException;
import com.google.ar.core.exceptions.UnavailableUserDeclinedInstallationException;
import com.google.ar.sceneform.AnchorNode;
import com.google.ar.sceneform.ArSceneView;
import com.google.ar.sceneform.rendering.ModelRenderable;

import lorvilia.opencart.mobikul.LayoutIds;
import lorvilia.opencart.mobikul.StringResources;
import lorvilia.opencart.mobikul.ViewIds;

/**
 * Shows a product's 3D model in the camera view. Started through StartArActivityIntentInit with the
 * product's "name" (the title) and its model's "link". ARCore is installed on request first; a tap on
 * a found surface places the loaded model there.
 */
public class ArActivity extends AppCompatActivity {
    /**
     * Stays null when onCreate stopped early on an unsupported device, so onResume, onPause and
     * onDestroy test it before use.
     */
    private ArSceneView arSceneView;
    /**
     * Set by the load's callback; stays null until the load completes, and for good if it fails,
     * and placeModel ignores taps while it is null.
     */
    private ModelRenderable renderable;
    /**
     * False until createSession has returned null once; after that requestInstall is passed false,
     * so the next resume doesn't ask for the install again.
     */
    private boolean installRequested;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returns before setContentView, which is why arSceneView can still be null in the later
        // lifecycle methods.
        if (ArCoreApk.getInstance().checkAvailability(this).isUnsupported()) {
            Toast.makeText(this, StringResources.the_ar_feature_is_not_supported_by_your_device, Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        setContentView(LayoutIds.activity_ar);
        setTitle(getIntent().getStringExtra("name"));
        arSceneView = findViewById(ViewIds.ar_scene_view);
        // Only the lifting of the finger places a model, and returning true consumes every touch
        // event, including down and move.
        arSceneView.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) placeModel(event);
            return true;
        });
        Toast.makeText(this, StringResources.downloading_model, Toast.LENGTH_SHORT).show();
        // The load runs asynchronously, so the screen can already take taps before thenAccept
        // stores the model.
        ModelRenderable.builder()
                .setSource(this, Uri.parse(getIntent().getStringExtra("link")))
                .build()
                .thenAccept(model -> {
                    renderable = model;
                    Toast.makeText(this, StringResources.model_ready, Toast.LENGTH_SHORT).show();
                })
                .exceptionally(throwable -> {
                    Toast.makeText(this, StringResources.model_error, Toast.LENGTH_LONG).show();
                    // Returning null completes the failed stage normally, and renderable is left
                    // null.
                    return null;
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (arSceneView == null) return;
        // A session is created only once; later resumes reuse the one already attached to the
        // view.
        if (arSceneView.getSession() == null) {
            try {
                Session session = createSession();
                if (session == null) return; // ARCore's install screen is up; resumed again when it closes
                arSceneView.setupSession(session);
            } catch (UnavailableException e) {
                showSessionError(e);
                return;
            }
        }
        // Resuming can throw when the camera can't be opened; the screen then closes instead of
        // showing a dead view.
        try {
            arSceneView.resume();
        } catch (CameraNotAvailableException e) {
            Toast.makeText(this, StringResources.ar_core_session_error, Toast.LENGTH_LONG).show();
            finish();
        }
    }

    /** Asks ARCore to install the first time (its own screen); null while that is pending. */
    private Session createSession() throws UnavailableException {
        // requestInstall gets true only while installRequested is still false, that is, on the
        // first request.
        switch (InstallStatusSwitchMap.$SwitchMap$com$google$ar$core$ArCoreApk$InstallStatus[
                ArCoreApk.getInstance().requestInstall(this, !installRequested).ordinal()]) {
            // Returning null makes onResume skip setupSession, and the flag makes the next request
            // pass false.
            case 1:
                installRequested = true;
                return null;
            case 2:
                break;
        }
        // Reached for the other listed case and for any status the switch doesn't list; the
        // Session constructor can throw an UnavailableException subclass, which onResume hands to
        // showSessionError.
        return new Session(this);
    }

    private void showSessionError(UnavailableException e) {
        int message;
        // Missing ARCore and a declined install share one message; any subclass not tested here
        // falls to the general session error.
        if (e instanceof UnavailableArcoreNotInstalledException || e instanceof UnavailableUserDeclinedInstallationException) {
            message = StringResources.ar_core_install_error;
        } else if (e instanceof UnavailableApkTooOldException) {
            message = StringResources.ar_core_update_error;
        } else if (e instanceof UnavailableDeviceNotCompatibleException) {
            message = StringResources.ar_not_supported;
        } else {
            message = StringResources.ar_core_session_error;
        }
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        finish();
    }

    /** Places the model where the tap meets a surface ARCore has found. */
    private void placeModel(MotionEvent tap) {
        Frame frame = arSceneView.getArFrame();
        // Ignores taps that come before the model loads, before a frame exists, or while the
        // camera isn't tracking.
        if (renderable == null || frame == null || frame.getCamera().getTrackingState() != TrackingState.TRACKING) return;
        // Hits are checked in the order hitTest returns them, and the first one on a plane whose
        // pose lies inside that plane's polygon wins; other trackables are skipped.
        for (HitResult hit : frame.hitTest(tap)) {
            Trackable trackable = hit.getTrackable();
            if (trackable instanceof Plane && ((Plane) trackable).isPoseInPolygon(hit.getHitPose())) {
                // The anchor keeps the node fixed to that real-world point as tracking updates;
                // each qualifying tap adds another node, so several copies can be placed.
                AnchorNode node = new AnchorNode(hit.createAnchor());
                node.setRenderable(renderable);
                node.setParent(arSceneView.getScene());
                return;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Guarded because onCreate may have finished before arSceneView was set.
        if (arSceneView != null) arSceneView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (arSceneView != null) arSceneView.destroy();
    }
}
