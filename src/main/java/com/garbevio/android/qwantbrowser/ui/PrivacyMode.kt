package com.garbevio.android.qwantbrowser.ui

/**
 * @property SELECTED_TAB_PRIVACY Indicates that the privacy mode should match that of the selected
 * tab.
 */
enum class PrivacyMode {
    /**
     * NORMAL and PRIVATE force a mode regardless of the selected tab.
     */
    NORMAL,
    PRIVATE,
    SELECTED_TAB_PRIVACY
}
