/*
 * Exposes AppCrashStore to JavaScript as the "AppCrash" module. Setting context, recording and
 * removing reports are synchronous calls, and listing pending reports is asynchronous.
 */
package expo.modules.appcrash

import expo.modules.kotlin.exception.Exceptions
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition

class AppCrashModule : Module() {
  override fun definition() = ModuleDefinition {
    Name("AppCrash")

    Function("setContext") { context: String ->
      AppCrashStore.setContext(context)
    }

    Function("recordReport") { raw: String ->
      AppCrashStore.writeRaw(raw)
    }

    AsyncFunction("getPendingReports") {
      // The call is rejected with ReactContextLost when no React context is available, so the
      // store is never queried without one.
      val reactContext = appContext.reactContext ?: throw Exceptions.ReactContextLost()
      AppCrashStore.pending(reactContext)
    }

    Function("removeReports") { reports: List<String> ->
      AppCrashStore.remove(reports)
    }
  }
}
