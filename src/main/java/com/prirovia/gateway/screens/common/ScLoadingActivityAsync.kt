/*
 * Runs a suspend block inside a short-lived activity and returns its result to the suspended
 * caller. launchAsync suspends the caller and stores the binding, block, optional UI hook, props
 * and continuation in companion maps under one integer key. It then starts the activity with that
 * key as an extra. In onCreate the activity looks up its entries by the key, shows the binding's
 * root and runs the block on the main dispatcher. It then resumes the caller with the result,
 * removes every entry for the key and finishes with a fade.
 */
package com.prirovia.gateway.screens.common

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/*
This is a hack to launch an activity that is supposed to run a suspend function block
*/
internal class ScLoadingActivityAsync<T : ViewBinding, I, O : Any> : AppCompatActivity() {

    /**
     * Returns -1 when the extra is absent, and no entry is stored under that key.
     */
    private val identifier: Int
        get() = intent.getIntExtra(ACTIVITY_IDENTIFIER, -1)

    /**
     * Throws NullPointerException when no props entry exists for the key or when null was stored
     * as props.
     */
    private val prop: I
        get() = props[identifier]!! as I

    private val binding: T
        get() = bindingMap[identifier] as T

    private val runBlock: suspend (binding: T, props: I?) -> O
        get() = runMap[identifier] as suspend (binding: T, props: I?) -> O

    private val onCustomizeUI: ((activity: Activity) -> Unit)?
        get() = onCustomizeUIMap[identifier]

    override fun onCreate(savedInstanceState: Bundle?) {
        // The hook runs before the content view is set.
        onCustomizeUI?.invoke(this)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        lifecycleScope.launch(Dispatchers.Main) {
            val result = runBlock(binding, prop)
            val continuation = asyncMap[identifier]
            // The caller resumes only after the block returns; if the block throws, this resume
            // and the removals below do not run.
            continuation?.resumeWith(Result.success(result))
            asyncMap.remove(identifier)
            props.remove(identifier)
            bindingMap.remove(identifier)
            runMap.remove(identifier)
            onCustomizeUIMap.remove(identifier)
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            finish()
        }
    }

    companion object {
        private const val ACTIVITY_IDENTIFIER = "ACTIVITY_IDENTIFIER"

        /**
         * These maps share one key per launch, and their entries last from launchAsync until the
         * block completes.
         */
        private val asyncMap by lazy { hashMapOf<Int, Continuation<Any?>>() }
        private val onCustomizeUIMap by lazy { hashMapOf<Int, ((activity: Activity) -> Unit)?>() }
        private val runMap by lazy { hashMapOf<Int, suspend (ViewBinding, Any?) -> Any?>() }
        private val props by lazy { hashMapOf<Int, Any?>() }
        private val bindingMap by lazy { hashMapOf<Int, ViewBinding>() }

        /*
        props: parameters passed to the run block
        run: Defines the action that needs to be performed on this activity
        onCustomizeUI: Defines how to customize the UI for the view
         */
        internal suspend fun<T: ViewBinding, I, O: Any> launchAsync(
            activity: Activity,
            viewBinding: T, props: I,
            run: suspend (binding: T, props: I) -> O,
            onCustomizeUI: ((activity: Activity) -> Unit)? = null
        ): O {
            // Suspends until the launched activity's onCreate resumes this continuation with the
            // block's result.
            return suspendCoroutine { co: Continuation<O> ->
                val intent = Intent(activity, ScLoadingActivityAsync::class.java)
                // The intent's hash code links this call's map entries to the activity started
                // with that intent.
                val identifier = intent.hashCode()

                bindingMap[identifier] = viewBinding
                asyncMap[identifier] = co as Continuation<Any?>
                runMap[identifier] = run as suspend (ViewBinding, Any?) -> Any?
                onCustomizeUIMap[identifier] = onCustomizeUI
                this.props[identifier] = props

                intent.putExtra(ACTIVITY_IDENTIFIER, identifier)
                activity.startActivity(intent)
                // Zero animation ids turn off the opening transition.
                activity.overridePendingTransition(0, 0)
            }
        }
    }
}
