/*
 * Binds a screen of product-section rows to a TabPermission and an AddProductNavigator.
 * Construction maps thirteen views into slots, wraps nine PositionClickListener instances numbered
 * 1 to 9 around this binding, and calls invalidateAll. executeBindings then attaches each listener
 * to its row. Whenever the permission changes, it also shows or hides eight rows according to the
 * matching permission flag. A click comes back through onItemClick with the listener's number,
 * which picks the navigator method to call. The listener numbers, the rows they are attached to
 * and the switch cases must therefore stay in step.
 */
package lorvilia.opencart.mobikul.marketplace.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.smartsource.smartonline.R;

import lorvilia.opencart.mobikul.marketplace.permission.TabPermission;
import lorvilia.opencart.mobikul.marketplace.addProduct.upload.AddProductNavigator;
import lorvilia.opencart.mobikul.marketplace.listener2.PositionClickListener;

public class SellerDetailBinding extends MarketplaceBinding implements PositionClickListener.OnItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Only the toolbar and error views are found by id; mapBindings fills the remaining slots from
     * the layout's binding tags.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    private final LinearLayout containerLayout;
    private final LinearLayout lastLayout;
    private final LinearLayout firstItemLayout;
    private final LinearLayout secondItemLayout;
    private final LinearLayout thirdItemLayout;
    private final LinearLayout fourthItemLayout;
    private final LinearLayout fifthItemLayout;
    private final LinearLayout sixthItemLayout;
    /**
     * Each listener carries a fixed position that onItemClick switches on: 1 general, 2 data, 3
     * links, 4 attributes, 5 option, 6 discount, 7 special discount, 8 images, 9 none.
     */
    private final View.OnClickListener actionListener8;
    private final View.OnClickListener actionListener6;
    private final View.OnClickListener actionListener4;
    private final View.OnClickListener actionListener2;
    private final View.OnClickListener actionListener7;
    private final View.OnClickListener actionListener5;
    private final View.OnClickListener actionListener3;
    private final View.OnClickListener actionListener1;
    private final View.OnClickListener actionListener9;
    /**
     * Bit 1 marks a new permission, bit 2 a new navigator and bit 4 a full rebind, and
     * executeBindings tests these bits. The starting value -1 keeps every bit set until the
     * constructor's invalidateAll replaces it with 4.
     */
    private long dirtyFlags = -1;

    static {
        viewsWithIds.put(R.id.toolbar, 11);
        viewsWithIds.put(R.id.err, 12);
    }

    public SellerDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: 0 is the root container, 1 to 10 are the app bar and the rows, 11 is the
        // toolbar and 12 is the error view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13
                , includes, viewsWithIds));
    }

    private SellerDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping: [1] appBar, [3] headerLayout, [2] footerLayout, [12] the R.id.err view as
        // title and [11] the R.id.toolbar view as toolbar.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1]
                , (LinearLayout) bindings[3], (TextView) bindings[12]
                , (LinearLayout) bindings[2], (View) bindings[11]);
        // Clears the tags of the views this binding drives once mapBindings has read them.
        this.appBar.setTag(null);
        this.headerLayout.setTag(null);
        this.footerLayout.setTag(null);

        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);

        this.lastLayout = (LinearLayout) bindings[10];
        this.lastLayout.setTag(null);

        this.firstItemLayout = (LinearLayout) bindings[4];
        this.firstItemLayout.setTag(null);

        this.secondItemLayout = (LinearLayout) bindings[5];
        this.secondItemLayout.setTag(null);

        this.thirdItemLayout = (LinearLayout) bindings[6];
        this.thirdItemLayout.setTag(null);

        this.fourthItemLayout = (LinearLayout) bindings[7];
        this.fourthItemLayout.setTag(null);

        this.fifthItemLayout = (LinearLayout) bindings[8];
        this.fifthItemLayout.setTag(null);

        this.sixthItemLayout = (LinearLayout) bindings[9];
        this.sixthItemLayout.setTag(null);
        setRootTag(root);
        // The listeners are created once here; executeBindings only attaches them, so a rebind
        // does not allocate new ones.
        this.actionListener8 = new PositionClickListener(this, 8);
        this.actionListener6 = new PositionClickListener(this, 6);
        this.actionListener4 = new PositionClickListener(this, 4);
        this.actionListener2 = new PositionClickListener(this, 2);
        this.actionListener7 = new PositionClickListener(this, 7);
        this.actionListener5 = new PositionClickListener(this, 5);
        this.actionListener3 = new PositionClickListener(this, 3);
        this.actionListener1 = new PositionClickListener(this, 1);
        this.actionListener9 = new PositionClickListener(this, 9);
        // Sets the flags to 4, so the first executeBindings attaches every listener and applies
        // visibility. This hides the eight gated rows until a permission is set.
        invalidateAll();
    }

    @Override
    public void setPermission(TabPermission permission) {
        // Bit 1 makes the next executeBindings recompute the eight row visibilities from this
        // permission; a null permission hides all eight.
        this.permission = permission;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(41);
        // requestRebind schedules executeBindings rather than running it at once, so several
        // setter calls are handled in one pass.
        super.requestRebind();
    }

    @Override
    public void setActions(AddProductNavigator actions) {
        // The navigator is read only when a row is clicked, so bit 2 causes no view work in
        // executeBindings and a new navigator takes effect on the next click.
        this.actions = actions;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so setting variables through the generic ViewDataBinding
        // path does nothing; callers must use setPermission and setActions.
        return false;
    }

    @Override
    public final void onItemClick(int position, View v) {
        // A missing navigator makes a click do nothing, and positions outside 1 to 9 are ignored.
        // For example, tapping the header row runs listener 2, which reaches case 2 and calls
        // openData.
        switch (position) {
            case 1: {
                AddProductNavigator actions = this.actions;
                boolean temp = actions == null ? false : true;
                if (temp)
                    actions.openGeneral();
                break;
            }
            case 2: {
                AddProductNavigator actions = this.actions;
                boolean tempTwo = actions == null ? false : true;
                if (tempTwo)
                    actions.openData();
                break;
            }
            case 3: {
                AddProductNavigator actions = this.actions;
                boolean tempThree = actions == null ? false : true;
                if (tempThree)
                    actions.openLinks();
                break;
            }
            case 4: {
                AddProductNavigator actions = this.actions;
                boolean tempFour = actions == null ? false : true;
                if (tempFour)
                    actions.openAttributes();
                break;
            }
            case 5: {
                AddProductNavigator actions = this.actions;
                boolean tempFive = actions == null ? false : true;
                if (tempFive)
                    actions.openOption();
                break;
            }

            case 6: {
                AddProductNavigator actions = this.actions;
                boolean tempSix = actions == null ? false : true;
                if (tempSix)
                    actions.openDiscount();
                break;
            }

            case 7: {
                AddProductNavigator actions = this.actions;
                boolean tempSeven = actions == null ? false : true;
                if (tempSeven)
                    actions.openSpecialDiscount();
                break;
            }

            case 8: {
                AddProductNavigator actions = this.actions;
                boolean tempEight = actions == null ? false : true;
                if (tempEight)
                    actions.openImages();
                break;
            }

            case 9: {
                AddProductNavigator actions = this.actions;
                boolean tempNine = actions == null ? false : true;
                if (tempNine)
                    actions.openNone();
                break;
            }

        }
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. A setter that lands during this pass
        // therefore sets fresh bits and schedules another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TabPermission permission = this.permission;
        int andromedaMigration1 = 0;
        int Andromeda_Migration_View = 0;
        int seven = 0;
        int eight = 0;
        int twoJetsified = 0;
        int threeAndroidx = 0;
        int fourJetified = 0;
        int fiveAndromeda = 0;
        // Runs when the permission changed (bit 1) or on a full rebind (bit 4); a navigator change
        // alone (bit 2) skips it.
        if ((dirtyFlags & 5) != 0) {

            if (permission != null) {


            }
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= 0x80;
            }
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= 0x8;
            }
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= 0x8000;
            }
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= 0x2000;
            }
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= 0x800;
            }
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= 0x20;
            }
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= 0x20000;
            }
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= 0x200;
            }
            // Each of the eight gated layouts is shown when permission allows its tab.
            andromedaMigration1 = permission != null && permission.isData() ? View.VISIBLE : View.GONE;
            // GONE rather than INVISIBLE, so a hidden row takes no space. For example, a
            // permission with general true and data false shows the footer and removes the header.
            Andromeda_Migration_View = permission != null && permission.isGeneral() ? View.VISIBLE : View.GONE;
            seven = permission != null && permission.isLinks() ? View.VISIBLE : View.GONE;
            eight = permission != null && permission.isAttribute() ? View.VISIBLE : View.GONE;
            twoJetsified = permission != null && permission.isOption() ? View.VISIBLE : View.GONE;
            threeAndroidx = permission != null && permission.isDiscount() ? View.VISIBLE : View.GONE;
            fourJetified = permission != null && permission.isSpecial() ? View.VISIBLE : View.GONE;
            fiveAndromeda = permission != null && permission.isImage() ? View.VISIBLE : View.GONE;
        }
        // Listeners are attached only on a full rebind because they never change. lastLayout gets
        // listener 9, and permission never hides it.
        if ((dirtyFlags & 4) != 0) {

            this.headerLayout.setOnClickListener(actionListener2);
            this.footerLayout.setOnClickListener(actionListener1);
            this.lastLayout.setOnClickListener(actionListener9);
            this.firstItemLayout.setOnClickListener(actionListener3);
            this.secondItemLayout.setOnClickListener(actionListener4);
            this.thirdItemLayout.setOnClickListener(actionListener5);
            this.fourthItemLayout.setOnClickListener(actionListener6);
            this.fifthItemLayout.setOnClickListener(actionListener7);
            this.sixthItemLayout.setOnClickListener(actionListener8);
        }
        // Rows pair with flags as follows: header with data, footer with general, and the six item
        // rows with links, attribute, option, discount, special and image. These match listeners
        // 2, 1 and 3 to 8.
        if ((dirtyFlags & 5) != 0) {

            this.headerLayout.setVisibility(andromedaMigration1);
            this.footerLayout.setVisibility(Andromeda_Migration_View);
            this.firstItemLayout.setVisibility(seven);
            this.secondItemLayout.setVisibility(eight);
            this.thirdItemLayout.setVisibility(twoJetsified);
            this.fourthItemLayout.setVisibility(threeAndroidx);
            this.fifthItemLayout.setVisibility(fourJetified);
            this.sixthItemLayout.setVisibility(fiveAndromeda);

        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including bits that setters add before the scheduled pass
        // runs.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since bit 4 already covers everything that bits 1 and 2
            // would redo.
            this.dirtyFlags = 4;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so observer changes never trigger a rebind.
        return false;
    }
}
