package com.torbedor.shortplay.collect.ui.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.torbedor.utils.extension.getDp

/**
 * A small text badge drawn over the top end corner of a target view. It sits in the target's
 * overlay, so the target keeps its place and its parent. It shows only while it has text.
 */
class BadgeView(context: Context) : AppCompatTextView(context) {
    private var target: ViewGroup? = null
    private val margins = IntArray(4)
    private val relayout = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> place() }

    init {
        gravity = Gravity.CENTER
    }

    fun setTargetView(view: View) {
        target?.let {
            it.overlay.remove(this)
            it.removeOnLayoutChangeListener(relayout)
        }
        target = view as? ViewGroup ?: return
        view.overlay.add(this)
        view.addOnLayoutChangeListener(relayout)
        place()
    }

    /** Margins in dp, as for a child placed at the top end of the target. */
    fun setBadgeMargin(left: Int, top: Int, right: Int, bottom: Int) {
        intArrayOf(left, top, right, bottom).forEachIndexed { i, dp -> margins[i] = dp.getDp().toInt() }
        place()
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(text, type)
        visibility = if (text.isNullOrEmpty()) GONE else VISIBLE
        place()
    }

    private fun place() {
        val host = target ?: return
        measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val right = host.width - margins[2]
        layout(right - measuredWidth, margins[1], right, margins[1] + measuredHeight)
    }
}
