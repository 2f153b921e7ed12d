/*
 * Abstract data-binding base for a custom toast layout, a linear layout with a message text,
 * inflated from custom_toast through two static methods.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ToastBinding extends ViewDataBinding {

    public final android.widget.LinearLayout toastLayout;
    public final android.widget.TextView messageText;

    protected ToastBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout toastLayout, android.widget.TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toastLayout = toastLayout;
        this.messageText = messageText;
    }

    public static ToastBinding inflate(LayoutInflater inflater) {
        // Delegates with the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ToastBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // The parent is null and attachToParent is false, so the returned root is attached to
        // nothing. The cast requires the layout's binding to extend this type.
        return (ToastBinding)inflateInternal(inflater, lorvilia.opencart.mobikul.LayoutIds.custom_toast, null, false, bindingComponent);
    }
}
