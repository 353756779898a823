/*
 * Shows the signed-in user's own page: a grid of their photos and a top bar whose colours blend in
 * as the page scrolls. The layout binding reads the view model, and onResume asks that view model
 * to load data on the first resume and again after any open* method has set needRefresh. Photos
 * arrive through the view model's LiveData and are copied, up to photoColumns of them, into one
 * list instance that is handed to both the adapter and photoHelper. Scroll offsets go through
 * onScrollChanged into updateTitleAlpha.
 */
package tv.fenlenia.jiaoyou.ui.fragment

import android.animation.ArgbEvaluator
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.chat.ProfileHelper
import app.chat.base.BaseFragment
import app.chat.common.checkLogin
import app.chat.common.fitStatusBarMargin
import app.chat.common.fitStatusBarPadding
import app.chat.conversation.ClickHandler
import app.chat.user.UserSession
import app.chat.widget.GridSpacingItemDecoration
import app.chat.widget.photo.PhotoHelper
import app.chat.widget.photo.PhotoListCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.altaza.kotlin.FragmentViewBinding
import app.data.model.MediaItem as UserPhoto
import app.databinding.FragmentPersonalPageBinding
import tv.fenlenia.jiaoyou.ui.adapter.PhotoAdapter
import app.ui.helper.navigateIfCurrentById
import app.valbenex.PersonalPageViewModel
import xunyou.jianjia.com.R

/**
 * 个人页面
 */
class PersonalPageFragment : BaseFragment(), ClickHandler, PhotoListCallback {
    private val binding:FragmentPersonalPageBinding by FragmentViewBinding(
        FragmentPersonalPageBinding::class.java,
        -1,
        false,
        this
    )
    private val viewModel: PersonalPageViewModel by viewModels()
    private val photoHelper = PhotoHelper<UserPhoto>()
    /**
     * On the first resume, onResume loads data and then clears this flag. It stays false for the
     * life of the fragment.
     */
    private var firstLoad = true
    /**
     * Each open* method sets this just before it leaves the page, so that returning here triggers
     * one reload in onResume.
     */
    private var needRefresh = false
    /**
     * This stays null until setupPhotoList runs in initView. onPhotosChanged calls it with ?. for
     * that reason.
     */
    private var adapter:PhotoAdapter?= null
    /**
     * The adapter and photoHelper are both given this instance. It is therefore only cleared and
     * refilled, never reassigned.
     */
    private val photos = ArrayList<UserPhoto>()
    private var argbEvaluator: ArgbEvaluator? = null
    /**
     * These four colours stay null until initView resolves them from a context. updateTitleAlpha
     * skips each blend while its pair is null.
     */
    private var startTextColor:Int? = null
    private var endTextColor:Int? = null
    private var startTintColor:Int? = null
    private var endTintColor:Int? = null

    override fun getSpanCount(): Int = 0

    override fun start(): Int = 0

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Setting lifecycleOwner lets LiveData expressions in the layout update on their own.
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        binding.clickHandler = this
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The colours are resolved before the scroll listener is attached. setupPhotoList also
        // runs before the photo observer, so the adapter exists when the first list arrives.
        context?.let {context ->
            startTextColor = ContextCompat.getColor(context, R.color.white)
            endTextColor = ContextCompat.getColor(context, R.color.color_gray_333333)
            startTintColor = ContextCompat.getColor(context, R.color.white)
            endTintColor = ContextCompat.getColor(context, R.color.color_gray_999999)
        }
        binding.ivBack.fitStatusBarPadding()
        binding.topBar.fitStatusBarMargin()
        setupPhotoList()
        binding.ivBack.setOnClickListener(this::onBackClick)
        binding.titleView.setOnClickListener(this::onEditProfileClick)
        viewModel.photos.observe(this, this::onPhotosChanged)
        binding.scrollView.setOnScrollChangeListener(this::onScrollChanged)
    }

    override fun onResume() {
        super.onResume()
        // After both flags are cleared, ordinary resumes (for example after a dialog) do not
        // reload.
        if (firstLoad || needRefresh) {
            refreshData()
            firstLoad = false
            needRefresh = false
        }
    }

    override fun refreshData() {
        viewModel.loadPersonalInfo()
    }

    override fun onStop() {
        super.onStop()
        binding.photoWallView.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        photoHelper.release()
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onEditProfileClick(view: View) {
        openProfileEdit()
    }

    private fun onPhotosChanged(photos: List<UserPhoto>?) {
        // A null or empty list leaves the grid as it was. Otherwise only the first photoColumns
        // items are kept: with 3 columns and 5 photos, indices 0 to 2 are shown.
        if (!photos.isNullOrEmpty()) {
            this.photos.clear()
            for (i in photos.indices) {
                val photo = photos[i]
                if (i < viewModel.photoColumns) {
                    this.photos.add(photo)
                }
            }
            adapter?.notifyDataSetChanged()
        }

    }

    private fun onScrollChanged(
        v: View,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // This maps scroll linearly onto alpha up to 150 px. For example, scrollY 75 gives 0.5,
        // and anything at or past 150 stays at 1.
        if (scrollY < 150) {
            updateTitleAlpha(scrollY * 1f / 150)
        } else {
            updateTitleAlpha(1f)
        }
    }

    /**
     * The evaluator is created on first use and reused by every later blend.
     */
    private fun getArgbEvaluator():ArgbEvaluator {
        if (argbEvaluator == null) {
            argbEvaluator = ArgbEvaluator()
        }
        return argbEvaluator!!
    }

    private fun setupPhotoList() {
        // The grid has photoColumns + 1 spans, so 3 columns gives 4 spans. The decoration and
        // adapter.spanCount use the same value so that they agree.
        val gridLayoutManager =
            GridLayoutManager(requireContext(), viewModel.photoColumns + 1)
        binding.rvPhoto.layoutManager = gridLayoutManager
        binding.rvPhoto.addItemDecoration(
            GridSpacingItemDecoration(
                viewModel.photoColumns + 1,
                resources.getDimensionPixelSize(R.dimen.im_pickimg_check_bordermargin),
                true
            )
        )
        // The first callback opens the photo manager. The second one does nothing.
        adapter = PhotoAdapter(
            requireContext(),
            photoHelper,
            photos,
            { openPhotoManager() },
            { }
        )
        adapter!!.spanCount = viewModel.photoColumns + 1
        // photoHelper gets the same photos list and this fragment as its PhotoListCallback.
        photoHelper.bind(
            binding.rootView,
            requireContext(),
            binding.rvPhoto,
            photos,
            this
        )
        binding.rvPhoto.adapter = adapter
    }

    override fun openPhotoManager() {
        if (!checkLogin()) return
         val navigator = findNavController()
        // The current destination id is passed along with the action id.
        navigateIfCurrentById(navigator,R.id.personal_page_fragment,R.id.action_personal_page_fragment_to_my_photo_fragment)
        needRefresh = true
    }

    override fun canAddPhoto(
        fromPosition: Int,
        toPosition: Int
    ): Boolean {
       // A photo may only be added at the end, and only below the limit. With photoColumns 3, size
       // 2 and toPosition 2 the result is true; with size 3 it is false.
       return toPosition == photos.size && photos.size < viewModel.photoColumns
    }

    override fun openProfileEdit() {
        if (!checkLogin()) return
        val id = UserSession.getUserId()
        // The cached profile for the current user is refreshed before the edit screen opens.
        ProfileHelper.load(id).refresh(true)
        ARouter.getInstance()
            .build("/activity/profile_edit_activity")
            .navigation(activity)
        needRefresh = true
    }

    override fun openIntroEdit() {
        if (!checkLogin()) return
        ARouter.getInstance().build("/app/EditIntroActivity").navigation(activity)
        needRefresh = true
    }

    private fun updateTitleAlpha(alpha: Float) {
          if(startTextColor != null && endTextColor != null) {

              // At alpha 0 the title and back icon take the start colours (white); at 1 they take
              // the end greys. Values in between blend from one to the other.
              val value = this.getArgbEvaluator().evaluate(alpha,startTextColor,endTextColor)
              binding.titleView.setTextColor(value as Int)
          }
        if(startTintColor != null && endTintColor != null) {

            val value = this.getArgbEvaluator().evaluate(alpha,startTintColor,endTintColor)
            binding.ivBack.imageTintList = ColorStateList.valueOf(value as Int)
        }
        binding.topBar.alpha = alpha
    }
}
