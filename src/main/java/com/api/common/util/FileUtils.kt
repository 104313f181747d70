package com.api.common.util

import android.webkit.MimeTypeMap
import java.io.File
import java.util.Locale

/**
 * getMimeType lowercases the extension, so "PDF" and "pdf" map alike.
 */
object FileUtils {

    /**
     * MIME type from the file's extension; the wildcard type when unknown.
     */
    fun getMimeType(file: File): String =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase(Locale.ROOT)) ?: "*/*"
}
