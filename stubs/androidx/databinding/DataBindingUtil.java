/* Stand-in for the data binding runtime, which no registry serves: see ViewDataBinding. */
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    public static DataBindingComponent getDefaultComponent() {
        return null;
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attach) {
        return (T) ViewDataBinding.inflateInternal(inflater, layoutId, parent, attach, null);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        // Inflating without a parent drops the root's layout_ attributes; the library inflates the
        // layout into the content frame instead.
        View root = activity.getLayoutInflater().inflate(layoutId, null, false);
        activity.setContentView(root);
        return (T) ViewDataBinding.bind(null, root, layoutId);
    }
}
