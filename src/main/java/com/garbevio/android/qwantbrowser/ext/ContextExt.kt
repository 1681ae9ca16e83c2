/*
 * Helpers on Context: finding the Activity behind a context, and opening the system's app-details
 * and default-apps settings screens.
 */
package com.garbevio.android.qwantbrowser.ext

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.annotation.RequiresApi

/**
 * Walks down through each wrapper's base context, and returns null when the chain ends in a
 * context that is neither an Activity nor a wrapper.
 */
fun Context.getActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.getActivity()
    else -> null
}

fun Context.openAppSystemSettings() {
    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
}

@RequiresApi(Build.VERSION_CODES.N)
fun Context.openDefaultAppsSystemSettings() {
    startActivity(Intent(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS))
}
