/*
 * Abstract binding that exposes an AppBarLayout, a toolbar view and a WebView from its layout;
 * AppBarWebViewBinding fills these from its view slots 1 to 3.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class WebViewBinding2 extends ViewDataBinding {

    public final AppBarLayout appBar;
    /**
     * Typed as a plain View, so callers cast it before using toolbar methods.
     */
    public final View toolbar;
    public final WebView webView;

    protected WebViewBinding2(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, View toolbar, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.toolbar = toolbar;
        this.webView = webView;
    }
}
