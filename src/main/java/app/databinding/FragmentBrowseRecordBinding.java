/*
 * Wraps the browse-record fragment layout: inflate loads the layout, and bind looks up the back
 * button, tab layout and view pager under the root and keeps them as fields. Nothing is observed
 * or rebound; callers read the fields and getRoot after construction.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingScaleTabLayout;

import xunyou.jianjia.com.R;

public final class FragmentBrowseRecordBinding implements ViewBinding {
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final SlidingScaleTabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    public FragmentBrowseRecordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton, @NonNull SlidingScaleTabLayout tabLayout, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentBrowseRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBrowseRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and adds the root itself when asked, so parent must be non-null
        // whenever attachToParent is true; the one-argument overload passes null with false.
        View root = inflater.inflate(R.layout.fragment_browse_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBrowseRecordBinding bind(@NonNull View rootView) {
        // id tracks the view currently being looked up, so when a lookup returns null the
        // exception names the first missing one. For example, if the back button exists but the
        // tab layout does not, the message names tab_layout.
        int id = R.id.btn_back;
        ImageView imageView = rootView.findViewById(R.id.btn_back);
        if (imageView != null) {
            id = R.id.tab_layout;
            SlidingScaleTabLayout slidingScaleTabLayout = rootView.findViewById(R.id.tab_layout);
            if (slidingScaleTabLayout != null) {
                id = R.id.view_pager;
                ViewPager viewPager = rootView.findViewById(R.id.view_pager);
                if (viewPager != null) {
                    // The root is cast to ConstraintLayout, so a layout with a different root type
                    // fails here with a ClassCastException.
                    return new FragmentBrowseRecordBinding((ConstraintLayout) rootView, imageView, slidingScaleTabLayout, viewPager);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
