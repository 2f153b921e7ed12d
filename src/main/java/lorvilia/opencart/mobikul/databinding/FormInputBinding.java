/*
 * Declares the views of a form screen (an app bar, two text inputs, a button, an icon, an input
 * layout and a divider) along with the view model field that implementations read when binding.
 * Setting the view model and the handler is left abstract for subclasses.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FormInputBinding extends ViewDataBinding {
    protected lorvilia.opencart.mobikul.data.FormViewModel mViewModel;

    public final com.google.android.material.appbar.AppBarLayout appBar;
    public final TextInputEditText firstInput;
    public final TextInputEditText secondInput;
    public final com.google.android.material.button.MaterialButton actionButton;
    public final ImageView iconImage;
    public final TextInputLayout inputLayout;
    public final View dividerView;

    /**
     * Views arrive by position, with ten view arguments after the root count. A subclass must pass
     * them in exactly this order, or the two TextInputEditText slots could be swapped with no
     * compile error.
     */
    protected FormInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , TextInputEditText firstInput
        , TextInputEditText secondInput
        , android.widget.TextView nameView
        , com.google.android.material.button.MaterialButton actionButton
        , ImageView iconImage
        , TextInputLayout inputLayout
        , android.widget.TextView secondInputLayout
        , View divider
        , TextInputLayout secondInputErrorLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.inputLayout = inputLayout;
        this.dividerView = divider;
    }

    public abstract void setViewModel(lorvilia.opencart.mobikul.data.FormViewModel ViewModel);

    public abstract void setHandler(lorvilia.opencart.mobikul.handlers.FormHandler2 Handler);
}
