/*
 * Binds a user list cell that has a ConstraintLayout root, an avatar, a nickname, a gender-age
 * view and a chat text button, passing the four children to UserCellBindingBase. It observes no
 * variables, so executeBindings only clears its dirty flag and that flag only records whether a
 * first pass is still due.
 */
package app.databinding;

import android.view.View;

public class UserCellBinding extends UserCellBindingBase {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 1 to 4 hold the children and slot 0 the root, giving the array size of 5 passed to
     * mapBindings.
     */
    public static final android.util.SparseIntArray viewIds;
    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(xunyou.jianjia.com.R.id.iv_avatar, 1);
        viewIds.put(xunyou.jianjia.com.R.id.tv_nickname, 2);
        viewIds.put(xunyou.jianjia.com.R.id.tv_age, 3);
        viewIds.put(xunyou.jianjia.com.R.id.tv_btn_chat, 4);
    }
    public long mDirtyFlags = -1L;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public UserCellBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }
    public UserCellBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the constructor's parameter order, not slot order: avatar 1, gender-age
        // 3, button 4, nickname 2.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (com.altaza.base.view.GenderAgeView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then ties this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        // With no observed fields, every change is ignored.
        return false;
    }
}
