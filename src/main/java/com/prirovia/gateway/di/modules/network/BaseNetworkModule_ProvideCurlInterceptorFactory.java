/*
 * Supplies a CurlInterceptor by resolving a Logger from its provider on each get() and passing it
 * to BaseNetworkModule.provideCurlInterceptor; a null result from the module throws instead of
 * being injected.
 */
package com.prirovia.gateway.di.modules.network;

import com.moczul.ok2curl.CurlInterceptor;
import com.moczul.ok2curl.logger.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseNetworkModule_ProvideCurlInterceptorFactory implements Factory<CurlInterceptor> {
  private final BaseNetworkModule module;

  /**
   * Queried only when get() runs, not when the factory is built, so creating this factory does not
   * resolve a Logger.
   */
  private final Provider<Logger> loggableProvider;

  public BaseNetworkModule_ProvideCurlInterceptorFactory(BaseNetworkModule module,
      Provider<Logger> loggableProvider) {
    this.module = module;
    this.loggableProvider = loggableProvider;
  }

  @Override
  public CurlInterceptor get() {
    return provideCurlInterceptor(module, loggableProvider.get());
  }

  public static BaseNetworkModule_ProvideCurlInterceptorFactory create(BaseNetworkModule module,
      Provider<Logger> loggableProvider) {
    return new BaseNetworkModule_ProvideCurlInterceptorFactory(module, loggableProvider);
  }

  public static CurlInterceptor provideCurlInterceptor(BaseNetworkModule instance,
      Logger loggable) {
    return Preconditions.checkNotNullFromProvides(instance.provideCurlInterceptor(loggable));
  }
}
