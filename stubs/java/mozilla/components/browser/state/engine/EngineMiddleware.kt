// Stand-in for Mozilla Android Components' EngineMiddleware (browser-state): ties tabs to engine sessions and runs engine actions on them.
package mozilla.components.browser.state.engine

import mozilla.components.browser.state.action.BrowserAction
import mozilla.components.browser.state.action.EngineAction
import mozilla.components.browser.state.action.TabListAction
import mozilla.components.browser.state.selector.findTab
import mozilla.components.browser.state.selector.selectedTab
import mozilla.components.browser.state.state.BrowserState
import mozilla.components.concept.engine.Engine
import mozilla.components.concept.engine.EngineSession
import mozilla.components.lib.state.Middleware
import mozilla.components.lib.state.MiddlewareContext

object EngineMiddleware {
    fun create(engine: Engine): List<Middleware<BrowserState, BrowserAction>> = listOf(EngineDelegateMiddleware(engine))
}

private class EngineDelegateMiddleware(
    private val engine: Engine,
) : Middleware<BrowserState, BrowserAction> {
    /**
     * Here every engine call runs at once on the thread that dispatched the action. The library's
     * delegate middleware instead launches these calls on a coroutine scope that it is given.
     */
    override fun invoke(
        context: MiddlewareContext<BrowserState, BrowserAction>,
        next: (BrowserAction) -> Unit,
        action: BrowserAction,
    ) {
        when (action) {
            is EngineAction.LoadUrlAction -> getOrCreateSession(context, action.tabId, skipLoading = true)?.loadUrl(action.url)
            is EngineAction.ReloadAction -> session(context, action.tabId)?.reload()
            is EngineAction.GoBackAction -> session(context, action.tabId)?.goBack()
            is EngineAction.GoForwardAction -> session(context, action.tabId)?.goForward()
            is EngineAction.ExitFullScreenModeAction -> session(context, action.tabId)?.exitFullScreenMode()
            is TabListAction -> {
                val before = context.state.tabs
                next(action)
                // Sessions of removed tabs are closed; a selected tab gets its session and loads.
                before.filter { context.state.findTab(it.id) == null }.forEach { it.engineState.engineSession?.close() }
                context.state.selectedTab?.let { getOrCreateSession(context, it.id, skipLoading = false) }
                return
            }
            else -> Unit
        }
        next(action)
    }

    private fun session(context: MiddlewareContext<BrowserState, BrowserAction>, tabId: String): EngineSession? =
        context.state.findTab(tabId)?.engineState?.engineSession

    private fun getOrCreateSession(
        context: MiddlewareContext<BrowserState, BrowserAction>,
        tabId: String,
        skipLoading: Boolean,
    ): EngineSession? {
        val tab = context.state.findTab(tabId) ?: return null
        tab.engineState.engineSession?.let { return it }
        val session = engine.createSession(tab.content.private)
        // Observed before anything loads, so no callback of the first load is missed.
        session.register(EngineObserver(tabId, context.store))
        context.dispatch(EngineAction.LinkEngineSessionAction(tabId, session))
        // A blank tab (the private home) gets its session but loads nothing.
        if (!skipLoading && tab.content.url.isNotEmpty()) session.loadUrl(tab.content.url)
        return session
    }
}
