/*
 * Build environments, each holding its lowercase name as a string.
 */
package com.prirovia.gateway.enums

enum class BuildTypes(val type: String) {
    DEVELOPMENT("development"),
    STAGING("staging"),
    PRODUCTION("production"),

}
