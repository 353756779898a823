package base.common.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.altaza.main.views.LocationPermissionRequestView
import xunyou.jianjia.com.R

/** Prompts for the app's permissions. */
object PermissionHelper {
    fun hasPermission(context: Context?, permission: String) =
        context != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /** Asks in a dialog to use the location; the answer closes it and goes to [callback]. */
    fun requestLocationPermission(context: Context, callback: LocationPermissionRequestView.Callback) {
        val dialog = Dialog(context, R.style.CustomDialog)
        dialog.setContentView(LocationPermissionRequestView(context).apply {
            setListener { granted -> dialog.dismiss(); callback.onResult(granted) }
        })
        dialog.show()
    }
}
