/*
 * Binds a bank-details form to a BankDetailsViewModel. Five EditTexts show the fields of the view
 * model's WalletRecord and write edits back into it, and the save button calls
 * onClickSubmitBankDetails. A long bit mask tracks what changed: bit 1 is the whole record, bit 2
 * the view model, bits 4 to 64 single record fields, and bit 128 a full rebind. setViewModel,
 * onBankChanged and invalidateAll set bits and request a rebind. executeBindings takes and clears
 * the mask, registers the current record as observed field 0 and refreshes only the fields whose
 * mask overlaps it.
 */
package lorvilia.opencart.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;

import lorvilia.opencart.mobikul.BR;
import lorvilia.opencart.mobikul.ViewIds;
import lorvilia.opencart.mobikul.ui.click.PositionClickListener;
import lorvilia.opencart.wallet.bankdetails.viewmodel.BankDetailsViewModel;
import lorvilia.opencart.wallet.mywalletsys.model.WalletRecord;

public class BankDetailsBinding2 extends BankDetailsBinding implements PositionClickListener.ItemClickCallback {

    /**
     * Null because the layout has no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives views that have no binding expression a slot in the mapped array; only the toolbar is
     * listed, at slot 8.
     */
    private static final SparseIntArray sViewsWithIds;
    // Two-way bindings: each edited text is written back into the view model's bank record
    private InverseBindingListener bankNameEdListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(BankDetailsBinding2.this.bankNameEdit);
            BankDetailsViewModel model = BankDetailsBinding2.this.viewModel;
            // When the view model or its record is null the typed text is dropped and nothing is
            // stored; the four listeners below follow the same rule for their own field.
            if (model != null) {
                WalletRecord bank = model.getBank();
                if (bank != null) {
                    bank.setBank_name(text);
                }
            }
        }
    };
    private InverseBindingListener branchEdListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(BankDetailsBinding2.this.branchEdit);
            BankDetailsViewModel model = BankDetailsBinding2.this.viewModel;
            if (model != null) {
                WalletRecord bank = model.getBank();
                if (bank != null) {
                    bank.setBank_branch_number(text);
                }
            }
        }
    };
    private InverseBindingListener swiftCodeEdListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(BankDetailsBinding2.this.swiftCodeEdit);
            BankDetailsViewModel model = BankDetailsBinding2.this.viewModel;
            if (model != null) {
                WalletRecord bank = model.getBank();
                if (bank != null) {
                    bank.setBank_swift_code(text);
                }
            }
        }
    };
    private InverseBindingListener accountNameEdListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(BankDetailsBinding2.this.accountNameEdit);
            BankDetailsViewModel model = BankDetailsBinding2.this.viewModel;
            if (model != null) {
                WalletRecord bank = model.getBank();
                if (bank != null) {
                    bank.setBank_account_name(text);
                }
            }
        }
    };
    private InverseBindingListener accountNumberEdListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(BankDetailsBinding2.this.accountNumberEdit);
            BankDetailsViewModel model = BankDetailsBinding2.this.viewModel;
            if (model != null) {
                WalletRecord bank = model.getBank();
                if (bank != null) {
                    bank.setBank_account_number(text);
                }
            }
        }
    };
    /**
     * Built with this binding as callback and source id 1; executeBindings attaches it to the save
     * button on a full rebind.
     */
    private final View.OnClickListener mCallback1;
    private final RelativeLayout rootLayout;
    private final EditText bankNameEdit;
    private final EditText branchEdit;
    private final EditText swiftCodeEdit;
    private final EditText accountNameEdit;
    private final EditText accountNumberEdit;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 128, which
     * overlaps every mask in executeBindings, so the first pass reads all five fields and attaches
     * every listener.
     */
    private long mDirtyFlags = -1L;

    public BankDetailsBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the layout into a 9-slot array: tagged views go to their tag index and
        // the toolbar to slot 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private BankDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, which is only the WalletRecord at id 0;
        // slots 1, 7 and 8 become appBar, saveButton and the toolbar view.
        super(bindingComponent, root, 1, (AppBarLayout) bindings[1], (Button) bindings[7], (View) bindings[8]);
        // Clearing each tag removes the marker mapBindings used to find the view.
        this.appBar.setTag((Object) null);
        this.saveButton.setTag((Object) null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.bankNameEdit = (EditText) bindings[2];
        this.bankNameEdit.setTag((Object) null);
        this.branchEdit = (EditText) bindings[3];
        this.branchEdit.setTag((Object) null);
        this.swiftCodeEdit = (EditText) bindings[4];
        this.swiftCodeEdit.setTag((Object) null);
        this.accountNameEdit = (EditText) bindings[5];
        this.accountNameEdit.setTag((Object) null);
        this.accountNumberEdit = (EditText) bindings[6];
        this.accountNumberEdit.setTag((Object) null);
        this.setRootTag(root);
        // Must exist before invalidateAll, because the pass it schedules attaches this listener.
        this.mCallback1 = new PositionClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is pending, for example after setViewModel until the next
            // executeBindings.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because 128 alone already forces every refresh.
            this.mDirtyFlags = 128L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the record registered in executeBindings, is observed; returning
        // true makes the framework schedule a rebind.
        switch (localFieldId) {
            case 0:
                return this.onBankChanged((WalletRecord) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Maps a record property id to its dirty bit; for example BR.bank_swift_code sets 16, which
     * only mask 147 contains, so only the swift-code field is refreshed. Unknown ids return false
     * and cause no rebind.
     */
    private boolean onBankChanged(WalletRecord bank, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == BR.bank_name) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == BR.bank_branch_number) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId == BR.bank_swift_code) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        } else if (fieldId == BR.bank_account_name) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        } else if (fieldId == BR.bank_account_number) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is accepted; any other id returns false so the caller knows the
        // variable was not bound.
        if (BR.viewModel == variableId) setViewModel((BankDetailsViewModel) variable);
        else return false;
        return true;
    }

    @Override
    public void setViewModel(BankDetailsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 is in every field mask and in 255, so a new view model re-reads its record and
            // refreshes all five fields.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg) {
        // sourceId is ignored because the save button is the only listener; with no view model the
        // click does nothing.
        BankDetailsViewModel model = this.viewModel;
        if (model != null) {
            model.onClickSubmitBankDetails();
        }

    }

    @Override
    protected void executeBindings() {
        String bankDetailsBankAccountName = null;
        String bankDetailsBankName = null;
        String bankDetailsBankAccountNumber = null;
        String bankDetailsBranchNumber = null;
        String bankDetailsBankSwiftCode = null;
        long dirtyFlags;
        // The mask is copied and cleared under the lock, so bits set while this pass runs schedule
        // another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        BankDetailsViewModel model = this.viewModel;
        // 255 covers every bit, so any pending change fetches the record again.
        if ((255L & dirtyFlags) != 0L) {
            WalletRecord bank = null;
            if (model != null) {
                bank = model.getBank();
            }
            // Registers the current record as field 0 and drops the previous one; a null record
            // leaves nothing observed, so record changes no longer reach onBankChanged.
            this.updateRegistration(0, bank);

            // Each field mask is 128, its own bit, 2 and 1; for example 139 = 128 + 8 + 2 + 1
            // reads the branch number on a full rebind, a new view model, a replaced record or a
            // branch-number change.
            if ((139L & dirtyFlags) != 0 && bank != null) {
                bankDetailsBranchNumber = bank.getBank_branch_number();
            }

            if ((163L & dirtyFlags) != 0 && bank != null) {
                bankDetailsBankAccountName = bank.getBank_account_name();
            }

            if ((147L & dirtyFlags) != 0 && bank != null) {
                bankDetailsBankSwiftCode = bank.getBank_swift_code();
            }

            if ((195L & dirtyFlags) != 0 && bank != null) {
                bankDetailsBankAccountNumber = bank.getBank_account_number();
            }

            if ((135L & dirtyFlags) != 0 && bank != null) {
                bankDetailsBankName = bank.getBank_name();
            }
        }

        // Watchers and the click listener are attached only on a full rebind, so later passes do
        // not add them again.
        if ((dirtyFlags & 128L) != 0) {
            this.saveButton.setOnClickListener(this.mCallback1);
            // The three nulls leave the before, on and after hooks empty; only the inverse
            // listener runs, copying typed text into the record.
            TextViewBindingAdapter.setTextWatcher(this.bankNameEdit, null, null, null, this.bankNameEdListener);
            TextViewBindingAdapter.setTextWatcher(this.branchEdit, null, null, null, this.branchEdListener);
            TextViewBindingAdapter.setTextWatcher(this.swiftCodeEdit, null, null, null, this.swiftCodeEdListener);
            TextViewBindingAdapter.setTextWatcher(this.accountNameEdit, null, null, null, this.accountNameEdListener);
            TextViewBindingAdapter.setTextWatcher(this.accountNumberEdit, null, null, null, this.accountNumberEdListener);
        }

        // With no view model or record the value stays null and the field is cleared; the
        // library's setText leaves the view alone when the text is unchanged, so text that came
        // from the field's own edit is not written back.
        if ((dirtyFlags & 135L) != 0) {
            TextViewBindingAdapter.setText(this.bankNameEdit, bankDetailsBankName);
        }

        if ((dirtyFlags & 139L) != 0) {
            TextViewBindingAdapter.setText(this.branchEdit, bankDetailsBranchNumber);
        }

        if ((dirtyFlags & 147L) != 0) {
            TextViewBindingAdapter.setText(this.swiftCodeEdit, bankDetailsBankSwiftCode);
        }

        if ((dirtyFlags & 163L) != 0) {
            TextViewBindingAdapter.setText(this.accountNameEdit, bankDetailsBankAccountName);
        }

        if ((dirtyFlags & 195L) != 0) {
            TextViewBindingAdapter.setText(this.accountNumberEdit, bankDetailsBankAccountNumber);
        }

    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.toolbar, 8);
    }
}
