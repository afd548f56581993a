/*
 * Stand-in for Expo's ExpoReactHostFactory. Its host creates the Expo modules of the package list
 * with one AppContext, makes the React context available once started, and lets a caller reach a
 * module by its JS name, as JS does with requireNativeModule.
 */
package expo.modules

import android.content.Context
import com.facebook.react.ReactHost
import com.facebook.react.ReactNativeApplicationEntryPoint
import com.facebook.react.ReactPackage
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.modules.ModuleDefinitionData

object ExpoReactHostFactory {
  class ExpoReactHost(private val context: Context, packageList: List<ReactPackage>) : ReactHost {
    val appContext = AppContext()
    private val modules = packageList.filterIsInstance<ExpoModulesPackage>()
      .flatMap { it.createModules() }
      .map { module -> module.appContext = appContext; module.definition() }
      .associateBy { it.name }

    override fun start() {
      check(ReactNativeApplicationEntryPoint.loaded) { "React Native is not loaded" }
      appContext.reactContext = context
    }

    fun requireNativeModule(name: String): ModuleDefinitionData =
      modules[name] ?: throw IllegalArgumentException("Cannot find native module '$name'")
  }

  fun getDefaultReactHost(context: Context, packageList: List<ReactPackage>): ReactHost =
    ExpoReactHost(context, packageList)
}
