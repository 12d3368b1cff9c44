/*
 * Wires ComplianceDialogActivity into dagger.android injection. A subcomponent is declared for the
 * activity, and its factory goes into a map of injector factories keyed by the activity class. The
 * dispatching injector picks the factory from that map.
 */
package com.prirovia.gateway.di.modules.activity;

import com.prirovia.gateway.screens.common.ComplianceDialogActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeComplianceDialogActivity$prirovia_gateway_debug.ComplianceDialogActivitySubcomponent.class)
public abstract class ActivityModule_ContributeComplianceDialogActivity$prirovia_gateway_debug {
  private ActivityModule_ContributeComplianceDialogActivity$prirovia_gateway_debug() {}

  /**
   * The ClassKey entry is what the dispatching injector matches against the class of the activity
   * being injected.
   */
  @Binds
  @IntoMap
  @ClassKey(ComplianceDialogActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ComplianceDialogActivitySubcomponent.Factory builder);

  /**
   * The subcomponent that performs members injection on ComplianceDialogActivity.
   */
  @Subcomponent
  public interface ComplianceDialogActivitySubcomponent extends AndroidInjector<ComplianceDialogActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ComplianceDialogActivity> {}
  }
}
