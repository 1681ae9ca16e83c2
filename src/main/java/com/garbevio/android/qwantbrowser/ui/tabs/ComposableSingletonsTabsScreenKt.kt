/*
 * Keeps the tabs screen's icon and divider composables as shared values that are reused on every
 * recomposition. There are three toolbar icons, for tabs, adding a tab and more options. A fourth
 * lambda draws a divider inside an animated visibility block.
 */
package com.garbevio.android.qwantbrowser.ui.tabs

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garbevio.android.qwantbrowser.R

object `ComposableSingletons$TabsScreenKt` {
  /**
   * The privacy mask drawable is the visual, but screen readers announce "Tabs".
   */
  internal val lambda_1: @Composable () -> Unit =
      composableLambdaInstance(888672553, false) @Composable {
        Icon(painter = painterResource(
          R.drawable.icons_privacy_mask
        ), contentDescription = "Tabs")
      } as @Composable () -> Unit

  /**
   * An add glyph with its own accessibility label.
   */
  internal val lambda_2: @Composable () -> Unit =
      composableLambdaInstance(1420764633, false) @Composable {
        Icon(painter = painterResource(
          R.drawable.icons_add_tab
        ), contentDescription = "Add tab")
      } as @Composable () -> Unit

  /**
   * A vertical dots glyph whose accessibility label is "More".
   */
  internal val lambda_3: @Composable () -> Unit =
      composableLambdaInstance(305426975, false) @Composable {
        Icon(painter = painterResource(
          R.drawable.icons_more_vertical
        ), contentDescription = "More")
      } as @Composable () -> Unit

  /**
   * Its AnimatedVisibilityScope receiver means it can run only as AnimatedVisibility content. The
   * color is read from MaterialTheme during composition, so the 2.dp line follows theme changes.
   */
  internal val lambda_4: @Composable AnimatedVisibilityScope.() -> Unit =
      @Composable fun AnimatedVisibilityScope.() { HorizontalDivider(thickness = 2.dp, color =
          MaterialTheme.colorScheme.primary)
      }
}
