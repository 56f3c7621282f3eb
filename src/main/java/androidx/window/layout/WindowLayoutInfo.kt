/*
 * Holds a list of display features as a value: equality, hash and text form all come from that
 * list alone.
 */
package androidx.window.layout

class WindowLayoutInfo(
  val displayFeatures: List<DisplayFeature>
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Needs an exact class match, so an instance of a subclass never equals this one.
    if (other == null || WindowLayoutInfo::class.java != other.javaClass) {
      return false
    }
    val that = other as WindowLayoutInfo
    return displayFeatures == that.displayFeatures
  }

  override fun hashCode(): Int {
    return displayFeatures.hashCode()
  }

  override fun toString(): String {
    return displayFeatures.joinToString(
      separator = ", ",
      prefix = "WindowLayoutInfo{ DisplayFeatures[",
      postfix = "] }"
    )
  }
}
