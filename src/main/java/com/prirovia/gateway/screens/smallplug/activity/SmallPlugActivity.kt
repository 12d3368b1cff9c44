/*
 * Hosts a partner web page in a WebView and links it to the native gateway SDK. onCreate injects
 * dependencies and styles the back button and header from optional partner props in the intent. It
 * loads the partner logo, then either finishes at once when the view model has no current gateway
 * or builds the WebView and loads the view model's URL. The page calls back through the object
 * registered as "AndroidBridge" to read init info, open lead gen, run a transaction or close the
 * screen. Transaction outcomes go back to the page as a call to window.handleAndroidResponse, and
 * the first page commit starts a one-time reveal animation.
 */
package com.prirovia.gateway.screens.smallplug.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.ViewModelProvider

import com.prirovia.gateway.BuildConfig
import com.prirovia.gateway.R
import com.prirovia.gateway.base.Session.Global
import com.prirovia.gateway.base.helpers.ActivitySafeAreaInsetsApplier
import com.prirovia.gateway.base.helpers.fadeIn
import com.prirovia.gateway.base.helpers.fadeOutAndRemove
import com.prirovia.gateway.base.helpers.setVisible
import com.prirovia.gateway.base.helpers.slideY
import com.prirovia.gateway.data.SdkConstants
import com.prirovia.gateway.data.listeners.DataListener
import com.prirovia.gateway.data.listeners.TransactionResponseListener
import com.prirovia.gateway.data.models.InitialisationResponse
import com.prirovia.gateway.data.models.TransactionResult
import com.prirovia.gateway.data.requests.InitRequest
import com.prirovia.gateway.databinding.ScgatewayActivitySmallPlugBinding
import com.prirovia.gateway.di.DaggerCustomWrapper.LibraryCore
import com.prirovia.gateway.di.factory.AppViewModelFactory
import com.prirovia.gateway.extensions.delayOnLifecycle
import com.prirovia.gateway.extensions.loadWithGlide
import com.prirovia.gateway.extensions.withScGatewaySettings
import com.prirovia.gateway.portal.PriroviaGatewaySdk
import com.prirovia.gateway.portal.SmallplugPartnerProps
import com.prirovia.gateway.screens.leadgen.activity.LeadGenActivity
import com.prirovia.gateway.screens.smallplug.viewModel.SmallPlugViewModel
import com.prirovia.gateway.screens.transaction.activity.TransactionProcessActivity
import com.prirovia.gateway.utils.blendColors
import com.prirovia.gateway.utils.getHexWithOpacity
import com.prirovia.gateway.utils.isValidColor

import io.sentry.Breadcrumb

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

class SmallPlugActivity : AppCompatActivity() {

    /**
     * Filled by the injection call at the top of onCreate; it must be set before
     * smallPlugViewModel is first read, because the lazy delegate below builds the view model with
     * it.
     */
    @Inject
    lateinit var viewModelFactory: AppViewModelFactory

    /**
     * Assigned in onCreate and read later by WebView callbacks, the JavaScript bridge and
     * transaction listeners, so none of those may run before onCreate.
     */
    lateinit var smallPlugActivity: ScgatewayActivitySmallPlugBinding
    private val smallPlugViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[SmallPlugViewModel::class.java]
    }

    /**
     * Created lazily on first access; onPause clears every callback and message queued on it.
     */
    private val handler by lazy { Handler() }
    /**
     * Replaced by a fresh object at the start of each triggerTxn; the listener callbacks fill in
     * success and response, then inject it into the page.
     */
    lateinit var smallplugWebResponse: JSONObject
    /**
     * Time of the last back press that reached the double-press check; starting at 0 means the
     * first such press never counts as the second of a pair.
     */
    private var backPressedTime: Long = 0
    /**
     * Passed with the category below to the logo loader.
     */
    private val smallPlugBreadcrumb: Breadcrumb = Breadcrumb()
    private val smallPlugBreadcrumbCategory: String = "SmallPlugActivity"
    private lateinit var insetsApplier: ActivitySafeAreaInsetsApplier
    private var partnerProps: SmallplugPartnerProps? = null
    /**
     * Set once the reveal animation has been scheduled, so later page commits inside the same
     * WebView do not replay it.
     */
    private var animatedWebView: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate and before any view model access, since the view
        // model factory comes from it.
        LibraryCore.instance.dispatchingAndroidInjector.inject(this)
        super.onCreate(savedInstanceState)
        smallPlugActivity = ScgatewayActivitySmallPlugBinding.inflate(layoutInflater)
        setContentView(smallPlugActivity.root)

        insetsApplier = ActivitySafeAreaInsetsApplier(smallPlugActivity.root)
        insetsApplier.apply()

        // May be null; the whole styling block is then skipped and the layout's own colors and
        // opacities stay.
        partnerProps = intent.getParcelableExtra(PARTNER_PROPS)

        partnerProps?.let {
            val backIconColor = it.backIconColor
            // An invalid back icon color falls back to white, so Color.parseColor always gets a
            // valid string here.
            val validatedBackIconColor = if (!isValidColor(backIconColor)) "#FFFFFF" else backIconColor
            val backIconColorInt = Color.parseColor(validatedBackIconColor)
            val backBackground = smallPlugActivity.backButton.background
            // The background is wrapped before tinting so the tint works through the compat layer
            // on every API level.
            val wrapped: Drawable = DrawableCompat.wrap(backBackground)
            DrawableCompat.setTint(wrapped, backIconColorInt)
            smallPlugActivity.backButton.background = wrapped
            // Opacity arrives as a double; for example 0.5 becomes alpha 0.5f, a half-transparent
            // button.
            smallPlugActivity.backButton.alpha = it.backIconOpacity.toFloat()


            val headerColor = it.headerColor
            // An invalid header color leaves the background unchanged, but the header opacity
            // below is still applied.
            if (isValidColor(headerColor)) {
                smallPlugActivity.headerBackground.setBackgroundColor(Color.parseColor(headerColor))
            }
            smallPlugActivity.headerBackground.alpha = it.headerOpacity.toFloat()
        }

        smallPlugActivity.backButtonChip.setOnClickListener {
            closeWebView()
        }

        val gatewayName = LibraryCore.instance.gateRepo.currentGateway
        val headerLogoUrl = Global.UrlProvider.Assets.partnerLogo(gatewayName, true)
        // Each image view in the map loads its URL through the Glide helper, which also gets the
        // view model and the breadcrumb for reporting.
        hashMapOf(
            smallPlugActivity.partnerLogoHeader to headerLogoUrl
        ).forEach {
            it.key.loadWithGlide(
                it.value,
                this@SmallPlugActivity,
                smallPlugViewModel,
                smallPlugBreadcrumb,
                smallPlugBreadcrumbCategory
            )
        }

        // With no current gateway the screen finishes without building the WebView and without
        // going through closeWebView, so no result is recorded.
        if (smallPlugViewModel.currentGateway.isEmpty()) {
            finish()
        } else {
            initViews()
            openSmallPlugWebView()
        }
    }

    private fun initViews() {
        smallPlugActivity.smallplugCardView.setBackgroundResource(R.drawable.smallplug_top_rounded_card)
    }

    private fun openSmallPlugWebView() {
        smallPlugActivity.smallplugWebview.withScGatewaySettings().apply {
            canGoBack()
            setBackgroundResource(R.drawable.smallplug_top_rounded_card)
            // The page must use this exact name to reach the bridge; methods marked
            // @JavascriptInterface are called on a WebView thread, not the main thread.
            addJavascriptInterface(SmallPlugJavaScriptInterface(this@SmallPlugActivity), "AndroidBridge")
            webChromeClient = object : WebChromeClient() {
                // The extra WebView is never shown: it only catches the first URL the new window
                // tries to load and hands it to the transaction screen, and returning true reports
                // that a window was supplied.
                override fun onCreateWindow(
                    web: WebView,
                    isDialog: Boolean,
                    isUserGesture: Boolean,
                    newWindowMsg: Message?
                ): Boolean {
                    val newWebViewWindow = WebView(web.context)
                    // Links opened in a new window go to the transaction screen; PDFs through an online viewer
                    val newWebViewClient: WebViewClient = object : WebViewClient() {
                        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                            // For example a link ending in ".pdf" is appended unchanged to the
                            // viewer URL, and any other link passes through as it is.
                            val finalUrl = if (url.endsWith(".pdf")) {
                                "https://docs.google.com/gview?embedded=true&url=$url"
                            } else {
                                url
                            }
                            TransactionProcessActivity.launch(this@SmallPlugActivity, finalUrl, "NON_TRANSACTIONAL_INTENT", false)
                            return true
                        }
                    }
                    newWebViewWindow.webViewClient = newWebViewClient
                    // The transport carries the new WebView back to the one that asked for a
                    // window, and sendToTarget completes that exchange.
                    val transport = newWindowMsg!!.obj as WebView.WebViewTransport
                    transport.webView = newWebViewWindow
                    newWindowMsg.sendToTarget()
                    return true
                }
            }

            webViewClient = object : WebViewClient() {
                // Any certificate error cancels the load and closes the screen, which also records
                // the close result.
                override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                    handler?.cancel()
                    closeWebView()
                }

                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    request?.requestHeaders?.forEach { header -> Log.e("SmallPlugActivity", "${header.key} ${header.value}")}
                    // tel: links open the dialer with the number filled in but place no call, and
                    // mailto: links open an email composer through ACTION_SENDTO.
                    if (request?.url.toString().startsWith("tel:")) {
                        val intent = Intent(Intent.ACTION_DIAL, Uri.parse(request?.url.toString()))
                        startActivity(intent)
                        return true
                    } else if (request?.url.toString().startsWith("mailto:")) {
                        val intent = Intent(Intent.ACTION_SENDTO)
                        intent.data = Uri.parse(request?.url.toString())
                        startActivity(intent)
                        return true
                    } else if (request?.isForMainFrame == true && request.url.host != Uri.parse(smallPlugViewModel.getWebViewUrl()).host) {
                        // Other sites don't get the bridge: they open on the transaction screen, as new windows do
                        TransactionProcessActivity.launch(this@SmallPlugActivity, request.url.toString(), "NON_TRANSACTIONAL_INTENT", false)
                        return true
                    }
                    // Returning false lets the WebView load the URL itself.
                    return false
                }

                override fun onPageCommitVisible(view: WebView?, url: String?) {
                    super.onPageCommitVisible(view, url)
                    // Runs 1.5 seconds after each visible commit through a lifecycle-aware delay;
                    // the flag check happens when the block runs, not when it is scheduled.
                    delayOnLifecycle(1500) {
                        if (!animatedWebView) {
                            // When the card finishes sliding, the background behind the WebView
                            // takes the header color and opacity and is made visible.
                            smallPlugActivity.smallplugCardView.slideY(
                                duration = 500,
                                interpolator = interpolator,
                                fillAfter = true
                            ) {
                                partnerProps?.let {
                                    val alpha = it.headerOpacity.toFloat()
                                    smallPlugActivity.webViewBg.alpha = alpha
                                }
                                partnerProps?.headerColor?.let { headerColor ->
                                    if (isValidColor(headerColor)) {
                                        smallPlugActivity.webViewBg.setBackgroundColor(Color.parseColor(headerColor))
                                    }
                                }
                                smallPlugActivity.webViewBg.setVisible(true)
                            }

                            // Blend the status bar from its current color towards the header color
                            val startColor = window.statusBarColor
                            // The fraction runs from 0 to 1 over 500 ms, so at 0.5 the status bar
                            // sits halfway between its old color and the header color with
                            // opacity; a missing header color or an invalid combined hex leaves
                            // that frame unchanged.
                            smallPlugActivity.headerLayout.fadeIn(500) { fraction ->
                                if (partnerProps?.headerColor == null) return@fadeIn
                                val hexColor = getHexWithOpacity(
                                    partnerProps?.headerOpacity ?: 1.0,
                                    partnerProps?.headerColor
                                )
                                if (!isValidColor(hexColor)) return@fadeIn
                                val interpolatedColor = blendColors(startColor, Color.parseColor(hexColor), fraction)
                                window.statusBarColor = interpolatedColor
                            }
                            smallPlugActivity.smallplugWebview.fadeIn(500)
                            smallPlugActivity.smallplugBackground.fadeOutAndRemove(500)
                            view?.setBackgroundColor(ContextCompat.getColor(this@SmallPlugActivity, R.color.colorTabPrimary))
                            // Set right after the animations start inside the same block, so any
                            // delayed block that runs later sees true and skips.
                            animatedWebView = true
                        }
                    }
                }
            }

            setDownloadListener { url, _, _, _, _ ->
                val i = Intent(Intent.ACTION_VIEW)
                i.setDataAndType(Uri.parse(url), "text/*")
                startActivity(i)
            }
            loadUrl(smallPlugViewModel.getWebViewUrl())
            // Cookie settings are applied after loadUrl is called, and third-party cookies are
            // enabled for this WebView only.
            CookieManager.getInstance().apply {
                setAcceptCookie(true)
                setAcceptThirdPartyCookies(smallPlugActivity.smallplugWebview, true)
            }
        }
    }

    /**
     * The activity is held as AppCompatActivity and cast back in each method, so the bridge works
     * only when built with a SmallPlugActivity, as it is here. As a nested class it can reach the
     * activity's private members.
     */
    class SmallPlugJavaScriptInterface(val context: AppCompatActivity) {
        @JavascriptInterface
        fun smallplugHandleIntent(intent: String) {
            Log.d("SmallPlugActivity", "smallplugHandleTransaction: $intent")
            (context as SmallPlugActivity).launchLeadGen()
        }

        @JavascriptInterface
        fun smallplugHandleIntent(intent: String, transactionId: String?) {
            Log.d("SmallPlugActivity", "smallplugNativeTransaction: $transactionId $intent")
            transactionId?.let {
                (context as SmallPlugActivity).triggerTxn(it, intent)
            }
        }

        @JavascriptInterface
        @Throws(JSONException::class)
        fun getInitInfo(): String {
            Log.d("SmallPlugActivity", "getInitInfo called")
            val jsonObject = JSONObject().apply {
                put("gatewayToken", (context as SmallPlugActivity).smallPlugViewModel.getGatewayToken())
                put("gatewayName", context.smallPlugViewModel.currentGateway)
                put("userStatus", context.smallPlugViewModel.getUserStatus())
                put("sdkVersion", BuildConfig.VERSION_NAME)
            }
            return jsonObject.toString()
        }

        @JavascriptInterface
        fun closeSmallplug() {
            Log.d("SmallplugActivity", "closing smallplug")
            (context as SmallPlugActivity).closeWebView()
        }
    }

    /**
     * A "CONNECT" intent, in any letter case, sends the transaction data straight back to the
     * page. Any other intent first takes priroviaAuthToken from the data and re-initialises the
     * SDK with it, then sends the data on success. Every failure ends in onError, which sends
     * success false.
     */
    private fun triggerTxn(transactionId: String, intent: String) {
        smallplugWebResponse = JSONObject()
        PriroviaGatewaySdk.triggerTransaction(this@SmallPlugActivity, transactionId, object : TransactionResponseListener {
            override fun onError(errorCode: Int, errorMessage: String, data: String?) {
                val errorObject = JSONObject().apply {
                    put("errorCode", errorCode)
                    put("error", errorMessage)
                    data?.let { put("data", it) }
                }
                // The error object goes in as a string, so the page sees response as JSON text,
                // for example {"success":false,"response":"{\"errorCode\":1,\"error\":\"...\"}"}.
                smallplugWebResponse.put("success", false)
                smallplugWebResponse.put("response", errorObject.toString())

                // Launched on Dispatchers.Main so the WebView call runs on the main thread
                // whatever thread calls onError.
                CoroutineScope(Dispatchers.Main).launch {
                    smallPlugActivity.smallplugWebview.loadUrl(
                        "javascript:window.handleAndroidResponse($smallplugWebResponse);")
                }
            }
            override fun onSuccess(transactionResult: TransactionResult) {
                try {
                    when {
                        intent.equals("CONNECT", true) -> {
                            smallplugWebResponse.put("success", true)
                            smallplugWebResponse.put("response", transactionResult.data)
                            smallPlugActivity.smallplugWebview.loadUrl(
                                "javascript:window.handleAndroidResponse($smallplugWebResponse);")
                        }
                        else -> {
                            // A null data value or a missing priroviaAuthToken key throws here and
                            // is caught below, which turns it into the native internal error.
                            val data = transactionResult.data!!
                            val priroviaAuthToken = JSONObject(data).getString("priroviaAuthToken")
                            PriroviaGatewaySdk.init(InitRequest(priroviaAuthToken), object : DataListener<InitialisationResponse> {
                                override fun onFailure(errorCode: Int, errorMessage: String, data: String?) {
                                    android.util.Log.e("SmallplugTriggerTxn", "onFailure: errorCode = $errorCode, errorMessage = $errorMessage")
                                    // Reuses the transaction listener's onError, so a failed
                                    // re-init reaches the page in the same shape as a failed
                                    // transaction.
                                    onError(errorCode, errorMessage, data)
                                }

                                override fun onSuccess(response: InitialisationResponse) {
                                    android.util.Log.d("SmallplugTriggerTxn", "onSuccess: $response")
                                    smallplugWebResponse.put("success", true)
                                    smallplugWebResponse.put("response", transactionResult.data)
                                    smallPlugActivity.smallplugWebview.loadUrl(
                                        "javascript:window.handleAndroidResponse($smallplugWebResponse);")
                                }
                            })
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // put replaces existing keys, so even if success was already set to true, the
                    // object sent ends with success false and the error response.
                    onError(SdkConstants.NativeError.NATIVE_INTERNAL_ERROR.code, SdkConstants.NativeError.NATIVE_INTERNAL_ERROR.error, transactionResult.data)
                }
            }
        })
    }

    private fun launchLeadGen() {
        LeadGenActivity.openLeadGen(this@SmallPlugActivity, null)
    }

    override fun onBackPressed() {
        // WebView history is walked back first; only on the first page does the double-press rule
        // apply.
        if (smallPlugActivity.smallplugWebview.canGoBack()) {
            smallPlugActivity.smallplugWebview.goBack()
        } else {
            // For example, a press at 10000 ms shows the toast and stores 10000; a press at 12000
            // ms exits because 13000 is later, but one at 14000 ms shows the toast again.
            if (backPressedTime + 3000 > System.currentTimeMillis()) {
                super.onBackPressed()
                // Both calls finish the activity; closeWebView adds the recorded close result.
                closeWebView()
            } else
                Toast.makeText(baseContext, "Press back again to exit", Toast.LENGTH_LONG).show()
            backPressedTime = System.currentTimeMillis()
        }
    }

    private fun closeWebView() {
        // Closing always records success true with the current gateway auth token and null for the
        // other two values.
        smallPlugViewModel.setSmallPlugResult(true, smallPlugViewModel.gatewayAuthToken, null, null)
        finish()
    }

    override fun onPause() {
        super.onPause()
        handler.removeCallbacksAndMessages(null)
        // Sets the slide animations used while this activity leaves the foreground.
        overridePendingTransition(R.anim.slide_in_alpha_up, R.anim.slide_out_alpha_up)
    }

    /**
     * Sets or clears the given window flag bits and writes the attributes back; for example bits
     * 0x4 on flags 0x1 gives 0x5 when on and leaves 0x1 when off.
     */
    private fun setWindowFlag(bits: Int, on: Boolean) {
        val win = window
        val winParams = win.attributes
        if (on) {
            winParams.flags = winParams.flags or bits
        } else {
            winParams.flags = winParams.flags and bits.inv()
        }
        win.attributes = winParams
    }

    override fun onDestroy() {
        // The insets applier created in onCreate is released before the activity is torn down.
        insetsApplier.release()
        super.onDestroy()
    }

    companion object {
        private const val PARTNER_PROPS = "partner_props"

        /**
         * Props may be null, and the screen then keeps its default styling; passing 0, 0 turns off
         * the system transition when opening.
         */
        fun openSmallPlug(activity: Activity, smallplugPartnerProps: SmallplugPartnerProps?) {
            val intent = Intent(activity, SmallPlugActivity::class.java).apply {
                putExtra(PARTNER_PROPS, smallplugPartnerProps)
            }
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)
        }
    }
}
