/*
 * Fills a fresh private tab with a placeholder: the privacy mask icon plus a title and a text
 * taken from string resources, drawn over the theme's background color.
 */
package com.garbevio.android.qwantbrowser.ui.browser.home

import androidx.compose.foundation.background
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garbevio.android.qwantbrowser.R
import com.garbevio.android.qwantbrowser.ui.widgets.EmptyPagePlaceholder

/** Shown in a new private tab, before anything is loaded in it. */
@Composable
fun HomePrivateBrowsing(modifier: Modifier = Modifier) {
    // The background is added to the caller's modifier, so the placeholder covers whatever lies
    // under it.
    EmptyPagePlaceholder(
        iconRes = R.drawable.icons_privacy_mask,
        title = stringResource(R.string.home_private_title),
        subtitle = stringResource(R.string.home_private_text),
        modifier = modifier.background(MaterialTheme.colorScheme.background),
    )
}
