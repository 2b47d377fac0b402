package com.jalrizo.android.extension

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.google.android.material.checkbox.MaterialCheckBox

/**
 * Customizes the views MaterialCheckBox text to mark the string with a red asterisk.
 */
fun MaterialCheckBox.markRequiredInRed() {
    val spannableStringBuilder = SpannableStringBuilder()
    spannableStringBuilder.append(text)
    val colorSpan: CharacterStyle =
        ForegroundColorSpan(Color.RED)
    // Start is taken after the existing text, so only " *" turns red; for "Agree" the span covers
    // 5 to 7.
    val start = spannableStringBuilder.length
    spannableStringBuilder.append(" *")
    val end = spannableStringBuilder.length
    spannableStringBuilder.setSpan(
        colorSpan, start, end,
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
    )
    // Each call appends another asterisk, so calling it twice marks the text twice.
    text = SpannedString(spannableStringBuilder)
}

/**
 * Runs the animation resource on this view and calls [onEnd] when it finishes.
 */
fun View.animateWithResource(animRes: Int, onEnd: () -> Unit) {
    val animation = AnimationUtils.loadAnimation(context, animRes)
    animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}

        override fun onAnimationEnd(animation: Animation) {
            onEnd()
        }

        override fun onAnimationRepeat(animation: Animation) {}
    })
    startAnimation(animation)
}

/**
 * Makes the view visible and fades it in over [duration] milliseconds.
 */
fun View.showWithFading(duration: Long) {
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(duration).setListener(null)
}

/**
 * Fades the view out over [duration] milliseconds, then removes it from the layout.
 */
fun View.hideWithFading(duration: Long) {
    animate().alpha(0f).setDuration(duration).withEndAction { visibility = View.GONE }
}
