/*
 * Stores window bounds as a Bounds value and turns them into a Rect on every read; equality and
 * hash compare only the stored Bounds.
 */
package androidx.window.layout

import android.graphics.Rect
import androidx.window.core.Bounds

class WindowMetrics(
  private val _bounds: Bounds,
) {
  val bounds: Rect
    get() = _bounds.toRect()
  /**
   * Lets callers pass a Rect, which is wrapped in Bounds here.
   */
  constructor(bounds: Rect) : this(Bounds(bounds))

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || WindowMetrics::class.java != other.javaClass) return false
    val that = other as WindowMetrics
    return _bounds == that._bounds
  }

  override fun hashCode(): Int {
    return _bounds.hashCode()
  }

  override fun toString(): String {
    return "WindowMetrics { bounds: $bounds }"
  }
}
