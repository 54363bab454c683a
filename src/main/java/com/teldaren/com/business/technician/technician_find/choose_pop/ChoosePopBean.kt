/*
 * One option: a display title plus the type compared against ChooseConditionType.type.
 */
package com.teldaren.com.business.technician.technician_find.choose_pop

data class ChoosePopBean(
    var title: String, var type: Int
)
