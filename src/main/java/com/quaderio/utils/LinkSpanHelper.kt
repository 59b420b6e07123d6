package com.quaderio.utils

import android.content.Context
import android.text.Annotation
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ClickableSpan
import android.view.View
import java.text.Normalizer

/**
 * Links inside styled string resources: the part of the text marked with an annotation whose
 * value is the key (<annotation link="privacy">privacy policy</annotation>) opens the link.
 */
object LinkSpanHelper {

    interface LinkClickListener {
        fun onLinkClick(url: String)
    }

    @Suppress("UNUSED_PARAMETER")
    fun createLinkSpan(key: String, text: SpannedString, context: Context, url: String, listener: LinkClickListener): SpannableString {
        val linked = SpannableString(text)
        text.getSpans(0, text.length, Annotation::class.java).filter { it.value == key }.forEach {
            val span = object : ClickableSpan() {
                override fun onClick(widget: View) = listener.onLinkClick(url)
            }
            linked.setSpan(span, text.getSpanStart(it), text.getSpanEnd(it), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return linked
    }

    fun buildLinkedText(key: String, text: SpannedString, context: Context, url: String, listener: LinkClickListener) =
        createLinkSpan(key, text, context, url, listener)

    fun linkify(key: String, text: SpannedString, context: Context, url: String, listener: LinkClickListener) =
        createLinkSpan(key, text, context, url, listener)

    /** A company name as the lookup compares it: no accents, single spaces, trimmed. */
    fun normalizeCompany(name: String): String =
        Normalizer.normalize(name, Normalizer.Form.NFD).replace(Regex("\\p{Mn}+"), "").trim().replace(Regex("\\s+"), " ")
}
