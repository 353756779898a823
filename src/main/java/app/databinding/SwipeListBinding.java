/*
 * Binds a swipe-to-load list layout. It passes the shadow container, refresh header, list and
 * swipe layout to its base class and keeps the root and an empty-state view itself. A cover
 * visibility flag is its one bound value: setCoverVisible marks bit 2 and requests a rebind, and
 * executeBindings turns the flag into the empty view's visibility. invalidateAll marks bit 4, so
 * the first pass also applies it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.altaza.contacts.views.ShadowLayout;
import com.altaza.main.feed.stagged.component.RecyclerViewHeader;
import com.altaza.views.common.ViewEmpty;

import app.valbenex.Presenter;

import lib.common.BindingAdapters;

import xunyou.jianjia.com.R;

public class SwipeListBinding extends StreamCoverMessageBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ViewEmpty emptyView;

    static {
        // These ids fill slots 2 to 5. Slot 0 (the root) and slot 1 (the empty view) are found by
        // mapBindings from their layout tags, which the constructor then clears.
        sViewsWithIds.put(R.id.swipe_toLoad_layout, 2);
        sViewsWithIds.put(R.id.swipe_refresh_header, 3);
        sViewsWithIds.put(R.id.swipe_target, 4);
        sViewsWithIds.put(R.id.all_top_container, 5);
    }

    public SwipeListBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void setCoverVisible(Boolean coverVisible) {
        this.mCoverVisible = coverVisible;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setViewModel(Presenter presenter) {
        // Stores the presenter without setting a dirty bit or requesting a rebind, since no
        // binding in executeBindings reads it.
        this.mViewModel = presenter;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean coverVisible = this.mCoverVisible;
        boolean visible = false;
        // Mask 6 covers bit 2 from setCoverVisible and bit 4 from invalidateAll. safeUnbox maps a
        // null flag to false, so after setCoverVisible(null) the empty view gets visible false.
        long coverFlags = dirtyFlags & 6;
        if (coverFlags != 0) {
            visible = ViewDataBinding.safeUnbox(coverVisible);
        }
        if (coverFlags != 0) {
            BindingAdapters.setVisible(this.emptyView, visible);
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
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public SwipeListBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (ShadowLayout) bindings[5], (RecyclerViewHeader) bindings[3], (RecyclerView) bindings[4], (SwipeToLoadLayout) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyView = (ViewEmpty) bindings[1];
        this.emptyView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
