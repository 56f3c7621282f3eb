// Stands in for androidx.paging (Paging 3; no reachable registry serves it): a RecyclerView adapter
// that loads the first page on submitData and the next page when a bind comes near the end.
package androidx.paging

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.channels.Channel
import java.util.concurrent.CopyOnWriteArrayList

sealed class LoadState(val endOfPaginationReached: Boolean) {
    class NotLoading(endOfPaginationReached: Boolean) : LoadState(endOfPaginationReached)
    object Loading : LoadState(false)
    class Error(val error: Throwable) : LoadState(false)
}

class CombinedLoadStates(val refresh: LoadState, val prepend: LoadState, val append: LoadState)

abstract class PagingDataAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    @Suppress("unused") private val diffCallback: DiffUtil.ItemCallback<T>
) : RecyclerView.Adapter<VH>() {
    private val items = ArrayList<T>()
    private val listeners = CopyOnWriteArrayList<(CombinedLoadStates) -> Unit>()
    private var states = CombinedLoadStates(LoadState.NotLoading(false), LoadState.NotLoading(false), LoadState.NotLoading(false))
    private var source: PagingSource<Any, T>? = null
    private var pageSize = 0
    private var nextKey: Any? = null
    private var appendSignal: Channel<Unit>? = null

    override fun getItemCount(): Int = items.size

    protected fun getItem(position: Int): T? {
        // Requests the next page once a bound position is within half a page of the end. With 20
        // items and pageSize 20, that is position 9 onward. Paging 3 instead uses
        // PagingConfig.prefetchDistance, which defaults to pageSize.
        if (nextKey != null && position >= items.size - 1 - pageSize / 2) appendSignal?.trySend(Unit)
        return items.getOrNull(position)
    }

    fun addLoadStateListener(listener: (CombinedLoadStates) -> Unit) {
        listeners.add(listener)
        listener(states)
    }

    fun removeLoadStateListener(listener: (CombinedLoadStates) -> Unit) {
        listeners.remove(listener)
    }

    /** Drops the current source; the Pager then emits a fresh PagingData that loads from the refresh key. */
    fun refresh() {
        source?.invalidate()
    }

    private fun update(refresh: LoadState = states.refresh, append: LoadState = states.append) {
        states = CombinedLoadStates(refresh, states.prepend, append)
        listeners.forEach { it(states) }
    }

    /** Suspends while this generation is shown: until its source is invalidated or newer data is submitted. */
    suspend fun submitData(pagingData: PagingData<T>) {
        appendSignal?.close()
        val signal = Channel<Unit>(Channel.CONFLATED)
        appendSignal = signal
        val src = pagingData.source
        source = src
        pageSize = pagingData.config.pageSize
        nextKey = null
        src.registerInvalidatedCallback { signal.trySend(Unit) }
        val pages = ArrayList<PagingSource.LoadResult.Page<Any, T>>()
        update(refresh = LoadState.Loading)
        var result = src.load(PagingSource.LoadParams(pagingData.initialKey, pagingData.config.initialLoadSize))
        var first = true
        while (true) {
            if (src.invalid || appendSignal !== signal) return
            when (result) {
                is PagingSource.LoadResult.Page -> {
                    if (first) items.clear()
                    val start = items.size
                    items.addAll(result.data)
                    pages.add(result)
                    src.state = PagingState(pages.toList())
                    nextKey = result.nextKey
                    // The first page of each generation replaces the whole list. diffCallback goes
                    // unused here, whereas Paging 3 diffs each new generation against the shown
                    // one with it.
                    if (first) notifyDataSetChanged() else notifyItemRangeInserted(start, result.data.size)
                    val end = LoadState.NotLoading(result.nextKey == null)
                    if (first) update(refresh = LoadState.NotLoading(false), append = end) else update(append = end)
                }
                is PagingSource.LoadResult.Error ->
                    if (first) update(refresh = LoadState.Error(result.throwable)) else update(append = LoadState.Error(result.throwable))
            }
            first = false
            val key: Any
            while (true) {
                if (signal.receiveCatching().isClosed || src.invalid) return
                key = nextKey ?: continue
                break
            }
            update(append = LoadState.Loading)
            result = src.load(PagingSource.LoadParams(key, pageSize))
        }
    }
}
