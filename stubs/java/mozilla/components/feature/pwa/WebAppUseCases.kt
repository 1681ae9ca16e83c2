// Stand-in for Mozilla Android Components' WebAppUseCases (feature-pwa): the app only holds it; none of its use cases is called.
package mozilla.components.feature.pwa

import android.content.Context
import mozilla.components.browser.state.store.BrowserStore

@Suppress("UNUSED_PARAMETER")
class WebAppUseCases(applicationContext: Context, store: BrowserStore, shortcutManager: WebAppShortcutManager)
