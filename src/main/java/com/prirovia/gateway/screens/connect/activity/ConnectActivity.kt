/*
 * Starts the connect step of a transaction. A preselected broker goes straight to connect;
 * otherwise BrokerChooserActivity opens and its result is handled. connect asks the view model for
 * the broker URL and, for an iframe broker when the user is not connected, waits for the broker
 * params first. It then opens ComplianceDialogActivity and finishes. Every failure answers the
 * partner through GateWayRepo and closes the screen.
 */
package com.prirovia.gateway.screens.connect.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.prirovia.gateway.data.SdkConstants.ErrorMap
import com.prirovia.gateway.data.models.BrokerConfig
import com.prirovia.gateway.databinding.ScgatewayActivityGatewayConnectBinding
import com.prirovia.gateway.di.DaggerCustomWrapper.LibraryCore
import com.prirovia.gateway.di.factory.AppViewModelFactory
import com.prirovia.gateway.network.Status
import com.prirovia.gateway.screens.common.ComplianceDialogActivity
import com.prirovia.gateway.screens.connect.viewModel.ConnectActivityViewModel
import com.prirovia.gateway.utils.getPackagerVersion
import javax.inject.Inject

/**
 * Takes the broker of the running transaction (the connected or target one, or the user's choice),
 * builds its URL and hands over to the compliance dialog.
 */
class ConnectActivity : AppCompatActivity() {
    @Inject
    lateinit var viewModelFactory: AppViewModelFactory

    private val viewModel: ConnectActivityViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ConnectActivityViewModel::class.java)
    }

    /**
     * Registered as a property so that it exists before the activity starts, as the Activity
     * Result API requires.
     */
    private val chooseBroker = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val broker = result.data?.getStringExtra(BrokerChooserActivity.BROKER)
        val brokerConfig = viewModel.getAvailableBrokers().firstOrNull { it.broker == broker }
        // A result is used only when it is OK and names a broker in the available list; a cancel
        // and an unknown id both end the transaction with CLOSED_BROKER_CHOOSER.
        if (result.resultCode == Activity.RESULT_OK && brokerConfig != null) {
            connect(brokerConfig)
        } else {
            LibraryCore.getInstance().gateRepo.setTransactionFailed(ErrorMap.CLOSED_BROKER_CHOOSER.code, ErrorMap.CLOSED_BROKER_CHOOSER.error, null)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LibraryCore.getInstance().dispatchingAndroidInjector.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(ScgatewayActivityGatewayConnectBinding.inflate(layoutInflater).root)
        // A recreated activity must not start a second chooser or a second connect.
        if (savedInstanceState != null) return
        val broker = viewModel.getPreselectedBroker()
        if (broker != null) connect(broker) else chooseBroker.launch(Intent(this, BrokerChooserActivity::class.java))
    }

    private fun connect(brokerConfig: BrokerConfig) {
        viewModel.getBrokerUrl(brokerConfig, getPackagerVersion(this))
        if (brokerConfig.isIframePlatform && !viewModel.isLeprechaunConnected) {
            viewModel.getBrokerParamsUrl.observe(this) {
                // Both checks run on each update, so a loaded value opens compliance, while an
                // error fails the transaction and closes the screen.
                if (it.data != null) launchCompliance(brokerConfig)
                if (it.status == Status.ERROR) {
                    LibraryCore.getInstance().gateRepo.setTransactionFailed(ErrorMap.API_ERROR.code, ErrorMap.API_ERROR.error, null)
                    finish()
                }
            }
        } else launchCompliance(brokerConfig)
    }

    private fun launchCompliance(brokerConfig: BrokerConfig) {
        // When no poll status is stored, the intent is empty.
        val intent = LibraryCore.getInstance().gateRepo.currentTransactionIdStatus?.transaction?.intent ?: ""
        ComplianceDialogActivity.launch(this, viewModel.WEB_URL_TO_LAUNCH, intent, brokerConfig)
        finish()
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, ConnectActivity::class.java))
        }
    }
}
