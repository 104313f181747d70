/*
 * Builds an insertion-ordered map from each Phosphor.Icon and Icon2 constant name to its
 * character; an Icon2 name that repeats an Icon name overwrites it.
 */
package com.api.common.icon

internal object CharactersProvider : () -> Map<String, Char> {
    override fun invoke(): Map<String, Char> {

        return linkedMapOf<String, Char>().apply {
            Phosphor.Icon.values().forEach {
                put(it.name, it.character)
            }
            Phosphor.Icon2.values().forEach {
                put(it.name, it.character)
            }
        }
    }
}
