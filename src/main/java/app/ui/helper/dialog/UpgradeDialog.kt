package app.ui.helper.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.data.upgrade.UpgradeInfo
import xunyou.jianjia.com.R

/** The colour of an upgrade dialog's title and upgrade button. */
open class UpgradeTheme(@ColorRes val accent: Int)

object UpgradeDialogTheme : UpgradeTheme(R.color.upgrade_accent)

object ForceUpgradeDialogTheme : UpgradeTheme(R.color.force_upgrade_accent)

/**
 * Offers a new version: the upgrade button opens its url, "later" closes the dialog. A forced
 * upgrade has no "later" and cannot be cancelled.
 */
open class UpgradeDialog protected constructor(activity: Activity, version: String, description: String, url: String, forced: Boolean) :
    Dialog(activity, R.style.CustomDialog) {

    init {
        setContentView(R.layout.dialog_upgrade)
        setCancelable(!forced)
        findViewById<TextView>(R.id.title).text = context.getString(R.string.upgrade_title, version)
        findViewById<TextView>(R.id.content).text = description
        findViewById<TextView>(R.id.confirm).setOnClickListener {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            if (!forced) dismiss()
        }
        findViewById<TextView>(R.id.cancel).apply {
            visibility = if (forced) View.GONE else View.VISIBLE
            setOnClickListener { dismiss() }
        }
    }

    fun applyTheme(theme: UpgradeTheme) {
        val color = ContextCompat.getColor(context, theme.accent)
        findViewById<TextView>(R.id.title).setTextColor(color)
        findViewById<TextView>(R.id.confirm).setBackgroundColor(color)
    }

    companion object {
        /** No dialog for an activity that is going away. */
        fun create(activity: Activity, info: UpgradeInfo): UpgradeDialog? =
            if (activity.isFinishing) null else UpgradeDialog(activity, info.version, info.description, info.url, false)
    }
}
