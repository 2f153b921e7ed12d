/*
 * Abstract binding for the guest checkout form. It exposes the form's inputs, spinners and radio
 * buttons as public fields and holds the GuestViewModel and CheckoutHandler4 that a subclass
 * receives through the abstract setters. Several fields are filled from constructor parameters
 * with other names. The accessors at the end hand out those same views under names that fit their
 * use, so subclasses must keep the parameter order intact.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import lorvilia.opencart.mobikul.LayoutIds;
import lorvilia.opencart.mobikul.handlers.CheckoutHandler4;
import lorvilia.opencart.mobikul.viewmodel.GuestViewModel;

public abstract class GuestFragmentBinding extends ViewDataBinding {

    // views
    public final EditText nameInput;
    public final EditText emailInput;
    public final EditText phoneInput;
    public final EditText addressInput;
    public final EditText cityInput;
    public final MaterialButton saveButton;
    public final Spinner countrySpinner;
    public final EditText stateInput;
    public final EditText companyInput;
    public final EditText streetInput;
    public final EditText noteInput;

    /**
     * Filled from the regionTaxMessage parameter, not from genderLayout; getShippingRadioGroup
     * returns this same group.
     */
    public final RadioGroup genderGroup;
    public final EditText ageInput;
    /**
     * Filled from the areaLayout parameter; getZoneSpinner returns it.
     */
    public final Spinner regionSpinner;
    public final RadioButton maleButton;
    /**
     * Filled from the addressProgressBar parameter; getNo returns it.
     */
    public final RadioButton otherButton;

    // binding
    protected GuestViewModel viewModel;
    protected CheckoutHandler4 handler;

    protected GuestFragmentBinding(Object bindingComponent, View root, int localFieldCount,
                                   TextInputLayout nameLayout, EditText nameInput,
                                   TextInputLayout emailLayout, EditText emailInput,
                                   TextInputLayout phoneLayout, EditText phoneInput,
                                   TextInputLayout addressLayout, EditText addressInput,
                                   TextInputLayout cityLayout, EditText cityInput,
                                   TextView countryLabel, LinearLayout stateComponent,
                                   MaterialButton saveButton, TextInputLayout regionLayout,
                                   EditText regionInput, Spinner countrySpinner,
                                   TextView stateLabel, EditText stateInput,
                                   TextInputLayout companyLayout, EditText companyInput,
                                   TextInputLayout streetLayout, EditText streetInput,
                                   TextInputLayout noteLayout, RadioGroup genderLayout,
                                   RadioGroup regionTaxMessage, EditText ageInput,
                                   TextInputLayout ageLayout, LinearLayout checkbox,
                                   RadioButton maleButton,
                                   RadioButton subscribe, EditText streetTwo,
                                   LinearLayout defaultMessage, TextInputLayout postCodeLayout,
                                   ProgressBar progressBar, Button customerWebsiteScrollView,
                                   TextView footerLayout, ScrollView footerText,
                                   CheckBox addressDefaultGroup, Spinner areaLayout,
                                   CheckBox regionLabel, EditText addAddress,
                                   TextInputLayout noteTextView, RadioButton addressProgressBar,
                                   RadioButton addressState) {
        super(bindingComponent, root, localFieldCount);
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.addressInput = addressInput;
        this.cityInput = cityInput;
        this.saveButton = saveButton;
        this.countrySpinner = countrySpinner;
        this.stateInput = stateInput;
        this.companyInput = companyInput;
        this.streetInput = streetInput;
        // noteInput takes the addAddress parameter rather than a parameter with a note-like name.
        this.noteInput = addAddress;

        this.genderGroup = regionTaxMessage;
        this.ageInput = ageInput;
        this.maleButton = maleButton;
        this.regionSpinner = areaLayout;
        this.otherButton = addressProgressBar;

    }

    public abstract void setViewModel(GuestViewModel viewModel);

    public abstract void setHandler(CheckoutHandler4 handler);

    public static GuestFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Same as inflateWithComponent called with DataBindingUtil's default binding component.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GuestFragmentBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // If root is given and attachToRoot is false, LayoutInflater uses the parent only for
        // layout parameters and leaves the view detached.
        return (GuestFragmentBinding) inflateInternal(inflater, LayoutIds.fragment_guest, root, attachToRoot, bindingComponent);
    }

    public GuestViewModel getViewModel() {
        return viewModel;
    }

    public CheckoutHandler4 getHandler() {
        return handler;
    }

    /** The zone (region / state) of the chosen country. */
    public Spinner getZoneSpinner() {
        return regionSpinner;
    }

    /** "Ship to this address too": yes / no. */
    public RadioGroup getShippingRadioGroup() {
        // The same RadioGroup object as genderGroup.
        return genderGroup;
    }

    public RadioButton getYes() {
        // Returns maleButton, the view used as the yes choice.
        return maleButton;
    }

    public RadioButton getNo() {
        // Returns otherButton, the view used as the no choice.
        return otherButton;
    }
}
