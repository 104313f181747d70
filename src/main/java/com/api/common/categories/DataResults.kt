/*
 * Shows a DataResult.Error's msg as a short toast through the application context.
 */
package com.api.common.categories

import android.content.Context
import android.widget.Toast

import com.api.common.DataResult

fun DataResult.Error.toast(context: Context) {
    Toast.makeText(context.applicationContext, msg, Toast.LENGTH_SHORT).show()
}
