package com.quaderio.ui.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageButton
import com.google.android.material.color.MaterialColors
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.quaderio.R

/**
 * A button that the code holds as an image button (or image view) and that has no art of its own:
 * it shows its word, android:contentDescription, and is as wide as the word needs.
 */
class WordImageButton(context: Context, attrs: AttributeSet?) : AppCompatImageButton(context, attrs) {
    private val word = Word(this)

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)
        setMeasuredDimension(word.width(measuredWidth, widthSpec), measuredHeight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        word.draw(canvas)
    }
}

/** A floating button that the code holds as one, showing its word like [WordImageButton]. */
class WordFloatingActionButton(context: Context, attrs: AttributeSet?) : FloatingActionButton(context, attrs) {
    private val word = Word(this)

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)
        setMeasuredDimension(word.width(measuredWidth, widthSpec), measuredHeight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        word.draw(canvas)
    }
}

/** The word of [view] in the theme's colour for text on a surface, centred, with 12dp on each side. */
private class Word(private val view: ImageView) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, view.resources.displayMetrics)
        color = MaterialColors.getColor(view, R.attr.colorOnSurface)
    }
    private val margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, view.resources.displayMetrics)

    private val text get() = view.contentDescription?.toString().orEmpty()

    fun width(measured: Int, spec: Int) = View.resolveSize(maxOf(measured, (paint.measureText(text) + 2 * margin).toInt()), spec)

    fun draw(canvas: Canvas) =
        canvas.drawText(text, view.width / 2f, view.height / 2f - (paint.ascent() + paint.descent()) / 2, paint)
}
