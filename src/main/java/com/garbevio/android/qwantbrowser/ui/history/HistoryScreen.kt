/*
 * Shows browsing history as a paged list under a header; choosing an entry opens it in a new tab,
 * private or not, and then calls onBrowse.
 */
package com.garbevio.android.qwantbrowser.ui.history

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems
import com.garbevio.android.qwantbrowser.R
import com.garbevio.android.qwantbrowser.ui.widgets.ScreenHeader

@Composable
fun HistoryScreen(
    onBrowse: () -> Unit,
    viewModel: HistoryViewModel = hiltViewModel(),
) {
    val visits = viewModel.visits.collectAsLazyPagingItems()
    // One list state is shared by the header and the list, so the header can follow the list's
    // scrolling.
    val listState = rememberLazyListState()

    Column(modifier = Modifier.fillMaxSize()) {
        ScreenHeader(
            title = stringResource(R.string.history_screen_title),
            scrollState = listState,
        )
        HistoryList(
            visits = visits,
            historyViewModel = viewModel,
            onItemSelected = { visit, openInPrivate ->
                viewModel.openInNewTab(visit.url, openInPrivate)
                onBrowse()
            },
            state = listState,
        )
    }
}
