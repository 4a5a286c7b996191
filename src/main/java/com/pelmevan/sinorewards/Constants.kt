/*
 * Top-level connection timeout constant of 60,000, held as a Long.
 */
package com.pelmevan.sinorewards

const val CONNECTION_TIMEOUT = 60_000L
