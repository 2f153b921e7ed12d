/*
 * Abstract base for the cart screen's binding. The constructor receives the layout's views from a
 * subclass in a fixed positional order and assigns the ones held here to public final fields, so
 * screen code can reach them directly. It also forwards localFieldCount to ViewDataBinding. The
 * CartHandler variable lives in mCartHandler, and setCartHandler is left abstract for the subclass
 * to implement.
 */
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

public abstract class CartBinding extends ViewDataBinding {
    /**
     * Each public field is final and non-null. It is assigned exactly once in the constructor from
     * an argument the caller must supply non-null.
     */
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView productCount;
    @NonNull
    public final CardView couponContainer;
    @NonNull
    public final EditText couponEdittxt;
    @NonNull
    public final TextView value;
    @NonNull
    public final TextView errorTv;
    @NonNull
    public final TextView viewcartPrizeDiscount;
    @NonNull
    public final TextView itemsOnTop;
    @NonNull
    public final LinearLayout linearLaoyutCartTotals;
    @NonNull
    public final LinearLayout linearLaoyutDiscountTop;
    @NonNull
    public final ProgressBar mainProgressBar;
    @NonNull
    public final RelativeLayout viewcartcheckoutLayout;
    @NonNull
    public final TextView outOfStockError;
    @NonNull
    public final MaterialButton whenyourcartistotallyemptybutton;
    @NonNull
    public final Button yesbtn;
    @NonNull
    public final CardView rewardCard;
    @NonNull
    public final EditText rewardEdittxt;
    @NonNull
    public final TextView rewardPointsTv;
    @NonNull
    public final TextView rewardTv;
    @NonNull
    public final LinearLayout scrollViewMainContainer;
    @NonNull
    public final RelativeLayout svHeader;
    /**
     * Held as a plain View, so methods specific to a toolbar type need a cast.
     */
    @NonNull
    public final View toolbar;
    @NonNull
    public final TextView totalAmountOnTop;
    @NonNull
    public final CardView voucherContainer;
    @NonNull
    public final EditText voucherEdittxt;
    // variables
    protected CartHandler mCartHandler;

    /**
     * The arguments are positional and many share a type (TextView, LinearLayout, EditText,
     * Button). A subclass that passes two of them in swapped order still compiles but wires the
     * wrong views to the fields.
     */
    protected CartBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull Button addcoupon, @NonNull ImageView closecard, @NonNull TextView entercoupontext, @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView recyclerView, @NonNull TextView productCount, @NonNull CardView couponContainer, @NonNull EditText couponEdittxt, @NonNull Button submitbtn, @NonNull Button updatequality, @NonNull EditText usercomment, @NonNull TextView value, @NonNull TextView viewProductButton, @NonNull Button viewWishListButton, @NonNull TextView errorTv, @NonNull TextView viewcartPrizeDiscount, @NonNull TextView itemsOnTop, @NonNull LinearLayout viewcartPrizeHeadLayout, @NonNull LinearLayout viewcartPrizeTextLayout, @NonNull LinearLayout viewcartProductTotalLayout, @NonNull LinearLayout linearLaoyutCartTotals, @NonNull LinearLayout viewcartTotalLayout, @NonNull LinearLayout linearLaoyutDiscountTop, @NonNull LinearLayout viewcartTotalTextLayout, @NonNull ProgressBar mainProgressBar, @NonNull RelativeLayout viewcartcheckoutLayout, @NonNull TextView outOfStockError, @NonNull MaterialButton whenyourcartistotallyemptybutton, @NonNull Button yesbtn, @NonNull CardView rewardCard, @NonNull LinearLayout linearLayout, @NonNull EditText rewardEdittxt, @NonNull TextView rewardPointsTv, @NonNull TextView rewardTv, @NonNull ScrollView viewcartContent, @NonNull LinearLayout scrollViewMainContainer, @NonNull RelativeLayout svHeader, @NonNull View toolbar, @NonNull TextView totalAmountOnTop, @NonNull CardView voucherContainer, @NonNull EditText voucherEdittxt) {
        // The super call must come first in Java. localFieldCount tells ViewDataBinding how many
        // observable fields the subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.recyclerView = recyclerView;
        this.productCount = productCount;
        this.couponContainer = couponContainer;
        this.couponEdittxt = couponEdittxt;
        this.value = value;
        this.errorTv = errorTv;
        this.viewcartPrizeDiscount = viewcartPrizeDiscount;
        this.itemsOnTop = itemsOnTop;
        this.linearLaoyutCartTotals = linearLaoyutCartTotals;
        this.linearLaoyutDiscountTop = linearLaoyutDiscountTop;
        this.mainProgressBar = mainProgressBar;
        this.viewcartcheckoutLayout = viewcartcheckoutLayout;
        this.outOfStockError = outOfStockError;
        this.whenyourcartistotallyemptybutton = whenyourcartistotallyemptybutton;
        this.yesbtn = yesbtn;
        this.rewardCard = rewardCard;
        this.rewardEdittxt = rewardEdittxt;
        this.rewardPointsTv = rewardPointsTv;
        this.rewardTv = rewardTv;
        this.scrollViewMainContainer = scrollViewMainContainer;
        this.svHeader = svHeader;
        this.toolbar = toolbar;
        this.totalAmountOnTop = totalAmountOnTop;
        this.voucherContainer = voucherContainer;
        this.voucherEdittxt = voucherEdittxt;
    }

    /**
     * The annotation allows a null handler. How the value is stored and when the views rebind is
     * left to the subclass.
     */
    public abstract void setCartHandler(@Nullable CartHandler CartHandler);
}
