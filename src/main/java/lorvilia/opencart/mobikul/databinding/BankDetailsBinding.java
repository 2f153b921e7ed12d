package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import lorvilia.opencart.wallet.bankdetails.viewmodel.BankDetailsViewModel;

/**
 * Binding for the bank details layout. It exposes the app bar, the save button and the toolbar,
 * and takes a BankDetailsViewModel through setViewModel.
 */
public abstract class BankDetailsBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final Button saveButton;
    public final View toolbar;
    protected BankDetailsViewModel viewModel;

    protected BankDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 AppBarLayout bankDetailAppBar, Button btnSave, View toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = bankDetailAppBar;
        this.saveButton = btnSave;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(BankDetailsViewModel viewModel);

    public BankDetailsViewModel getViewModel() {
        return viewModel;
    }
}
