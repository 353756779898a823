package tv.fenlenia.jiaoyou.viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.chat.base.BaseViewModel
import app.chat.config.AppConfig
import app.chat.util.FileUtils
import app.chat.util.LogUtils
import app.net.GrpcChannelManager
import app.rpc.resource.ResourceCoroutineStub
import com.altaza.photoandrvideo.PickFileItem
import com.six.passport.resource.ResourceOuterClass.AddPhotoReq
import core.chat.data.Resource
import kotlinx.coroutines.launch
import java.io.File

/** Crops and uploads a picked photo; uploadStatus tells how far it got. */
class PhotoCaptureViewModel : BaseViewModel() {
    private val status = MutableLiveData<Resource<PickFileItem>>()

    fun uploadStatus(): LiveData<Resource<PickFileItem>> = status

    fun startCropping() {
        status.value = Resource.loading(null)
    }

    fun onCropFailed() {
        status.value = Resource.error("crop failed", null)
    }

    /**
     * Adds the photo at the file's address to the user's photos; it is listed as in review. The photo
     * keeps a file of its own, which the next crop does not overwrite.
     */
    fun uploadPhoto(item: PickFileItem) {
        status.value = Resource.loading(item)
        getScope().launch {
            status.value = try {
                val photo = FileUtils.copyFile(item.filePath, File.createTempFile("photo", ".jpg", AppConfig.getContext().filesDir))
                ResourceCoroutineStub(GrpcChannelManager.channel)
                    .addPhoto(AddPhotoReq.newBuilder().setUrl(Uri.fromFile(photo).toString()).build())
                Resource.success(item)
            } catch (e: Exception) {
                LogUtils.error("PhotoCaptureViewModel", "fail uploadPhoto $e")
                Resource.error(e.message, e, item)
            }
        }
    }
}
