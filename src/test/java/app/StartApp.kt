/*
 * A Robolectric test used as a launcher rather than a check: it asserts nothing. It prepares the
 * app from system properties, opens a screen, lets the main looper run, then dumps what is drawn
 * and shown.
 */
package app

import android.app.Activity
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.startup.InitializationProvider
import app.chat.user.UserSession
import base.common.location.LocationClient
import base.common.util.GpsUtils
import com.altaza.FragmentType
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.fenlenia.jiaoyou.ui.activity.NaviHostActivity
import tv.fenlenia.jiaoyou.ui.activity.StreamMainActivity
import java.io.File
import java.time.Duration

/**
 * Starts the app as a user does, with the server stand-in running (see README): the launcher, or
 * with -Dpage=<FragmentType> (and -Dargs=key=value,...) that page. Signs in -Duser (1001 by
 * default), sets the device's location switch (-Dgps=off) and city (-Dcity=), then writes
 * target/screen.png and prints the screen's text.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        // Runs the androidx.startup initializers that the provider would run at app start, before
        // any activity is built.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        UserSession.login(System.getProperty("user") ?: "1001", gender = 1)
        GpsUtils.setGpsEnabled(RuntimeEnvironment.getApplication(), System.getProperty("gps") != "off")
        System.getProperty("city")?.let { LocationClient.setCity("", it, "") }
        val page = System.getProperty("page")
        val activity: Activity = if (page.isNullOrEmpty()) {
            Robolectric.buildActivity(StreamMainActivity::class.java).setup().get()
        } else {
            // A page is opened as in the app: the main activity starts NaviHostActivity, and the
            // intent it started is then built and set up.
            val main = Robolectric.buildActivity(StreamMainActivity::class.java).setup().get()
            val args = android.os.Bundle()
            // Entries without '=' are dropped, and each entry splits on its first '=' only. A
            // whole-number value is stored as an Int, anything else as a String. For example,
            // "userId=2001,name=a=b" puts the Int 2001 and the String "a=b".
            System.getProperty("args")?.split(',')?.filter { '=' in it }?.forEach {
                val (key, value) = it.split('=', limit = 2)
                value.toIntOrNull()?.let { number -> args.putInt(key, number) } ?: args.putString(key, value)
            }
            // valueOf throws IllegalArgumentException for a name that is not a FragmentType
            // constant.
            NaviHostActivity.start(main, FragmentType.valueOf(page), args)
            Robolectric.buildActivity(NaviHostActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        }
        // Twenty rounds of 100 ms looper time each give 2 s of simulated time. The real sleeps let
        // background work deliver its results.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        val root = activity.window.decorView
        // coerceAtLeast(1) keeps createBitmap from throwing when the decor view was never laid out
        // and has zero size.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(bitmap))
        val file = File("target/screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath}")
        println("screen text of ${activity.javaClass.simpleName}:")
        texts(root).forEach { println("  $it") }
    }

    /**
     * Collects texts depth-first in child order. A view that is not shown is skipped together with
     * its whole subtree, and empty texts are left out.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotEmpty() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
