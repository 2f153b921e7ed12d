/*
 * Wires three buttons (login, register, guest) to a CheckoutHandler2. The constructor creates one
 * PositionClickListener per button, each carrying a callback id, and executeBindings attaches them
 * when bit 0x2 is set. A tap calls onItemClick with that id. onItemClick switches on the id and
 * calls the matching handler method, reading the handler field at click time. setVariable accepts
 * only the handler id and routes it to setHandler.
 */
package lorvilia.opencart.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lorvilia.opencart.mobikul.BR;
import lorvilia.opencart.mobikul.handlers.CheckoutHandler2;
import lorvilia.opencart.mobikul.ui.click.PositionClickListener;

public class LoginButtonsBinding extends LoginButtonsBindingBase implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * With no id map, mapBindings fills all four slots (container and three buttons) from the
     * layout's binding tags.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = null;
    @NonNull
    private final LinearLayout container;
    /**
     * All three listeners call back into this binding. Only the number given at construction tells
     * onItemClick which button was tapped.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    // 0x1: handler changed, 0x2: listeners need binding
    private long dirtyFlags = -1;
    public LoginButtonsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }
    private LoginButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (Button) bindings[1]
            , (Button) bindings[2]
            );
        // Each view found through a binding tag has that tag cleared once it is mapped.
        this.guestButton.setTag(null);
        this.loginButton.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.registerButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new PositionClickListener(this, 3);
        // The ids line up with the switch in onItemClick: 1 is login, 2 is register and 3
        // (mCallback32) is guest.
        mCallback30 = new PositionClickListener(this, 1);
        mCallback31 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings acts on, so each invalidation reattaches the
                // three listeners.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setHandler(@Nullable CheckoutHandler2 Handler) {
        this.handler = Handler;
        synchronized(this) {
            // executeBindings ignores 0x1. The listeners read handler at click time, so a new
            // handler takes effect without rebinding.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for BR.handler. Any other id returns false and the value is ignored.
        if (BR.handler == variableId) {
            setHandler((CheckoutHandler2) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int sourceViewType, android.view.View callbackArg_0) {
        // The handler is read once so that the null check and the call in each case use the same
        // object.
        CheckoutHandler2 handlerVariable = handler;
        boolean handlerJavaLangObjectNull = false;
        boolean handlerJavaLangObjectNull1 = false;
        boolean handlerJavaLangObjectNull2 = false;



        // For example, tapping the login button fires the listener with id 1, so case 1 calls
        // onClickLogin. An id outside 1 to 3 matches no case and the tap is ignored.
        switch (sourceViewType) {
            case 3: {

                handlerJavaLangObjectNull = (handlerVariable) != (null);
                if (handlerJavaLangObjectNull) {




                    handlerVariable.onClickGuest(callbackArg_0);
                }
                break;
            }
            case 1: {

                handlerJavaLangObjectNull2 = (handlerVariable) != (null);
                if (handlerJavaLangObjectNull2) {




                    handlerVariable.onClickLogin(callbackArg_0);
                }
                break;
            }
            case 2: {

                handlerJavaLangObjectNull1 = (handlerVariable) != (null);
                if (handlerJavaLangObjectNull1) {




                    handlerVariable.onClickRegister(callbackArg_0);
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        // The flags are snapshotted and reset under the lock, so a setHandler call during the pass
        // sets new bits for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // After a full invalidation this sets the same three listener objects again.
        if ((dirtyFlags & 0x2L) != 0) {

            LoginButtonsBinding.this.guestButton.setOnClickListener(mCallback32);
            LoginButtonsBinding.this.loginButton.setOnClickListener(mCallback30);
            LoginButtonsBinding.this.registerButton.setOnClickListener(mCallback31);
        }
    }
}
