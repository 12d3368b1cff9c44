/*
 * Builds the dependency graph for the gateway library and hands its parts to a LibraryCore object
 * and to ten screens (nine activities and one fragment). Calling builder().build() or create()
 * makes one AppComponentImpl, whose initialize method wires providers in dependency order: a
 * session manager, three OkHttp/Retrofit stacks with their services, a config repository, a
 * gateway repository, five ViewModel providers and one AppViewModelFactory. Providers wrapped in
 * DoubleCheck create their object once and then keep returning it, so LibraryCore and every screen
 * share one set of repositories and one ViewModel factory. inject(LibraryCore) passes in a
 * DispatchingAndroidInjector that maps each screen class to a subcomponent factory. A screen
 * injected later through that dispatcher gets a fresh subcomponent, which sets only the shared
 * AppViewModelFactory on it.
 */
package com.prirovia.gateway.di.components;

import androidx.lifecycle.ViewModel;

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;
import com.moczul.ok2curl.CurlInterceptor;
import com.moczul.ok2curl.logger.Logger;
import com.prirovia.gateway.base.Session.SessionManager;
import com.prirovia.gateway.data.ConfigRepository;
import com.prirovia.gateway.di.DaggerCustomWrapper.LibraryCore;
import com.prirovia.gateway.di.DaggerCustomWrapper.LibraryCore_MembersInjector;
import com.prirovia.gateway.di.factory.AppViewModelFactory;
import com.prirovia.gateway.di.factory.AppViewModelFactory_Factory;
import com.prirovia.gateway.di.modules.activity.ActivityModule_ContributeBrokerChooserActivity$prirovia_gateway_debug.BrokerChooserActivitySubcomponent;
import com.prirovia.gateway.di.modules.activity.ActivityModule_ContributeComplianceDialogActivity$prirovia_gateway_debug.ComplianceDialogActivitySubcomponent;
import com.prirovia.gateway.di.modules.activity.ActivityModule_ContributeConnectActivity$prirovia_gateway_debug.ConnectActivitySubcomponent;
import com.prirovia.gateway.di.modules.activity.ActivityModule_ContributeConnectedConsentScreen$prirovia_gateway_debug.ConnectedConsentActivitySubcomponent;
import com.prirovia.gateway.di.modules.activity.ActivityModule_ContributeLeadGenActivity$prirovia_gateway_debug.LeadGenActivitySubcomponent;
import com.prirovia.gateway.di.modules.activity.ActivityModule_ContributeLogoutRedirectActivity$prirovia_gateway_debug.LogoutRedirectActivitySubcomponent;
import com.prirovia.gateway.di.modules.activity.ActivityModule_ContributeMfHoldingsActivity$prirovia_gateway_debug.MFHoldingsActivitySubcomponent;
import com.prirovia.gateway.di.modules.activity.ActivityModule_ContributeSmallPlugActivity$prirovia_gateway_debug.SmallPlugActivitySubcomponent;
import com.prirovia.gateway.di.modules.activity.ActivityModule_ContributeTransactionProcessActivity$prirovia_gateway_debug.TransactionProcessActivitySubcomponent;
import com.prirovia.gateway.di.modules.fragment.FragmentModule_ContributeLoginFallbackFragment$prirovia_gateway_debug;
import com.prirovia.gateway.di.modules.fragment.FragmentModule_ContributeLoginFallbackFragment$prirovia_gateway_debug.LoginFallbackFragmentSubcomponent;
import com.prirovia.gateway.di.modules.network.BaseNetworkModule;
import com.prirovia.gateway.di.modules.network.BaseNetworkModule_ProvideCoroutineCallAdapterFactory;
import com.prirovia.gateway.di.modules.network.BaseNetworkModule_ProvideCurlInterceptorFactory;
import com.prirovia.gateway.di.modules.network.BaseNetworkModule_ProvideGsonConverterFactoryFactory;
import com.prirovia.gateway.di.modules.network.BaseNetworkModule_ProvideLoggerFactory;
import com.prirovia.gateway.di.modules.network.BaseNetworkModule_ProvideLoggingInterceptorFactory;
import com.prirovia.gateway.di.modules.network.BaseNetworkModule_ProvideSessionManagerFactory;
import com.prirovia.gateway.di.modules.network.ConfigNetworkModule;
import com.prirovia.gateway.di.modules.network.ConfigNetworkModule_ProvideConfigInterceptorFactory;
import com.prirovia.gateway.di.modules.network.ConfigNetworkModule_ProvideConfigRepositoryFactory;
import com.prirovia.gateway.di.modules.network.ConfigNetworkModule_ProvideGatewayApiServiceFactory;
import com.prirovia.gateway.di.modules.network.ConfigNetworkModule_ProvideGatewayHttpClientFactory;
import com.prirovia.gateway.di.modules.network.ConfigNetworkModule_ProvideGatewayRetrofitFactory;
import com.prirovia.gateway.di.modules.network.FakeNetworkModule;
import com.prirovia.gateway.di.modules.network.FakeNetworkModule_ProvideFakeInterceptorFactory;
import com.prirovia.gateway.di.modules.network.FakeNetworkModule_ProvideGatewayApiServiceFactory;
import com.prirovia.gateway.di.modules.network.FakeNetworkModule_ProvideGatewayHttpClientFactory;
import com.prirovia.gateway.di.modules.network.FakeNetworkModule_ProvideGatewayRetrofitFactory;
import com.prirovia.gateway.di.modules.network.GatewayNetworkModule;
import com.prirovia.gateway.di.modules.network.GatewayNetworkModule_ProvideGatewayApiServiceFactory;
import com.prirovia.gateway.di.modules.network.GatewayNetworkModule_ProvideGatewayHttpClientFactory;
import com.prirovia.gateway.di.modules.network.GatewayNetworkModule_ProvideGatewayInterceptorFactory;
import com.prirovia.gateway.di.modules.network.GatewayNetworkModule_ProvideGatewayRetrofitFactory;
import com.prirovia.gateway.network.apiInterface.ConfigService;
import com.prirovia.gateway.network.apiInterface.FakeApiService;
import com.prirovia.gateway.network.apiInterface.GatewayApiService;
import com.prirovia.gateway.network.interceptor.FakeInterceptor;
import com.prirovia.gateway.network.interceptor.GatewayInterceptor;
import com.prirovia.gateway.screens.common.ComplianceDialogActivity;
import com.prirovia.gateway.screens.common.ComplianceDialogActivity_MembersInjector;
import com.prirovia.gateway.screens.common.LogoutRedirectActivity;
import com.prirovia.gateway.screens.common.LogoutRedirectActivity_MembersInjector;
import com.prirovia.gateway.screens.connect.activity.BrokerChooserActivity;
import com.prirovia.gateway.screens.connect.activity.BrokerChooserActivity_MembersInjector;
import com.prirovia.gateway.screens.connect.activity.ConnectActivity;
import com.prirovia.gateway.screens.connect.activity.ConnectActivity_MembersInjector;
import com.prirovia.gateway.screens.connect.activity.ConnectedConsentActivity;
import com.prirovia.gateway.screens.connect.activity.ConnectedConsentActivity_MembersInjector;
import com.prirovia.gateway.screens.connect.repo.GateWayRepo;
import com.prirovia.gateway.screens.connect.repo.GateWayRepo_Factory;
import com.prirovia.gateway.screens.connect.viewModel.ConnectActivityViewModel;
import com.prirovia.gateway.screens.connect.viewModel.ConnectActivityViewModel_Factory;
import com.prirovia.gateway.screens.leadgen.activity.LeadGenActivity;
import com.prirovia.gateway.screens.leadgen.activity.LeadGenActivity_MembersInjector;
import com.prirovia.gateway.screens.leadgen.viewModel.LeadGenViewModel;
import com.prirovia.gateway.screens.leadgen.viewModel.LeadGenViewModel_Factory;
import com.prirovia.gateway.screens.mutualfunds.activity.MFHoldingsActivity;
import com.prirovia.gateway.screens.mutualfunds.activity.MFHoldingsActivity_MembersInjector;
import com.prirovia.gateway.screens.mutualfunds.viewmodel.MFHoldingsViewModel;
import com.prirovia.gateway.screens.mutualfunds.viewmodel.MFHoldingsViewModel_Factory;
import com.prirovia.gateway.screens.smallplug.activity.SmallPlugActivity;
import com.prirovia.gateway.screens.smallplug.activity.SmallPlugActivity_MembersInjector;
import com.prirovia.gateway.screens.smallplug.viewModel.SmallPlugViewModel;
import com.prirovia.gateway.screens.smallplug.viewModel.SmallPlugViewModel_Factory;
import com.prirovia.gateway.screens.transaction.activity.LoginFallbackFragment;
import com.prirovia.gateway.screens.transaction.activity.LoginFallbackFragment_MembersInjector;
import com.prirovia.gateway.screens.transaction.activity.TransactionProcessActivity;
import com.prirovia.gateway.screens.transaction.activity.TransactionProcessActivity_MembersInjector;
import com.prirovia.gateway.screens.transaction.viewModel.TransactionActivityViewModel;
import com.prirovia.gateway.screens.transaction.viewModel.TransactionActivityViewModel_Factory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Entry point to the graph; callers obtain an AppComponent only through the two static methods
 * below, since the constructor is private and all other types are private nested classes.
 */
public final class DaggerAppComponent {
  private DaggerAppComponent() {}

  /**
   * Returns the Builder typed as the AppComponent.Builder interface; the interface, as shown here,
   * lets callers supply nothing, so the result matches create().
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Shortcut for builder().build(). Each call makes a new, independent AppComponentImpl, so
   * calling it twice gives two separate sets of singletons (two session managers, two HTTP clients
   * and so on).
   */
  public static AppComponent create() {
    return new Builder().build();
  }

  /**
   * Builder behind builder(). It keeps no state, and its only job is to supply the four network
   * modules to AppComponentImpl.
   */
  private static final class Builder implements AppComponent.Builder {
    @Override
    public AppComponent build() {
      // Each module is created with its no-argument constructor and passed straight in, so
      // provider methods in these modules cannot depend on anything configured from outside the
      // graph.
      return new AppComponentImpl(
          new BaseNetworkModule(),
          new ConfigNetworkModule(),
          new GatewayNetworkModule(),
          new FakeNetworkModule());
    }
  }

  /**
   * Injector for ConnectActivity, created per activity by ConnectActivitySubcomponentFactory. Its
   * only dependency is the parent component, from which it reads the shared ViewModel factory
   * provider.
   */
  private static final class ConnectActivitySubcomponentImpl implements ConnectActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final ConnectActivitySubcomponentImpl connectActivitySubcomponentImpl = this;

    /**
     * Only the parent component is stored; the activity passed here arrives again through inject,
     * which is where it is used.
     */
    private ConnectActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        ConnectActivity connectActivity) {


      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(ConnectActivity activity) {
      injectConnectActivity(activity);
    }

    /**
     * Reads appViewModelFactoryProvider, a DoubleCheck provider, so every ConnectActivity receives
     * the same AppViewModelFactory instance that the other screens get.
     */
    private ConnectActivity injectConnectActivity(ConnectActivity instance) {
      ConnectActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.appViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Injector for BrokerChooserActivity, same shape as the ConnectActivity one: it keeps the parent
   * component and injects only the ViewModel factory.
   */
  private static final class BrokerChooserActivitySubcomponentImpl implements BrokerChooserActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final BrokerChooserActivitySubcomponentImpl brokerChooserActivitySubcomponentImpl = this;

    private BrokerChooserActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        BrokerChooserActivity brokerChooserActivity) {


      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(BrokerChooserActivity activity) {
      injectBrokerChooserActivity(activity);
    }

    /**
     * The factory is taken from the parent at injection time rather than at construction, so the
     * first screen to be injected is the one that triggers the factory's creation.
     */
    private BrokerChooserActivity injectBrokerChooserActivity(BrokerChooserActivity instance) {
      BrokerChooserActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.appViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Injector for TransactionProcessActivity. Unlike most screens here, its members injector
   * exposes the field as injectAppViewModelFactory, but it receives the same shared factory.
   */
  private static final class TransactionProcessActivitySubcomponentImpl implements TransactionProcessActivitySubcomponent {
    private final TransactionProcessActivitySubcomponentImpl transactionProcessActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private TransactionProcessActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        TransactionProcessActivity transactionProcessActivity) {


      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(TransactionProcessActivity activity) {
      injectTransactionProcessActivity(activity);
    }

    private TransactionProcessActivity injectTransactionProcessActivity(
        TransactionProcessActivity instance) {
      // The first get() on appViewModelFactoryProvider builds the AppViewModelFactory from the
      // five-entry ViewModel map; later calls, from this or any other screen, return that cached
      // object.
      TransactionProcessActivity_MembersInjector.injectAppViewModelFactory(instance, appComponentImpl.appViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Injector for ConnectedConsentActivity; it sets the shared ViewModel factory and nothing else.
   */
  private static final class ConnectedConsentActivitySubcomponentImpl implements ConnectedConsentActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final ConnectedConsentActivitySubcomponentImpl connectedConsentActivitySubcomponentImpl = this;

    private ConnectedConsentActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        ConnectedConsentActivity connectedConsentActivity) {


      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(ConnectedConsentActivity activity) {
      injectConnectedConsentActivity(activity);
    }

    /**
     * Same flow as the other screens: DispatchingAndroidInjector obtains this subcomponent from
     * its factory, calls inject, and the activity's factory field is filled from the parent's
     * cached provider.
     */
    private ConnectedConsentActivity injectConnectedConsentActivity(ConnectedConsentActivity instance) {
      ConnectedConsentActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.appViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Injector for LeadGenActivity. LeadGenViewModel is one of the five ViewModel classes the shared
   * factory's map contains.
   */
  private static final class LeadGenActivitySubcomponentImpl implements LeadGenActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final LeadGenActivitySubcomponentImpl leadGenActivitySubcomponentImpl = this;

    private LeadGenActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        LeadGenActivity leadGenActivity) {


      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(LeadGenActivity activity) {
      injectLeadGenActivity(activity);
    }

    /**
     * Only the ViewModel factory is set here; LeadGenActivity gets no direct repository or session
     * manager references from this graph.
     */
    private LeadGenActivity injectLeadGenActivity(LeadGenActivity instance) {
      LeadGenActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.appViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Injector for ComplianceDialogActivity; like TransactionProcessActivity it uses the
   * injectAppViewModelFactory member name.
   */
  private static final class ComplianceDialogActivitySubcomponentImpl implements ComplianceDialogActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final ComplianceDialogActivitySubcomponentImpl complianceDialogActivitySubcomponentImpl = this;

    private ComplianceDialogActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        ComplianceDialogActivity complianceDialogActivity) {


      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(ComplianceDialogActivity activity) {
      injectComplianceDialogActivity(activity);
    }

    private ComplianceDialogActivity injectComplianceDialogActivity(
        ComplianceDialogActivity instance) {
      // ComplianceDialogActivity has no ViewModel entry of its own in the map built in initialize.
      // The factory it receives is the same one keyed to the five listed ViewModel classes.
      ComplianceDialogActivity_MembersInjector.injectAppViewModelFactory(instance, appComponentImpl.appViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Injector for LogoutRedirectActivity; it passes on only the shared ViewModel factory.
   */
  private static final class LogoutRedirectActivitySubcomponentImpl implements LogoutRedirectActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final LogoutRedirectActivitySubcomponentImpl logoutRedirectActivitySubcomponentImpl = this;

    private LogoutRedirectActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        LogoutRedirectActivity logoutRedirectActivity) {


      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(LogoutRedirectActivity activity) {
      injectLogoutRedirectActivity(activity);
    }

    /**
     * Follows the same pattern as every other screen injector in this class: one members-injector
     * call, then the instance is returned.
     */
    private LogoutRedirectActivity injectLogoutRedirectActivity(LogoutRedirectActivity instance) {
      LogoutRedirectActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.appViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Injector for SmallPlugActivity, whose matching SmallPlugViewModel is built from the config
   * repository and the gateway repository.
   */
  private static final class SmallPlugActivitySubcomponentImpl implements SmallPlugActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final SmallPlugActivitySubcomponentImpl smallPlugActivitySubcomponentImpl = this;

    private SmallPlugActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SmallPlugActivity smallPlugActivity) {


      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(SmallPlugActivity activity) {
      injectSmallPlugActivity(activity);
    }

    /**
     * The factory set here resolves SmallPlugViewModel through the map entry added in initialize.
     */
    private SmallPlugActivity injectSmallPlugActivity(SmallPlugActivity instance) {
      SmallPlugActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.appViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Injector for MFHoldingsActivity. Its ViewModel, MFHoldingsViewModel, is the only one of the
   * five built from the gateway repository alone.
   */
  private static final class MFHoldingsActivitySubcomponentImpl implements MFHoldingsActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final MFHoldingsActivitySubcomponentImpl mFHoldingsActivitySubcomponentImpl = this;

    private MFHoldingsActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        MFHoldingsActivity mFHoldingsActivity) {


      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(MFHoldingsActivity activity) {
      injectMFHoldingsActivity(activity);
    }

    /**
     * As with the other activities, the injected factory is the cached one, so MFHoldingsViewModel
     * instances it creates share the singleton GateWayRepo.
     */
    private MFHoldingsActivity injectMFHoldingsActivity(MFHoldingsActivity instance) {
      MFHoldingsActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.appViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Injector for LoginFallbackFragment, the only fragment in the dispatcher map; it follows the
   * activity pattern and sets the shared ViewModel factory.
   */
  private static final class LoginFallbackFragmentSubcomponentImpl implements LoginFallbackFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final LoginFallbackFragmentSubcomponentImpl loginFallbackFragmentSubcomponentImpl = this;

    private LoginFallbackFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        LoginFallbackFragment loginFallbackFragment) {


      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(LoginFallbackFragment fragment) {
      injectLoginFallbackFragment(fragment);
    }

    private LoginFallbackFragment injectLoginFallbackFragment(LoginFallbackFragment instance) {
      // The fragment gets the same AppViewModelFactory as the activities, so ViewModels it builds
      // draw on the same repositories.
      LoginFallbackFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.appViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent factory for LeadGenActivity. DispatchingAndroidInjector receives one of these
   * from leadGenActivitySubcomponentFactoryProvider and calls create with the activity being
   * injected.
   */
  private static final class LeadGenActivitySubcomponentFactory implements LeadGenActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private LeadGenActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public LeadGenActivitySubcomponent create(LeadGenActivity instance) {
      // A null activity throws NullPointerException here, before any subcomponent is built.
      Preconditions.checkNotNull(instance);
      // Each create call returns a new subcomponent. Nothing is cached per activity, so recreating
      // the activity yields a fresh injector, though it still hands out the same shared factory.
      return new LeadGenActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Factory for ConnectActivity injectors. It holds only the parent component, and every
   * subcomponent it makes points back to that same parent.
   */
  private static final class ConnectActivitySubcomponentFactory implements ConnectActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ConnectActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ConnectActivitySubcomponent create(ConnectActivity instance) {
      // Same null check as in the other nine factories: a null ConnectActivity fails fast with
      // NullPointerException.
      Preconditions.checkNotNull(instance);
      return new ConnectActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Factory for LoginFallbackFragment injectors, reached through the LoginFallbackFragment.class
   * key in the dispatcher map.
   */
  private static final class LoginFallbackFragmentSubcomponentFactory implements LoginFallbackFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private LoginFallbackFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public LoginFallbackFragmentSubcomponent create(LoginFallbackFragment instance) {
      // Null fragments are rejected here rather than failing later inside
      // injectLoginFallbackFragment.
      Preconditions.checkNotNull(instance);
      return new LoginFallbackFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Factory for SmallPlugActivity injectors. Like the others it is stateless apart from the parent
   * reference, so a new factory per provider get() costs only an allocation.
   */
  private static final class SmallPlugActivitySubcomponentFactory implements SmallPlugActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SmallPlugActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public SmallPlugActivitySubcomponent create(SmallPlugActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SmallPlugActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Factory for MFHoldingsActivity injectors; it follows the same check-then-construct steps as
   * the rest.
   */
  private static final class MFHoldingsActivitySubcomponentFactory implements MFHoldingsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MFHoldingsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public MFHoldingsActivitySubcomponent create(MFHoldingsActivity instance) {
      Preconditions.checkNotNull(instance);
      return new MFHoldingsActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Factory for TransactionProcessActivity injectors.
   */
  private static final class TransactionProcessActivitySubcomponentFactory implements TransactionProcessActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TransactionProcessActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public TransactionProcessActivitySubcomponent create(TransactionProcessActivity instance) {
      Preconditions.checkNotNull(instance);
      return new TransactionProcessActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Factory for ComplianceDialogActivity injectors.
   */
  private static final class ComplianceDialogActivitySubcomponentFactory implements ComplianceDialogActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ComplianceDialogActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ComplianceDialogActivitySubcomponent create(ComplianceDialogActivity instance) {
      Preconditions.checkNotNull(instance);
      return new ComplianceDialogActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Factory for ConnectedConsentActivity injectors.
   */
  private static final class ConnectedConsentActivitySubcomponentFactory implements ConnectedConsentActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ConnectedConsentActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ConnectedConsentActivitySubcomponent create(ConnectedConsentActivity instance) {
      Preconditions.checkNotNull(instance);
      return new ConnectedConsentActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Factory for BrokerChooserActivity injectors.
   */
  private static final class BrokerChooserActivitySubcomponentFactory implements BrokerChooserActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private BrokerChooserActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public BrokerChooserActivitySubcomponent create(BrokerChooserActivity instance) {
      Preconditions.checkNotNull(instance);
      return new BrokerChooserActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Factory for LogoutRedirectActivity injectors, the last of the ten keyed in the dispatcher map.
   */
  private static final class LogoutRedirectActivitySubcomponentFactory implements LogoutRedirectActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private LogoutRedirectActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public LogoutRedirectActivitySubcomponent create(LogoutRedirectActivity instance) {
      Preconditions.checkNotNull(instance);
      return new LogoutRedirectActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * The component itself. Each Provider field is assigned once in initialize and read afterwards;
   * DoubleCheck-wrapped ones act as per-component singletons, while the subcomponent-factory and
   * ViewModel providers create a new object on each get().
   */
  private static final class AppComponentImpl implements AppComponent {
    private final AppComponentImpl appComponentImpl = this;

    /**
     * These ten subcomponent-factory providers feed the class-keyed map used by
     * DispatchingAndroidInjector. Their get() builds a new factory each time, because the
     * anonymous Providers in initialize are not wrapped in DoubleCheck.
     */
    private Provider<BrokerChooserActivitySubcomponent.Factory> brokerChooserActivitySubcomponentFactoryProvider;

    private Provider<ConnectActivitySubcomponent.Factory> connectActivitySubcomponentFactoryProvider;

    private Provider<TransactionProcessActivitySubcomponent.Factory> transactionProcessActivitySubcomponentFactoryProvider;

    private Provider<ConnectedConsentActivitySubcomponent.Factory> connectedConsentActivitySubcomponentFactoryProvider;

    private Provider<LeadGenActivitySubcomponent.Factory> leadGenActivitySubcomponentFactoryProvider;

    private Provider<ComplianceDialogActivitySubcomponent.Factory> complianceDialogActivitySubcomponentFactoryProvider;

    private Provider<LogoutRedirectActivitySubcomponent.Factory> logoutRedirectActivitySubcomponentFactoryProvider;

    /**
     * Interceptor for the ConfigNetworkModule client, typed only as okhttp3.Interceptor. It is
     * built from the session manager.
     */
    private Provider<Interceptor> provideConfigInterceptorProvider;

    /**
     * Single SessionManager shared by both interceptors, both repositories and LibraryCore.
     */
    private Provider<SessionManager> provideSessionManagerProvider;

    private Provider<SmallPlugActivitySubcomponent.Factory> smallPlugActivitySubcomponentFactoryProvider;

    private Provider<MFHoldingsActivitySubcomponent.Factory> mFHoldingsActivitySubcomponentFactoryProvider;

    private Provider<FragmentModule_ContributeLoginFallbackFragment$prirovia_gateway_debug.LoginFallbackFragmentSubcomponent.Factory> loginFallbackFragmentSubcomponentFactoryProvider;

    /**
     * Gateway chain: this interceptor, the curl and logging interceptors, the Gson converter and
     * the coroutine adapter make up provideGatewayHttpClientProvider and
     * provideGatewayRetrofitProvider, which produce GatewayApiService.
     */
    private Provider<GatewayInterceptor> provideGatewayInterceptorProvider;

    /**
     * The curl interceptor, its logger and the logging interceptor are each created once and added
     * to all three OkHttpClients below.
     */
    private Provider<CurlInterceptor> provideCurlInterceptorProvider;

    private Provider<Logger> provideLoggerProvider;

    private Provider<HttpLoggingInterceptor> provideLoggingInterceptorProvider;

    private Provider<OkHttpClient> provideGatewayHttpClientProvider;

    /**
     * Converter and call-adapter factories are shared by all three Retrofit instances, so changing
     * either one changes parsing or call adaptation for every service.
     */
    private Provider<GsonConverterFactory> provideGsonConverterFactoryProvider;

    private Provider<CoroutineCallAdapterFactory> provideCoroutineCallAdapterProvider;

    private Provider<Retrofit> provideGatewayRetrofitProvider;

    /**
     * GatewayApiService is used by both ConfigRepository and GateWayRepo.
     */
    private Provider<GatewayApiService> provideGatewayApiServiceProvider;

    /**
     * Fields suffixed 2 belong to the ConfigNetworkModule chain even though their names say
     * Gateway; this client uses provideConfigInterceptorProvider in place of the gateway
     * interceptor.
     */
    private Provider<OkHttpClient> provideGatewayHttpClientProvider2;

    private Provider<Retrofit> provideGatewayRetrofitProvider2;

    /**
     * Despite its name, this provider yields ConfigService, built from the suffix-2 Retrofit
     * instance.
     */
    private Provider<ConfigService> provideGatewayApiServiceProvider2;

    /**
     * Fields suffixed 3 belong to the FakeNetworkModule chain; its client uses FakeInterceptor
     * alongside the shared curl and logging interceptors.
     */
    private Provider<OkHttpClient> provideGatewayHttpClientProvider3;

    private Provider<Retrofit> provideGatewayRetrofitProvider3;

    private Provider<FakeInterceptor> provideFakeInterceptorProvider;

    /**
     * Provides FakeApiService from the suffix-3 Retrofit instance; it is injected only into
     * ConfigRepository.
     */
    private Provider<FakeApiService> provideGatewayApiServiceProvider3;

    /**
     * ConfigRepository combines all three services with the session manager, so creating it first
     * triggers creation of all three HTTP stacks.
     */
    private Provider<ConfigRepository> provideConfigRepositoryProvider;

    /**
     * Singleton GateWayRepo, shared by LibraryCore and by all five ViewModel providers.
     */
    private Provider<GateWayRepo> gateWayRepoProvider;

    /**
     * The five ViewModel providers are not wrapped in DoubleCheck, so each get() builds a new
     * ViewModel around the shared repositories.
     */
    private Provider<ConnectActivityViewModel> connectActivityViewModelProvider;

    private Provider<TransactionActivityViewModel> transactionActivityViewModelProvider;

    private Provider<LeadGenViewModel> leadGenViewModelProvider;

    private Provider<SmallPlugViewModel> smallPlugViewModelProvider;

    private Provider<MFHoldingsViewModel> mFHoldingsViewModelProvider;

    /**
     * Provider of a map from ViewModel class to that ViewModel's provider; it has five entries and
     * is the sole input to AppViewModelFactory.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    /**
     * Cached AppViewModelFactory read by every screen injector; it is created on the first screen
     * injection, not when the component is built.
     */
    private Provider<AppViewModelFactory> appViewModelFactoryProvider;

    /**
     * All wiring is done in initialize, so the component is fully linked before it can be returned
     * from Builder.build and before any inject call can run.
     */
    private AppComponentImpl(BaseNetworkModule baseNetworkModuleParam,
        ConfigNetworkModule configNetworkModuleParam,
        GatewayNetworkModule gatewayNetworkModuleParam,
        FakeNetworkModule fakeNetworkModuleParam) {



      initialize(baseNetworkModuleParam, configNetworkModuleParam, gatewayNetworkModuleParam, fakeNetworkModuleParam);

    }

    /**
     * Rebuilt on every call. Its ten entries pair each screen class with its subcomponent-factory
     * provider; the raw Provider casts widen each specific factory provider to the map's common
     * value type.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // Keys must be the concrete injected classes. DispatchingAndroidInjector looks up the
      // instance's class, so a ConnectActivity resolves to
      // connectActivitySubcomponentFactoryProvider, whose factory's create(activity) yields a
      // ConnectActivitySubcomponentImpl that sets the ViewModel factory.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(10).put(ConnectActivity.class, (Provider) connectActivitySubcomponentFactoryProvider).put(BrokerChooserActivity.class, (Provider) brokerChooserActivitySubcomponentFactoryProvider).put(TransactionProcessActivity.class, (Provider) transactionProcessActivitySubcomponentFactoryProvider).put(ConnectedConsentActivity.class, (Provider) connectedConsentActivitySubcomponentFactoryProvider).put(LeadGenActivity.class, (Provider) leadGenActivitySubcomponentFactoryProvider).put(ComplianceDialogActivity.class, (Provider) complianceDialogActivitySubcomponentFactoryProvider).put(LogoutRedirectActivity.class, (Provider) logoutRedirectActivitySubcomponentFactoryProvider).put(SmallPlugActivity.class, (Provider) smallPlugActivitySubcomponentFactoryProvider).put(MFHoldingsActivity.class, (Provider) mFHoldingsActivitySubcomponentFactoryProvider).put(LoginFallbackFragment.class, (Provider) loginFallbackFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * The second, string-keyed map is always empty here, so lookups depend only on the class map;
     * each call returns a new dispatcher over a new map.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final BaseNetworkModule baseNetworkModuleParam,
        final ConfigNetworkModule configNetworkModuleParam,
        final GatewayNetworkModule gatewayNetworkModuleParam,
        final FakeNetworkModule fakeNetworkModuleParam) {
      // Anonymous providers capture appComponentImpl so that each factory they return, and every
      // subcomponent that factory makes, reads providers from this component.
      this.connectActivitySubcomponentFactoryProvider = new Provider<ConnectActivitySubcomponent.Factory>() {
        @Override
        public ConnectActivitySubcomponent.Factory get() {
          return new ConnectActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.brokerChooserActivitySubcomponentFactoryProvider = new Provider<BrokerChooserActivitySubcomponent.Factory>() {
        @Override
        public BrokerChooserActivitySubcomponent.Factory get() {
          return new BrokerChooserActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.transactionProcessActivitySubcomponentFactoryProvider = new Provider<TransactionProcessActivitySubcomponent.Factory>() {
        @Override
        public TransactionProcessActivitySubcomponent.Factory get() {
          return new TransactionProcessActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.connectedConsentActivitySubcomponentFactoryProvider = new Provider<ConnectedConsentActivitySubcomponent.Factory>() {
        @Override
        public ConnectedConsentActivitySubcomponent.Factory get() {
          return new ConnectedConsentActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.leadGenActivitySubcomponentFactoryProvider = new Provider<LeadGenActivitySubcomponent.Factory>() {
        @Override
        public LeadGenActivitySubcomponent.Factory get() {
          return new LeadGenActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.complianceDialogActivitySubcomponentFactoryProvider = new Provider<ComplianceDialogActivitySubcomponent.Factory>() {
        @Override
        public ComplianceDialogActivitySubcomponent.Factory get() {
          return new ComplianceDialogActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.logoutRedirectActivitySubcomponentFactoryProvider = new Provider<LogoutRedirectActivitySubcomponent.Factory>() {
        @Override
        public LogoutRedirectActivitySubcomponent.Factory get() {
          return new LogoutRedirectActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.smallPlugActivitySubcomponentFactoryProvider = new Provider<SmallPlugActivitySubcomponent.Factory>() {
        @Override
        public SmallPlugActivitySubcomponent.Factory get() {
          return new SmallPlugActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.mFHoldingsActivitySubcomponentFactoryProvider = new Provider<MFHoldingsActivitySubcomponent.Factory>() {
        @Override
        public MFHoldingsActivitySubcomponent.Factory get() {
          return new MFHoldingsActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // The fragment's factory type is named through its fully qualified module class, unlike the
      // imported activity subcomponent types, but it behaves the same way.
      this.loginFallbackFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeLoginFallbackFragment$prirovia_gateway_debug.LoginFallbackFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_ContributeLoginFallbackFragment$prirovia_gateway_debug.LoginFallbackFragmentSubcomponent.Factory get() {
          return new LoginFallbackFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      // First singleton, because both interceptors, both repositories and LibraryCore need it.
      this.provideSessionManagerProvider = DoubleCheck.provider(BaseNetworkModule_ProvideSessionManagerFactory.create(baseNetworkModuleParam));
      this.provideGatewayInterceptorProvider = DoubleCheck.provider(GatewayNetworkModule_ProvideGatewayInterceptorFactory.create(gatewayNetworkModuleParam, provideSessionManagerProvider));
      this.provideLoggerProvider = DoubleCheck.provider(BaseNetworkModule_ProvideLoggerFactory.create(baseNetworkModuleParam));
      this.provideCurlInterceptorProvider = DoubleCheck.provider(BaseNetworkModule_ProvideCurlInterceptorFactory.create(baseNetworkModuleParam, provideLoggerProvider));
      this.provideLoggingInterceptorProvider = DoubleCheck.provider(BaseNetworkModule_ProvideLoggingInterceptorFactory.create(baseNetworkModuleParam));
      // The gateway client takes three interceptor providers; order inside the client is decided
      // by GatewayNetworkModule, and nothing here fixes it.
      this.provideGatewayHttpClientProvider = DoubleCheck.provider(GatewayNetworkModule_ProvideGatewayHttpClientFactory.create(gatewayNetworkModuleParam, provideGatewayInterceptorProvider, provideCurlInterceptorProvider, provideLoggingInterceptorProvider));
      this.provideGsonConverterFactoryProvider = DoubleCheck.provider(BaseNetworkModule_ProvideGsonConverterFactoryFactory.create(baseNetworkModuleParam));
      this.provideCoroutineCallAdapterProvider = DoubleCheck.provider(BaseNetworkModule_ProvideCoroutineCallAdapterFactory.create(baseNetworkModuleParam));
      // Nothing is built at this point; DoubleCheck defers the Retrofit instance until its first
      // get(), which then pulls the client, converter and adapter in turn.
      this.provideGatewayRetrofitProvider = DoubleCheck.provider(GatewayNetworkModule_ProvideGatewayRetrofitFactory.create(gatewayNetworkModuleParam, provideGatewayHttpClientProvider, provideGsonConverterFactoryProvider, provideCoroutineCallAdapterProvider));
      // End of the gateway chain: one GatewayApiService per component.
      this.provideGatewayApiServiceProvider = DoubleCheck.provider(GatewayNetworkModule_ProvideGatewayApiServiceFactory.create(gatewayNetworkModuleParam, provideGatewayRetrofitProvider));
      // The config interceptor shares the session manager with the gateway interceptor, so session
      // changes are visible to both chains.
      this.provideConfigInterceptorProvider = DoubleCheck.provider(ConfigNetworkModule_ProvideConfigInterceptorFactory.create(configNetworkModuleParam, provideSessionManagerProvider));
      // Second client: same curl and logging interceptors as the gateway client, but the config
      // interceptor in place of the gateway one.
      this.provideGatewayHttpClientProvider2 = DoubleCheck.provider(ConfigNetworkModule_ProvideGatewayHttpClientFactory.create(configNetworkModuleParam, provideConfigInterceptorProvider, provideCurlInterceptorProvider, provideLoggingInterceptorProvider));
      this.provideGatewayRetrofitProvider2 = DoubleCheck.provider(ConfigNetworkModule_ProvideGatewayRetrofitFactory.create(configNetworkModuleParam, provideGatewayHttpClientProvider2, provideGsonConverterFactoryProvider, provideCoroutineCallAdapterProvider));
      // Produces ConfigService from the config Retrofit; only ConfigRepository receives it.
      this.provideGatewayApiServiceProvider2 = DoubleCheck.provider(ConfigNetworkModule_ProvideGatewayApiServiceFactory.create(configNetworkModuleParam, provideGatewayRetrofitProvider2));
      // The fake interceptor provider is assigned inside the argument list; the assignment
      // expression evaluates to the new provider, so the field is set and passed to the client
      // factory in one step.
      this.provideGatewayHttpClientProvider3 = DoubleCheck.provider(FakeNetworkModule_ProvideGatewayHttpClientFactory.create(fakeNetworkModuleParam, provideFakeInterceptorProvider = DoubleCheck.provider(FakeNetworkModule_ProvideFakeInterceptorFactory.create(fakeNetworkModuleParam)), provideCurlInterceptorProvider, provideLoggingInterceptorProvider));
      this.provideGatewayRetrofitProvider3 = DoubleCheck.provider(FakeNetworkModule_ProvideGatewayRetrofitFactory.create(fakeNetworkModuleParam, provideGatewayHttpClientProvider3, provideGsonConverterFactoryProvider, provideCoroutineCallAdapterProvider));
      // End of the fake chain: FakeApiService over the third Retrofit instance.
      this.provideGatewayApiServiceProvider3 = DoubleCheck.provider(FakeNetworkModule_ProvideGatewayApiServiceFactory.create(fakeNetworkModuleParam, provideGatewayRetrofitProvider3));
      this.provideConfigRepositoryProvider = DoubleCheck.provider(ConfigNetworkModule_ProvideConfigRepositoryFactory.create(configNetworkModuleParam, provideGatewayApiServiceProvider2, provideSessionManagerProvider, provideGatewayApiServiceProvider, provideGatewayApiServiceProvider3));
      this.gateWayRepoProvider = DoubleCheck.provider(GateWayRepo_Factory.create(provideGatewayApiServiceProvider, provideSessionManagerProvider, provideConfigRepositoryProvider, provideGatewayInterceptorProvider));
      // Four of the ViewModels take the config repository and the gateway repository; each new
      // ViewModel instance still shares those two singletons.
      this.connectActivityViewModelProvider = ConnectActivityViewModel_Factory.create(provideConfigRepositoryProvider, gateWayRepoProvider);
      this.transactionActivityViewModelProvider = TransactionActivityViewModel_Factory.create(provideConfigRepositoryProvider, gateWayRepoProvider);
      this.leadGenViewModelProvider = LeadGenViewModel_Factory.create(provideConfigRepositoryProvider, gateWayRepoProvider);
      this.smallPlugViewModelProvider = SmallPlugViewModel_Factory.create(provideConfigRepositoryProvider, gateWayRepoProvider);
      // MFHoldingsViewModel depends only on the gateway repository.
      this.mFHoldingsViewModelProvider = MFHoldingsViewModel_Factory.create(gateWayRepoProvider);
      // Five put calls fill a map sized for five; its keys are the classes AppViewModelFactory can
      // resolve, so a ViewModel class missing here has no provider in the factory's map.
      this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(5).put(ConnectActivityViewModel.class, (Provider) connectActivityViewModelProvider).put(TransactionActivityViewModel.class, (Provider) transactionActivityViewModelProvider).put(LeadGenViewModel.class, (Provider) leadGenViewModelProvider).put(SmallPlugViewModel.class, (Provider) smallPlugViewModelProvider).put(MFHoldingsViewModel.class, (Provider) mFHoldingsViewModelProvider).build();
      // Cached, so one AppViewModelFactory serves all ten screens; because the map holds providers
      // rather than ViewModels, it can create new ViewModels on each request.
      this.appViewModelFactoryProvider = DoubleCheck.provider(AppViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    }

    /**
     * The component's only injection entry point. It must be called on LibraryCore before screens
     * can be injected, because that injection is what supplies the dispatcher mapping screen
     * classes to subcomponent factories.
     */
    @Override
    public void inject(LibraryCore instance) {
      injectLibraryCore(instance);
    }

    /**
     * Four members are set; three are singletons, while the dispatcher is newly built on each
     * call.
     */
    private LibraryCore injectLibraryCore(LibraryCore instance) {
      // Injecting the same LibraryCore twice replaces its dispatcher with a new one over an equal
      // map of the same ten providers.
      LibraryCore_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // Getting the gateway repository here creates ConfigRepository and all three HTTP stacks on
      // the first call, since GateWayRepo depends on them.
      LibraryCore_MembersInjector.injectGateRepo(instance, gateWayRepoProvider.get());
      // Returns the same ConfigRepository already built for GateWayRepo on the previous line, not
      // a second copy.
      LibraryCore_MembersInjector.injectConfigRepo(instance, provideConfigRepositoryProvider.get());
      // The session manager passed here is the one both interceptors and both repositories use.
      LibraryCore_MembersInjector.injectSessionManager(instance, provideSessionManagerProvider.get());
      return instance;
    }
  }
}
