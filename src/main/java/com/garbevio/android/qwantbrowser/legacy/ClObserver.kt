/*
 * A composable builds one clipboard observer per context and passes it to a wrapper that runs its
 * start and stop. Between those calls, every primary clip change overwrites text with the first
 * item's text, which callers can read.
 */
package com.garbevio.android.qwantbrowser.legacy

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.garbevio.android.qwantbrowser.ui.browser.mozaccompose.ComposeFeatureWrapper
import mozilla.components.support.base.feature.LifecycleAwareFeature

@Composable
fun ClFeature() {
    val context = LocalContext.current
    // Keying remember on context builds a new observer only when the context changes.
    val feature = remember(context) {
        ClObserver(
            context
        )
    }


    ComposeFeatureWrapper(feature = feature)
}

/**
 * Keeps the text last copied to the clipboard while the app is started.
 */
class ClObserver(context: Context) : LifecycleAwareFeature, ClipboardManager.OnPrimaryClipChangedListener {
    private val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    var text: String? = null
        private set

    override fun start() {
        clipboard.addPrimaryClipChangedListener(this)
    }

    override fun stop() {
        clipboard.removePrimaryClipChangedListener(this)
    }

    override fun onPrimaryClipChanged() {
        // A missing clip, an empty clip or a first item with no text leaves text null; only item 0
        // is read.
        text = clipboard.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.text?.toString()
    }
}
