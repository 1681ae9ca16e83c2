// Stand-in for Mozilla Android Components' browser-icons Compose loader: BrowserIcons.Loader and its scope, state, WithIcon and Placeholder.
package mozilla.components.browser.icons.compose

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import mozilla.components.browser.icons.BrowserIcons
import mozilla.components.browser.icons.IconRequest

/**
 * Only the URL picks the icon here, while upstream's Loader also takes a size and a private flag
 * for the request.
 */
@Composable
fun BrowserIcons.Loader(
    url: String,
    content: @Composable IconLoaderScope.() -> Unit,
) {
    val scope = remember(url) {
        object : IconLoaderScope {
            override val state = mutableStateOf<IconLoaderState>(IconLoaderState.Loading)
        }
    }
    LaunchedEffect(url) {
        scope.state.value = IconLoaderState.Icon(loadIcon(IconRequest(url)).await().bitmap)
    }
    scope.content()
}

interface IconLoaderScope {
    val state: MutableState<IconLoaderState>
}

sealed class IconLoaderState {
    object Loading : IconLoaderState()

    class Icon(bitmap: Bitmap) : IconLoaderState() {
        val painter: Painter = BitmapPainter(bitmap.asImageBitmap())
    }
}

@Composable
fun IconLoaderScope.WithIcon(content: @Composable (IconLoaderState.Icon) -> Unit) {
    (state.value as? IconLoaderState.Icon)?.let { content(it) }
}

@Composable
fun IconLoaderScope.Placeholder(content: @Composable () -> Unit) {
    if (state.value is IconLoaderState.Loading) content()
}
