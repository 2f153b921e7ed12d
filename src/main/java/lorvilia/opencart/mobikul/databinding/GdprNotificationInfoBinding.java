/*
 * Holds a button and a message text view for a notification info layout and inflates that layout
 * unattached to a parent; the one-argument inflate uses the default binding component.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class GdprNotificationInfoBinding extends ViewDataBinding {
    public final android.widget.Button actionButton;
    public final android.widget.TextView messageView;

    protected GdprNotificationInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button okayGotIt
        , android.widget.TextView messageText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The okayGotIt argument becomes actionButton and messageText becomes messageView, so
        // callers set listeners and text through these two fields.
        this.actionButton = okayGotIt;
        this.messageView = messageText;
    }

    public static GdprNotificationInfoBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static GdprNotificationInfoBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return (GdprNotificationInfoBinding) ViewDataBinding.inflateInternal(inflater, lorvilia.opencart.mobikul.R.layout.gdpr_notification_info_layout, null, false, bindingComponent);
    }
}
