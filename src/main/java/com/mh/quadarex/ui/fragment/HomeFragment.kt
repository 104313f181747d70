/*
 * Home screen fragment that sends taps to city selection, box posting, opening a box by sex, the
 * record list and a support-contact copy. Opening a box reads the cached city id, checks the
 * open-box feature with CacheUtils and, if it is not usable, starts PayActivity with a type code.
 * A later PaySuccessEvent carrying that code re-runs the same open call. On success the returned
 * Quadarex is shown in a dialog, and the cached login data's open-box amount is lowered. EventBus
 * registration in initView is paired with unregistration in onDestroy.
 */
package com.mh.quadarex.ui.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.api.common.cache.CommonCache
import com.api.common.categories.launch
import com.api.common.categories.toast
import com.obsarex.xbqcore.bean.Quadarex
import com.obsarex.xbqcore.constants.FeatureEnum
import com.obsarex.xbqcore.customize.dialog.DialogFragmentHelper
import com.obsarex.xbqcore.net.HttpUtils
import com.obsarex.xbqcore.net.common.CommonApiService
import com.obsarex.xbqcore.net.common.dto.OpenQuadarexDto
import com.obsarex.xbqcore.utils.CacheUtils
import com.obsarex.xbqcore.utils.Linq
import com.google.gson.Gson
import com.mh.quadarex.bean.BoxInfoBean
import com.mh.quadarex.event.PaySuccessEvent
import com.mh.quadarex.event.SelectCityEvent
import com.mh.quadarex.ui.acticity.MyQuadarexActivity
import com.mh.quadarex.ui.acticity.PayActivity
import com.mh.quadarex.ui.acticity.PutBoxActivity
import com.mh.quadarex.ui.acticity.SelectCityActivity
import com.mh.quadarex.ui.acticity.ViewBoxActivity
import com.mh.quadarex.ui.app.databinding.FragmentHomeBinding
import com.mh.quadarex.utils.Constants
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment() {

    @Inject
    lateinit var cache: CommonCache

    override fun initView(binding: FragmentHomeBinding, savedInstanceState: Bundle?): Boolean {
        // Registering here lets the two @Subscribe methods receive events posted while other
        // activities are in front, such as after paying or picking a city.
        EventBus.getDefault().register(this)
        binding.tvSelectCity.setOnClickListener {
            activity?.let { SelectCityActivity.startActivity(it) }
        }
        binding.rlPutBox.setOnClickListener {
            PutBoxActivity.startActivity(requireActivity())
        }
        binding.rlOpenBoy.setOnClickListener {
            openBoyBox()
        }

        binding.rlOpenGirl.setOnClickListener {
            openGirlBox()
        }
        binding.rlBoxRecord.setOnClickListener {
            activity?.let { MyQuadarexActivity.startActivity(it) }
        }
        binding.tvViewKefu.setOnClickListener {
            val clipboard = requireActivity().getSystemService(AppCompatActivity.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Label", "")
            clipboard.setPrimaryClip(clip)
            toast("客服联系方式已经复制，您可以直接联系客服")
        }
        // With no cached name the label falls back to "北京", while the open calls fall back to city
        // id 1.
        binding.tvCity.text = cache.get(Constants.CITYNAME, "北京")
        return true
    }

    /**
     * The feature check runs before any network call, so a user who cannot open goes to
     * PayActivity tagged OPEN_GIRL_QUADAREX and returns through paySuccessEvent.
     */
    private fun openGirlBox() = launch {
        val cityId: Int = cache.get(Constants.CITYID, 1)
        val openQuadarexDto = OpenQuadarexDto(cityId, Constants.SEXGIRL)
        if (!CacheUtils.canUse(FeatureEnum.QUADAREX_OPEN_BOX)) {
            activity?.let { PayActivity.startActivity(it, Constants.OPEN_GIRL_QUADAREX) }
            return@launch
        }
        val commonApiService = HttpUtils.getService(CommonApiService::class.java)
        val data = commonApiService.openQuadarex(openQuadarexDto)
        if (data.success()) {
            // The !! assumes a successful response always has data; a null there throws
            // NullPointerException inside the coroutine.
            viewQuadarex(data.data!!)
        } else {
            toast(data.message)
        }
    }

    private fun viewQuadarex(quadarex: Quadarex) {
        val message = quadarex.message
        val gson = Gson()
        // The Quadarex message field carries a JSON object, parsed here only to read the city shown
        // in the dialog.
        val boxInfoBean = gson.fromJson(message, BoxInfoBean::class.java)
        DialogFragmentHelper.showOpenQuadarexDialog(activity, boxInfoBean.city) {
            activity?.let { ViewBoxActivity.startActivity(it, Constants.OPEN_BOY_QUADAREX, quadarex) }
        }
        // After a shown result, the cached login data is updated and saved back so the stored
        // count reflects this use.
        val loginData = CacheUtils.getLoginData()
        if (loginData != null) {
            val featureVO =
                Linq.of(loginData.userFeatures).first { it.feature == FeatureEnum.QUADAREX_OPEN_BOX }
            // For example, an amount of 3 becomes 2 before setLoginData stores it.
            featureVO.amount--
            CacheUtils.setLoginData(loginData)
        }

    }

    /**
     * Same flow as openGirlBox, differing only in SEXBOY and the OPEN_BOY_QUADAREX pay type.
     */
    private fun openBoyBox() = launch {
        val cityId: Int = cache.get(Constants.CITYID, 1)
        val openQuadarexDto = OpenQuadarexDto(cityId, Constants.SEXBOY)
        if (!CacheUtils.canUse(FeatureEnum.QUADAREX_OPEN_BOX)) {
            activity?.let { PayActivity.startActivity(it, Constants.OPEN_BOY_QUADAREX) }
            return@launch
        }
        val commonApiService = HttpUtils.getService(CommonApiService::class.java)
        val data = commonApiService.openQuadarex(openQuadarexDto)
        if (data.success()) {
            viewQuadarex(data.data!!)
        } else {
            toast(data.message)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun selectCityEvent(event: SelectCityEvent) {
        // Only the label changes here; both open calls read CITYID from the cache, not from this
        // event.
        binding.tvCity.text = event.city
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun paySuccessEvent(event: PaySuccessEvent) {
        // A type matching neither constant is ignored, so no box is opened.
        when (event.type) {
            Constants.OPEN_BOY_QUADAREX -> {
                openBoyBox()
            }

            Constants.OPEN_GIRL_QUADAREX -> {
                openGirlBox()
            }
        }
    }

    override fun loadData() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering is needed here, or the bus would keep delivering events to a destroyed
        // fragment.
        EventBus.getDefault().unregister(this)
    }
}
