/*
 * Binds a layout that has no variables and observes nothing, so every binding hook does nothing or
 * reports false.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Layout anchor_small_matching_view: the speed matching small window, driven by AnchorMatchingPage. */
public class AnchorSmallMatchingViewBinding extends ViewDataBinding {
    public AnchorSmallMatchingViewBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observed fields; setRootTag tags the root view so this binding can be found from it.
        super(bindingComponent, root, 0);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
