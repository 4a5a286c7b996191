/*
 * Immutable triple with covariant types, value equality and destructuring.
 */
package com.pelmevan.sinorewards.util

data class Tuple3<out A, out B, out C>(val _1: A, val _2: B, val _3: C) : Tuple()
