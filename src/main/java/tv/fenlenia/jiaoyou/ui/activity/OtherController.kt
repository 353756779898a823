/*
 * Keeps the login state in step with whether the app is in the foreground. It is a lifecycle
 * observer: on create it registers with the foreground tracker and applies the current state at
 * once. In the foreground it logs in if not already logged in. In the background it restores the
 * login state, unless UserLinkRoomActivity is in the activity stack. On destroy it unregisters and
 * runs the background path once more.
 */
package tv.fenlenia.jiaoyou.ui.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import app.core.activity.ActivityStack as ActivityStackManager
import base.common.util.AppForegroundTracker
import app.log.remote.RemoteLogger as Logger

import app.account.login.state.LoginStateManager

class OtherController : LifecycleObserver, AppForegroundTracker.Listener {
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        AppForegroundTracker.getInstance().addListener(this)
        // The current state is applied at once because callbacks only report later changes.
        val isForeground = AppForegroundTracker.getInstance().isForeground()
        Logger.getInstance().log("OtherController_onCreate", "isForeground = $isForeground")
        if (isForeground) {
            onBecameForeground()
        } else {
            onBecameBackground()
        }
    }

    override fun onBecameForeground() {
        Logger.getInstance().log("OtherController_onBecameForeground", "fun isLogin = ${LoginStateManager.isLogin.get()}")
        if (!LoginStateManager.isLogin.get()) {
            LoginStateManager.login()
        }
    }

    override fun onBecameBackground() {
        val isContainer = ActivityStackManager.getInstance().containsActivity(UserLinkRoomActivity::class.simpleName)
        Logger.getInstance().log(
            "OtherController_onBecameBackground isContainer = $isContainer  ",
            "fun isLogin = ${LoginStateManager.isLogin.get()}"
        )
        //不在房间里还原登陆状态
        if (LoginStateManager.isLogin.get() && !isContainer) {
            LoginStateManager.restoreLoginState()
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        Logger.getInstance().log("OtherController_onDestroy", "onDestroy")
        // Unregistering first means no tracker callback can follow this final background handling.
        AppForegroundTracker.getInstance().removeListener(this)
        onBecameBackground()
    }
}
