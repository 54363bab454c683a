/*
 * Declares an empty internal class with no members or behaviour.
 */
package com.teldaren.com.business.bean

internal class UserInfoBeanExternalSyntheticBackport0
