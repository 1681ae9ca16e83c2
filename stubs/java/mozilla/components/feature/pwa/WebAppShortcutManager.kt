// Stand-in for Mozilla Android Components' WebAppShortcutManager and ManifestStorage (feature-pwa): the app only holds them; none of their members is called.
package mozilla.components.feature.pwa

import android.content.Context
import mozilla.components.concept.fetch.Client

@Suppress("UNUSED_PARAMETER")
class WebAppShortcutManager(context: Context, httpClient: Client, storage: ManifestStorage)

@Suppress("UNUSED_PARAMETER")
class ManifestStorage(context: Context)
