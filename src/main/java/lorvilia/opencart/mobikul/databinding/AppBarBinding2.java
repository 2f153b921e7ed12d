/*
 * Abstract data-binding base for an app bar whose image and divider views are exposed both as
 * public final fields and through getters with checkout-step names. The constructor passes the
 * binding component, root view and local field count to ViewDataBinding, then stores the views it
 * keeps in the matching fields. The getters only return those same fields, so a getter and its
 * field always reach one view.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import lorvilia.opencart.mobikul.handlers.AppBarHandlers;

public abstract class AppBarBinding2 extends ViewDataBinding {
    protected AppBarBinding2(Object bindingComponent, View view, int localFieldCount, AppBarLayout appBar, ImageView primaryImage, ImageView secondaryImage, View divider, View spacer, View centerView, FrameLayout frameContainer, ImageView thumbnail, View footerDivider, View lowerView, ImageView icon, View footer, ImageView closeIcon, View bottomView) {
        super(bindingComponent, view, localFieldCount);
        this.appBar = appBar;
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.divider = divider;
        this.spacer = spacer;
        this.frameContainer = frameContainer;
        this.thumbnail = thumbnail;
        this.footerDivider = footerDivider;
        this.icon = icon;
        this.footer = footer;
        this.closeIcon = closeIcon;
    }

    /**
     * Abstract, so each concrete subclass decides how the handler is kept; the protected handlers
     * field is there for it.
     */
    public abstract void setHandlers(AppBarHandlers appBarHandlers);

    public final AppBarLayout appBar;
    public final ImageView closeIcon;
    public final View divider;
    public final View footer;
    public final View footerDivider;
    public final FrameLayout frameContainer;
    protected AppBarHandlers handlers;
    public final ImageView icon;
    public final ImageView primaryImage;
    public final ImageView secondaryImage;
    public final View spacer;
    public final ImageView thumbnail;

    /** The step icons and the lines between them, under the names the checkout steps use. */
    public ImageView getBillingAddressImage() {
        return primaryImage;
    }

    public ImageView getBillingAddressImage1() {
        return secondaryImage;
    }

    /**
     * Returns the closeIcon field itself, not a separate view, so changes made through either name
     * reach the same ImageView.
     */
    public ImageView getShippingAddressImage() {
        return closeIcon;
    }

    public ImageView getPaymentMethodImage() {
        return icon;
    }

    /**
     * Same View object as the footerDivider field.
     */
    public View getLine3() {
        return footerDivider;
    }

    public View getView8() {
        return spacer;
    }
}
