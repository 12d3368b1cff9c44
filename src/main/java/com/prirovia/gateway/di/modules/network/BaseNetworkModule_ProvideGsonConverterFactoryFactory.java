/*
 * Bridges BaseNetworkModule.provideGsonConverterFactory into the graph; the factory holds only the
 * module, so every get() asks the module again, and a null return raises a NullPointerException.
 */
package com.prirovia.gateway.di.modules.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.converter.gson.GsonConverterFactory;

public final class BaseNetworkModule_ProvideGsonConverterFactoryFactory implements Factory<GsonConverterFactory> {
  private final BaseNetworkModule module;

  public BaseNetworkModule_ProvideGsonConverterFactoryFactory(BaseNetworkModule module) {
    this.module = module;
  }

  @Override
  public GsonConverterFactory get() {
    return provideGsonConverterFactory(module);
  }

  public static BaseNetworkModule_ProvideGsonConverterFactoryFactory create(
      BaseNetworkModule module) {
    return new BaseNetworkModule_ProvideGsonConverterFactoryFactory(module);
  }

  /**
   * Static entry that takes the module explicitly and is shared by get(); it wraps the module call
   * in the null check.
   */
  public static GsonConverterFactory provideGsonConverterFactory(BaseNetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGsonConverterFactory());
  }
}
