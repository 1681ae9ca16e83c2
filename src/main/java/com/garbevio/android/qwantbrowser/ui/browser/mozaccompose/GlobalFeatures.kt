/*
 * Composes the page features that belong to the selected tab but draw nothing over the engine
 * view: downloads, full screen, new windows, permissions and the ClFeature composable. It also
 * shows the file and colour prompts. Each feature gets the shared browser store and the use cases
 * or storage it needs from the view model. The pickers are driven by the prompt list of the
 * selected tab in that store, and each picker removes its prompt from the store once the prompt is
 * answered.
 */
package com.garbevio.android.qwantbrowser.ui.browser.mozaccompose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import com.garbevio.android.qwantbrowser.legacy.ClFeature
import com.garbevio.android.qwantbrowser.ui.GarbevioApplicationViewModel
import com.garbevio.android.qwantbrowser.ui.browser.BrowserScreenViewModel
import com.garbevio.android.qwantbrowser.ui.browser.mozaccompose.downloads.DownloadFeature
import com.garbevio.android.qwantbrowser.ui.browser.mozaccompose.permissions.PermissionsFeature
import com.garbevio.android.qwantbrowser.ui.browser.mozaccompose.prompts.input.FilePicker
import com.garbevio.android.qwantbrowser.ui.browser.mozaccompose.prompts.input.colorpicker.ColorPicker
import mozilla.components.browser.state.action.ContentAction
import mozilla.components.browser.state.selector.selectedTab
import mozilla.components.concept.engine.prompt.PromptRequest
import mozilla.components.lib.state.ext.observeAsComposableState

/**
 * The page features of the selected tab that are not drawn over the engine view.
 */
@Composable
fun GlobalFeatures(
    appViewModel: GarbevioApplicationViewModel,
    viewModel: BrowserScreenViewModel,
) {
    val store = viewModel.store
    // Recomposes whenever the selected tab, or anything in it, changes in the store.
    val tab by store.observeAsComposableState { it.selectedTab }

    DownloadFeature(
        store = store,
        useCases = viewModel.downloadUseCases,
        downloadManager = viewModel.downloadManager,
        showSnackbar = appViewModel::showSnackbar,
    )
    FullScreenFeature(store, viewModel.toolbarState, viewModel.sessionUseCases)
    WindowFeature(store, viewModel.tabsUseCases)
    ClFeature()
    PermissionsFeature(store, viewModel.permissionStorage)

    // No selected tab means no picker, even if some other tab has pending prompts.
    tab?.let { currentTab ->
        val prompt = currentTab.content.promptRequests.lastOrNull {
            it is PromptRequest.File || it is PromptRequest.Color
        }
        // Captures this tab's id, so the prompt is removed from the tab it came from even if
        // another tab is selected before the user answers.
        val consume: () -> Unit = {
            prompt?.let { store.dispatch(ContentAction.ConsumePromptRequestAction(currentTab.id, it)) }
        }
        when (prompt) {
            is PromptRequest.File -> FilePicker(prompt, consume)
            is PromptRequest.Color -> ColorPicker(prompt, consume)
            else -> {}
        }
    }
}
