/*
 * Renders browsing history from a paged source as one scrolling list, with the visits grouped
 * under day headers. The loaded visits are walked in the order the pager gives them, and each
 * visit time becomes a local day number through localDay. A header is added before the first visit
 * and before each visit whose day number differs from the last header's. Each visit row is a
 * HistoryItem whose menu actions call onItemSelected, copy the URL to the clipboard, or ask
 * historyViewModel to delete the URL. A spinner row follows the visits while the next page is
 * loading.
 */
package com.garbevio.android.qwantbrowser.ui.history

import android.text.format.DateUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.garbevio.android.qwantbrowser.R
import mozilla.components.concept.storage.VisitInfo
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

/**
 * Builds the whole list from whatever pages are loaded in visits; state can be passed in so a
 * caller can read or drive the scroll position.
 */
@Composable
fun HistoryList(
    visits: LazyPagingItems<VisitInfo>,
    historyViewModel: HistoryViewModel,
    onItemSelected: (VisitInfo, openInPrivate: Boolean) -> Unit,
    state: LazyListState = rememberLazyListState(),
) {
    // The strings are resolved here because stringResource is composable and the LazyColumn
    // builder lambda below is not, so it can only use plain values.
    val today = stringResource(id = R.string.history_today)
    val yesterday = stringResource(id = R.string.history_yesterday)

    // Text, and any other child that takes LocalContentColor by default, then matches the
    // primaryContainer background set on the column.
    CompositionLocalProvider(
        LocalContentColor provides MaterialTheme.colorScheme.onPrimaryContainer
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.primaryContainer),
            state = state,
        ) {
            // When there are no items, no header or row is added; only the loading row below can
            // appear.
            if (visits.itemCount > 0) {
                // One calendar is reused: it first gives today's day number, then is set to each
                // visit's time, so later reads of DAY_OF_MONTH, MONTH and YEAR describe the visit,
                // not now.
                val currentDateCal = Calendar.getInstance()
                currentDateCal.time = Date()
                val currentDay = currentDateCal.localDay()
                // Null makes the first loaded visit always get a header.
                var lastDay: Int? = null
                for (i in 0 until visits.itemCount) {
                    // Indexing LazyPagingItems with get also tells Paging which index was read,
                    // which can start loading further pages; a null is a placeholder that is not
                    // loaded yet.
                    val visit = visits[i]
                    if (visit != null) {
                        currentDateCal.time = Date(visit.visitTime)
                        val visitDay = currentDateCal.localDay()
                        // A date header is inserted whenever the visit day changes
                        val showDate = lastDay == null || visitDay != lastDay

                        if (showDate) {
                            // Counts whole days, across years too: a visit on December 31 seen on
                            // January 1 gives 1, which shows the "yesterday" label.
                            val daysSince = currentDay - visitDay
                            // For a visit on 5 March seen more than a day later, MONTH is 2
                            // because it counts from zero, so the label is "5/3".
                            val dateString = when (daysSince) {
                                0 -> today
                                1 -> yesterday
                                else -> "${currentDateCal[GregorianCalendar.DAY_OF_MONTH]}/${currentDateCal[GregorianCalendar.MONTH] + 1}"
                            }
                            // The year is added to the key so that the same day/month label in two
                            // years gives two different keys; contentType 0 keeps header slots
                            // apart from visit rows, which use 1.
                            item(
                                key = "date-$dateString-${currentDateCal[GregorianCalendar.YEAR]}",
                                contentType = 0
                            ) {
                                Text(
                                    text = dateString,
                                    modifier = Modifier.padding(start = 8.dp),
                                )
                            }
                            // Updated only when a header is added, which matches the previous
                            // visit's day, since no header means the day did not change.
                            lastDay = visitDay
                        }

                        // Compose requires unique keys across the whole list, and a page may be
                        // visited more than once, so the visit's time joins its URL.
                        item(key = "${visit.url}-${visit.visitTime}", contentType = 1) {
                            // Each remember is keyed on the visit and the callback it captures, so
                            // the menu lambdas are rebuilt only when one of these changes.
                            HistoryItem(
                                visit = visit,
                                browserIcons = historyViewModel.browserIcons,
                                onItemSelected = onItemSelected,
                                modifier = Modifier.animateItem(),
                                menuItems = listOf(
                                    MenuItem(
                                        label = stringResource(id = mozilla.components.feature.contextmenu.R.string.mozac_feature_contextmenu_open_link_in_new_tab),
                                        icon = R.drawable.icons_search,
                                        onClick = remember(onItemSelected, visit) { { onItemSelected(visit, false) } },
                                    ),
                                    MenuItem(
                                        label = stringResource(id = mozilla.components.feature.contextmenu.R.string.mozac_feature_contextmenu_open_link_in_private_tab),
                                        icon = R.drawable.icons_privacy_mask,
                                        onClick = remember(onItemSelected, visit) { { onItemSelected(visit, true) } },
                                    ),
                                    MenuItem(
                                        label = stringResource(id = mozilla.components.feature.contextmenu.R.string.mozac_feature_contextmenu_copy_link),
                                        icon = R.drawable.icons_download,
                                        onClick = run {
                                            // The clipboard manager is read here because it is a
                                            // composition local; it is a remember key, so a new
                                            // manager yields a new lambda.
                                            val clipboardManager = LocalClipboardManager.current
                                            remember(clipboardManager, visit) {
                                                { clipboardManager.setText(AnnotatedString(visit.url)) }
                                            }
                                        },
                                    ),
                                    MenuItem(
                                        label = stringResource(id = R.string.delete),
                                        icon = R.drawable.icons_close,
                                        onClick = remember(historyViewModel, visit) {
                                            { historyViewModel.deleteUrlFromHistory(visit.url) }
                                        },
                                    ),
                                ),
                            )
                        }
                    }
                }
            }
            // Only loading at the end of the list is shown, not a refresh or loading before the
            // first item.
            if (visits.loadState.append == LoadState.Loading) {
                // This item has no key or contentType, so it sits apart from the date and visit
                // keys.
                item {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center
                    ) {
                        // Its color is the progress indicator default, not the content color set
                        // above.
                        CircularProgressIndicator(
                            modifier = Modifier.padding(2.dp),
                            strokeWidth = 2.dp
                        )
                    }
                }
            }
        }
    }
}

// Days since 1970 in the calendar's time zone, so that days of different years compare.
private fun Calendar.localDay() =
    ((timeInMillis + this[Calendar.ZONE_OFFSET] + this[Calendar.DST_OFFSET]) / DateUtils.DAY_IN_MILLIS).toInt()
