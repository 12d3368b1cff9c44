/*
 * Starts a logout flow for the first available broker by routing its web URL through
 * ComplianceDialogActivity as a non-transactional intent. getBrokerUrl first asks the view model
 * for the logout URL. It then launches at once, or, for an iframe-platform broker while
 * isLeprechaunConnected is false, waits on getBrokerParamsUrl first. With no brokers it records
 * NO_BROKER_ERROR and finishes without launching anything.
 */
package com.prirovia.gateway.screens.common

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.prirovia.gateway.R
import com.prirovia.gateway.data.SdkConstants.ErrorMap
import com.prirovia.gateway.di.DaggerCustomWrapper.LibraryCore
import com.prirovia.gateway.di.factory.AppViewModelFactory
import com.prirovia.gateway.network.Status
import com.prirovia.gateway.screens.connect.viewModel.ConnectActivityViewModel
import com.prirovia.gateway.utils.getPackagerVersion
import javax.inject.Inject

class LogoutRedirectActivity : AppCompatActivity() {
    @Inject
    lateinit var viewModelFactory: AppViewModelFactory

    private val viewModel: ConnectActivityViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ConnectActivityViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LibraryCore.getInstance().dispatchingAndroidInjector.inject(this)
        super.onCreate(savedInstanceState)
        window.statusBarColor = (Color.TRANSPARENT)

        setContentView(R.layout.activity_logout_redirect)

        getBrokerUrl()
    }

    private fun getBrokerUrl() {
        if (viewModel.getAvailableBrokers().isNotEmpty()) {
            // The broker list is read twice here; only index 0 is used, and the emptiness check
            // above guards it.
            val firstBroker = viewModel.getAvailableBrokers()[0]
            viewModel.getLogoutUrl(
                firstBroker,
                getPackagerVersion(this@LogoutRedirectActivity)
            )

            if (firstBroker.isIframePlatform && !viewModel.isLeprechaunConnected) {
                getRemoteBrokerParamsUrl()
            } else launchFlow()
        } else {
            viewModel.setLogoutFailed(
                ErrorMap.NO_BROKER_ERROR.code,
                ErrorMap.NO_BROKER_ERROR.error
            )
            finish()
        }
    }

    private fun getRemoteBrokerParamsUrl() {
        // The observer finishes on the first emission whatever it holds. Data present launches the
        // flow, an ERROR status records API_ERROR, and any other emission just closes the
        // activity.
        viewModel.getBrokerParamsUrl.observe(this) {
            if (it.data != null) {
                launchFlow()
            }

            if (it.status == Status.ERROR) {
                viewModel.setLogoutFailed(
                    ErrorMap.API_ERROR.code,
                    ErrorMap.API_ERROR.error
                )
            }
            finish()
        }
    }

    private fun launchFlow() {
        // Reads view model state only after getLogoutUrl has been called in getBrokerUrl. The !!
        // below assumes a broker is selected by then.
        val url = viewModel.WEB_URL_TO_LAUNCH
        val brokerConfig = viewModel.currentlySelectedBroker
        ComplianceDialogActivity.launch(
            this@LogoutRedirectActivity,
            url,
            "NON_TRANSACTIONAL_INTENT",
            brokerConfig!!
        )
        finish()
    }

    companion object {
        fun launch(activity: Activity) {
            val intent = Intent(activity, LogoutRedirectActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
