/*
 * Supplies SessionManager from BaseNetworkModule; the config interceptor and config repository
 * factories both take a provider of this type.
 */
package com.prirovia.gateway.di.modules.network;

import com.prirovia.gateway.base.Session.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseNetworkModule_ProvideSessionManagerFactory implements Factory<SessionManager> {
  private final BaseNetworkModule module;

  public BaseNetworkModule_ProvideSessionManagerFactory(BaseNetworkModule module) {
    this.module = module;
  }

  @Override
  public SessionManager get() {
    return provideSessionManager(module);
  }

  public static BaseNetworkModule_ProvideSessionManagerFactory create(BaseNetworkModule module) {
    return new BaseNetworkModule_ProvideSessionManagerFactory(module);
  }

  /**
   * Rejects a null SessionManager with a NullPointerException when it is provided.
   */
  public static SessionManager provideSessionManager(BaseNetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSessionManager());
  }
}
