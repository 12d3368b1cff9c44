/*
 * Holds the SDK's process-wide state and is the object the host app calls. setup records the
 * environment and gateway and starts loading the config on IO; every data call waits for that load
 * through launchAfterSetup before it runs. The transaction, logout, SmallPlug and lead flows store
 * the partner's listener in GateWayRepo and open an activity, and GateWayRepo then answers that
 * listener once. A transaction also installs a crash handler, which is released when the
 * transaction ends, and the object forwards analytics to Mixpanel and Sentry.
 */
package com.prirovia.gateway.portal

import android.app.Activity
import android.content.Context
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.prirovia.gateway.base.Session.Global
import com.prirovia.gateway.data.SdkConstants
import com.prirovia.gateway.data.listeners.DataListener
import com.prirovia.gateway.data.listeners.MFHoldingsResponseListener
import com.prirovia.gateway.data.listeners.TransactionResponseListener
import com.prirovia.gateway.data.models.InitialisationResponse
import com.prirovia.gateway.data.models.PriroviaGatewayDataResponse
import com.prirovia.gateway.data.models.SmallplugData
import com.prirovia.gateway.data.models.TransactionResult
import com.prirovia.gateway.data.requests.InitRequest
import com.prirovia.gateway.di.DaggerCustomWrapper.LibraryCore
import com.prirovia.gateway.enums.BuildTypes
import com.prirovia.gateway.network.Result as ApiResult
import com.prirovia.gateway.screens.common.LogoutRedirectActivity
import com.prirovia.gateway.screens.connect.activity.ConnectedConsentActivity
import com.prirovia.gateway.screens.leadgen.activity.LeadGenActivity
import com.prirovia.gateway.screens.mutualfunds.viewmodel.MFHoldingsViewModel
import com.prirovia.gateway.screens.smallplug.activity.SmallPlugActivity
import com.prirovia.gateway.utils.CustomUncaughtExceptionHandler
import com.prirovia.gateway.utils.PreferenceHelper
import io.sentry.Breadcrumb
import io.sentry.Sentry
import io.sentry.SentryLevel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.lang.ref.WeakReference

/**
 * The SDK's entry point for the host app: setup, init, the data calls and the screens' flows.
 */
object PriroviaGatewaySdk {
    /**
     * The kind of outcome that reaches a listener; ConnectedConsentActivity reports CONNECT and
     * BaseViewModel reports SMALLPLUG. This nested enum takes the name Result, which is why the
     * network Result is imported as ApiResult.
     */
    enum class Result { CONNECT, TRANSACTION, MF_HOLDINGS_IMPORT, LOGOUT, SMALLPLUG, LEAD_GEN, ERROR }

    var isInitRunning = false
    var isTransactionRunning = false
        private set
    /**
     * Stays null until the setup job's config load has finished, so a triggerTransaction call made
     * earlier than that reports an init error.
     */
    var mixpanel: MixpanelAPI? = null
        private set
    /**
     * The config load started by setup; null means setup was never called, and init reports that
     * case as SDK_INIT_ERROR.
     */
    private var setupJob: Job? = null
    /**
     * Held weakly so a finished activity is not kept alive; launchConnectedUser does nothing once
     * the activity has been collected.
     */
    private var currentActivity: WeakReference<Activity>? = null
    private var crashHandler: CustomUncaughtExceptionHandler? = null

    /**
     * Sets the SDK up for a gateway: the build type picks the API and web hosts, which the given
     * URLs replace. The broker and UI configuration is loaded before any later call runs.
     */
    fun setup(
        context: Context,
        gatewayName: String,
        buildType: BuildTypes,
        gatewayApiUrl: String? = null,
        configApiUrl: String? = null,
        webUrl: String? = null
    ) {
        val environment = SdkConstants.Environment.of(buildType.type)
        environment.setUrls(gatewayApiUrl, configApiUrl, webUrl)
        Global.environment = environment
        // The mutual-fund view model looks up its base URL by build type, so the map is keyed with
        // the same type string that the session stores as BUILD_VARIANT.
        MFHoldingsViewModel.sessionVariantToBaseUrl[buildType.type] = environment.mfTxnBaseUrl
        val core = LibraryCore.initialise()
        core.sessionManager.gateway = gatewayName
        core.sessionManager.BUILD_VARIANT = buildType.type
        // Only the application context is captured by the coroutine, so the calling activity is
        // not held while the config loads.
        val appContext = context.applicationContext
        setupJob = CoroutineScope(Dispatchers.IO).launch {
            val config = core.configRepo.loadConfig(gatewayName)
            // A failed load yields no Success, so the key falls back to an empty string and
            // Mixpanel is created anyway.
            val projectKey = (config as? ApiResult.Success)?.data?.mixpanel?.projectKey ?: ""
            mixpanel = MixpanelAPI.getInstance(appContext, projectKey, false)
        }
    }

    /**
     * Runs block on IO after the setup job completes. The job is read once, at call time; if setup
     * never ran, join is skipped and block runs at once.
     */
    private fun launchAfterSetup(block: suspend () -> Unit) {
        val job = setupJob
        CoroutineScope(Dispatchers.IO).launch {
            job?.join()
            block()
        }
    }

    /**
     * Checks setupJob rather than mixpanel, so init may be called straight after setup and simply
     * waits for the config load to finish.
     */
    fun init(request: InitRequest, listener: DataListener<InitialisationResponse>) {
        if (setupJob == null) {
            listener.onFailure(SdkConstants.ErrorMap.SDK_INIT_ERROR.code, SdkConstants.ErrorMap.SDK_INIT_ERROR.error)
            return
        }
        isInitRunning = true
        @Suppress("UNCHECKED_CAST")
        launchAfterSetup { initPriroviaGateway(request, listener as DataListener<InitialisationResponse?>) }
    }

    /**
     * Each data call below follows the same pattern: it queues its coroutine behind setup and
     * returns at once, and the outcome goes to the listener.
     */
    fun getSmallcases(sortBy: String, sortOrder: Int?, listener: DataListener<PriroviaGatewayDataResponse>) =
        launchAfterSetup { fetchSmallcases(sortBy, sortOrder, listener) }

    fun getUserInvestments(listener: DataListener<PriroviaGatewayDataResponse>) =
        launchAfterSetup { fetchUserInvestments(listener) }

    fun getUserInvestmentDetails(iScid: String, listener: DataListener<PriroviaGatewayDataResponse>) =
        launchAfterSetup { fetchUserInvestmentDetails(iScid, listener) }

    fun getExitedSmallcases(listener: DataListener<PriroviaGatewayDataResponse>) =
        launchAfterSetup { getExitedSmallcasesCoroutine(listener) }

    fun markArchived(iScid: String, listener: DataListener<PriroviaGatewayDataResponse>) =
        launchAfterSetup { markPriroviaArchived(iScid, listener) }

    fun getHistorical(scId: String, base: Int, benchmarkId: String, benchmarkType: String, duration: String, listener: DataListener<PriroviaGatewayDataResponse>) =
        launchAfterSetup { getHistoricalCoroutine(scId, base, benchmarkId, benchmarkType, duration, listener) }

    fun getNews(scid: String?, iScid: String?, count: Int?, offset: Int?, listener: DataListener<PriroviaGatewayDataResponse>) =
        launchAfterSetup { fetchPriroviaNews(scid, iScid, count, offset, listener) }

    fun getProfile(priroviaId: String, listener: DataListener<PriroviaGatewayDataResponse>) =
        launchAfterSetup { fetchPriroviaProfile(priroviaId, listener) }

    /**
     * Runs a transaction of the gateway; the listener hears its outcome once. Before setup and
     * init it hears SDK_INIT_ERROR.
     */
    fun triggerTransaction(activity: Activity, transactionId: String, listener: TransactionResponseListener) {
        val core = LibraryCore.instance
        val mixpanel = mixpanel
        // An empty gateway token is handled the same way as missing setup: the listener hears the
        // init error and nothing is started.
        if (core == null || mixpanel == null || core.sessionManager.gatewayToken.isEmpty()) {
            transactionErrorSdkInit(mixpanel, transactionId, listener)
            return
        }
        setTransactionRunning(true)
        currentActivity = WeakReference(activity)
        // The id is stored in the singleton repo before any screen starts, because screens and
        // their view models read it from there.
        core.gateRepo.transactionId = transactionId
        // Wraps the partner's listener so the crash logger is released before the partner hears
        // the outcome, whether the flow succeeds or fails.
        core.gateRepo.transactionResponseListener = object : TransactionResponseListener {
            override fun onSuccess(transactionResult: TransactionResult) {
                releaseCrashLogger()
                listener.onSuccess(transactionResult)
            }

            override fun onError(code: Int, error: String, data: String?) {
                releaseCrashLogger()
                listener.onError(code, error, data)
            }
        }
        // The flow answers through the repository, so the partner hears only the first outcome
        val repoListener = object : TransactionResponseListener {
            // setTransactionSuccess and setTransactionFailed clear the stored listener before they
            // call it, so a second answer from the flow is dropped.
            override fun onSuccess(transactionResult: TransactionResult) = core.gateRepo.setTransactionSuccess(transactionResult)

            override fun onError(code: Int, error: String, data: String?) = core.gateRepo.setTransactionFailed(code, error, data)
        }
        val sharedPrefs = PreferenceHelper.prefs(activity, "com.prirovia.gateway")
        // The two steps run on the main thread in order; the second starts only after the
        // suspending first step has returned.
        CoroutineScope(Dispatchers.Main).launch {
            triggerTransactionSetup(activity, sharedPrefs, mixpanel, transactionId)
            triggerTransaction(activity, mixpanel, transactionId, sharedPrefs, repoListener)
        }
    }

    /**
     * The same for a host that listens for a mutual-fund holdings import.
     */
    fun triggerTransaction(activity: Activity, transactionId: String, listener: MFHoldingsResponseListener) =
        triggerTransaction(activity, transactionId, MfTransactionListener(listener))

    /**
     * Replaces any transaction listener that is still stored, so the partner of a pending flow
     * will no longer be answered.
     */
    fun logoutUser(activity: Activity, listener: TransactionResponseListener) {
        LibraryCore.getInstance().gateRepo.transactionResponseListener = listener
        LogoutRedirectActivity.launch(activity)
    }

    /**
     * SmallPlug uses its own listener slot, which BaseViewModel.setSmallPlugResult answers once,
     * so this flow does not displace a transaction listener.
     */
    fun launchSmallPlug(activity: Activity, smallplugData: SmallplugData, partnerProps: SmallplugPartnerProps?, listener: TransactionResponseListener) {
        LibraryCore.getInstance().gateRepo.smallplugData = smallplugData
        LibraryCore.getInstance().gateRepo.smallplugResponseListener = listener
        SmallPlugActivity.openSmallPlug(activity, partnerProps)
    }

    fun generateLead(activity: Activity, leadParams: HashMap<String, String>?, listener: TransactionResponseListener) {
        LibraryCore.getInstance().gateRepo.transactionResponseListener = listener
        LeadGenActivity.openLeadGen(activity, leadParams)
    }

    /**
     * The only public writer of isTransactionRunning, whose own setter is private;
     * triggerTransaction uses it to set the flag to true.
     */
    fun setTransactionRunning(isRunning: Boolean) {
        isTransactionRunning = isRunning
    }

    fun launchConnectedUser() {
        currentActivity?.get()?.let { ConnectedConsentActivity.launch(it) }
    }

    suspend fun getAdvertisingId(activity: Activity): String? = activity.getAdvertisingIdCoroutine()

    /**
     * Installs the crash logger over the current handler and sends what earlier crashes left.
     */
    fun attachCrashLogger(activity: Activity, intent: String, transactionId: String, gatewayName: String) {
        // Any earlier handler is released first, so the new handler receives as its previous
        // handler whatever default is in place after that release.
        releaseCrashLogger()
        val handler = CustomUncaughtExceptionHandler(
            activity.application,
            Thread.getDefaultUncaughtExceptionHandler(),
            LibraryCore.getInstance().gateRepo,
            intent,
            transactionId,
            gatewayName
        )
        Thread.setDefaultUncaughtExceptionHandler(handler)
        crashHandler = handler
        handler.logCrashes()
    }

    private fun releaseCrashLogger() {
        crashHandler?.releaseExceptionHandler()
        crashHandler = null
    }

    /**
     * A null client, as happens before setup has finished, drops the event without notice; the map
     * becomes a JSONObject with its keys unchanged.
     */
    fun registerMixPanelEvent(mixpanel: MixpanelAPI?, eventName: String, properties: Map<String, Any?>) {
        mixpanel?.track(eventName, JSONObject(properties))
    }

    fun registerMixpanelSuperProps(mixpanel: MixpanelAPI?, properties: Map<String, Any?>) {
        mixpanel?.registerSuperProperties(JSONObject(properties))
    }

    fun captureSentryMessage(
        isSentryCaptureEnabled: Boolean,
        breadCrumbTitle: String,
        breadCrumbMessage: String,
        data: String?,
        transactionId: String
    ) {
        // The breadcrumb is always recorded, and an ERROR-level event is sent only when capture is
        // enabled; e.g. title "Poll" and message "timeout" give "Poll: timeout".
        val breadcrumb = Breadcrumb(breadCrumbMessage).apply {
            category = breadCrumbTitle
            setData("transactionId", transactionId)
            data?.let { setData("data", it) }
        }
        Sentry.addBreadcrumb(breadcrumb)
        if (isSentryCaptureEnabled) Sentry.captureMessage("$breadCrumbTitle: $breadCrumbMessage", SentryLevel.ERROR)
    }
}
