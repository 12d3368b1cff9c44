/*
 * Runs a block after a delay in the activity's lifecycle scope, so the pending block is cancelled
 * if the activity is destroyed first.
 */
package com.prirovia.gateway.extensions

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun ComponentActivity.delayOnLifecycle(
  durationInMillis: Long,
  dispatcher: CoroutineDispatcher = Dispatchers.Main,
  block: () -> Unit
): Job = lifecycleScope.launch(dispatcher) {
  // The returned Job can be cancelled to drop the block before it runs.
  delay(durationInMillis)
  block()
}
