/*
 * Describes the file kinds a page's file prompt can ask for. Each kind can tell whether it matches
 * the prompt's accepted types and whether the prompt calls for capturing a new file. It can also
 * build the intent that gets the file and name the permissions that intent needs. Image, Video and
 * Audio build capture intents and return null when no activity on the device can handle them.
 * Wildcard matches any list, never captures, and always builds a document picker.
 */
package com.garbevio.android.qwantbrowser.ui.browser.mozaccompose.prompts.input.internalcopy

import android.Manifest.permission.CAMERA
import android.Manifest.permission.RECORD_AUDIO
import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import mozilla.components.concept.engine.prompt.PromptRequest
import mozilla.components.concept.engine.prompt.PromptRequest.File.FacingMode
import java.io.File

/**
 * The file types a page can ask for, each with the permissions its intent needs.
 */
sealed class MimeType(
    private val type: String,
    val permission: List<String>,
) {
    /**
     * Capturing a photo needs only the camera permission.
     */
    data object Image : MimeType("image/", listOf(CAMERA)) {
        override fun buildIntent(context: Context, request: PromptRequest.File): Intent? =
            Intent(MediaStore.ACTION_IMAGE_CAPTURE).withDeviceSupport(context)?.apply {
                // The photo file is created under the cache's images folder only when a camera app
                // exists, because apply runs only on a non-null intent. createTempFile throws if
                // the file cannot be made.
                val photoFile = File.createTempFile("IMG_", ".jpg", File(context.cacheDir, "images").apply { mkdirs() })
                putExtra(
                    MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(context, "${context.packageName}.feature.prompts.fileprovider", photoFile),
                )
            }
    }

    /**
     * Recording video needs both the camera and the microphone.
     */
    data object Video : MimeType("video/", listOf(CAMERA, RECORD_AUDIO)) {
        override fun buildIntent(context: Context, request: PromptRequest.File): Intent? =
            Intent(MediaStore.ACTION_VIDEO_CAPTURE).withDeviceSupport(context)
    }

    /**
     * Recording sound needs only the microphone.
     */
    data object Audio : MimeType("audio/", listOf(RECORD_AUDIO)) {
        override fun buildIntent(context: Context, request: PromptRequest.File): Intent? =
            Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION).withDeviceSupport(context)
    }

    data object Wildcard : MimeType("*/", emptyList()) {
        /**
         * Accepts any list, so it is the kind that is left when none of the specific ones apply.
         */
        override fun matches(mimeTypes: Array<out String>) = true

        /**
         * Never capture: this kind always opens a picker for existing files.
         */
        override fun shouldCapture(mimeTypes: Array<out String>, mode: FacingMode) = false

        override fun buildIntent(context: Context, request: PromptRequest.File): Intent =
            Intent(Intent.ACTION_GET_CONTENT).apply {
                // The type stays open here. The page's accepted types are narrowed through
                // EXTRA_MIME_TYPES below.
                type = "*/*"
                addCategory(Intent.CATEGORY_OPENABLE)
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, request.isMultipleFilesSelection)
                if (request.mimeTypes.isNotEmpty()) {
                    // An extension such as ".pdf" is turned into its MIME type.
                    val types = request.mimeTypes.mapNotNull {
                        // Extensions the platform map does not know give null and are dropped by
                        // mapNotNull, and duplicates are removed before the extra is set.
                        if (it.startsWith(".")) MimeTypeMap.getSingleton().getMimeTypeFromExtension(it.substring(1)) else it
                    }
                    putExtra(Intent.EXTRA_MIME_TYPES, types.distinct().toTypedArray())
                }
            }
    }

    /**
     * An empty list means the page accepts anything, so every kind matches it. Otherwise one type
     * with this kind's prefix is enough, as with "image/png" for Image.
     */
    open fun matches(mimeTypes: Array<out String>) =
        mimeTypes.isEmpty() || mimeTypes.any { it.startsWith(type) }

    /**
     * Capture needs a facing mode, plus types that all share this prefix. Example: "image/png" and
     * "image/jpeg" make Image capture, but adding "video/mp4" stops both Image and Video from
     * capturing.
     */
    open fun shouldCapture(mimeTypes: Array<out String>, mode: FacingMode) =
        mode != FacingMode.NONE && mimeTypes.isNotEmpty() && mimeTypes.all { it.startsWith(type) }

    abstract fun buildIntent(context: Context, request: PromptRequest.File): Intent?

    protected fun Intent.withDeviceSupport(context: Context) =
        takeIf { resolveActivity(context.packageManager) != null }

    companion object {
        /**
         * Wildcard comes last, after the specific kinds, since it matches every list.
         */
        fun values() = listOf(Image, Video, Audio, Wildcard)
    }
}
