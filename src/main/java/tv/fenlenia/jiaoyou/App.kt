/*
 * Starts the app process. It sets up the app config, Fresco and activity stack tracking, binds
 * three dispatchers to their action handlers, and observes the process lifecycle. It then runs
 * five user-setting calls one after another in a coroutine on the main thread.
 */
package tv.fenlenia.jiaoyou

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import app.chat.config.AppConfig
import app.chat.opposite.AnchorActions
import app.chat.opposite.AnchorDispatcher
import app.chat.opposite.CallRecordActions
import app.chat.opposite.CallRecordDispatcher
import app.chat.opposite.NearbyActions
import app.chat.opposite.NearbyDispatcher
import app.core.activity.ActivityStack
import app.user.CommonUserLogic
import com.facebook.drawee.backends.pipeline.Fresco
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import tv.fenlenia.jiaoyou.ui.activity.OtherController

open class App : Application() {
    override fun onCreate() {
        super.onCreate()
        AppConfig.init(this)
        Fresco.initialize(this)
        registerActivityLifecycleCallbacks(ActivityStack.getInstance())
        // The handlers are set in onCreate, which runs before any activity of the process is
        // created.
        AnchorDispatcher.handler = AnchorActions
        NearbyDispatcher.handler = NearbyActions
        CallRecordDispatcher.handler = CallRecordActions
        ProcessLifecycleOwner.get().lifecycle.addObserver(OtherController())
        // The scope is tied to no lifecycle. SupervisorJob keeps this coroutine's failure from
        // cancelling the scope's other work.
        CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
            // checkAudit reports its failure here; the others log their own.
            runCatching { CommonUserLogic.checkAudit() }
            // These run in order after checkAudit. An exception from one of them skips every call
            // after it, since only checkAudit is wrapped in runCatching.
            CommonUserLogic.getGoOnlineSetting()
            CommonUserLogic.requestUploadBusyStateSetting()
            CommonUserLogic.loadNoReplyTipsSetting()
            CommonUserLogic.checkWebmGift()
        }
    }
}
