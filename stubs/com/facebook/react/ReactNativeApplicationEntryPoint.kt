/*
 * Stand-in for React Native's entry point: there are no native libraries to load on a JVM, so
 * loading only marks React Native as ready; a React host refuses to start before that.
 */
package com.facebook.react

import android.content.Context

object ReactNativeApplicationEntryPoint {
  var loaded = false
    private set

  fun loadReactNative(context: Context) {
    loaded = true
  }
}
