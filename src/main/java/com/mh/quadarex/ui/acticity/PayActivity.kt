/*
 * Runs a membership purchase screen that loads products for a feature chosen by the launching
 * intent, lets the user pick one product and a payment method, and pays through the Alipay SDK.
 * initView binds the product list and decides which payment frames show, based on cached login
 * config and installed apps. It then requests the products. The pay button goes through
 * confirmOrder to aliAppPay, which creates the order, runs the Alipay flow and hands the order
 * number to getOrderStatus. That method polls the server once a second, using a counter shared
 * with aliAppPay, and on a paid order caches refreshed user features, closes the screen and posts
 * PaySuccessEvent.
 */
package com.mh.quadarex.ui.acticity

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alipay.sdk.app.PayTask
import com.api.common.await
import com.api.common.categories.launch
import com.api.common.categories.showBlackBack
import com.api.common.categories.toast
import com.api.common.ui
import com.api.common.ui.BaseActivity
import com.api.common.util.alipay.PayResult
import com.obsarex.xbqcore.bean.CheckableBean
import com.obsarex.xbqcore.constants.FeatureEnum
import com.obsarex.xbqcore.constants.PayStatusEnum
import com.obsarex.xbqcore.constants.PayTypeEnum
import com.obsarex.xbqcore.net.BaseDto
import com.obsarex.xbqcore.net.HttpUtils
import com.obsarex.xbqcore.net.common.CommonApiService
import com.obsarex.xbqcore.net.common.dto.ConfirmOrderDto
import com.obsarex.xbqcore.net.common.dto.OrderStatusDto
import com.obsarex.xbqcore.net.common.dto.ProductListDto
import com.obsarex.xbqcore.net.common.vo.ProductVO
import com.obsarex.xbqcore.utils.CacheUtils
import com.quadarex.tuodan.R
import com.mh.quadarex.event.PaySuccessEvent
import com.mh.quadarex.ui.adapter.PayAdapter
import com.mh.quadarex.ui.app.databinding.ActivityPayBinding
import com.mh.quadarex.utils.Constants
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus
import java.math.BigDecimal
import java.util.concurrent.atomic.AtomicInteger

@AndroidEntryPoint
class PayActivity : Hilt_PayActivity() {


    companion object {
        const val EXTRA_FEATURE = "extra_feature";

        /**
         * Puts the feature type under EXTRA_FEATURE for initView to read; FLAG_ACTIVITY_NEW_TASK
         * lets a non-Activity context, such as an application context, start the screen.
         */
        fun startActivity(context: Context, type: Int) {
            val intent = Intent(context, PayActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(EXTRA_FEATURE, type)
            context.startActivity(intent)
        }
    }

    /**
     * Backs the adapter, which is built on this exact instance, so later updates clear and refill
     * it instead of assigning a new list.
     */
    var list: ArrayList<CheckableBean<ProductVO>>? = null
    var adapter: PayAdapter? = null
    /**
     * Index into list of the product that aliAppPay buys; it starts at 0, matching the product
     * that initView marks checked after loading.
     */
    private var selectPosition: Int = 0
    private var viewBinding: ActivityPayBinding? = null
    /**
     * Passed back in PaySuccessEvent after payment, so receivers learn which feature was bought.
     */
    var type: Int = Constants.PUT_QUADAREX
    var payType = PayTypeEnum.ALIPAY_APP //支付类型
    var featureEnum = FeatureEnum.QUADAREX_PUT_BOX

    //4000	订单支付失败
    //5000	重复请求
    //6001	用户中途取消
    //6002	网络连接出错
    private val ALI_TYPE_FAILURE = "4000" //订单支付失败
    private val ALI_TYPE_REPEAT = "5000" //重复请求
    private val ALI_TYPE_CANCEL = "6001" //用户中途取消
    private val ALI_TYPE_NETWORK_ERROR = "6002" //网络连接出错
    private val ALI_TYPE_OTHER = "其它" //其它


    /**
     * Shared between aliAppPay, which resets it per order, and getOrderStatus, which counts polls
     * up to 10 and sets 11 to stop at a final status.
     */
    private val queryOrderStatusTimes = AtomicInteger(0)

    override fun initView(binding: ActivityPayBinding, savedInstanceState: Bundle?): Boolean {

        setTitle("购买会员")
        showBlackBack()

        viewBinding = binding

        list = ArrayList()
        adapter = PayAdapter(list!!, this)


        val manager = LinearLayoutManager(activity)
        binding.recyclerview.adapter = adapter
        binding.recyclerview.layoutManager = manager


        // Keeps the activity's index and the adapter's in step, so the product the user tapped is
        // the one aliAppPay reads.
        adapter!!.setOnItemClickListener { _, _, position ->
            selectPosition = position
            this@PayActivity.adapter!!.selectPosition = selectPosition
        }

        // Any value other than PUT_QUADAREX, a missing extra excepted, selects the open-box feature.
        type = intent.getIntExtra(EXTRA_FEATURE, Constants.PUT_QUADAREX)
        if (type == Constants.PUT_QUADAREX) {
            featureEnum = FeatureEnum.QUADAREX_PUT_BOX
        } else {
            featureEnum = FeatureEnum.QUADAREX_OPEN_BOX
        }

        binding.scrollView.smoothScrollTo(0, 20)

        binding.recyclerview.setFocusable(false)

        // An empty wxappId in the cached config keeps the WeChat frame hidden in every case below.
        val wxappId =
            CacheUtils.getLoginData().getConfig("wxappId", "")
        val wxPayIsNull = TextUtils.isEmpty(wxappId)

        val isDisableAliPay =
            CacheUtils.getLoginData().getConfigBoolean("disableAlipay", false)

        // Both frames start hidden. Alipay shows unless disabled. WeChat shows when wxappId is set
        // and either Alipay is disabled, or WeChat is installed and the Alipay app is not.
        binding.apply {
            flAlipay.visibility = View.GONE
            flWxPay.visibility = View.GONE

            if (!isDisableAliPay) {
                //允许支付宝支付
                flAlipay.visibility = View.VISIBLE
            } else {
                // A hidden Alipay is not the pay type either.
                changePayType(PayTypeEnum.WXPAY_APP)
            }


            if (!wxPayIsNull) {
                if (!isDisableAliPay) {
                    //允许支付宝支付
                    if (hasWeixin() && !hasAliPay()) {
                        //有微信，并且没有支付宝
                        flWxPay.visibility = View.VISIBLE;
                    }
                } else {
                    flWxPay.visibility = View.VISIBLE;
                }
            }

        }


        // On success the local list shadows the field, hence the qualified names; on failure
        // nothing is added, so the pay button later only toasts "请选择商品".
        launch {
            val productListDto = ProductListDto(featureEnum)
            val response = await { HttpUtils.getService(CommonApiService::class.java).productList(productListDto) }
            if (response.success()) {
                val productVOS = response.data!!

                val list = productVOS.map {
                    CheckableBean(it, false)
                }

                // The first product is marked checked to match selectPosition's initial value of
                // 0.
                if (list.isNotEmpty()) {
                    list[0].checked = true
                }

                this@PayActivity.list?.clear()
                this@PayActivity.list?.addAll(list)
                adapter?.notifyDataSetChanged();
            } else {
                toast(response.message)
            }
        }

        binding.tvPay.setOnClickListener {

            launch {
                // Only emptiness is checked here; aliAppPay then reads the product at
                // selectPosition.
                if (list!!.isNotEmpty()) {
                    confirmOrder()
                } else {
                    toast("请选择商品")
                }
            }
        }

        binding.vbtnAliPay.setOnClickListener {
            changePayType(PayTypeEnum.ALIPAY_APP)
        }
        binding.vbtnWxPay.setOnClickListener {
            changePayType(PayTypeEnum.WXPAY_APP)
        }

        return true
    }

    suspend fun confirmOrder() {
        // payType starts as ALIPAY_APP, or WXPAY_APP when Alipay is disabled, and changes only
        // through changePayType.
        when (payType) {
            PayTypeEnum.ALIPAY_APP -> {
                // 支付宝支付
                aliAppPay()
            }
            PayTypeEnum.WXPAY_APP -> {
                // 微信支付
                wxPay()
            }
            else -> {
            }
        }
    }

    //微信支付
    private fun wxPay() {
    }

    // 支付宝支付
    private suspend fun aliAppPay() {
        // An empty or blank phone stops the purchase with a toast before any order is created.
        val productVO = list!![selectPosition]
        val skuCode = productVO.data.sku
        val phone = viewBinding!!.etContactPhone.text.toString().trim()

        if (TextUtils.isEmpty(phone)) {
            toast("请填写手机号")
            return
        }
        val confirmOrderDto =
            ConfirmOrderDto(skuCode, payType, phone, getPayDesc(), BigDecimal.ZERO)
        launch {
            val response =
                await { HttpUtils.getService(CommonApiService::class.java).confirmOrder(confirmOrderDto) }

            // return@await leaves only this block, so a failed payment status skips the polling
            // below without other effects.
            await {
                if (response.success()) {
                    //支付宝
                    val alipay = PayTask(this@PayActivity)
                    // payV2 blocks until the user leaves the Alipay flow and returns its result
                    // map, which PayResult parses for the status code.
                    val result = alipay.payV2(response.data!!.paymentData, true)
                    val payResult = PayResult(result)

                    val resultStatus = payResult.getResultStatus()
                    // Only these five codes stop here; any other status falls through to polling
                    // the server, which decides whether the order was paid.
                    when (resultStatus) {
                        ALI_TYPE_FAILURE -> {
                            toast("订单支付失败")
                            return@await
                        }
                        ALI_TYPE_REPEAT -> {
                            toast("重复请求")
                            return@await
                        }
                        ALI_TYPE_CANCEL -> {
                            toast("用户取消")
                            return@await
                        }
                        ALI_TYPE_NETWORK_ERROR -> {
                            toast("网络错误")
                            return@await
                        }
                        ALI_TYPE_OTHER -> {
                            toast("其它支付错误")
                            return@await
                        }
                    }

                    val orderNo = response.data!!.orderNo

                    // Each new order gets its own ten polls.
                    queryOrderStatusTimes.set(0)
                    getOrderStatus(orderNo)

                } else {
                    toast(response.message)
                }
            }
        }
    }


    /**
     * Loops until the counter reaches 10 or more: polls add one each, and final statuses jump it
     * to 11.
     */
    suspend fun getOrderStatus(orderNo: String) {
        val orderStatusDto = OrderStatusDto(orderNo)

        // The counter lives on the activity and aliAppPay resets it for each new order, so only a
        // poll that has already ended (pushed it to 10 or past) returns here at once.
        if (queryOrderStatusTimes.get() >= 10) {
            return;
        }

        var response =
            HttpUtils.getService(CommonApiService::class.java).orderStatus(orderStatusDto)

        // Trace for an order that stays PENDING: the counter goes 1, 2, … 10 after each delay, and
        // the loop breaks after the tenth request without any message.
        while (true) {
            if (response.success()) {
                val payStatusEnum = response.data!!.payStatus

                // PAID, CLOSED and REFUNDED each end the loop; every other outcome waits and
                // retries.
                when (payStatusEnum) {
                    //支付成功
                    PayStatusEnum.PAID -> {
                        val userFeaturesResponse =
                            HttpUtils.getService(CommonApiService::class.java).userFeatures(BaseDto())

                        if (userFeaturesResponse.success()) {
                            // The cached login data is written before the event is posted, so
                            // receivers of PaySuccessEvent read the new features from the cache.
                            ui {
                                val loginData = CacheUtils.getLoginData()

                                loginData.userFeatures = userFeaturesResponse.data;

                                CacheUtils.setLoginData(loginData)

                                finish()
                                toast("会员开启成功")

                                EventBus.getDefault()
                                    .post(PaySuccessEvent(type))
                            }
                        } else {
                            ui {
                                toast(userFeaturesResponse.message)
                            }
                        }
                        // Set whether or not the feature refresh succeeded, so a paid order is
                        // never polled again.
                        queryOrderStatusTimes.set(11)
                    }
                    //待支付
                    PayStatusEnum.PENDING -> {
                        // PENDING, an unknown status and a failed response each wait and count a
                        // try, so at most ten polls about one second apart happen, roughly ten
                        // seconds in all.
                        delay(1000)
                        queryOrderStatusTimes.getAndIncrement()
                    }
                    //已关闭
                    PayStatusEnum.CLOSED -> {
                        queryOrderStatusTimes.set(11)
                        ui {
                            toast("交易已关闭")
                        }

                    }
                    //已退款
                    PayStatusEnum.REFUNDED -> {
                        queryOrderStatusTimes.set(11)
                        ui {
                            toast("已退款")
                        }
                    }
                    else -> {
                        delay(1000)
                        queryOrderStatusTimes.getAndIncrement()
                    }
                }
            } else {
                // A failed status request shows its message on every try, up to ten toasts for one
                // order.
                ui {
                    toast(response.message)
                }
                delay(1000)
                queryOrderStatusTimes.getAndIncrement()
            }

            //超过次数
            if (queryOrderStatusTimes.get() >= 10) {
                break;
            }

            response =
                HttpUtils.getService(CommonApiService::class.java).orderStatus(orderStatusDto)
        }
    }

    /**
     * viewBinding is null-safe here, so a call before initView only changes the field; initView
     * calls it after binding, so the icons update.
     */
    fun changePayType(payType: PayTypeEnum) {
        this.payType = payType
        // Any type other than ALIPAY_APP marks the WeChat checkbox.
        if (payType == PayTypeEnum.ALIPAY_APP) {
            viewBinding?.ivAlipayCheckbox?.setImageDrawable(
                resources.getDrawable(R.drawable.ic_checked)
            );
            viewBinding?.ivWxPayCheckbox?.setImageDrawable(
                resources.getDrawable(R.drawable.ic_checkbox_unchecked)
            );
        } else {
            viewBinding?.ivWxPayCheckbox?.setImageDrawable(
                resources.getDrawable(R.drawable.ic_checked)
            );
            viewBinding?.ivAlipayCheckbox?.setImageDrawable(
                resources.getDrawable(R.drawable.ic_checkbox_unchecked)
            );
        }
    }


    /**
     * 检查手机上是否安装了支付宝
     */
    fun hasAliPay(): Boolean {
        return checkApkExist("com.eg.android.AlipayGphone");
    }

    /**
     * 检查手机上是否安装了微信
     */
    fun hasWeixin(): Boolean {
        return checkApkExist("com.tencent.mm");
    }

    /**
     * For Alipay installed and WeChat not, the result is "有 支付宝；无 微信。".
     */
    private fun getPayDesc(): String {
        val buffer = StringBuilder()
        if (checkApkExist("com.eg.android.AlipayGphone")) {
            buffer.append("有 支付宝；")
        } else {
            buffer.append("无 支付宝；");
        }

        if (checkApkExist("com.tencent.mm")) {
            buffer.append("有 微信。");
        } else {
            buffer.append("无 微信。")
        }

        return buffer.toString()
    }

    /**
     * 检测该包名对应的apk是否存在
     *
     * @param packageName
     * @return true:已安装   false：未安装
     */
    fun checkApkExist(packageName: String?): Boolean {
        // Null or empty names return false without asking the package manager.
        if (packageName == null || "" == packageName) return false
        return try {
            // A NameNotFoundException counts as not installed; GET_UNINSTALLED_PACKAGES widens the
            // lookup to apps removed but with data kept.
            context.packageManager
                .getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    override fun loadData() {
    }

}
