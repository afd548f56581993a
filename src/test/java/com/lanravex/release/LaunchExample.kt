/*
 * Starts the app as Android does, under Robolectric: the application and the launcher activity
 * from the manifest. It prints what the screen shows before and after the JS app lays out a view
 * in the React root, then calls the "AppCrash" module through the app's React host as JS does.
 * Run it with: mvn -q test -Dtest=LaunchExample
 */
package com.lanravex.release

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import expo.modules.ExpoReactHostFactory
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LaunchExample {
  @Test
  fun launch() {
    val app = RuntimeEnvironment.getApplication() as MainApplication
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    println("launcher intent: ${intent.component?.className}")
    @Suppress("UNCHECKED_CAST")
    val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
    val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
    val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
    fun screen(moment: String) {
      val overlay = (0 until content.childCount).any { content.getChildAt(it) is ImageView }
      println("$moment: overlay ${if (overlay) "shown" else "gone"}, status bar " +
        "#%08x, navigation bar #%08x".format(activity.window.statusBarColor, activity.window.navigationBarColor))
    }
    screen("at launch")
    (content.getChildAt(0) as ViewGroup).addView(View(activity))
    Thread.sleep(1_300)
    shadowOf(activity.mainLooper).idleFor(Duration.ofMillis(200))
    screen("after the React root laid out a view and 1300 ms")

    val appCrash = (app.reactHost as ExpoReactHostFactory.ExpoReactHost).requireNativeModule("AppCrash")
    appCrash.call("setContext", """{"screen":"home"}""")
    println("setContext({\"screen\":\"home\"})")
    appCrash.call("recordReport", """{"kind":"js","message":"first"}""")
    Thread.sleep(2)
    appCrash.call("recordReport", """{"kind":"js","message":"second"}""")
    println("recordReport twice")
    @Suppress("UNCHECKED_CAST")
    val pending = appCrash.call("getPendingReports") as List<Map<String, String>>
    println("getPendingReports() -> $pending")
    appCrash.call("removeReports", listOf(pending.first()["id"]))
    println("removeReports([${pending.first()["id"]}]) -> getPendingReports() -> ${appCrash.call("getPendingReports")}")
  }
}
