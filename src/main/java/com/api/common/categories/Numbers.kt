package com.api.common.categories

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

import kotlin.time.DurationUnit
import kotlin.time.toDuration

fun convertDpToPx(res: Resources, dp: Number): Int{
    val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), res.displayMetrics)
    // toInt truncates, so 1.5 dp at density 1.0 gives 1 px.
    return px.toInt()
}

fun Number.dp(context: Context) = convertDpToPx(context.resources, this)

fun Number.toFileSize(): String {
    val units = arrayListOf("Bytes", "KB", "MB", "GB", "TB")
    // Checks the truncated Int, so 0.5 also returns "0", with no unit.
    if(this.toInt() == 0) {
        return "0"
    }
    var size: Number = this
    var unitIndex = 0
    // Divides while the value exceeds 1024, stopping at TB: 1024 stays 1024.00Bytes, while 1536
    // becomes 1.50KB.
    while (size.toLong() > 1024 && unitIndex < units.size - 1) {
        size = size.toFloat().div(1024)
        unitIndex++
    }
    return "${ String.format("%.02f", size.toFloat()) }${units[unitIndex]}"
}

fun Number.toSpeedSize(): String {
    if(this.toInt() == 0) {
        return "0"
    }
    return "${this.toFileSize()}/s"
}

fun Number.toRange(): IntRange {
    // Half-open, so 5.toRange() is 0..4, and zero or negative values give an empty range.
    return 0.until(this.toInt())
}

fun Number.toLongRange(): LongRange {
    return 0.toLong().until(this.toLong())
}

/**
 * Each converts through Double, so values such as 1.5.seconds keep their fraction.
 */
val Number.nanoseconds get() = this.toDouble().toDuration(DurationUnit.NANOSECONDS)
val Number.microseconds get() = this.toDouble().toDuration(DurationUnit.MICROSECONDS)
val Number.milliseconds get() = this.toDouble().toDuration(DurationUnit.MILLISECONDS)
val Number.seconds get() = this.toDouble().toDuration(DurationUnit.SECONDS)
val Number.minutes get() = this.toDouble().toDuration(DurationUnit.MINUTES)
val Number.hours get() = this.toDouble().toDuration(DurationUnit.HOURS)
val Number.days get() = this.toDouble().toDuration(DurationUnit.DAYS)
