/*
 * Base activity that inflates the view binding for its type parameter, sets it as content and,
 * when the layout contains an AppBarLayout, binds the shared toolbar to it. onCreate runs in a
 * fixed order: it inflates and sets the content, stores the activity and application context,
 * binds the toolbar, then calls initView, and calls loadData only if initView returns true. Title
 * changes and back navigation go through the toolbar binding when one was found and fall back to
 * the platform title otherwise. Resume and pause are reported to MobclickAgent with the
 * application context.
 */
package com.api.common.ui

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.api.common.categories.findView
import com.api.common.categories.viewBindingInflate
import com.api.common.databinding.CommonAppToolbarBinding
import com.google.android.material.appbar.AppBarLayout
import com.umeng.analytics.MobclickAgent
import android.content.Context

/**
 * Desc: 基类Activity，使用BaseActivity最好BaseFragment配合使用
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {
    /**
     * Assigned in onCreate, so reading it earlier throws because it is lateinit.
     */
    lateinit var binding: VB
    lateinit var context: Context
    lateinit var activity: FragmentActivity
    protected var toolbarBinding: CommonAppToolbarBinding? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = this.viewBindingInflate()
        setContentView(binding.root)
        activity = this
        // Holds the application context, not the activity, and the MobclickAgent calls in onResume
        // and onPause use it.
        context = this.applicationContext
        // Must come after setContentView, because the toolbar lookup searches the inflated binding
        // root.
        initToolbar()
        // A subclass returns false from initView to skip loadData.
        if (initView(binding, savedInstanceState)) {
            loadData()
        }
    }

    private fun initToolbar() {
        requireBinding { vb ->
            val root=vb.root
            if (root is ViewGroup){
                // If no AppBarLayout is found, toolbarBinding stays null and every toolbar helper
                // below does nothing.
                val layout= findView(root, AppBarLayout::class.java)
                if (layout!=null){
                   toolbarBinding= CommonAppToolbarBinding.bind(layout)
                }
            }
            requireToolbarBinding {
                // The platform title is hidden because titles are shown in the toolbarTitle view
                // instead; see setTitle.
                setSupportActionBar(toolbar)
                supportActionBar?.setDisplayShowTitleEnabled(false)
            }
        }
    }



    fun showBackDrawable(
        drawable: Drawable? = null,
        collapseIcon: Drawable? = null
    ) {
        val actionBar: androidx.appcompat.app.ActionBar? = supportActionBar
        // Does nothing when no toolbar was bound, and null icons leave the toolbar's current icons
        // in place.
        requireToolbarBinding {
            actionBar?.setDisplayHomeAsUpEnabled(true)
            if (drawable != null) {
                toolbar.navigationIcon = drawable
            }
            if (collapseIcon != null) {
                toolbar.collapseIcon = collapseIcon
            }
            toolbar.setNavigationOnClickListener { onBackPressed() }
        }
    }


     fun getToolbarTitle():String{
        // Reads the custom title view and falls back to the activity title when there is no
        // toolbar binding or no title view.
        return toolbarBinding?.toolbarTitle?.text?.toString() ?: title.toString()
    }

    override fun setTitle(title: CharSequence?) {
        if (toolbarBinding==null){
            super.setTitle(title)
        }else{
            toolbarBinding?.toolbarTitle?.text = title
        }
    }

    override fun setTitle(titleId: Int) {
        if (toolbarBinding==null){
            super.setTitle(titleId)
        }else{
            // Resolves the resource text and assigns title, which routes through
            // setTitle(CharSequence) into the toolbar title view.
            title = resources.getText(titleId)
        }
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(context)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(context)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the toolbar binding on destroy, so later requireToolbarBinding calls are skipped.
        toolbarBinding = null
    }

    open fun initView(binding: VB, savedInstanceState: Bundle?): Boolean {
        return true
    }

    open fun loadData() {

    }

    fun requireBinding(): VB {
        return binding
    }

    /**
     *  ViewBinding便捷方法
     */
    fun requireBinding(bindFunc: (VB) -> Unit) {
        requireBinding().let {
            bindFunc.invoke(it)
        }
    }

    /**
     *  ViewBinding toolbar便捷方法
     */
    fun requireToolbarBinding(bindFunc: CommonAppToolbarBinding.() -> Unit) {
        // Runs the block with the toolbar binding as receiver only when a toolbar was bound, and
        // otherwise skips it silently.
        toolbarBinding?.let {
            bindFunc.invoke(it)
        }
    }

}
