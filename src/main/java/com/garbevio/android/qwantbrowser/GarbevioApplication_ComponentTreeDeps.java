package com.garbevio.android.qwantbrowser;

/**
 * Marker class for the Hilt component tree of the application.
 */
public final class GarbevioApplication_ComponentTreeDeps {
}
