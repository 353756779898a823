/*
 * Fills the personal page layout from a PersonalPageViewModel and routes action clicks to a
 * ClickHandler. Each of the view model's six LiveData values owns a local field slot and a dirty
 * bit: loading 1, media list 2, user info 4, follow 8, not-self 16, tags 32. The view model and
 * click handler setters raise bits 64 and 128, and invalidateAll raises 256. onFieldChange turns a
 * LiveData change into its bit and requestRebind schedules executeBindings. executeBindings takes
 * and clears the bits under the lock, re-registers the touched LiveData and updates only the views
 * those bits affect.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.altaza.base.view.GenderAgeView;
import com.altaza.bean.AuchorBean;
import com.altaza.views.common.ViewError;
import com.altaza.views.common.ViewLoading;

import java.util.ArrayList;

import app.generated.callback.OnClickListener;

import app.chat.conversation.ClickHandler;

import app.model.InfoItem;
import app.model.media.MediaItem;

import app.valbenex.PersonalPageViewModel;

import lib.common.BindingAdapters;

import tv.fenlenia.jiaoyou.ui.view.PhotoWallView;
import tv.fenlenia.jiaoyou.ui.view.UserBaseInfoView;

import xunyou.jianjia.com.R;

public class UserProfileBinding2 extends FragmentPersonalPageBinding implements OnClickListener.Listener {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView descTextView;
    @NonNull
    public final TextView idTextView;
    /**
     * Each callback carries a source id that _internalCallbackOnClick maps to a handler method: 1
     * to the first action, 3 to the second, 2 to the third. This matches the views they are
     * attached to in executeBindings.
     */
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback1;
    /**
     * Starts at -1 so a pending binding is reported before the constructor's invalidateAll narrows
     * it to 256.
     */
    public long mDirtyFlags = -1L;

    static {
        // Views without binding expressions get fixed slots 19 to 22; the remaining slots of the
        // 23-slot array are found through layout tags.
        sViewsWithIds.put(R.id.tv_base_info, 19);
        sViewsWithIds.put(R.id.tv_my_introduce, 20);
        sViewsWithIds.put(R.id.bg_shade, 21);
        sViewsWithIds.put(R.id.top_bar, 22);
    }

    public UserProfileBinding2(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 23, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, 0 to 5
        // in the same order as the dirty bits 1 to 32; an unknown slot returns false and nothing
        // is rebound.
        if (localFieldId == 0) {
            return onLoadingChanged((MutableLiveData) object, fieldId);
        }
        if (localFieldId == 1) {
            return onMediaListChanged((MutableLiveData) object, fieldId);
        }
        if (localFieldId == 2) {
            return onAnchorChanged((MutableLiveData) object, fieldId);
        }
        if (localFieldId == 3) {
            return onFollowChanged((MutableLiveData) object, fieldId);
        }
        if (localFieldId == 4) {
            return onNotSelfChanged((MutableLiveData) object, fieldId);
        }
        if (localFieldId != 5) {
            return false;
        }
        return onTagsChanged((MutableLiveData) object, fieldId);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Each branch reads mClickHandler at click time, so a handler set after binding is used
        // without reattaching listeners; with no handler the click is ignored.
        if (sourceId == 1) {
            ClickHandler clickHandler = this.mClickHandler;
            if (clickHandler != null) {
                clickHandler.onFirstActionClick();
            }
        } else if (sourceId == 2) {
            ClickHandler clickHandler = this.mClickHandler;
            if (clickHandler != null) {
                clickHandler.onThirdActionClick();
            }
        } else if (sourceId == 3) {
            ClickHandler clickHandler = this.mClickHandler;
            if (clickHandler != null) {
                clickHandler.onSecondActionClick();
            }
        }
    }

    @Override
    public void setClickHandler(ClickHandler clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized (this) {
            // Bit 128 alone reaches only the errorView listener step, through mask 384; it
            // re-reads no LiveData because mask 383 leaves it out.
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setViewModel(PersonalPageViewModel personalPageViewModel) {
        this.mViewModel = personalPageViewModel;
        synchronized (this) {
            // Bit 64 is in every LiveData mask, so a new view model re-registers all six LiveData
            // and refreshes every dependent view.
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    public final boolean onAnchorChanged(MutableLiveData<AuchorBean> liveData, int fieldId) {
        // Only a whole-value change, fieldId 0, marks the bit and returns true; any other fieldId
        // is ignored. The other five handlers follow the same rule with their own bit.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    public final boolean onFollowChanged(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    public final boolean onLoadingChanged(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onMediaListChanged(MutableLiveData<ArrayList<MediaItem>> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onNotSelfChanged(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    public final boolean onTagsChanged(MutableLiveData<ArrayList<InfoItem>> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PersonalPageViewModel personalPageViewModel = this.mViewModel;
        ClickHandler clickHandler = this.mClickHandler;
        boolean loading;
        boolean notLoading;
        int gender;
        boolean notSelf;
        Boolean followValue;
        String nickname;
        int age;
        String idText;
        ArrayList tags;
        String desc;
        ArrayList mediaList;
        boolean genderVisible;
        LiveData followData;
        boolean follow;
        // Bits 1..32: observed LiveData of the view model, 64: view model, 128: click handler, 256: full rebind
        if ((dirtyFlags & 383) != 0) {
            // Mask 329 (256, 64, 8, 1) recomputes loading on a full rebind, a new view model or a
            // loading change. It also does so on a follow change, because the content visibility
            // below depends on both loading and follow.
            long loadingFlags = dirtyFlags & 329;
            if (loadingFlags != 0) {
                LiveData loadingData;
                if (personalPageViewModel != null) {
                    loadingData = personalPageViewModel.getLoading();
                } else {
                    loadingData = null;
                }
                // Registering slot 0 with the current LiveData moves the observer when the view
                // model or its LiveData instance changes; a null LiveData removes any earlier
                // registration for that slot.
                updateLiveDataRegistration(0, loadingData);
                // A missing view model or an unset value unboxes to false, so loading defaults to
                // false and notLoading to true.
                loading = ViewDataBinding.safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null);
                notLoading = !loading;
                if (loadingFlags != 0) {
                    // Bit 1024 records that loading is false, which later enables the follow check
                    // for content visibility; bit 512 marks the opposite case.
                    if (notLoading) {
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                }
            } else {
                loading = false;
                notLoading = false;
            }
            if ((dirtyFlags & 322) != 0) {
                LiveData mediaData;
                if (personalPageViewModel != null) {
                    mediaData = personalPageViewModel.getMediaList();
                } else {
                    mediaData = null;
                }
                updateLiveDataRegistration(1, mediaData);
                if (mediaData != null) {
                    mediaList = (ArrayList) mediaData.getValue();
                } else {
                    mediaList = null;
                }
            } else {
                mediaList = null;
            }
            if ((dirtyFlags & 324) != 0) {
                LiveData userData;
                if (personalPageViewModel != null) {
                    userData = personalPageViewModel.getUserInfo();
                } else {
                    userData = null;
                }
                updateLiveDataRegistration(2, userData);
                AuchorBean auchorBean;
                if (userData != null) {
                    auchorBean = (AuchorBean) userData.getValue();
                } else {
                    auchorBean = null;
                }
                String uid;
                if (auchorBean != null) {
                    gender = auchorBean.gender;
                    nickname = auchorBean.nickname;
                    uid = auchorBean.getUid();
                    desc = auchorBean.desc;
                    age = auchorBean.age;
                } else {
                    desc = null;
                    age = 0;
                    nickname = null;
                    gender = 0;
                    uid = null;
                }
                // Only gender value 2 shows the list and the first and fourth action views; with
                // no user loaded gender is 0 and they are hidden.
                genderVisible = gender == 2;
                // String concatenation turns a null uid, as when no user is loaded, into the text
                // null.
                idText = "" + uid;
            } else {
                desc = null;
                age = 0;
                idText = null;
                nickname = null;
                gender = 0;
                genderVisible = false;
            }
            if ((dirtyFlags & 328) != 0) {
                if (personalPageViewModel != null) {
                    followData = personalPageViewModel.getFollow();
                } else {
                    followData = null;
                }
                updateLiveDataRegistration(3, followData);
                if (followData != null) {
                    followValue = (Boolean) followData.getValue();
                } else {
                    followValue = null;
                }
                // follow becomes false when the view model, the LiveData or its value is null.
                follow = ViewDataBinding.safeUnbox(followValue);
            } else {
                followData = null;
                followValue = null;
                follow = false;
            }
            if ((dirtyFlags & 336) != 0) {
                LiveData notSelfData;
                if (personalPageViewModel != null) {
                    notSelfData = personalPageViewModel.getNotSelf();
                } else {
                    notSelfData = null;
                }
                updateLiveDataRegistration(4, notSelfData);
                // notSelf drives the follow and chat button visibility; a missing value counts as
                // false and hides both.
                notSelf = ViewDataBinding.safeUnbox(notSelfData != null ? (Boolean) notSelfData.getValue() : null);
            } else {
                notSelf = false;
            }
            if ((dirtyFlags & 352) != 0) {
                LiveData tagsData;
                if (personalPageViewModel != null) {
                    tagsData = personalPageViewModel.getTags();
                } else {
                    tagsData = null;
                }
                updateLiveDataRegistration(5, tagsData);
                if (tagsData != null) {
                    tags = (ArrayList) tagsData.getValue();
                } else {
                    tags = null;
                }
            } else {
                tags = null;
            }
        } else {
            // At most the click handler changed here. The derived values stay at their defaults
            // and are never applied, because each apply step below checks its own mask.
            notSelf = false;
            age = 0;
            loading = false;
            notLoading = false;
            tags = null;
            desc = null;
            nickname = null;
            mediaList = null;
            idText = null;
            gender = 0;
            genderVisible = false;
            followValue = null;
            follow = false;
            followData = null;
        }
        // Mask 384 refreshes the error view listener on a full rebind or a new click handler.
        long handlerFlags = dirtyFlags & 384;
        boolean contentVisible;
        // Only when loading was just found false is follow read again from slot 3, and the content
        // is shown when follow is false. For example, loading false and follow false give
        // contentVisible true, while follow true gives false.
        if ((dirtyFlags & 1024) != 0) {
            if (personalPageViewModel != null) {
                followData = personalPageViewModel.getFollow();
            }
            updateLiveDataRegistration(3, followData);
            follow = ViewDataBinding.safeUnbox(followData != null ? (Boolean) followData.getValue() : followValue);
            contentVisible = !follow;
        } else {
            contentVisible = false;
        }
        long loadingFlags = dirtyFlags & 329;
        // Forces contentVisible false while loading, and also when the loading inputs were not
        // recomputed; in that second case the three views are not updated, since the apply step
        // also checks mask 329.
        if (loadingFlags == 0 || !notLoading) {
            contentVisible = false;
        }
        // Each apply step repeats the mask of the value it uses, so a view is touched only when
        // that value was recomputed in this pass.
        if ((dirtyFlags & 352) != 0) {
            this.userInfoView.setInfos(tags);
        }
        if (loadingFlags != 0) {
            BindingAdapters.setVisible(this.detailTextView, contentVisible);
            BindingAdapters.setVisible(this.ivBack, contentVisible);
            BindingAdapters.setVisible(this.scrollView, contentVisible);
        }
        if ((dirtyFlags & 336) != 0) {
            BindingAdapters.setVisible(this.followImageView, notSelf);
            BindingAdapters.setVisible(this.homeChatTextView, notSelf);
        }
        if ((dirtyFlags & 324) != 0) {
            TextViewBindingAdapter.setText(this.descTextView, desc);
            TextViewBindingAdapter.setText(this.idTextView, idText);
            BindingAdapters.setVisible(this.recyclerView, genderVisible);
            this.genderAgeView.setAge(age);
            this.genderAgeView.setGender(gender);
            BindingAdapters.setVisible(this.firstActionView, genderVisible);
            BindingAdapters.setVisible(this.fourthActionView, genderVisible);
            TextViewBindingAdapter.setText(this.nameTextView, nickname);
        }
        if ((dirtyFlags & 322) != 0) {
            this.llPhotoWall.setInfos(mediaList);
        }
        // Listeners are attached only on a full rebind; they never need replacing, because they
        // look up mClickHandler when clicked.
        if ((dirtyFlags & 256) != 0) {
            BindingAdapters.setOnClick(this.firstActionView, this.mCallback1);
            BindingAdapters.setOnClick(this.secondActionView, this.mCallback3);
            BindingAdapters.setOnClick(this.thirdActionView, this.mCallback2);
        }
        // Mask 321 leaves out bit 8, so a follow change alone leaves the loading view unchanged.
        if ((dirtyFlags & 321) != 0) {
            BindingAdapters.setVisible(this.loadingView, loading);
        }
        if (handlerFlags != 0) {
            this.errorView.setListener(clickHandler);
        }
        // The error view is visible exactly when follow is true, through the same bit-8 mask that
        // recomputed follow.
        if ((dirtyFlags & 328) != 0) {
            BindingAdapters.setVisible(this.errorView, follow);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 256 is enough because bit 256 is in every mask of executeBindings, so the
            // next pass recomputes and applies everything.
            this.mDirtyFlags = 256;
        }
        super.requestRebind();
    }

    public UserProfileBinding2(DataBindingComponent component, View view, Object[] bindings) {
        // Six local fields match the six LiveData slots. The array positions map to views: for
        // example, slot 2 is the photo wall and slot 18 the error view.
        super(component, view, 6, (UserBaseInfoView) bindings[10], (View) bindings[21], (TextView) bindings[14], (ImageView) bindings[16], (ImageView) bindings[13], (PhotoWallView) bindings[2], (TextView) bindings[15], (ConstraintLayout) bindings[0], (RecyclerView) bindings[7], (NestedScrollView) bindings[1], (View) bindings[22], (GenderAgeView) bindings[4], (TextView) bindings[19], (TextView) bindings[6], (TextView) bindings[11], (TextView) bindings[9], (TextView) bindings[5], (TextView) bindings[20], (TextView) bindings[3], (ViewError) bindings[18], (ViewLoading) bindings[17]);
        // Each view found by its layout tag has that tag cleared once it is stored in its field.
        this.userInfoView.setTag(null);
        this.detailTextView.setTag(null);
        this.followImageView.setTag(null);
        this.ivBack.setTag(null);
        this.descTextView = (TextView) bindings[12];
        this.descTextView.setTag(null);
        this.idTextView = (TextView) bindings[8];
        this.idTextView.setTag(null);
        this.llPhotoWall.setTag(null);
        this.homeChatTextView.setTag(null);
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.scrollView.setTag(null);
        this.genderAgeView.setTag(null);
        this.firstActionView.setTag(null);
        this.secondActionView.setTag(null);
        this.thirdActionView.setTag(null);
        this.fourthActionView.setTag(null);
        this.nameTextView.setTag(null);
        this.errorView.setTag(null);
        this.loadingView.setTag(null);
        setRootTag(view);
        // The callbacks exist before invalidateAll, so the first executeBindings, run for bit 256,
        // can attach them to the three action views.
        this.mCallback3 = new OnClickListener(this, 3);
        this.mCallback2 = new OnClickListener(this, 2);
        this.mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }
}
