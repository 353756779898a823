/*
 * Binds the stream main fragment layout, whose root holds an included matching-view layout, a
 * container and a bottom tab view. It owns a nested AnchorSmallMatchingViewBinding, and
 * invalidation, pending checks and execution are all forwarded to it so the child keeps pace with
 * this parent. Changes the child reports through local field 0 mark this binding dirty.
 */
package app.databinding;

import android.view.View;

public class StreamMainFragmentBinding extends StreamMainFragmentBindingBase {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    public static final android.util.SparseIntArray viewIds;
    static {
        // The include table has one entry per view slot (4). Slot 0, the root, includes
        // anchor_small_matching_view into slot 1, which is why viewIds starts at 2.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(0, new String[] {"anchor_small_matching_view"}, new int[] {1}, new int[] { xunyou.jianjia.com.R.layout.anchor_small_matching_view});
        viewIds = new android.util.SparseIntArray();
        viewIds.put(xunyou.jianjia.com.R.id.main_fragment_id, 2);
        viewIds.put(xunyou.jianjia.com.R.id.main_bottom_tab, 3);
    }
    public long mDirtyFlags = -1L;

    public StreamMainFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }
    public StreamMainFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, the included binding, which onFieldChange
        // handles as field 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (tv.fenlenia.jiaoyou.ui.view.StreamMainTabView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (AnchorSmallMatchingViewBinding) bindings[1]
            );
        this.rootLayout.setTag(null);
        // Registers the child as contained in this binding, so its changes are reported up to this
        // parent.
        setContainedBinding(this.matchingView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
        // Runs the child's pending bindings in the same pass, after this binding's flags are
        // cleared.
        androidx.databinding.ViewDataBinding.executeBindingsOn(matchingView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work while the included binding has any.
        if (matchingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This bit is separate from the 0x1 that onAnchorChanged sets; executeBindings clears
            // both alike.
            mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so a full rebind of the parent also rebinds the included
        // layout.
        matchingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        switch (localFieldId) {
            case 0 :
                return onAnchorChanged((AnchorSmallMatchingViewBinding) variable, variableId);
        }
        return false;
    }
    public final boolean onAnchorChanged(AnchorSmallMatchingViewBinding variable, int variableId) {
        switch (variableId) {
            // Only variableId 0 marks this binding dirty; any other id from the child is ignored
            // and returns false.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
}
