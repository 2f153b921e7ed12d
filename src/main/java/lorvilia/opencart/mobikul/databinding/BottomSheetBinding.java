/*
 * Declares the three views of the description sheet, which the generated subclass stores, and an
 * inflate helper that builds the layout with the default binding component.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lorvilia.opencart.mobikul.LayoutIds;

/**
 * Base of the description sheet (fragment_bottom_sheet): a toolbar, a web view for the text and
 * an error line shown when there is none.
 */
public abstract class BottomSheetBinding extends ViewDataBinding {
    @NonNull
    public final TextView errorTv;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final WebView webView;

    /**
     * The subclass passes the views it found in the inflated layout, and they are stored as given.
     */
    protected BottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 TextView errorTv, Toolbar toolbar, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorTv = errorTv;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @NonNull
    public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root. With false, root only
        // supplies layout parameters and may be null.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_bottom_sheet, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
