package com.api.common.categories

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.api.common.ui.ViewBindingHolder
import java.lang.reflect.ParameterizedType

/**
 * The idx-th ViewBinding type argument of the nearest generic superclass that has one, walking
 * up past non-generic classes such as Hilt_X.
 */
private fun Class<*>.viewBindingClass(idx: Int): Class<*> {
    var clazz: Class<*>? = this
    while (clazz != null) {
        val type = clazz.genericSuperclass
        if (type is ParameterizedType) {
            // Only plain Class arguments are kept; type variables and nested generic arguments are
            // skipped.
            val args = type.actualTypeArguments
                .filterIsInstance<Class<*>>()
                .filter { ViewBinding::class.java.isAssignableFrom(it) }
            if (args.isNotEmpty()) {
                // idx counts only this superclass's ViewBinding arguments; an idx past them throws
                // IndexOutOfBoundsException.
                return args[idx]
            }
        }
        clazz = clazz.superclass
    }
    // Reached when no superclass up to Object names a ViewBinding type.
    throw IllegalArgumentException("No ViewBinding type argument on ${this.name}")
}

/**
 * Returns the class, not an instance; the caller inflates or binds it.
 */
fun Fragment.viewBindingClazz(idx: Int = 0): Class<*> = javaClass.viewBindingClass(idx)

/**
 * Calls the static inflate(LayoutInflater) of the activity's ViewBinding type.
 */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> Activity.viewBindingInflate(): VB = javaClass.viewBindingClass(0)
    .getMethod("inflate", LayoutInflater::class.java)
    .invoke(null, layoutInflater) as VB

/**
 * Calls the static bind(View) of the holder's ViewBinding type.
 */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> ViewBindingHolder<VB>.viewBindingBind(view: View): VB = javaClass.viewBindingClass(0)
    .getMethod("bind", View::class.java)
    .invoke(null, view) as VB

/**
 * The first descendant of root of type clazz, depth first; root itself is not checked.
 */
fun <T : View> findView(root: ViewGroup, clazz: Class<T>): T? {
    for (i in 0 until root.childCount) {
        val child = root.getChildAt(i)
        if (clazz.isInstance(child)) {
            return clazz.cast(child)
        }
        if (child is ViewGroup) {
            // A match deep inside an earlier child wins over a later sibling.
            findView(child, clazz)?.let { return it }
        }
    }
    return null
}
