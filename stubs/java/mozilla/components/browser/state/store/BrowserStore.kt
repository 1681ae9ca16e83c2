// Stand-in for Mozilla Android Components' BrowserStore (browser-state): the Store of the BrowserState.
package mozilla.components.browser.state.store

import mozilla.components.browser.state.action.BrowserAction
import mozilla.components.browser.state.reducer.BrowserStateReducer
import mozilla.components.browser.state.state.BrowserState
import mozilla.components.lib.state.Middleware
import mozilla.components.lib.state.Store

class BrowserStore(
    middleware: List<Middleware<BrowserState, BrowserAction>>,
) : Store<BrowserState, BrowserAction>(BrowserState(), BrowserStateReducer::reduce, middleware)
