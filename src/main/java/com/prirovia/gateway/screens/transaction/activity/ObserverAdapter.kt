/*
 * Wraps a Kotlin function as a LiveData Observer and passes each value on unchanged. Equality and
 * hash code come from the wrapped function, so two adapters around the same function instance
 * count as one observer, for example in removeObserver.
 */
package com.prirovia.gateway.screens.transaction.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverAdapter<T>(
    private val function: (T?) -> Unit
) :
    Observer<T>, FunctionAdapter {
    override fun onChanged(t: T?) {
        this.function.invoke(t)
    }

    override fun getFunctionDelegate(): Function<*> {
        return this.function
    }

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            this.getFunctionDelegate() == other.getFunctionDelegate()
        } else false
    }

    override fun hashCode(): Int {
        return this.getFunctionDelegate().hashCode()
    }
}
