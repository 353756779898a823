/*
 * Activity that shows one navigation graph, starting at the destination picked by a FragmentType.
 * start() packs the type and an optional argument bundle into the intent. onCreate adds a
 * NavHostFragment, inflates the graph, sets its start destination, and sets the graph with those
 * arguments.
 */
package tv.fenlenia.jiaoyou.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import app.ui.helper.getFragmentId
import com.altaza.FragmentType
import xunyou.jianjia.com.R

/** Hosts the navigation graph, started at the destination of a FragmentType with its arguments. */
class NaviHostActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_navi_host)
        // On recreation the fragment manager restores the host and its back stack, so the graph is
        // set up only on first creation.
        if (savedInstanceState != null) return
        val host = NavHostFragment()
        // commitNow attaches the host at once, so its navController is ready on the next line.
        supportFragmentManager.beginTransaction().replace(R.id.navi_host_container, host)
            .setPrimaryNavigationFragment(host).commitNow()
        val graph = host.navController.navInflater.inflate(R.xml.navi_graph)
        graph.setStartDestination(getFragmentId(intent.getSerializableExtra(TYPE) as FragmentType))
        host.navController.setGraph(graph, intent.getBundleExtra(ARGS))
    }

    companion object {
        private const val TYPE = "fragment_type"
        private const val ARGS = "fragment_args"

        fun start(context: Context, type: FragmentType, args: Bundle?) {
            val intent = Intent(context, NaviHostActivity::class.java).putExtra(TYPE, type).putExtra(ARGS, args)
            // Starting an activity from a context that is not an activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
