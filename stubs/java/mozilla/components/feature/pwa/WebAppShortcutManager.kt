// Stand-in for Mozilla Android Components' WebAppShortcutManager (feature-pwa): the app only holds it; none of its members is called.
package mozilla.components.feature.pwa

import android.content.Context
import mozilla.components.concept.fetch.Client

@Suppress("UNUSED_PARAMETER")
class WebAppShortcutManager(context: Context, httpClient: Client)
