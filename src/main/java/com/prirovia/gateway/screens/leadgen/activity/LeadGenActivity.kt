/*
 * Shows a gateway lead-generation page in a WebView and ends when the page answers. onCreate reads
 * the lead parameters from the intent, asks LeadGenViewModel for the page URL and loads it. The
 * page calls sendLeadResponse through the JavaScript interface, which stores the answer as the
 * result and closes the screen. openLeadGen is the way in and packs the parameters into the
 * intent.
 */
package com.prirovia.gateway.screens.leadgen.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.prirovia.gateway.databinding.ScgatewayActivityLeadGenBinding
import com.prirovia.gateway.di.DaggerCustomWrapper.LibraryCore
import com.prirovia.gateway.di.factory.AppViewModelFactory
import com.prirovia.gateway.extensions.withScGatewaySettings
import com.prirovia.gateway.screens.leadgen.viewModel.LeadGenViewModel
import javax.inject.Inject

/**
 * The gateway's lead page; the page's answer ends the screen with the lead result.
 */
class LeadGenActivity : AppCompatActivity() {
    @Inject
    lateinit var viewModelFactory: AppViewModelFactory

    /**
     * Lazy so the factory is read only after injection in onCreate has set it.
     */
    private val viewModel: LeadGenViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(LeadGenViewModel::class.java)
    }

    lateinit var leadGen: ScgatewayActivityLeadGenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so viewModelFactory is ready before anything
        // touches viewModel.
        LibraryCore.getInstance().dispatchingAndroidInjector.inject(this)
        super.onCreate(savedInstanceState)
        leadGen = ScgatewayActivityLeadGenBinding.inflate(layoutInflater)
        setContentView(leadGen.root)
        // A missing extra gives null, which getLeadGenUrl treats as no lead parameters.
        @Suppress("UNCHECKED_CAST")
        val params = intent.getSerializableExtra(LEAD_PARAMS) as HashMap<String, String>?
        leadGen.scgatewayWvLeadGenActivityWebView.withScGatewaySettings(LeadGenJavaScriptInterface(this)).apply {
            webViewClient = object : WebViewClient() {
                override fun onPageCommitVisible(view: WebView?, url: String?) {
                    // The loader is hidden when the page is first drawn, not when loading starts.
                    leadGen.scgatewayLavLeadGenActivityWebviewLoader.visibility = View.GONE
                }
            }
            loadUrl(viewModel.getLeadGenUrl(params))
        }
    }

    class LeadGenJavaScriptInterface(private val activity: LeadGenActivity) {
        @JavascriptInterface
        fun sendLeadResponse(data: String?) {
            // JavaScript interface calls do not arrive on the UI thread, so storing the result and
            // finishing are moved onto it.
            activity.runOnUiThread {
                activity.viewModel.setLeadGenResult(data)
                activity.finish()
            }
        }
    }

    companion object {
        private const val LEAD_PARAMS = "lead_params"

        fun openLeadGen(activity: Activity, leadParams: HashMap<String, String>?) {
            activity.startActivity(Intent(activity, LeadGenActivity::class.java).putExtra(LEAD_PARAMS, leadParams))
        }
    }
}
