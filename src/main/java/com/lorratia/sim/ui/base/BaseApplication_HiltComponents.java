/*
 * Declares the app's Hilt component tree as Dagger components, subcomponents and modules nested in
 * one holder class. Each builder module names one subcomponent and binds its Builder to Hilt's
 * generic builder type, and the component that installs that module becomes its parent. That gives
 * the chain SingletonC, ActivityRetainedC, ActivityC, FragmentC, ViewWithFragmentC, with
 * ViewModelC under ActivityRetainedC, ViewC under ActivityC and ServiceC under SingletonC. The
 * injector interfaces each component implements set which Android classes it can inject, and a
 * child sees every binding of its ancestors.
 */
package com.lorratia.sim.ui.base;

import com.lorratia.sim.di.ApiModule;
import com.lorratia.sim.ui.activity.gallery.GalleryActivity_GeneratedInjector;
import com.lorratia.sim.ui.activity.login.LoginActivity_GeneratedInjector;
import com.lorratia.sim.ui.activity.login.LoginViewModel_HiltModules;
import com.lorratia.sim.ui.activity.login.RegisterActivity_GeneratedInjector;
import com.lorratia.sim.ui.activity.splash.SplashActivity_GeneratedInjector;
import com.lorratia.sim.ui.activity.webview.WebViewActivity_GeneratedInjector;
import com.lorratia.sim.ui.cashless.CashlessViewModel_HiltModules;
import com.lorratia.sim.ui.cashless.LinkAjaQrActivity_GeneratedInjector;
import com.lorratia.sim.ui.cashless.LinkAjaWcoActivity_GeneratedInjector;
import com.lorratia.sim.ui.cashless.QrisActivity_GeneratedInjector;
import com.lorratia.sim.ui.dialog.DownloadDialog_GeneratedInjector;
import com.lorratia.sim.ui.doctor.main.MainDoctor_GeneratedInjector;
import com.lorratia.sim.ui.doctor.nav.act.ActDoctorFrag_GeneratedInjector;
import com.lorratia.sim.ui.doctor.nav.act.ActDoctorViewModel_HiltModules;
import com.lorratia.sim.ui.doctor.nav.act.HandledFragment_GeneratedInjector;
import com.lorratia.sim.ui.doctor.nav.act.NotHandledFragment_GeneratedInjector;
import com.lorratia.sim.ui.doctor.nav.home.HomeDoctorFrag_GeneratedInjector;
import com.lorratia.sim.ui.doctor.nav.home.HomeDoctorViewModel_HiltModules;
import com.lorratia.sim.ui.doctor.nav.home.PaymentActivity_GeneratedInjector;
import com.lorratia.sim.ui.doctor.nav.home.PickDocumentActivity_GeneratedInjector;
import com.lorratia.sim.ui.doctor.nav.home.ScanActivity_GeneratedInjector;
import com.lorratia.sim.ui.doctor.nav.home.StatusPaymentActivity_GeneratedInjector;
import com.lorratia.sim.ui.doctor.nav.home.TestResultActivity_GeneratedInjector;
import com.lorratia.sim.ui.doctor.nav.home.VarifTestActivity_GeneratedInjector;
import com.lorratia.sim.ui.doctor.nav.home.VerifDataActivity_GeneratedInjector;
import com.lorratia.sim.ui.doctor.nav.profile.ProfileDoctorFrag_GeneratedInjector;
import com.lorratia.sim.ui.doctor.nav.profile.ProfileDoctorViewModel_HiltModules;
import com.lorratia.sim.ui.user.main.MainUser_GeneratedInjector;
import com.lorratia.sim.ui.user.nav.act.ActUserFrag_GeneratedInjector;
import com.lorratia.sim.ui.user.nav.act.ActUserViewModel_HiltModules;
import com.lorratia.sim.ui.user.nav.act.DetailBookActivity_GeneratedInjector;
import com.lorratia.sim.ui.user.nav.act.PendingFragment_GeneratedInjector;
import com.lorratia.sim.ui.user.nav.act.VerifFragment_GeneratedInjector;
import com.lorratia.sim.ui.user.nav.home.BillActivity_GeneratedInjector;
import com.lorratia.sim.ui.user.nav.home.CompleteActivity_GeneratedInjector;
import com.lorratia.sim.ui.user.nav.home.HomeUserFrag_GeneratedInjector;
import com.lorratia.sim.ui.user.nav.home.HomeUserViewModel_HiltModules;
import com.lorratia.sim.ui.user.nav.home.SelectSimActivity_GeneratedInjector;
import com.lorratia.sim.ui.user.nav.home.StartTestActivity_GeneratedInjector;
import com.lorratia.sim.ui.user.nav.profile.ProfileUserFrag_GeneratedInjector;
import com.lorratia.sim.ui.user.nav.profile.ProfileUserViewModel_HiltModules;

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
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Only a holder: the private constructor stops it from being created, and Dagger reads the nested
 * annotated types.
 */
public final class BaseApplication_HiltComponents {
  private BaseApplication_HiltComponents() {
  }

  @Subcomponent(
      modules = {
          ActDoctorViewModel_HiltModules.KeyModule.class,
          ActUserViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          CashlessViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HomeDoctorViewModel_HiltModules.KeyModule.class,
          HomeUserViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          ProfileDoctorViewModel_HiltModules.KeyModule.class,
          ProfileUserViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public static abstract class ActivityRetainedC implements HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      GeneratedComponent {
    // Extends Hilt's generic builder so that ActivityRetainedCBuilderModule can bind it, and the
    // retained lifecycle can ask for it by the generic type.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * One instance per activity instance, below ActivityRetainedC, so an activity sees
   * retained-scoped and singleton bindings. An activity can be injected only if its injector
   * interface is listed here, so a new injected activity needs its interface added.
   * FragmentCBuilderModule and ViewCBuilderModule make FragmentC and ViewC its children, and the
   * ViewModel factory entry points give the activity its Hilt-aware default ViewModel factory.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public static abstract class ActivityC implements HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      GalleryActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      RegisterActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      WebViewActivity_GeneratedInjector,
      LinkAjaQrActivity_GeneratedInjector,
      LinkAjaWcoActivity_GeneratedInjector,
      QrisActivity_GeneratedInjector,
      MainDoctor_GeneratedInjector,
      PaymentActivity_GeneratedInjector,
      PickDocumentActivity_GeneratedInjector,
      ScanActivity_GeneratedInjector,
      StatusPaymentActivity_GeneratedInjector,
      TestResultActivity_GeneratedInjector,
      VarifTestActivity_GeneratedInjector,
      VerifDataActivity_GeneratedInjector,
      MainUser_GeneratedInjector,
      DetailBookActivity_GeneratedInjector,
      BillActivity_GeneratedInjector,
      CompleteActivity_GeneratedInjector,
      SelectSimActivity_GeneratedInjector,
      StartTestActivity_GeneratedInjector,
      ActivityComponent,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      DefaultViewModelFactories.ActivityEntryPoint,
      GeneratedComponent {
    // Bound to ActivityComponentBuilder by ActivityCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * A child of SingletonC through ServiceCBuilderModule; it installs no modules and lists no
   * service injectors.
   */
  @Subcomponent
  public static abstract class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Hilt's ViewModel factory builds one per ViewModel it creates, as a child of ActivityRetainedC.
   * A ViewModel can therefore use retained-scoped and singleton bindings but nothing from
   * ActivityC or FragmentC. Its BindsModules supply the ViewModel bindings, and
   * ViewModelFactoriesEntryPoint is how HiltViewModelFactory reads them out.
   */
  @Subcomponent(
      modules = {
          ActDoctorViewModel_HiltModules.BindsModule.class,
          ActUserViewModel_HiltModules.BindsModule.class,
          CashlessViewModel_HiltModules.BindsModule.class,
          HomeDoctorViewModel_HiltModules.BindsModule.class,
          HomeUserViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          ProfileDoctorViewModel_HiltModules.BindsModule.class,
          ProfileUserViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class
      }
  )
  public static abstract class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Bound to ViewModelComponentBuilder by ViewModelCBuilderModule, which HiltViewModelFactory
    // uses each time it creates a ViewModel.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * A child of ActivityC, so fragments and the dialog listed here see activity, retained and
   * singleton bindings. Only fragments whose injector interface appears here can be injected.
   * FragmentEntryPoint supplies a fragment's default ViewModel factory, and
   * ViewWithFragmentCBuilderModule puts ViewWithFragmentC below it.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  public static abstract class FragmentC implements DownloadDialog_GeneratedInjector,
      ActDoctorFrag_GeneratedInjector,
      HandledFragment_GeneratedInjector,
      NotHandledFragment_GeneratedInjector,
      HomeDoctorFrag_GeneratedInjector,
      ProfileDoctorFrag_GeneratedInjector,
      ActUserFrag_GeneratedInjector,
      PendingFragment_GeneratedInjector,
      VerifFragment_GeneratedInjector,
      HomeUserFrag_GeneratedInjector,
      ProfileUserFrag_GeneratedInjector,
      FragmentComponent,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      DefaultViewModelFactories.FragmentEntryPoint,
      GeneratedComponent {
    // Bound to FragmentComponentBuilder by FragmentCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * A child of ActivityC for views tied to an activity; it adds no modules, so it reaches activity
   * bindings but no fragment bindings.
   */
  @Subcomponent
  public static abstract class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * A child of FragmentC for views created inside a fragment, so unlike ViewC it can reach
   * fragment bindings; it adds no modules of its own.
   */
  @Subcomponent
  public static abstract class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ApiModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public static abstract class SingletonC implements BaseApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, which puts ActivityC below it and maps
   * ActivityComponentBuilder to ActivityC.Builder.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in FragmentC, which puts ViewWithFragmentC below it and maps
   * ViewWithFragmentComponentBuilder to its builder.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in SingletonC, which makes ActivityRetainedC a direct child of the root and maps the
   * generic retained builder to its builder.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC, so services get a component that sees only singleton bindings.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in ActivityC, which puts ViewC below it and maps ViewComponentBuilder to
   * ViewC.Builder.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC rather than ActivityC, so a ViewModel, which outlives
   * configuration changes, is never given bindings tied to one activity instance.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }
}
