/*
 * Gives typed access to the views of the user profile layout and declares its two binding
 * variables, a view model and a presenter. The constructor stores every view once in a public
 * final field. The variables live in the protected fields mViewModel and mPresenter, and their
 * abstract setters leave the storing to a subclass. setVariable maps no ids, so the variables can
 * be reached only through the typed setters.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.altaza.base.view.GenderAgeView;

import app.chat.conversation.ValbeNexActions;
import app.valbenex.ValbeNexViewModel;
import tv.fenlenia.jiaoyou.ui.view.PhotoWallView;
import tv.fenlenia.jiaoyou.ui.view.UserBaseInfoView;

/** The views and variables of layout user_profile, the other user's page. */
public abstract class UserProfileBindingBase extends ViewDataBinding {
    public final UserBaseInfoView baseInfoView;
    public final View bgShade;
    public final ConstraintLayout bottomLayout;
    public final ImageView ivBack;
    public final ImageView blackButton;
    public final PhotoWallView photoWallView;
    public final ScrollView scrollView;
    public final View topBar;
    public final GenderAgeView genderAgeView;
    public final TextView tvBaseInfo;
    public final FrameLayout messageLayout;
    public final TextView followButton;
    public final TextView chatButton;
    public final TextView actionButton;
    public final TextView tvMyIntroduce;
    public final TextView nicknameView;
    /**
     * Starts null, and this class never assigns it.
     */
    protected ValbeNexViewModel mViewModel;
    /**
     * Starts null like mViewModel, and this class never assigns it either.
     */
    protected ValbeNexActions mPresenter;

    protected UserProfileBindingBase(Object bindingComponent, View root, int localFieldCount, UserBaseInfoView baseInfoView,
                                     View bgShade, ConstraintLayout bottomLayout, ImageView ivBack, ImageView blackButton,
                                     PhotoWallView photoWallView, ScrollView scrollView, View topBar, GenderAgeView genderAgeView,
                                     TextView tvBaseInfo, FrameLayout messageLayout, TextView followButton, TextView chatButton,
                                     TextView actionButton, TextView tvMyIntroduce, TextView nicknameView) {
        super(bindingComponent, root, localFieldCount);
        this.baseInfoView = baseInfoView;
        this.bgShade = bgShade;
        this.bottomLayout = bottomLayout;
        this.ivBack = ivBack;
        this.blackButton = blackButton;
        this.photoWallView = photoWallView;
        this.scrollView = scrollView;
        this.topBar = topBar;
        this.genderAgeView = genderAgeView;
        this.tvBaseInfo = tvBaseInfo;
        this.messageLayout = messageLayout;
        this.followButton = followButton;
        this.chatButton = chatButton;
        this.actionButton = actionButton;
        this.tvMyIntroduce = tvMyIntroduce;
        this.nicknameView = nicknameView;
    }

    /**
     * Abstract, so each concrete binding decides how the presenter is stored and when the bound
     * views pick it up.
     */
    public abstract void setPresenter(ValbeNexActions presenter);

    /**
     * Abstract like setPresenter; a concrete binding decides what happens to the model it
     * receives.
     */
    public abstract void setViewModel(ValbeNexViewModel viewModel);

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for every id, so a caller that sets a variable by id reaches neither field
        // and must use setViewModel or setPresenter.
        return false;
    }
}
