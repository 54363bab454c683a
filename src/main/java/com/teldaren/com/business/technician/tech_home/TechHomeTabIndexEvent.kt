/*
 * Value holder for a single tab index, compared by value.
 */
package com.teldaren.com.business.technician.tech_home

data class TechHomeTabIndexEvent(
    val index: Int
)
