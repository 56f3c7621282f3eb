// Stands in for androidx.paging (Paging 3; no reachable registry serves it): a keyed source of pages.
package androidx.paging

import java.util.concurrent.CopyOnWriteArrayList

abstract class PagingSource<Key : Any, Value : Any> {
    private val callbacks = CopyOnWriteArrayList<() -> Unit>()
    @Volatile
    internal var invalid = false
    internal var state: PagingState<Key, Value>? = null

    internal fun invalidate() {
        if (invalid) return
        invalid = true
        callbacks.forEach { it() }
    }

    internal fun registerInvalidatedCallback(callback: () -> Unit) {
        callbacks.add(callback)
        if (invalid) callback()
    }

    abstract suspend fun load(params: LoadParams<Key>): LoadResult<Key, Value>

    abstract fun getRefreshKey(state: PagingState<Key, Value>): Key?

    class LoadParams<Key : Any>(val key: Key?, val loadSize: Int)

    sealed class LoadResult<Key : Any, Value : Any> {
        class Page<Key : Any, Value : Any>(val data: List<Value>, val prevKey: Key?, val nextKey: Key?) : LoadResult<Key, Value>()
        class Error<Key : Any, Value : Any>(val throwable: Throwable) : LoadResult<Key, Value>()
    }
}

/** The pages loaded so far, handed to getRefreshKey when the source is replaced. */
class PagingState<Key : Any, Value : Any> internal constructor(val pages: List<PagingSource.LoadResult.Page<Key, Value>>)
