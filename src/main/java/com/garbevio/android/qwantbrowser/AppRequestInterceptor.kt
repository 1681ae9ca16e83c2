package com.garbevio.android.qwantbrowser

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.garbevio.android.qwantbrowser.preferences.app.AppPreferencesRepository
import com.garbevio.android.qwantbrowser.usecases.GarbevioUseCases
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import mozilla.components.concept.engine.EngineSession
import mozilla.components.concept.engine.request.RequestInterceptor
import mozilla.components.concept.engine.request.RequestInterceptor.InterceptionResponse
import javax.inject.Inject

/**
 * Hands a link to the installed app that opens it, when the user chose to open links in apps.
 */
class AppRequestInterceptor @Inject constructor(
    @ApplicationContext private val context: Context,
    appPreferencesRepository: AppPreferencesRepository,
    garbevioUseCases: GarbevioUseCases,
) : RequestInterceptor {

    internal var openLinksInApp = false
    private val coroutineScope = MainScope()

    init {
        coroutineScope.launch {
            appPreferencesRepository.appPreferencesFlow.collect {
                openLinksInApp = it.openLinksInApp
            }
        }
    }

    override fun onLoadRequest(
        engineSession: EngineSession,
        uri: String,
        lastUri: String?,
        hasUserGesture: Boolean,
        isSameDomain: Boolean,
        isRedirect: Boolean,
        isDirectNavigation: Boolean,
        isSubframeRequest: Boolean,
    ): InterceptionResponse? {
        // Only a top-level load that the user started, leaving the current site, goes to an app.
        if (!openLinksInApp || isSubframeRequest || isSameDomain || !(hasUserGesture || isDirectNavigation)) {
            return null
        }
        return appIntent(uri)?.let { InterceptionResponse.AppIntent(it, uri) }
    }

    /**
     * A view intent for the uri aimed at an app that opens it, other than this one and the
     * browsers (which open any web link).
     */
    internal fun appIntent(uri: String): Intent? {
        val packageManager = context.packageManager
        val browsers = packageManager.queryIntentActivities(viewIntent("http://"), 0)
            .map { it.activityInfo.packageName }
        val app = packageManager.queryIntentActivities(viewIntent(uri), 0)
            .map { it.activityInfo.packageName }
            .firstOrNull { it != context.packageName && it !in browsers }
            ?: return null
        return viewIntent(uri).setPackage(app)
    }

    private fun viewIntent(uri: String) =
        Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE)
}
