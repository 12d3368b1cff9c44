/*
 * Enables dagger.android injection for LogoutRedirectActivity. The module declares a subcomponent
 * for the activity and adds that subcomponent's factory to a map keyed by activity class. The
 * dispatching injector picks the factory from that map when the activity is injected.
 */
package com.prirovia.gateway.di.modules.activity;

import com.prirovia.gateway.screens.common.LogoutRedirectActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeLogoutRedirectActivity$prirovia_gateway_debug.LogoutRedirectActivitySubcomponent.class)
public abstract class ActivityModule_ContributeLogoutRedirectActivity$prirovia_gateway_debug {
  private ActivityModule_ContributeLogoutRedirectActivity$prirovia_gateway_debug() {}

  /**
   * The binding puts the factory under the LogoutRedirectActivity key, which is how the
   * dispatching injector finds it.
   */
  @Binds
  @IntoMap
  @ClassKey(LogoutRedirectActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LogoutRedirectActivitySubcomponent.Factory builder);

  /**
   * Subcomponent that injects the members of LogoutRedirectActivity.
   */
  @Subcomponent
  public interface LogoutRedirectActivitySubcomponent extends AndroidInjector<LogoutRedirectActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<LogoutRedirectActivity> {}
  }
}
