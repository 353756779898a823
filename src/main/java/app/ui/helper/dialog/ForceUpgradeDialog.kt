/*
 * A non-cancellable upgrade dialog built from a ForceUpgradeInfo. create returns null for a
 * finishing activity, so callers must handle null.
 */
package app.ui.helper.dialog

import android.app.Activity
import app.data.upgrade.ForceUpgradeInfo

class ForceUpgradeDialog private constructor(activity: Activity, info: ForceUpgradeInfo) :
    UpgradeDialog(activity, info.version, info.description, info.url, true) {

    companion object {
        fun create(activity: Activity, info: ForceUpgradeInfo): ForceUpgradeDialog? =
            if (activity.isFinishing) null else ForceUpgradeDialog(activity, info)
    }
}
