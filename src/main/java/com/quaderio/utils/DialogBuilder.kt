/*
 * Holds the dialog's settings in mutable fields and applies them only in build. build inflates or
 * reuses the content view and fills in the title, description, animation and in-layout button. It
 * then creates the AlertDialog and keeps it for dismiss. The setters return the builder so calls
 * can chain, and the last value set for a field wins.
 */
package com.quaderio.utils

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment
import com.airbnb.lottie.LottieAnimationView
import com.quaderio.R

/**
 * Builds the app's message dialogs: a layout (dialog_default unless set) whose title_text,
 * description_text, animation and button (okButton, or negative_button on the message card) get
 * what was set; the buttons given by text become the dialog's own buttons.
 */
class DialogBuilder(private val context: Context, private val inflater: LayoutInflater) {

    private var layout = R.layout.dialog_default
    /**
     * A view inflated by inflateContent; when set, build uses it in place of layout.
     */
    private var content: View? = null
    @StyleRes private var theme = 0
    private var style = DialogFragment.STYLE_NORMAL
    private var title: CharSequence? = null
    private var message: CharSequence? = null
    /**
     * 0 means no animation is played.
     */
    @RawRes private var animation = 0
    private var buttonText: CharSequence? = null
    private var onButtonClick: ((View) -> Unit)? = null
    private var positive: Pair<String, (DialogInterface) -> Unit>? = null
    private var negative: Pair<String, (DialogInterface) -> Unit>? = null
    private var dialog: AlertDialog? = null

    /**
     * These four return the builder unchanged and set nothing.
     */
    fun setup() = this
    fun prepare() = this
    fun configure() = this
    fun init() = this

    /**
     * Clears any content from inflateContent, so the new layout is the one that gets built.
     */
    fun setLayout(@LayoutRes layout: Int) = apply {
        this.layout = layout
        content = null
    }

    /** Inflates [layout] as the content now, so the caller can set up its views before build. */
    fun inflateContent(@LayoutRes layout: Int): View = inflater.inflate(layout, null).also { content = it }

    fun setTitle(@StringRes title: Int) = apply { this.title = context.getText(title) }
    fun setMessage(@StringRes message: Int) = apply { this.message = context.getText(message) }
    fun setMessage(message: String) = apply { this.message = message }
    /**
     * Calls the resource overload of setMessage, which reads the text from resources at once.
     */
    fun setMessageRes(@StringRes message: Int) = setMessage(message)
    fun setAnimation(@RawRes animation: Int) = apply { this.animation = animation }
    fun setButtonText(@StringRes text: Int) = apply { buttonText = context.getText(text) }
    fun setOnButtonClick(listener: (View) -> Unit) = apply { onButtonClick = listener }
    fun setButtonClickListener(listener: (View) -> Unit) = setOnButtonClick(listener)
    /**
     * Like setButtonClickListener, this sets the in-layout button's listener, not the
     * AlertDialog's positive button.
     */
    fun setPositiveListener(listener: (View) -> Unit) = setOnButtonClick(listener)
    fun setPositiveButton(text: String, listener: (DialogInterface) -> Unit) = apply { positive = text to listener }
    fun setNegativeButton(text: String, listener: (DialogInterface) -> Unit) = apply { negative = text to listener }
    fun setTheme(@StyleRes theme: Int) = apply { this.theme = theme }

    /** A DialogFragment style: STYLE_NO_FRAME shows the layout without the dialog's own frame. */
    fun setStyle(style: Int) = apply { this.style = style }

    fun build(): AlertDialog {
        // Content inflated earlier is used as is, so views set up on it keep their state;
        // otherwise layout is inflated fresh on each build.
        val view = content ?: inflater.inflate(layout, null)
        title?.let { view.findViewById<TextView>(R.id.title_text)?.text = it }
        message?.let { view.findViewById<TextView>(R.id.description_text)?.text = it }
        if (animation != 0) view.findViewById<LottieAnimationView>(R.id.animation)?.run {
            setAnimation(animation)
            playAnimation()
        }
        // okButton is looked for first; negative_button is the fallback for layouts that lack it.
        val button = view.findViewById<View>(R.id.okButton) ?: view.findViewById(R.id.negative_button)
        button?.let {
            buttonText?.let { text -> (button as? TextView)?.text = text }
            val listener = onButtonClick
            // With no listener set, a button that already has a handler keeps it; a button with
            // none gets one that dismisses the dialog.
            if (listener != null) button.setOnClickListener(listener)
            else if (!button.hasOnClickListeners()) button.setOnClickListener { dismiss() }
        }
        val builder = if (theme != 0) AlertDialog.Builder(context, theme) else AlertDialog.Builder(context)
        builder.setView(view)
        positive?.let { (text, listener) -> builder.setPositiveButton(text) { dialog, _ -> listener(dialog) } }
        negative?.let { (text, listener) -> builder.setNegativeButton(text) { dialog, _ -> listener(dialog) } }
        return builder.create().also {
            // Only STYLE_NO_FRAME clears the window background, leaving the layout's own shape
            // visible.
            if (style == DialogFragment.STYLE_NO_FRAME) it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Kept so that dismiss reaches the most recently built dialog.
            dialog = it
        }
    }

    fun create() = build()

    /**
     * Does nothing before build has run.
     */
    fun dismiss() {
        dialog?.dismiss()
    }
}
