/*
 * Exposes the views of a bottom navigation bar: an icon and a LinearLayoutCompat tab for home,
 * category, cart and account, text labels for all but home, and a more label. The protected
 * handler field is there for a subclass to hold the BottomNavigationHandler given to setHandler;
 * none of these fields read it.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import lorvilia.opencart.mobikul.handlers.BottomNavigationHandler;

public abstract class BottomNavigationBinding extends ViewDataBinding {

    @NonNull
    public final ImageView accountIcon;
    @NonNull
    public final TextView accountLabel;
    @NonNull
    public final LinearLayoutCompat accountTab;
    @NonNull
    public final ImageView cartIcon;
    @NonNull
    public final TextView cartLabel;
    @NonNull
    public final LinearLayoutCompat cartTab;
    @NonNull
    public final ImageView categoryIcon;
    @NonNull
    public final TextView categoryLabel;
    @NonNull
    public final LinearLayoutCompat categoryTab;
    @NonNull
    public final ImageView homeIcon;
    @NonNull
    public final LinearLayoutCompat homeTab;
    @NonNull
    public final TextView moreLabel;

    /**
     * Arguments are positional and many neighbours share a type, so order matters. The icons and
     * labels come first in an interleaved order (accountIcon, then categoryIcon and categoryLabel,
     * then the cart pair), and the four tabs come last in home, category, cart, account order.
     * Swapping two ImageViews or two TextViews compiles but binds the wrong view.
     */
    protected BottomNavigationBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull ImageView accountIcon
        , @NonNull ImageView categoryIcon
        , @NonNull TextView categoryLabel
        , @NonNull ImageView cartIcon
        , @NonNull TextView cartLabel
        , @NonNull LinearLayout moreIcon
        , @NonNull ImageView homeIcon
        , @NonNull TextView moreLabel
        , @NonNull TextView accountLabel
        , @NonNull LinearLayoutCompat homeTab
        , @NonNull LinearLayoutCompat categoryTab
        , @NonNull LinearLayoutCompat cartTab
        , @NonNull LinearLayoutCompat accountTab
    ) {
        super(bindingComponent, root, localFieldCount);
        this.accountIcon = accountIcon;
        this.categoryIcon = categoryIcon;
        this.categoryLabel = categoryLabel;
        this.cartIcon = cartIcon;
        this.cartLabel = cartLabel;
        this.homeIcon = homeIcon;
        this.moreLabel = moreLabel;
        this.accountLabel = accountLabel;
        this.homeTab = homeTab;
        this.categoryTab = categoryTab;
        this.cartTab = cartTab;
        this.accountTab = accountTab;
    }

    /**
     * Accepts null; the concrete subclass supplies the body.
     */
    public abstract void setHandler(@Nullable BottomNavigationHandler handler);
    @Nullable
    protected BottomNavigationHandler handler;
}
