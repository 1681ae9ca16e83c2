// Stand-in for Mozilla Android Components' ContextMenuUseCases (feature-contextmenu): only built by the app's module, none of its use cases is called.
package mozilla.components.feature.contextmenu

import mozilla.components.browser.state.store.BrowserStore

@Suppress("UNUSED_PARAMETER")
class ContextMenuUseCases(store: BrowserStore)
