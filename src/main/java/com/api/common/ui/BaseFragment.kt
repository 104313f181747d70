/*
 * Base fragment that inflates its view binding once per view lifecycle, then calls initView and
 * loadData from onViewCreated. It records the host as a BaseActivity when the host is one. It
 * reports page start and end to MobclickAgent under the runtime class's simple name. The cached
 * root makes onCreateView return the same view until onDestroyView clears it.
 */
package com.api.common.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.api.common.categories.viewBindingInflate
import com.umeng.analytics.MobclickAgent

/**
 * Desc: MVC基类Fragment
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment(), UIFragment<VB> {
    private var baseActivity: BaseActivity<*>? = null
    private var root: View? = null

    fun  getBaseActivity()=baseActivity

    fun  setBaseActivity(activity: BaseActivity<*>?){
        baseActivity = activity
    }

    lateinit var binding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        val activity = requireActivity()
        // Stays null when the host activity is not a BaseActivity.
        baseActivity = activity as? BaseActivity<*>
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reuses the existing view while root is set. After onDestroyView clears root, a fresh
        // binding replaces the old one.
        if (root == null) {
            binding = viewBindingInflate(container, attachToRoot = false)
            root = binding.root
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 这里约定 在onviewcreate之后再去数据加载; 数据加载在initview后面

        initView(binding, savedInstanceState)
        // Unlike BaseActivity, the boolean from initView is ignored here, so loadData always runs
        // after it.
        loadData()
    }

    /**
     * This class never calls the single-argument overload.
     */
    @Deprecated("使用initView(binding: VB,savedInstanceState: Bundle?) ")
    open fun initView(binding: VB) {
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
    @Suppress("unused")
    fun requireBinding(bindFunc: VB.() -> Unit) {
        requireBinding().let {
            bindFunc.invoke(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // The page name is the subclass's simple class name, so two fragments with the same simple
        // name report as one page.
        MobclickAgent.onPageStart(javaClass.simpleName)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd(javaClass.simpleName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing root forces the next onCreateView to inflate a new binding.
        root = null
    }

    override fun onFragmentShow() {

    }

    override fun currentFragment(): BaseFragment<VB> {
        return this
    }
}
