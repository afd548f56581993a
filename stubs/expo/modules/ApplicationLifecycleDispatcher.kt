/*
 * Stand-in for Expo's ApplicationLifecycleDispatcher: hands application events to the lifecycle
 * listeners of every package in ExpoModulesPackageList.
 */
package expo.modules

import android.app.Application
import android.content.res.Configuration
import expo.modules.core.interfaces.ApplicationLifecycleListener

object ApplicationLifecycleDispatcher {
  private fun listeners(application: Application): List<ApplicationLifecycleListener> =
    ExpoModulesPackageList.getPackageList().flatMap { it.createApplicationLifecycleListeners(application) }

  fun onApplicationCreate(application: Application) =
    listeners(application).forEach { it.onCreate(application) }

  fun onConfigurationChanged(application: Application, newConfig: Configuration) =
    listeners(application).forEach { it.onConfigurationChanged(newConfig) }
}
