/*
 * Holds a singleton with an invoice-apply method whose body contains no statements.
 */
package com.teldaren.com.business.mine.setting.invoice

object InvoiceApplyHelper {


    fun applyInvoice(){

    }
}
