/*
 * Binds the product detail screen: a ProductDetail and a ViewProductSimpleHandler are pushed into
 * about ninety mapped views and into an included option layout. Setters mark bits in dirtyFlags
 * and request a rebind. executeBindings then tests those bits against masks to decide which groups
 * of views to refresh. Eleven PositionClickListener instances report clicks back to onItemClick by
 * number, and onItemClick forwards each one to the handler with the current product. The included
 * option binding gets both values, and its pending state counts toward this binding's own.
 */
package lorvilia.opencart.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;

import lorvilia.opencart.mobikul.BR;
import lorvilia.opencart.mobikul.ColorRes;
import lorvilia.opencart.mobikul.LayoutIds;
import lorvilia.opencart.mobikul.StringResources;
import lorvilia.opencart.mobikul.ViewIds;
import lorvilia.opencart.mobikul.handlers.ViewProductSimpleHandler;
import lorvilia.opencart.mobikul.model.getproduct.ProductDetail;
import lorvilia.opencart.mobikul.ui.click.PositionClickListener;
import lorvilia.opencart.mobikul.dialog.ImageLoader;
import lorvilia.opencart.mobikul.dialog.ValidatorsKt;

/**
 * Implements ItemClickCallback so that every PositionClickListener built in the constructor calls
 * back into onItemClick with its own number.
 */
public class ViewProductSimpleBinding extends ViewProductSimpleBindingBase implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bit meanings: 0x1 means the included option layout changed, 0x2 the handler, 0x4 the product
     * detail, and 0x8 a full invalidation. The initial -1 is replaced by 0x8 when the constructor
     * calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final LinearLayout optionContainer;
    /**
     * These views are held here rather than in the base class, but executeBindings still sets
     * their text, visibility or click listener.
     */
    @NonNull
    private final TextView modelText, reviewText, shareText, callSellerText;
    @NonNull
    private final MaterialCardView cardView;

    /**
     * Each listener carries a fixed number from 1 to 11, and onItemClick switches on that number.
     * The numbers created in the constructor must match the cases there.
     */
    @NonNull
    private final View.OnClickListener mCallback1, mCallback2, mCallback3, mCallback4, mCallback5, mCallback6, mCallback7, mCallback8, mCallback9, mCallback10, mCallback11;

    static {
        // 91 is the total slot count and must equal the size passed to mapBindings in the public
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(91);
        // The view in slot 13 contains the included option layout, whose binding is stored in slot
        // 28. The constructor reads slot 13 as optionContainer and casts slot 28 to
        // ProductDetailBinding3.
        sIncludes.setIncludes(13,
                new String[]{"view_product_simple_option_layout"},
                new int[]{28},
                new int[]{LayoutIds.view_product_simple_option_layout});

        // Slots 27 to 90 belong to views that have ids but no bound values. Slots 1 to 26 are not
        // listed here; the private fields below all sit in that range.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.toolbar, 27);
        sViewsWithIds.put(ViewIds.layoutContainer, 29);
        sViewsWithIds.put(ViewIds.add_to_cart_LL, 30);
        sViewsWithIds.put(ViewIds.view_product_scroll_view, 31);
        sViewsWithIds.put(ViewIds.view_product_simple_detail_layout, 32);
        sViewsWithIds.put(ViewIds.banner_image, 33);
        sViewsWithIds.put(ViewIds.pagerLayout, 34);
        sViewsWithIds.put(ViewIds.pager_layout, 35);
        sViewsWithIds.put(ViewIds.banner_pager, 36);
        sViewsWithIds.put(ViewIds.dot_group, 37);
        sViewsWithIds.put(ViewIds.arbtn, 38);
        sViewsWithIds.put(ViewIds.featured_product_hsv, 39);
        sViewsWithIds.put(ViewIds.smallImageBtnlayout, 40);
        sViewsWithIds.put(ViewIds.productRatinglayout, 41);
        sViewsWithIds.put(ViewIds.product_shortDescription, 42);
        sViewsWithIds.put(ViewIds.product_code, 43);
        sViewsWithIds.put(ViewIds.seller_details, 44);
        sViewsWithIds.put(ViewIds.seller_name, 45);
        sViewsWithIds.put(ViewIds.review_guest, 46);
        sViewsWithIds.put(ViewIds.add_your_review_txt, 47);
        sViewsWithIds.put(ViewIds.tierPricesLinearLayoutPrice, 48);
        sViewsWithIds.put(ViewIds.special_product_price_save, 49);
        sViewsWithIds.put(ViewIds.price_in_reward_points, 50);
        sViewsWithIds.put(ViewIds.noOfReviewTV, 51);
        sViewsWithIds.put(ViewIds.minimum_container, 52);
        sViewsWithIds.put(ViewIds.minimum_text, 53);
        sViewsWithIds.put(ViewIds.customOptionLLOuter, 54);
        sViewsWithIds.put(ViewIds.requiredFieldTV, 55);
        sViewsWithIds.put(ViewIds.customOptionLL, 56);
        sViewsWithIds.put(ViewIds.tierPricesLinearLayoutStyle, 57);
        sViewsWithIds.put(ViewIds.tierPricesLinearLayout, 58);
        sViewsWithIds.put(ViewIds.sold_by_layout, 59);
        sViewsWithIds.put(ViewIds.sold_by_container, 60);
        sViewsWithIds.put(ViewIds.sold_by_label, 61);
        sViewsWithIds.put(ViewIds.sold_by_title, 62);
        sViewsWithIds.put(ViewIds.sellerratingTV, 63);
        sViewsWithIds.put(ViewIds.averageRatingTitle, 64);
        sViewsWithIds.put(ViewIds.averageRating_label1, 65);
        sViewsWithIds.put(ViewIds.averageRating_rating1, 66);
        sViewsWithIds.put(ViewIds.averageRating_label2, 67);
        sViewsWithIds.put(ViewIds.averageRating_rating2, 68);
        sViewsWithIds.put(ViewIds.averageRating_label3, 69);
        sViewsWithIds.put(ViewIds.averageRating_rating3, 70);
        sViewsWithIds.put(ViewIds.contact_us, 71);
        sViewsWithIds.put(ViewIds.assignProductLayout, 72);
        sViewsWithIds.put(ViewIds.newAssignProduct, 73);
        sViewsWithIds.put(ViewIds.newProduct, 74);
        sViewsWithIds.put(ViewIds.newProductCount, 75);
        sViewsWithIds.put(ViewIds.usedAssignProduct, 76);
        sViewsWithIds.put(ViewIds.usedProduct, 77);
        sViewsWithIds.put(ViewIds.usedProductCount, 78);
        sViewsWithIds.put(ViewIds.assignSellerNewList, 79);
        sViewsWithIds.put(ViewIds.assignSellerUsedList, 80);
        sViewsWithIds.put(ViewIds.spaces, 81);
        sViewsWithIds.put(ViewIds.sellerInfo, 82);
        sViewsWithIds.put(ViewIds.description_layotu, 83);
        sViewsWithIds.put(ViewIds.feature_layout, 84);
        sViewsWithIds.put(ViewIds.review_container, 85);
        sViewsWithIds.put(ViewIds.review_tv, 86);
        sViewsWithIds.put(ViewIds.review_layout, 87);
        sViewsWithIds.put(ViewIds.related_product_tv, 88);
        sViewsWithIds.put(ViewIds.related_Product_ll, 89);
        sViewsWithIds.put(ViewIds.view_product_progress_bar, 90);
    }

    public ViewProductSimpleBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the 91-slot array once and passes it to the private constructor, so every cast
        // there indexes the same array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 91, sIncludes, sViewsWithIds));
    }

    private ViewProductSimpleBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 1 is the count of observed local fields, which is the included option binding
        // watched as field 0 in onFieldChange. Each cast must match the widget in its slot; a
        // wrong index fails with a ClassCastException when the binding is created.
        super(bindingComponent, root, 1,
                (LinearLayout) bindings[30],
                (TextView) bindings[2],
                (TextView) bindings[47],
                (AppBarLayout) bindings[1],
                (ImageView) bindings[38],
                (LinearLayout) bindings[72],
                (LinearLayout) bindings[79],
                (LinearLayout) bindings[80],
                (TextView) bindings[65],
                (TextView) bindings[67],
                (TextView) bindings[69],
                (RatingBar) bindings[66],
                (RatingBar) bindings[68],
                (RatingBar) bindings[70],
                (TextView) bindings[64],
                (RelativeLayout) bindings[33],
                (ViewPager) bindings[36],
                (TextView) bindings[14],
                (TextView) bindings[3],
                (TextView) bindings[71],
                (RelativeLayout) bindings[0],
                (LinearLayout) bindings[56],
                (LinearLayout) bindings[54],
                (LinearLayout) bindings[83],
                (TextView) bindings[24],
                (LinearLayout) bindings[37],
                (LinearLayout) bindings[84],
                (TextView) bindings[25],
                (HorizontalScrollView) bindings[39],
                (RelativeLayout) bindings[29],
                (LinearLayout) bindings[52],
                (TextView) bindings[53],
                (LinearLayout) bindings[73],
                (TextView) bindings[74],
                (TextView) bindings[75],
                (TextView) bindings[7],
                (TextView) bindings[51],
                (ProductDetailBinding3) bindings[28],
                (LinearLayout) bindings[34],
                (LinearLayout) bindings[35],
                (TextView) bindings[6],
                (TextView) bindings[50],
                (TextView) bindings[9],
                (LinearLayout) bindings[43],
                (ImageView) bindings[4],
                (TextView) bindings[15],
                (TextView) bindings[8],
                (TextView) bindings[11],
                (RatingBar) bindings[12],
                (RatingBar) bindings[18],
                (LinearLayout) bindings[41],
                (TextView) bindings[42],
                (LinearLayout) bindings[89],
                (TextView) bindings[88],
                (TextView) bindings[55],
                (LinearLayout) bindings[85],
                (LinearLayout) bindings[46],
                (LinearLayout) bindings[87],
                (TextView) bindings[86],
                (TextView) bindings[17],
                (LinearLayout) bindings[44],
                (LinearLayout) bindings[82],
                (TextView) bindings[45],
                (TextView) bindings[63],
                (ImageView) bindings[21],
                (LinearLayout) bindings[40],
                (LinearLayout) bindings[60],
                (TextView) bindings[61],
                (LinearLayout) bindings[59],
                (TextView) bindings[62],
                (LinearLayout) bindings[81],
                (TextView) bindings[10],
                (TextView) bindings[49],
                (TextView) bindings[20],
                (LinearLayout) bindings[58],
                (RelativeLayout) bindings[48],
                (LinearLayout) bindings[57],
                (View) bindings[27],
                (LinearLayout) bindings[76],
                (TextView) bindings[77],
                (TextView) bindings[78],
                (ProgressBar) bindings[90],
                (ScrollView) bindings[31],
                (LinearLayout) bindings[32],
                (TextView) bindings[23]);

        // Clearing these tags removes the markers that mapBindings used to find the views. Later,
        // setRootTag marks the root as owned by this binding.
        addToCartText.setTag(null);
        appBarLayout.setTag(null);
        manufacturerText.setTag(null);
        buyNowText.setTag(null);
        container.setTag(null);
        descriptionText.setTag(null);
        featureText.setTag(null);

        // Slot 13 is the view that contains the included layout, as declared in the static block.
        this.optionContainer = (LinearLayout) bindings[13];
        this.optionContainer.setTag(null);
        this.modelText = (TextView) bindings[16];
        this.modelText.setTag(null);
        this.reviewText = (TextView) bindings[19];
        this.reviewText.setTag(null);
        this.shareText = (TextView) bindings[22];
        this.shareText.setTag(null);
        this.callSellerText = (TextView) bindings[26];
        this.callSellerText.setTag(null);
        this.cardView = (MaterialCardView) bindings[5];
        this.cardView.setTag(null);

        nextText.setTag(null);
        previousText.setTag(null);
        stockText.setTag(null);
        productImage.setTag(null);
        modelLabel.setTag(null);
        productNameText.setTag(null);
        priceText.setTag(null);
        ratingBar.setTag(null);
        reviewRatingBar.setTag(null);
        rewardText.setTag(null);
        shareImage.setTag(null);
        specialPriceText.setTag(null);
        taxText.setTag(null);
        wishlistText.setTag(null);

        setRootTag(root);

        // The order of creation does not matter; only the number passed to each listener decides
        // which case of onItemClick runs.
        mCallback5 = new PositionClickListener(this, 5);
        mCallback9 = new PositionClickListener(this, 9);
        mCallback8 = new PositionClickListener(this, 8);
        mCallback10 = new PositionClickListener(this, 10);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback6 = new PositionClickListener(this, 6);
        mCallback4 = new PositionClickListener(this, 4);
        mCallback7 = new PositionClickListener(this, 7);
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        mCallback11 = new PositionClickListener(this, 11);

        // Sets the full-rebind bit, so the first executeBindings both attaches the listeners and
        // fills every data view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The included option layout is also checked, so a pending change there keeps this binding
        // pending even when its own flags are 0.
        if (optionLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x8 is set, but it is tested on its own and is also part of the masks 0xc and
            // 0xa, so every block in executeBindings runs.
            dirtyFlags = 0x8L;
        }
        // Invalidates the included binding as well, so it redraws in the same pass.
        optionLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included option binding, is observed. Any other id is reported
        // as unchanged.
        switch (localFieldId) {
            case 0:
                return onChangeOption((ProductDetailBinding3) object, fieldId);
        }
        return false;
    }

    private boolean onChangeOption(ProductDetailBinding3 OptionBinding, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true; other field ids
        // return false. No mask in executeBindings tests 0x1 alone, but the pass still ends with
        // executeBindingsOn for the included layout.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores the value and returns true for the productDetail and handler ids. Any other id
        // returns false and nothing is stored.
        if (BR.productDetail == variableId) {
            setProductDetail((ProductDetail) variable);
        } else if (BR.handler == variableId) {
            setHandler((ViewProductSimpleHandler) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setProductDetail(@Nullable ProductDetail productDetail) {
        // Bit 0x4 makes the next executeBindings refresh every product view and pass the product
        // to the option layout. It leaves the click listeners untouched.
        this.productDetail = productDetail;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.productDetail);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable ViewProductSimpleHandler handler) {
        // Bit 0x2 only causes the handler to be forwarded to the option layout. The listeners stay
        // as they are, because they read this field when a click happens.
        this.handler = handler;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        switch (sourceId) {
            case 1:
                ViewProductSimpleHandler handler1 = this.handler;
                ProductDetail productDetail1 = this.productDetail;
                boolean handlerNotNull1 = handler1 != null;
                if (handlerNotNull1) {
                    handler1.onAddToCartClick(view, productDetail1);
                }
                break;

            case 2:
                ViewProductSimpleHandler handler2 = this.handler;
                ProductDetail productDetail2 = this.productDetail;
                boolean handlerNotNull2 = handler2 != null;
                if (handlerNotNull2) {
                    handler2.onBuyNowClick(view, productDetail2);
                }
                break;

            case 3:
                ViewProductSimpleHandler handler3 = this.handler;
                ProductDetail productDetail3 = this.productDetail;
                boolean handlerNotNull3 = handler3 != null;
                if (handlerNotNull3) {
                    // Number 3 is the AR card view. This handler method takes only the product,
                    // not the view.
                    handler3.onArClick(productDetail3);
                }
                break;

            case 4:
                ViewProductSimpleHandler handler4 = this.handler;
                ProductDetail productDetail4 = this.productDetail;
                boolean handlerNotNull4 = handler4 != null;
                if (handlerNotNull4) {
                    handler4.onPreviousClick(view, productDetail4);
                }
                break;

            case 5:
                ViewProductSimpleHandler handler5 = this.handler;
                ProductDetail productDetail5 = this.productDetail;
                boolean handlerNotNull5 = handler5 != null;
                if (handlerNotNull5) {
                    handler5.onNextClick(view, productDetail5);
                }
                break;

            case 6:
                ViewProductSimpleHandler handler6 = this.handler;
                ProductDetail productDetail6 = this.productDetail;
                boolean handlerNotNull6 = handler6 != null;
                if (handlerNotNull6) {
                    // Numbers 6 and 7 both call onShareClick: 6 comes from shareImage and 7 from
                    // shareText.
                    handler6.onShareClick(view, productDetail6);
                }
                break;

            case 7:
                ViewProductSimpleHandler handler7 = this.handler;
                ProductDetail productDetail7 = this.productDetail;
                boolean handlerNotNull7 = handler7 != null;
                if (handlerNotNull7) {
                    handler7.onShareClick(view, productDetail7);
                }
                break;

            case 8:
                ViewProductSimpleHandler handler8 = this.handler;
                ProductDetail productDetail8 = this.productDetail;
                boolean handlerNotNull8 = handler8 != null;
                if (handlerNotNull8) {
                    handler8.onWishlistClick(view, productDetail8);
                }
                break;

            case 9:
                ViewProductSimpleHandler handler9 = this.handler;
                ProductDetail productDetail9 = this.productDetail;
                boolean handlerNotNull9 = handler9 != null;
                if (handlerNotNull9) {
                    handler9.onDescriptionClick(view, productDetail9);
                }
                break;

            case 10:
                ViewProductSimpleHandler handler10 = this.handler;
                ProductDetail productDetail10 = this.productDetail;
                boolean handlerNotNull10 = handler10 != null;
                if (handlerNotNull10) {
                    handler10.onFeatureClick(view, productDetail10);
                }
                break;

            case 11:
                ViewProductSimpleHandler handler11 = this.handler;
                ProductDetail productDetail11 = this.productDetail;
                boolean handlerNotNull11 = handler11 != null;
                if (handlerNotNull11) {
                    // Like the AR case, the call-seller handler receives only the product.
                    handler11.onCallSellerClick(productDetail11);
                }
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock. A setter that runs during binding
        // therefore sets bits for the next pass instead of having them wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Local copies keep a single value for the whole pass, even if a setter replaces a field
        // in the meantime.
        ViewProductSimpleHandler handler = this.handler;
        ProductDetail productDetail = this.productDetail;

        // These defaults are only written to views inside the 0xc block, which recomputes them
        // first, so the zeros here never reach a view.
        int specialVisibility = 0,
                isArVisibility = 0,
                manufacturerVisibility = 0, reviewVisibility = 0, rewardVisibility = 0,
                specialTextColor = 0, rating = 0;

        String rewardString = null, taxString = null, priceString = null, imageUrl = null, productName = null,
                model = null, stock = null, manufacturerString = null, reviewString = null, specialString = null;

        // 0xc is the product bit 0x4 plus the full bit 0x8. After only setProductDetail the flags
        // are 0x4, and 0x4 & 0xc = 0x4, so this block runs. The listener block then fails its
        // test, because 0x4 & 0x8 = 0.
        if ((dirtyFlags & 0xcL) != 0) {
            String reward = null, special = null, tax = null, manufacturer = null, formattedSpecial = null;
            Boolean isAr = null;
            // With a null product, every value below stays null, false or 0 and still passes
            // through the checks and formatting that follow.
            if (productDetail != null) {
                reward = productDetail.getReward();
                special = productDetail.getSpecial();
                stock = productDetail.getStock();
                imageUrl = productDetail.getThumb();
                tax = productDetail.getTax();
                isAr = productDetail.isAr();
                productName = productDetail.getName();
                formattedSpecial = productDetail.getFormattedSpecial();
                reviewString = productDetail.showReview();
                model = productDetail.getModel();
                manufacturer = productDetail.getManufacturer();
                rating = productDetail.getRating();
                priceString = productDetail.getPrice();
            }

            // Formats the reward string resource with the reward value as its argument. The tax
            // and manufacturer strings below are built the same way.
            rewardString = rewardText.getResources().getString(StringResources.reward, reward);

            rewardVisibility = ValidatorsKt.isNotEmpty(reward)
                    ? View.VISIBLE
                    : View.GONE;

            // result is not bound to any view
            ValidatorsKt.isSpecialEmpty(special);

            // The same check drives two results. With a special price, the special text is shown
            // and the regular price turns light gray; without one, the special text is hidden and
            // the price uses v3_price_color.
            specialVisibility = ValidatorsKt.hasSpecialPrice(special)
                    ? View.VISIBLE
                    : View.GONE;

            specialTextColor = ValidatorsKt.hasSpecialPrice(special)
                    ? ViewDataBinding.getColorFromResource(priceText, ColorRes.light_gray)
                    : ViewDataBinding.getColorFromResource(priceText, ColorRes.v3_price_color);

            taxString = taxText.getResources().getString(StringResources.tax, tax);

            // safeUnbox turns a null isAr into false, so the AR card is hidden when the flag is
            // missing or the product is null.
            isArVisibility = ViewDataBinding.safeUnbox(isAr)
                    ? View.VISIBLE
                    : View.GONE;

            manufacturerVisibility = ValidatorsKt.isNotEmpty(manufacturer)
                    ? View.VISIBLE
                    : View.GONE;

            manufacturerString = manufacturerText.getResources().getString(StringResources.manufacturer, manufacturer);

            // This one visibility is applied to the review text and to both rating bars.
            reviewVisibility = ValidatorsKt.hasRating(rating) ? View.VISIBLE : View.GONE;

            specialString = ValidatorsKt.getSpecialPriceText(special,
                    formattedSpecial,
                    priceString);
        }

        // Runs only on full invalidation. The listeners need attaching just once, since they read
        // the current state at click time, and the model label's fixed string is set here for the
        // same reason.
        if ((dirtyFlags & 0x8L) != 0) {
            addToCartText.setOnClickListener(mCallback1);
            buyNowText.setOnClickListener(mCallback2);
            descriptionText.setOnClickListener(mCallback9);
            featureText.setOnClickListener(mCallback10);
            shareText.setOnClickListener(mCallback7);
            callSellerText.setOnClickListener(mCallback11);
            cardView.setOnClickListener(mCallback3);
            nextText.setOnClickListener(mCallback5);
            previousText.setOnClickListener(mCallback4);
            TextViewBindingAdapter.setText(modelLabel, modelLabel.getResources().getString(StringResources.model));
            shareImage.setOnClickListener(mCallback6);
            wishlistText.setOnClickListener(mCallback8);
        }

        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(manufacturerText, manufacturerString);
            manufacturerText.setVisibility(manufacturerVisibility);
            TextViewBindingAdapter.setText(modelText, model);
            TextViewBindingAdapter.setText(reviewText, reviewString);
            reviewText.setVisibility(reviewVisibility);
            cardView.setVisibility(isArVisibility);
            // The included layout gets the product only through this call. Its own bindings are
            // executed at the end of this method.
            optionLayout.setProductDetail(productDetail);
            TextViewBindingAdapter.setText(stockText, stock);
            // The third argument is passed as null.
            ImageLoader.loadHalfSizeImageWithColor(productImage, imageUrl, null);
            TextViewBindingAdapter.setText(productNameText, productName);
            TextViewBindingAdapter.setText(priceText, priceString);
            priceText.setTextColor(specialTextColor);
            // The price is always made visible; only its color changes depending on whether a
            // special price exists.
            priceText.setVisibility(View.VISIBLE);
            RatingBarBindingAdapter.setRating(ratingBar, rating);
            ratingBar.setVisibility(reviewVisibility);
            RatingBarBindingAdapter.setRating(reviewRatingBar, rating);
            reviewRatingBar.setVisibility(reviewVisibility);
            TextViewBindingAdapter.setText(rewardText, rewardString);
            rewardText.setVisibility(rewardVisibility);
            TextViewBindingAdapter.setText(specialPriceText, specialString);
            specialPriceText.setVisibility(specialVisibility);
            TextViewBindingAdapter.setText(taxText, taxString);
        }
        // 0xa is the handler bit 0x2 plus the full bit 0x8. After only setProductDetail the flags
        // are 0x4, and 0x4 & 0xa = 0, so the handler is not sent again.
        if ((dirtyFlags & 0xaL) != 0) {
            optionLayout.setHandler(handler);
        }
        // Runs on every pass whatever the flags are. This flushes pending changes in the included
        // layout after it has received its new values above.
        executeBindingsOn(optionLayout);
    }
}
