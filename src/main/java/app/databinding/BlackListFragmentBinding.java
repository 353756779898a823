/*
 * Wraps the inflated black-list fragment layout and holds typed references to its root
 * ConstraintLayout, a FrameLayout container and a title view. Callers either inflate the layout
 * through inflate, which always ends in bind, or hand an existing view to bind; bind looks up each
 * child by ID and throws at once if one is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import xunyou.jianjia.com.R;

public final class BlackListFragmentBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final FrameLayout blackListContainer;
    public final View titleView;

    public BlackListFragmentBinding(ConstraintLayout rootView
        , FrameLayout blackListContainer
        , View titleView
    ) {
        this.rootView = rootView;
        this.blackListContainer = blackListContainer;
        this.titleView = titleView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static BlackListFragmentBinding inflate(LayoutInflater inflater) {
        return BlackListFragmentBinding.inflate(inflater, null, false);
    }
    public static BlackListFragmentBinding inflate(LayoutInflater inflater, ViewGroup viewGroupRoot, boolean attachToRoot) {
        // Inflation always passes false for attaching, so the parent only supplies layout params;
        // the view is added by hand below when asked, which means attachToRoot true needs a
        // non-null viewGroupRoot.
        View view = inflater.inflate(R.layout.fragment_black_list, viewGroupRoot, false);
        if (attachToRoot) {
            viewGroupRoot.addView(view);
        }
        return BlackListFragmentBinding.bind(view);
    }

    public static BlackListFragmentBinding bind(View view) {
        int id;
        // Before each lookup, id is set to the ID being searched. Breaking out on a null result
        // leaves id pointing at the missing view, and that ID becomes the resource name in the
        // exception message.
        missingId: {
            id = R.id.sub_black_list_fragment;
            FrameLayout blackListContainer = view.findViewById(R.id.sub_black_list_fragment);
            if (blackListContainer == null) {
                break missingId;
            }
            id = com.youth.banner.R.id.title;
            View titleView = view.findViewById(com.youth.banner.R.id.title);
            if (titleView == null) {
                break missingId;
            }
            // The cast requires the bound view itself to be a ConstraintLayout, so bind must be
            // given the layout's root, not a child.
            return new BlackListFragmentBinding((ConstraintLayout) view
                , blackListContainer
                , titleView
            );
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
