/*
 * Builds ConfigRepositoryImp objects for Dagger from four providers: a config service, a gateway
 * API service, a session manager and a fake API service. create stores the providers, and get
 * resolves each one at call time and passes the results to newInstance, which calls the
 * constructor in that same argument order.
 */
package com.prirovia.gateway.data;

import com.prirovia.gateway.base.Session.SessionManager;
import com.prirovia.gateway.network.apiInterface.ConfigService;
import com.prirovia.gateway.network.apiInterface.FakeApiService;
import com.prirovia.gateway.network.apiInterface.GatewayApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigRepositoryImp_Factory implements Factory<ConfigRepositoryImp> {
  private final Provider<ConfigService> configApiServiceProvider;

  private final Provider<GatewayApiService> gatewayApiServiceProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<FakeApiService> fakeApiServiceProvider;

  public ConfigRepositoryImp_Factory(Provider<ConfigService> configApiServiceProvider,
      Provider<GatewayApiService> gatewayApiServiceProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<FakeApiService> fakeApiServiceProvider) {
    this.configApiServiceProvider = configApiServiceProvider;
    this.gatewayApiServiceProvider = gatewayApiServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.fakeApiServiceProvider = fakeApiServiceProvider;
  }

  @Override
  public ConfigRepositoryImp get() {
    // Nothing is cached in this class. Every get call resolves all four providers in argument
    // order and builds a new repository, so any sharing of dependencies depends on what the
    // providers themselves return.
    return newInstance(configApiServiceProvider.get(), gatewayApiServiceProvider.get(), sessionManagerProvider.get(), fakeApiServiceProvider.get());
  }

  public static ConfigRepositoryImp_Factory create(
      Provider<ConfigService> configApiServiceProvider,
      Provider<GatewayApiService> gatewayApiServiceProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<FakeApiService> fakeApiServiceProvider) {
    return new ConfigRepositoryImp_Factory(configApiServiceProvider, gatewayApiServiceProvider, sessionManagerProvider, fakeApiServiceProvider);
  }

  /**
   * Lets callers that already hold the four dependencies build the repository without providers;
   * the argument order must match the ConfigRepositoryImp constructor.
   */
  public static ConfigRepositoryImp newInstance(ConfigService configApiService,
      GatewayApiService gatewayApiService, SessionManager sessionManager,
      FakeApiService fakeApiService) {
    return new ConfigRepositoryImp(configApiService, gatewayApiService, sessionManager, fakeApiService);
  }
}
