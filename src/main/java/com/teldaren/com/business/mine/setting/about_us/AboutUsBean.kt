/*
 * One about-screen entry: its displayed title and the URL opened on tap.
 */
package com.teldaren.com.business.mine.setting.about_us

data class AboutUsBean(val title : String, var url : String){}
