/*
 * Declares the Hilt component tree as nested abstract classes, each carrying its scope annotation
 * and the modules it installs. The singleton root owns the activity-retained and service
 * subcomponents. Activity-retained owns the activity and view-model subcomponents, activity owns
 * fragment and view, and fragment owns view-with-fragment. Each nested builder module binds Hilt's
 * builder interface to the matching subcomponent Builder. Parents implement the entry points
 * through which Hilt's component managers fetch those builders. A child can only be built from its
 * parent, so scoped objects never outlive the scope above them.
 */
package com.zaltavan.videodownloader;

import com.zaltavan.videodownloader.di.BaseModule;
import com.zaltavan.videodownloader.di.BrowserModule;
import com.zaltavan.videodownloader.di.DatabaseModule;
import com.zaltavan.videodownloader.di.DownloadModule;
import com.zaltavan.videodownloader.di.MediaResultModule;
import com.zaltavan.videodownloader.ui.screen.alltabs.AllTabsActivity_GeneratedInjector;
import com.zaltavan.videodownloader.ui.screen.alltabs.AllTabsViewModel_HiltModules;
import com.zaltavan.videodownloader.ui.screen.browser.BrowserFragment_GeneratedInjector;
import com.zaltavan.videodownloader.ui.screen.browser.BrowserViewModel_HiltModules;
import com.zaltavan.videodownloader.ui.screen.download.activities.DownloadActivity_GeneratedInjector;
import com.zaltavan.videodownloader.ui.screen.download.activities.DownloadingActivity_GeneratedInjector;
import com.zaltavan.videodownloader.ui.screen.download.viewmodels.DownloadViewModel_HiltModules;
import com.zaltavan.videodownloader.ui.screen.guide.HowToDownloadActivity_GeneratedInjector;
import com.zaltavan.videodownloader.ui.screen.guide.HowToDownloadViewModel_HiltModules;
import com.zaltavan.videodownloader.ui.screen.history.HistoryFragment_GeneratedInjector;
import com.zaltavan.videodownloader.ui.screen.history.HistoryViewModel_HiltModules;
import com.zaltavan.videodownloader.ui.screen.language.LanguageActivity_GeneratedInjector;
import com.zaltavan.videodownloader.ui.screen.language.LanguageViewModel_HiltModules;
import com.zaltavan.videodownloader.ui.screen.main.activities.MainActivity_GeneratedInjector;
import com.zaltavan.videodownloader.ui.screen.main.fragments.HomeFragment_GeneratedInjector;
import com.zaltavan.videodownloader.ui.screen.main.viewmodels.HistoryDownloadViewModel_HiltModules;
import com.zaltavan.videodownloader.ui.screen.main.viewmodels.MainViewModel_HiltModules;
import com.zaltavan.videodownloader.ui.screen.main.viewmodels.MediaResultViewmodel_HiltModules;
import com.zaltavan.videodownloader.ui.screen.playback.PlaybackActivity_GeneratedInjector;
import com.zaltavan.videodownloader.ui.screen.playback.PlaybackViewModel_HiltModules;
import com.zaltavan.videodownloader.ui.screen.settings.SettingsActivity_GeneratedInjector;
import com.zaltavan.videodownloader.ui.screen.settings.SettingsViewModel_HiltModules;
import com.zaltavan.videodownloader.ui.screen.webtab.WebTabActivity_GeneratedInjector;
import com.zaltavan.videodownloader.ui.screen.webtab.WebTabViewModel_HiltModules;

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
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Groups the whole hierarchy in one type so the nested names, such as ActivityRetainedC.Builder,
 * can refer to each other directly.
 */
public final class MyApplication_HiltComponents {
  /**
   * Never instantiated; only the nested types are used.
   */
  private MyApplication_HiltComponents() {
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          BaseModule.class,
          BrowserModule.class,
          DatabaseModule.class,
          DownloadModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          MediaResultModule.class,
          SingletonC.ActivityRetainedCBuilderModule.class,
          SingletonC.ServiceCBuilderModule.class
      }
  )
  @Singleton
  public static abstract class SingletonC implements MyApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
    // Declares ActivityRetainedC as a subcomponent of the root, so Dagger can provide its Builder
    // here.
    @Module(
        subcomponents = ActivityRetainedC.class
    )
    static abstract class ActivityRetainedCBuilderModule {
      private ActivityRetainedCBuilderModule() {
      }

      /**
       * Exposes the concrete builder under Hilt's ActivityRetainedComponentBuilder type, so Hilt
       * code that only knows that interface can build the retained component.
       */
      @Binds
      abstract ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
    }

    // Same pattern for ServiceC: it becomes a child of the root, so services see singleton
    // bindings plus their own.
    @Module(
        subcomponents = ServiceC.class
    )
    static abstract class ServiceCBuilderModule {
      private ServiceCBuilderModule() {
      }

      /**
       * Lets ServiceComponentManager, via the builder entry point the root implements, build a
       * ServiceC without knowing its concrete class.
       */
      @Binds
      abstract ServiceComponentBuilder bind(ServiceC.Builder builder);
    }
  }

  /**
   * Component that survives configuration changes. Each KeyModule tells Hilt that its view model
   * class is Hilt-created, and HiltViewModelFactory checks this when an activity or fragment
   * requests a view model. The view models themselves are bound by the matching BindsModule in
   * ViewModelC, so the two lists must stay in step. LifecycleModule and SavedStateHandleModule
   * supply the retained lifecycle and the SavedStateHandle.
   */
  @Subcomponent(
      modules = {
          AllTabsViewModel_HiltModules.KeyModule.class,
          BrowserViewModel_HiltModules.KeyModule.class,
          DownloadViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HistoryDownloadViewModel_HiltModules.KeyModule.class,
          HistoryViewModel_HiltModules.KeyModule.class,
          HowToDownloadViewModel_HiltModules.KeyModule.class,
          LanguageViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          MediaResultViewmodel_HiltModules.KeyModule.class,
          ActivityRetainedC.ActivityCBuilderModule.class,
          ActivityRetainedC.ViewModelCBuilderModule.class,
          PlaybackViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          WebTabViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public static abstract class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Adds nothing beyond Hilt's builder interface, so building this component needs only what
    // that interface asks for.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }

    // Makes ActivityC a child of the retained component, so each activity component can reach
    // retained-scope bindings.
    @Module(
        subcomponents = ActivityC.class
    )
    static abstract class ActivityCBuilderModule {
      private ActivityCBuilderModule() {
      }

      /**
       * Handed to ActivityComponentManager through the builder entry point this component
       * implements.
       */
      @Binds
      abstract ActivityComponentBuilder bind(ActivityC.Builder builder);
    }

    // Parents ViewModelC on the retained component rather than on ActivityC, so view models are
    // not tied to one activity instance.
    @Module(
        subcomponents = ViewModelC.class
    )
    static abstract class ViewModelCBuilderModule {
      private ViewModelCBuilderModule() {
      }

      /**
       * HiltViewModelFactory uses this builder, through ViewModelFactoriesEntryPoint, to make a
       * ViewModelC when it creates a view model.
       */
      @Binds
      abstract ViewModelComponentBuilder bind(ViewModelC.Builder builder);
    }
  }

  /**
   * Activity-scoped component. Because it implements one injector interface per listed activity,
   * this single component type injects all nine activities. The default view-model-factory module
   * and entry points give those activities Hilt's view model factory.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          ActivityC.FragmentCBuilderModule.class,
          ActivityC.ViewCBuilderModule.class
      }
  )
  @ActivityScoped
  public static abstract class ActivityC implements AllTabsActivity_GeneratedInjector,
      DownloadActivity_GeneratedInjector,
      DownloadingActivity_GeneratedInjector,
      HowToDownloadActivity_GeneratedInjector,
      LanguageActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      PlaybackActivity_GeneratedInjector,
      SettingsActivity_GeneratedInjector,
      WebTabActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Builder Hilt uses to create an ActivityC for an activity instance.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }

    // Makes FragmentC a child of ActivityC, so fragments can use activity-scoped bindings.
    @Module(
        subcomponents = FragmentC.class
    )
    static abstract class FragmentCBuilderModule {
      private FragmentCBuilderModule() {
      }

      /**
       * Reached through the FragmentComponentBuilderEntryPoint that ActivityC implements.
       */
      @Binds
      abstract FragmentComponentBuilder bind(FragmentC.Builder builder);
    }

    // Makes ViewC, for views attached to an activity rather than a fragment, a child of ActivityC.
    @Module(
        subcomponents = ViewC.class
    )
    static abstract class ViewCBuilderModule {
      private ViewCBuilderModule() {
      }

      /**
       * Reached through the ViewComponentBuilderEntryPoint that ActivityC implements.
       */
      @Binds
      abstract ViewComponentBuilder bind(ViewC.Builder builder);
    }
  }

  /**
   * Fragment-scoped component that injects the three listed fragments. Its fragment entry point
   * supplies them the default view model factory, and its only module adds view-with-fragment
   * children.
   */
  @Subcomponent(
      modules = FragmentC.ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public static abstract class FragmentC implements BrowserFragment_GeneratedInjector,
      HistoryFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Builder Hilt uses to create a FragmentC for a fragment from its activity's ActivityC.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }

    /**
     * Makes ViewWithFragmentC a child of FragmentC, so views inside a fragment also see
     * fragment-scoped bindings, unlike ViewC.
     */
    @Module(
        subcomponents = ViewWithFragmentC.class
    )
    static abstract class ViewWithFragmentCBuilderModule {
      private ViewWithFragmentCBuilderModule() {
      }

      /**
       * Reached through the ViewWithFragmentComponentBuilderEntryPoint that FragmentC implements.
       */
      @Binds
      abstract ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
    }
  }

  /**
   * Component for views hosted inside a fragment; it installs no modules and implements no app
   * injector.
   */
  @Subcomponent
  @ViewScoped
  public static abstract class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * All builder methods come from Hilt's ViewWithFragmentComponentBuilder.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public static abstract class ViewC implements ViewComponent,
      GeneratedComponent {
    /**
     * All builder methods come from Hilt's ViewComponentBuilder.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AllTabsViewModel_HiltModules.BindsModule.class,
          BrowserViewModel_HiltModules.BindsModule.class,
          DownloadViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HistoryDownloadViewModel_HiltModules.BindsModule.class,
          HistoryViewModel_HiltModules.BindsModule.class,
          HowToDownloadViewModel_HiltModules.BindsModule.class,
          LanguageViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          MediaResultViewmodel_HiltModules.BindsModule.class,
          PlaybackViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          WebTabViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public static abstract class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // All builder methods come from Hilt's ViewModelComponentBuilder.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Service component directly under the root; none of its interfaces injects an app service
   * class.
   */
  @Subcomponent
  @ServiceScoped
  public static abstract class ServiceC implements ServiceComponent,
      GeneratedComponent {
    /**
     * Reached through the ServiceComponentBuilderEntryPoint that SingletonC implements.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
