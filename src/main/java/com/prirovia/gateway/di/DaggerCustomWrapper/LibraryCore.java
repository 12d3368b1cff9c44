package com.prirovia.gateway.di.DaggerCustomWrapper;

import com.prirovia.gateway.base.Session.SessionManager;
import com.prirovia.gateway.data.ConfigRepository;
import com.prirovia.gateway.di.components.DaggerAppComponent;
import com.prirovia.gateway.screens.connect.repo.GateWayRepo;

import dagger.android.DispatchingAndroidInjector;

/**
 * Holds the SDK's graph: the repositories, the session and the injector the screens use.
 */
public class LibraryCore {
    public static LibraryCore instance;

    DispatchingAndroidInjector<Object> dispatchingAndroidInjector;
    GateWayRepo gateRepo;
    ConfigRepository configRepo;
    SessionManager sessionManager;

    private LibraryCore() {
        DaggerAppComponent.create().inject(this);
    }

    /**
     * Builds a new graph, for the environment the SDK was just set up with.
     */
    public static synchronized LibraryCore initialise() {
        instance = new LibraryCore();
        return instance;
    }

    public static synchronized LibraryCore getInstance() {
        if (instance == null) {
            instance = new LibraryCore();
        }
        return instance;
    }

    public DispatchingAndroidInjector<Object> getDispatchingAndroidInjector() {
        return dispatchingAndroidInjector;
    }

    public GateWayRepo getGateRepo() {
        return gateRepo;
    }

    public ConfigRepository getConfigRepo() {
        return configRepo;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }
}
