/*
 * Declares the SDK's single Dagger graph. Its modules supply Android injection, the shared network
 * pieces, the config, gateway and fake service chains, the view models and the per-screen
 * injectors. LibraryCore is the only injection target, and each construction of LibraryCore builds
 * a fresh graph. Because the component is @Singleton, every @Singleton provider yields one
 * instance per graph. Rebuilding the graph therefore also rebuilds the session manager, the
 * clients and the repositories.
 */
package com.prirovia.gateway.di.components

import com.prirovia.gateway.di.DaggerCustomWrapper.LibraryCore
import com.prirovia.gateway.di.modules.activity.`ActivityModule_ContributeBrokerChooserActivity$prirovia_gateway_debug`
import com.prirovia.gateway.di.modules.activity.`ActivityModule_ContributeComplianceDialogActivity$prirovia_gateway_debug`
import com.prirovia.gateway.di.modules.activity.`ActivityModule_ContributeConnectActivity$prirovia_gateway_debug`
import com.prirovia.gateway.di.modules.activity.`ActivityModule_ContributeConnectedConsentScreen$prirovia_gateway_debug`
import com.prirovia.gateway.di.modules.activity.`ActivityModule_ContributeLeadGenActivity$prirovia_gateway_debug`
import com.prirovia.gateway.di.modules.activity.`ActivityModule_ContributeLogoutRedirectActivity$prirovia_gateway_debug`
import com.prirovia.gateway.di.modules.activity.`ActivityModule_ContributeMfHoldingsActivity$prirovia_gateway_debug`
import com.prirovia.gateway.di.modules.activity.`ActivityModule_ContributeSmallPlugActivity$prirovia_gateway_debug`
import com.prirovia.gateway.di.modules.activity.`ActivityModule_ContributeTransactionProcessActivity$prirovia_gateway_debug`
import com.prirovia.gateway.di.modules.fragment.`FragmentModule_ContributeLoginFallbackFragment$prirovia_gateway_debug`
import com.prirovia.gateway.di.modules.network.BaseNetworkModule
import com.prirovia.gateway.di.modules.network.ConfigNetworkModule
import com.prirovia.gateway.di.modules.network.FakeNetworkModule
import com.prirovia.gateway.di.modules.network.GatewayNetworkModule
import com.prirovia.gateway.di.modules.viewModel.ViewModelModule
import dagger.Component
import dagger.android.AndroidInjectionModule
import javax.inject.Singleton

/**
 * The SDK's graph; DaggerAppComponent is its generated implementation.
 */
@Singleton
@Component(
    modules = [
        AndroidInjectionModule::class,
        BaseNetworkModule::class,
        ConfigNetworkModule::class,
        GatewayNetworkModule::class,
        FakeNetworkModule::class,
        ViewModelModule::class,
        `ActivityModule_ContributeBrokerChooserActivity$prirovia_gateway_debug`::class,
        `ActivityModule_ContributeComplianceDialogActivity$prirovia_gateway_debug`::class,
        `ActivityModule_ContributeConnectActivity$prirovia_gateway_debug`::class,
        `ActivityModule_ContributeConnectedConsentScreen$prirovia_gateway_debug`::class,
        `ActivityModule_ContributeLeadGenActivity$prirovia_gateway_debug`::class,
        `ActivityModule_ContributeLogoutRedirectActivity$prirovia_gateway_debug`::class,
        `ActivityModule_ContributeMfHoldingsActivity$prirovia_gateway_debug`::class,
        `ActivityModule_ContributeSmallPlugActivity$prirovia_gateway_debug`::class,
        `ActivityModule_ContributeTransactionProcessActivity$prirovia_gateway_debug`::class,
        `FragmentModule_ContributeLoginFallbackFragment$prirovia_gateway_debug`::class
    ]
)
interface AppComponent {
    /**
     * Called from LibraryCore's constructor with the instance that is still being built.
     */
    fun inject(instance: LibraryCore)

    /**
     * The builder takes no arguments, so every binding must come from the listed modules.
     */
    @Component.Builder
    interface Builder {
        // Each call builds an independent graph with its own singletons.
        fun build(): AppComponent
    }
}
