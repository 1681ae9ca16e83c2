/*
 * Holds one shared composable that draws the close drawable as a Material Icon, reused across
 * every recomposition. Screen readers announce it as "Delete".
 */
package com.garbevio.android.qwantbrowser.ui.tabs

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource
import com.garbevio.android.qwantbrowser.R

object `ComposableSingletons$TabRowKt` {
  internal val lambda_1: @Composable () -> Unit =
      composableLambdaInstance(268073187, false) @Composable { Icon(painter = painterResource(
        R.drawable.icons_close
      ), contentDescription = "Delete") } as @Composable () -> Unit
}
