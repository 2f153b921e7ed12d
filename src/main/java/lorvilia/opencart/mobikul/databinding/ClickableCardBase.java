package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import lorvilia.opencart.mobikul.data.BannerItem;
import lorvilia.opencart.mobikul.handlers.ClickableCardHandler;

/**
 * Base of the banner page card (item_view_pager_banner): the banner's image, the banner and who
 * handles a tap on it.
 */
public abstract class ClickableCardBase extends ViewDataBinding {
    public final ImageView imageView;
    @Nullable
    protected BannerItem item;
    @Nullable
    protected ClickableCardHandler handler;

    protected ClickableCardBase(Object bindingComponent, View root, int localFieldCount, ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }

    public abstract void setItem(@Nullable BannerItem item);

    public abstract void setHandler(@Nullable ClickableCardHandler handler);
}
