/*
 * Wires the activity_links screen to a ProductOptionsDialogs presenter: the counts text views, a
 * manufacturer auto-complete, and four tappable rows plus a submit button. Views are looked up
 * directly with findViewById rather than through mapBindings. Click listeners are attached once in
 * the constructor and read mPresenter only when tapped, so setPresenter can come later. Until a
 * presenter is set, taps do nothing. The binding pass writes no view, so the counts and the
 * category chooser are filled by other code.
 */
package lorvilia.opencart.mobikul.marketplace.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smartsource.smartonline.R;

import lorvilia.opencart.mobikul.marketplace.binding.TextBindings.Watcher;
import static lorvilia.opencart.mobikul.marketplace.binding.TextBindings.setText;

/**
 * The Links tab: manufacturer, and counts of the chosen categories, filters, downloads and related products; or the category chooser.
 * Layout: activity_links.
 */
public class LinksBinding extends ViewDataBinding {
    public final android.widget.LinearLayout toolbarLayout;
    public final android.widget.LinearLayout container;
    public final android.widget.FrameLayout categoriesContainer;
    public final android.widget.AutoCompleteTextView manufactureAuto;
    public final android.widget.LinearLayout llCategory;
    public final android.widget.LinearLayout llFilter;
    public final android.widget.LinearLayout llDownload;
    public final android.widget.LinearLayout llRelated;
    public final android.widget.TextView categoryCount;
    public final android.widget.TextView filterCount;
    public final android.widget.TextView downloadCount;
    public final android.widget.TextView relatedCount;
    public final android.widget.Button submit;
    /**
     * Receives every click routed through this binding. It is null until setPresenter runs, and
     * each listener checks for null.
     */
    private lorvilia.opencart.mobikul.marketplace.addProduct.upload.ProductOptionsDialogs mPresenter;
    /** Non-zero while a binding pass is pending. */
    private long dirtyFlags = -1;

    public LinksBinding(DataBindingComponent bindingComponent, View root) {
        // Calls the base class with no observed fields, then looks up each view by its own id.
        super(bindingComponent, root, 0);
        this.toolbarLayout = (android.widget.LinearLayout) root.findViewById(R.id.toolbarLayout);
        this.container = (android.widget.LinearLayout) root.findViewById(R.id.container);
        // The field name categoriesContainer comes from the id categories_container.
        this.categoriesContainer = (android.widget.FrameLayout) root.findViewById(R.id.categories_container);
        this.manufactureAuto = (android.widget.AutoCompleteTextView) root.findViewById(R.id.manufactureAuto);
        this.llCategory = (android.widget.LinearLayout) root.findViewById(R.id.llCategory);
        this.llFilter = (android.widget.LinearLayout) root.findViewById(R.id.llFilter);
        this.llDownload = (android.widget.LinearLayout) root.findViewById(R.id.llDownload);
        // findViewById returns null when the id is absent from the layout; for the four rows and
        // submit, that would make the listener calls below throw NullPointerException. The layout
        // must therefore contain all five.
        this.llRelated = (android.widget.LinearLayout) root.findViewById(R.id.llRelated);
        this.categoryCount = (android.widget.TextView) root.findViewById(R.id.categoryCount);
        this.filterCount = (android.widget.TextView) root.findViewById(R.id.filterCount);
        this.downloadCount = (android.widget.TextView) root.findViewById(R.id.downloadCount);
        this.relatedCount = (android.widget.TextView) root.findViewById(R.id.relatedCount);
        this.submit = (android.widget.Button) root.findViewById(R.id.submit);
        // Each lambda reads mPresenter at tap time, not at construction. A row tapped before
        // setPresenter is ignored; after it, the row maps to loadCategories, showFilterDialog,
        // showDownloadDialog, showRelatedProductsDialog, or for submit, submitProduct.
        this.llCategory.setOnClickListener(v -> { if (mPresenter != null) mPresenter.loadCategories(); });
        this.llFilter.setOnClickListener(v -> { if (mPresenter != null) mPresenter.showFilterDialog(); });
        this.llDownload.setOnClickListener(v -> { if (mPresenter != null) mPresenter.showDownloadDialog(); });
        this.llRelated.setOnClickListener(v -> { if (mPresenter != null) mPresenter.showRelatedProductsDialog(); });
        this.submit.setOnClickListener(v -> { if (mPresenter != null) mPresenter.submitProduct(); });
        setRootTag(root);
        invalidateAll();
    }

    public static LinksBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, R.layout.activity_links, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates with no parent: the caller adds getRoot() to a view. */
    public static LinksBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Stores the presenter and requests a rebind. The flag is set, but executeBindings uses
     * nothing from the presenter, so the new value takes effect through the click listeners alone.
     */
    public void setPresenter(lorvilia.opencart.mobikul.marketplace.addProduct.upload.ProductOptionsDialogs presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        super.requestRebind();
    }

    public lorvilia.opencart.mobikul.marketplace.addProduct.upload.ProductOptionsDialogs getPresenter() {
        return mPresenter;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The presenter is not a declared variable, so setVariable accepts no id. It can only be
        // assigned through setPresenter.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
