/*
 * Drives the AppCrash module through the app's React host as JS would. Reports come from three
 * sources: the uncaught-exception handler that MainApplication.onCreate installs, recordReport
 * calls, and ApplicationExitInfo records that Robolectric's shadow ActivityManager returns for
 * earlier processes. All of them are read back through getPendingReports, whose entries hold an id
 * and the report JSON as a string. Most tests call startHost first, because the module rejects
 * calls while there is no React context.
 */
package expo.modules.appcrash

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.Context
import com.facebook.react.common.JavascriptException
import com.lanravex.release.MainActivity
import com.lanravex.release.MainApplication
import expo.modules.ExpoReactHostFactory
import expo.modules.kotlin.exception.Exceptions
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivityManager.ApplicationExitInfoBuilder
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AppCrashTest {
  private val app = RuntimeEnvironment.getApplication() as MainApplication
  /**
   * The module is resolved from a host that has not started yet and only gets a React context once
   * an activity starts that host.
   */
  private val appCrash = (app.reactHost as ExpoReactHostFactory.ExpoReactHost).requireNativeModule("AppCrash")

  @After
  fun dropCrashHandler() = Thread.setDefaultUncaughtExceptionHandler(null)

  /**
   * MainActivity is built without an intent, and its delegate starts the host.
   */
  private fun startHost() = Robolectric.buildActivity(MainActivity::class.java).setup()

  @Suppress("UNCHECKED_CAST")
  private fun pending() = appCrash.call("getPendingReports") as List<Map<String, String>>

  private fun reports(kind: String) = pending().map { JSONObject(it["report"]!!) }.filter { it.getString("kind") == kind }

  private fun crash(error: Throwable, thread: Thread = Thread.currentThread()) =
    Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(thread, error)

  /**
   * Adds an exit record for this package's process, as an earlier process's death would leave one.
   */
  private fun exit(reason: Int, timestamp: Long) = shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
    .addApplicationExitInfo(ApplicationExitInfoBuilder.newBuilder().setProcessName(app.packageName)
      .setReason(reason).setStatus(6).setTimestamp(timestamp).build())

  @Test
  fun contextTagsCrashesNowAndExitReasonsOnTheNextLaunch() {
    startHost()
    appCrash.call("setContext", """{"screen":"pay"}""")
    crash(IllegalStateException("boom"))
    assertEquals("pay", reports("native_exception").single().getJSONObject("context").getString("screen"))

    // Clearing the handler and rerunning onCreate stands in for the next launch. The exit record
    // is added after the context becomes home, yet its report must carry pay, the earlier run's
    // context.
    Thread.setDefaultUncaughtExceptionHandler(null)
    app.onCreate()
    appCrash.call("setContext", """{"screen":"home"}""")
    exit(ApplicationExitInfo.REASON_CRASH_NATIVE, 1_000)
    assertEquals("pay", reports("native_signal").single().getJSONObject("context").getString("screen"))
  }

  @Test
  fun reportsAreListedOldestFirstAndRemovedOnlyInsideTheirFolder() {
    startHost()
    appCrash.call("recordReport", """{"n":1}""")
    // The 2 ms pause separates the two reports in time, so an oldest-first order can be checked.
    Thread.sleep(2)
    appCrash.call("recordReport", """{"n":2}""")
    val listed = pending()
    assertEquals(listOf("""{"n":1}""", """{"n":2}"""), listed.map { it["report"] })
    val outside = File(app.filesDir, "x").apply { writeText("keep") }
    // The id ../x points outside the report folder, so it must be ignored while the real id is
    // removed.
    appCrash.call("removeReports", listOf(listed[0]["id"], "../x"))
    assertEquals(listOf(listed[1]), pending())
    assertTrue(outside.exists())
  }

  @Test
  fun pendingReportsAreRejectedBeforeTheHostStarts() {
    // startHost is not called here, so the React context is still null.
    assertThrows(Exceptions.ReactContextLost::class.java) { pending() }
  }

  @Test
  fun uncaughtExceptionsAreWrittenExceptJsFatalsAndTheEarlierHandlerRuns() {
    startHost()
    val seen = mutableListOf<Throwable>()
    // This handler is installed before onCreate, and the app's handler must still pass each error
    // on to it.
    Thread.setDefaultUncaughtExceptionHandler { _, error -> seen += error }
    app.onCreate()
    val error = IllegalStateException("boom")
    crash(error, Thread(Runnable {}, "worker"))
    val report = reports("native_exception").single()
    assertEquals(IllegalStateException::class.java.name, report.getString("name"))
    assertEquals("boom", report.getString("message"))
    assertTrue(report.getString("stack").contains("boom"))
    assertEquals("worker", report.getString("thread"))
    assertEquals("{}", report.getJSONObject("context").toString())

    // A JS fatal arrives as the cause of a RuntimeException. No report may be written for it, but
    // the earlier handler must still receive it.
    val jsFatal = RuntimeException("wrapped", JavascriptException("js"))
    crash(jsFatal)
    assertEquals(1, pending().size)
    assertEquals(listOf(error, jsFatal), seen)
  }

  @Test
  fun nativeCrashesAndAnrsOfEarlierProcessesAreReportedOnce() {
    startHost()
    exit(ApplicationExitInfo.REASON_CRASH_NATIVE, 1_000)
    exit(ApplicationExitInfo.REASON_ANR, 2_000)
    // The kinds are sorted because their order is not under test. The second read must show that
    // listing again adds no duplicates.
    assertEquals(listOf("anr", "native_signal"), pending().map { JSONObject(it["report"]!!).getString("kind") }.sorted())
    assertEquals(2, pending().size)
  }
}
