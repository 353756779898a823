package tv.fenlenia.jiaoyou

import android.app.Application
import app.chat.config.AppConfig

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        AppConfig.init(this)
    }
}
