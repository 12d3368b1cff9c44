package com.prirovia.gateway.base.helpers

import android.content.ComponentName
import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsCallback.NAVIGATION_ABORTED
import androidx.browser.customtabs.CustomTabsCallback.NAVIGATION_FAILED
import androidx.browser.customtabs.CustomTabsCallback.NAVIGATION_FINISHED
import androidx.browser.customtabs.CustomTabsCallback.NAVIGATION_STARTED
import androidx.browser.customtabs.CustomTabsCallback.TAB_HIDDEN
import androidx.browser.customtabs.CustomTabsCallback.TAB_SHOWN
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.browser.trusted.TrustedWebActivityIntentBuilder
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.prirovia.gateway.R
import com.prirovia.gateway.extensions.delayOnLifecycle
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

const val defaultCustomTabEventCaptureDuration = 3000L

/**
 * Facade / wrapper around CustomTabsIntent API, Fetch results from Custom Tabs Callback and
 * provide simple API methods & Livedata for Navigation events
 *
 * @param session CustomTabsSession after Connection is Established
 * @param navigationEventFlow Livedata For Listening to Navigation events
 */
class ScCustomTabsApi private constructor(
    private val context: Context,
    private val session: CustomTabsSession?,
    val navigationEventFlow: LiveData<Int>,
    val onFirstPageLoad: LiveData<List<String>>
) {

    companion object {

        /**
         * Construct provided in order to initialise a ScCustomTabsApi instance in a "reasonable" way.
         *
         * Cannot simply be a constructor because constructors cannot be asynchronous.
         *
         * @param owner Component Activity to listen for and give callbacks for navigation events
         * Custom Tab triggers
         * @param canSkipServiceConnection if not interested in capturing events from the
         * Custom Tab, this option should be enabled to skip service connection
         * @param firstLoadAwaitDuration duration to wait for the first page load before
         * reporting the captured events (Optional)
         */
        suspend fun create(
            owner: ComponentActivity,
            canSkipServiceConnection: Boolean = false,
            firstLoadAwaitDuration: Long = defaultCustomTabEventCaptureDuration
        ): ScCustomTabsApi {

            // Both start at null, so observers see null before the first real value.
            val navigationEventData = MutableLiveData<Int>(null)
            val onFirstPageLoad = MutableLiveData<List<String>>(null)

            var scCustomTabsApi = ScCustomTabsApi(owner, null, navigationEventData, onFirstPageLoad)

            // Without a connection the session stays null, no navigation events are ever posted,
            // and launchUrlTrusted throws.
            if (canSkipServiceConnection)
                return scCustomTabsApi
            else
                return suspendCancellableCoroutine { continuation ->

                    // Custom Tabs Callback to listen for finish/failure events
                    // and give the aggregated result on callback via LiveData
                    val customTabsCallback = object: CustomTabsCallback() {
                        override fun onNavigationEvent(navigationEvent: Int, extras: Bundle?) {
                            scCustomTabsApi.eventsList.add(navigationEvent)
                            navigationEventData.postValue(navigationEvent)

                            // Give Callback of "First Page Load Event"
                            if (navigationEvent == NAVIGATION_FINISHED &&
                                !scCustomTabsApi.isFirstPageLoadEventFired)
                            {
                                // marketingEventsList builds a new list on each read, so observers
                                // get a snapshot that later events do not change.
                                onFirstPageLoad.postValue(scCustomTabsApi.marketingEventsList)
                                scCustomTabsApi.isFirstPageLoadEventFired = true
                            }

                            // Report the captured events if the first page load
                            // hasn't been reported within firstLoadAwaitDuration
                            owner.delayOnLifecycle(firstLoadAwaitDuration) {
                                // If a finish was recorded but not yet reported, skip it here
                                // because the NAVIGATION_FINISHED branch reports it.
                                if (!scCustomTabsApi.isNavigationFinished &&
                                    !scCustomTabsApi.isFirstPageLoadEventFired
                                ) {
                                    onFirstPageLoad.postValue(scCustomTabsApi.marketingEventsList)
                                    scCustomTabsApi.isFirstPageLoadEventFired = true
                                }
                            }

                            super.onNavigationEvent(navigationEvent, extras)
                        }
                    }

                    // Connect Custom Tabs to get a session
                    val connection = object: CustomTabsServiceConnection() {
                        override fun onCustomTabsServiceConnected(
                            name: ComponentName,
                            client: CustomTabsClient
                        ) {
                            // The warmup flags are reserved and must be 0.
                            client.warmup(0L)
                            val session = client.newSession(customTabsCallback)
                            // The callback reads this var on every event, so once it is
                            // reassigned, events are recorded on the instance handed back to the
                            // caller. The placeholder built earlier stops receiving events.
                            scCustomTabsApi = ScCustomTabsApi(
                                owner,
                                session,
                                navigationEventData,
                                onFirstPageLoad
                            )
                            // The service may call back again after a reconnect, and resuming
                            // twice would throw, so resume only while the caller is still waiting.
                            if (continuation.isActive) continuation.resume(scCustomTabsApi)
                        }

                        // Disconnects are ignored, so the instance keeps the session it was given.
                        override fun onServiceDisconnected(p0: ComponentName?) { }
                    }

                    // This binds to the same package that the launch methods later target, so the
                    // session belongs to that browser. The owner's destroy unbinds it; if it can't
                    // be bound, the caller gets the instance without a session.
                    if (CustomTabsClient.bindCustomTabsService(
                        owner,
                        getPreferredCTBrowserPackage(owner),
                        connection
                    )) {
                        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                            override fun onDestroy(lifecycleOwner: LifecycleOwner) = owner.unbindService(connection)
                        })
                    } else {
                        continuation.resume(scCustomTabsApi)
                    }
                }
        }

        /**
         * If the lookup finds no preferred Custom Tabs browser, fall back to the default Custom
         * Tabs service browser.
         */
        fun getPreferredCTBrowserPackage(context: Context): String =
            Compatibility.getInfo(context.packageManager).preferredCTBrowser()
                ?: Compatibility.defaultCustomTabServiceBrowser.packageName

    }

    private val eventsList = mutableListOf<Int>()
    /**
     * This is true once any NAVIGATION_FINISHED has been recorded, even if later events followed
     * it.
     */
    private val isNavigationFinished
        get() = eventsList.lastOrNull() == NAVIGATION_FINISHED || eventsList.contains(NAVIGATION_FINISHED)
    private val marketingEventsList: List<String>
        get() = eventsList.map {
            // Unknown event codes fall through to their decimal text, for example 7 becomes "7".
            when(it) {
                NAVIGATION_STARTED -> "NAVIGATION_STARTED"
                NAVIGATION_FINISHED -> "NAVIGATION_FINISHED"
                NAVIGATION_FAILED -> "NAVIGATION_FAILED"
                NAVIGATION_ABORTED -> "NAVIGATION_ABORTED"
                TAB_SHOWN -> "TAB_SHOWN"
                TAB_HIDDEN -> "TAB_HIDDEN"
                else -> "$it"
            }
        }

    private var isFirstPageLoadEventFired = false

    /**
     * Open the Deep Link Url using a CustomTabsSession (Optional)
     *
     * @param url Full URL of the Deep Link to open
     */
    fun launchUrl(url: String) {
        val uri = Uri.parse(url)
        launchUrl(uri)
    }

    /**
     * Open the Deep Link Url using a CustomTabsSession (Optional)
     *
     * @param uri URI of the Deep Link to open
     */
    fun launchUrl(uri: Uri) {
        val customTabsIntent =
            priroviaCustomise(
                session?.let { CustomTabsIntent.Builder(it) } ?: CustomTabsIntent.Builder()
            ).build()
        // Pinning the package makes the tab open in the browser that owns the session. Without it,
        // another browser could handle the intent and no events would arrive.
        customTabsIntent.intent.setPackage(getPreferredCTBrowserPackage(context))
        customTabsIntent.launchUrl(context, uri)
    }

    @Throws(Exception::class)
    fun launchUrlTrusted(url: String) {
        // This overload always passes an empty list of extra trusted origins.
        val uri = Uri.parse(url)
        launchUrlTrusted(uri)
    }

    /**
     * Open the Deep Link Url using a TrustedWebActivity (Requires a CustomTabsSession)
     *
     * @param url            Full URL of the Deep Link to open
     * @param trustedOrigins Additional trusted origins besides the url
     */
    @Throws(Exception::class)
    fun launchUrlTrusted(url: Uri, trustedOrigins: List<String> = emptyList()) {
        // A TWA cannot be built without a session, for example when create skipped the service
        // connection.
        if (session == null) throw Exception("CustomTabsSession is required for launching a TWA")
        val trustedWebActivityBuilder = priroviaCustomise(
            TrustedWebActivityIntentBuilder(url).setAdditionalTrustedOrigins(trustedOrigins)
        )


        val intent = trustedWebActivityBuilder.build(session)
        // A TWA intent built from this session must go to the session's browser, so it is pinned
        // to the same package.
        intent.intent.setPackage(getPreferredCTBrowserPackage(context))
        intent.launchTrustedWebActivity(context)
    }

    /**
     * Style Custom Tabs with prirovia standards
     */
    private fun priroviaCustomise(customTabsBuilder: CustomTabsIntent.Builder): CustomTabsIntent.Builder {
        val defaultColors = CustomTabColorSchemeParams.Builder()
            .setToolbarColor(ContextCompat.getColor(context, R.color.colorTabPrimary))
            .build()

        val customCloseDrawable =
            BitmapFactory.decodeResource(context.resources, R.drawable.baseline_arrow_back_white_24dp)

        customTabsBuilder
            .setUrlBarHidingEnabled(true)
            .setDefaultColorSchemeParams(defaultColors)

        customTabsBuilder.setCloseButtonIcon(customCloseDrawable)
        // Entry and exit use the same pair of animations.
        customTabsBuilder.setStartAnimations(context, R.anim.slide_in_right, android.R.anim.fade_out)
        customTabsBuilder.setExitAnimations(context, R.anim.slide_in_right, android.R.anim.fade_out)

        return customTabsBuilder
    }

    /**
     * Style Trusted Web Activity with prirovia standards
     */
    private fun priroviaCustomise(trustedBuilder: TrustedWebActivityIntentBuilder): TrustedWebActivityIntentBuilder {

        val defaultColors = CustomTabColorSchemeParams.Builder()
            .setToolbarColor(ContextCompat.getColor(context, R.color.colorTabPrimary))
            .build()

        trustedBuilder.setDefaultColorSchemeParams(defaultColors)

        return trustedBuilder
    }

}
