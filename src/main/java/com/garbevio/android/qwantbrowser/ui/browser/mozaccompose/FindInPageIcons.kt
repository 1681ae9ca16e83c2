/*
 * Supplies the three icons of the find-in-page bar, each with a content description from string
 * resources so accessibility services can read out the button it sits in.
 */
package com.garbevio.android.qwantbrowser.ui.browser.mozaccompose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.garbevio.android.qwantbrowser.R

/**
 * An up arrow, for stepping back to the previous match on the page.
 */
@Composable
fun findPreviousIcon() {
    Icon(
        imageVector = Icons.Filled.KeyboardArrowUp,
        contentDescription = stringResource(R.string.find_in_page_previous),
    )
}

/**
 * A down arrow, for stepping forward to the next match.
 */
@Composable
fun findNextIcon() {
    Icon(
        imageVector = Icons.Filled.KeyboardArrowDown,
        contentDescription = stringResource(R.string.find_in_page_next),
    )
}

/**
 * Drawn from an app drawable, not a Material icon, with the find-in-page close description.
 */
@Composable
fun closeIcon() {
    Icon(
        painter = painterResource(R.drawable.icons_close),
        contentDescription = stringResource(R.string.find_in_page_close),
    )
}
