/*
 * Abstract data-binding base for a wallet screen with a title, a search field, an app bar, a view
 * pager and a toolbar, each kept in a public final field by the constructor. setViewModel is left
 * to subclasses. getViewModel returns the protected viewModel field, which stays null until a
 * subclass assigns it.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;

import lorvilia.opencart.wallet.mywalletsys.viewmodel.WalletSystemViewModel;

public abstract class WalletBinding extends ViewDataBinding {
    protected WalletBinding(Object bindingComponent, View view, int localFieldCount, TextView titleText, TextInputEditText searchInput, AppBarLayout appBar, ViewPager pager, View toolbar) {
        super(bindingComponent, view, localFieldCount);
        this.titleText = titleText;
        this.searchInput = searchInput;
        this.appBar = appBar;
        this.pager = pager;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(WalletSystemViewModel walletSystemViewModel);

    public final AppBarLayout appBar;
    public final View toolbar;
    public final ViewPager pager;
    public final TextInputEditText searchInput;
    public final TextView titleText;
    protected WalletSystemViewModel viewModel;

    public WalletSystemViewModel getViewModel() {
        return this.viewModel;
    }
}
