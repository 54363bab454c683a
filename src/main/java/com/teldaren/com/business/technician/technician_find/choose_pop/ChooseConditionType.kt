/*
 * Process-wide current condition type, defaulting to 0, read by AdapterChooseCondition.
 */
package com.teldaren.com.business.technician.technician_find.choose_pop

object ChooseConditionType {
    var type = 0
}
