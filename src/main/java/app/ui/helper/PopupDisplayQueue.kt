/*
 * Holds popups in a level-ordered queue and shows them one at a time on the current activity.
 * enqueue shows a popup at once when the queue is empty; otherwise insertToQueue places it by
 * level, and the head counts as the one showing. Dialog dismiss listeners call showNextPopup,
 * which drops the head and shows the new head unless its display flag is already set. Popups that
 * cannot show, or that need no dialog, leave through removeFromQueue instead. All state is this
 * one queue, changed with no locking.
 */
package app.ui.helper

import android.app.Activity
import android.content.DialogInterface
import app.chat.event.EventType
import app.chat.util.EventTracker
import app.chat.util.LogUtils as Logger
import app.chat.util.ThreadUtils
import app.chat.dialog.DialogListener
import app.chat.dialog.TeenagerDialog
import app.chat.user.UserSession
import app.ui.helper.dialog.ForceUpgradeDialog
import app.ui.helper.dialog.ForceUpgradeDialogTheme
import app.ui.helper.dialog.UpgradeDialog
import app.ui.helper.dialog.UpgradeDialogTheme
import app.core.activity.ActivityStack
import app.data.upgrade.ForceUpgradeInfo
import app.data.upgrade.UpgradeInfo

/**
 * 同一时刻只有弹出一个弹窗，其他类型弹窗都进入队列。
 * 本队列的作用：管理弹窗的显示、处理弹窗的优先级。
 */
object PopupDisplayQueue {
    /**
     * Levels run from highest at the front to lowest at the back; the front is the popup showing
     * or about to show.
     */
    private val queue = ArrayDeque<PopupData>()

    /**
     * type picks the branch in displayPopup, level sets queue order, and display marks a popup as
     * started so the advance paths skip it.
     */
    data class PopupData(
        val type: Int,
        val level: Int,
        val params: Any? = null,
        var display: Boolean = false,
    )

    /**
     * 打开弹窗
     */
    private fun displayPopup(popup: PopupData) {

        when (popup.type) {
            // teenager dialog
            1 -> {
                // The dialog is posted with a 500 delay, but display is set now, so the popup
                // counts as shown before its dialog appears.
                ThreadUtils.postDelayed(
                    { runTeenagerDialog() },
                    500
                )
                popup.display = true
            }

            // popup given as a ready builder
            2 -> {
                // params is a val, so after the safe cast it is used directly as
                // EventTracker.Builder and sent with flag true.
                if ((popup.params as? EventTracker.Builder) != null) {
                    popup.params.flag(true).send()
                    popup.display = true
                    // No dialog follows whose dismissal would advance the queue.
                    removeFromQueue(popup = popup)
                } else {
                    removeFromQueue(popup = popup)
                }
            }

            // upgrade dialogs
            3 -> {

                // A force upgrade shows only to a logged-out user and a normal upgrade only to a
                // logged-in one. Any other pairing, or params of another type, removes the popup
                // so the next one can show.
                if ((popup.params as? ForceUpgradeInfo) != null && !UserSession.isLoggedIn()) {
                    ThreadUtils.postDelayed(
                        { runForceUpgrade(popup.params) },
                        500
                    )
                    popup.display = true
                } else if ((popup.params as? UpgradeInfo) != null && UserSession.isLoggedIn()) {
                    ThreadUtils.postDelayed(
                        { runUpgrade(popup.params) },
                        500
                    )
                    popup.display = true
                } else {
                    removeFromQueue(popup = popup)
                }
            }
        }
    }

    private fun runTeenagerDialog() {
        showTeenagerDialog()
    }

    private fun runUpgrade(upgradeInfo: Any?) {
        showUpgradeDialog(upgradeInfo as UpgradeInfo)
    }

    private fun runForceUpgrade(forceUpgradeInfo: Any?) {
        showForceUpgradeDialog(forceUpgradeInfo as ForceUpgradeInfo)
    }
    /**
     * All three dismiss callbacks ignore the DialogInterface and only advance the queue.
     */
    private fun onTeenagerDismissed(di: DialogInterface) {
        showNextPopup()
    }

    private fun onUpgradeDismissed(di: DialogInterface) {
        showNextPopup()
    }

    private fun onForceUpgradeDismissed(di: DialogInterface) {
        showNextPopup()
    }

    /**
     * 需要将弹窗都添加到对垒队列
     */
    fun enqueue(popup: PopupData) {
        // An empty queue means nothing is showing, so the popup becomes the head and is displayed
        // at once.
        if (queue.isEmpty()) {
            Logger.error(
                "PopupDisplayQueue",
                "add-isEmpty():data.type=" + popup.type + ",data.level=" + popup.level
            )
            queue.add(popup)
            displayPopup(popup)
        } else {
            Logger.error(
                "PopupDisplayQueue",
                "add-isNotEmpty():data.type=" + popup.type + ",data.level=" + popup.level
            )
            insertToQueue(popup)
        }
    }

    /**
     * 清空队列
     */
    fun clearQueue() {
        queue.clear()
        Logger.error("PopupDisplayQueue", "clear:${queue.size}")
    }

    /**
     * 获取当前打开的界面
     */
    private fun getCurrentActivity(): Activity? {
        // When the top activity is PermissionActivity, the activity before it in the list is used
        // instead. With fewer than two entries, getOrNull gives null and the show methods return
        // without a dialog.
        var currentActivity = ActivityStack.getInstance().getTopActivity()
        if (currentActivity?.javaClass?.simpleName == "PermissionActivity") {
            currentActivity = ActivityStack.getInstance().getActivityList().let {
                it.getOrNull(it.size - 2)
            }
        }
        return currentActivity
    }

    /**
     * Scans from the front and inserts before the first element of strictly lower level, so equal
     * levels keep arrival order. For example, with levels [5, 3], a 4 lands at index 1 giving [5,
     * 4, 3]. A 3 is appended giving [5, 3, 3]. A 6 lands at index 0 and is displayed right away.
     */
    private fun insertToQueue(popup: PopupData) {
        val lastIndex = queue.size - 1
        if (lastIndex >= 0) {
            for (index in 0..lastIndex) {
                val element = queue[index]
                if (element.level < popup.level) {
                    queue.add(index, popup)
                    Logger.error(
                        "PopupDisplayQueue",
                        "insertToQueue:index=" + index + ",data.type=" + popup.type + ",data.level=" + popup.level
                    )
                    if (index == 0) {
                        // 如果优先级最高，则直接弹出
                        displayPopup(popup)
                    }
                    return
                } else if (index == lastIndex) {
                    Logger.error(
                        "PopupDisplayQueue",
                        "insertToQueue:size=" + queue.size + ",data.type=" + popup.type + ",data.level=" + popup.level
                    )
                    queue.add(popup)
                    return
                }
            }
        } else {
            Logger.error(
                "PopupDisplayQueue",
                "insertToQueue:size=" + queue.size + ",data.type=" + popup.type + ",data.level=" + popup.level
            )
            queue.add(popup)
        }
    }

    /** Drops the popup shown or refused as the head; the next one not yet shown is shown. */
    private fun removeFromQueue(popup: PopupData) {
        queue.remove(popup)
        queue.firstOrNull()?.takeIf { !it.display }?.let { displayPopup(it) }
    }

    /**
     * 弹出下一个
     */
    private fun showNextPopup() {
        Logger.error("PopupDisplayQueue", "removeFirst")
        // The head is taken to be the popup whose dialog was just dismissed.
        queue.removeFirst()
        val first = queue.firstOrNull()
        if (first != null && !first.display) {
            displayPopup(first)
        }
    }

    private fun showTeenagerDialog() {
        val currentActivity = getCurrentActivity() ?: return
        val teenagerDialog = TeenagerDialog(currentActivity)
        Logger.debug("PopupDisplayQueue", "teenagerdialog-activity:${currentActivity::class.java.simpleName}")
        teenagerDialog.setListener(TeenagerDialogListener(teenagerDialog))
        teenagerDialog.setDismissListener {
            onTeenagerDismissed(it)
        }
        teenagerDialog.show()
    }

    private fun showUpgradeDialog(value: UpgradeInfo) {
        val currentActivity = getCurrentActivity() ?: return
        // create may return null, in which case the safe calls below skip the theme, the listener
        // and show.
        val upgradeDialog = UpgradeDialog.create(currentActivity, value)
        Logger.debug("PopupDisplayQueue", "upgradedialog-activity:${currentActivity::class.java.simpleName}")
        upgradeDialog?.applyTheme(UpgradeDialogTheme)
        upgradeDialog?.setOnDismissListener {
            onUpgradeDismissed(it)
        }
        upgradeDialog?.show()
    }

    private fun showForceUpgradeDialog(value: ForceUpgradeInfo) {
        val currentActivity = getCurrentActivity() ?: return
        val upgradeDialog = ForceUpgradeDialog.create(currentActivity, value)
        Logger.debug("PopupDisplayQueue", "upgradedialog-activity:${currentActivity::class.java.simpleName}")
        upgradeDialog?.applyTheme(ForceUpgradeDialogTheme)
        upgradeDialog?.setOnDismissListener {
            onForceUpgradeDismissed(it)
        }
        upgradeDialog?.show()
    }


    /**
     * Cancel dismisses with the dismiss listener still set, so the queue advances. Confirm clears
     * the listener first, so its dismissal does not call onTeenagerDismissed, and then sends a
     * TEENAGER_MODE event with flag true and value "false".
     */
    private class TeenagerDialogListener(private val dialog: TeenagerDialog) : DialogListener {
        override fun onResult(value: Any?) = Unit

        override fun onCancel() {
            dialog.dismiss()
        }

        override fun onConfirm() {
            dialog.setDismissListener(null)
            dialog.dismiss()
            EventTracker.Builder.type(EventType.TEENAGER_MODE)
                .flag(true).value(false.toString()).send()
        }
    }
}
