package com.garbevio.android.qwantbrowser.ui.browser

import android.app.Activity

/** Leaves the app: its task is finished and removed from the recent apps. */
fun Activity.quit() {
    finishAndRemoveTask()
}
