// Stand-in for Mozilla Android Components' PromptRequest (concept-engine): a page asking the user for input (a file, a colour).
package mozilla.components.concept.engine.prompt

import android.content.Context
import android.net.Uri

sealed class PromptRequest {
    data class File(
        val mimeTypes: Array<out String>,
        val isMultipleFilesSelection: Boolean = false,
        val captureMode: FacingMode = FacingMode.NONE,
        val onSingleFileSelected: (Context, Uri) -> Unit,
        val onMultipleFilesSelected: (Context, Array<Uri>) -> Unit,
        val onDismiss: () -> Unit,
    ) : PromptRequest() {
        enum class FacingMode { NONE, ANY }
    }

    data class Color(
        val defaultColor: String,
        val onConfirm: (String) -> Unit,
        val onDismiss: () -> Unit,
    ) : PromptRequest()
}
