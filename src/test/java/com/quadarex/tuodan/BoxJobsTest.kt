/*
 * Robolectric tests that drive the box screens and payment end to end against the shared backend.
 * Each test signs in through the app's own screens, gives itself a random city, and scripts the
 * payment result through PayTask.answer. Orders and boxes are then found on the backend by the
 * signed-in user id. buy selects a product, pays with the success code and marks the order paid on
 * the backend, after which the app's status polling closes the pay screen. Quotas are read back
 * from the cached login data.
 */
package com.quadarex.tuodan

import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import com.alipay.sdk.app.PayTask
import com.google.gson.Gson
import com.mh.quadarex.bean.BoxInfoBean
import com.mh.quadarex.ui.acticity.LauncherActivity
import com.mh.quadarex.ui.acticity.MyQuadarexActivity
import com.mh.quadarex.ui.acticity.PayActivity
import com.mh.quadarex.ui.acticity.PutBoxActivity
import com.mh.quadarex.ui.acticity.ViewBoxActivity
import com.mh.quadarex.ui.adapter.PayAdapter
import com.mh.quadarex.ui.app.App
import com.mh.quadarex.ui.app.databinding.ItemPayBinding
import com.mh.quadarex.ui.fragment.OpenHistoryFragment
import com.mh.quadarex.ui.fragment.PutHistoryFragment
import com.mh.quadarex.utils.Constants
import com.obsarex.xbqcore.bean.CheckableBean
import com.obsarex.xbqcore.bean.Quadarex
import com.obsarex.xbqcore.constants.FeatureEnum
import com.obsarex.xbqcore.net.common.vo.LoginVO
import com.obsarex.xbqcore.net.common.vo.ProductVO
import com.obsarex.xbqcore.utils.CacheUtils
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.math.BigDecimal
import java.util.concurrent.atomic.AtomicInteger
import kotlin.random.Random

/** Putting, opening and viewing a box, my boxes, paying. */
@RunWith(RobolectricTestRunner::class)
class BoxJobsTest {

    /**
     * Touching Backend.server starts the backend once per JVM and points the app at it before any
     * activity runs. The EventBus reset drops subscribers left behind by earlier tests.
     */
    @Before
    fun fresh() {
        Backend.server
        freshEventBus()
    }

    /**
     * Clears the scripted payment result so a later test, or a later tap, cannot receive one set
     * here.
     */
    @After
    fun unpaid() {
        PayTask.answer = null
    }

    /**
     * Text of the most recent toast, or null when none was shown.
     */
    private fun toast(): String? = ShadowToast.getTextOfLatestToast()
    /**
     * The signed-in user id. Other tests' orders and boxes share the backend, so the lookups below
     * filter by it.
     */
    private fun me() = CacheUtils.getLoginData().userId
    /**
     * Throws when the login has no feature list or lacks f, so a missing quota fails the test
     * instead of reading as zero.
     */
    private fun quota(f: FeatureEnum) = CacheUtils.getLoginData().userFeatures!!.first { it.feature == f }.amount
    /**
     * The arguments come in city, nick, phone, intro order, but BoxInfoBean takes city, phone,
     * nick, intro. So info("雾都", "小刚", "wx_xg", "爱打球") builds BoxInfoBean("雾都", "wx_xg", "小刚",
     * "爱打球").
     */
    private fun info(city: String, nick: String, phone: String, intro: String) =
        Gson().toJson(BoxInfoBean(city, phone, nick, intro))

    /**
     * Lets ms of wall time pass while the main looper keeps running. waitUntil's default 15 s
     * limit bounds ms.
     */
    private fun idle(ms: Long) = (System.currentTimeMillis() + ms).let { end -> waitUntil { System.currentTimeMillis() > end } }

    /** Caches a city of its own for this test, as the city screen does. */
    private fun setCity(name: String): Int {
        // nextInt's upper bound is exclusive, so ids fall in 100000..999999. A fresh id makes a
        // clash with another test's city unlikely, so that test's boxes stay out of this one.
        val id = Random.nextInt(100_000, 1_000_000)
        (app() as App).cache[Constants.CITYID] = id
        (app() as App).cache[Constants.CITYNAME] = name
        return id
    }

    /**
     * Starts the pay screen directly for the given feature type. It then waits until the product
     * list has drawn a row, because products arrive from the backend on another thread.
     */
    private fun payScreen(type: Int): PayActivity = Robolectric.buildActivity(PayActivity::class.java,
        Intent(app(), PayActivity::class.java).putExtra(PayActivity.EXTRA_FEATURE, type)).setup().get()
        .also { pay -> waitUntil { pay.binding.recyclerview.childCount > 0 } }

    /**
     * Binds the row layout onto the holder at position i. Returns null while that position has no
     * holder.
     */
    private fun row(rv: RecyclerView, i: Int) = rv.findViewHolderForAdapterPosition(i)?.let { ItemPayBinding.bind(it.itemView) }

    /** Taps 立即支付 with the Alipay stand-in answering [status]; returns the order the app confirmed. */
    private fun tapPay(pay: PayActivity, status: String): BackendStandIn.Order {
        // Order numbers taken before the tap, so the wait below picks up only the order this tap
        // creates.
        val known = Backend.server.orders().map { it.orderNo }.toSet()
        // The pay screen reacts to resultStatus. The tests below use 9000 as success and 4000,
        // 5000, 6001 and 6002 as failures.
        PayTask.answer = mapOf("resultStatus" to status, "result" to "", "memo" to "")
        pay.binding.tvPay.performClick()
        var order: BackendStandIn.Order? = null
        // Waits until a new order of this user appears and keeps it in order.
        waitUntil { Backend.server.orders().firstOrNull { it.orderNo !in known && it.userId == me() }.also { order = it } != null }
        return order!!
    }

    /** Buys the product in row [index]: Alipay answers success and the backend marks the app's order paid. */
    private fun buy(pay: PayActivity, index: Int): BackendStandIn.Order {
        val rv = pay.binding.recyclerview
        // Rows lay out asynchronously, so the row at index must exist before it can be clicked.
        waitUntil { rv.childCount > index }
        rv.getChildAt(index).performClick()
        // A phone must be filled in, or the tap only shows a toast and creates no order, as
        // emptyPhoneAndAlipayErrorCodesStopBeforePolling shows.
        pay.binding.etContactPhone.setText("13800000000")
        val order = tapPay(pay, "9000")
        // Marking the order paid lets the app's status polling see success. The screen then
        // finishes, which the next wait relies on.
        Backend.server.markPaid(order.orderNo)
        waitUntil { pay.isFinishing }
        return order
    }

    @Test
    fun putBoxChecksFieldsPaysThenSendsTheBox() {
        val main = signIn()
        // The box goes into this city; the assertions below read the id back from the stored box.
        val cityId = setCity("测试城")
        main.homeFragment.binding.rlPutBox.performClick()
        val put = startNext() as PutBoxActivity
        val b = put.binding
        // Fields are checked in the order nickname, contact, intro. Each empty field stops the put
        // with its own toast, so one field is filled per round.
        b.llPutBox.performClick()
        waitUntil { toast() == "请输入您的昵称" }
        b.etNick.setText("小明")
        b.llPutBox.performClick()
        waitUntil { toast() == "请输入您的联系方式" }
        b.etPhone.setText("wx_xm")
        b.llPutBox.performClick()
        waitUntil { toast() == "请输入您的交友简介" }
        b.etInfo.setText("喜欢爬山")
        // The counter shows the intro's length over 100; the four characters typed give 4/100.
        assertEquals("4/100", b.tvNumber.text.toString())
        // Two boxes, for girls; the stored box below must carry amount 2 and SEXGIRL.
        b.rb2.performClick()
        b.rbGirl.performClick()
        // A freshly signed-in user has no put quota here, so the tap opens the pay screen instead
        // of sending the box.
        b.llPutBox.performClick()
        val pay = startNext() as PayActivity
        assertEquals(Constants.PUT_QUADAREX, pay.intent.getIntExtra(PayActivity.EXTRA_FEATURE, 0))
        // Nothing is sent before payment.
        assertTrue(Backend.server.boxes().none { it.userId == me() })
        // Row 1 is the ten-box product; buying it adds 10 to the quota.
        assertEquals("PUT_BOX_10", buy(pay, 1).sku)
        // Once the order is paid, the put screen sends the box itself and closes.
        waitUntil { put.isFinishing }
        assertTrue(ShadowToast.showedToast("盲盒已经投入，请静待有缘人"))
        val box = Backend.server.boxes().single { it.userId == me() }
        // The box carries the cached city id, the chosen 2 and SEXGIRL. Its message is the JSON of
        // the typed fields plus the cached city name.
        assertEquals(listOf(cityId, 2, Constants.SEXGIRL), listOf(box.cityId, box.amount, box.gender))
        assertEquals(BoxInfoBean("测试城", "wx_xm", "小明", "喜欢爬山"), Gson().fromJson(box.message, BoxInfoBean::class.java))
        // Buying 10 and using 2 for this put leaves 8.
        assertEquals(8, quota(FeatureEnum.QUADAREX_PUT_BOX))
    }

    @Test
    fun openBoxPaysThenShowsItsCityAndTheBox() {
        val main = signIn()
        val cityId = setCity("测试城")
        // A box with no owner (null user id), in this city and for boys, so the open below can
        // find it.
        Backend.server.addBox(null, cityId, Constants.SEXBOY, info("雾都", "小刚", "wx_xg", "爱打球"))
        val home = main.homeFragment.binding
        // There is no open quota yet, so the boy tap goes to the pay screen with
        // OPEN_BOY_QUADAREX.
        home.rlOpenBoy.performClick()
        val pay = startNext() as PayActivity
        assertEquals(Constants.OPEN_BOY_QUADAREX, pay.intent.getIntExtra(PayActivity.EXTRA_FEATURE, 0))
        // After payment, the home screen opens a box by itself and shows a dialog naming its city.
        buy(pay, 1)
        waitUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(texts(dialog.window!!.decorView).contains("来自雾都的盒子"))
        // Ten opens bought, one used by this open: 9 left.
        assertEquals(9, quota(FeatureEnum.QUADAREX_OPEN_BOX))
        // The positive button leads to the box's details.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val view = (startNext() as ViewBoxActivity).binding
        // The details screen maps BoxInfoBean's fields to their views and shows SEXBOY as its sex
        // label.
        assertEquals(listOf("小刚", "男生", "爱打球", "wx_xg"), listOf(view.tvNick, view.tvSex, view.tvInfo, view.tvPhone).map { it.text.toString() })
        // The copy row puts the contact on the clipboard, not the nick.
        view.llCopy.performClick()
        val clipboard = app().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("wx_xg", clipboard.primaryClip!!.getItemAt(0).text.toString())
        // No girl box exists in this city, so this open fails with a toast.
        home.rlOpenGirl.performClick()
        waitUntil { toast() == "暂无盲盒，请稍后再试" }
        // A failed open leaves the quota at 9; only a found box costs one.
        assertEquals(9, quota(FeatureEnum.QUADAREX_OPEN_BOX))
    }

    @Test
    fun viewBoxPutTypeAndMissingJson() {
        // A girl's box whose message is the usual BoxInfoBean JSON, wrapped in a Quadarex that
        // ViewBoxActivity reads from EXTRA_JSON.
        val json = Gson().toJson(Quadarex(Constants.SEXGIRL, info("上海", "小红", "wx_xh", "爱读书")))
        // Starts ViewBoxActivity with a type and an optional JSON string; with a null json,
        // EXTRA_JSON holds null.
        fun view(type: Int, json: String?) = Robolectric.buildActivity(ViewBoxActivity::class.java,
            Intent(app(), ViewBoxActivity::class.java).putExtra(ViewBoxActivity.EXTRA_TYPE, type)
                .putExtra(ViewBoxActivity.EXTRA_JSON, json)).setup().get()
        // Viewing one's own put box hides the nick card, the sex card and the copy row, and labels
        // the intro as one's own. The sex text is still filled even though its card is hidden.
        val put = view(Constants.PUT_QUADAREX, json).binding
        assertEquals(listOf(View.GONE, View.GONE, View.GONE), listOf(put.cardNick, put.cardSex, put.llCopy).map { it.visibility })
        assertEquals(listOf("我的交友简介", "爱读书", "女生"), listOf(put.tvInfoPrompt, put.tvInfo, put.tvSex).map { it.text.toString() })
        // Without JSON the screen shows a toast and finishes at once instead of showing a box.
        val none = view(Constants.OPEN_BOY_QUADAREX, null)
        waitUntil { toast() == "非法进入" }
        assertTrue(none.isFinishing)
    }

    @Test
    fun myBoxesListOpenedAndLeftBoxes() {
        val main = signIn()
        val home = main.homeFragment.binding
        // Opens the my-boxes screen anew on each call and waits for its two fragments. single()
        // fails unless each fragment type appears exactly once.
        fun mine(): Pair<OpenHistoryFragment, PutHistoryFragment> {
            home.rlBoxRecord.performClick()
            val fm = (startNext() as MyQuadarexActivity).supportFragmentManager
            waitUntil { fm.fragments.size == 2 }
            return fm.fragments.filterIsInstance<OpenHistoryFragment>().single() to
                fm.fragments.filterIsInstance<PutHistoryFragment>().single()
        }
        // A new user has neither opened nor put any boxes, so both lists are hidden behind their
        // empty views.
        val (noOpened, noLeft) = mine()
        waitUntil { noOpened.binding.recyclerview.visibility == View.GONE && noLeft.binding.recyclerview.visibility == View.GONE }
        assertEquals(View.VISIBLE, noOpened.binding.rlEmptyData.visibility)
        assertEquals(View.VISIBLE, noLeft.binding.rlEmptyData.visibility)

        val cityId = setCity("测试城")
        // One ownerless girl box to open, plus 21 boxes put by this user with intros 简介0 to 简介20.
        Backend.server.addBox(null, cityId, Constants.SEXGIRL, info("杭州", "小美", "wx_xmei", "爱画画"))
        repeat(21) { Backend.server.addBox(me(), cityId, Constants.SEXBOY, info("测试城", "我", "wx_me", "简介$it")) }
        home.rlOpenGirl.performClick()
        // Row 0 buys a single open, which is spent right away on the girl box.
        buy(startNext() as PayActivity, 0)
        waitUntil { ShadowDialog.getLatestDialog() is AlertDialog }

        val (opened, left) = mine()
        val openedList = opened.binding.recyclerview
        // One opened box, titled with its city.
        waitUntil { openedList.childCount == 1 }
        assertEquals(listOf("来自杭州的盒子"), texts(openedList))
        openedList.getChildAt(0).performClick()
        // Opened rows open the details screen with OPEN_BOY_QUADAREX as the type; put rows below
        // use PUT_QUADAREX.
        assertEquals(Constants.OPEN_BOY_QUADAREX, startNext().intent.getIntExtra(ViewBoxActivity.EXTRA_TYPE, 0))
        val leftList = left.binding.recyclerview
        waitUntil { leftList.childCount > 0 }
        // 21 boxes were put but the list holds 20, so only a first page is loaded. The top row is
        // 简介20, the last one added, so the newest come first.
        assertEquals(20, leftList.adapter!!.itemCount)
        assertEquals(listOf("简介20"), texts(leftList.getChildAt(0)))
        leftList.getChildAt(0).performClick()
        assertEquals(Constants.PUT_QUADAREX, startNext().intent.getIntExtra(ViewBoxActivity.EXTRA_TYPE, 0))
    }

    @Test
    fun payListsTheFeatureProductsAndAPaidOrderAddsQuota() {
        val main = signIn()
        setCity("测试城")
        main.homeFragment.binding.rlOpenGirl.performClick()
        val pay = startNext() as PayActivity
        assertEquals(Constants.OPEN_GIRL_QUADAREX, pay.intent.getIntExtra(PayActivity.EXTRA_FEATURE, 0))
        val rv = pay.binding.recyclerview
        // The open-girl feature offers exactly two products.
        waitUntil { rv.childCount == 2 }
        val (first, second) = listOf(row(rv, 0)!!, row(rv, 1)!!)
        // Prices keep two decimals. The feature line joins a check mark, the feature name and the
        // count, and the ten-open product adds its 30-day validity.
        assertEquals(listOf("开盒1次", "打开一个盲盒", "1.00", "2.00", "✔ 开盲盒, 1次"),
            listOf(first.tvProductName, first.tvProductDesc, first.tvCurrentPrice, first.tvOldPrice, first.tvProductFeatures).map { it.text.toString() })
        assertEquals(listOf("开盒10次", "8.80", "20.00", "✔ 开盲盒, 10次，有效期30天"),
            listOf(second.tvProductName, second.tvCurrentPrice, second.tvOldPrice, second.tvProductFeatures).map { it.text.toString() })
        // The first product starts selected.
        assertTrue(first.rbProductItem.isChecked && !second.rbProductItem.isChecked)
        // With no pay apps installed and the default config, only flAlipay shows.
        assertEquals(View.VISIBLE to View.GONE, pay.binding.flAlipay.visibility to pay.binding.flWxPay.visibility)
        rv.getChildAt(1).performClick()
        // Selection moves: clicking row 1 checks it and unchecks row 0.
        waitUntil { row(rv, 1)?.rbProductItem?.isChecked == true && row(rv, 0)?.rbProductItem?.isChecked == false }
        assertEquals("OPEN_BOX_10", buy(pay, 1).sku)
        assertTrue(ShadowToast.showedToast("会员开启成功"))
        // The open retried after payment finds no girl box, so all 10 bought opens remain.
        assertEquals(10, quota(FeatureEnum.QUADAREX_OPEN_BOX))
        // PaySuccessEvent: Home retries the girl box, and this city has none.
        waitUntil { toast() == "暂无盲盒，请稍后再试" }
    }

    @Test
    fun payAdapterHidesEmptyFeatureLines() {
        // The description is only a space, and the feature list is empty.
        val product = ProductVO("X", "名", " ", BigDecimal("3.50"), BigDecimal("5.00"), emptyList())
        val adapter = PayAdapter(mutableListOf(CheckableBean(product, true)), app())
        val holder = adapter.createViewHolder(RecyclerView(app()).apply { layoutManager = LinearLayoutManager(app()) }, 0)
        adapter.bindViewHolder(holder, 0)
        val row = ItemPayBinding.bind(holder.itemView)
        assertEquals("3.50" to "5.00", row.tvCurrentPrice.text.toString() to row.tvOldPrice.text.toString())
        // A description that is only a space is hidden like an empty one, and so is an empty
        // feature list.
        assertEquals(View.GONE to View.GONE, row.tvProductFeatures.visibility to row.tvProductDesc.visibility)
    }

    @Test
    fun payRowsFollowConfigAndInstalledApps() {
        // disableAlipay is true only while signing in, so the login the app caches carries it. The
        // finally restores the backend setting for other tests.
        Backend.server.setConfig("disableAlipay", "true")
        try { signIn() } finally { Backend.server.setConfig("disableAlipay", "false") }
        // Each call opens a new pay screen, so the result reflects the cached config and the
        // installed packages at that moment.
        fun rows() = payScreen(Constants.PUT_QUADAREX).binding.let { it.flAlipay.visibility to it.flWxPay.visibility }
        // Registers a package with the shadow package manager, so the app sees it as installed.
        fun install(name: String) = shadowOf(app().packageManager).installPackage(PackageInfo().apply {
            packageName = name
            applicationInfo = ApplicationInfo().apply { packageName = name }
        })
        // With Alipay disabled by config and no apps installed, only flWxPay shows.
        assertEquals(View.GONE to View.VISIBLE, rows())
        // A re-login brings the changed config.
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        // getConfigBoolean defaults to true here, so the wait ends only once the new login has
        // stored an explicit false.
        waitUntil { !CacheUtils.getLoginData().getConfigBoolean("disableAlipay", true) }
        // With com.tencent.mm installed and Alipay enabled, both rows show.
        install("com.tencent.mm")
        assertEquals(View.VISIBLE to View.VISIBLE, rows())
        // Adding com.eg.android.AlipayGphone hides flWxPay again.
        install("com.eg.android.AlipayGphone")
        assertEquals(View.VISIBLE to View.GONE, rows())
    }

    @Test
    fun emptyPhoneAndAlipayErrorCodesStopBeforePolling() {
        signIn()
        val pay = payScreen(Constants.PUT_QUADAREX)
        // Order numbers before the tap, to show that an empty phone creates no order.
        val known = Backend.server.orders().map { it.orderNo }
        pay.binding.tvPay.performClick()
        waitUntil { toast() == "请填写手机号" }
        assertEquals(known, Backend.server.orders().map { it.orderNo })
        pay.binding.etContactPhone.setText("13800000000")
        // Each failure code maps to its own toast, and the same screen is reused for every round.
        for ((code, text) in listOf("4000" to "订单支付失败", "5000" to "重复请求", "6001" to "用户取消", "6002" to "网络错误")) {
            val order = tapPay(pay, code)
            // No row was clicked, so the first product, PUT_BOX_1, is ordered.
            assertEquals("PUT_BOX_1", order.sku)
            waitUntil { toast() == text }
            // Were the status polled now, the paid order would close the screen.
            Backend.server.markPaid(order.orderNo)
        }
        // The looper runs for 2.5 s without the screen closing or the success toast appearing,
        // which shows that no failed round started polling.
        idle(2500)
        assertFalse(pay.isFinishing)
        assertFalse(ShadowToast.showedToast("会员开启成功"))
    }

    @Test
    fun orderStatusClosedRefundedAndPendingPollsTenTimes() {
        signIn()
        // Each status gets its own pay screen and order. The backend status is changed after the
        // tap, while the app is polling.
        for ((status, text) in listOf("CLOSED" to "交易已关闭", "REFUNDED" to "已退款")) {
            val pay = payScreen(Constants.PUT_QUADAREX)
            pay.binding.etContactPhone.setText("13800000000")
            val order = tapPay(pay, "9000")
            synchronized(Backend.server) { order.status = status }
            // Closed and refunded both stop with a toast and leave the screen open.
            waitUntil { toast() == text }
            assertFalse(pay.isFinishing)
        }
        val pay = payScreen(Constants.PUT_QUADAREX)
        pay.binding.etContactPhone.setText("13800000000")
        val order = tapPay(pay, "9000")
        // Reads the private poll counter by reflection; it is an AtomicInteger that counts status
        // queries.
        val polls = PayActivity::class.java.getDeclaredField("queryOrderStatusTimes")
            .apply { isAccessible = true }.get(pay) as AtomicInteger
        // Half of the ten polls pass with the order still pending.
        waitUntil { polls.get() >= 5 }
        // failed answers wait and count like pending ones
        val login = CacheUtils.getLoginData()
        // A token the backend does not know makes the next status queries fail.
        CacheUtils.setLoginData(LoginVO(token = "unknown"))
        // The longer limit covers the remaining five polls.
        waitUntil(30000) { polls.get() >= 10 }
        CacheUtils.setLoginData(login)
        // The token is restored and the order paid only after the tenth poll, so polling that has
        // stopped must not see it.
        Backend.server.markPaid(order.orderNo)
        idle(2500)
        // Ten is the cap: the count stays at 10 and the screen stays open, even though the order
        // is now paid.
        assertEquals(10, polls.get())
        assertFalse(pay.isFinishing)
        // paying again on the same screen polls the new order
        Backend.server.markPaid(tapPay(pay, "9000").orderNo)
        waitUntil { pay.isFinishing }
    }
}
