/*
 * Binds the main screen's drawer layout to a HomeDataModel and a MainActivityHandler, with an
 * included bottom-navigation binding. Setters and observed-field callbacks record each change as a
 * bit in dirtyFlags and request a rebind. executeBindings later takes and clears those bits under
 * the object lock and pushes adapters and visibilities into the views. Bit 4 means the model
 * changed and bit 32 means a full invalidation, and most view updates run when either is set.
 * Clicks reach onItemClick through ItemClickListener instances, which forward them to whatever
 * handler is set at click time.
 */
package lorvilia.opencart.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;

import lorvilia.opencart.mobikul.BR;
import lorvilia.opencart.mobikul.LayoutIds;
import lorvilia.opencart.mobikul.ViewIds;
import lorvilia.opencart.mobikul.dialog.ListBindings;
import lorvilia.opencart.mobikul.generated.callback.ItemClickListener;
import lorvilia.opencart.mobikul.handlers.MainActivityHandler;
import lorvilia.opencart.mobikul.model.gethomepage.Category;
import lorvilia.opencart.mobikul.model.gethomepage.Currencies;
import lorvilia.opencart.mobikul.model.gethomepage.Currency;
import lorvilia.opencart.mobikul.model.gethomepage.FooterMenu;
import lorvilia.opencart.mobikul.model.gethomepage.HomeDataModel;
import lorvilia.opencart.mobikul.model.gethomepage.Language;
import lorvilia.opencart.mobikul.model.gethomepage.Languages;
import lorvilia.opencart.mobikul.viewmodel.AccountDashboardModel;

/**
 * Implements ItemClickCallback so the five ItemClickListener instances made in the constructor can
 * route clicks back here, each tagged with a source id from 1 to 5.
 */
public class ActivityMainBinding extends ActivityMainContentBinding implements ItemClickListener.ItemClickCallback {

    /**
     * Describes included layouts: slot 1 holds the bottom_navigation include, and its binding
     * lands in slot 22 of the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts includes;

    /**
     * Maps view ids to bindings-array slots for views that are referenced here but carry no
     * binding expression, such as the toolbar at 21 and the navigation view at 30.
     */
    private static final SparseIntArray viewsWithIds;

    /**
     * Bit set of pending changes: 1 view model field, 2 bottom navigation field, 4 model, 8
     * handler, 32 full invalidation. It starts at -1 so every bit reads dirty until the
     * constructor's invalidateAll narrows it to 32.
     */
    private long dirtyFlags = -1;

    private final View divider;

    private final TextView titleText;

    private final TextView viewAllText;

    private final LinearLayout sectionLayout;

    private final View dividerTwo;

    private final View dividerThree;

    private final TextView sellerText;

    private final LinearLayout bottomBarContainer;

    private final TextView footerText;

    private final View dividerFour;

    /**
     * Built once in the constructor and attached only on a full invalidation; each listener
     * carries the source id that onItemClick switches on.
     */
    private final View.OnClickListener onCategoryClick;

    private final View.OnClickListener onViewAllClick;

    private final View.OnClickListener onSellerClick;

    private final View.OnClickListener onMenuClick;

    private final View.OnClickListener onSignInClick;

    static {
        // 31 slots, the same count passed to mapBindings, covering indexes 0 to 30.
        includes = new ViewDataBinding.IncludedLayouts(31);
        includes.setIncludes(
                1,
                new String[] {"bottom_navigation"},
                new int[] {22},
                new int[] {LayoutIds.bottom_navigation}
        );
    }

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.toolbar, 21);
        viewsWithIds.put(ViewIds.header, 23);
        viewsWithIds.put(ViewIds.container, 24);
        viewsWithIds.put(ViewIds.refresh, 25);
        viewsWithIds.put(ViewIds.content_frame, 26);
        viewsWithIds.put(ViewIds.scroll_view, 27);
        viewsWithIds.put(ViewIds.llMainPage, 28);
        viewsWithIds.put(ViewIds.main_progress_bar, 29);
        viewsWithIds.put(ViewIds.navigation_view, 30);
    }

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills a 31-slot array, with index 0 being the
        // root DrawerLayout, using the include table and the id map above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, includes, viewsWithIds));
    }

    private ActivityMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, matching ids 0 and 1 in onFieldChange. The
        // other arguments hand array slots to the superclass fields by position, so any slot
        // number here must match the layout.
        super(
                bindingComponent,
                root,
                2,
                (androidx.recyclerview.widget.RecyclerView) bindings[13],
                (FrameLayout) bindings[24],
                (android.widget.FrameLayout) bindings[26],
                (android.widget.LinearLayout) bindings[7],
                (androidx.drawerlayout.widget.DrawerLayout) bindings[0],
                (android.widget.LinearLayout) bindings[23],
                (android.widget.LinearLayout) bindings[5],
                (android.widget.LinearLayout) bindings[28],
                (android.widget.RelativeLayout) bindings[1],
                (android.widget.ProgressBar) bindings[29],
                (androidx.recyclerview.widget.RecyclerView) bindings[4],
                (androidx.recyclerview.widget.RecyclerView) bindings[8],
                (androidx.recyclerview.widget.RecyclerView) bindings[6],
                (BottomNavigationBinding) bindings[22],
                (NavigationView) bindings[30],
                (android.widget.TextView) bindings[10],
                (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[25],
                (androidx.core.widget.NestedScrollView) bindings[27],
                (android.widget.TextView) bindings[17],
                (MaterialButton) bindings[3],
                (android.view.View) bindings[21]
        );
        // Clears the tag each bound view carried so mapBindings could locate it, which leaves the
        // view's tag free once binding is set up.
        this.recyclerView.setTag(null);
        this.headerLayout.setTag(null);
        this.drawerLayout.setTag(null);
        this.menuContainer.setTag(null);
        this.bottomBarLayout.setTag(null);
        // Views only this class touches are kept in private fields. The titleText here hides the
        // superclass field of the same name, so later code writes super.titleText to reach the
        // other view.
        this.divider = (android.view.View) bindings[11];
        this.divider.setTag(null);
        this.titleText = (android.widget.TextView) bindings[12];
        this.titleText.setTag(null);
        this.viewAllText = (android.widget.TextView) bindings[14];
        this.viewAllText.setTag(null);
        this.sectionLayout = (android.widget.LinearLayout) bindings[15];
        this.sectionLayout.setTag(null);
        this.dividerTwo = (android.view.View) bindings[16];
        this.dividerTwo.setTag(null);
        this.dividerThree = (android.view.View) bindings[18];
        this.dividerThree.setTag(null);
        this.sellerText = (android.widget.TextView) bindings[19];
        this.sellerText.setTag(null);
        this.bottomBarContainer = (android.widget.LinearLayout) bindings[2];
        this.bottomBarContainer.setTag(null);
        this.footerText = (android.widget.TextView) bindings[20];
        this.footerText.setTag(null);
        this.dividerFour = (android.view.View) bindings[9];
        this.dividerFour.setTag(null);
        this.categoryRecycler.setTag(null);
        this.sellerRecycler.setTag(null);
        this.productRecycler.setTag(null);
        super.titleText.setTag(null);
        this.signInText.setTag(null);
        this.signInButton.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Source ids: 1 goes on signInButton, 2 on super.titleText, 3 on viewAllText, 4 on
        // signInText and 5 on sellerText. onItemClick decides which handler method each id
        // reaches.
        this.onCategoryClick = new ItemClickListener(this, 2);
        this.onViewAllClick = new ItemClickListener(this, 3);
        this.onSellerClick = new ItemClickListener(this, 4);
        this.onMenuClick = new ItemClickListener(this, 1);
        this.onSignInClick = new ItemClickListener(this, 5);
        // Sets the full-invalidation bit so the first executeBindings attaches the listeners and
        // fills every view.
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        // The bits are read under the lock because setters may run on another thread.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included bottom navigation binding also counts as pending here.
        if (bottomNavigation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment rather than an OR: bit 32 alone already makes executeBindings
            // run every branch, since the model checks test the mask 0x24.
            dirtyFlags = 32;
        }
        // Invalidates the include too, so its views refresh on the same pass through
        // executeBindingsOn.
        bottomNavigation.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the observed view model and 1 is the bottom navigation binding; any
        // other id is ignored.
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((AccountDashboardModel) object, fieldId);
            case 1:
                return onBottomNavChanged((BottomNavigationBinding) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(AccountDashboardModel object, int fieldId) {
        // Only a change reported as BR._all sets bit 1. A change to a single property returns
        // false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onBottomNavChanged(BottomNavigationBinding object, int fieldId) {
        // Bit 2 records a change to the included binding as a whole, under the same BR._all rule.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(AccountDashboardModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void setHandler(MainActivityHandler handler) {
        this.handler = handler;
        synchronized (this) {
            // Bit 8 marks a pending pass, but no view update in executeBindings depends on it.
            // onItemClick reads this.handler when a click arrives, so a new handler takes effect
            // without reattaching listeners.
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setModel(HomeDataModel model) {
        this.model = model;
        synchronized (this) {
            // Bit 4 falls inside the 0x24 mask, so the next pass recomputes every adapter and
            // visibility that comes from the model.
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for a variable id this layout does not declare, so the caller can tell the
        // value was not taken.
        if (BR.viewModel == variableId) {
            setViewModel((AccountDashboardModel) variable);
        } else if (BR.handler == variableId) {
            setHandler((MainActivityHandler) variable);
        } else if (BR.model == variableId) {
            setModel((HomeDataModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg) {
        MainActivityHandler handler;
        boolean handlerNotNull;
        // Each case copies this.handler to a local before the null test so the test and the call
        // use the same reference. With no handler set, a click does nothing.
        switch (sourceId) {
            case 2:
                // Source 2 also passes the current model, which may be null.
                HomeDataModel model = this.model;
                handler = this.handler;
                handlerNotNull = handler != null;
                if (handlerNotNull) {
                    handler.onClickGdpr(callbackArg, model);
                }
                break;
            case 3:
                handler = this.handler;
                handlerNotNull = handler != null;
                if (handlerNotNull) {
                    handler.onClickViewAll();
                }
                break;
            case 4:
                handler = this.handler;
                handlerNotNull = handler != null;
                if (handlerNotNull) {
                    handler.onClickSellerProfile(callbackArg);
                }
                break;
            case 1:
                handler = this.handler;
                handlerNotNull = handler != null;
                if (handlerNotNull) {
                    handler.onClickMenu();
                }
                break;
            case 5:
                handler = this.handler;
                handlerNotNull = handler != null;
                if (handlerNotNull) {
                    handler.onClickBecomeSeller();
                }
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes the pending bits and clears the field under the lock, so changes that arrive
        // during this pass set fresh bits and schedule another pass. From here dirtyFlags is a
        // local copy, and the higher bits ORed into it below only mark which branch was taken in
        // this pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        HomeDataModel model = this.model;
        // 0x24: the model changed or everything was invalidated
        long modelDirty = dirtyFlags & 0x24L;
        boolean gdprEnabled;
        boolean notPartner;
        int footerVisibility;
        int languageVisibility;
        int currencyVisibility;
        Languages languages;
        ArrayList<FooterMenu> footerMenu;
        Currencies currencies;
        List<Category> categories;

        if (modelDirty != 0) {
            int partner;
            int gdprStatus;
            // A null model in a dirty pass gives null lists and zero statuses, which hides the
            // currency, language and footer views below.
            if (model != null) {
                languages = model.getLanguages();
                gdprStatus = model.getGdprStatus();
                footerMenu = model.getFooterMenu();
                partner = model.getPartner();
                currencies = model.getCurrencies();
                categories = model.getCategories();
            } else {
                languages = null;
                footerMenu = null;
                currencies = null;
                categories = null;
                gdprStatus = 0;
                partner = 0;
            }

            List<Language> languageList = null;
            if (languages != null) {
                languageList = languages.getLanguages();
            }

            // GDPR counts as enabled only when the status is exactly 1, and notPartner is true
            // only when partner is 0.
            gdprEnabled = (gdprStatus == 1);

            notPartner = (partner == 0);

            if (modelDirty != 0) {
                // Bit 0x20000 records that GDPR is enabled; the showGdpr test below reads this
                // bit, not gdprEnabled.
                if (gdprEnabled) dirtyFlags |= 0x20000L; else dirtyFlags |= 0x10000L;
            }

            if ((dirtyFlags & 0x24L) != 0) {
                // Bits 0x200000 and 0x800000 are set only for a non-partner, and their union
                // 0xa00000 gates the approval lookup below.
                if (notPartner) {
                    dirtyFlags |= 0x200000L;
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x100000L;
                    dirtyFlags |= 0x400000L;
                }
            }
            int footerMenuSize = 0;
            if (footerMenu != null) footerMenuSize = footerMenu.size();
            List<Currency> currencyList = null;
            if (currencies != null) {
                currencyList = currencies.getCurrencies();
            }
            int langSize = 0;
            if (languageList != null) langSize = languageList.size();
            boolean hasFooterMenu = footerMenuSize != 0;

            if ((dirtyFlags & 0x24L) != 0) {
                if (hasFooterMenu) dirtyFlags |= 0x8000L;
                else dirtyFlags |= 0x4000L;
            }
            int currencySize = 0;
            if (currencyList != null) currencySize = currencyList.size();
            // One entry or none gives nothing to choose from. For example, 1 language gives GONE
            // and 2 languages give VISIBLE, and a null list counts as size 0.
            boolean singleLanguage = langSize <= 1;
            // Any footer menu size other than 0 shows the view; size 0 or a null list hides it.
            footerVisibility = hasFooterMenu ? View.VISIBLE : View.GONE;
            boolean singleCurrency = currencySize <= 1;
            if ((dirtyFlags & 0x24L) != 0) {
                if (singleLanguage) dirtyFlags |= 0x80000L;
                else dirtyFlags |= 0x40000L;
            }
            if ((dirtyFlags & 0x24L) != 0) {
                if (singleCurrency) dirtyFlags |= 0x2000000L;
                else dirtyFlags |= 0x1000000L;
            }
            languageVisibility = singleLanguage ? View.GONE : View.VISIBLE;
            currencyVisibility = singleCurrency ? View.GONE : View.VISIBLE;
        } else {
            // These defaults never reach the views, because every model-derived update below is
            // gated on the same 0x24 bits that were clear here.
            languages = null;
            footerMenu = null;
            currencies = null;
            categories = null;
            footerVisibility = View.VISIBLE;
            currencyVisibility = View.VISIBLE;
            languageVisibility = View.VISIBLE;
            gdprEnabled = false;
            notPartner = false;
        }

        long initialBind = dirtyFlags & 0x20L;
        if (initialBind != 0 && initialBind != 0) {
            dirtyFlags |= 0x40L;
        }

        int sellerVisibility;
        int pendingVisibility;
        // Reached only for a non-partner. getPartnerApproveRequired may give null, which safeUnbox
        // turns into false.
        if ((dirtyFlags & 0xa00000L) != 0) {
            boolean approveRequired = ViewDataBinding.safeUnbox(model != null ? model.getPartnerApproveRequired() : null);
            if ((dirtyFlags & 0x200000L) != 0) {
                if (approveRequired) dirtyFlags |= 0x200L;
                else dirtyFlags |= 0x100L;
            }
            if ((dirtyFlags & 0x800000L) != 0) {
                if (approveRequired) dirtyFlags |= 0x2000L;
                else dirtyFlags |= 0x1000L;
            }

            // For a non-partner exactly one of the two views shows: when approval is required
            // sellerVisibility is GONE and pendingVisibility is VISIBLE, and otherwise the
            // reverse.
            sellerVisibility = (dirtyFlags & 0x200000L) != 0 && approveRequired ? View.GONE : View.VISIBLE;
            if ((dirtyFlags & 0x800000L) != 0 && !approveRequired) {
                pendingVisibility = View.GONE;
            } else {
                pendingVisibility = View.VISIBLE;
            }
        } else {
            sellerVisibility = View.VISIBLE;
            pendingVisibility = View.VISIBLE;
        }

        // The notice shows only when the GDPR status and the notification status are both exactly
        // 1. For example, status 1 with notification 0 gives GONE.
        boolean showGdpr = (dirtyFlags & 0x20000L) != 0
                && (model != null ? model.getGdprNotificationStatus() : 0) == 1;

        long modelDirtyNow = dirtyFlags & 0x24L;
        int gdprVisibility;
        if (modelDirtyNow != 0) {
            if (!gdprEnabled) {
                showGdpr = false;
            }
            // A partner (partner other than 0) hides both the seller and the pending views,
            // overriding the VISIBLE defaults set above.
            if (!notPartner) {
                sellerVisibility = View.GONE;
            }
            if (!notPartner) {
                pendingVisibility = View.GONE;
            }
            if (modelDirtyNow != 0) {
                if (showGdpr) dirtyFlags |= 0x800L; else dirtyFlags |= 0x400L;
            }
            // This one value drives divider, dividerFour and the superclass titleText together.
            gdprVisibility = showGdpr ? View.VISIBLE : View.GONE;
        } else {
            gdprVisibility = View.VISIBLE;
            sellerVisibility = View.VISIBLE;
            pendingVisibility = View.VISIBLE;
        }

        if ((dirtyFlags & 0x24L) != 0) {
            // Lists go to ListBindings exactly as read, null included. headerLayout follows the
            // currency count and menuContainer follows the language count. sellerRecycler gets the
            // currencies and productRecycler gets the languages.
            ListBindings.setFooterMenuAdapter(this.recyclerView, footerMenu);
            this.headerLayout.setVisibility(currencyVisibility);
            this.menuContainer.setVisibility(languageVisibility);
            this.divider.setVisibility(gdprVisibility);
            this.titleText.setVisibility(footerVisibility);
            this.sellerText.setVisibility(sellerVisibility);
            this.footerText.setVisibility(pendingVisibility);
            this.dividerFour.setVisibility(gdprVisibility);
            ListBindings.setCategoryAdapter(this.categoryRecycler, categories);
            ListBindings.setCurrencyAdapter(this.sellerRecycler, currencies);
            ListBindings.setLanguageAdapter(this.productRecycler, languages);
            super.titleText.setVisibility(gdprVisibility);
        }
        // Only a full invalidation attaches the listeners and the fixed visibilities. Because the
        // listeners read the handler at click time, a later setHandler needs no reattachment.
        if ((dirtyFlags & 0x20L) != 0) {
            this.viewAllText.setOnClickListener(onViewAllClick);
            this.sectionLayout.setVisibility(View.VISIBLE);
            this.dividerTwo.setVisibility(View.VISIBLE);
            this.dividerThree.setVisibility(View.VISIBLE);
            this.sellerText.setOnClickListener(onSignInClick);
            super.titleText.setOnClickListener(onCategoryClick);
            this.signInText.setOnClickListener(onSellerClick);
            this.signInText.setVisibility(View.VISIBLE);
            this.signInButton.setOnClickListener(onMenuClick);
        }
        // Runs on every pass so the included bottom navigation flushes its own pending bindings.
        ViewDataBinding.executeBindingsOn(bottomNavigation);
    }
}
