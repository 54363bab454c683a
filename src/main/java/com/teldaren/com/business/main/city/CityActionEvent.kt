/*
 * Carries two flags for a city action: change, and clear, which defaults to false.
 */
package com.teldaren.com.business.main.city

data class CityActionEvent(val isChange:Boolean, val isClear:Boolean = false)
