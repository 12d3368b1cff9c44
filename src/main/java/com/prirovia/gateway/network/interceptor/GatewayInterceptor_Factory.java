/*
 * Creates GatewayInterceptor objects by calling the constructor with a SessionManager taken from
 * the stored provider. Each get() call makes one new interceptor.
 */
package com.prirovia.gateway.network.interceptor;

import com.prirovia.gateway.base.Session.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GatewayInterceptor_Factory implements Factory<GatewayInterceptor> {
  private final Provider<SessionManager> sessionManagerProvider;

  public GatewayInterceptor_Factory(Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public GatewayInterceptor get() {
    return newInstance(sessionManagerProvider.get());
  }

  public static GatewayInterceptor_Factory create(Provider<SessionManager> sessionManagerProvider) {
    return new GatewayInterceptor_Factory(sessionManagerProvider);
  }

  /**
   * Static wrapper around the constructor, usable without a provider when a SessionManager is
   * already at hand. It passes null through to the constructor without a check.
   */
  public static GatewayInterceptor newInstance(SessionManager sessionManager) {
    return new GatewayInterceptor(sessionManager);
  }
}
