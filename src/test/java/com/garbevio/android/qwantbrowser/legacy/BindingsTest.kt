/*
 * Inflates each of the four view-binding classes and checks a known view id in each, which shows
 * that the generated bindings match their layouts.
 */
package com.garbevio.android.qwantbrowser.legacy

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import com.garbevio.android.qwantbrowser.GarbevioApplication
import com.garbevio.android.qwantbrowser.R
import com.garbevio.android.qwantbrowser.databinding.AssistMainBinding
import com.garbevio.android.qwantbrowser.databinding.AssistSuggestlistItemBinding
import com.garbevio.android.qwantbrowser.databinding.OnboardingLayoutBinding
import com.garbevio.android.qwantbrowser.databinding.WidgetLayoutBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    @Test
    fun theFourBindingsInflateTheirLayouts() {
        val app = ApplicationProvider.getApplicationContext<GarbevioApplication>()
        // The application context is wrapped in the app theme so that theme attributes used by the
        // layouts resolve during inflation.
        val inflater = LayoutInflater.from(ContextThemeWrapper(app, R.style.Theme_Garbevio))
        // Each assertion reads an id through the binding's generated field, so a missing or
        // renamed view would fail here.
        assertEquals(R.id.search_text, AssistMainBinding.inflate(inflater).searchText.id)
        assertEquals(R.id.suggestlist_item_layout, AssistSuggestlistItemBinding.inflate(inflater).root.id)
        assertEquals(R.id.onboarding_layout, OnboardingLayoutBinding.inflate(inflater).onboardingLayout.id)
        assertEquals(R.id.custom_notification_widget_layout, WidgetLayoutBinding.inflate(inflater).root.id)
    }
}
