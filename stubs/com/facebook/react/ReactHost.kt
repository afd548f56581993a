/* Stand-in for React Native's ReactHost: the host that runs the JS app once started. */
package com.facebook.react

interface ReactHost {
  fun start()
}
