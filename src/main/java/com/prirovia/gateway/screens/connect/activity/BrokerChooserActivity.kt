/*
 * Shows the web broker chooser for the current gateway and returns the chosen broker's id to its
 * caller as an activity result. If the user closes the chooser without picking, no data is
 * returned and Android's default result, cancelled, applies.
 */
package com.prirovia.gateway.screens.connect.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.JavascriptInterface
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.prirovia.gateway.base.Session.Global
import com.prirovia.gateway.base.helpers.appendQueryParameter
import com.prirovia.gateway.databinding.ScgatewayActivityBrokerChooserBinding
import com.prirovia.gateway.di.DaggerCustomWrapper.LibraryCore
import com.prirovia.gateway.di.factory.AppViewModelFactory
import com.prirovia.gateway.extensions.withScGatewaySettings
import com.prirovia.gateway.screens.connect.viewModel.ConnectActivityViewModel
import javax.inject.Inject

/**
 * The gateway's broker chooser page; its bridge hands the chosen broker back to ConnectActivity.
 */
class BrokerChooserActivity : AppCompatActivity() {
    @Inject
    lateinit var viewModelFactory: AppViewModelFactory

    private val viewModel: ConnectActivityViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ConnectActivityViewModel::class.java)
    }

    lateinit var brokerChooser: ScgatewayActivityBrokerChooserBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that viewModelFactory is set before anything can
        // read the lazy view model.
        LibraryCore.getInstance().dispatchingAndroidInjector.inject(this)
        super.onCreate(savedInstanceState)
        brokerChooser = ScgatewayActivityBrokerChooserBinding.inflate(layoutInflater)
        setContentView(brokerChooser.root)
        var url = "${Global.environment.mfTxnBaseUrl}brokerchooser?"
        url = url.appendQueryParameter("gateway", viewModel.currentGateway)
        // Brokers are passed as a comma-joined list of their ids; e.g. two configs "a" and "b"
        // give brokers=a,b.
        url = url.appendQueryParameter("brokers", viewModel.getAvailableBrokers().joinToString(",") { it.broker })
        brokerChooser.scgatewayBrokerChooserWebview.withScGatewaySettings(BrokerChooserJavaScriptInterface(this)).loadUrl(url)
    }

    /**
     * The page calls both bridge methods off the main thread, so each method posts its work to the
     * UI thread before it touches the activity.
     */
    class BrokerChooserJavaScriptInterface(private val activity: BrokerChooserActivity) {
        @JavascriptInterface
        fun selectBroker(broker: String) {
            activity.runOnUiThread {
                // ConnectActivity's result callback reads this broker extra to find the matching
                // BrokerConfig.
                activity.setResult(Activity.RESULT_OK, Intent().putExtra(BROKER, broker))
                activity.finish()
            }
        }

        @JavascriptInterface
        fun closeBrokerChooser() {
            activity.runOnUiThread { activity.finish() }
        }
    }

    companion object {
        const val BROKER = "broker"
    }
}
