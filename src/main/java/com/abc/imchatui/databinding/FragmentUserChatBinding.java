/*
 * Binds the user chat layout: the back button, a tips bar and a text in it. Each rebind wires the
 * back button to the listener and shows the chat title from SystemPrefs in the bar. The vm setter
 * only stores its value and schedules a rebind. No observable fields are watched and no variable
 * can be set by id.
 */
package com.abc.imchatui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.abc.imchatui.R;
import com.altaza.listener.UserChatListener;

import app.chat.SystemPrefs;
import app.chat.viewmodel.UserChatViewModel;

/** Layout fragment_user_chat: the back button calls the listener, the tips bar shows the chat title. */
public class FragmentUserChatBinding extends ViewDataBinding {
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots 1 to 3 of the bindings array get these views, in the order the constructor casts
        // them.
        viewIds.put(R.id.btn_back, 1);
        viewIds.put(R.id.tipsLayout, 2);
        viewIds.put(R.id.btn_NetWorkSet, 3);
    }
    public final ImageView btnBack;
    public final ConstraintLayout tipsLayout;
    public final TextView btnNetWorkSet;
    @Nullable
    private UserChatViewModel mVm;
    @Nullable
    private UserChatListener mListener;

    public FragmentUserChatBinding(DataBindingComponent bindingComponent, View root) {
        // Asks for four slots; slots 1 to 3 are read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private FragmentUserChatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field ids: nothing observable is tracked.
        super(bindingComponent, root, 0);
        this.btnBack = (ImageView) bindings[1];
        this.tipsLayout = (ConstraintLayout) bindings[2];
        this.btnNetWorkSet = (TextView) bindings[3];
        setRootTag(root);
        // Schedules the first executeBindings, which wires the button and shows or hides the bar.
        invalidateAll();
    }

    public void setVm(@Nullable UserChatViewModel vm) {
        this.mVm = vm;
        requestRebind();
    }

    @Nullable
    public UserChatViewModel getVm() {
        return mVm;
    }

    public void setListener(@Nullable UserChatListener listener) {
        this.mListener = listener;
        requestRebind();
    }

    @Nullable
    public UserChatListener getListener() {
        return mListener;
    }

    @Override
    protected void executeBindings() {
        UserChatListener listener = mListener;
        // The listener is read at bind time. A null listener removes the click handler.
        btnBack.setOnClickListener(listener == null ? null : v -> listener.onBackClick());
        // The title is read at each rebind and not observed, so a later change shows only after
        // the next setVm, setListener or invalidateAll.
        String title = SystemPrefs.INSTANCE.getChatTitle();
        btnNetWorkSet.setText(title);
        // A null or empty title, such as "", hides the whole bar; any other text shows it.
        tipsLayout.setVisibility(title == null || title.isEmpty() ? View.GONE : View.VISIBLE);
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
