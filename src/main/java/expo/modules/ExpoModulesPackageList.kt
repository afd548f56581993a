/*
 * The Expo packages and modules of this app (a Gradle build generates this list).
 */
package expo.modules

import expo.modules.appcrash.AppCrashModule
import expo.modules.appcrash.AppCrashPackage
import expo.modules.core.interfaces.Package
import expo.modules.kotlin.modules.Module

object ExpoModulesPackageList {
  fun getPackageList(): List<Package> = listOf(AppCrashPackage())

  fun getModulesList(): List<Class<out Module>> = listOf(AppCrashModule::class.java)
}
