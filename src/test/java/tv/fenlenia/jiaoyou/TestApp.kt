package tv.fenlenia.jiaoyou

import backend.BackendServer
import xunyou.jianjia.com.R

/** Robolectric's application for the tests: the app with its server stand-in already running. */
class TestApp : App() {
    override fun onCreate() {
        // A test of another Robolectric sandbox in this JVM may have bound the port already.
        runCatching { BackendServer.start(resources.getInteger(R.integer.server_port)) }
        super.onCreate()
    }
}
