/*
 * Registers the screen view models with Dagger, so each can be looked up by class and built with
 * its own dependencies. Each abstract @Binds method adds one entry to a Dagger map whose values
 * are typed as ViewModel and whose keys come from the class in @ViewModelKey. Dagger generates
 * these bindings, so no code calls the methods directly.
 */
package com.prirovia.gateway.di.modules.viewModel

import androidx.lifecycle.ViewModel
import com.prirovia.gateway.di.annotation.ViewModelKey
import com.prirovia.gateway.screens.connect.viewModel.ConnectActivityViewModel
import com.prirovia.gateway.screens.leadgen.viewModel.LeadGenViewModel
import com.prirovia.gateway.screens.mutualfunds.viewmodel.MFHoldingsViewModel
import com.prirovia.gateway.screens.smallplug.viewModel.SmallPlugViewModel
import com.prirovia.gateway.screens.transaction.viewModel.TransactionActivityViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ViewModelModule {

    /**
     * Dagger must be able to build the concrete class for this binding, and a key bound twice into
     * the same map fails at compile time.
     */
    @IntoMap
    @ViewModelKey(ConnectActivityViewModel::class)
    @Binds
    internal abstract fun bindConnectActivityViewModel(connectActivityViewModel: ConnectActivityViewModel): ViewModel

    @IntoMap
    @ViewModelKey(SmallPlugViewModel::class)
    @Binds
    internal abstract fun bindSmallPlugViewModel(smallPlugViewModel: SmallPlugViewModel): ViewModel

    @IntoMap
    @ViewModelKey(TransactionActivityViewModel::class)
    @Binds
    internal abstract fun bindTransactionActivityViewModel(transactionActivityViewModel: TransactionActivityViewModel): ViewModel

    @IntoMap
    @ViewModelKey(LeadGenViewModel::class)
    @Binds
    internal abstract fun bindLeadGenViewModel(leadGenViewModel: LeadGenViewModel): ViewModel

    @IntoMap
    @ViewModelKey(MFHoldingsViewModel::class)
    @Binds
    internal abstract fun bindMFHoldingsViewModel(mfHoldingsViewModel: MFHoldingsViewModel): ViewModel
}
