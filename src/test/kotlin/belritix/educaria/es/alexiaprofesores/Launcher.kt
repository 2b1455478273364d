package belritix.educaria.es.alexiaprofesores

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.system.exitProcess

/** The app's start (README): the back-end stand-in, then SplashActivity under Robolectric; prints where the app went. */
object Launcher {
    @JvmStatic
    fun main(args: Array<String>) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false")
        val result = JUnitCore.runClasses(StartApp::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        // Robolectric leaves non-daemon threads behind, which exec:java would wait on forever
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

/** Not matched by surefire's default includes. */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val activity = AppRun.start().current
        println("Back end: ${BackendStandIn.url}")
        println("Showing ${activity.javaClass.simpleName}")
        fun dump(view: View) {
            if (view is TextView && view.visibility == View.VISIBLE) {
                val name = view.resources.getResourceEntryName(view.id.takeIf { it != View.NO_ID } ?: return)
                println("  $name: '${view.text}'${if (view.hint != null) " (${view.hint})" else ""}")
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i))
        }
        dump(activity.window.decorView)
    }
}
