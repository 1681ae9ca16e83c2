// Stand-in for Mozilla Android Components' ThumbnailsMiddleware (browser-thumbnails): saves tab thumbnails to the ThumbnailStorage and deletes those of removed tabs.
package mozilla.components.browser.thumbnails

import mozilla.components.browser.state.action.BrowserAction
import mozilla.components.browser.state.action.ContentAction
import mozilla.components.browser.state.action.TabListAction
import mozilla.components.browser.state.selector.normalTabs
import mozilla.components.browser.state.selector.privateTabs
import mozilla.components.browser.state.state.BrowserState
import mozilla.components.browser.thumbnails.storage.ThumbnailStorage
import mozilla.components.concept.base.images.ImageSaveRequest
import mozilla.components.lib.state.Middleware
import mozilla.components.lib.state.MiddlewareContext

class ThumbnailsMiddleware(
    private val thumbnailStorage: ThumbnailStorage,
) : Middleware<BrowserState, BrowserAction> {
    override fun invoke(
        context: MiddlewareContext<BrowserState, BrowserAction>,
        next: (BrowserAction) -> Unit,
        action: BrowserAction,
    ) {
        when (action) {
            is TabListAction.RemoveAllNormalTabsAction -> context.state.normalTabs
                .forEach { thumbnailStorage.deleteThumbnail(it.id) }
            is TabListAction.RemoveAllPrivateTabsAction -> context.state.privateTabs
                .forEach { thumbnailStorage.deleteThumbnail(it.id) }
            is TabListAction.RemoveAllTabsAction -> thumbnailStorage.clearThumbnails()
            is TabListAction.RemoveTabAction -> thumbnailStorage.deleteThumbnail(action.tabId)
            is ContentAction.UpdateThumbnailAction -> {
                thumbnailStorage.saveThumbnail(ImageSaveRequest(action.sessionId), action.thumbnail)
                // The thumbnail is kept on disk, not in the state.
                return
            }
            else -> Unit
        }
        next(action)
    }
}
