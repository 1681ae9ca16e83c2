package com.garbevio.android.qwantbrowser.ui.browser.mozaccompose.prompts.input

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import com.garbevio.android.qwantbrowser.ui.browser.mozaccompose.prompts.input.internalcopy.MimeType
import mozilla.components.concept.engine.prompt.PromptRequest
import mozilla.components.support.ktx.android.content.isPermissionGranted
import mozilla.components.support.ktx.android.net.isUnderPrivateAppDirectory
import mozilla.components.support.utils.ext.getParcelableExtraCompat

@Suppress("LongMethod", "CognitiveComplexMethod", "ComplexCondition")
@Composable
fun FilePicker(
    request: PromptRequest.File,
    consume: () -> Unit,
) {
    val context = LocalContext.current
    var permissionGranted by remember(request) { mutableStateOf(false) }
    var captureUri by remember { mutableStateOf<Uri?>(null) }

    val launcher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) { result ->
            var results: Array<Uri>? = null
            if (result.data?.clipData != null && request.isMultipleFilesSelection) {
                result.data?.clipData?.let { clipData ->
                    results =
                        Array(clipData.itemCount) { i ->
                            clipData.getItemAt(i).uri
                        }.let {
                            it.removeUrisUnderPrivateAppDir(context)
                        }

                    // When every picked URI was private, nothing is left to deliver, so the
                    // request is dismissed.
                    if (results.isNullOrEmpty()) {
                        request.onDismiss()
                    } else {
                        request.onMultipleFilesSelected(context, results)
                    }
                }
            } else {
                var uri = result.data?.data ?: result.data?.getParcelableExtraCompat("output", Uri::class.java)

                if (uri == null) {
                    // Capture apps that write to the supplied output URI may return no data, so
                    // the URI remembered before launch is used instead.
                    uri = captureUri
                }

                if (uri != null) {
                    // Files inside this app's private directory are never handed to the page; the
                    // request is dismissed instead.
                    if (!uri.isUnderPrivateAppDirectory(context)) {
                        request.onSingleFileSelected(context, uri)
                    } else {
                        request.onDismiss()
                    }
                } else {
                    request.onDismiss()
                }
            }
            // Runs after every outcome, so the prompt is consumed exactly once per result.
            consume()
        }

    val permissionLauncher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.RequestMultiplePermissions()) { items ->
            if (items.isNotEmpty()) {
                // One denied permission dismisses the whole request; an empty result counts as
                // granted.
                for (item in items) {
                    if (item.value == false) {
                        request.onDismiss()
                        consume()
                        return@rememberLauncherForActivityResult
                    }
                }
            }
            permissionGranted = true
        }

    // Both keys restart this effect: a new request, or a permission grant that flips the flag, so
    // intents are rebuilt with the new permissions. Each request has its own flag, so a grant for a
    // later request can flip it again.
    LaunchedEffect(request, permissionGranted) {
        captureUri = null

        val deniedPermissions = mutableSetOf<String>()
        val intents = mutableListOf<Intent>()

        // Iterate over the list of enabled MIME type filters and ensure that the explicitly requested
        // permissions are granted. Granted MIME types are turned into intents for starting the associated
        // actions.
        for (type in MimeType.values()) {
            val permissionsGranted = context.isPermissionGranted(type.permission)

            // If the permission is granted and this is a request for capture, skip prompting the user and
            // force capture.
            if (permissionsGranted && type.shouldCapture(
                    mimeTypes = request.mimeTypes,
                    mode = request.captureMode,
                )
            ) {
                val intent = type.buildIntent(context, request)
                if (intent != null) {
                    // Stored before launching, since the result may come back without a URI.
                    captureUri = intent.getParcelableExtraCompat("output", Uri::class.java)
                    launcher.launch(intent)
                    return@LaunchedEffect
                }
                // A capture type whose intent could not be built is skipped without falling
                // through to the chooser path.
                continue
            }

            if (type.matches(request.mimeTypes)) {
                if (permissionsGranted) {
                    val intent = type.buildIntent(context, request)

                    if (intent != null) {
                        // Each matching type overwrites this, so only the last intent carrying an
                        // output URI is remembered.
                        captureUri = intent.getParcelableExtraCompat("output", Uri::class.java)

                        intents.add(intent)
                    }
                } else {
                    deniedPermissions.addAll(type.permission)
                }
            }
        }

        // If all requested permissions are granted, generate a chooser Intent. Otherwise, request permission.
        if (deniedPermissions.isEmpty()) {
            // The last intent becomes the chooser's main target; the rest are offered as extra
            // initial choices.
            val intent = intents.removeAt(intents.size - 1)
            val chooserIntent =
                Intent.createChooser(intent, null).apply {
                    putExtra(Intent.EXTRA_INITIAL_INTENTS, intents.toTypedArray())
                }

            launcher.launch(chooserIntent)
        } else {
            permissionLauncher.launch(deniedPermissions.toTypedArray())
        }
    }
}

/**
 * Removes uris that are located under the private app data directory.
 */
fun Array<Uri>.removeUrisUnderPrivateAppDir(
    context: Context,
): Array<Uri> {
    // Keeps the original order; an empty array yields an empty array.
    val filteredUris = ArrayList<Uri>()
    for (uri in this) {
        if (!uri.isUnderPrivateAppDirectory(context)) filteredUris.add(uri)
    }
    return filteredUris.toTypedArray()
}
