/*
 * Gives typed access to the views of the stream main layout: the constructor stores each one in a
 * public final field, so they stay fixed for the binding's life. The matching view is held as its
 * own binding, whose fields reach the views inside it.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import tv.fenlenia.jiaoyou.ui.view.StreamMainTabView;

/** The views of layout stream_main_fragment. */
public abstract class StreamMainFragmentBindingBase extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final StreamMainTabView mainBottomTab;
    public final ConstraintLayout mainFragmentId;
    public final AnchorSmallMatchingViewBinding matchingView;

    protected StreamMainFragmentBindingBase(Object bindingComponent, View root, int localFieldCount,
                                            ConstraintLayout rootLayout, StreamMainTabView mainBottomTab,
                                            ConstraintLayout mainFragmentId, AnchorSmallMatchingViewBinding matchingView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.mainBottomTab = mainBottomTab;
        this.mainFragmentId = mainFragmentId;
        this.matchingView = matchingView;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variable id is handled, so every call returns false and the value is ignored.
        return false;
    }
}
