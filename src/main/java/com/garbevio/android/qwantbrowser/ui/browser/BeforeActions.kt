package com.garbevio.android.qwantbrowser.ui.browser

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.garbevio.android.qwantbrowser.R
import com.garbevio.android.qwantbrowser.ui.theme.GarbevioTheme

/** Before the URL field on a website: a button back to the previous page. */
@Composable
fun BeforeActions(viewModel: BrowserScreenViewModel) {
    ToolbarAction(onClick = { viewModel.goBack() }) {
        Icon(
            painter = painterResource(id = R.drawable.icons_arrow_backward),
            contentDescription = "back",
            tint = GarbevioTheme.color.icon,
        )
    }
}
