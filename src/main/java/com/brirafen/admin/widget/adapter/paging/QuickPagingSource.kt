/*
 * Adapts a suspend callback into a PagingSource keyed by 1-based page number. Each load asks the
 * callback for one page, and an empty page ends the list.
 */
package com.brirafen.admin.widget.adapter.paging

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.brirafen.admin.utils.LogUtils2

class QuickPagingSource<T : Any>(
    var loadCallback: suspend (Int) -> List<T>
) : PagingSource<Int, T>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        return try {
            // The first load has no key and starts at page 1. The callback gets only the page
            // number, never params.loadSize, so the page size is set by the callback.
            val pageNumber = params.key ?: 1
            LogUtils2.logWithTag("paging", "读取列表: page:$pageNumber")
            val itemPage = loadCallback(pageNumber)
            LoadResult.Page(
                data = itemPage,
                prevKey = if (pageNumber > 1) pageNumber - 1 else null,
                nextKey = if (itemPage.isNotEmpty()) pageNumber + 1 else null
            )
        } catch (e: Exception) {
            // A thrown exception becomes an error result that the adapter can show and retry,
            // instead of crashing the collector.
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, T>): Int? {
        // A null refresh key makes every refresh restart from page 1 rather than near the current
        // scroll position.
        return null
    }
}
