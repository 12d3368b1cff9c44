/*
 * Fills four fields of a LibraryCore: a DispatchingAndroidInjector, a GateWayRepo, a
 * ConfigRepository and a SessionManager. Each value comes from a Provider. injectMembers takes one
 * value from each provider in a fixed order and passes it to a static setter. The setters write
 * the fields directly, so those LibraryCore fields must be visible from this package.
 */
package com.prirovia.gateway.di.DaggerCustomWrapper;

import com.prirovia.gateway.base.Session.SessionManager;
import com.prirovia.gateway.data.ConfigRepository;
import com.prirovia.gateway.screens.connect.repo.GateWayRepo;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LibraryCore_MembersInjector implements MembersInjector<LibraryCore> {
  /**
   * Providers are held, not values, so every injectMembers call asks each provider again; whether
   * that yields a new or a shared object depends on the provider's binding.
   */
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<GateWayRepo> gateRepoProvider;

  private final Provider<ConfigRepository> configRepoProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public LibraryCore_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<GateWayRepo> gateRepoProvider, Provider<ConfigRepository> configRepoProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.gateRepoProvider = gateRepoProvider;
    this.configRepoProvider = configRepoProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  /**
   * Static factory that matches the constructor's arguments one for one.
   */
  public static MembersInjector<LibraryCore> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<GateWayRepo> gateRepoProvider, Provider<ConfigRepository> configRepoProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new LibraryCore_MembersInjector(dispatchingAndroidInjectorProvider, gateRepoProvider, configRepoProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(LibraryCore instance) {
    // Each provider's get runs once per call, in field order, and nothing reads the fields between
    // the writes.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectGateRepo(instance, gateRepoProvider.get());
    injectConfigRepo(instance, configRepoProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  /**
   * The static setters let a caller inject one field with a value it already has, without holding
   * providers.
   */
  public static void injectDispatchingAndroidInjector(LibraryCore instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectGateRepo(LibraryCore instance, GateWayRepo gateRepo) {
    instance.gateRepo = gateRepo;
  }

  public static void injectConfigRepo(LibraryCore instance, ConfigRepository configRepo) {
    instance.configRepo = configRepo;
  }

  public static void injectSessionManager(LibraryCore instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
