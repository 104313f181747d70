package com.solneto.xbqcore.net

import com.google.gson.TypeAdapter
import com.google.gson.internal.bind.DateTypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.sql.Timestamp

class TimestampTypeAdapter : TypeAdapter<Timestamp?>() {
    val dateAdapter: DateTypeAdapter = DateTypeAdapter()

    override fun write(out: JsonWriter?, value: Timestamp?) {
        // Writes epoch milliseconds, and a null timestamp becomes JSON null.
        out?.value(value?.time);
    }

    override fun read(`in`: JsonReader): Timestamp? {
        // Epoch milliseconds, as write emits them, are read as such.
        if (`in`.peek() == JsonToken.NUMBER) return Timestamp(`in`.nextLong())
        // Anything else goes through Gson's date format, so a JSON null yields null.
        val date = dateAdapter.read(`in`) ?: return null
        return Timestamp(date.time)
    }

}
