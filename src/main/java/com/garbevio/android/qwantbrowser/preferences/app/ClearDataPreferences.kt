/*
 * Holds what the clear-data action removes: history, tabs and an engine browsing-data selection.
 */
package com.garbevio.android.qwantbrowser.preferences.app

import mozilla.components.concept.engine.Engine

data class ClearDataPreferences(
    val history: Boolean,
    val tabs: Boolean,
    val browsingData: Engine.BrowsingData,
)
