/*
 * Binds one subcategory tile. The name text and the image, loaded with the category's dominant
 * colour, come from the category, and taps on the container go to the click handler. The setters
 * mark dirty bits and request a rebind, and executeBindings reads the category once and updates
 * only the views whose bits are set. The single click listener is built in the constructor and
 * attached on the first pass, and it reads the current category and handler at tap time.
 */
package lorvilia.opencart.mobikul.databinding;

import lorvilia.opencart.mobikul.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import lorvilia.opencart.mobikul.model.subcategoryModel.Category;

public class SubcategoryItemBindingImpl extends SubCategoryBinding implements lorvilia.opencart.mobikul.ui.click.PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the inner LinearLayout is looked up by id. The other four views are found by their
        // binding tags, five slots in all.
        sViewsWithIds.put(R.id.subcategory_layout, 4);
    }
    private final android.view.View.OnClickListener clickListener;

    public SubcategoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SubcategoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.container.setTag(null);
        this.card.setTag(null);
        this.icon.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new lorvilia.opencart.mobikul.ui.click.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x4 marks the one-time pass that attaches the click listener. It also falls
                // inside mask 0x6, so the first pass loads the category views too, even when the
                // category is still null.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setCategory(Category category) {
        this.mCategory = category;
        synchronized(this) {
            // Bit 0x2 triggers a reload of the image and text. The listener is not attached again,
            // because bit 0x4 stays clear.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(lorvilia.opencart.mobikul.BR.category);
        super.requestRebind();
    }

    @Override
    public void setHandler(lorvilia.opencart.mobikul.handlers.CategoryClickHandler handler) {
        this.mHandler = handler;
        synchronized(this) {
            // Bit 0x1 is in neither mask below, so a new handler changes no view. onItemClick
            // reads mHandler at tap time, so the new handler still takes effect.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(lorvilia.opencart.mobikul.BR.handler);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter running during this
            // pass marks its bit for the next rebind instead of having it lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String categoryName = null;
        java.lang.String categoryDominantColor = null;
        Category category = mCategory;
        java.lang.String categoryImage = null;

        // Example: after setCategory alone the flags are 0x2, and 0x2 & 0x6 is nonzero, so the
        // name and image are read. A null category leaves all three strings null.
        if ((dirtyFlags & 0x6L) != 0) {


                if (category != null) {
                    // read category.image
                    categoryImage = category.getImage();
                    // read category.dominantColor
                    categoryDominantColor = category.getDominantColor();
                    // read category.name
                    categoryName = category.getName();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.container.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            lorvilia.opencart.mobikul.dialog.ImageLoader.loadHalfSizeImageWithColor(this.icon, categoryImage, categoryDominantColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, categoryName);
        }
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View view) {
        // category
        Category category = mCategory;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        lorvilia.opencart.mobikul.handlers.CategoryClickHandler handler = mHandler;



        handlerJavaLangObjectNull = (handler) != (null);
        // A tap with no handler set does nothing. Otherwise the category is passed as it is,
        // possibly null.
        if (handlerJavaLangObjectNull) {



            handler.openCategory(view, category);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): category
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the category and handler ids, after casting the value to the
        // setter's type. A value of another type throws ClassCastException.
        if (lorvilia.opencart.mobikul.BR.category == variableId) {
            setCategory((Category) variable);
        } else if (lorvilia.opencart.mobikul.BR.handler == variableId) {
            setHandler((lorvilia.opencart.mobikul.handlers.CategoryClickHandler) variable);
        } else {
            return false;
        }
        return true;
    }
}
