/*
 * Top-level Android helpers: rounding a view's corners through its outline, reading a view's
 * screen position, RxJava tickers whose values arrive on the main thread, turning hex text into an
 * Int, scaling a bitmap into a rounded drawable, and copying text to the clipboard. Each function
 * stands alone, and none of them shares state.
 */
package com.teldaren.com.tools.ext

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewOutlineProvider

import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory

import com.blankj.utilcode.util.Utils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlin.math.pow

import net.lucode.hackware.magicindicator.buildins.UIUtil

/**
 * The outline uses the width and height passed in, not the view's measured size, and radiusDp is
 * turned into pixels with the view's context each time the outline is requested.
 */
fun clipCorner(width: Int, height: Int, view: View, radiusDp: Float = 5f) {
    view.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(v: View?, outline: Outline?) {
            outline?.setRoundRect(0, 0, width, height, UIUtil.dip2px(view.context, radiusDp.toDouble()).toFloat())
        }
    }
    view.clipToOutline = true
}

fun getAbsLocation(view: View): IntArray {
    val arrayIntLocation = IntArray(2)
    view.getLocationOnScreen(arrayIntLocation)
    return arrayIntLocation
}

/**
 * Emits 0, 1, 2 and so on every period seconds after initialDelay seconds, and stops after count
 * ticks; the caller disposes the result to stop it early.
 */
fun interval(initialDelay: Long, period: Long, count: Long, action: (i: Long) -> Unit = {}): Disposable =
    Observable.interval(initialDelay, period, TimeUnit.SECONDS).take(count).
        subscribeOn(Schedulers.io()).
        observeOn(AndroidSchedulers.mainThread()).
        subscribe { action(it) }!!

/**
 * Emits start up to count minus one, once per second, with the first value at once; for example,
 * start 3 and count 6 give 3, 4 and 5.
 */
fun interval(start: Long, count: Long, action: (Long) -> Unit = {}): Disposable =
    Observable.interval(0, 1, TimeUnit.SECONDS).take(count - start)
        .map { it + start }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { action(it) }!!

/**
 * Only digits and uppercase A to F are in the map, so any other character makes the !! throw; for
 * example, "1F" gives 1*16 + 15 = 31.
 */
fun hexToDecimal(hex: String): Int {
    val hexDef = arrayOf("A", "B", "C", "D", "E", "F")
    val hexMap = HashMap<String, Int>()
    for (i in 0..9) {
        hexMap[i.toString()] = i
    }
    for (i in 10..15) {
        hexMap[hexDef[i - 10]] = i
    }
    val len = hex.length
    var rsNum = 0
    val hexs = Array(len) {
        hex.substring(it, it + 1)
    }
    for (i in 0 until len) {
        rsNum += hexMap.get(hexs[i])!! * 16.0.pow((len - 1 - i).toDouble()).toInt()
    }
    return rsNum
}

fun roundBitmapByBitmapDrawable(bitmap: Bitmap?, outWidth: Int, outHeight: Int, radius: Float): Drawable {
    if (bitmap == null) {
        throw NullPointerException("Bitmap can't be null")
    }

    // The factors stretch the source to exactly outWidth by outHeight, so a 200x100 bitmap scaled
    // to 100x100 gets 0.5 and 1.0 and loses its aspect ratio.
    var widthScale = outWidth * 1f / bitmap.width
    var heightScale = outHeight * 1f / bitmap.height

    var matrix = Matrix().apply {
        setScale(widthScale, heightScale)
    }
    var resizeBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    var roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(Utils.getApp().resources, resizeBitmap).apply {
        cornerRadius = radius
        setAntiAlias(true)
    }

    return roundedBitmapDrawable
}

/**
 * If the clipboard service comes back null, nothing is copied and no error is raised.
 */
fun clip(context: Context, text: String?) {
    val clipboardManager: ClipboardManager? = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
    val clipData = ClipData.newPlainText("Label", text)
    clipboardManager?.setPrimaryClip(clipData)
}
