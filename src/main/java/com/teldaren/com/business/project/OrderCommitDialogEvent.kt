/*
 * Holds a single isDismiss flag reporting the order-commit dialog's dismissal as an event.
 */
package com.teldaren.com.business.project

data class OrderCommitDialogEvent(val isDismiss:Boolean)
