/*
 * Holds no extensions, so registering them into a registry changes nothing.
 */
package com.garbevio.android.qwantbrowser.preferences.app;

public final class AppPrefs {
    private AppPrefs() {}
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }
}
