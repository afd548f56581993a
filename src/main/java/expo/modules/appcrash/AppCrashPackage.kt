/*
 * Registers one application lifecycle listener, which installs AppCrashStore with the Application
 * as soon as the application is created.
 */
package expo.modules.appcrash

import android.app.Application
import android.content.Context
import expo.modules.core.interfaces.ApplicationLifecycleListener
import expo.modules.core.interfaces.Package

class AppCrashPackage : Package {
  override fun createApplicationLifecycleListeners(context: Context): List<ApplicationLifecycleListener> {
    return listOf(
      object : ApplicationLifecycleListener {
        override fun onCreate(application: Application) {
          AppCrashStore.install(application)
        }
      },
    )
  }
}
