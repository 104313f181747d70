package com.obsarex.xbqcore.utils

/**
 * A small query wrapper over a list; a null list is taken as empty.
 */
class Linq<T> private constructor(private val list: List<T>) {

    /** Throws NoSuchElementException when no element matches. */
    fun first(predicate: (T) -> Boolean): T = list.first(predicate)

    /**
     * Maps eagerly; the result wraps a new list.
     */
    fun <R> map(transform: (T) -> R): Linq<R> = Linq(list.map(transform))

    fun join(separator: String): String = list.joinToString(separator)

    companion object {
        // Lets Java call Linq.of without going through Companion.
        @JvmStatic
        fun <T> of(list: List<T>?): Linq<T> = Linq(list ?: emptyList())
    }
}
