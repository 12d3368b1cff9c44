/*
 * Registers ConnectedConsentActivity with dagger.android. The module attaches a subcomponent for
 * it and maps the activity class to that subcomponent's factory. When the activity is injected,
 * the dispatching injector finds the factory under that key and builds the injector from it.
 */
package com.prirovia.gateway.di.modules.activity;

import com.prirovia.gateway.screens.connect.activity.ConnectedConsentActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeConnectedConsentScreen$prirovia_gateway_debug.ConnectedConsentActivitySubcomponent.class)
public abstract class ActivityModule_ContributeConnectedConsentScreen$prirovia_gateway_debug {
  private ActivityModule_ContributeConnectedConsentScreen$prirovia_gateway_debug() {}

  /**
   * Without this map entry, no injector factory would be found for ConnectedConsentActivity.
   */
  @Binds
  @IntoMap
  @ClassKey(ConnectedConsentActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ConnectedConsentActivitySubcomponent.Factory builder);

  /**
   * Subcomponent that injects the members of ConnectedConsentActivity.
   */
  @Subcomponent
  public interface ConnectedConsentActivitySubcomponent extends AndroidInjector<ConnectedConsentActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ConnectedConsentActivity> {}
  }
}
