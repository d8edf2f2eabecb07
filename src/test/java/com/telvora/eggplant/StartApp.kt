package com.telvora.eggplant

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.TextView
import com.telvora.standin.StandInServer
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * Starts the app as a user would: the stand-in server runs, the application (EggplantApp) and the
 * launcher activity come from the manifest (the application is made lazily, after the server
 * runs), and what the screen shows is printed.
 * Run: mvn -B test -Dtest=StartApp (left out of the default test run).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class StartApp {

    @Test
    fun start() {
        val server = StandInServer.start()
        try {
            val app = RuntimeEnvironment.getApplication()
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            @Suppress("UNCHECKED_CAST")
            val launcher = Class.forName(launch.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(launcher, launch).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

            println("== ${app.getString(R.string.app_name)}: ${app.javaClass.simpleName}, stand-in server at ${server.url}")
            println("== ${activity.javaClass.simpleName}")
            // The activity's window first, then what is shown over it (dialogs).
            val windows = WindowManagerGlobal.getInstance()
            windows.viewRootNames.map { windows.getRootView(it) }
                .sortedBy { (it.layoutParams as WindowManager.LayoutParams).type }
                .forEach { root ->
                    val base = (root.layoutParams as WindowManager.LayoutParams).type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION
                    println(if (base) "-- window" else "-- window over it")
                    print(root)
                }
        } finally {
            server.stop()
        }
    }

    /** Prints the texts shown and the words of images and image buttons, in screen order. */
    private fun print(view: View) {
        if (!view.isShown) return
        when {
            view is TextView && view.text.isNotEmpty() -> println("  ${view.javaClass.simpleName}: ${view.text}")
            view.contentDescription != null -> println("  ${view.javaClass.simpleName}: [${view.contentDescription}]")
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i))
    }
}
