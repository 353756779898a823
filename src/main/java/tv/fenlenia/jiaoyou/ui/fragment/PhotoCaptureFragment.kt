/*
 * Crops a picked image to a fixed square and uploads the result. onCreate reads the picked file
 * from navigation arguments and gets the view model from the helper using the nav controller.
 * initView configures the crop view, loads the source image and wires the buttons. The pick button
 * starts cropping; PhotoCropCallback copies the cropped output into the cache and builds a new
 * PickFileItem for upload. The view model's uploadStatus LiveData then drives the loading dialog,
 * toasts and the navigation back to my_photo_fragment.
 */
package tv.fenlenia.jiaoyou.ui.fragment

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.chat.base.BaseFragment
import app.chat.base.OnViewClickListener
import app.chat.conversation.PhotoCaptureFragmentArgs
import core.chat.data.Resource
import app.chat.common.checkLogin
import app.chat.common.navigation.NavigationUtils
import app.chat.config.AppConfig
import app.chat.util.FileUtils
import app.chat.util.LogUtils as Logger
import com.altaza.kotlin.Status
import com.altaza.photoandrvideo.PickFileItem
import com.yalantis.ucrop.callback.BitmapCropCallback
import tv.fenlenia.jiaoyou.ui.view.MyUCropView
import tv.fenlenia.jiaoyou.viewmodel.PhotoCaptureViewModel
import app.chat.ui.DataViewModelFactory as ViewModelHelper
import xunyou.jianjia.com.R
import java.io.File

/**
 * 图片裁剪页
 */
class PhotoCaptureFragment : BaseFragment() {
    /**
     * The navigation arguments are read lazily. args is only a getter for these
     * arguments.
     */
    private val argsLazy: NavArgsLazy<PhotoCaptureFragmentArgs> = navArgs()

    private val args:PhotoCaptureFragmentArgs
        get() = argsLazy.value
    /**
     * Set in onCreate, before initView or any crop callback reads it.
     */
    private lateinit var viewModel: PhotoCaptureViewModel
    /**
     * Later code dereferences this with !!, so the navigation argument must carry a file.
     */
    private var pickFileItem: PickFileItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelHelper.viewModelFor(findNavController())
        pickFileItem = args.info
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)


        // One fixed cache file is the crop destination. The failure path reuses the same Uri to
        // reload the image.
        val cacheDir = AppConfig.getContext().cacheDir
        val destinationUri = Uri.fromFile(
            File(
                cacheDir, "newLoad.jpg"
            )
        )
        // Every call looks up the same crop view by id again, then hides its grid and sets the
        // frame stroke width and colour.
        requireView().findViewById<MyUCropView>(R.id.photo_capture_cropster).overlayView.setShowCropGrid(false)
        requireView().findViewById<MyUCropView>(R.id.photo_capture_cropster).overlayView
            .setCropFrameStrokeWidth(resources.getDimensionPixelSize(R.dimen.ucrop_default_crop_frame_1stoke_width))
        requireView().findViewById<MyUCropView>(R.id.photo_capture_cropster).overlayView
            .setCropFrameColor(
                ContextCompat.getColor(
                    AppConfig.getContext(),
                    R.color.color_ffffff_alpha60
                )
            )
        requireView().findViewById<MyUCropView>(R.id.photo_capture_cropster).overlayView.setFreestyleCropMode(
            2
        )
        // An aspect ratio of 1 forces a square crop, and rotation is turned off.
        requireView().findViewById<MyUCropView>(R.id.photo_capture_cropster).cropImageView.targetAspectRatio =
            1f
        requireView().findViewById<MyUCropView>(R.id.photo_capture_cropster).cropImageView.setRotateEnabled(false)
        // The source is the picked item's file path, and the output goes to destinationUri.
        requireView().findViewById<MyUCropView>(R.id.photo_capture_cropster).cropImageView.setImageUri(
            Uri.fromFile(File(pickFileItem!!.filePath)),
            destinationUri
        )
        requireView().findViewById<TextView>(R.id.photo_capture_cancel_btn).setOnClickListener(object : OnViewClickListener {
            override fun onViewClick(v: View) {
                onBackPressed()
            }
        })
        requireView().findViewById<TextView>(R.id.photo_pick_btn).setOnClickListener(object : OnViewClickListener {
            override fun onViewClick(v: View) {
                // Without a login the tap is ignored. Otherwise the view model is told cropping
                // has started, and the crop is saved as PNG at quality 100.
                if (!checkLogin()) {
                    return
                }
                viewModel.startCropping()
                requireView().findViewById<MyUCropView>(R.id.photo_capture_cropster).cropImageView.cropAndSaveImage(Bitmap.CompressFormat.PNG,100,
                    PhotoCropCallback(
                        this@PhotoCaptureFragment,
                        destinationUri
                    )
                )
            }
        })

        // Bound to the view's lifecycle, so a recreated view observes once and the old one no more.
        viewModel.uploadStatus().observe(viewLifecycleOwner, this::onUploadStatus)
    }




    /**
     * This is a nested, not inner, class, so it reaches the fragment only through the reference it
     * is given.
     */
    class PhotoCropCallback :
        BitmapCropCallback {
        private val fragment: PhotoCaptureFragment
        private val uri: Uri

        constructor(fragment: PhotoCaptureFragment, uri: Uri) {
            this.fragment = fragment
            this.uri = uri
        }

        override fun onBitmapCropped(
            resultUri: Uri,
            offsetX: Int,
            offsetY: Int,
            imageWidth: Int,
            imageHeight: Int
        ) {
            Logger.info(
                "PhotoCaptureFragment",
                "onBitmapCropped" + resultUri.path
            )
            // If the fragment is no longer hosted, the cropped result is dropped without
            // uploading.
            if (fragment.host == null) {
                return
            }

            // Every crop is copied to this same cache file name, so each new crop replaces the
            // previous copy.
            val file = File(AppConfig.getContext().cacheDir, ".jpg")
            val temp = FileUtils.copyFile(
                resultUri.path,
                file
            )
            // The id, MIME type, size and duration come from the originally picked item. Only the
            // path changes to the copied file.
            val item = PickFileItem.createItem(
                fragment.pickFileItem!!.id,
                fragment.pickFileItem!!.mimeType,
                fragment.pickFileItem!!.size,
                fragment.pickFileItem!!.duration,
                temp.path
            )
            fragment.viewModel.uploadPhoto(item)
        }

        override fun onCropFailure(t: Throwable) {
            // The view model is notified, and the original image is reloaded into the crop view
            // with the same destination so the user can try again.
            fragment.viewModel.onCropFailed()
            fragment.requireView().findViewById<MyUCropView>(R.id.photo_capture_cropster).cropImageView.setImageUri(
                Uri.fromFile(File(fragment.pickFileItem!!.filePath)),
                uri
            )
            Logger.info(
                "PhotoCaptureFragment",
                "onCropFailure$t"
            )
        }
    }

    private fun onUploadStatus(status: Resource<*>?) {
        // Results that arrive after the view is gone, or null values, are ignored.
        if (isViewDestroyed()) {
            return
        }

        if (status == null) {
            return
        }
        when (status.status) {
            // On success the loading dialog is hidden, a toast is shown and navigation pops back
            // to my_photo_fragment.
            Status.SUCCESS -> {
                dismissLoading()
                Toast.makeText(AppConfig.getContext(), "上传成功", Toast.LENGTH_SHORT).show()
                NavigationUtils.navigateBackTo(
                    this,
                    R.id.my_photo_fragment,
                    false
                )
            }
            Status.LOADING -> showLoading()
            // On error the user stays on this page after a toast, so they can crop and upload
            // again.
            Status.ERROR -> {
                Toast.makeText(AppConfig.getContext(), "上传失败", Toast.LENGTH_SHORT).show()
                dismissLoading()
            }
        }
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without attaching it to the container.
        return inflater.inflate(R.layout.fragment_photo_capture, container, false);
    }
}
