// Stand-in for the image library: loads local keys (a drawable resource id, a file path, a Bitmap
// or a Drawable) into an ImageView, or as the background of another view.
package com.torbedor.app.image.api

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat

fun View.loadImage(key: Any?, onLoaded: (Drawable?) -> Unit) {
    val drawable = when (key) {
        is Drawable -> key
        is Bitmap -> BitmapDrawable(resources, key)
        is Int -> ContextCompat.getDrawable(context, key)
        is String -> BitmapFactory.decodeFile(key)?.let { BitmapDrawable(resources, it) }
        else -> null
    }
    if (this is ImageView) setImageDrawable(drawable) else background = drawable
    onLoaded(drawable)
}
