/*
 * Holds a tab type string and an index as one immutable value.
 */
package com.teldaren.com.business.main.basics

data class MainTabEvent(val tabType: String, val index: Int)
