/*
 * Lets dagger.android inject BrokerChooserActivity. The module declares a subcomponent for that
 * activity and binds the subcomponent's factory into a map keyed by the activity class. A
 * DispatchingAndroidInjector uses that key at injection time to find the factory.
 */
package com.prirovia.gateway.di.modules.activity;

import com.prirovia.gateway.screens.connect.activity.BrokerChooserActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeBrokerChooserActivity$prirovia_gateway_debug.BrokerChooserActivitySubcomponent.class)
public abstract class ActivityModule_ContributeBrokerChooserActivity$prirovia_gateway_debug {
  private ActivityModule_ContributeBrokerChooserActivity$prirovia_gateway_debug() {}

  /**
   * Adds the factory to the AndroidInjector.Factory map under the BrokerChooserActivity key; two
   * entries with the same key make the map binding fail.
   */
  @Binds
  @IntoMap
  @ClassKey(BrokerChooserActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BrokerChooserActivitySubcomponent.Factory builder);

  /**
   * An injector whose only job is to fill BrokerChooserActivity's injected members.
   */
  @Subcomponent
  public interface BrokerChooserActivitySubcomponent extends AndroidInjector<BrokerChooserActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<BrokerChooserActivity> {}
  }
}
