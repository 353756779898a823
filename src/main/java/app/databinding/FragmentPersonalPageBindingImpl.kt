/*
 * Binds the personal page layout to a PersonalPageViewModel by hand. setViewModel and
 * invalidateAll request a rebind. executeBindings then registers the view model's five LiveData
 * and copies their values into the views. Because onFieldChange returns true, any change in them
 * brings another rebind, while the click handler is wired as soon as it is set.
 */
package app.databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import app.chat.conversation.ClickHandler
import app.valbenex.PersonalPageViewModel
import lib.common.BindingAdapters
import xunyou.jianjia.com.R

/** Layout fragment_personal_page bound to the own profile; the views the layout does not have are null. */
class FragmentPersonalPageBindingImpl(component: DataBindingComponent?, root: View) : FragmentPersonalPageBinding(
    component, root, 5, root.findViewById(R.id.user_info_view), root.findViewById(R.id.bg_shade),
    root.findViewById(R.id.detail_text_view), null, root.findViewById(R.id.iv_back), root.findViewById(R.id.photo_wall_view),
    null, root as ConstraintLayout, root.findViewById(R.id.rv_photo), root.findViewById(R.id.scroll_view),
    root.findViewById(R.id.top_bar), root.findViewById(R.id.gender_age_view), root.findViewById(R.id.tv_base_info),
    null, null, null, null, root.findViewById(R.id.tv_my_introduce), root.findViewById(R.id.title_view),
    root.findViewById(R.id.error_view), root.findViewById(R.id.loading_view),
) {
    init {
        setRootTag(root)
    }

    /**
     * Sets the listeners at once, so a handler set before the view model still works; a click on
     * the intro does nothing while the handler is null.
     */
    override fun setClickHandler(clickHandler: ClickHandler?) {
        mClickHandler = clickHandler
        errorView.setListener(clickHandler)
        tvMyIntroduce.setOnClickListener { clickHandler?.openIntroEdit() }
    }

    override fun setViewModel(viewModel: PersonalPageViewModel?) {
        mViewModel = viewModel
        requestRebind()
    }

    override fun executeBindings() {
        // Nothing is bound or observed until a view model is set.
        val viewModel = mViewModel ?: return
        // Ids 0 to 4 fit the 5 observed fields that the constructor declares.
        updateLiveDataRegistration(0, viewModel.userInfo)
        updateLiveDataRegistration(1, viewModel.personalInfoItems)
        updateLiveDataRegistration(2, viewModel.mediaListLiveData)
        updateLiveDataRegistration(3, viewModel.loading)
        updateLiveDataRegistration(4, viewModel.loadError)
        val user = viewModel.userInfo.value
        nameTextView.text = user?.nickname
        // With no user yet, age and gender show as 0.
        genderAgeView.setAge(user?.age ?: 0)
        genderAgeView.setGender(user?.gender ?: 0)
        // An empty or missing uid leaves the id line with null text; otherwise profile_id formats
        // it.
        detailTextView.text = user?.uid?.takeIf { it.isNotEmpty() }?.let { root.context.getString(R.string.profile_id, it) }
        tvMyIntroduce.text = user?.desc
        userInfoView.setInfos(viewModel.personalInfoItems.value)
        llPhotoWall.setInfos(viewModel.mediaListLiveData.value)
        // A null loading or error value counts as false and hides the view.
        BindingAdapters.setVisible(loadingView, viewModel.loading.value == true)
        BindingAdapters.setVisible(errorView, viewModel.loadError.value == true)
    }

    override fun setVariable(variableId: Int, value: Any?) = false

    override fun hasPendingBindings() = false

    override fun invalidateAll() = requestRebind()

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = true
}
