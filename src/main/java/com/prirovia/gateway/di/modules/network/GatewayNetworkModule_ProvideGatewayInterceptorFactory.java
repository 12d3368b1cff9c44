/*
 * Produces the GatewayInterceptor through GatewayNetworkModule. On each get() call it feeds the
 * module a SessionManager taken from its provider and rejects a null result from the module.
 */
package com.prirovia.gateway.di.modules.network;

import com.prirovia.gateway.base.Session.SessionManager;
import com.prirovia.gateway.network.interceptor.GatewayInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GatewayNetworkModule_ProvideGatewayInterceptorFactory implements Factory<GatewayInterceptor> {
  private final GatewayNetworkModule module;

  /**
   * Source of the session state passed to the module. Its get() runs once per interceptor request
   * and never when this factory is constructed.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  public GatewayNetworkModule_ProvideGatewayInterceptorFactory(GatewayNetworkModule module,
      Provider<SessionManager> sessionManagerProvider) {
    this.module = module;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public GatewayInterceptor get() {
    return provideGatewayInterceptor(module, sessionManagerProvider.get());
  }

  public static GatewayNetworkModule_ProvideGatewayInterceptorFactory create(
      GatewayNetworkModule module, Provider<SessionManager> sessionManagerProvider) {
    return new GatewayNetworkModule_ProvideGatewayInterceptorFactory(module, sessionManagerProvider);
  }

  public static GatewayInterceptor provideGatewayInterceptor(GatewayNetworkModule instance,
      SessionManager sessionManager) {
    // GatewayInterceptor_Factory calls the constructor directly. This path instead lets the module
    // method decide how the interceptor is made from the SessionManager.
    return Preconditions.checkNotNullFromProvides(instance.provideGatewayInterceptor(sessionManager));
  }
}
