/*
 * Shows the broker an already-connected user is linked to. Closing the screen, by button or by
 * back press, reports a successful CONNECT through GateWayRepo, which answers the partner once.
 */
package com.prirovia.gateway.screens.connect.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.prirovia.gateway.data.models.TransactionResult
import com.prirovia.gateway.databinding.ScgatewayActivityConnectedConsentBinding
import com.prirovia.gateway.di.DaggerCustomWrapper.LibraryCore
import com.prirovia.gateway.di.factory.AppViewModelFactory
import com.prirovia.gateway.portal.PriroviaGatewaySdk
import com.prirovia.gateway.screens.base.getErrorData
import com.prirovia.gateway.screens.connect.viewModel.ConnectActivityViewModel
import javax.inject.Inject

/**
 * Tells a user who is already connected which broker they are connected with; closing it answers
 * the CONNECT.
 */
class ConnectedConsentActivity : AppCompatActivity() {
    @Inject
    lateinit var viewModelFactory: AppViewModelFactory

    private val viewModel: ConnectActivityViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ConnectActivityViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LibraryCore.getInstance().dispatchingAndroidInjector.inject(this)
        super.onCreate(savedInstanceState)
        val binding = ScgatewayActivityConnectedConsentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val broker = viewModel.getPreselectedBroker()
        // Falls back from the display name to the broker id, and then to the broker name held in
        // the connected user's data.
        binding.scgatewayTvBrokerName.text = broker?.brokerDisplayName ?: broker?.broker ?: LibraryCore.getInstance().gateRepo.currentBrokerName
        binding.scgatewayTvConnectedConsentTitle.text = "You are already connected"
        binding.scgatewayIvConnectedConsentClosebt.setOnClickListener { close() }
    }

    private fun close() {
        val gateRepo = LibraryCore.getInstance().gateRepo
        // getErrorData is given a null error and the repo, and the string it returns becomes the
        // data of the result.
        gateRepo.setTransactionSuccess(TransactionResult(true, PriroviaGatewaySdk.Result.CONNECT, viewModel.getErrorData(null, gateRepo)))
        finish()
    }

    /**
     * Back behaves the same as the close button, so the partner is answered by either route.
     */
    override fun onBackPressed() {
        close()
    }

    companion object {
        fun launch(context: Context) {
            // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity, which
            // Android otherwise refuses.
            context.startActivity(Intent(context, ConnectedConsentActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
