/*
 * Makes SmallPlugActivity injectable by dagger.android. The module attaches a subcomponent for the
 * activity and maps the activity's class to that subcomponent's factory. The dispatching injector
 * uses that mapping when the activity is injected.
 */
package com.prirovia.gateway.di.modules.activity;

import com.prirovia.gateway.screens.smallplug.activity.SmallPlugActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeSmallPlugActivity$prirovia_gateway_debug.SmallPlugActivitySubcomponent.class)
public abstract class ActivityModule_ContributeSmallPlugActivity$prirovia_gateway_debug {
  private ActivityModule_ContributeSmallPlugActivity$prirovia_gateway_debug() {}

  /**
   * Registers the factory under the SmallPlugActivity.class key of the injector-factory map.
   */
  @Binds
  @IntoMap
  @ClassKey(SmallPlugActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SmallPlugActivitySubcomponent.Factory builder);

  /**
   * Subcomponent that injects the members of SmallPlugActivity.
   */
  @Subcomponent
  public interface SmallPlugActivitySubcomponent extends AndroidInjector<SmallPlugActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SmallPlugActivity> {}
  }
}
