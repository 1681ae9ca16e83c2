package com.garbevio.android.qwantbrowser.contentBlocker

/**
 * Content-blocker state shared by the browser and tabs screens.
 */
class ContentBlockerState
