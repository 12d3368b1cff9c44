/*
 * The three states of a loaded value: success, error, loading.
 */
package com.prirovia.gateway.network

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
