package common.view.recycler.item.decoration

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.ui.decoration.DividerItemDecoration

/**
 * Divider lines of [size] px in [color] between the items of a list laid out in [orientation]
 * (RecyclerView.VERTICAL: a line below each row).
 */
class LineItemDecoration(context: Context, orientation: Int, size: Int, color: Int) :
    DividerItemDecoration(context, if (orientation == RecyclerView.VERTICAL) HORIZONTAL else VERTICAL, size, color)
