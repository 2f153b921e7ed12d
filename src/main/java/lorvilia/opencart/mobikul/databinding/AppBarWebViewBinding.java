/*
 * Binds the views of an app-bar-plus-web-view layout that has no data variables. The public
 * constructor has mapBindings fill a four-slot view array. The private constructor then hands
 * slots 1 to 3 to WebViewBinding2, keeps slot 0 as the root container and schedules one rebind.
 * Because nothing is bound, executeBindings only clears the dirty flag that invalidateAll set.
 */
package lorvilia.opencart.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.appbar.AppBarLayout;

import lorvilia.opencart.mobikul.ViewIds;

public class AppBarWebViewBinding extends WebViewBinding2 {


    private final LinearLayout container;

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The toolbar id fills slot 2, which the base class exposes as toolbar. The webView id
        // fills slot 3.
        sViewsWithIds.put(ViewIds.toolbar, 2);
        sViewsWithIds.put(ViewIds.webView, 3);
    }

    /**
     * Starts at -1 (every bit set), so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x1; executeBindings returns it to 0.
     */
    private long dirtyFlags = -1;

    public AppBarWebViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AppBarWebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds the AppBarLayout, which mapBindings finds by its binding tag rather than by
        // id, so its tag is cleared right after.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (View) bindings[2], (WebView) bindings[3]);
        this.appBar.setTag(null);
        container = (LinearLayout) bindings[0];
        container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variable ids, so every id is reported as unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
