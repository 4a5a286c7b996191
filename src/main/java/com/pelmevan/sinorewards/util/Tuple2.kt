/*
 * Immutable pair with covariant types and data-class value equality.
 */
package com.pelmevan.sinorewards.util

data class Tuple2<out A, out B>(val _1: A, val _2: B) : Tuple()
