/*
 * Abstract binding for the stream message fragment layout: three image views, a sliding tab
 * layout, an unread count view and a view pager. A concrete subclass passes these to the
 * constructor, and the static inflate and bind methods create that subclass through
 * ViewDataBinding with the default component. It declares no bindable variables, so holders only
 * read the view fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.abc.imchatui.UnreadCountTextView;
import com.flyco.tablayout.SlidingScaleTabLayout;

import xunyou.jianjia.com.R;

public abstract class StreamMessageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView firstImageView;
    @NonNull
    public final ImageView secondImageView;
    @NonNull
    public final ImageView thirdImageView;
    @NonNull
    public final SlidingScaleTabLayout tabLayout;
    @NonNull
    public final UnreadCountTextView unreadCountView;
    @NonNull
    public final ViewPager viewPager;

    /**
     * _localFieldCount is forwarded to the base class and sets how many observable slots the
     * subclass may register.
     */
    public StreamMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView firstImageView, ImageView secondImageView, ImageView thirdImageView, SlidingScaleTabLayout tabLayout, UnreadCountTextView unreadCountView, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.thirdImageView = thirdImageView;
        this.tabLayout = tabLayout;
        this.unreadCountView = unreadCountView;
        this.viewPager = viewPager;
    }

    public static StreamMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StreamMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Parent is null and attach is false, so the caller is responsible for adding the root to
        // a container.
        return (StreamMessageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.stream_fragment_message, null, false, component);
    }

    public static StreamMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StreamMessageBinding bind(@NonNull View view, @Nullable Object component) {
        // Works on a view already inflated from stream_fragment_message; the layout id picks the
        // concrete binding.
        return (StreamMessageBinding) ViewDataBinding.bind(component, view, R.layout.stream_fragment_message);
    }
}
