/*
 * Ends the activity and removes its task from the recent-apps list.
 */
package com.garbevio.android.qwantbrowser.ui.browser

import android.app.Activity

fun Activity.quit() {
    finishAndRemoveTask()
}
