/*
 * Abstract data-binding base for a dialog layout with login, register and guest buttons. A pair of
 * static inflate methods builds it from the proceed_to_checkout_dialog layout, and a checkout
 * handler variable is set through an abstract setter.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LoginButtonsBindingBase extends ViewDataBinding {

    public final android.widget.Button loginButton;
    public final android.widget.Button registerButton;
    public final android.widget.Button guestButton;
    protected lorvilia.opencart.mobikul.handlers.CheckoutHandler2 handler;

    protected LoginButtonsBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button loginButton, android.widget.Button registerButton, android.widget.Button guestButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginButton = loginButton;
        this.registerButton = registerButton;
        this.guestButton = guestButton;
    }

    public static LoginButtonsBindingBase inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LoginButtonsBindingBase inflate(LayoutInflater inflater, Object bindingComponent) {
        // Passes a null parent with attachToParent false, so the returned root is attached to no
        // view and the caller must add it. The cast works only if the layout's binding class
        // extends this type.
        return (LoginButtonsBindingBase)inflateInternal(inflater, lorvilia.opencart.mobikul.LayoutIds.proceed_to_checkout_dialog, null, false, bindingComponent);
    }

    public abstract void setHandler(lorvilia.opencart.mobikul.handlers.CheckoutHandler2 handler);
}
