/*
 * Provides dagger.android injection for TransactionProcessActivity. The module declares a
 * subcomponent for the activity and binds its factory into the map of injector factories, keyed by
 * the activity class. A DispatchingAndroidInjector resolves the activity's injector through that
 * entry.
 */
package com.prirovia.gateway.di.modules.activity;

import com.prirovia.gateway.screens.transaction.activity.TransactionProcessActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeTransactionProcessActivity$prirovia_gateway_debug.TransactionProcessActivitySubcomponent.class)
public abstract class ActivityModule_ContributeTransactionProcessActivity$prirovia_gateway_debug {
  private ActivityModule_ContributeTransactionProcessActivity$prirovia_gateway_debug() {}

  /**
   * The key is TransactionProcessActivity.class, and the value is the subcomponent factory that
   * builds the injector.
   */
  @Binds
  @IntoMap
  @ClassKey(TransactionProcessActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TransactionProcessActivitySubcomponent.Factory builder);

  /**
   * Injector that fills the members of a TransactionProcessActivity.
   */
  @Subcomponent
  public interface TransactionProcessActivitySubcomponent extends AndroidInjector<TransactionProcessActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<TransactionProcessActivity> {}
  }
}
