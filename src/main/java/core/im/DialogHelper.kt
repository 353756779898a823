package core.im

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import com.abc.imchatui.Constant.RankItem
import xunyou.jianjia.com.R

/** The app's common dialogs. */
object DialogHelper {
    private var loading: Dialog? = null

    /** One loading dialog at a time, on [activity]. */
    fun showLoading(activity: Activity) {
        if (loading?.isShowing == true) return
        loading = Dialog(activity, R.style.CustomDialog).apply {
            setContentView(ProgressBar(activity))
            setCancelable(false)
            show()
        }
    }

    fun dismissLoading() {
        loading?.dismiss()
        loading = null
    }

    /** Asks to confirm; [onConfirm] runs only on yes. */
    fun showConfirm(context: Context, onConfirm: () -> Unit) {
        AlertDialog.Builder(context).setMessage(R.string.confirm_message)
            .setNegativeButton(R.string.tip_cancel, null)
            .setPositiveButton(R.string.tip_confirm) { _, _ -> onConfirm() }
            .show()
    }

    /** A message list row's menu; [onDelete] runs on its delete item. */
    fun showItemMenu(context: Context, onDelete: () -> Unit) {
        AlertDialog.Builder(context).setItems(arrayOf(context.getString(R.string.message_menu_delete))) { _, _ -> onDelete() }.show()
    }

    /** Asks to confirm deleting a chat; [onConfirm] runs only on yes. */
    fun showDeleteConfirm(context: Context, onConfirm: () -> Unit) {
        AlertDialog.Builder(context).setMessage(R.string.message_delete_confirm)
            .setNegativeButton(R.string.tip_cancel, null)
            .setPositiveButton(R.string.tip_confirm) { _, _ -> onConfirm() }
            .show()
    }

    /** The orders of a list to choose from, opened by [anchor]; [onSelect] gets the chosen one's type and item. */
    fun showRankSelector(anchor: View, items: List<RankItem>, onSelect: (Int, RankItem) -> Unit) {
        val names = items.map { anchor.context.getString(it.name) }.toTypedArray()
        AlertDialog.Builder(anchor.context).setItems(names) { _, which -> onSelect(items[which].type, items[which]) }.show()
    }
}
