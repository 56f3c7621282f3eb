/*
 * Builds a Flow of paged data from a suspend callback that turns a page number into that page's
 * items. Its Pager creates a fresh QuickPagingSource each time the previous one is invalidated.
 */
package com.brirafen.admin.widget.adapter.paging

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

object QuickPagingRepository {

    /**
     * 创建快速数据(分页)(Flow)
     *
     * @param pageSize 分页数量
     * @param initialLoadSize 初始加载数量
     * @param loadCallback 加载回调
     * @return Flow<PagingData<T>>
     */
    fun <T : Any> createQuickDataFlow(
        pageSize: Int = 20,
        initialLoadSize: Int = pageSize,
        loadCallback: suspend (Int) -> List<T>
    ): Flow<PagingData<T>> {
        // The factory must return a new source per call because a PagingSource cannot be reused
        // after invalidation. Each call to createQuickDataFlow also gets its own Pager and cache.
        return Pager(
            config = PagingConfig(pageSize = pageSize, initialLoadSize = initialLoadSize),
            pagingSourceFactory = { QuickPagingSource(loadCallback) }
        ).flow
    }
}
