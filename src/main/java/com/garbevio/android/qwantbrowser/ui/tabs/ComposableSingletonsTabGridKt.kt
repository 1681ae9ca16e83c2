/*
 * Keeps the composable lambdas used by the tab grid as single shared values, so the same instance
 * is reused on each recomposition. lambda_1 draws a favicon that has finished loading, lambda_2
 * draws the bundled internet drawable, and lambda_3 combines the two inside an IconLoaderScope.
 * lambda_4 is a standalone close icon.
 */
package com.garbevio.android.qwantbrowser.ui.tabs

import androidx.compose.foundation.Image
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource
import com.garbevio.android.qwantbrowser.R
import mozilla.components.browser.icons.compose.IconLoaderScope
import mozilla.components.browser.icons.compose.IconLoaderState
import mozilla.components.browser.icons.compose.Placeholder
import mozilla.components.browser.icons.compose.WithIcon

object `ComposableSingletons$TabGridKt` {
  /**
   * Receives the loaded icon state and draws its painter. Unlike the others, it is a plain lambda
   * and is not wrapped in composableLambdaInstance.
   */
  internal val lambda_1: @Composable (IconLoaderState.Icon) -> Unit =
      @Composable { icon: IconLoaderState.Icon ->
        Image(
            painter = icon.painter,
            contentDescription = "icon"
        )
      }

  internal val lambda_2: @Composable () -> Unit =
      composableLambdaInstance(2136328145, false) @Composable {
        Image(painter = painterResource(
          R.drawable.icons_internet
        ), contentDescription = "icon")
      } as @Composable () -> Unit

  // Shows the loaded icon, or the generic internet icon while none is available
  internal val lambda_3: @Composable IconLoaderScope.() -> Unit =
      @Composable fun IconLoaderScope.() {
        // Registering both slots means the scope always has content to show, whether or not the
        // icon has loaded.
        WithIcon(lambda_1)
        Placeholder(lambda_2)
      }

  /**
   * A close glyph with no explicit size or tint, so the Icon defaults apply.
   */
  internal val lambda_4: @Composable () -> Unit =
      composableLambdaInstance(1436573844, false) @Composable { Icon(painter = painterResource(
        R.drawable.icons_close
      ), contentDescription = "icon") } as @Composable () -> Unit
}
