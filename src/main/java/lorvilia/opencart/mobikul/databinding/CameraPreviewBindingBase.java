/*
 * Abstract data-binding base for a camera preview layout that keeps two final view references, a
 * frame container and an image view, set once by a subclass constructor after ViewDataBinding is
 * initialised.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CameraPreviewBindingBase extends ViewDataBinding {

    public final android.widget.FrameLayout previewContainer;
    public final android.widget.ImageView previewImage;

    protected CameraPreviewBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout previewContainer, android.widget.ImageView previewImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.previewContainer = previewContainer;
        this.previewImage = previewImage;
    }
}
