/*
 * Binds a product card to a DetailItem. setVariable accepts only BR.item: it stores the value in
 * detailItem, sets bit 0x1 and requests a rebind. executeBindings then reads the item's name,
 * thumbnail and price and writes them to the name text, the thumbnail image and the price text.
 * mapBindings fills twenty slots: the card, thumbnail, name and price in slots 0 to 3 come from
 * binding tags, and the views listed here by id take slots 4 to 19.
 */
package lorvilia.opencart.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import lorvilia.opencart.mobikul.BR;
import lorvilia.opencart.mobikul.R;
import lorvilia.opencart.mobikul.data.DetailItem;
import lorvilia.opencart.mobikul.dialog.ImageLoader;

public class ProductItemBinding extends ProductItemBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slots 0 to 3 are absent because the card (0), thumbnail (1), name (2) and price (3) are
        // located through binding tags. The count 20 passed to mapBindings covers the highest
        // slot, 19.
        viewIdMap.put(R.id.relative, 4);
        viewIdMap.put(R.id.productImageLayout, 5);
        viewIdMap.put(R.id.outOfStock, 6);
        viewIdMap.put(R.id.sale, 7);
        viewIdMap.put(R.id.trans, 8);
        viewIdMap.put(R.id.wishlist, 9);
        viewIdMap.put(R.id.addToCart, 10);
        viewIdMap.put(R.id.productInfoLayout, 11);
        viewIdMap.put(R.id.productInfoLayoutInner, 12);
        viewIdMap.put(R.id.sellerStringTV, 13);
        viewIdMap.put(R.id.ratingBar, 14);
        viewIdMap.put(R.id.model, 15);
        viewIdMap.put(R.id.productInfoLayoutPrice, 16);
        viewIdMap.put(R.id.newPrice, 17);
        viewIdMap.put(R.id.btnLayout, 18);
        viewIdMap.put(R.id.addToCartPop, 19);
    }

    private long dirtyFlags = -1;
    public ProductItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includes, viewIdMap));
    }
    private ProductItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass parameter order is not slot order. For example, slot 10 comes first and
        // slot 0, the card root, is fourth, so each cast must match the superclass signature
        // position by position.
        super(bindingComponent, root, 0
            , (ImageView) bindings[10]
            , (ImageView) bindings[19]
            , (LinearLayout) bindings[18]
            , (CardView) bindings[0]
            , (TextView) bindings[15]
            , (TextView) bindings[17]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[5]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[16]
            , (TextView) bindings[2]
            , (RatingBar) bindings[14]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[13]
            , (LinearLayout) bindings[8]
            , (ImageView) bindings[9]
            );
        // The tags are cleared only on the four views that take part in binding.
        this.cardView.setTag(null);
        this.nameText.setTag(null);
        this.thumbnailImage.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The first pass is driven by 0x2, which falls inside the 0x3 mask that
                // executeBindings tests, so the item views are written even before any item is
                // set.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String variableprice = null;
        // The item is read once so the three getters see the same object even if setVariable runs
        // concurrently.
        DetailItem itemVariable = this.detailItem;
        java.lang.String variableproductTitle = null;
        java.lang.String variableproductImage = null;

        // 0x1: item changed, 0x2: initial binding
        if ((dirtyFlags & 0x3L) != 0) {



                // When no item is set, the three strings stay null and the views are handed nulls.
                if (itemVariable != null) {
                    variableprice = itemVariable.getPrice();
                    variableproductTitle = itemVariable.getName();
                    variableproductImage = itemVariable.getThumb();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, variableproductTitle);
            // The colour argument is passed as null here, unlike the navigation row, which passes
            // a dominant colour.
            ImageLoader.loadHalfSizeImageWithColor(this.thumbnailImage, variableproductImage, null);
            TextViewBindingAdapter.setText(this.priceText, variableprice);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than BR.item returns false. A value of the wrong type throws
        // ClassCastException at the cast.
        if (BR.item == variableId) {
            this.detailItem = (DetailItem) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            // Observers are notified before the rebind, and the views update on the next
            // executeBindings.
            notifyPropertyChanged(BR.item);
            super.requestRebind();
            return true;
        }
        return false;
    }
}
