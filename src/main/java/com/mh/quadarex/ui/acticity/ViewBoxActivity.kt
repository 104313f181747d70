/*
 * Shows one blind box's nickname, gender, intro and contact, using a Quadarex passed as JSON in
 * the intent. startActivity serialises the object under EXTRA_JSON and puts a type under
 * EXTRA_TYPE. initView reads both, hides parts of the screen for PUT_QUADAREX, and unpacks the
 * object's message field, which is itself JSON. The copy button puts the shown contact on the
 * clipboard.
 */
package com.mh.quadarex.ui.acticity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.api.common.cache.CommonCache
import com.api.common.categories.showBlackBack
import com.api.common.categories.toast
import com.api.common.ui.BaseActivity
import com.obsarex.xbqcore.bean.Quadarex
import com.google.gson.Gson
import com.mh.quadarex.bean.BoxInfoBean
import com.mh.quadarex.ui.app.databinding.ActivityViewBoxBinding
import com.mh.quadarex.utils.Constants
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ViewBoxActivity : Hilt_ViewBoxActivity() {
    @Inject
    lateinit var cache: CommonCache

    override fun loadData() {
        super.loadData()
    }

    override fun initView(binding: ActivityViewBoxBinding, savedInstanceState: Bundle?): Boolean {
        showBlackBack()
        title = "查看盲盒"
        //检查数据是否存在,不存在直接结束
        val type = intent.getIntExtra(EXTRA_TYPE, 0)
        val json = intent.getStringExtra(EXTRA_JSON)
        // For the PUT_QUADAREX type the nickname, gender and copy views are hidden and the intro is
        // labelled as the user's own.
        if (type == Constants.PUT_QUADAREX) {
            binding.cardNick.visibility = View.GONE
            binding.cardSex.visibility = View.GONE
            binding.llCopy.visibility = View.GONE
            binding.tvInfoPrompt.text = "我的交友简介"
        }
        // This check runs after the type branch but before any parsing, so a missing JSON extra
        // ends the screen without reaching Gson.
        if (json == null) {
            toast(this, "非法进入")
            finish()
            return true
        }
        val quadarex = Gson().fromJson(json, Quadarex::class.java)
        // message holds a second JSON document, which must parse into BoxInfoBean. Its nickname,
        // info and phone fill the views below.
        val infoBean = Gson().fromJson(quadarex.message, BoxInfoBean::class.java)
        //设置昵称
        binding.tvNick.text = infoBean.nickname
        //设置性别
        if (quadarex.gender == Constants.SEXBOY) binding.tvSex.text = "男生" else binding.tvSex.text = "女生"
        binding.tvInfo.text = infoBean.info
        binding.tvPhone.text = infoBean.phone
        // Copies the text currently shown in tvPhone rather than infoBean.phone, so the clipboard
        // holds exactly what the user sees.
        binding.llCopy.setOnClickListener {
            val cmb = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            cmb.setPrimaryClip(
                ClipData.newPlainText(
                    "Label",
                    binding.tvPhone.text
                )
            )
            toast(this, "TA的联系方式已经复制")
        }
        return true
    }

    companion object {
        /**
         * Both startActivity and initView use these keys, so the names must match on both sides.
         */
        const val EXTRA_TYPE =  "type"
        const val EXTRA_JSON =  "json"
        fun startActivity(
            context: Context,
            type: Int,
            quadarex: Quadarex,
        ) {
            // Sends the whole Quadarex as JSON so initView can rebuild it with Gson.
            val message = Gson().toJson(quadarex)
            val intent = Intent(context, ViewBoxActivity::class.java)
            intent.putExtra(EXTRA_TYPE, type)
            intent.putExtra(EXTRA_JSON, message)
            context.startActivity(intent)
        }
    }
}
