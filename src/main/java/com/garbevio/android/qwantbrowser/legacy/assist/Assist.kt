/*
 * Search screen with live suggestions and a clipboard shortcut. Each edit of the search text
 * cancels the previous suggestion request and starts a new one, whose results replace the list.
 * Picking a suggestion, pressing search or tapping the clipboard row commits the text: it is
 * opened as a URL or searched for, MainActivity is started, and this screen closes. The arrow on a
 * suggestion only copies it into the search box for further editing.
 */
package com.garbevio.android.qwantbrowser.legacy.assist

import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.garbevio.android.qwantbrowser.GarbevioApplication
import com.garbevio.android.qwantbrowser.MainActivity
import com.garbevio.android.qwantbrowser.databinding.AssistMainBinding
import com.garbevio.android.qwantbrowser.storage.GarbevioClientProvider
import com.garbevio.android.qwantbrowser.suggest.providers.GarbevioSuggestProvider
import com.garbevio.android.qwantbrowser.suggest.toText
import com.garbevio.android.qwantbrowser.usecases.GarbevioUseCases
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint
class Assist : Hilt_Assist() {
    @Inject lateinit var garbevioUseCases: GarbevioUseCases

    private lateinit var binding: AssistMainBinding
    /**
     * The request for the latest text, kept so that the next edit can cancel it before its stale
     * results land.
     */
    private var suggestJob: Job? = null
    // Only the use cases are injected here: the search API is reached through the application's
    // HTTP client.
    private val suggestProvider by lazy {
        // Built on first use inside updateSuggestions rather than at construction, when
        // application and applicationContext are not yet set.
        GarbevioSuggestProvider(
            applicationContext,
            (application as GarbevioApplication).client.get(),
            GarbevioClientProvider(),
        )
    }
    private val adapter = SuggestAdapter(
        onClick = { commit(it) },
        onArrowClick = {
            binding.searchText.setText(it)
            binding.searchText.setSelection(it.length)
        },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AssistMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.suggestRecyclerview.layoutManager = LinearLayoutManager(this)
        binding.suggestRecyclerview.adapter = adapter
        binding.searchText.doAfterTextChanged { updateSuggestions(it?.toString() ?: "") }
        // The && means commit is called only for the search action, and the listener returns true
        // only when non-blank text was committed, so other actions keep their default handling.
        binding.searchText.setOnEditorActionListener { view, actionId, _ ->
            actionId == EditorInfo.IME_ACTION_SEARCH && commit(view.text.toString())
        }
        binding.widgetSearchBarCross.setOnClickListener { binding.searchText.setText("") }
        binding.clipboardLayout.setOnClickListener { commit(binding.clipboardText.text.toString()) }
        binding.searchText.requestFocus()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The clipboard can only be read while the window has focus.
        if (hasFocus) {
            val clip = (getSystemService(CLIPBOARD_SERVICE) as ClipboardManager).primaryClip
            // Takes the first clip item as text; a missing or empty clip gives null, which hides
            // the row.
            val text = clip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.coerceToText(this)?.toString()
            binding.clipboardText.text = text
            binding.clipboardLayout.visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
        }
    }

    private fun updateSuggestions(text: String) {
        // The clear button shows for any non-empty text, even spaces, though blank text fetches no
        // suggestions.
        binding.widgetSearchBarCross.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
        suggestJob?.cancel()
        if (text.isBlank()) {
            adapter.suggestions = emptyList()
            return
        }
        suggestJob = lifecycleScope.launch {
            // Runs on the main thread of the activity's lifecycle scope, so the list is set on the
            // UI thread and the request stops when the activity is destroyed.
            adapter.suggestions = suggestProvider.getSuggestions(text).map { it.toText() }
        }
    }

    private fun commit(text: String): Boolean {
        // Blank text opens nothing and returns false.
        if (text.isBlank()) return false
        garbevioUseCases.openUrlOrSearch(text)
        startActivity(Intent(this, MainActivity::class.java))
        finish()
        return true
    }
}
