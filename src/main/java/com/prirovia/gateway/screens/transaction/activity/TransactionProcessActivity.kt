/*
 * Sends the user to a broker or gateway page and turns their return into a result for the partner.
 * onCreate either shows LoginFallbackFragment, when the broker can log in natively, or opens the
 * page in a custom tab or an external browser; the fragment's choice returns through onEvent.
 * onPause and onResume track whether the user left after a page was opened, and a delayed
 * handleTabClose then ends a non-transactional flow or fetches the transaction status and maps it
 * in handleStatus. isPageOpened, isPageLeft and isTabCloseHandled carry this across lifecycle
 * calls, and isTabCloseHandled lets the close logic run once.
 */
package com.prirovia.gateway.screens.transaction.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.prirovia.gateway.base.Session.Global
import com.prirovia.gateway.base.helpers.Compatibility
import com.prirovia.gateway.base.helpers.ScCustomTabsApi
import com.prirovia.gateway.data.SdkConstants
import com.prirovia.gateway.data.listeners.MixPanelEventLogger
import com.prirovia.gateway.data.models.BrokerConfig
import com.prirovia.gateway.databinding.ScgatewayActivityTransactionProcessBinding
import com.prirovia.gateway.di.DaggerCustomWrapper.LibraryCore
import com.prirovia.gateway.di.factory.AppViewModelFactory
import com.prirovia.gateway.network.Result
import com.prirovia.gateway.portal.PriroviaGatewaySdk
import com.prirovia.gateway.screens.transaction.viewModel.TransactionActivityViewModel
import io.sentry.Breadcrumb
import kotlinx.coroutines.launch
import javax.inject.Inject
import kotlin.jvm.internal.Ref

/**
 * Opens the broker's (or any gateway) page in a custom tab or a browser and, when the user comes
 * back, polls the transaction and hands the partner its outcome.
 */
class TransactionProcessActivity : AppCompatActivity(), LoginFallbackFragment.Listener, MixPanelEventLogger {
    @Inject
    lateinit var appViewModelFactory: AppViewModelFactory

    val viewModel: TransactionActivityViewModel by lazy {
        ViewModelProvider(this, appViewModelFactory).get(TransactionActivityViewModel::class.java)
    }

    lateinit var transactionProcess: ScgatewayActivityTransactionProcessBinding
    val txnProcessBreadcrumb = Breadcrumb()
    val txnProcessBreadcrumbCategory = "TransactionProcessActivity"
    val mixpanelEventName = "SDK - Transaction Process"
    var chromeTabStatus: Int? = null
    /**
     * True between onResume and onPause; the delayed close check reads it to skip the close when
     * the activity was paused again.
     */
    var isTxnActivityVisible = false
    /**
     * Set when a page or the broker app is launched, so the pause that follows counts as leaving
     * for it.
     */
    private var isPageOpened = false
    /**
     * Copied from isPageOpened at every pause, so a pause before anything was launched does not
     * trigger the close logic on resume.
     */
    private var isPageLeft = false
    private var isTabCloseHandled = false

    /**
     * The url extra is required: reading it when launch was not used to start the activity throws.
     */
    private val url: String
        get() = intent.getStringExtra(URL)!!
    private val intentType: String
        get() = intent.getStringExtra(INTENT_TYPE) ?: ""
    private val isNonTransactional: Boolean
        get() = intentType == NON_TRANSACTIONAL_INTENT

    override fun onCreate(savedInstanceState: Bundle?) {
        LibraryCore.getInstance().dispatchingAndroidInjector.inject(this)
        super.onCreate(savedInstanceState)
        transactionProcess = ScgatewayActivityTransactionProcessBinding.inflate(layoutInflater)
        setContentView(transactionProcess.root)
        transactionProcess.scgatewayIvTranxProcessShowPopupClosebt.setOnClickListener { finish() }
        registerEvent(mixpanelEventName, hashMapOf("intent" to intentType, "consentGiven" to intent.getBooleanExtra(CONSENT, false)))

        val broker = getBroker()
        val nativeLogin = Compatibility.nativeLogin(broker?.nativeLoginSupported == true, packageManager, broker?.androidPackageName)
        // Non-transactional intents always open the page directly; otherwise the fallback chooser
        // is shown when the first value returned by Compatibility.nativeLogin is true.
        if (!isNonTransactional && nativeLogin.first) {
            supportFragmentManager.beginTransaction()
                .replace(transactionProcess.txnProcessContainer.id, LoginFallbackFragment.newInstance(broker?.brokerDisplayName ?: broker?.broker, broker?.brokerIcon))
                .commit()
        } else {
            openPage()
        }
    }

    private fun getBroker(): BrokerConfig? = viewModel.getBrokerConfig(
        Uri.parse(url).getQueryParameter("broker")?.removeSuffix("-${Global.LEPRECHAUN}")
    )

    /**
     * A custom tab where a browser offers one, else any browser, else the no-browser error.
     */
    private fun openPage() {
        val info = Compatibility.getInfo(packageManager)
        // Set before launching so the next pause marks the page as left.
        isPageOpened = true
        when {
            !info.shouldUseExternalBrowser -> lifecycleScope.launch {
                val customTabsApi = ScCustomTabsApi.create(this@TransactionProcessActivity)
                // The tab's navigation events are observed with this activity as lifecycle owner
                // and passed to ChromeTabStatusListener.
                customTabsApi.navigationEventFlow.observe(this@TransactionProcessActivity, ObserverAdapter(ChromeTabStatusListener(this@TransactionProcessActivity)))
                customTabsApi.launchUrl(url)
            }
            info.availableBrowsers.isNotEmpty() -> launchTxnInExternalBrowser(Uri.parse(url))
            else -> {
                // Nothing was opened, so the flag is cleared; a logout flow still reports success,
                // while other flows report the no-browser error.
                isPageOpened = false
                if (isNonTransactional) viewModel.setLogoutResult() else setNoBrowserError()
                finish()
            }
        }
    }

    override fun onEvent(event: LoginFallbackFragment.Event) {
        when (event.type) {
            "app" -> {
                // Opens the same URL in the broker's app package; if no activity there can handle
                // it, startActivity throws and the page is opened instead.
                val appIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(getBroker()?.androidPackageName)
                isPageOpened = true
                try {
                    startActivity(appIntent)
                } catch (e: Exception) {
                    openPage()
                }
            }
            "web" -> openPage()
            "quit" -> {
                // The gateway is told the transaction errored, and the partner gets the same
                // CLOSED_BROKER_CHOOSER code and message.
                viewModel.markTransactionAsErrored(SdkConstants.ErrorMap.CLOSED_BROKER_CHOOSER.error, SdkConstants.ErrorMap.CLOSED_BROKER_CHOOSER.code)
                viewModel.setGatewayTransactionStatus(false, PriroviaGatewaySdk.Result.ERROR, null, SdkConstants.ErrorMap.CLOSED_BROKER_CHOOSER.code, SdkConstants.ErrorMap.CLOSED_BROKER_CHOOSER.error)
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        isTxnActivityVisible = true
        // Coming back from the page: let a custom tab report its hiding first
        if (isPageLeft) HandlerFactory().postDelayed({ if (isTxnActivityVisible) handleTabClose() }, 500)
    }

    override fun onPause() {
        super.onPause()
        isTxnActivityVisible = false
        // A pause while only the fallback screen was showing leaves isPageLeft false, so no close
        // runs on return.
        isPageLeft = isPageOpened
    }

    /**
     * The user is back from the page: a non-transactional page ends the flow, a transaction is
     * polled for its outcome.
     */
    fun handleTabClose() {
        if (isTabCloseHandled) return
        isTabCloseHandled = true
        if (isNonTransactional) {
            viewModel.setLogoutResult()
            finish()
            return
        }
        lifecycleScope.launch {
            when (val response = viewModel.getTransactionStatus()) {
                is Result.Success -> handleStatus(response.data.data)
                is Result.Error -> {
                    // When the status call itself fails, pollTransactionStatus is started and the
                    // activity finishes at once.
                    pollTransactionStatus()
                    finish()
                }
            }
        }
    }

    /**
     * Cases are checked in order: a COMPLETED CONNECT transaction shows the connected panel even
     * if isSuccess would also hold, USED is reached only when neither isSuccess nor isError holds,
     * and any other or missing status falls through to pollTransactionStatus.
     */
    private suspend fun handleStatus(status: com.prirovia.gateway.data.models.PollStatusResponse<com.prirovia.gateway.data.models.PriroviaTransaction>?) {
        val transaction = status?.transaction
        // Gson writes a null success as "null", which fromJson below reads back as null, hence the
        // empty JsonObject fallback.
        val successData = Gson().toJson(transaction?.success)
        when {
            transaction?.status == "COMPLETED" && transaction.intent == "CONNECT" -> {
                transactionProcess.scgatewayLlTranxProcessShow.visibility = View.VISIBLE
                // The counter starts at CONNECTED_UI_MILLIS, 3000, and both it and a 3000 ms
                // duration are handed to ConnectedUiCountDownTimer while the connected panel is
                // visible.
                val interval = Ref.IntRef().apply { element = CONNECTED_UI_MILLIS }
                ConnectedUiCountDownTimer(status, this, Gson().fromJson(successData, JsonObject::class.java) ?: JsonObject(), interval, CONNECTED_UI_MILLIS.toLong()).start()
            }
            transaction?.isSuccess() == true -> {
                registerEvent("SDK - Response to partner", hashMapOf("transactionStatus" to transaction.status, "intent" to transaction.intent, "error_code" to 0, "error_message" to "NA"))
                viewModel.setGatewayTransactionStatus(true, PriroviaGatewaySdk.Result.TRANSACTION, successData, null, null)
                finish()
            }
            transaction?.isError() == true -> {
                // A null error code or message is replaced with the API_ERROR values inside
                // setGatewayTransactionStatus.
                viewModel.setGatewayTransactionStatus(false, PriroviaGatewaySdk.Result.ERROR, null, transaction.error?.code, transaction.error?.message)
                finish()
            }
            transaction?.status == "USED" -> {
                viewModel.setGatewayTransactionStatus(false, PriroviaGatewaySdk.Result.ERROR, null, SdkConstants.ErrorMap.CLOSED_CHROME_TAB_USED.code, SdkConstants.ErrorMap.CLOSED_CHROME_TAB_USED.error)
                finish()
            }
            else -> {
                pollTransactionStatus()
                finish()
            }
        }
    }

    override fun registerEvent(eventName: String, properties: HashMap<String, Any?>) {
        PriroviaGatewaySdk.registerMixPanelEvent(PriroviaGatewaySdk.mixpanel, eventName, properties)
    }

    sealed class State {
        object Incomplete : State()
        object IncompleteTransactionInProcess : State()
    }

    companion object {
        const val NON_TRANSACTIONAL_INTENT = "NON_TRANSACTIONAL_INTENT"
        private const val URL = "url"
        private const val INTENT_TYPE = "intentType"
        private const val CONSENT = "consentGiven"
        private const val CONNECTED_UI_MILLIS = 3000

        /**
         * A null intentType is read back as an empty string, which counts as transactional.
         */
        fun launch(context: Context, url: String, intentType: String?, consentGiven: Boolean) {
            val intent = Intent(context, TransactionProcessActivity::class.java).apply {
                putExtra(URL, url)
                putExtra(INTENT_TYPE, intentType)
                putExtra(CONSENT, consentGiven)
            }
            context.startActivity(intent)
        }
    }
}
