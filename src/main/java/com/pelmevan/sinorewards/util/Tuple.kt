/*
 * Sealed root type that Tuple2 and Tuple3 extend, grouping the tuple classes.
 */
package com.pelmevan.sinorewards.util

sealed class Tuple
