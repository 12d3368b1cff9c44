/*
 * Connects LeadGenActivity to dagger.android injection. A subcomponent is attached for it, and its
 * factory is bound into the injector-factory map under the activity's class. The dispatching
 * injector resolves the activity's injector through that entry.
 */
package com.prirovia.gateway.di.modules.activity;

import com.prirovia.gateway.screens.leadgen.activity.LeadGenActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeLeadGenActivity$prirovia_gateway_debug.LeadGenActivitySubcomponent.class)
public abstract class ActivityModule_ContributeLeadGenActivity$prirovia_gateway_debug {
  private ActivityModule_ContributeLeadGenActivity$prirovia_gateway_debug() {}

  /**
   * Map entry keyed by LeadGenActivity.class; its value is the subcomponent factory below.
   */
  @Binds
  @IntoMap
  @ClassKey(LeadGenActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LeadGenActivitySubcomponent.Factory builder);

  /**
   * An injector whose only target is LeadGenActivity.
   */
  @Subcomponent
  public interface LeadGenActivitySubcomponent extends AndroidInjector<LeadGenActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<LeadGenActivity> {}
  }
}
