/*
 * Stand-in for the data binding runtime (androidx.databinding:databinding-runtime), which no
 * registry serves. It does what the app's binding classes call: it maps a layout's views to the
 * binding's fields, binds included layouts, and re-runs executeBindings when a LiveData the
 * binding registered changes (observed with the binding's lifecycle owner) or when a binding asks
 * for a rebind. A view with a binding expression is found by its tag "binding_<index>", the form the
 * data binding compiler writes into the layout. A layout's binding class is found by name: layout
 * "user_profile" is app.databinding.UserProfileBinding (or its ...BindingImpl), else in the chat
 * module's package.
 */
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;

public abstract class ViewDataBinding implements ViewBinding {
    private static final String[] BINDING_PACKAGES = {"app.databinding.", "com.abc.imchatui.databinding."};
    private final View root;
    private final LiveData<?>[] liveFields;
    private final Observer<?>[] liveObservers;
    private LifecycleOwner lifecycleOwner;
    private boolean rebinding;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
        this.liveFields = new LiveData<?>[localFieldCount];
        this.liveObservers = new Observer<?>[localFieldCount];
    }

    @Override
    public View getRoot() {
        return root;
    }

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    public void setLifecycleOwner(LifecycleOwner owner) {
        lifecycleOwner = owner;
        for (int i = 0; i < liveFields.length; i++) {
            LiveData<?> data = liveFields[i];
            if (data != null) {
                data.removeObserver(observer(i));
                observe(i, data);
            }
        }
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public void executePendingBindings() {
        if (rebinding) return;
        rebinding = true;
        try {
            executeBindings();
        } finally {
            rebinding = false;
        }
    }

    protected void requestRebind() {
        executePendingBindings();
    }

    protected void notifyPropertyChanged(int fieldId) {
        requestRebind();
    }

    protected void setRootTag(View view) {
        view.setTag(this);
    }

    protected void setContainedBinding(ViewDataBinding binding) {
        if (binding != null && lifecycleOwner != null) binding.setLifecycleOwner(lifecycleOwner);
    }

    @SuppressWarnings("unchecked")
    private Observer<Object> observer(int localFieldId) {
        if (liveObservers[localFieldId] == null) {
            liveObservers[localFieldId] = value -> {
                if (onFieldChange(localFieldId, liveFields[localFieldId], 0)) requestRebind();
            };
        }
        return (Observer<Object>) liveObservers[localFieldId];
    }

    @SuppressWarnings("unchecked")
    private void observe(int localFieldId, LiveData<?> data) {
        if (lifecycleOwner != null) ((LiveData<Object>) data).observe(lifecycleOwner, observer(localFieldId));
    }

    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> data) {
        LiveData<?> old = liveFields[localFieldId];
        if (old == data) return false;
        if (old != null) old.removeObserver(observer(localFieldId));
        liveFields[localFieldId] = data;
        if (data != null) observe(localFieldId, data);
        return true;
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        if (other != null) other.executePendingBindings();
    }

    protected static boolean safeUnbox(Boolean value) {
        return value != null && value;
    }

    protected static int safeUnbox(Integer value) {
        return value == null ? 0 : value;
    }

    protected static long safeUnbox(Long value) {
        return value == null ? 0L : value;
    }

    protected static int getColorFromResource(View view, int resourceId) {
        return view.getContext().getColor(resourceId);
    }

    protected static ViewDataBinding inflateInternal(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                     boolean attachToParent, Object bindingComponent) {
        return bind(bindingComponent, inflater.inflate(layoutId, parent, attachToParent), layoutId);
    }

    /** Builds the binding class of [layoutId] on [root]. */
    protected static ViewDataBinding bind(Object bindingComponent, View root, int layoutId) {
        String name = root.getResources().getResourceEntryName(layoutId);
        StringBuilder camel = new StringBuilder();
        for (String part : name.split("_")) {
            if (!part.isEmpty()) camel.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        for (String pkg : BINDING_PACKAGES) for (String suffix : new String[]{"BindingImpl", "Binding"}) {
            try {
                Class<?> type = Class.forName(pkg + camel + suffix);
                if (Modifier.isAbstract(type.getModifiers())) continue;
                Constructor<?> constructor = type.getConstructor(DataBindingComponent.class, View.class);
                return (ViewDataBinding) constructor.newInstance(bindingComponent, root);
            } catch (ClassNotFoundException e) {
                // try the next name
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot bind " + name, e);
            }
        }
        throw new IllegalArgumentException("no binding class for layout " + name);
    }

    /**
     * Fills an array of [numBindings] with the root at 0, each view whose id is in [viewIds] at its
     * index, and the binding of each included layout at the index [includes] gives.
     */
    protected static Object[] mapBindings(Object bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        mapViews(bindingComponent, root, bindings, includes, viewIds);
        return bindings;
    }

    private static void mapViews(Object component, View view, Object[] bindings, IncludedLayouts includes,
                                 SparseIntArray viewIds) {
        if (view.getId() != View.NO_ID && bindings[0] != view) {
            if (includes != null) {
                for (int i = 0; i < includes.layoutIds.length; i++) {
                    int[] layouts = includes.layoutIds[i];
                    for (int j = 0; layouts != null && j < layouts.length; j++) {
                        String name = view.getResources().getResourceEntryName(layouts[j]);
                        if (view.getResources().getResourceEntryName(view.getId()).equals(name)) {
                            bindings[includes.indexes[i][j]] = bind(component, view, layouts[j]);
                            return;
                        }
                    }
                }
            }
            int index = viewIds == null ? -1 : viewIds.get(view.getId(), -1);
            if (index >= 0) bindings[index] = view;
        }
        // a view with a binding expression carries the tag "binding_<index>", as the compiler writes it
        Object tag = view.getTag();
        if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            bindings[Integer.parseInt(((String) tag).substring(8))] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapViews(component, group.getChildAt(i), bindings, includes, viewIds);
            }
        }
    }

    /** The layouts included in a binding's layout; an include is found by its id, the layout's name. */
    public static class IncludedLayouts {
        final String[][] layouts;
        final int[][] indexes;
        final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
