/*
 * Ties a lifecycle-aware feature to the composition and to the host lifecycle, so that the
 * feature's start and stop follow ON_START and ON_STOP. The observer is registered when the effect
 * enters the composition. It is removed, and the feature stopped, when the effect leaves or its
 * keys change.
 */
package com.garbevio.android.qwantbrowser.ui.browser.mozaccompose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import mozilla.components.support.base.feature.LifecycleAwareFeature

/**
 * Runs the feature while it is composed and its lifecycle is started.
 */
@Composable
fun ComposeFeatureWrapper(
    feature: LifecycleAwareFeature,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on both feature and owner, so a new feature or a new lifecycle owner removes the old
    // observer and stops the old feature before the new pair is wired up.
    DisposableEffect(feature, lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> feature.start()
                Lifecycle.Event.ON_STOP -> feature.stop()
                else -> {}
            }
        }
        // A lifecycle replays the events up to its current state to a newly added observer, so a
        // feature added while the screen is already started gets ON_START, and so start(), right
        // away.
        lifecycleOwner.lifecycle.addObserver(observer)

        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            // Runs even if ON_STOP already stopped the feature, so the feature's stop() must
            // tolerate being called twice in a row.
            feature.stop()
        }
    }
}
