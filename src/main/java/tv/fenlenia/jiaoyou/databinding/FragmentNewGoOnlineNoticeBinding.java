/*
 * View binding for the go-online notice layout. inflate() inflates the layout with no parent, and
 * the constructor looks up the notice container and the empty-state stub by id once.
 */
package tv.fenlenia.jiaoyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import xunyou.jianjia.com.R;

/** Views of layout fragment_new_go_online_notice. */
public final class FragmentNewGoOnlineNoticeBinding implements ViewBinding {
    private final View rootView;
    public final LinearLayout noticeContainer;
    public final ViewStub emptyStub;

    private FragmentNewGoOnlineNoticeBinding(View rootView) {
        this.rootView = rootView;
        // findViewById returns null when the layout has no view with that id, and the field is
        // then null.
        this.noticeContainer = rootView.findViewById(R.id.notice_container);
        this.emptyStub = rootView.findViewById(R.id.empty_stub);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentNewGoOnlineNoticeBinding inflate(LayoutInflater inflater) {
        // The parent is null, so the root's XML layout params take effect only once the root is
        // added to a container.
        return new FragmentNewGoOnlineNoticeBinding(inflater.inflate(R.layout.fragment_new_go_online_notice, null, false));
    }
}
