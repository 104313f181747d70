/*
 * Defines the application's Hilt component tree as nested Dagger types. SingletonC is the root
 * @Component and every other nested class is a @Subcomponent. Each small module at the end names
 * one subcomponent in its subcomponents attribute and binds that subcomponent's Builder to Hilt's
 * builder interface, so installing the module in a parent makes the child reachable from it.
 * Following the installs gives the tree: SingletonC holds ActivityRetainedC and ServiceC,
 * ActivityRetainedC holds ActivityC and ViewModelC, ActivityC holds FragmentC and ViewC, and
 * FragmentC holds ViewWithFragmentC. The injector interfaces a component implements decide which
 * screens it can fill.
 */
package com.mh.quadarex.ui.app;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.api.common.ad.module.AdModule;
import com.api.common.cache.CommonCacheModule;
import com.api.common.dialog.DialogModule;
import com.api.common.init.CommonInitModule;
import com.api.common.network.CommonNetworkModule;
import com.api.common.thirdlogin.ThirdLoginModule;
import com.quadarex.tuodan.wxapi.WXEntryActivity_GeneratedInjector;
import com.mh.quadarex.ui.acticity.LauncherActivity_GeneratedInjector;
import com.mh.quadarex.ui.acticity.MainActivity_GeneratedInjector;
import com.mh.quadarex.ui.acticity.MyQuadarexActivity_GeneratedInjector;
import com.mh.quadarex.ui.acticity.PayActivity_GeneratedInjector;
import com.mh.quadarex.ui.acticity.PutBoxActivity_GeneratedInjector;
import com.mh.quadarex.ui.acticity.SelectCityActivity_GeneratedInjector;
import com.mh.quadarex.ui.acticity.ViewBoxActivity_GeneratedInjector;
import com.mh.quadarex.ui.acticity.WXLoginActivity_GeneratedInjector;
import com.mh.quadarex.ui.acticity.WebActivity_GeneratedInjector;
import com.mh.quadarex.ui.fragment.HomeFragment_GeneratedInjector;
import com.mh.quadarex.ui.fragment.MineFragment_GeneratedInjector;
import com.mh.quadarex.ui.fragment.OpenHistoryFragment_GeneratedInjector;
import com.mh.quadarex.ui.fragment.PutHistoryFragment_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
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
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class App_HiltComponents {
  /**
   * The private constructor means the outer class cannot be instantiated from outside; it only
   * groups the nested components and modules.
   */
  private App_HiltComponents() {
  }

  @Component(
      modules = {
          AdModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          CommonCacheModule.class,
          CommonInitModule.class,
          CommonNetworkModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          ThirdLoginModule.class
      }
  )
  @Singleton
  abstract public static class SingletonC implements App_GeneratedInjector,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Leaf of the tree, created from FragmentC. It installs no modules of its own, so it sees only
   * what its ancestors provide.
   */
  @Subcomponent
  abstract public static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Created from ActivityC. It implements the injectors for the four fragments listed and installs
   * ViewWithFragmentCBuilderModule so its child can be built through the
   * ViewWithFragmentComponentBuilder entry point.
   */
  @Subcomponent(
      modules =
      App_HiltComponents.ViewWithFragmentCBuilderModule.class
  )
  abstract public static class FragmentC implements HomeFragment_GeneratedInjector,
      MineFragment_GeneratedInjector,
      OpenHistoryFragment_GeneratedInjector,
      PutHistoryFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC that, like ViewWithFragmentC, adds no modules.
   */
  @Subcomponent
  abstract public static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC, not of ActivityC, so view models draw on activity-retained
   * bindings rather than on a single activity's. The factory module is exposed through
   * ViewModelFactoriesEntryPoint.
   */
  @Subcomponent(
      modules = HiltWrapper_HiltViewModelFactory_ViewModelModule.class
  )
  abstract public static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Per-activity component that implements the injectors for the ten activities listed. It
   * installs two modules both named DialogModule; the second is written fully qualified because
   * only the first is imported. FragmentCBuilderModule and ViewCBuilderModule make FragmentC and
   * ViewC its children.
   */
  @Subcomponent(
      modules = {
          App_HiltComponents.FragmentCBuilderModule.class,
          App_HiltComponents.ViewCBuilderModule.class,
          DialogModule.class,
          com.mh.quadarex.ui.dialog.DialogModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  abstract public static class ActivityC implements WXEntryActivity_GeneratedInjector,
      LauncherActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      MyQuadarexActivity_GeneratedInjector,
      PayActivity_GeneratedInjector,
      PutBoxActivity_GeneratedInjector,
      SelectCityActivity_GeneratedInjector,
      ViewBoxActivity_GeneratedInjector,
      WXLoginActivity_GeneratedInjector,
      WebActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Sits between SingletonC and ActivityC and carries the ActivityRetainedScoped scope, so its
   * scoped bindings outlive activity recreation. It is the parent of both ActivityC and
   * ViewModelC, which lets activities and view models share those bindings.
   */
  @Subcomponent(
      modules = {
          App_HiltComponents.ActivityCBuilderModule.class,
          App_HiltComponents.ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class
      }
  )
  @dagger.hilt.android.scopes.ActivityRetainedScoped
  abstract public static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Child of SingletonC that installs no modules, so service injection sees only singleton-level
   * bindings.
   */
  @Subcomponent
  abstract public static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @dagger.Module(
      subcomponents = App_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(
        App_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC; it makes FragmentC obtainable there as a FragmentComponentBuilder.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(App_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC alongside FragmentCBuilderModule; it exposes ViewC's Builder as
   * ViewComponentBuilder.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(App_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC; without it ViewModelC would have no parent and no
   * ViewModelComponentBuilder binding.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(App_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, whose ActivityComponentBuilderEntryPoint hands this builder to
   * ActivityComponentManager.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(App_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Installed in the root SingletonC, making ActivityRetainedC the top of the per-activity branch.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(
        App_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC, which passes this builder on through its
   * ServiceComponentBuilderEntryPoint.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(App_HiltComponents.ServiceC.Builder builder);
  }
}
