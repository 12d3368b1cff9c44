/*
 * Supplies the ok2curl Logger type that the curl interceptor factory consumes, delegating to
 * BaseNetworkModule.provideLogger and refusing a null result.
 */
package com.prirovia.gateway.di.modules.network;

import com.moczul.ok2curl.logger.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseNetworkModule_ProvideLoggerFactory implements Factory<Logger> {
  private final BaseNetworkModule module;

  public BaseNetworkModule_ProvideLoggerFactory(BaseNetworkModule module) {
    this.module = module;
  }

  @Override
  public Logger get() {
    return provideLogger(module);
  }

  public static BaseNetworkModule_ProvideLoggerFactory create(BaseNetworkModule module) {
    return new BaseNetworkModule_ProvideLoggerFactory(module);
  }

  /**
   * Throws NullPointerException if the module returns null, so dependants never receive a null
   * Logger.
   */
  public static Logger provideLogger(BaseNetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLogger());
  }
}
