/* Stand-in for Expo's AppContext: what the modules share, here the React context (null until started). */
package expo.modules.kotlin

import android.content.Context

class AppContext {
  var reactContext: Context? = null
}
