package com.prirovia.gateway.services.incomingMessages

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.prirovia.gateway.services.getOtpFromText
import com.prirovia.gateway.utils.isOkAndHasData
import java.util.Stack
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Every instance registers its launcher under this same key in the owner's activity result
 * registry.
 */
private const val activityResultCallerKey = "scgateway:getSmsWithUserPermission"

/**
 * The actual implementation for the incoming message service
 */
class IncomingMessage(
    val owner: IncomingMessageListener,
    private val onOwnerDestroyed: (() -> Unit)? = null
) {
    private val TAG = "IncomingMessages"
    /**
     * Each request pushes one continuation, and each result or error pops the most recent one.
     */
    private val continuationStack = Stack<CancellableContinuation<String>>()
    private var getSmsWithUserPermission: ActivityResultLauncher<Intent>? = null

    /**
     * @see ActivityResultCallback
     */
    private val smsCallback = ActivityResultCallback<ActivityResult> { res: ActivityResult ->
        if (res.isOkAndHasData()) {
            val message = res.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
            // A missing message text resumes the request with an empty string rather than an
            // error.
            triggerContinuation(message ?: "")
        } else {
            // Any non-OK result, or one without data, is treated as the user denying consent.
            triggerContinuation(SmsConsentDeniedException())
        }
    }

    /**
     * Lifecycle observer to bind the incoming message service with it's owner
     * @see DefaultLifecycleObserver
     */
    private val lifecycleObserver by lazy {
        object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                try {
                    // Registering with a lifecycle owner throws IllegalStateException once the
                    // owner is started, which is why registration happens in onCreate.
                    getSmsWithUserPermission =
                        this@IncomingMessage.owner.activityResultRegistry.register(
                            activityResultCallerKey,
                            owner,
                            ActivityResultContracts.StartActivityForResult(),
                            smsCallback
                        )
                } catch (e: Exception) {
                    // Only IllegalStateException is reported, to the most recently pushed request;
                    // with none pending, the next request hears it when its message arrives, and
                    // other exceptions are dropped.
                    if (e is java.lang.IllegalStateException && continuationStack.isNotEmpty()) triggerContinuation(
                        IncomingMessageWronglyInitializedException(
                            "Attempting to register ActivityResultCallback after onCreate.",
                            owner.javaClass
                        )
                    )
                }
                super.onCreate(owner)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                // This resolves to the member function, which in turn calls the constructor
                // callback.
                onOwnerDestroyed()
                super.onDestroy(owner)
            }
        }
    }

    /**
     * Listens to the intent calls action from the library
     * @see BroadcastReceiver
     */
    private val smsVerificationListener by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                    val extras = intent.extras
                    val status = extras?.get(SmsRetriever.EXTRA_STATUS) as Status

                    // Status codes other than SUCCESS and TIMEOUT leave the pending request
                    // suspended.
                    when (status.statusCode) {
                        CommonStatusCodes.SUCCESS -> {
                            // This intent opens the system consent prompt, and its result arrives
                            // in smsCallback.
                            val consentIntent = intent.extras?.getParcelable<Intent>(
                                SmsRetriever.EXTRA_CONSENT_INTENT
                            )

                            // The launcher is null when onCreate never ran or registration failed.
                            if (getSmsWithUserPermission == null) triggerContinuation(
                                IncomingMessageWronglyInitializedException("The Sms Listener was not registered properly.")
                            )
                            else {
                                try {
                                    consentIntent?.let {
                                        getSmsWithUserPermission?.launch(it)
                                    }
                                } catch (exception: ActivityNotFoundException) {
                                    triggerContinuation(SmsException(exception.message))
                                }
                            }

                        }
                        CommonStatusCodes.TIMEOUT -> triggerContinuation(SmsTimeoutException())
                    }
                }
            }
        }
    }

    init {
        // Adding the observer replays onCreate if the owner is already created, so constructing
        // this after the owner has started makes registration fail.
        this.owner.lifecycle.addObserver(lifecycleObserver)
    }

    /**
     * Reading this property pops the stack, so read it exactly once per result.
     */
    private val continuation: CancellableContinuation<String>
        get() = continuationStack.pop()

    /**
     * Triggers an OTP request to the user through a pop up.¹
     * If you want to handle the exception here,use requestOtp and not request.
     * @return would return the entire retrieved sms text
     * @see requestOtp
     *
     * ¹ phone has to consent for the pop-up to appear
     */
    suspend fun request(): String {
        return suspendCancellableCoroutine { continuation ->

            continuationStack.push(continuation)

            // A null sender accepts a message from any sender.
            SmsRetriever.getClient(owner.context).startSmsUserConsent(null)

            val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)

            // Only broadcasts from holders of SEND_PERMISSION reach the receiver.
            owner.context.registerReceiver(
                smsVerificationListener,
                intentFilter,
                SmsRetriever.SEND_PERMISSION,
                null
            )
        }
    }

    /**
     * Retrieves a message from a user's phone through a pop up¹ and extracts the otp from it.
     * In case of an exception, it is recommended to recall requestOtp.
     * @return would return the otp found in the sms
     * @see requestOtp
     *
     * ¹ phone has to consent for the pop-up to appear
     */
    suspend fun requestOtp(regex: String? = null) = getOtpFromText(request(), regex)

    /**
     * Retrieves a message from a user's phone through a pop up and extracts the otp from it.
     * In case of an exception, it is recommended to recall requestOtp .
     * @param regex pattern used to extract the otp from the sms
     * @param callback called with the otp, or with the exception if the request failed
     */
    fun requestOtp(regex: String? = null, callback: (String?, Exception?) -> Unit) {
        // If the owner's scope is cancelled, the callback receives the CancellationException as
        // the error.
        owner.lifecycleScope.launch {
            try {
                val result = requestOtp(regex)
                callback(result, null)
            } catch (err: Exception) {
                callback(null, err)
            }
        }
    }

    /**
     * resume the current continuation with a string indicating a success
     */
    private fun triggerContinuation(message: String) {
        val continuation = continuation
        if (continuation.isActive) continuation.resume(message)
    }

    /**
     * resume the current continuation with an exception indicating a failure
     */
    private fun triggerContinuation(exception: Exception) {
        val continuation = continuation
        if (continuation.isActive) continuation.resumeWithException(exception)
    }

    /**
     * To avoid exceptions and conflicts in the codebase.
     * when the owner is destroyed, auto remove the listeners and drop the pending continuations
     */
    internal fun onOwnerDestroyed() {
        // unregisterReceiver throws if the receiver was never registered.
        try {
            owner.context.unregisterReceiver(smsVerificationListener)
        } catch (e: java.lang.Exception) {
            // the receiver may not have been registered
        }
        // This is posted to the main thread so it runs after the current onDestroy dispatch
        // returns.
        CoroutineScope(Dispatchers.Main).launch {
            owner.lifecycle.removeObserver(lifecycleObserver)
            getSmsWithUserPermission?.unregister()
        }

        // Pending continuations are dropped without being resumed, so their callers wait until
        // their own scope is cancelled.
        continuationStack.clear()
        onOwnerDestroyed?.invoke()
    }
}
