/*
 * Binds one product card in a category listing. setProduct and setHandler store a CategoryModel
 * and a CategoryActivityHandler, set a bit in dirtyFlags and ask for a rebind; executeBindings
 * later reads the model, works out texts, rating, visibilities and the wishlist background, and
 * writes them into the views. Taps on the card, image, wishlist badge and add button go through
 * four PositionClickListener instances with ids 1 to 4, which call back into onItemClick;
 * onItemClick forwards the current product to the handler. dirtyFlags is shared between the
 * setters and executeBindings and is only touched inside synchronized blocks.
 */
package lorvilia.opencart.mobikul.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import lorvilia.opencart.mobikul.BR;
import lorvilia.opencart.mobikul.data.CategoryModel;
import lorvilia.opencart.mobikul.DrawableRes;
import lorvilia.opencart.mobikul.ViewIds;
import lorvilia.opencart.mobikul.dialog.ImageLoader;
import lorvilia.opencart.mobikul.dialog.ProductBindingHelper;
import lorvilia.opencart.mobikul.handlers.CategoryActivityHandler;
import lorvilia.opencart.mobikul.ui.click.PositionClickListener;

public class CategoryProductBinding extends ProductCardBinding2 implements PositionClickListener.ItemClickCallback {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps layout view ids to slots 11 to 20 of the bindings array. Slots 0 to 10 are filled from
     * the tags the layout puts on bound views, and the constructor's casts rely on this exact slot
     * numbering.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(ViewIds.list, 11);
        VIEWS_WITH_IDS.put(ViewIds.productImageLayout, 12);
        VIEWS_WITH_IDS.put(ViewIds.outOfStock, 13);
        VIEWS_WITH_IDS.put(ViewIds.sale, 14);
        VIEWS_WITH_IDS.put(ViewIds.productInfoLayoutList, 15);
        VIEWS_WITH_IDS.put(ViewIds.wishpopup, 16);
        VIEWS_WITH_IDS.put(ViewIds.sellerStringTV, 17);
        VIEWS_WITH_IDS.put(ViewIds.ratingBarFiller, 18);
        VIEWS_WITH_IDS.put(ViewIds.model, 19);
        VIEWS_WITH_IDS.put(ViewIds.productInfoLayoutPrice, 20);
    }

    /**
     * Bit 1 means the product changed, bit 2 the handler changed, and bit 4 a full invalidation of
     * listeners plus all views. Zero means nothing is pending.
     */
    private long dirtyFlags;
    private final TextView statusText;
    private final ImageView badgeImage2;
    /**
     * Each listener carries a fixed id that onItemClick switches on. executeBindings decides which
     * view gets which listener: id 1 goes on the card, 2 on the image, 3 on the wishlist badge and
     * 4 on the add button.
     */
    private final View.OnClickListener cartClickListener;
    private final View.OnClickListener wishlistClickListener;
    private final View.OnClickListener compareClickListener;
    private final View.OnClickListener detailClickListener;

    public CategoryProductBinding(DataBindingComponent bindingComponent, View view) {
        // 21 is the size of the bindings array, so it must stay one more than the highest slot
        // used, which is 20.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 21, INCLUDES, VIEWS_WITH_IDS));
    }

    private CategoryProductBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange never has
        // anything to handle. Slot indexes must match the layout's tag and id numbering, or a cast
        // here fails or the wrong view is bound.
        super(bindingComponent, root, 0, (Button) bindings[10], (CardView) bindings[0], (RelativeLayout) bindings[11], (TextView) bindings[19], (TextView) bindings[8], (TextView) bindings[13], (TextView) bindings[9], (ImageView) bindings[1], (RelativeLayout) bindings[12], (LinearLayout) bindings[15], (RelativeLayout) bindings[20], (TextView) bindings[5], (RatingBar) bindings[6], (RatingBar) bindings[18], (TextView) bindings[14], (TextView) bindings[17], (TextView) bindings[7], (ImageView) bindings[3], (ImageView) bindings[16]);
        this.dirtyFlags = -1;
        // The layout tags were only needed so mapBindings could find these views; they are cleared
        // once each view is held in a field.
        this.addButton.setTag(null);
        this.cardView.setTag(null);
        this.statusText = (TextView) bindings[2];
        this.statusText.setTag(null);
        this.badgeImage2 = (ImageView) bindings[4];
        this.badgeImage2.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.imageView.setTag(null);
        this.countText.setTag(null);
        this.ratingBar.setTag(null);
        this.reviewText.setTag(null);
        this.badgeImage.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        this.cartClickListener = new PositionClickListener(this, 2);
        this.wishlistClickListener = new PositionClickListener(this, 3);
        this.compareClickListener = new PositionClickListener(this, 4);
        this.detailClickListener = new PositionClickListener(this, 1);
        // Starts with bit 4, so the first pass attaches the listeners and fills every view; the -1
        // set above is overwritten here.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the two variable ids this layout declares. An object of the wrong
        // type throws ClassCastException at the cast.
        if (BR.data == variableId) {
            setProduct((CategoryModel) variable);
        } else if (BR.handler == variableId) {
            setHandler((CategoryActivityHandler) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setProduct(CategoryModel product) {
        this.product = product;
        // The lock makes the OR atomic against the read-and-clear in executeBindings, so a change
        // made while a pass is running is kept for the next pass.
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.data);
        // Schedules executeBindings instead of running it now, so several setter calls in a row
        // lead to a single pass.
        super.requestRebind();
    }

    @Override
    public void setHandler(CategoryActivityHandler handler) {
        // Bit 2 is never tested in executeBindings. A new handler takes effect because onItemClick
        // reads this.handler when the tap happens.
        this.handler = handler;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int uniqueCustomId, View view) {
        // Ids 1 (card) and 2 (image) both call onProductClick, 3 (wishlist badge) calls
        // onWishlistClick, and 4 (add button) calls onButtonClick. Any other id does nothing, a
        // null handler drops the tap, and the product passed is null if none was set.
        if (uniqueCustomId != 1) {
            if (uniqueCustomId != 2) {
                if (uniqueCustomId != 3) {
                    if (uniqueCustomId == 4) {
                        CategoryActivityHandler handler = this.handler;
                        CategoryModel model = this.product;
                        if (handler != null) {
                            handler.onButtonClick(view, model);
                        }
                    }
                } else {
                    CategoryActivityHandler handler2 = this.handler;
                    CategoryModel model2 = this.product;
                    if (handler2 != null) {
                        handler2.onWishlistClick(view, model2);
                    }
                }
            } else {
                CategoryActivityHandler handler3 = this.handler;
                CategoryModel model3 = this.product;
                if (handler3 != null) {
                    handler3.onProductClick(view, model3);
                }
            }
        } else {
            CategoryActivityHandler handler4 = this.handler;
            CategoryModel model4 = this.product;
            if (handler4 != null) {
                handler4.onProductClick(view, model4);
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reads and clears the bits under the lock. This pass works from its snapshot, and setter
        // calls made meanwhile start a fresh set of bits.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CategoryModel categoryModel = this.product;
        // Nonzero when the product changed (bit 1) or everything was invalidated (bit 4). A change
        // to the handler alone gives 0 and skips all view work.
        long productDirty = dirtyFlags & 5;
        Boolean showBadge = null;
        String title = null;
        String image;
        String count;
        String priceLabel;
        int reviewVisibility;
        int badgeVisibility;
        Drawable drawable;
        int statusVisibility;
        String review;
        int rating;
        int ratingVisibility;
        String color;
        int priceVisibility;
        if (productDirty != 0) {
            String price;
            String special;
            String special2;
            Boolean inWishlist;
            // With a null product the getters are skipped and every value stays null, or 0 for
            // rating. showBadge and inWishlist then unbox to false below.
            if (categoryModel != null) {
                count = categoryModel.getCount();
                price = categoryModel.getPrice();
                showBadge = categoryModel.getShowBadge();
                special = categoryModel.getSpecial();
                rating = categoryModel.getRating();
                // The special price is read twice. The first copy decides the price text and
                // priceText visibility; the second decides statusText visibility.
                special2 = categoryModel.getSpecial();
                review = categoryModel.getReview();
                title = categoryModel.getTitle();
                inWishlist = categoryModel.getInWishlist();
                color = categoryModel.getColor();
                image = categoryModel.getImage();
            } else {
                title = null;
                price = null;
                count = null;
                special = null;
                image = null;
                special2 = null;
                review = null;
                inWishlist = null;
                color = null;
                rating = 0;
            }
            // safeUnbox turns a null Boolean into false instead of throwing a NullPointerException
            // on unboxing.
            boolean badgeShown = ViewDataBinding.safeUnbox(showBadge);
            boolean specialSet = ProductBindingHelper.isSpecialSet(special);
            boolean hasSpecial = ProductBindingHelper.showSpecial(special);
            boolean hasRating = ProductBindingHelper.showRating(rating);
            boolean hasSpecial2 = ProductBindingHelper.showSpecial(special2);
            boolean hasReview = ProductBindingHelper.showText(review);
            // The price text is built from special, price and title together. The same special
            // also decides whether priceText is shown.
            priceLabel = ProductBindingHelper.formatPrice(special, price, title);
            boolean wishlisted = ViewDataBinding.safeUnbox(inWishlist);
            // Per-condition dirty bits; only the low three bits are read below.
            if (productDirty != 0) {
                if (badgeShown) {
                    dirtyFlags |= 65536;
                } else {
                    dirtyFlags |= 32768;
                }
            }
            if ((dirtyFlags & 5) != 0) {
                if (specialSet) {
                    dirtyFlags |= 1024;
                } else {
                    dirtyFlags |= 512;
                }
            }
            if ((dirtyFlags & 5) != 0) {
                if (hasSpecial) {
                    dirtyFlags |= 4096;
                } else {
                    dirtyFlags |= 2048;
                }
            }
            if ((dirtyFlags & 5) != 0) {
                if (hasRating) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            if ((dirtyFlags & 5) != 0) {
                if (hasSpecial2) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
            if ((dirtyFlags & 5) != 0) {
                if (hasReview) {
                    dirtyFlags |= 16384;
                } else {
                    dirtyFlags |= 8192;
                }
            }
            if ((dirtyFlags & 5) != 0) {
                if (wishlisted) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            // Example: a null showBadge gives
            // badgeVisibility GONE, and a true hasRating gives ratingVisibility VISIBLE.
            reviewVisibility = View.GONE;
            badgeVisibility = badgeShown ? View.VISIBLE : View.GONE;
            priceVisibility = hasSpecial ? View.VISIBLE : View.GONE;
            ratingVisibility = hasRating ? View.VISIBLE : View.GONE;
            statusVisibility = hasSpecial2 ? View.VISIBLE : View.GONE;
            // reviewVisibility starts at GONE and becomes VISIBLE only when showText accepts the
            // review string.
            if (hasReview) {
                reviewVisibility = View.VISIBLE;
            }
            if (wishlisted) {
                // The badge background depends only on inWishlist: the selected drawable when it
                // is true, the other drawable when it is false or null. It is resolved through
                // badgeImage's own context.
                drawable = AppCompatResources.getDrawable(this.badgeImage.getContext(), DrawableRes.wishlist_selected);
            } else {
                drawable = AppCompatResources.getDrawable(this.badgeImage.getContext(), DrawableRes.wishlishv3_product_page);
            }
        } else {
            // Reached only when the product and invalidate bits are both clear. These values just
            // give every local a definite value, because the view block further down checks the
            // same bits and is skipped as well.
            color = null;
            priceLabel = null;
            count = null;
            review = null;
            image = null;
            drawable = null;
            priceVisibility = View.VISIBLE;
            reviewVisibility = View.VISIBLE;
            badgeVisibility = View.VISIBLE;
            statusVisibility = View.VISIBLE;
            rating = 0;
            ratingVisibility = View.VISIBLE;
        }
        // Listeners are attached only on a full invalidation, which is set by the constructor's
        // invalidateAll. They can stay in place afterwards because they read handler and product
        // at tap time.
        if ((dirtyFlags & 4) != 0) {
            this.addButton.setOnClickListener(this.compareClickListener);
            this.cardView.setOnClickListener(this.detailClickListener);
            this.imageView.setOnClickListener(this.cartClickListener);
            this.badgeImage.setOnClickListener(this.wishlistClickListener);
        }
        // Every bound view is rewritten together, so one product change refreshes the whole card.
        // titleText is forced visible each time.
        if ((dirtyFlags & 5) != 0) {
            this.statusText.setVisibility(statusVisibility);
            this.badgeImage2.setVisibility(badgeVisibility);
            TextViewBindingAdapter.setText(this.titleText, title);
            this.titleText.setVisibility(View.VISIBLE);
            TextViewBindingAdapter.setText(this.priceText, priceLabel);
            this.priceText.setVisibility(priceVisibility);
            // The image URL and color go to the loader together; both are null for a null product.
            ImageLoader.loadHalfSizeImageWithColor(this.imageView, image, color);
            TextViewBindingAdapter.setText(this.countText, count);
            RatingBarBindingAdapter.setRating(this.ratingBar, rating);
            this.ratingBar.setVisibility(ratingVisibility);
            TextViewBindingAdapter.setText(this.reviewText, review);
            this.reviewText.setVisibility(reviewVisibility);
            ViewBindingAdapter.setBackground(this.badgeImage, drawable);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 4 alone already makes executeBindings refresh the
            // listeners and every product view, so dropping pending bits 1 and 2 loses nothing.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes made inside a CategoryModel do not
        // refresh the card until setProduct is called again.
        return false;
    }
}
