/*
 * Decides, from the view model's browser consent settings and two stored flags, whether to show a
 * consent dialog before passing a URL and intent type on to TransactionProcessActivity. launch
 * packs the URL, intent type and broker config into extras. onCreate injects dependencies and then
 * either forwards at once or shows the dialog, whose buttons store a flag and then forward. Every
 * path ends in launchTransactionActivity, which reads the same extras and finishes this activity.
 * Dialog text comes from the consent config when present, with a <BROKER_URL> placeholder filled
 * from the broker's login host, and falls back to string resources otherwise.
 */
package com.prirovia.gateway.screens.common

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.prirovia.gateway.R
import com.prirovia.gateway.data.models.BrokerConfig
import com.prirovia.gateway.di.DaggerCustomWrapper.LibraryCore
import com.prirovia.gateway.di.factory.AppViewModelFactory
import com.prirovia.gateway.screens.connect.viewModel.ConnectActivityViewModel
import com.prirovia.gateway.screens.transaction.activity.TransactionProcessActivity
import com.prirovia.gateway.utils.PreferenceHelper
import com.prirovia.gateway.utils.convertDpToPixel
import java.net.URL
import javax.inject.Inject

/**
 * Shows the compliance disclosure dialog and checks the **browser_consent** flag stored in *SharedPreferences*.
 * Launched via **ComplianceDialogActivity.launch(context, url, intentType, BrokerConfig)**.
 * Calls [showCompliaceDialog] when the stored consent is not given,
 * then hands over to [TransactionProcessActivity].
 */

class ComplianceDialogActivity : AppCompatActivity() {

    @Inject
    lateinit var appViewModelFactory: AppViewModelFactory

    /**
     * The lazy delegate reads the lateinit factory, so touching viewModel before the injector call
     * in onCreate throws UninitializedPropertyAccessException.
     */
    private val viewModel: ConnectActivityViewModel by lazy {
        ViewModelProvider(this, appViewModelFactory).get(ConnectActivityViewModel::class.java)
    }

    /**
     * Both consent flags are kept in this preference file, so they persist across later launches
     * of this activity.
     */
    private val sharedPrefs: SharedPreferences by lazy {
        PreferenceHelper.prefs(this, "com.prirovia.gateway")
    }
    /**
     * Set only when the dialog is built, from the launch extras, and used only to fill the broker
     * placeholder in the dialog text.
     */
    private var brokerConfig: BrokerConfig? = null

    companion object {
        /**
         * Stored as true when the user accepts, which skips the dialog on later launches unless
         * repeat is on.
         */
        private const val PREF_KEY = "browser_consent"
        /**
         * Stored as true when the user declines; onCreate checks it before PREF_KEY, so a stored
         * denial wins over a stored consent.
         */
        private const val DENIED_PREF = "denied_consent"

        /**
         * Inside apply, intent still names the String parameter because the local val is not yet
         * in scope, so the intent type extra gets the caller's string; brokerConfig may be null.
         */
        fun launch(context: Context, urlToLaunch: String, intent: String, brokerConfig: BrokerConfig?) {
            val intent = Intent(context, ComplianceDialogActivity::class.java).apply {
                putExtra("url", urlToLaunch)
                putExtra("intentType", intent)
                putExtra("brokerConfig", brokerConfig)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to come first because every later step goes through viewModel.
        LibraryCore.getInstance().dispatchingAndroidInjector.inject(this)
        super.onCreate(savedInstanceState)
        window.statusBarColor = (Color.TRANSPARENT)

        setContentView(R.layout.scgateway_activity_compliance_dialog)

        // If show is false or null, no consent is needed and the flow forwards with false. If
        // repeat is true, the dialog appears every time and the stored flags are ignored.
        // Otherwise a stored denial forwards with false, no stored consent shows the dialog, and a
        // stored consent forwards with true.
        if (viewModel.browserConsent?.show == true) {
            if (viewModel.browserConsent?.repeat == true) {
                showCompliaceDialog()
            } else {
                if (PreferenceHelper.get<Boolean>(sharedPrefs, DENIED_PREF, false)) {
                    launchTransactionActivity(false)
                } else if (!PreferenceHelper.get<Boolean>(sharedPrefs, PREF_KEY, false)) {
                    showCompliaceDialog()
                } else launchTransactionActivity(true)
            }
        } else launchTransactionActivity(false)
    }


    private fun showCompliaceDialog() {

        brokerConfig = intent?.extras?.getParcelable<BrokerConfig>("brokerConfig")

        val builder = AlertDialog.Builder(this@ComplianceDialogActivity)

        // The config title goes through local processing and URL substitution; without a config
        // title, the resource string formatted with priroviaName is used.
        val titleText = viewModel.browserConsent?.title?.let {
            val localData = viewModel.processConfigBasedUiStringLocally(it)
            replaceBrokerUrl(localData, brokerConfig)
        } ?: getString(R.string.compliance_dialog_title, viewModel.priroviaName)

        val tvH1 = TextView(this@ComplianceDialogActivity)
        tvH1.setPadding(
            convertDpToPixel(
                this@ComplianceDialogActivity,
                25
            ), convertDpToPixel(this@ComplianceDialogActivity, 20), convertDpToPixel(
                this@ComplianceDialogActivity, 25
            ), convertDpToPixel(
                this@ComplianceDialogActivity, 5
            )
        )
        tvH1.setTypeface(null, Typeface.BOLD)
        tvH1.setTextColor(Color.BLACK)
        tvH1.textSize = 17F
        tvH1.text = titleText

        builder.setCustomTitle(tvH1)

        viewModel.browserConsent?.subTitle?.let {
            val localData = viewModel.processConfigBasedUiStringLocally(it)
            val resultData = replaceBrokerUrl(localData, brokerConfig)
            builder.setMessage(resultData)
        } ?: run {
            builder.setMessage(
                getString(
                    R.string.compliance_disclosure_message, viewModel.priroviaName
                )
            )
        }

        viewModel.browserConsent?.positiveBtnTxt?.let {
            builder.setPositiveButton(it) { _, _ ->
                PreferenceHelper.set(sharedPrefs, PREF_KEY, true)
                launchTransactionActivity(true)
            }
        } ?: run {
            builder.setPositiveButton("Yes") { _, _ ->
                PreferenceHelper.set(sharedPrefs, PREF_KEY, true)
                launchTransactionActivity(true)
            }
        }
        viewModel.browserConsent?.negativeBtnTxt?.let {
            builder.setNegativeButton(it) { _, _ ->
                PreferenceHelper.set(sharedPrefs, DENIED_PREF, true)
                launchTransactionActivity(false)
            }
        } ?: run {
            builder.setNegativeButton("Cancel") { _, _ ->
                PreferenceHelper.set(sharedPrefs, DENIED_PREF, true)
                launchTransactionActivity(false)
            }
        }


        val alertDialog = builder.create()
        // Because the dialog cannot be cancelled, only a button press closes it, so every exit
        // stores a flag and forwards.
        alertDialog.setCancelable(false)
        alertDialog.show()

        // The dialog buttons exist only after show(), so these calls must stay below it.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).isAllCaps = false
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).isAllCaps = false

    }

    /**
     * Drops the first host label and joins the rest with dots: a login host of a.b.c gives b.c,
     * which replaces each <BROKER_URL> in the text. A single-label host gives an empty
     * replacement.
     */
    private fun replaceBrokerUrl(url: String, brokerConfig: BrokerConfig?): String {
        try {
            val brokerUrl = URL(brokerConfig?.baseLoginURL).host
            val strs = brokerUrl.split(".")
            var result = ""
            strs.forEachIndexed { ind, it ->
                if (ind != 0) {
                    if (result != "") {
                        result += "."
                    }
                    result += it
                }
            }

            return url.replace("<BROKER_URL>", result)
        } catch (e: Exception) {
            // invalid or missing login URL: keep the text unchanged
        }

        return url
    }

    /**
     * launch always sets both extras, which the non-null assertions rely on. finish keeps back
     * navigation from returning to this screen.
     */
    private fun launchTransactionActivity(consentGiven: Boolean) {
        val url = intent.getStringExtra("url")!!
        val intentType = intent.getStringExtra("intentType")!!

        TransactionProcessActivity.launch(this, url, intentType, consentGiven)
        finish()
    }
}
