/*
 * Pages history visits from HistoryStorage into a flow cached in the view model's scope, and opens
 * or deletes entries. The Pager's factory records every new HistoryPagingSource it creates, so a
 * deletion can invalidate the current source. The Pager then builds a fresh source that reloads
 * from offset zero.
 */
package com.garbevio.android.qwantbrowser.ui.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import mozilla.components.browser.icons.BrowserIcons
import mozilla.components.concept.storage.HistoryStorage
import mozilla.components.concept.storage.VisitInfo
import mozilla.components.feature.tabs.TabsUseCases
import javax.inject.Inject

@HiltViewModel
class HistoryViewModel @Inject constructor(
    private val historyStorage: HistoryStorage,
    val browserIcons: BrowserIcons,
    private val tabsUseCases: TabsUseCases,
) : ViewModel() {
    private var pagingSource: HistoryPagingSource? = null

    val visits: Flow<PagingData<VisitInfo>> = Pager(PagingConfig(pageSize = 50)) {
        HistoryPagingSource(historyStorage).also { pagingSource = it }
    }.flow.cachedIn(viewModelScope)

    fun openInNewTab(url: String, private: Boolean) {
        tabsUseCases.addTab(url = url, selectTab = true, private = private)
    }

    fun deleteUrlFromHistory(url: String) {
        viewModelScope.launch {
            historyStorage.deleteVisitsFor(url)
            pagingSource?.invalidate()
        }
    }
}

/**
 * Visits, newest first, page by page.
 */
class HistoryPagingSource(private val historyStorage: HistoryStorage) : PagingSource<Int, VisitInfo>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, VisitInfo> {
        val offset = params.key ?: 0
        val visits = historyStorage.getVisitsPaginated(offset.toLong(), params.loadSize.toLong())
        // Keys are row offsets, and a page shorter than loadSize ends the list: at offset 0 with
        // loadSize 150, 150 rows back give nextKey 150, while 40 rows back give nextKey null.
        return LoadResult.Page(
            data = visits,
            prevKey = null,
            nextKey = if (visits.size < params.loadSize) null else offset + visits.size,
        )
    }

    /**
     * With no refresh key, a refresh after invalidate starts again at offset 0.
     */
    override fun getRefreshKey(state: PagingState<Int, VisitInfo>): Int? = null
}
