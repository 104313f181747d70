/*
 * Gives view models a thin layer over SavedStateHandle in which each accessor passes its key
 * straight to the handle, so values and getLiveData streams share the handle's keys and its
 * survival across process recreation.
 */
package com.api.common.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

open class SavedStateViewModel(
    @SuppressLint("StaticFieldLeak") val context: Context, val savedStateHandle: SavedStateHandle,
) : AndroidViewModel(context.applicationContext as Application) {

    fun <T> getLiveData(key: String): MutableLiveData<T> {
        return savedStateHandle.getLiveData<T>(key)
    }

    /**
     * The handle does no real type check here, so a wrong T surfaces as a ClassCastException where
     * the value is used.
     */
    operator fun <T> get(key: String): T? {
        return savedStateHandle.get<T>(key)
    }

    operator fun <T> set(key: String, value: T?) {
        savedStateHandle.set(key, value)
    }

    operator fun contains(key: String): Boolean {
        return savedStateHandle.contains(key)
    }

    fun keys(): Set<String> {
        return savedStateHandle.keys()
    }

    fun <T> remove(key: String): T? {
        return savedStateHandle.remove<T?>(key)
    }

}
