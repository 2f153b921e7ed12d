package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a toolbar with a back button and a logo image.
 */
public abstract class ToolbarImageBinding extends ViewDataBinding   {

    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final AppCompatImageView logoImage;
    /**
     * Subclasses pass the views in the order back button, logo, toolbar.
     */
    protected ToolbarImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull ImageButton backButton
        , @NonNull AppCompatImageView logoImage
        , @NonNull Toolbar mToolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.logoImage = logoImage;
    }
}
