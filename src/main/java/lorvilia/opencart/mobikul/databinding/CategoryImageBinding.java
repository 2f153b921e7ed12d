/*
 * Abstract base that stores the category image, the frame container and the toolbar view, so a
 * concrete binding passes its mapped views once and callers read them as public final fields.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CategoryImageBinding extends ViewDataBinding   {

    @NonNull
    public final ImageView catImage;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final View toolbarView;
    protected CategoryImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull ImageView catImage
        , @NonNull FrameLayout container
        , @NonNull View toolbarView
    ) {
        // Fields are assigned right after super, so each one is final and set for the binding's
        // whole life.
        super(_bindingComponent, _root, _localFieldCount);
        this.catImage = catImage;
        this.container = container;
        this.toolbarView = toolbarView;
    }
}
