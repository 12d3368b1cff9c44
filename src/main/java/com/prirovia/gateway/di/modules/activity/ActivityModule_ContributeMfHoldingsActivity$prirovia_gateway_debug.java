/*
 * Hooks MFHoldingsActivity into dagger.android. A subcomponent is declared for the activity, and
 * its factory is placed in a class-keyed map of injector factories. At injection time the
 * dispatching injector looks up that key.
 */
package com.prirovia.gateway.di.modules.activity;

import com.prirovia.gateway.screens.mutualfunds.activity.MFHoldingsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeMfHoldingsActivity$prirovia_gateway_debug.MFHoldingsActivitySubcomponent.class)
public abstract class ActivityModule_ContributeMfHoldingsActivity$prirovia_gateway_debug {
  private ActivityModule_ContributeMfHoldingsActivity$prirovia_gateway_debug() {}

  /**
   * Map entry from MFHoldingsActivity.class to the subcomponent factory.
   */
  @Binds
  @IntoMap
  @ClassKey(MFHoldingsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MFHoldingsActivitySubcomponent.Factory builder);

  /**
   * An injector whose only target is MFHoldingsActivity.
   */
  @Subcomponent
  public interface MFHoldingsActivitySubcomponent extends AndroidInjector<MFHoldingsActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<MFHoldingsActivity> {}
  }
}
