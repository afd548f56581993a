package expo.modules.appcrash

import android.app.ActivityManager
import android.app.Application
import android.app.ApplicationExitInfo
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.util.Log
import org.json.JSONObject
import java.io.File
import java.util.UUID

/**
 * Durable crash store. The uncaught-exception path runs while the process is
 * dying (no JS, no main-thread assumptions):
 *
 *  - Uncaught Java/Kotlin exception (JS fatal ones excluded): written
 *    immediately, synchronously.
 *  - Native signal (SEGV/abort/...): there is no handler to write from. On the
 *    next launch we POLL getHistoricalProcessExitReasons and materialize
 *    native_signal / anr crash entries.
 *  - JS context (screen, action) is mirrored from JS into SharedPreferences so
 *    native reports can be tagged with it.
 */
internal object AppCrashStore {
  private const val DIR_NAME = "app-crash"
  private const val PREFS_NAME = "app_crash"
  private const val KEY_EXIT_CHECKED_AT = "exit_checked_at"
  private const val KEY_CONTEXT = "context"
  private const val MAX_STACK_CHARS = 64 * 1024
  private const val JS_FATAL_CLASS = "com.facebook.react.common.JavascriptException"

  @Volatile
  private var currentContext: String = "{}"

  /** Context persisted by the PREVIOUS launch — attached to exit reasons collected from it. */
  @Volatile
  private var previousLaunchContext: String = "{}"

  /**
   * Set only by install; every other member throws UninitializedPropertyAccessException if it is
   * called before install.
   */
  private lateinit var dir: File
  private lateinit var prefs: SharedPreferences

  fun install(application: Application) {
    dir = File(application.filesDir, DIR_NAME).also { it.mkdirs() }
    prefs = application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    val persisted = prefs.getString(KEY_CONTEXT, null) ?: "{}"
    // Snapshot taken before JS calls setContext again, so exit reasons from the previous process
    // are tagged with that process's context.
    previousLaunchContext = persisted
    currentContext = persisted

    val previous = Thread.getDefaultUncaughtExceptionHandler()
    Thread.setDefaultUncaughtExceptionHandler { thread, error ->
      // Never let our bookkeeping block the crash from propagating.
      runCatching {
        // Walks the whole cause chain, so a JS fatal wrapped at any depth is skipped.
        if (!isJavascriptFatal(error)) {
          // If currentContext is not valid JSON, JSONObject throws and runCatching drops this
          // report.
          write(JSONObject()
            .put("kind", "native_exception")
            .put("name", error.javaClass.name)
            .put("message", error.message ?: error.javaClass.name)
            .put("stack", Log.getStackTraceString(error).take(MAX_STACK_CHARS))
            .put("thread", thread.name)
            .put("occurredAt", System.currentTimeMillis())
            .put("context", JSONObject(currentContext)))
        }
      }
      // Always forwarded, even when writing failed, so any earlier handler still runs and can end
      // the process.
      previous?.uncaughtException(thread, error)
    }
  }

  /** JS mirrors its current context here; persisted for the next launch and kept in memory for this one. */
  fun setContext(json: String) {
    currentContext = json
    // commit (not apply): the value is written synchronously before returning.
    prefs.edit().putString(KEY_CONTEXT, json).commit()
  }

  fun writeRaw(json: String) {
    file().writeText(json)
  }

  fun pending(context: Context): List<Map<String, String>> {
    collectExitReasons(context)
    return (dir.listFiles() ?: emptyArray())
      .filter { it.isFile && it.name.endsWith(".json") }
      .sortedBy { it.name }
      .map { mapOf("id" to it.name, "report" to it.readText()) }
  }

  fun remove(ids: List<String>) {
    ids.forEach { id ->
      val f = File(dir, id)
      // Rejects ids that escape the directory, such as "../x" or "a/b", whose parent is not dir.
      if (f.parentFile == dir) f.delete()
    }
  }

  private fun write(report: JSONObject) {
    file().writeText(report.toString())
  }

  /**
   * The millisecond prefix makes sorting by name chronological while the prefixes have the same
   * length. The UUID keeps two reports from the same millisecond apart.
   */
  private fun file(): File = File(dir, "${System.currentTimeMillis()}-${UUID.randomUUID()}.json")

  private fun isJavascriptFatal(error: Throwable?): Boolean {
    var cause = error
    while (cause != null) {
      if (cause.javaClass.name == JS_FATAL_CLASS) return true
      cause = cause.cause
    }
    return false
  }

  private fun collectExitReasons(context: Context) {
    // ApplicationExitInfo requires API 30.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return

    val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // Watermark: only exits newer than the last stored timestamp are materialized, and 0 on first
    // run admits all of them. Each entry is written at most once.
    val checkedAt = prefs.getLong(KEY_EXIT_CHECKED_AT, 0L)
    var newCheckedAt = checkedAt

    // Only the 32 most recent exits are examined.
    am.getHistoricalProcessExitReasons(context.packageName, 0, 32)
      .filter { it.timestamp > checkedAt }
      .forEach { info ->
        newCheckedAt = maxOf(newCheckedAt, info.timestamp)
        when (info.reason) {
          ApplicationExitInfo.REASON_CRASH_NATIVE -> write(JSONObject()
            .put("kind", "native_signal")
            .put("name", "signal ${info.status}")
            .put("message", info.description ?: "native crash, signal ${info.status}")
            .put("stack", "")
            .put("occurredAt", info.timestamp)
            .put("context", JSONObject(previousLaunchContext)))
          ApplicationExitInfo.REASON_ANR -> write(JSONObject()
            .put("kind", "anr")
            .put("name", "ANR")
            .put("message", info.description ?: "Application Not Responding")
            .put("stack", readTrace(info))
            .put("occurredAt", info.timestamp)
            .put("context", JSONObject(previousLaunchContext)))
        }
      }

    if (newCheckedAt > checkedAt) {
      prefs.edit().putLong(KEY_EXIT_CHECKED_AT, newCheckedAt).commit()
    }
  }

  // A single read of at most MAX_STACK_CHARS characters from the ANR trace.
  private fun readTrace(info: ApplicationExitInfo): String =
    runCatching {
      info.traceInputStream?.bufferedReader()?.use { reader ->
        val buffer = CharArray(MAX_STACK_CHARS)
        val read = reader.read(buffer)
        if (read > 0) String(buffer, 0, read) else ""
      } ?: ""
    }.getOrDefault("")
}
