/*
 * Binds the stream chat layout: the constructor finds the back button by id, and each rebind wires
 * it to the listener. The vm setter only stores its value and schedules a rebind. No observable
 * fields are watched and no variable can be set by id, so the typed setters are the only way in.
 */
package com.abc.imchatui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.abc.imchatui.R;
import com.altaza.listener.StreamChatListener;

import app.chat.viewmodel.StreamChatViewModel;

/** Layout fragment_stream_chat: the back button calls the listener. */
public class FragmentStreamChatBinding extends ViewDataBinding {
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slot 1 of the bindings array gets the view with id btn_back.
        viewIds.put(R.id.btn_back, 1);
    }
    public final ImageView btnBack;
    @Nullable
    private StreamChatViewModel mVm;
    @Nullable
    private StreamChatListener mListener;

    public FragmentStreamChatBinding(DataBindingComponent bindingComponent, View root) {
        // Asks for two slots; only slot 1 is read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    private FragmentStreamChatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field ids: nothing observable is tracked, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        this.btnBack = (ImageView) bindings[1];
        setRootTag(root);
        // Schedules the first executeBindings, so the button is wired once the rebind runs.
        invalidateAll();
    }

    public void setVm(@Nullable StreamChatViewModel vm) {
        this.mVm = vm;
        requestRebind();
    }

    @Nullable
    public StreamChatViewModel getVm() {
        return mVm;
    }

    public void setListener(@Nullable StreamChatListener listener) {
        this.mListener = listener;
        requestRebind();
    }

    @Nullable
    public StreamChatListener getListener() {
        return mListener;
    }

    @Override
    protected void executeBindings() {
        StreamChatListener listener = mListener;
        // The listener is read at bind time, so a new listener takes effect only on the rebind
        // setListener requests. A null listener removes the click handler.
        btnBack.setOnClickListener(listener == null ? null : v -> listener.onBackClick());
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Always false: a variable id never takes a value here.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
