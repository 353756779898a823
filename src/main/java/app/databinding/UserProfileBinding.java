/*
 * Binds a user profile screen to a ValbeNexViewModel and a ValbeNexActions presenter. The view
 * model's four LiveData sources are observed as local fields 0 to 3: media items, a chat flag, a
 * Resource holding the user bean, and info items. Each change sets its dirty bit through
 * onFieldChange. executeBindings snapshots and clears the bits, reads only the sources whose bits
 * are set, derives display values and pushes them into the views under the same masks. Five click
 * listeners call back into _internalCallbackOnClick by source id, which forwards to the presenter
 * read at click time.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.altaza.bean.AuchorBean;
import com.altaza.kotlin.Status;
import com.altaza.views.common.ViewError;
import com.altaza.views.common.ViewLoading;

import java.util.ArrayList;

import app.chat.conversation.ValbeNexActions;
import app.data.InfoItem;
import app.data.model.MediaItem;
import app.valbenex.ValbeNexViewModel;

import lib.common.BindingAdapters;
import core.chat.data.Resource;

/**
 * Implementing the callback Listener lets each OnClickListener built in the constructor call back
 * into _internalCallbackOnClick with its own source id, so one method handles all five buttons.
 */
public class UserProfileBinding extends UserProfileBindingBase implements app.generated.callback.OnClickListener.Listener {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    public static final android.util.SparseIntArray viewIds;
    static {
        viewIds = new android.util.SparseIntArray();
        // Slots 15 to 21 are views reached only by ID. Slots 1 to 14 are found through the
        // layout's tags, which the constructor clears, and slot 0 is the root, so mapBindings is
        // given 22 slots.
        viewIds.put(xunyou.jianjia.com.R.id.scroll_view, 15);
        viewIds.put(xunyou.jianjia.com.R.id.tv_base_info, 16);
        viewIds.put(xunyou.jianjia.com.R.id.tv_my_introduce, 17);
        viewIds.put(xunyou.jianjia.com.R.id.bottom_layout, 18);
        viewIds.put(xunyou.jianjia.com.R.id.bg_shade, 19);
        viewIds.put(xunyou.jianjia.com.R.id.top_bar, 20);
        viewIds.put(xunyou.jianjia.com.R.id.iv_back, 21);
    }
    /**
     * Every bit is set, so the binding counts as pending until invalidateAll in the constructor
     * narrows it to the full-rebind bit.
     */
    public long mDirtyFlags = -1L;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final ViewError errorView;
    public final ViewLoading loadingView;
    public final android.widget.TextView statusView;
    public final android.widget.TextView uidView;
    public final android.widget.TextView descView;
    /**
     * The five listeners are created once and attached only during a full-rebind pass. They read
     * mPresenter when clicked, so a later presenter change needs no reattachment.
     */
    public final android.view.View.OnClickListener chatClickListener;
    public final android.view.View.OnClickListener actionClickListener;
    public final android.view.View.OnClickListener followClickListener;
    public final android.view.View.OnClickListener blackClickListener;
    public final android.view.View.OnClickListener messageClickListener;

    public UserProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, includes, viewIds));
    }
    public UserProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, one for each LiveData that executeBindings
        // registers under ids 0 to 3 and that onFieldChange dispatches.
        super(bindingComponent, root, 4
            , (tv.fenlenia.jiaoyou.ui.view.UserBaseInfoView) bindings[6]
            , (android.view.View) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[12]
            , (tv.fenlenia.jiaoyou.ui.view.PhotoWallView) bindings[1]
            , (android.widget.ScrollView) bindings[15]
            , (android.view.View) bindings[20]
            , (com.altaza.base.view.GenderAgeView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            );
        // Bound views are found through tags, so each tag is cleared once mapping has read it.
        this.baseInfoView.setTag(null);
        this.blackButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.errorView = (ViewError) bindings[13];
        this.errorView.setTag(null);
        this.loadingView = (ViewLoading) bindings[14];
        this.loadingView.setTag(null);
        this.statusView = (android.widget.TextView) bindings[4];
        this.statusView.setTag(null);
        this.uidView = (android.widget.TextView) bindings[5];
        this.uidView.setTag(null);
        this.descView = (android.widget.TextView) bindings[7];
        this.descView.setTag(null);
        this.photoWallView.setTag(null);
        this.genderAgeView.setTag(null);
        this.messageLayout.setTag(null);
        this.followButton.setTag(null);
        this.chatButton.setTag(null);
        this.actionButton.setTag(null);
        this.nicknameView.setTag(null);
        setRootTag(root);
        // listeners
        chatClickListener = new app.generated.callback.OnClickListener(this, 2);
        // Source ids are 1 message, 2 chat, 3 action, 4 follow and 5 black. Each must match a case
        // in _internalCallbackOnClick, or the click does nothing.
        actionClickListener = new app.generated.callback.OnClickListener(this, 3);
        followClickListener = new app.generated.callback.OnClickListener(this, 4);
        blackClickListener = new app.generated.callback.OnClickListener(this, 5);
        messageClickListener = new app.generated.callback.OnClickListener(this, 1);
        // Only 0x40 is set, and every mask in executeBindings includes it. The first pass
        // therefore reads all sources, attaches the listeners and gives the presenter to the error
        // view.
        invalidateAll();
    }

    // Dirty bits: 0x1 media items, 0x2 chat flag, 0x4 user info, 0x8 info items,
    // 0x10 view model, 0x20 presenter, 0x40 full rebind.
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Bits are copied and cleared under the lock. A change reported while the views are
            // being updated sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Both variables are read once, so the whole pass works with the same view model and
        // presenter.
        ValbeNexViewModel viewModel = mViewModel;
        ValbeNexActions presenter = mPresenter;
        boolean loadingVisible;
        Drawable statusBackground;
        int age;
        ArrayList mediaItems;
        String nickname;
        Drawable followDrawable;
        String desc;
        String statusText;
        ArrayList infoItems;
        boolean errorVisible;
        int statusColor;
        String uidText;
        int gender;
        boolean messageVisible;
        String followText;
        int buttonMargin;
        // 0x5f covers the four source bits, the view model and a full rebind, but not the
        // presenter. A presenter-only change therefore skips every LiveData read, and only the
        // error-view listener is reset further down.
        if ((0x5fL & dirtyFlags) != 0L) {
            // Media is re-read on a full rebind, a new view model or a media change. Example:
            // after setViewModel sets 0x10, this mask and each later source mask match, so all
            // four sources are re-read from the new model.
            if ((dirtyFlags & 0x51L) != 0L) {
                LiveData mediaItemsData;
                if (viewModel != null) {
                    mediaItemsData = viewModel.getMediaItems();
                } else {
                    mediaItemsData = null;
                }
                // Registering under id 0 moves observation to whichever LiveData the current view
                // model returns, so its later changes arrive through onPhotosChanged as bit 0x1.
                updateLiveDataRegistration(0, mediaItemsData);
                if (mediaItemsData != null) {
                    mediaItems = (ArrayList) mediaItemsData.getValue();
                } else {
                    mediaItems = null;
                }
            } else {
                mediaItems = null;
            }
            long chatFlagDirty = dirtyFlags & 0x52L;
            if (chatFlagDirty != 0L) {
                LiveData chatFlagData;
                if (viewModel != null) {
                    chatFlagData = viewModel.getChatFlag();
                } else {
                    chatFlagData = null;
                }
                updateLiveDataRegistration(1, chatFlagData);
                // safeUnbox turns a missing value into false, so a null view model or an unset
                // flag behaves as no chat flag.
                boolean chatFlag = ViewDataBinding.safeUnbox(chatFlagData != null ? (Boolean) chatFlagData.getValue() : null);
                if (chatFlagDirty != 0L) {
                    dirtyFlags |= chatFlag ? 4096L : 2048L;
                }
                boolean noChatFlag = !chatFlag;
                // Example: a true flag gives both buttons a margin of 48 and hides the message
                // layout; false gives 16 and shows it.
                if (chatFlag) {
                    buttonMargin = 48;
                } else {
                    buttonMargin = 16;
                }
                messageVisible = ViewDataBinding.safeUnbox(noChatFlag);
            } else {
                // These defaults never reach a view, because the view block that would use them
                // checks the same 0x52 mask.
                buttonMargin = 0;
                messageVisible = false;
            }
            long userInfoDirty = dirtyFlags & 0x54L;
            if (userInfoDirty != 0L) {
                LiveData userInfoData;
                if (viewModel != null) {
                    userInfoData = viewModel.getUserInfo();
                } else {
                    userInfoData = null;
                }
                // Registered as field 2, so a new Resource arrives through onAnchorChanged as bit
                // 0x4.
                updateLiveDataRegistration(2, userInfoData);
                Resource resource;
                if (userInfoData != null) {
                    resource = (Resource) userInfoData.getValue();
                } else {
                    resource = null;
                }
                AuchorBean bean;
                Status status;
                // Status comes from the Resource even when its data is null, so loading and error
                // states show before a bean arrives. With no Resource the status is null and both
                // views are hidden.
                if (resource != null) {
                    bean = (AuchorBean) resource.getData();
                    status = resource.getStatus();
                } else {
                    status = null;
                    bean = null;
                }
                boolean isFollow;
                boolean onlineStatus;
                String uid;
                // Without a bean, the fields fall back to null, 0 or false. The nickname and
                // description are then cleared, and the offline and not-followed styles are chosen
                // below.
                if (bean != null) {
                    desc = bean.desc;
                    gender = bean.gender;
                    isFollow = bean.isFollow;
                    onlineStatus = bean.online_status;
                    age = bean.age;
                    uid = bean.getUid();
                    nickname = bean.nickname;
                } else {
                    age = 0;
                    uid = null;
                    desc = null;
                    gender = 0;
                    nickname = null;
                    isFollow = false;
                    onlineStatus = false;
                }
                if (userInfoDirty != 0L) {
                    if (isFollow) {
                        dirtyFlags = dirtyFlags | 0x100L | 16384L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x80L | 8192L;
                    }
                }
                if ((dirtyFlags & 0x54L) != 0L) {
                    if (onlineStatus) {
                        dirtyFlags = dirtyFlags | 0x400L | 0x10000L | 262144L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x200L | 0x8000L | 131072L;
                    }
                }
                // Status is compared by identity, so any status other than LOADING or ERROR hides
                // both views.
                loadingVisible = status == Status.LOADING;
                errorVisible = status == Status.ERROR;
                if (isFollow) {
                    followText = "";
                } else {
                    followText = "";
                }
                // AppCompatResources is used so vector drawables also load on older platform
                // versions. Each drawable is resolved with the context of the view that shows it.
                followDrawable = AppCompatResources.getDrawable(followButton.getContext(),
                        isFollow ? xunyou.jianjia.com.R.drawable.icon_btn_follow
                        : xunyou.jianjia.com.R.drawable.icon_btn_unfollow);
                if (onlineStatus) {
                    statusText = "";
                } else {
                    statusText = "";
                }
                if (onlineStatus) {
                    // The online flag picks text color and background together: color_online
                    // always goes with drawable_online_bg, and color_not_online with
                    // drawable_not_online_bg.
                    statusColor = ViewDataBinding.getColorFromResource(statusView, xunyou.jianjia.com.R.color.color_online);
                } else {
                    statusColor = ViewDataBinding.getColorFromResource(statusView, xunyou.jianjia.com.R.color.color_not_online);
                }
                statusBackground = AppCompatResources.getDrawable(statusView.getContext(),
                        onlineStatus ? xunyou.jianjia.com.R.drawable.drawable_online_bg
                        : xunyou.jianjia.com.R.drawable.drawable_not_online_bg);
                uidText = "" + uid;
            } else {
                // These defaults reach no view, because the user-info view block checks the same
                // 0x54 mask, which is clear here.
                uidText = null;
                followDrawable = null;
                statusText = null;
                desc = null;
                errorVisible = false;
                age = 0;
                nickname = null;
                statusBackground = null;
                loadingVisible = false;
                followText = null;
                gender = 0;
                statusColor = 0;
            }
            // Info items are re-read on a full rebind, a new view model or an info change.
            if ((dirtyFlags & 0x58L) != 0L) {
                LiveData infoItemsData;
                if (viewModel != null) {
                    infoItemsData = viewModel.getInfoItems();
                } else {
                    infoItemsData = null;
                }
                updateLiveDataRegistration(3, infoItemsData);
                if (infoItemsData != null) {
                    infoItems = (ArrayList) infoItemsData.getValue();
                } else {
                    infoItems = null;
                }
            } else {
                infoItems = null;
            }
        } else {
            // No source, view-model or full-rebind bit is set here, so every later view block
            // except the presenter one is skipped and these values are never read.
            statusColor = 0;
            gender = 0;
            followText = null;
            followDrawable = null;
            infoItems = null;
            statusText = null;
            uidText = null;
            errorVisible = false;
            age = 0;
            desc = null;
            statusBackground = null;
            loadingVisible = false;
            buttonMargin = 0;
            messageVisible = false;
            nickname = null;
            mediaItems = null;
        }
        // Set by a presenter change or a full rebind.
        long presenterDirty = dirtyFlags & 0x60L;
        if ((dirtyFlags & 0x58L) != 0L) {
            baseInfoView.setInfos(infoItems);
        }
        if ((dirtyFlags & 0x40L) != 0L) {
            // Listeners are attached only once per full rebind; other passes leave them in place.
            BindingAdapters.setOnClick(blackButton, blackClickListener);
            BindingAdapters.setOnClick(messageLayout, messageClickListener);
            BindingAdapters.setOnClick(followButton, followClickListener);
            BindingAdapters.setOnClick(chatButton, chatClickListener);
            BindingAdapters.setOnClick(actionButton, actionClickListener);
        }
        if (presenterDirty != 0L) {
            // The error view receives the presenter object directly rather than reading mPresenter
            // when clicked, so it must be reset whenever the presenter changes.
            errorView.setListener(presenter);
        }
        if ((0x54L & dirtyFlags) != 0L) {
            // Every view that depends on the user bean or its status is updated in this one block,
            // under the same mask that gated computing those values.
            BindingAdapters.setVisible(errorView, errorVisible);
            BindingAdapters.setVisible(loadingView, loadingVisible);
            ViewBindingAdapter.setBackground(statusView, statusBackground);
            TextViewBindingAdapter.setText(statusView, statusText);
            statusView.setTextColor(statusColor);
            TextViewBindingAdapter.setText(uidView, uidText);
            TextViewBindingAdapter.setText(descView, desc);
            genderAgeView.setAge(age);
            genderAgeView.setGender(gender);
            TextViewBindingAdapter.setDrawableStart(followButton, followDrawable);
            TextViewBindingAdapter.setText(followButton, followText);
            TextViewBindingAdapter.setText(nicknameView, nickname);
        }
        if ((0x51L & dirtyFlags) != 0L) {
            photoWallView.setInfos(mediaItems);
        }
        if ((dirtyFlags & 0x52L) != 0L) {
            // The chat flag drives three views: the message layout shows only when the flag is
            // off, and the follow button's start margin always equals the chat button's end
            // margin.
            BindingAdapters.setVisible(messageLayout, messageVisible);
            BindingAdapters.setMarginStart(followButton, buttonMargin);
            BindingAdapters.setMarginEnd(chatButton, buttonMargin);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags count; it holds no nested bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than adding to them, because 0x40 alone already selects
            // every block in executeBindings.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        // Field ids match the registration ids in executeBindings: 0 media items, 1 chat flag, 2
        // user info, 3 info items. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onPhotosChanged((androidx.lifecycle.MutableLiveData) variable, variableId);
            case 1 :
                return onChatFlagChanged((androidx.lifecycle.MutableLiveData) variable, variableId);
            case 2 :
                return onAnchorChanged((androidx.lifecycle.MutableLiveData) variable, variableId);
            case 3 :
                return onInfosChanged((androidx.lifecycle.MutableLiveData) variable, variableId);
        }
        return false;
    }
    public final boolean onPhotosChanged(androidx.lifecycle.MutableLiveData<ArrayList<MediaItem>> variable, int variableId) {
        switch (variableId) {
            // Only variableId 0 sets the media bit and returns true; any other id is ignored.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChatFlagChanged(androidx.lifecycle.MutableLiveData<Boolean> variable, int variableId) {
        switch (variableId) {
            // Only variableId 0 sets the chat-flag bit; any other id is ignored.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onAnchorChanged(androidx.lifecycle.MutableLiveData<Resource<AuchorBean>> variable, int variableId) {
        switch (variableId) {
            // Only variableId 0 sets the user-info bit; any other id is ignored.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onInfosChanged(androidx.lifecycle.MutableLiveData<ArrayList<InfoItem>> variable, int variableId) {
        switch (variableId) {
            // Only variableId 0 sets the info-items bit; any other id is ignored.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mPresenter when the click happens, so a click before setPresenter, or
        // after the presenter is set to null, does nothing.
        switch(sourceId) {
            case 2: {
                // presenter
                ValbeNexActions presenter1 = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull1 = (presenter1) != (null);
                if (presenterJavaLangObjectNull1) {
                    presenter1.onChatClick();
                }
                break;
            }
            case 4: {
                // presenter
                ValbeNexActions presenter2 = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull2 = (presenter2) != (null);
                if (presenterJavaLangObjectNull2) {
                    presenter2.onFollowClick();
                }
                break;
            }
            // The black action needs both variables and a loaded bean. It reads isBlack from the
            // current user-info Resource when clicked and passes it on, so clicks before the bean
            // arrives do nothing.
            case 5: {
                ValbeNexViewModel viewModel = mViewModel;
                ValbeNexActions presenter = mPresenter;
                if ((presenter != null) && (viewModel != null)) {
                    LiveData userInfo = viewModel.getUserInfo();
                    if (userInfo != null) {
                        Resource userInfoValue = (Resource) userInfo.getValue();
                        if (userInfoValue != null) {
                            AuchorBean bean = (AuchorBean) userInfoValue.getData();
                            if (bean != null) {
                                presenter.onBlackClick(bean.isBlack);
                            }
                        }
                    }
                }
                break;
            }
            case 3: {
                // presenter
                ValbeNexActions presenter3 = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull3 = (presenter3) != (null);
                if (presenterJavaLangObjectNull3) {
                    presenter3.onActionClick();
                }
                break;
            }
            case 1: {
                // presenter
                ValbeNexActions presenter4 = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull4 = (presenter4) != (null);
                if (presenterJavaLangObjectNull4) {
                    presenter4.onMessageClick();
                }
                break;
            }
        }
    }
    @Override
    public void setPresenter(ValbeNexActions Presenter) {
        // The field is written before the bit is set, so the scheduled pass sees the new value.
        // Bit 0x20 matches only the 0x60 mask, so a presenter change alone just resets the error
        // view's listener.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(20);
        // requestRebind schedules executeBindings instead of running it now, so several setter
        // calls can share one pass.
        super.requestRebind();
    }
    @Override
    public void setViewModel(ValbeNexViewModel ViewModel) {
        // Bit 0x10 is in every source mask, so the next pass re-reads and re-registers all four
        // LiveData sources from this model. With a null model, each source is treated as empty and
        // the views fall back to defaults.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
}
