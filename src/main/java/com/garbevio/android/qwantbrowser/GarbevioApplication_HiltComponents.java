package com.garbevio.android.qwantbrowser;

import com.garbevio.android.qwantbrowser.contentBlocker.ContentBlockerHiltModule;
import com.garbevio.android.qwantbrowser.intent.IntentReceiverActivity_GeneratedInjector;
import com.garbevio.android.qwantbrowser.legacy.assist.Assist_GeneratedInjector;
import com.garbevio.android.qwantbrowser.migration.datastore.MigrationDataHiltModule;
import com.garbevio.android.qwantbrowser.mozac.downloads.DownloadService_GeneratedInjector;
import com.garbevio.android.qwantbrowser.mozac.hilt.GeckoHiltModule;
import com.garbevio.android.qwantbrowser.mozac.hilt.GeckoSettingsHiltModule;
import com.garbevio.android.qwantbrowser.mozac.hilt.MozacComponentHiltModule;
import com.garbevio.android.qwantbrowser.mozac.hilt.MozacUseCasesHiltModule;
import com.garbevio.android.qwantbrowser.mozac.media.MediaSessionService_GeneratedInjector;
import com.garbevio.android.qwantbrowser.preferences.app.AppPreferencesHiltModule;
import com.garbevio.android.qwantbrowser.storage.bookmarks.BookmarksHiltModule;
import com.garbevio.android.qwantbrowser.storage.history.HistoryHiltModule;
import com.garbevio.android.qwantbrowser.suggest.SuggestionProvidersHiltModule;
import com.garbevio.android.qwantbrowser.ui.GarbevioApplicationViewModel_HiltModules;
import com.garbevio.android.qwantbrowser.ui.bookmarks.BookmarksScreenViewModel_HiltModules;
import com.garbevio.android.qwantbrowser.ui.browser.BrowserScreenViewModel_HiltModules;
import com.garbevio.android.qwantbrowser.ui.history.HistoryViewModel_HiltModules;
import com.garbevio.android.qwantbrowser.ui.preferences.PreferencesViewModel_HiltModules;
import com.garbevio.android.qwantbrowser.ui.tabs.TabsScreenViewModel_HiltModules;
import com.garbevio.android.qwantbrowser.widget.WidgetActivity_GeneratedInjector;
import com.garbevio.android.qwantbrowser.widget.WidgetViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * A collection of Hilt components that are installed into the application.
 */
public final class GarbevioApplication_HiltComponents {
  /**
   * The class is never instantiated and only groups the nested components. The parent chain is
   * SingletonC → ServiceC and ActivityRetainedC. ActivityRetainedC → ActivityC and ViewModelC.
   * ActivityC → FragmentC and ViewC. FragmentC → ViewWithFragmentC. Each Hilt ViewModel
   * contributes a KeyModule to ActivityRetainedC and a BindsModule to ViewModelC. The two lists
   * name the same seven view models and must stay paired, or a ViewModel key will lack its binding
   * or the reverse. An activity or service only gets injected if its _GeneratedInjector appears
   * among the interfaces of ActivityC or ServiceC.
   */
  private GarbevioApplication_HiltComponents() {
  }

  /**
   * A component whose lifetime is the life of the application.
   *
   * <p>The components that are children of this component include:
   *
   * <ul>
   *   <li>{@link ServiceComponent}</li>
   *   <li>{@link ActivityRetainedComponent}
   * </ul>
   */
  @Component(
      modules = {
          AppPreferencesHiltModule.class,
          ApplicationContextModule.class,
          BookmarksHiltModule.class,
          ContentBlockerHiltModule.class,
          GeckoHiltModule.class,
          GeckoSettingsHiltModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HistoryHiltModule.class,
          MigrationDataHiltModule.class,
          MozacComponentHiltModule.class,
          MozacUseCasesHiltModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          SuggestionProvidersHiltModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements GarbevioApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * A component whose lifetime is the life of the service.
   */
  @Subcomponent
  @dagger.hilt.android.scopes.ServiceScoped
  public abstract static class ServiceC implements DownloadService_GeneratedInjector,
      MediaSessionService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * A builder of the {@link ServiceC} component.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the activity when it is first created until it is
   * finished.
   */
  @Subcomponent(
      modules = {
          BookmarksScreenViewModel_HiltModules.KeyModule.class,
          BrowserScreenViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HistoryViewModel_HiltModules.KeyModule.class,
          PreferencesViewModel_HiltModules.KeyModule.class,
          GarbevioApplicationViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          TabsScreenViewModel_HiltModules.KeyModule.class,
          WidgetViewModel_HiltModules.KeyModule.class
      }
  )
  @dagger.hilt.android.scopes.ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    /**
     * A builder of the {@link ActivityRetainedC} component.
     */
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the activity.
   *
   * <p>The components that are children of this component include:
   *
   * <ul>
   *   <li>{@link FragmentComponent}
   *   <li>{@link ViewComponent}
   * </ul>
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  @dagger.hilt.android.scopes.ActivityScoped
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      IntentReceiverActivity_GeneratedInjector,
      Assist_GeneratedInjector,
      WidgetActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * A builder of the {@link ActivityC} component.
     */
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the ViewModel's scope.
   */
  @Subcomponent(
      modules = {
          BookmarksScreenViewModel_HiltModules.BindsModule.class,
          BrowserScreenViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HistoryViewModel_HiltModules.BindsModule.class,
          PreferencesViewModel_HiltModules.BindsModule.class,
          GarbevioApplicationViewModel_HiltModules.BindsModule.class,
          TabsScreenViewModel_HiltModules.BindsModule.class,
          WidgetViewModel_HiltModules.BindsModule.class
      }
  )
  @dagger.hilt.android.scopes.ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    /**
     * A builder of the {@link ViewModelC} component.
     */
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the view.
   */
  @Subcomponent
  @dagger.hilt.android.scopes.ViewScoped
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    /**
     * A builder of the {@link ViewC} component.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the view with a {@link FragmentComponent} parent.
   */
  @Subcomponent
  @dagger.hilt.android.scopes.ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * A builder of the {@link ViewWithFragmentC} component.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the fragment.
   *
   * <p>The components that are children of this component include:
   *
   * <ul>
   *   <li>{@link ViewWithFragmentComponent}
   * </ul>
   */
  @Subcomponent(modules = ViewWithFragmentCBuilderModule.class)
  @dagger.hilt.android.scopes.FragmentScoped
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * A builder of the {@link FragmentC} component.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Module to allow building the {@link FragmentC} subcomponent that builds the
   * {@link ViewWithFragmentC}.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Exposes ViewWithFragmentC.Builder under the generic ViewWithFragmentComponentBuilder type,
     * which FragmentC hands out through ViewWithFragmentComponentBuilderEntryPoint. Only FragmentC
     * installs this module, so only views attached to a fragment can get this component.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Module to allow building the {@link ActivityC} subcomponent that builds the
   * {@link FragmentC}.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Installed on ActivityC, this makes FragmentC a child of the activity component. Fragments
     * therefore see activity-scoped bindings. The binding is reached through
     * FragmentComponentBuilderEntryPoint on ActivityC.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Module to allow building the {@link ActivityC} subcomponent that builds the
   * {@link ViewC}.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Also installed on ActivityC, this lets views without a fragment build ViewC directly under
     * the activity. Views that need fragment bindings must use ViewWithFragmentC instead.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Module to allow building the {@link ActivityRetainedC} subcomponent that builds the
   * {@link ViewModelC}.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Installed on ActivityRetainedC rather than ActivityC, so ViewModelC hangs off the retained
     * component. View models therefore keep its lifetime, which spans from first creation until
     * the activity finishes, instead of one activity instance's. Moving this module to ActivityC
     * would tie view models to each recreated activity.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Module to allow building the {@link ActivityRetainedC} subcomponent that builds the
   * {@link ActivityC}.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Each activity instance gets its own ActivityC through this builder, while the
     * ActivityRetainedC parent outlives recreation. Bindings in ActivityC must therefore not be
     * assumed to survive recreation.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Module to allow building the {@link SingletonC} component that builds the
   * {@link ActivityRetainedC}.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * SingletonC builds ActivityRetainedC through this binding. It is exposed to Hilt's
     * ActivityRetainedComponentManager by the builder entry point that SingletonC implements.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Module to allow building the {@link SingletonC} component that builds the
   * {@link ServiceC}.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Services are built from SingletonC, so DownloadService and MediaSessionService see singleton
     * bindings but no activity or retained ones.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
