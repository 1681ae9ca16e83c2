// Stand-in for Mozilla Android Components' RecordingDevicesMiddleware (feature-media): upstream notifies while a page uses the camera or microphone; the stand-in engine never does, so actions pass through.
package mozilla.components.feature.media.middleware

import android.content.Context
import mozilla.components.browser.state.action.BrowserAction
import mozilla.components.browser.state.state.BrowserState
import mozilla.components.lib.state.Middleware
import mozilla.components.lib.state.MiddlewareContext
import mozilla.components.support.base.android.NotificationsDelegate

@Suppress("UNUSED_PARAMETER")
class RecordingDevicesMiddleware(
    context: Context,
    notificationsDelegate: NotificationsDelegate,
) : Middleware<BrowserState, BrowserAction> {
    override fun invoke(
        context: MiddlewareContext<BrowserState, BrowserAction>,
        next: (BrowserAction) -> Unit,
        action: BrowserAction,
    ) = next(action)
}
