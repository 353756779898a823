/*
 * Abstract binding for the link chat message layout, exposing its single RecyclerView. The static
 * inflate and bind methods build the concrete instance through ViewDataBinding with the default
 * component, and the subclass supplies the view through the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import xunyou.jianjia.com.R;

public abstract class LinkChatMessageBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    public LinkChatMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public static LinkChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LinkChatMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller adds getRoot to its
        // container.
        return (LinkChatMessageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.link_chat_message_layout, null, false, component);
    }

    public static LinkChatMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LinkChatMessageBinding bind(@NonNull View view, @Nullable Object component) {
        // The view passed in must be the root of link_chat_message_layout, since that id selects
        // the binding class.
        return (LinkChatMessageBinding) ViewDataBinding.bind(component, view, R.layout.link_chat_message_layout);
    }
}
