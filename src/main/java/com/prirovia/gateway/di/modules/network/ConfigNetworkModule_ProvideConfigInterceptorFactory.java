/*
 * Builds the OkHttp Interceptor by asking ConfigNetworkModule for it with a SessionManager
 * resolved from its provider; ConfigNetworkModule_ProvideGatewayHttpClientFactory takes a
 * Provider<Interceptor> as its first dependency.
 */
package com.prirovia.gateway.di.modules.network;

import com.prirovia.gateway.base.Session.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class ConfigNetworkModule_ProvideConfigInterceptorFactory implements Factory<Interceptor> {
  private final ConfigNetworkModule module;

  /**
   * Resolved inside get() on every call, so the interceptor is built with whatever instance the
   * SessionManager binding returns at that moment.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  public ConfigNetworkModule_ProvideConfigInterceptorFactory(ConfigNetworkModule module,
      Provider<SessionManager> sessionManagerProvider) {
    this.module = module;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public Interceptor get() {
    return provideConfigInterceptor(module, sessionManagerProvider.get());
  }

  public static ConfigNetworkModule_ProvideConfigInterceptorFactory create(
      ConfigNetworkModule module, Provider<SessionManager> sessionManagerProvider) {
    return new ConfigNetworkModule_ProvideConfigInterceptorFactory(module, sessionManagerProvider);
  }

  /**
   * A null interceptor from the module throws NullPointerException here.
   */
  public static Interceptor provideConfigInterceptor(ConfigNetworkModule instance,
      SessionManager sessionManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfigInterceptor(sessionManager));
  }
}
