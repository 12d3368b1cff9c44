/*
 * Shows a mutual fund holdings page in a WebView and ends the screen based on state the view model
 * publishes. onCreate injects dependencies, inflates the layout, applies safe-area insets,
 * observes the view model's state, then loads the URL the view model supplies. Page scripts call
 * dispatch on the JavaScript interface, which passes each message to the view model. A state of
 * TxnResponseSentToPartner finishes the activity. A back close or an SSL error leads to
 * setTransactionStatus. The activity also implements WebViewTransactorComponent, exposing its
 * WebView, itself as context and result caller, and the view model as transactor.
 */
package com.prirovia.gateway.screens.mutualfunds.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.http.SslError
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.result.ActivityResultCaller
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.prirovia.gateway.base.helpers.ActivitySafeAreaInsetsApplier
import com.prirovia.gateway.base.webview.WebViewTransactor
import com.prirovia.gateway.base.webview.WebViewTransactorComponent
import com.prirovia.gateway.databinding.ActivityMfholdingsBinding
import com.prirovia.gateway.di.DaggerCustomWrapper.LibraryCore
import com.prirovia.gateway.di.factory.AppViewModelFactory
import com.prirovia.gateway.extensions.withScGatewaySettings
import com.prirovia.gateway.screens.mutualfunds.viewmodel.MFHoldingsViewModel
import com.prirovia.gateway.services.incomingMessages.IncomingMessage
import com.prirovia.gateway.services.incomingMessages.IncomingMessageListener
import com.prirovia.gateway.services.incomingMessages.getIncomingMessage
import javax.inject.Inject

class MFHoldingsActivity : AppCompatActivity(),
    WebViewTransactorComponent, IncomingMessageListener {

    /**
     * Set by the inject call in onCreate. It must be set before the lazy viewModel is first read.
     */
    @Inject
    lateinit var viewModelFactory: AppViewModelFactory
    private lateinit var insetsApplier: ActivitySafeAreaInsetsApplier
    /**
     * Time in milliseconds of the last back press that found no WebView history. Starting at 0
     * means the first such press always shows the toast.
     */
    var backPressedTime: Long = 0

    companion object {
        fun launch(activity: Activity) {
            activity.startActivity(Intent(activity, MFHoldingsActivity::class.java))
            // Zero resource ids turn off the open transition animation.
            activity.overridePendingTransition(0, 0)
        }
    }

    private val binding: ActivityMfholdingsBinding by lazy {
        ActivityMfholdingsBinding.inflate(layoutInflater)
    }

    /**
     * Created on first access, which happens after injection in onCreate. Reading it before that
     * would throw, because viewModelFactory would still be uninitialized.
     */
    private val viewModel: MFHoldingsViewModel by lazy {
        ViewModelProvider(
            this, viewModelFactory
        )[MFHoldingsViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the factory is in place before anything uses the
        // view model.
        LibraryCore.instance.dispatchingAndroidInjector.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        insetsApplier = ActivitySafeAreaInsetsApplier(binding.root)
        insetsApplier.apply()
        viewModel.state.observe(this){ state ->
            when(state){
                MFHoldingsActivity.State.TxnResponseSentToPartner -> {
                    finish()
                }
                MFHoldingsActivity.State.WebViewClosedByBackButton,
                MFHoldingsActivity.State.WebViewErrored -> {
                    viewModel.setTransactionStatus()
                }
                else -> {}
            }
        }
        launch()
    }

    override fun onBackPressed() {
        // Example: a press at 10000 ms with backPressedTime 0 shows the toast and records 10000. A
        // press at 12000 ms passes 13000 > 12000 and closes the page.
        if (binding.mfHoldingsWebview.canGoBack()) {
            binding.mfHoldingsWebview.goBack()
        }
        else {
            // A second back press within 3 seconds closes the screen
            if (backPressedTime + 3000 > System.currentTimeMillis())
                viewModel.state.value = MFHoldingsActivity.State.WebViewClosedByBackButton
            else Toast.makeText(baseContext, "Press back again to exit", Toast.LENGTH_LONG).show()

            backPressedTime = System.currentTimeMillis()
        }
    }

    fun launch(){
        binding.mfHoldingsWebview.withScGatewaySettings(
            javascriptInterface = MFHoldingsJavaScriptInterface(this)
        ).run {
            // The client is set inside run, on the configured WebView, before loadUrl, so it
            // already handles the first page load.
            webViewClient = object : WebViewClient() {
                override fun onPageCommitVisible(view: WebView?, url: String?) {
                    super.onPageCommitVisible(view, url)
                }

                // Any SSL error marks the state as errored and cancels the load. The observer in
                // onCreate then calls setTransactionStatus.
                override fun onReceivedSslError(
                    view: WebView?,
                    handler: SslErrorHandler?,
                    error: SslError?
                ) {
                    viewModel.state.value = State.WebViewErrored
                    handler?.cancel()
                }
            }
            loadUrl(viewModel.getUrl())
        }
    }

    override fun onDestroy() {
        // The insets applier is released before super.onDestroy, while the view hierarchy it was
        // created with still exists.
        insetsApplier.release()
        super.onDestroy()
    }

    sealed class State{
        object TxnResponseSentToPartner : State()
        object WebViewClosedByBackButton : State()
        object WebViewErrored : State()
    }

    class MFHoldingsJavaScriptInterface(val context: AppCompatActivity) {
        @JavascriptInterface
        fun dispatch(message: String) {
            val activity = context as MFHoldingsActivity
            activity.viewModel.processDispatchMessage(message, activity)
        }
    }


    /**
     * Evaluated once, when the activity instance is constructed.
     */
    override val incomingMessage: IncomingMessage = getIncomingMessage()
    override val context: Context
        get() = this
    override val activityResultCaller: ActivityResultCaller
        get() = this

    override val webView: WebView
        get() = binding.mfHoldingsWebview
    override val transactor: WebViewTransactor
        get() = viewModel
}
