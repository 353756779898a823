package base.common.module.check

import android.app.Activity
import android.content.Context
import app.chat.util.ToastUtils
import base.common.util.GpsUtils

/** Checks that the location is on, as speed matching needs. */
class LocationChecker {
    interface Callback {
        fun onConfirm()

        fun onCancel()
    }

    fun isLocationEnabled(context: Context?): Boolean = context != null && GpsUtils.isGpsEnabled(context)

    /** Goes on with [callback] onConfirm when the location is on, else asks for it and cancels. */
    fun checkWithCallback(activity: Activity?, callback: Callback) {
        if (isLocationEnabled(activity)) return callback.onConfirm()
        ToastUtils.show("请先开启定位")
        callback.onCancel()
    }
}
