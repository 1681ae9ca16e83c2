package com.garbevio.android.qwantbrowser.ui.browser

/** Which tab, if any, the browser screen opens when it is shown. */
enum class TabOpening {
    NONE,
    NORMAL,
    PRIVATE,
}
