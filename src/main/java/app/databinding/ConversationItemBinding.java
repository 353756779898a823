/*
 * Binds a conversation list row whose views carry no binding expressions, so it only finds the six
 * child views and the root and hands them to its base class. The two-argument constructor asks
 * mapBindings to fill a seven-slot array. The three-argument constructor casts those slots into
 * the base fields. invalidateAll then schedules one rebind, and that rebind only clears the dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import xunyou.jianjia.com.R;

public class ConversationItemBinding extends ConversationItemBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to its slot in the bindings array; slot 0 is the root, so the six
     * ids fill slots 1 to 6.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 so hasPendingBindings reports true until the first executeBindings resets it to
     * 0.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.v_divider, 1);
        sViewsWithIds.put(R.id.conversation_icon, 2);
        sViewsWithIds.put(R.id.conversation_title, 3);
        sViewsWithIds.put(R.id.iv_who_see_me_red_dot, 4);
        sViewsWithIds.put(R.id.conversation_time, 5);
        sViewsWithIds.put(R.id.conversation_last_msg, 6);
    }

    public ConversationItemBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public ConversationItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (SimpleDraweeView) bindings[2], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[3], (ConstraintLayout) bindings[0], (ImageFilterView) bindings[4], (View) bindings[1]);
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
