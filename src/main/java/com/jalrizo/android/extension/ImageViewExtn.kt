package com.jalrizo.android.extension

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.jalrizo.android.R

/**
 * Sets an image for this [ImageView] using [com.bumptech.glide.Glide].
 *
 * @param [url] for the image's URI.
 */
fun ImageView.setImage(url: String, placeholder: Int = R.drawable.fitnes) {
    // The load is tied to this view's lifecycle; the placeholder shows until the image arrives.
    Glide.with(this)
        .load(url)
        .placeholder(placeholder)
        .into(this)
}
