/*
 * Registers how LoginFallbackFragment gets its dependencies: a subcomponent bound to that fragment
 * type, whose factory is placed in the class-keyed injector map that dagger.android consults when
 * the fragment asks to be injected.
 */
package com.prirovia.gateway.di.modules.fragment;

import com.prirovia.gateway.screens.transaction.activity.LoginFallbackFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_ContributeLoginFallbackFragment$prirovia_gateway_debug.LoginFallbackFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeLoginFallbackFragment$prirovia_gateway_debug {
  /**
   * The private constructor keeps the holder from being instantiated, so only its annotations and
   * abstract binding take effect.
   */
  private FragmentModule_ContributeLoginFallbackFragment$prirovia_gateway_debug() {}

  /**
   * Each class may appear only once as a map key, so binding another factory under
   * LoginFallbackFragment.class makes the graph fail to build.
   */
  @Binds
  @IntoMap
  @ClassKey(LoginFallbackFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LoginFallbackFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface LoginFallbackFragmentSubcomponent extends AndroidInjector<LoginFallbackFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginFallbackFragment> {}
  }
}
