package com.jalrizo.android.extension

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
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
