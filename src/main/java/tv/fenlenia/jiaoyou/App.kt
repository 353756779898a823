package tv.fenlenia.jiaoyou

import android.app.Application
import app.chat.config.AppConfig
import app.core.activity.ActivityStack
import com.facebook.drawee.backends.pipeline.Fresco

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        AppConfig.init(this)
        Fresco.initialize(this)
        registerActivityLifecycleCallbacks(ActivityStack.getInstance())
    }
}
