/*
 * Builds GateWayRepo objects for Dagger from four dependencies: the API service, the session
 * manager, the config repository and the interceptor. Each get() call asks every Provider for its
 * value and passes the four results, in constructor order, to newInstance, which invokes the
 * GateWayRepo constructor. create only wraps the constructor. newInstance also serves code that
 * already holds all four objects.
 */
package com.prirovia.gateway.screens.connect.repo;

import com.prirovia.gateway.base.Session.SessionManager;
import com.prirovia.gateway.data.ConfigRepository;
import com.prirovia.gateway.network.apiInterface.GatewayApiService;
import com.prirovia.gateway.network.interceptor.GatewayInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GateWayRepo_Factory implements Factory<GateWayRepo> {
  /**
   * All four dependencies are kept as Providers rather than resolved values, so nothing is built
   * until get() runs.
   */
  private final Provider<GatewayApiService> gatewayApiServiceProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<GatewayInterceptor> interceptorProvider;

  public GateWayRepo_Factory(Provider<GatewayApiService> gatewayApiServiceProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<GatewayInterceptor> interceptorProvider) {
    this.gatewayApiServiceProvider = gatewayApiServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public GateWayRepo get() {
    // Java evaluates these arguments left to right, so the API service Provider is asked first. An
    // exception from any Provider stops the call before GateWayRepo is constructed.
    return newInstance(gatewayApiServiceProvider.get(), sessionManagerProvider.get(), configRepositoryProvider.get(), interceptorProvider.get());
  }

  public static GateWayRepo_Factory create(Provider<GatewayApiService> gatewayApiServiceProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<GatewayInterceptor> interceptorProvider) {
    return new GateWayRepo_Factory(gatewayApiServiceProvider, sessionManagerProvider, configRepositoryProvider, interceptorProvider);
  }

  public static GateWayRepo newInstance(GatewayApiService gatewayApiService,
      SessionManager sessionManager, ConfigRepository configRepository,
      GatewayInterceptor interceptor) {
    return new GateWayRepo(gatewayApiService, sessionManager, configRepository, interceptor);
  }
}
