/*
 * Assembles the ConfigRepository from four dependencies: the ConfigService, the SessionManager,
 * the GatewayApiService and the FakeApiService. Each is held as a provider and resolved only when
 * get() runs. The resolved values go positionally to ConfigNetworkModule.provideConfigRepository,
 * whose result is checked for null before it is returned, so the repository receives both the
 * ConfigService and the FakeApiService together.
 */
package com.prirovia.gateway.di.modules.network;

import com.prirovia.gateway.base.Session.SessionManager;
import com.prirovia.gateway.data.ConfigRepository;
import com.prirovia.gateway.network.apiInterface.ConfigService;
import com.prirovia.gateway.network.apiInterface.FakeApiService;
import com.prirovia.gateway.network.apiInterface.GatewayApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigNetworkModule_ProvideConfigRepositoryFactory implements Factory<ConfigRepository> {
  private final ConfigNetworkModule module;

  /**
   * Provider fields are stored unresolved; the constructor only assigns them, so creating the
   * factory resolves none of the four dependencies.
   */
  private final Provider<ConfigService> configServiceProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<GatewayApiService> gatewayApiServiceProvider;

  private final Provider<FakeApiService> fakeApiServiceProvider;

  public ConfigNetworkModule_ProvideConfigRepositoryFactory(ConfigNetworkModule module,
      Provider<ConfigService> configServiceProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<GatewayApiService> gatewayApiServiceProvider,
      Provider<FakeApiService> fakeApiServiceProvider) {
    this.module = module;
    this.configServiceProvider = configServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.gatewayApiServiceProvider = gatewayApiServiceProvider;
    this.fakeApiServiceProvider = fakeApiServiceProvider;
  }

  @Override
  public ConfigRepository get() {
    // Java evaluates these arguments left to right, so the providers are queried in the order
    // ConfigService, SessionManager, GatewayApiService, FakeApiService; if one throws, the later
    // ones are never asked.
    return provideConfigRepository(module, configServiceProvider.get(), sessionManagerProvider.get(), gatewayApiServiceProvider.get(), fakeApiServiceProvider.get());
  }

  public static ConfigNetworkModule_ProvideConfigRepositoryFactory create(
      ConfigNetworkModule module, Provider<ConfigService> configServiceProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<GatewayApiService> gatewayApiServiceProvider,
      Provider<FakeApiService> fakeApiServiceProvider) {
    return new ConfigNetworkModule_ProvideConfigRepositoryFactory(module, configServiceProvider, sessionManagerProvider, gatewayApiServiceProvider, fakeApiServiceProvider);
  }

  /**
   * The static form lets already-resolved values be passed directly; a null repository from the
   * module becomes a NullPointerException.
   */
  public static ConfigRepository provideConfigRepository(ConfigNetworkModule instance,
      ConfigService configService, SessionManager sessionManager,
      GatewayApiService gatewayApiService, FakeApiService fakeApiService) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfigRepository(configService, sessionManager, gatewayApiService, fakeApiService));
  }
}
