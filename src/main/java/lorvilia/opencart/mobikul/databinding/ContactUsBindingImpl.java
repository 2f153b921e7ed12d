/*
 * Binds the contact screen to three values: a ContactUsViewModel that handles send, a StoreInfo
 * shown in four text views, and a ContactUsForm kept in two-way sync with three inputs. Setters
 * store their value, set a dirty bit and request a rebind, and executeBindings touches only the
 * views whose bit is set. The form is also observed as local field 0, so a change it reports marks
 * the form bit, while text watchers push typing back into it.
 */
package lorvilia.opencart.mobikul.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.appbar.AppBarLayout;

import lorvilia.opencart.mobikul.BR;
import lorvilia.opencart.mobikul.contactus.viewmodel.ContactUsViewModel;
import lorvilia.opencart.mobikul.store.ContactUsForm;
import lorvilia.opencart.mobikul.store.StoreInfo;

/**
 * The contact screen (layout activity_contact_us): the store's details, and the form whose
 * fields are written back into the form model; send asks the view model to check and send it.
 */
public class ContactUsBindingImpl extends ContactUsBinding {

    private final TextView storeText;
    private final TextView addressText;
    private final TextView telephoneText;
    private final TextView openText;
    private final EditText nameInput;
    private final EditText emailInput;
    private final EditText enquiryInput;
    private final Button sendButton;
    /**
     * Bits: 0x1 is the view model, 0x2 the store info and 0x4 the form; invalidateAll sets all
     * three as 0x7.
     */
    private long mDirtyFlags = -1L;

    public ContactUsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, null));
    }

    private ContactUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved, which setFormModel uses to observe the form.
        super(bindingComponent, root, 1, (AppBarLayout) bindings[1], (View) bindings[2]);
        storeText = (TextView) bindings[3];
        addressText = (TextView) bindings[4];
        telephoneText = (TextView) bindings[5];
        openText = (TextView) bindings[6];
        nameInput = (EditText) bindings[7];
        emailInput = (EditText) bindings[8];
        enquiryInput = (EditText) bindings[9];
        sendButton = (Button) bindings[10];
        for (int i = 0; i < 11; i++) ((View) bindings[i]).setTag(null);
        // Each watcher is made once here with its field index, so it writes to whichever form is
        // current when the text changes.
        nameInput.addTextChangedListener(new FormWatcher(0));
        emailInput.addTextChangedListener(new FormWatcher(1));
        enquiryInput.addTextChangedListener(new FormWatcher(2));
        setRootTag(root);
        invalidateAll();
    }

    /** Writes one field of the form model as it is typed. */
    private final class FormWatcher implements TextWatcher {
        private final int field;

        FormWatcher(int field) {
            this.field = field;
        }

        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            ContactUsForm form = mFormModel;
            // With no form set, typed text is kept only in the view.
            if (form == null) return;
            // Index 0 is the name, 1 the email, and any other index the enquiry.
            if (field == 0) form.setName(s.toString());
            else if (field == 1) form.setEmail(s.toString());
            else form.setEnquiry(s.toString());
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x7L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((ContactUsViewModel) variable);
            return true;
        }
        if (BR.model == variableId) {
            setFormModel((ContactUsForm) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ContactUsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setAddressModel(StoreInfo addressModel) {
        this.mAddressModel = addressModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setFormModel(ContactUsForm formModel) {
        // Registers the new form under local field 0 in place of the old one, so only the current
        // form's change events reach onFieldChange.
        updateRegistration(0, formModel);
        this.mFormModel = formModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is not checked: with one registered field, any report from it marks the
        // form bit, and returning true asks for a rebind.
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            final ContactUsViewModel viewModel = mViewModel;
            // Rebuilt only when the view model bit is set; a null view model removes the listener.
            sendButton.setOnClickListener(viewModel == null ? null : v -> viewModel.submitContactForm());
        }
        StoreInfo store = mAddressModel;
        // A null store leaves the four texts as they were, even when its bit is set.
        if ((dirtyFlags & 0x2L) != 0 && store != null) {
            storeText.setText(store.getStore());
            addressText.setText(store.getAddress());
            telephoneText.setText(store.getTelephone());
            openText.setText(store.getOpen());
        }
        ContactUsForm form = mFormModel;
        if ((dirtyFlags & 0x4L) != 0 && form != null) {
            // setText would fire the watcher, write the same text back to the form and reset the
            // cursor; comparing first, for example "Ann" against "Ann", skips all that while the
            // user is typing.
            if (!android.text.TextUtils.equals(nameInput.getText(), form.getName())) nameInput.setText(form.getName());
            if (!android.text.TextUtils.equals(emailInput.getText(), form.getEmail())) emailInput.setText(form.getEmail());
            if (!android.text.TextUtils.equals(enquiryInput.getText(), form.getEnquiry())) enquiryInput.setText(form.getEnquiry());
        }
    }
}
