/*
 * Exception with a fixed message asking the source activity to implement the gateway response
 * contracts.
 */
package com.prirovia.gateway.base.exceptions

class PriroviaGatewayResponseContractsNotImplementedException : Exception() {
    override val message: String = "Please implement Prirovia gateway contracts in your source activity before making this request"
}
