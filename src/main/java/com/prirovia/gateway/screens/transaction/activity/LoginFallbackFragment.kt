/*
 * Shows a broker login choice with a heading, a logo and buttons to continue in the app, continue
 * on the web or quit. The broker name and logo URL reach the fragment through the arguments Bundle
 * that newInstance builds, and onCreate reads them back. Each button sends an Event of type "app",
 * "web" or "quit" to the Listener taken from the host activity in onAttach.
 */
package com.prirovia.gateway.screens.transaction.activity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.prirovia.gateway.databinding.ScgatewayFragmentLoginFallbackBinding
import com.prirovia.gateway.di.DaggerCustomWrapper.LibraryCore
import com.prirovia.gateway.di.factory.AppViewModelFactory
import com.prirovia.gateway.extensions.loadWithGlide
import com.prirovia.gateway.screens.transaction.viewModel.TransactionActivityViewModel
import java.util.Locale
import javax.inject.Inject
import kotlin.jvm.JvmStatic

/**
 * Bundle keys that newInstance writes and onCreate reads: ARG_PARAM1 holds the broker name and
 * ARG_PARAM2 holds the logo URL.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class LoginFallbackFragment : Fragment() {
    private var brokerName: String? = null
    private var brokerImageUrl: String? = null
    /**
     * Null when the host activity does not implement Listener, and then every button click is
     * dropped by the safe call.
     */
    private var listener: Listener? = null
    private lateinit var loginFallbackFragment: ScgatewayFragmentLoginFallbackBinding

    @Inject
    lateinit var viewModelFactory: AppViewModelFactory
    /**
     * Lazy, so the provider is built only on first use, which must come after onCreate injects
     * viewModelFactory; reading it earlier throws because the lateinit is unset.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(TransactionActivityViewModel::class.java)
    }

    private val TAG = "LoginFallbackFragment"

    inner class Event(val type: String)

    interface Listener {
        fun onEvent(event: Event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LibraryCore.instance.dispatchingAndroidInjector.inject(this)
        super.onCreate(savedInstanceState)
        arguments?.let {
            brokerName = it.getString(ARG_PARAM1)
            brokerImageUrl = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        loginFallbackFragment = ScgatewayFragmentLoginFallbackBinding.inflate(inflater, container, false)
        // The logo loads only when a URL was passed and the host is a TransactionProcessActivity,
        // whose breadcrumb values go to loadWithGlide with the view model.
        brokerImageUrl?.apply {
            if (activity is TransactionProcessActivity) {
                val activity = activity as TransactionProcessActivity
                loginFallbackFragment.brokerLogoPlaceholder.loadWithGlide(
                    this,
                    activity,
                    viewModel,
                    activity.txnProcessBreadcrumb,
                    activity.txnProcessBreadcrumbCategory
                )
            }
        }
        // With no broker name, the heading, the app button text and the app and web click handlers
        // are never set, so only quit responds.
        brokerName?.apply {
            // Only the first character is upper-cased, so "abc" becomes "Abc".
            val broker = this.capitalize(Locale.ROOT)
            if (broker != null) {
                loginFallbackFragment.headingText.text = "Login with $broker"

                loginFallbackFragment.btnContinueWithApp.apply {
                    setOnClickListener { listener?.onEvent(Event("app")) }
                    text = "Continue with $broker app"
                }

                loginFallbackFragment.btnContinueOnWeb.setOnClickListener {
                    listener?.onEvent(
                        Event("web")
                    )
                }
            }
        }

        // Quit is wired whatever arguments were passed.
        loginFallbackFragment.btnQuit.setOnClickListener { listener?.onEvent(Event("quit")) }

        return loginFallbackFragment.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity is LoginFallbackFragment.Listener) {
            listener = activity as LoginFallbackFragment.Listener
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param brokerName Name of the broker.
         * @param brokerImageUrl Image URL of the broker logo.
         * @return A new instance of fragment LoginFallbackFragment.
         */
        @JvmStatic
        fun newInstance(brokerName: String?, brokerImageUrl: String?) = LoginFallbackFragment().apply {
            // Values go into arguments and not fields, so a recreated fragment can read them again
            // in onCreate.
            arguments = Bundle().apply {
                putString(ARG_PARAM1, brokerName)
                putString(ARG_PARAM2, brokerImageUrl)
            }
        }
    }
}
