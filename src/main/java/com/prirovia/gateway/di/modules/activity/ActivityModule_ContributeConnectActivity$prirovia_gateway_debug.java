/*
 * Makes ConnectActivity injectable through dagger.android. The module attaches a subcomponent for
 * the activity and puts that subcomponent's factory into a class-keyed map. A dispatching injector
 * reads that map when the activity asks to be injected.
 */
package com.prirovia.gateway.di.modules.activity;

import com.prirovia.gateway.screens.connect.activity.ConnectActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeConnectActivity$prirovia_gateway_debug.ConnectActivitySubcomponent.class)
public abstract class ActivityModule_ContributeConnectActivity$prirovia_gateway_debug {
  private ActivityModule_ContributeConnectActivity$prirovia_gateway_debug() {}

  /**
   * Map entry keyed by ConnectActivity.class whose value is the subcomponent factory.
   */
  @Binds
  @IntoMap
  @ClassKey(ConnectActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ConnectActivitySubcomponent.Factory builder);

  /**
   * Injector that fills the members of a ConnectActivity.
   */
  @Subcomponent
  public interface ConnectActivitySubcomponent extends AndroidInjector<ConnectActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ConnectActivity> {}
  }
}
