/*
 * Shows a web page in a WebView. The title and address come from intent extras that the companion
 * startActivity sets. The page's JavaScript can read the app name and company name through an
 * object named android.
 */
package com.mh.quadarex.ui.acticity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.JavascriptInterface
import com.api.common.categories.getAppName
import com.api.common.categories.metaData
import com.api.common.categories.showBlackBack
import com.mh.quadarex.ui.app.databinding.ActivityWebBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WebActivity : Hilt_WebActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun loadData() {
    }

    override fun initView(binding: ActivityWebBinding, savedInstanceState: Bundle?): Boolean {
        // Without an intent there is nothing to load, so the activity closes and skips the base
        // setup.
        if (intent == null) {
            finish()
            return false
        }
        showBlackBack()
        title = intent.getStringExtra(EXTRA_TITLE)
        binding.web.settings.run {
            javaScriptEnabled = true
            defaultTextEncodingName = "utf-8"
        }
        // Page scripts call the annotated methods below as android.appName() and
        // android.companyName(); only methods marked @JavascriptInterface are reachable from the
        // page.
        binding.web.addJavascriptInterface(this, "android")
        binding.web.loadUrl(intent.getStringExtra(EXTRA_URL)!!)
        return super.initView(binding, savedInstanceState)
    }

    @JavascriptInterface
    fun appName(): String = applicationContext.getAppName()

    @JavascriptInterface
    fun companyName(): String = applicationContext.metaData("COMPANY_NAME", getAppName())

    companion object {
        const val EXTRA_URL = "EXTRA_URL"
        const val EXTRA_TITLE = "EXTRA_TITLE"
        fun startActivity(context: Context, title: String, url: String) {
            Intent(context, WebActivity::class.java).apply {
                putExtra(EXTRA_URL, url)
                putExtra(EXTRA_TITLE, title)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(this)
            }
        }
    }

}
