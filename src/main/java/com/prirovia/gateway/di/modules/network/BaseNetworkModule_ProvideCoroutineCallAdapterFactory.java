/*
 * Exposes BaseNetworkModule.provideCoroutineCallAdapter to the Dagger graph: get() forwards to the
 * static helper, which calls the module and rejects a null result with an exception rather than
 * injecting null.
 */
package com.prirovia.gateway.di.modules.network;

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseNetworkModule_ProvideCoroutineCallAdapterFactory implements Factory<CoroutineCallAdapterFactory> {
  private final BaseNetworkModule module;

  public BaseNetworkModule_ProvideCoroutineCallAdapterFactory(BaseNetworkModule module) {
    this.module = module;
  }

  @Override
  public CoroutineCallAdapterFactory get() {
    return provideCoroutineCallAdapter(module);
  }

  public static BaseNetworkModule_ProvideCoroutineCallAdapterFactory create(
      BaseNetworkModule module) {
    return new BaseNetworkModule_ProvideCoroutineCallAdapterFactory(module);
  }

  /**
   * Works without a factory object; a null module argument fails at the call with a
   * NullPointerException.
   */
  public static CoroutineCallAdapterFactory provideCoroutineCallAdapter(BaseNetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoroutineCallAdapter());
  }
}
