/*
 * Declares the typed views of the who-see-me cell layout: an avatar, a nickname, an age, a chat
 * button, the root, an image filter view and a shade view. It binds no variables. A concrete
 * subclass is built through ViewDataBinding from R.layout.layout_who_see_me_cell when inflate or
 * bind runs with the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import xunyou.jianjia.com.R;

public abstract class WhoSeeMeCellBinding extends ViewDataBinding {

    public final SimpleDraweeView avatarView;
    public final TextView nicknameView;
    public final TextView ageView;
    public final TextView chatButton;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.constraintlayout.utils.widget.ImageFilterView imageView;
    public final View shadeView;

    /**
     * Fields are assigned in the order passed here; which mapped view goes to which parameter is
     * decided by the subclass that calls this constructor.
     */
    public WhoSeeMeCellBinding(Object bindingComponent, View root, int localFieldCount
        , SimpleDraweeView avatarView
        , TextView nicknameView
        , TextView ageView
        , TextView chatButton
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.constraintlayout.utils.widget.ImageFilterView imageView
        , View shadeView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.nicknameView = nicknameView;
        this.ageView = ageView;
        this.chatButton = chatButton;
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.shadeView = shadeView;
    }

    public static WhoSeeMeCellBinding inflate(LayoutInflater inflater) {
        return WhoSeeMeCellBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WhoSeeMeCellBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates detached with no parent, so the caller must add the root to a parent itself.
        return (WhoSeeMeCellBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_who_see_me_cell, null, false, bindingComponent);
    }

    public static WhoSeeMeCellBinding bind(View view) {
        return WhoSeeMeCellBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WhoSeeMeCellBinding bind(View view, Object bindingComponent) {
        // Wraps a view of this layout that already exists instead of inflating a new one; the cast
        // relies on the view belonging to this layout.
        return (WhoSeeMeCellBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.layout_who_see_me_cell);
    }
}
