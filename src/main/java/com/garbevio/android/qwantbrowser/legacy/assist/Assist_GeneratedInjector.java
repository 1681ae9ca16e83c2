/*
 * Declares the one method through which an Assist receives its dependencies.
 */
package com.garbevio.android.qwantbrowser.legacy.assist;

public interface Assist_GeneratedInjector {
    void injectAssist(Assist assist);
}
