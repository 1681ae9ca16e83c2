/*
 * Takes links and shared text from other apps and opens them in the browser, then hands over to
 * MainActivity and closes itself.
 */
package com.garbevio.android.qwantbrowser.intent

import android.content.Intent
import android.os.Bundle
import com.garbevio.android.qwantbrowser.MainActivity
import com.garbevio.android.qwantbrowser.usecases.GarbevioUseCases
import dagger.hilt.android.AndroidEntryPoint
import mozilla.components.feature.tabs.TabsUseCases
import javax.inject.Inject

@AndroidEntryPoint
class IntentReceiverActivity : Hilt_IntentReceiverActivity() {
    @Inject lateinit var tabsUseCases: TabsUseCases
    @Inject lateinit var garbevioUseCases: GarbevioUseCases

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        when (intent.action) {
            // A view intent loads its data URI in a new, selected tab, while a shared text is
            // opened as a URL or searched for; an intent with no data or text adds nothing.
            Intent.ACTION_VIEW -> intent.dataString?.let { tabsUseCases.addTab(it, selectTab = true) }
            Intent.ACTION_SEND -> intent.getStringExtra(Intent.EXTRA_TEXT)?.let { garbevioUseCases.openUrlOrSearch(it) }
        }
        // Started whatever the action was, so the user lands in the browser even when nothing was
        // opened.
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
