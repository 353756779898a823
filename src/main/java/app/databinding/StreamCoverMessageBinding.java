/*
 * Declares the typed view fields of the stream cover-message layout plus two bindable variables, a
 * Boolean cover visibility and a Presenter view model, whose setters a concrete subclass must
 * supply. The static inflate and bind methods fetch the default binding component and hand off to
 * ViewDataBinding, which builds the concrete instance for R.layout.stream_fragment_cover_message;
 * the result is cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.altaza.contacts.views.ShadowLayout;
import com.altaza.main.feed.stagged.component.RecyclerViewHeader;

import app.valbenex.Presenter;

import xunyou.jianjia.com.R;

public abstract class StreamCoverMessageBinding extends ViewDataBinding {

    public final ShadowLayout shadowLayout;
    public final RecyclerViewHeader headerView;
    /**
     * Boxed, so it stays null until something assigns it.
     */
    public Boolean mCoverVisible;
    public Presenter mViewModel;
    public final RecyclerView recyclerView;
    public final SwipeToLoadLayout swipeLayout;

    /**
     * localFieldCount goes straight to ViewDataBinding and sets how many observable fields the
     * subclass may register.
     */
    public StreamCoverMessageBinding(Object bindingComponent, View root, int localFieldCount
        , ShadowLayout shadowLayout
        , RecyclerViewHeader headerView
        , RecyclerView recyclerView
        , SwipeToLoadLayout swipeLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.shadowLayout = shadowLayout;
        this.headerView = headerView;
        this.recyclerView = recyclerView;
        this.swipeLayout = swipeLayout;
    }


    public abstract void setCoverVisible(Boolean coverVisible);

    public abstract void setViewModel(Presenter viewModel);

    public static StreamCoverMessageBinding inflate(LayoutInflater inflater) {
        return StreamCoverMessageBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static StreamCoverMessageBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and no attaching, so the caller must place the root itself. The
        // cast relies on this layout mapping to a subclass of this type.
        return (StreamCoverMessageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.stream_fragment_cover_message, null, false, bindingComponent);
    }

    public static StreamCoverMessageBinding bind(View view) {
        return StreamCoverMessageBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static StreamCoverMessageBinding bind(View view, Object bindingComponent) {
        // Wraps a view of this layout that already exists instead of inflating a new one.
        return (StreamCoverMessageBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.stream_fragment_cover_message);
    }
}
