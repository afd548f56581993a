/*
 * Checks the app's start-up path under Robolectric: MainApplication.onCreate, the launcher
 * MainActivity, its launch overlay and the back button. Each test launches from the manifest's
 * launcher intent, so the React host starts through the activity's delegate. The screen is read
 * from the children of android.R.id.content, and overlay timing is driven by real sleeps followed
 * by idling the main looper.
 */
package com.lanravex.release

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.facebook.react.common.ReleaseLevel
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import expo.modules.ExpoReactHostFactory
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
  private val app = RuntimeEnvironment.getApplication() as MainApplication
  /**
   * The colour both system bars must carry while the launch overlay is up.
   */
  private val red = Color.parseColor("#de2a1a")

  /**
   * onCreate installs a default crash handler, so clearing it keeps it out of later tests.
   */
  @After
  fun dropCrashHandler() = Thread.setDefaultUncaughtExceptionHandler(null)

  private fun launch(): MainActivity {
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    assertEquals(MainActivity::class.java.name, intent.component!!.className)
    return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
  }

  private fun MainActivity.content() = findViewById<ViewGroup>(android.R.id.content)!!

  private fun MainActivity.overlayShown() = (0 until content().childCount).any { content().getChildAt(it) is ImageView }

  /** The overlay measures real time, so the test sleeps, then runs the overlay's pending ticks. */
  private fun MainActivity.idleAfter(realMillis: Long) {
    Thread.sleep(realMillis)
    shadowOf(mainLooper).idleFor(Duration.ofMillis(200))
  }

  @Test
  fun appStartSetsStableReleaseAndInstallsTheCrashStore() {
    // Starting from CANARY rather than the default STABLE makes the later check prove that
    // onCreate itself sets the level.
    DefaultNewArchitectureEntryPoint.releaseLevel = ReleaseLevel.CANARY
    Thread.setDefaultUncaughtExceptionHandler(null)
    app.onCreate()
    assertEquals(ReleaseLevel.STABLE, DefaultNewArchitectureEntryPoint.releaseLevel)
    // Calling the handler directly instead of throwing keeps the test thread alive, and exactly
    // one report file must then exist in filesDir/app-crash.
    Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), IllegalStateException("boom"))
    val report = File(app.filesDir, "app-crash").listFiles()!!.single().readText()
    assertEquals("native_exception", JSONObject(report).getString("kind"))
  }

  @Test
  fun mainScreenStartsTheHostAndShowsTheReactRoot() {
    val host = app.reactHost as ExpoReactHostFactory.ExpoReactHost
    // The host exists with the application but has no React context until an activity starts it.
    assertNull(host.appContext.reactContext)
    val activity = launch()
    assertNotNull(host.appContext.reactContext)
    val root = activity.content().getChildAt(0)
    assertTrue(root is ViewGroup && root.childCount == 0)
  }

  @Test
  fun overlayStaysUntilReactContentAndMinimumTimeThenBarsTurnTransparent() {
    val activity = launch()
    assertTrue(activity.overlayShown())
    assertEquals(red, activity.window.statusBarColor)
    assertEquals(red, activity.window.navigationBarColor)
    (activity.content().getChildAt(0) as ViewGroup).addView(View(activity))
    activity.idleAfter(600)
    // The overlay must still be up after 600 ms and gone after 1300 ms in all, so its minimum
    // display time lies between the two.
    assertTrue(activity.overlayShown())
    activity.idleAfter(700)
    assertFalse(activity.overlayShown())
    assertEquals(Color.TRANSPARENT, activity.window.statusBarColor)
    assertEquals(Color.TRANSPARENT, activity.window.navigationBarColor)
  }

  @Test
  fun overlayOverAnEmptyReactRootTimesOut() {
    val activity = launch()
    activity.idleAfter(1_300)
    assertTrue(activity.overlayShown())
    // With an empty root, the overlay is still shown at 1300 ms and gone after about 5100 ms in
    // all.
    activity.idleAfter(3_800)
    assertFalse(activity.overlayShown())
  }

  @Test
  fun backPressMovesTheTaskBackUpToAndroid11AndFinishesLater() {
    // At API 30 a back press must leave the activity running, and at API 35 it must finish it.
    ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.R)
    val old = launch()
    old.onBackPressed()
    assertFalse(old.isFinishing)
    ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
    val current = launch()
    current.onBackPressed()
    assertTrue(current.isFinishing)
  }
}
