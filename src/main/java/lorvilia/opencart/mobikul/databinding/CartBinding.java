package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import lorvilia.opencart.mobikul.handlers.CartHandler;

/**
 * Base class for the cart screen binding. It holds the view references used by the subclass and
 * the cart handler variable.
 */
public abstract class CartBinding extends ViewDataBinding {
    /**
     * Every view field is final and non-null, fixed once at construction.
     */
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView productCount;
    @NonNull
    public final CardView qtyCardView;
    @NonNull
    public final EditText quantity;
    @NonNull
    public final TextView value;
    @NonNull
    public final TextView viewcartPriceText;
    @NonNull
    public final TextView viewcartPrizeDiscount;
    @NonNull
    public final TextView viewcartPrizeHead;
    @NonNull
    public final LinearLayout viewcartProductTotalPriceLayout;
    @NonNull
    public final LinearLayout viewcartTotalPriceLayout;
    @NonNull
    public final ProgressBar viewcartViewcartProgressBar;
    @NonNull
    public final RelativeLayout viewcartcheckoutLayout;
    @NonNull
    public final TextView whenyourcartisemptytext;
    @NonNull
    public final MaterialButton whenyourcartistotallyemptybutton;
    @NonNull
    public final Button yesbtn;
    @NonNull
    public final CardView coupancard;
    @NonNull
    public final EditText edtComments;
    @NonNull
    public final TextView txtDiscountPrice;
    @NonNull
    public final TextView txtTotal;
    @NonNull
    public final LinearLayout viewcartContent2;
    @NonNull
    public final RelativeLayout viewcartPlaceorderLayout;
    @NonNull
    public final View toolbar;
    @NonNull
    public final TextView viewcartTextView7;
    @NonNull
    public final CardView viewcartprizeHeadCard;
    @NonNull
    public final EditText viewcartquantity;
    // variables
    protected CartHandler mCartHandler;

    /**
     * Arguments are matched purely by position. Long runs of the same type, such as the Buttons,
     * TextViews and LinearLayouts, mean a swapped argument still compiles but wires the wrong view
     * to a field.
     */
    protected CartBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull Button addcoupon, @NonNull ImageView closecard, @NonNull TextView entercoupontext, @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView recyclerView, @NonNull TextView productCount, @NonNull CardView qtyCardView, @NonNull EditText quantity, @NonNull Button submitbtn, @NonNull Button updatequality, @NonNull EditText usercomment, @NonNull TextView value, @NonNull TextView viewProductButton, @NonNull Button viewWishListButton, @NonNull TextView viewcartPriceText, @NonNull TextView viewcartPrizeDiscount, @NonNull TextView viewcartPrizeHead, @NonNull LinearLayout viewcartPrizeHeadLayout, @NonNull LinearLayout viewcartPrizeTextLayout, @NonNull LinearLayout viewcartProductTotalLayout, @NonNull LinearLayout viewcartProductTotalPriceLayout, @NonNull LinearLayout viewcartTotalLayout, @NonNull LinearLayout viewcartTotalPriceLayout, @NonNull LinearLayout viewcartTotalTextLayout, @NonNull ProgressBar viewcartViewcartProgressBar, @NonNull RelativeLayout viewcartcheckoutLayout, @NonNull TextView whenyourcartisemptytext, @NonNull MaterialButton whenyourcartistotallyemptybutton, @NonNull Button yesbtn, @NonNull CardView coupancard, @NonNull LinearLayout linearLayout, @NonNull EditText edtComments, @NonNull TextView txtDiscountPrice, @NonNull TextView txtTotal, @NonNull ScrollView viewcartContent, @NonNull LinearLayout viewcartContent2, @NonNull RelativeLayout viewcartPlaceorderLayout, @NonNull View toolbar, @NonNull TextView viewcartTextView7, @NonNull CardView viewcartprizeHeadCard, @NonNull EditText viewcartquantity) {
        // localFieldCount is passed through unchanged to the base class.
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.recyclerView = recyclerView;
        this.productCount = productCount;
        this.qtyCardView = qtyCardView;
        this.quantity = quantity;
        this.value = value;
        this.viewcartPriceText = viewcartPriceText;
        this.viewcartPrizeDiscount = viewcartPrizeDiscount;
        this.viewcartPrizeHead = viewcartPrizeHead;
        this.viewcartProductTotalPriceLayout = viewcartProductTotalPriceLayout;
        this.viewcartTotalPriceLayout = viewcartTotalPriceLayout;
        this.viewcartViewcartProgressBar = viewcartViewcartProgressBar;
        this.viewcartcheckoutLayout = viewcartcheckoutLayout;
        this.whenyourcartisemptytext = whenyourcartisemptytext;
        this.whenyourcartistotallyemptybutton = whenyourcartistotallyemptybutton;
        this.yesbtn = yesbtn;
        this.coupancard = coupancard;
        this.edtComments = edtComments;
        this.txtDiscountPrice = txtDiscountPrice;
        this.txtTotal = txtTotal;
        this.viewcartContent2 = viewcartContent2;
        this.viewcartPlaceorderLayout = viewcartPlaceorderLayout;
        this.toolbar = toolbar;
        this.viewcartTextView7 = viewcartTextView7;
        this.viewcartprizeHeadCard = viewcartprizeHeadCard;
        this.viewcartquantity = viewcartquantity;
    }

    /**
     * Implemented by the concrete binding, and null is accepted.
     */
    public abstract void setCartHandler(@Nullable CartHandler CartHandler);
}
