/*
 * Declares the single method that injects dependencies into an IntentReceiverActivity.
 */
package com.garbevio.android.qwantbrowser.intent;

public interface IntentReceiverActivity_GeneratedInjector {
    void injectIntentReceiverActivity(IntentReceiverActivity intentReceiverActivity);
}
