/*
 * Shows a single URL, passed in the intent, in a full-screen WebView. The header and rounded card
 * stay hidden until the first page commits, then slide in. onCreate inflates the binding, applies
 * safe-area insets, wires the close icon and starts the WebView, in that order. The insets applier
 * is released in onDestroy.
 */
package com.prirovia.gateway.screens.smallplug.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import com.prirovia.gateway.BuildConfig
import com.prirovia.gateway.R
import com.prirovia.gateway.base.helpers.ActivitySafeAreaInsetsApplier
import com.prirovia.gateway.databinding.ScgatewayActivityStandaloneWebViewBinding

class StandaloneWebViewActivity:AppCompatActivity() {

    private val handler: Handler by lazy {
        Handler()
    }
    /**
     * Becomes true after the first reveal, so later page commits (redirects, in-page navigations)
     * do not replay the slide-in animation.
     */
    var animatedWebView = false

    companion object {
        /**
         * The URL goes in the "URL" extra. onCreate force-unwraps it, so every caller must supply
         * a non-null string. Passing zero to overridePendingTransition suppresses the default
         * entry animation.
         */
        fun openStandaloneWebview(activity: Activity, url: String) {
            val intent = Intent(activity, StandaloneWebViewActivity::class.java)
            intent.putExtra("URL", url)
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)
        }
    }
    /**
     * Assigned in onCreate before initViews or launchStandaloneWebView touches it. Accessing it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var standaloneWebViewActivity: ScgatewayActivityStandaloneWebViewBinding
    private lateinit var insetsApplier: ActivitySafeAreaInsetsApplier


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar gets a fixed blue colour no matter what the loaded page looks like.
        window.statusBarColor = Color.parseColor("#1f7ae0")
        standaloneWebViewActivity =
            ScgatewayActivityStandaloneWebViewBinding.inflate(layoutInflater)
        setContentView(standaloneWebViewActivity.root)


        // Apply safe area insets
        insetsApplier = ActivitySafeAreaInsetsApplier(standaloneWebViewActivity.root)
        insetsApplier.apply()

        // initViews must run before launching, so the close icon works while the page is still
        // loading.
        initViews()
        launchStandaloneWebView()
    }
    private fun initViews() {
        standaloneWebViewActivity.standaloneWebviewCloseIcon.setOnClickListener { finish() }

        standaloneWebViewActivity.standaloneWebviewCardView.setBackgroundResource(R.drawable.top_rounded_card)

    }

    private fun launchStandaloneWebView() {
        val standaloneWebview: WebView = standaloneWebViewActivity.standaloneWebview
        standaloneWebview.canGoBack()
        // DOM storage is enabled so pages can use localStorage and sessionStorage.
        standaloneWebview.settings.domStorageEnabled = true
        // The WebView stays transparent until the first commit, when the reveal switches it to
        // white.
        standaloneWebview.setBackgroundColor(Color.TRANSPARENT)
        // Remote debugging of web contents is enabled only in debug builds.
        WebView.setWebContentsDebuggingEnabled(BuildConfig.DEBUG)
        standaloneWebview.webViewClient =
            object: WebViewClient() {

                // Fires each time a navigation's content becomes visible. The half-second delay
                // lets the page paint before the header and card animate in.
                override fun onPageCommitVisible(view: WebView?, url: String?) {
                    super.onPageCommitVisible(view, url)

                    // Reveal the header and card once, shortly after the first page becomes visible
                    standaloneWebview.handler.postDelayed({
                        if(!animatedWebView) {
                            standaloneWebViewActivity.standaloneWebviewHeaderLayout.startAnimation(
                                AnimationUtils.loadAnimation(
                                    this@StandaloneWebViewActivity,
                                    R.anim.slide_in_alpha_up
                                )
                            )
                            standaloneWebViewActivity.standaloneWebviewHeaderLayout.visibility =
                                View.VISIBLE

                            standaloneWebViewActivity.standaloneWebviewCardView.startAnimation(
                                AnimationUtils.loadAnimation(
                                    this@StandaloneWebViewActivity,
                                    R.anim.slide_in_alpha_up
                                )
                            )
                            standaloneWebViewActivity.standaloneWebviewCardView.visibility =
                                View.VISIBLE

                            // The view is null-safe here because the callback's view parameter is
                            // nullable.
                            view?.setBackgroundColor(Color.WHITE)

                            animatedWebView = true

                        }
                    }, 500)

                }

            }

        // Throws NullPointerException if the activity was started without the "URL" extra.
        val url =
            intent.getStringExtra("URL")!!

        standaloneWebview.loadUrl(url)

        // Cookies, including third-party ones, are accepted for this WebView.
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.setAcceptThirdPartyCookies(standaloneWebViewActivity.standaloneWebview, true)

    }

    override fun onPause() {
        super.onPause()
        handler.removeCallbacksAndMessages(null)
        // The slide-out animation is set on every pause, not only when the screen finishes.
        overridePendingTransition(R.anim.slide_in_alpha_up, R.anim.slide_out_alpha_up)
    }

    override fun onDestroy() {
        // The applier is released before super.onDestroy so it drops its reference to the root
        // view first.
        insetsApplier.release()
        super.onDestroy()
    }

}
