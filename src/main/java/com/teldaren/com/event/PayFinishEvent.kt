/*
 * Immutable value recording whether a payment finished, compared by isFinish.
 */
package com.teldaren.com.event

data class PayFinishEvent(val isFinish: Boolean)
