/*
 * Keeps the save image button and the cancel image view as public fields. The toolbar passed to
 * the constructor is not stored, so this class offers no field for it.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a toolbar with a save button and a cancel button.
 */
public abstract class ToolbarImageBinding extends ViewDataBinding   {

    @NonNull
    public final ImageButton buttonSave;
    @NonNull
    public final AppCompatImageView cancelButton;
    protected ToolbarImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull ImageButton buttonSave
        , @NonNull AppCompatImageView cancelButton
        , @NonNull Toolbar mToolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonSave = buttonSave;
        this.cancelButton = cancelButton;
    }
}
