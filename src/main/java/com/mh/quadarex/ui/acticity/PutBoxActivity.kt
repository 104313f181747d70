/*
 * Collects a nickname, contact, intro, amount and gender, then submits them as one put request.
 * Before sending, it checks the cached allowance. If the allowance is short, it opens payment and
 * waits for a matching PaySuccessEvent, which runs the same submit again. On success, the cached
 * login data's put-box allowance is lowered by the amount and the screen closes. EventBus
 * registration in initView is paired with unregistration in onDestroy.
 */
package com.mh.quadarex.ui.acticity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.api.common.cache.CommonCache
import com.api.common.categories.showBlackBack
import com.api.common.categories.launch
import com.api.common.categories.toast
import com.api.common.ui.BaseActivity
import com.obsarex.xbqcore.constants.FeatureEnum
import com.obsarex.xbqcore.net.HttpUtils
import com.obsarex.xbqcore.net.common.CommonApiService
import com.obsarex.xbqcore.net.common.dto.PutQuadarexDto
import com.obsarex.xbqcore.utils.CacheUtils
import com.obsarex.xbqcore.utils.Linq
import com.google.gson.Gson
import com.quadarex.tuodan.R
import com.mh.quadarex.bean.BoxInfoBean
import com.mh.quadarex.event.PaySuccessEvent
import com.mh.quadarex.ui.app.databinding.ActivityPutBoxBinding
import com.mh.quadarex.utils.Constants
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 投递盲盒
 */
@AndroidEntryPoint
class PutBoxActivity : Hilt_PutBoxActivity() {
    @Inject
    lateinit var cache: CommonCache
    /**
     * amount stays 1 until the rgAmout group selects one of the four values: 1, 2, 5 or 10.
     */
    var amount: Int = 1
    /**
     * gender changes only to Constants.SEXGIRL or Constants.SEXBOY when rgSex changes.
     */
    var gender = 1
    override fun initView(binding: ActivityPutBoxBinding, savedInstanceState: Bundle?): Boolean {
        showBlackBack()
        // Registering here is what lets paySuccessEvent receive payment results while this screen
        // is alive.
        EventBus.getDefault().register(this)
        setTitle("投递盲盒")
        binding.llPutBox.setOnClickListener {
            putBox()
        }
        binding.etInfo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                var length = s.length
                // The counter shows the current length over 100. This code only displays that
                // limit and does not cut the input.
                binding.tvNumber.setText(length.toString() + "/" + 100)
            }

        })
        // Any other checked id leaves amount unchanged.
        binding.rgAmout.setOnCheckedChangeListener { radioGroup, i ->
            when (i) {
                R.id.rb_1 -> amount = 1
                R.id.rb_2 -> amount = 2
                R.id.rb_5 -> amount = 5
                R.id.rb_10 -> amount = 10
            }
        }
        binding.rgSex.setOnCheckedChangeListener { radioGroup, i ->
            when (i) {
                R.id.rb_girl -> gender = Constants.SEXGIRL
                R.id.rb_boy -> gender = Constants.SEXBOY
            }
        }
        return true
    }

    /**
     * Validates the form, checks the allowance, then sends the request inside launch. It runs both
     * from the submit button and after a matching payment succeeds.
     */
    private fun putBox() {
        var nickName = binding.etNick.text.toString()
        var phone = binding.etPhone.text.toString()
        var info = binding.etInfo.text.toString()
        // The fields are checked in order: nickname, phone, intro. The first empty one stops the
        // submit with a toast. The text isn't trimmed, so spaces alone pass.
        if (nickName.isNullOrEmpty()) {
            toast(this, "请输入您的昵称")
            return
        } else if (phone.isNullOrEmpty()) {
            toast(this, "请输入您的联系方式")
            return
        } else if (info.isNullOrEmpty()) {
            toast(this, "请输入您的交友简介")
            return
        }
        // With too little allowance, payment opens with PUT_QUADAREX as its type. A later
        // PaySuccessEvent of that type calls putBox again, and the still-filled form is checked
        // once more.
        if (!CacheUtils.canUsePutBox(amount)) {
            PayActivity.startActivity(activity, Constants.PUT_QUADAREX)
            return
        }
        launch {
            // With no stored city, the id falls back to 1 and the name to the given default.
            val cityId = cache.get(Constants.CITYID, 1)
            val cityName = cache.get(Constants.CITYNAME, "北京")
            // City name, phone, nickname and intro are serialized by Gson into one JSON string.
            // City id, amount and gender travel as separate fields of the request.
            var bean = BoxInfoBean(cityName, phone, nickName, info)
            var json = Gson().toJson(bean)
            var putbox = PutQuadarexDto(cityId, json, amount, gender)
            var response = HttpUtils.getService(CommonApiService::class.java).putQuadarex(putbox)
            if (response.success()) {
                toast(this@PutBoxActivity, "盲盒已经投入，请静待有缘人")
                var loginData = CacheUtils.getLoginData()
                if (loginData != null) {
                    // first assumes the user has a put-box feature entry; the cached allowance
                    // drops by the amount put.
                    var feature = Linq.of(loginData.userFeatures).first {
                        it.feature == FeatureEnum.QUADAREX_PUT_BOX
                    }
                    // For example, a cached amount of 5 with amount 2 becomes 3, and that value is
                    // written back through setLoginData.
                    feature.amount = feature.amount - amount
                    CacheUtils.setLoginData(loginData)
                }
                // The screen closes only on success. On failure the server message is shown and
                // the form stays filled for another try.
                finish()
            } else {
                toast(this@PutBoxActivity, response.message)
            }
        }
    }

    companion object {
        /**
         * Unlike MyQuadarexActivity, no NEW_TASK flag is added here.
         */
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, PutBoxActivity::class.java))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun paySuccessEvent(event: PaySuccessEvent) {
        // Payments of any other type are ignored here.
        if (event.type == Constants.PUT_QUADAREX) {
            putBox()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering matches the registration in initView, so a destroyed screen receives no
        // further payment events.
        EventBus.getDefault().unregister(this)
    }

    override fun loadData() {
        super.loadData()
    }
}
