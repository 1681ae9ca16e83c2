/*
 * Supplies ContentBlockerState for Dagger by calling provideContentBlockerState on the
 * ContentBlockerHiltModule singleton, and fails through Preconditions.checkNotNullFromProvides if
 * that call returns null; create() always hands out one shared factory.
 */
package com.garbevio.android.qwantbrowser.contentBlocker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentBlockerHiltModule_ProvideContentBlockerStateFactory implements Factory<ContentBlockerState> {
  @Override
  public ContentBlockerState get() {
    return provideContentBlockerState();
  }

  public static ContentBlockerHiltModule_ProvideContentBlockerStateFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ContentBlockerState provideContentBlockerState() {
    return Preconditions.checkNotNullFromProvides(ContentBlockerHiltModule.INSTANCE.provideContentBlockerState());
  }

  /**
   * The nested holder delays building the shared factory until create() first reads INSTANCE, and
   * class initialization keeps it to a single instance.
   */
  private static final class InstanceHolder {
    private static final ContentBlockerHiltModule_ProvideContentBlockerStateFactory INSTANCE = new ContentBlockerHiltModule_ProvideContentBlockerStateFactory();
  }
}
