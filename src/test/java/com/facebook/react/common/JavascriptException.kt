/* A JS fatal as React Native's runtime throws it, for the crash handler's tests to raise. */
package com.facebook.react.common

class JavascriptException(message: String) : RuntimeException(message)
