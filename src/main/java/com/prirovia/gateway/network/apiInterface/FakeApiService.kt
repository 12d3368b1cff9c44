package com.prirovia.gateway.network.apiInterface

/**
 * The API of the fake network chain; the config repository holds it and calls nothing on it yet.
 */
interface FakeApiService
