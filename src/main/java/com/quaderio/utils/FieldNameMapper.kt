package com.quaderio.utils

import java.util.Locale

object FieldNameMapper {
    /** The driver's field that holds the document named [doc] ("FOTO" is kept in "foto"). */
    fun toFieldName(doc: String) = doc.lowercase(Locale.ROOT)
}
