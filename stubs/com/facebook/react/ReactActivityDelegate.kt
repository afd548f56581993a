/*
 * Stand-in for React Native's ReactActivityDelegate: on create it starts the application's React
 * host and shows the empty root view group that the JS app renders into.
 */
package com.facebook.react

import android.app.Activity
import android.os.Bundle
import android.widget.FrameLayout

open class ReactActivityDelegate(val activity: Activity, val mainComponentName: String?) {
  open fun onCreate(savedInstanceState: Bundle?) {
    (activity.application as ReactApplication).reactHost.start()
    activity.setContentView(FrameLayout(activity))
  }
}
