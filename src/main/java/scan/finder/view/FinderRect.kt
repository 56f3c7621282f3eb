package scan.finder.view

/** The finder frame's region in preview pixels, given by its top-left corner and size. */
class FinderRect(val left: Int, val top: Int, width: Int, height: Int) {
    val right: Int = left + width
    val bottom: Int = top + height
}
