/*
 * The autolinked React packages of this app (a Gradle build generates this list).
 */
package com.facebook.react

import android.app.Application
import expo.modules.ExpoModulesPackage

class PackageList(application: Application) {
  val packages: ArrayList<ReactPackage> = arrayListOf(ExpoModulesPackage())
}
