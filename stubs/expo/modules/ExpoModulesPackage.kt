/* Stand-in for Expo's ExpoModulesPackage: the React package that brings this app's Expo modules. */
package expo.modules

import com.facebook.react.ReactPackage
import expo.modules.kotlin.modules.Module

class ExpoModulesPackage : ReactPackage {
  fun createModules(): List<Module> =
    ExpoModulesPackageList.getModulesList().map { it.getDeclaredConstructor().newInstance() }
}
