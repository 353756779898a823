package tv.fenlenia.jiaoyou

import android.app.Application
import app.chat.config.AppConfig
import app.core.activity.ActivityStack

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        AppConfig.init(this)
        registerActivityLifecycleCallbacks(ActivityStack.getInstance())
    }
}
