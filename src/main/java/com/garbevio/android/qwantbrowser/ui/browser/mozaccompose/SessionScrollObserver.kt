/*
 * Engine session observer that shows the toolbar again whenever the page is scrolled back to its
 * very top (scrollY of 0). Every other scroll position leaves the toolbar's visibility as it is.
 */
package com.garbevio.android.qwantbrowser.ui.browser.mozaccompose

import com.garbevio.android.qwantbrowser.ui.browser.toolbar.BrowserToolbarState
import mozilla.components.concept.engine.EngineSession

class SessionScrollObserver(
    private val toolbarState: BrowserToolbarState,
) : EngineSession.Observer {
    override fun onScrollChange(scrollX: Int, scrollY: Int) {
        if (scrollY == 0) {
            toolbarState.updateVisibility(true)
        }
    }
}
