/*
 * Holds six shared composable lambdas, each drawing one Material3 Icon from a drawable resource
 * with a fixed content description: back, forward, delete bookmark, add bookmark, stop loading and
 * reload. Each lambda is built once when the object is first used, by wrapping its block in
 * composableLambdaInstance under a distinct key. Callers can then pass the same instance as icon
 * content instead of creating a new lambda on each composition.
 */
package com.garbevio.android.qwantbrowser.ui.browser.menu

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource
import com.garbevio.android.qwantbrowser.R

/**
 * The naming rule is silenced for the underscore property names, and the unchecked-cast warning
 * for casting each wrapped lambda back to a composable function type.
 */
@Suppress("ktlint:standard:property-naming", "UNCHECKED_CAST")
object `ComposableSingletons$BrowserMenuKt` {
    internal var lambda_1: @Composable () -> Unit =
        composableLambdaInstance(
            -744590481,
            false,
            @Composable {
                // The content description is what accessibility services read aloud; here it is a
                // fixed English string rather than a string resource.
                Icon(
                    painter = painterResource(id = R.drawable.icons_arrow_backward),
                    contentDescription = "back",
                )
            },
        ) as @Composable () -> Unit

    internal var lambda_2: @Composable () -> Unit =
        composableLambdaInstance(
            353163096,
            false,
            @Composable {
                Icon(
                    painter = painterResource(id = R.drawable.icons_arrow_forward),
                    contentDescription = "forward",
                )
            },
        ) as @Composable () -> Unit

    internal var lambda_3: @Composable () -> Unit =
        composableLambdaInstance(
            1056950452,
            false,
            @Composable {
                Icon(
                    painter = painterResource(id = R.drawable.icons_delete_bookmark),
                    contentDescription = "delete bookmark",
                )
            },
        ) as @Composable () -> Unit

    internal var lambda_4: @Composable () -> Unit =
        composableLambdaInstance(
            -1980041141,
            false,
            @Composable {
                Icon(
                    painter = painterResource(id = R.drawable.icons_add_bookmark),
                    contentDescription = "add bookmark",
                )
            },
        ) as @Composable () -> Unit

    internal var lambda_5: @Composable () -> Unit =
        composableLambdaInstance(
            762179421,
            false,
            @Composable {
                // Stop loading reuses the close drawable, so it looks the same as a close button.
                Icon(
                    painter = painterResource(id = R.drawable.icons_close),
                    contentDescription = "stop loading",
                )
            },
        ) as @Composable () -> Unit

    internal var lambda_6: @Composable () -> Unit =
        composableLambdaInstance(
            -1503947468,
            false,
            @Composable {
                Icon(
                    painter = painterResource(id = R.drawable.icons_reload),
                    contentDescription = "reload",
                )
            },
        ) as @Composable () -> Unit
}
