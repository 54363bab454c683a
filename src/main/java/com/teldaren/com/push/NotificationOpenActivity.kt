/*
 * Passes the notification's extra string, which may be null, straight to the splash route and
 * finishes at once, so this activity never draws a screen of its own.
 */
package com.teldaren.com.push

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import cn.jpush.android.api.JPushInterface
import com.teldaren.com.route.toSplash

/**
 * 点击通知后由推送sdk打开：把通知的附加字段(NotificationBean JSON)交给启动页，由启动页跳转到对应页面
 */
class NotificationOpenActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toSplash(this, intent.getStringExtra(JPushInterface.EXTRA_EXTRA))
        finish()
    }
}
