/*
 * Abstract binding for a notification row with title, time and message texts, an icon and a
 * container layout. Its inflate methods build item_notification without a parent.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lorvilia.opencart.mobikul.LayoutIds;

public abstract class NotificationItemBinding extends ViewDataBinding {

    // views
    public final TextView titleText;
    public final ImageView iconView;
    public final LinearLayout container;
    public final TextView timeText;
    public final TextView messageText;
    protected NotificationItemBinding(
            Object _bindingComponent,
            View _root, int _localFieldCount,
            TextView titleText,
            ImageView iconView,
            LinearLayout container,
            TextView timeText,
            LinearLayout footerLayout,
            TextView messageText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.iconView = iconView;
        this.container = container;
        this.timeText = timeText;
        this.messageText = messageText;
    }

    public static NotificationItemBinding inflate(LayoutInflater inflater) {
        // Delegates using DataBindingUtil's default binding component.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NotificationItemBinding inflateWithComponent(LayoutInflater inflater, Object bindingComponent) {
        // With no parent and no attach, the caller must add the row to its list or container,
        // which also decides its layout parameters.
        return (NotificationItemBinding) inflateInternal(inflater, LayoutIds.item_notification, null, false, bindingComponent);
    }
}
