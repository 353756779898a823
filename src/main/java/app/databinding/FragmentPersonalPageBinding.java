/*
 * Declares the abstract binding for the personal page layout. It holds final fields for the
 * header, action buttons, photo wall, scroll area, loading view and error view, plus two bindable
 * variables, a ClickHandler and a PersonalPageViewModel. Concrete subclasses, such as
 * UserProfileBinding2, pass the located views to the constructor and implement the two setters.
 * The static inflate and bind methods obtain the concrete instance through ViewDataBinding with
 * the default component, so callers work only with this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.altaza.base.view.GenderAgeView;
import com.altaza.views.common.ViewError;
import com.altaza.views.common.ViewLoading;

import app.chat.conversation.ClickHandler;

import app.valbenex.PersonalPageViewModel;

import tv.fenlenia.jiaoyou.ui.view.PhotoWallView;
import tv.fenlenia.jiaoyou.ui.view.UserBaseInfoView;

import xunyou.jianjia.com.R;

public abstract class FragmentPersonalPageBinding extends ViewDataBinding {
    @NonNull
    public final View bgShade;
    @NonNull
    public final UserBaseInfoView userInfoView;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView detailTextView;
    @NonNull
    public final ImageView followImageView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView homeChatTextView;
    @NonNull
    public final PhotoWallView llPhotoWall;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View topBar;
    @NonNull
    public final GenderAgeView genderAgeView;
    @NonNull
    public final TextView tvBaseInfo;
    @NonNull
    public final TextView firstActionView;
    @NonNull
    public final TextView secondActionView;
    @NonNull
    public final TextView thirdActionView;
    @NonNull
    public final TextView fourthActionView;
    @NonNull
    public final TextView tvMyIntroduce;
    @NonNull
    public final TextView nameTextView;
    @NonNull
    public final ViewError errorView;
    @NonNull
    public final ViewLoading loadingView;
    /**
     * Assigning this field directly skips the dirty bit that setClickHandler raises in
     * UserProfileBinding2, so no rebind is scheduled.
     */
    @Bindable
    public ClickHandler mClickHandler;
    /**
     * Source of the six LiveData values that UserProfileBinding2 observes; as with mClickHandler,
     * assign it through setViewModel so a rebind is queued.
     */
    @Bindable
    public PersonalPageViewModel mViewModel;

    /**
     * Parameters arrive in a different order from the field declarations, and each is copied into
     * the field of the same name. _localFieldCount tells the base class how many observable slots
     * the subclass registers; UserProfileBinding2 passes six.
     */
    public FragmentPersonalPageBinding(Object _bindingComponent, View _root, int _localFieldCount, UserBaseInfoView userInfoView, View bgShade, TextView detailTextView, ImageView followImageView, ImageView ivBack, PhotoWallView llPhotoWall, TextView homeChatTextView, ConstraintLayout rootLayout, RecyclerView recyclerView, NestedScrollView scrollView, View topBar, GenderAgeView genderAgeView, TextView tvBaseInfo, TextView firstActionView, TextView secondActionView, TextView thirdActionView, TextView fourthActionView, TextView tvMyIntroduce, TextView nameTextView, ViewError errorView, ViewLoading loadingView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.userInfoView = userInfoView;
        this.bgShade = bgShade;
        this.detailTextView = detailTextView;
        this.followImageView = followImageView;
        this.ivBack = ivBack;
        this.llPhotoWall = llPhotoWall;
        this.homeChatTextView = homeChatTextView;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.topBar = topBar;
        this.genderAgeView = genderAgeView;
        this.tvBaseInfo = tvBaseInfo;
        this.firstActionView = firstActionView;
        this.secondActionView = secondActionView;
        this.thirdActionView = thirdActionView;
        this.fourthActionView = fourthActionView;
        this.tvMyIntroduce = tvMyIntroduce;
        this.nameTextView = nameTextView;
        this.errorView = errorView;
        this.loadingView = loadingView;
    }

    public abstract void setClickHandler(@Nullable ClickHandler clickHandler);

    public abstract void setViewModel(@Nullable PersonalPageViewModel viewModel);

    public static FragmentPersonalPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPersonalPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached with no parent, so the caller attaches the root. The returned object
        // is the concrete subclass that ViewDataBinding picks for this layout.
        return (FragmentPersonalPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_personal_page, null, false, component);
    }

    public static FragmentPersonalPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPersonalPageBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view; the view must come from fragment_personal_page, since
        // the layout id selects which concrete binding is built.
        return (FragmentPersonalPageBinding) ViewDataBinding.bind(component, view, R.layout.fragment_personal_page);
    }
}
