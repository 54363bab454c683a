/*
 * Data binding adapters that let layout XML attributes drive image loading, visibility, text
 * colors, spans and listeners on views. Most image adapters build a Glide request from the
 * application context, add cache, placeholder or transform options, and load straight into the
 * ImageView. constraintLoadImage is different: it takes the decoded Bitmap in its own target,
 * resizes the view, and then sets a rounded drawable. The two adapters bound to "imageUrl" are
 * told apart by whether "resId" is also set, and setImMessageAvatar falls back to the
 * single-attribute imageUrl.
 */
package com.galnovo.base.tools.ext

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.galnovo.base.tools.tool.ToolText
import com.galnovo.base.tools.utils.Arith
import com.galnovo.base.tools.utils.BlurTransformation
import com.teldaren.com.tools.ext.roundBitmapByBitmapDrawable

@BindingAdapter("checkChange")
fun checkChange(view: CheckBox, listener: CompoundButton.OnCheckedChangeListener) {
    view.setOnCheckedChangeListener(listener)
}

/**
 * 加载Url图片
 * @param view
 * @param url 图片地址
 */
@BindingAdapter("imageUrl")
fun imageUrl(view: ImageView, url: String?) {

    // The request uses the application context, so it follows the app's lifecycle rather than the
    // hosting screen's. skipMemoryCache(false) keeps the memory cache in use.
    Glide
            .with(view.context.applicationContext)
            .load(url)
            .skipMemoryCache(false)
            .into(view)
}

@BindingAdapter("imageRes")
fun imageRes(view: ImageView, resId: Int) {
    view.setImageResource(resId)
}

/**
 * 加载Url图片
 * @param view
 * @param imageUrl 图片地址
 * @param placeholder 加载默认图
 */
@BindingAdapter(value = ["imageUrl", "placeholder"], requireAll = true)
fun imageUrlWithPlaceholder(view: ImageView, imageUrl: String?, placeholder: Drawable) {

    Glide
        .with(view.context.applicationContext)
        .load(imageUrl)
        .placeholder(placeholder)/* 加载前图*/
        .error(placeholder)/*加载失败图*/
        .into(view)
}

@BindingAdapter(requireAll = true, value = ["imageUrlNocache", "placeholderNocache"])
fun imageUrlWithPlaceholderNocache(view: ImageView, url: String, placeholder: Drawable) {
    // Memory and disk caching are both off, so every bind fetches the url again; this suits images
    // that change while keeping the same url.
    Glide.with(view.context.applicationContext)
        .load(url)

        .skipMemoryCache(true)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .placeholder(placeholder) // any placeholder to load at start
        .error(placeholder) // any drawable to show if the load fails
        .into(view)
}


@BindingAdapter("circleImageUrl")
fun circleImageUrl(view: ImageView, url: String) {

    // The image is cropped to a circle and fades in over 500 ms.
    Glide.with(view.context.applicationContext)
            .load(url)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .transition(DrawableTransitionOptions.withCrossFade(500))
            .into(view)
}

/**
 * 以圆角的方式加载图片
 * 有圆角的ImageView
 * @param corners 圆角半径
 */
@BindingAdapter(requireAll = true, value = ["filletImageUrl", "corners"])
fun filletImageUrl(view: ImageView, url: String?, corners: Int) {
    // CenterCrop runs before RoundedCorners, so the corners are rounded on the already cropped
    // image; corners is a radius in pixels.
    Glide.with(view.context.applicationContext)
        .load(url)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .apply(
            RequestOptions()
                .transform(MultiTransformation(CenterCrop(), RoundedCorners(corners)))
        )
        .into(view)
}

@BindingAdapter(value = ["url", "constraintWidth", "constraintHeight", "cornerRadius"], requireAll = true)
fun constraintLoadImage(view: ImageView, url: String?, constraintWidth: Int, constraintHeight: Int, corner: Float) {
    Glide.with(view.context.applicationContext)
        .asBitmap()
        .load(url)
        .into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // Both ratios are width divided by height. For a 300x200 constraint the ratio is
                // 1.5. A 400x200 bitmap gives 2.0, which is at least 1.5, so the first branch
                // keeps width 300 and sets height to 300 / 2.0 = 150, preserving the bitmap's
                // shape. A 200x400 bitmap gives 0.5 and fills the whole 300x200 box.
                val constraintRatio = Arith.div(constraintWidth, constraintHeight)
                val bitmapRatio = Arith.div(resource.width, resource.height)
                if (bitmapRatio >= constraintRatio) {
                    val layoutParams = view.layoutParams

                    layoutParams.width = constraintWidth
                    // The quotient is truncated by toInt, so the height rounds down.
                    layoutParams.height = Arith.div(constraintWidth, Arith.div(resource.width, resource.height)).toInt()

                    view.layoutParams = layoutParams
                    view.setImageDrawable(roundBitmapByBitmapDrawable(resource, layoutParams.width, layoutParams.height, corner))
                } else {
                    val layoutParams = view.layoutParams
                    layoutParams.width = constraintWidth
                    layoutParams.height = constraintHeight
                    view.layoutParams = layoutParams
                    view.setImageDrawable(roundBitmapByBitmapDrawable(resource, layoutParams.width, layoutParams.height, corner))
                }
            }

        })
}

@BindingAdapter(value = ["imageUrl", "resId"])
fun imageUrl(view: ImageView, url: String, resId: Int) {
    // This adapter binds only when both attributes are present. A positive resId takes priority,
    // and url is ignored in that case.
    if (resId > 0) {
        view.setImageResource(resId)
    } else {
        Glide.with(view.context.applicationContext).load(url).into(view)
    }
}

/**
 * 加载模糊图片
 * @param url 图片地址
 */
@BindingAdapter("blurImageUrl", requireAll = true)
fun blurImage(view: ImageView, url: String?) {
    Glide
            .with(view.context.applicationContext)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.NONE)/*不缓存到SD卡*/
            .apply(RequestOptions.bitmapTransform(BlurTransformation(45)))
            .into(view)
}

/**
 * The action runs from onTextChanged, not afterTextChanged, on every edit and receives the full
 * current text. Each call adds a new watcher.
 */
@BindingAdapter("afterTextChanged")
fun EditText.afterTextChanged(action: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            action(s.toString())
        }

        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(
            s: CharSequence?, start: Int,
            count: Int, after: Int
        ) {
        }
    })
}


@BindingAdapter(value = ["trueResId", "falseResId", "isTrue"], requireAll = false)
fun backgroudByResId(view: View, trueResId: Drawable?, falseResId: Drawable?, isTrue: Boolean) {
    // With requireAll = false, an unset attribute takes its default value: null for the drawables
    // and false for isTrue. Leaving isTrue unset therefore applies falseResId, and a null drawable
    // clears the background.
    view.background = if (!isTrue) {
        falseResId
    } else {
        trueResId
    }
}

/**
 * Returns text unchanged when ToolText.isEmptyOrNull reports append as empty. Otherwise append
 * goes in front or behind: append("5", "kg", false) gives "5kg", and with isBefore true it gives
 * "kg5".
 */
fun append(text: String, append: String, isBefore: Boolean): String {
    var result = text
    if (!ToolText.isEmptyOrNull(append)) {
        result = text.run {
            if (isBefore) {
                return@run append + text
            } else {
                return@run text + append
            }
        }
    }
    return result
}

@BindingAdapter("rankNumColor")
fun setRankNumColor(view: TextView, num: Int) {
    // Ranks 1 and 2 each get their own color; every other number, including 0 and negatives, gets
    // the third.
    when (num) {
        1 -> view.setTextColor(Color.parseColor("#FF95B6E3"))
        2 -> view.setTextColor(Color.parseColor("#FDB489"))
        else -> view.setTextColor(Color.parseColor("#BDBFC2"))
    }
}


@BindingAdapter("isVisible")
fun setIsVisible(view: View, isvisible: Boolean = true) {
    // false gives GONE, which frees the view's layout space. setIsInVisible below gives INVISIBLE,
    // which keeps that space.
    view.visibility = if (isvisible) View.VISIBLE else View.GONE
}

@BindingAdapter("isInVisible")
fun setIsInVisible(view: View, isInVisible: Boolean = true) {
    view.visibility = if (isInVisible) View.VISIBLE else View.INVISIBLE
}

@BindingAdapter(value = ["verificationCodeCountDown"], requireAll = true)
fun setVerificationCodeCountDown(view: TextView, countDown: Int) {
    // 60 is treated as the idle state: the view shows the request prompt and is enabled. Any other
    // value shows the remaining seconds and disables it, so taps are ignored during the countdown.
    if (countDown == 60) {
        view.text = "获取验证码"
        view.setTextColor(Color.parseColor("#9AA3B4"))
        view.isEnabled = true
    } else {
        view.text = "$countDown s"
        view.setTextColor(Color.parseColor("#969799"))
        view.isEnabled = false
    }
}

@BindingAdapter(value = ["content", "index", "spanColor"], requireAll = true)
fun spannableString(view: TextView, content: String, index: Int, spanColor: String) {
    val spannableString = SpannableString(content)
    // The color covers content from index to the end; for example, "Total: 5" with index 7 colors
    // only "5". index must lie within 0..content.length or setSpan throws. Color.parseColor throws
    // IllegalArgumentException on a malformed spanColor.
    spannableString.setSpan(ForegroundColorSpan(Color.parseColor(spanColor)), index, content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    view.text = spannableString
}

@BindingAdapter(value = ["content", "index", "click"], requireAll = true)
fun spannableStringClick(view: TextView, content: String, index: Int, click: View.OnClickListener) {
    val spannableString = SpannableString(content)
    // The span is clickable only if the TextView has a movement method such as LinkMovementMethod.
    // Taps then reach click with the TextView as the widget.
    spannableString.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            click.onClick(widget)
        }
    }, index, content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    view.text = spannableString
}


private fun resetWidth(view: View, width: Int) {
    val layoutParams = view.layoutParams
    layoutParams.width = width
    view.layoutParams = layoutParams
}

@BindingAdapter(value = ["avatarUrl", "avatarResName"], requireAll = true)
fun setImMessageAvatar(view: ImageView, avatarUrl: String, avatarResName: String?) {
    // Any exception is caught and printed, so a bad resource name or url does not break binding.
    // The view then keeps whatever it showed before.
    try {
        if (avatarResName != null && avatarResName.isNotEmpty()) {
            // A non-empty name is looked up as a drawable in this app's package. getIdentifier
            // returns 0 when no drawable has that name, and that resource id is passed to Glide
            // unchanged.
            val resId = view.context.resources.getIdentifier(avatarResName, "drawable", view.context.packageName)
            Glide.with(view.context)
                .load(resId).into(view)
        } else {
            imageUrl(view, avatarUrl)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
