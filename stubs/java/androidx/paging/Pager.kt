// Stands in for androidx.paging (Paging 3; no reachable registry serves it): one PagingData per source generation.
package androidx.paging

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PagingConfig(val pageSize: Int, val initialLoadSize: Int = pageSize * 3)

class PagingData<T : Any> internal constructor(
    internal val source: PagingSource<Any, T>,
    internal val config: PagingConfig,
    internal val initialKey: Any?
)

class Pager<Key : Any, Value : Any>(
    val config: PagingConfig,
    val initialKey: Key? = null,
    private val pagingSourceFactory: () -> PagingSource<Key, Value>
) {
    /** Emits a new PagingData each time the current source is invalidated (a refresh). */
    val flow: Flow<PagingData<Value>> = flow {
        var key: Key? = initialKey
        while (true) {
            val source = pagingSourceFactory()
            val invalidated = CompletableDeferred<Unit>()
            source.registerInvalidatedCallback { invalidated.complete(Unit) }
            @Suppress("UNCHECKED_CAST")
            val anyKeyed = source as PagingSource<Any, Value>
            emit(PagingData(anyKeyed, config, key))
            invalidated.await()
            @Suppress("UNCHECKED_CAST")
            key = anyKeyed.state?.let { anyKeyed.getRefreshKey(it) } as Key?
        }
    }
}
