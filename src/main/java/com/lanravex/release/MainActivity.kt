/*
 * Covers the launch screen with a full-screen image overlay and tints the status and navigation
 * bars to match. On the main looper it polls every 100 ms until React has laid out a non-empty
 * view group and the overlay has been visible for the minimum time, or until the maximum time runs
 * out. Then it removes the overlay and makes the bars transparent. It also supplies the
 * Expo-wrapped React delegate and changes back-press handling on older Android versions.
 */
package com.lanravex.release

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.WindowCompat
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.defaults.DefaultReactActivityDelegate
import expo.modules.ReactActivityDelegateWrapper

class MainActivity : ReactActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    // Passing null instead of savedInstanceState means the superclass gets no saved state to
    // restore.
    super.onCreate(null)
    showLaunchOverlay()
  }

  private fun showLaunchOverlay() {
    window.statusBarColor = Color.parseColor("#de2a1a")
    window.navigationBarColor = Color.parseColor("#de2a1a")
    WindowCompat.getInsetsController(window, window.decorView)
      .isAppearanceLightStatusBars = false

    val overlay = ImageView(this).apply {
      setBackgroundColor(Color.parseColor("#de2a1a"))
      setImageResource(R.drawable.splashscreen_full)
      scaleType = ImageView.ScaleType.CENTER_CROP
      importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }
    // The overlay becomes a later child of the content frame, so it draws above the React root;
    // hasReactContent tells the two apart by identity.
    addContentView(
      overlay,
      ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT,
      ),
    )

    val startedAt = System.currentTimeMillis()
    val handler = Handler(Looper.getMainLooper())
    // The runnable reposts itself, so the first check runs after 100 ms. If React content appears
    // at 400 ms, removal waits for the first tick at or after 1200 ms. If it never appears,
    // removal happens at the first tick at or after 5000 ms.
    handler.postDelayed(object : Runnable {
      override fun run() {
        val elapsed = System.currentTimeMillis() - startedAt
        val minimumVisibleMet = elapsed >= MINIMUM_OVERLAY_DURATION_MS
        val timedOut = elapsed >= MAXIMUM_OVERLAY_DURATION_MS
        if ((minimumVisibleMet && hasReactContent(overlay)) || timedOut) {
          (overlay.parent as? ViewGroup)?.removeView(overlay)
          restoreSystemBars()
          return
        }
        handler.postDelayed(this, 100L)
      }
    }, 100L)
  }

  private fun restoreSystemBars() {
    window.statusBarColor = Color.TRANSPARENT
    window.navigationBarColor = Color.TRANSPARENT
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      window.isNavigationBarContrastEnforced = false
      window.isStatusBarContrastEnforced = false
    }
    WindowCompat.getInsetsController(window, window.decorView)
      .isAppearanceLightNavigationBars = true
  }

  /**
   * Returns false when there is no content frame. Otherwise it returns true as soon as any
   * non-overlay child passes hasRenderableChild.
   */
  private fun hasReactContent(overlay: View): Boolean {
    val content = findViewById<ViewGroup>(android.R.id.content) ?: return false
    for (index in 0 until content.childCount) {
      val child = content.getChildAt(index)
      if (child !== overlay && hasRenderableChild(child)) {
        return true
      }
    }
    return false
  }

  private fun hasRenderableChild(child: View): Boolean {
    // A child counts only once it has a nonzero laid-out size and is a view group with at least
    // one child, so a plain View never counts.
    return child.width > 0 && child.height > 0 && (child is ViewGroup && child.childCount > 0)
  }

  /**
   * 返回 JS 端注册的主组件名称。
   */
  override fun getMainComponentName(): String = "main"

  /**
   * 返回以 [ReactActivityDelegateWrapper] 包装的 [DefaultReactActivityDelegate]。
   */
  override fun createReactActivityDelegate(): ReactActivityDelegate {
    // The anonymous subclass with an empty body passes this activity's component name and the
    // current fabric flag to the default delegate.
    return ReactActivityDelegateWrapper(
          this,
          true,
          object : DefaultReactActivityDelegate(
              this,
              mainComponentName,
              DefaultNewArchitectureEntryPoint.fabricEnabled
          ){})
  }

  /**
   * 在 Android 11 及以下版本，返回键优先将任务移至后台，而不是结束 Activity。
   */
  override fun invokeDefaultOnBackPressed() {
      if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
          if (!moveTaskToBack(false)) {
              // 对于非根 Activity，使用默认行为
              super.invokeDefaultOnBackPressed()
          }
          return
      }
      // 在 Android 12 及以上版本使用默认行为。
      super.invokeDefaultOnBackPressed()
  }
}

/**
 * Both limits are in milliseconds and are measured from when the overlay is added.
 */
private const val MINIMUM_OVERLAY_DURATION_MS = 1_200L
private const val MAXIMUM_OVERLAY_DURATION_MS = 5_000L
