/* Stand-in for Expo's Exceptions: the rejection used while there is no React context. */
package expo.modules.kotlin.exception

object Exceptions {
  class ReactContextLost : Exception("The React context has been lost")
}
