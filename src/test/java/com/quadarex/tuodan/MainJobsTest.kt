/*
 * Drives the signed-in part of the app under Robolectric: switching between the Home and Mine
 * fragments of MainActivity, picking a city in SelectCityActivity, PinYinKit's letter grouping,
 * the rows and icons of the Mine page, and WebActivity's page loading. Most tests start from
 * signIn(), then click real views and advance the paused main looper with idle() or waitUntil, so
 * that posted work runs before the assertions. Expected values come from the cities.json test
 * resource, the cached login and the App's own URL builders, so the checks follow the data the app
 * actually received.
 */
package com.quadarex.tuodan

import android.content.ClipboardManager
import android.graphics.Typeface
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import com.api.common.categories.privateUrl
import com.api.common.categories.protocolUrl
import com.api.common.icon.Phosphor
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mh.quadarex.ui.acticity.LauncherActivity
import com.mh.quadarex.ui.acticity.MainActivity
import com.mh.quadarex.ui.acticity.SelectCityActivity
import com.mh.quadarex.ui.acticity.WXLoginActivity
import com.mh.quadarex.ui.acticity.WebActivity
import com.mh.quadarex.ui.app.App
import com.mh.quadarex.utils.Constants
import com.mh.quadarex.utils.PinYinKit
import com.mikepenz.iconics.IconicsBrush
import com.mikepenz.iconics.IconicsDrawable
import com.obsarex.xbqcore.bean.MhCity
import com.obsarex.xbqcore.utils.CacheUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainJobsTest {

    /**
     * Runs the main-looper tasks due within the next 100 ms of simulated time. Under Robolectric's
     * paused looper, posted clicks, scrolls and fragment transactions would otherwise stay queued,
     * so every helper below calls this before the test inspects views.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))

    private fun tab(main: MainActivity, index: Int) {
        // Clicks the direct child of bottomBar at this position, so index follows the layout's
        // child order: the tests use 0 for Home and 1 for Mine.
        main.binding.bottomBar.getChildAt(index).performClick()
        idle()
    }

    /** Touches the side bar on a letter, as a finger would. */
    private fun touchLetter(bar: View, letter: Char) {
        // Aims at the middle of the letter's slot, treating the bar as 27 equal rows in the order
        // of this string. For example, 'H' is index 7, so on a bar 540 px high y = 7.5 × 540 / 27
        // = 150.
        val y = ("ABCDEFGHIJKLMNOPQRSTUVWXYZ#".indexOf(letter) + 0.5f) * bar.height / 27
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // DOWN then UP at the same point, both with zero times, make one tap at the bar's
            // horizontal centre; the final 0 is the meta state.
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, bar.width / 2f, y, 0))
        idle()
    }

    @Test
    fun bottomBarSwitchesHomeAndMineKeepingTheirViews() {
        val main = signIn()
        val home = main.homeFragment
        val mine = main.mineFragment
        // After sign-in Home is the shown tab, while Mine has already been added but is hidden.
        assertTrue(home.isVisible && mine.isHidden)
        val homeView = home.requireView()
        // The Home view must sit directly inside the main_fragment container.
        assertEquals(R.id.main_fragment, (homeView.parent as View).id)
        tab(main, 1)
        assertTrue(mine.isVisible && home.isHidden)
        val mineView = mine.requireView()
        tab(main, 0)
        assertTrue(home.isVisible && mine.isHidden)
        // The same view instances after switching back show that tabs are hidden and shown, not
        // replaced, so each fragment keeps its view.
        assertSame(homeView, home.requireView())
        assertSame(mineView, mine.requireView())
        // recreated with its saved state, it keeps one copy of each and still switches them
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().recreate().get()
        // Two fragments after recreation means the restored ones are reused rather than added
        // again beside new copies.
        assertEquals(2, again.supportFragmentManager.fragments.size)
        tab(again, 1)
        assertTrue(again.mineFragment.isVisible && again.homeFragment.isHidden)
    }

    @Test
    fun pickedCityIsCachedShownAndUsedForBoxes() {
        val main = signIn()
        val home = main.homeFragment
        home.binding.tvSelectCity.performClick()
        val select = startNext() as SelectCityActivity
        val rv = select.binding.recyclerView
        // The expected names are read straight from the cities.json resource, in file order.
        val expected = com.google.gson.JsonParser().parse(
            javaClass.getResourceAsStream("/backend/cities.json")!!.reader()
        ).asJsonArray.map { it.asJsonObject["cityName"].asString }
        // The list loads asynchronously, so this waits until the adapter holds every city and at
        // least one row has been laid out.
        waitUntil { (rv.adapter?.itemCount ?: 0) == expected.size && rv.childCount > 0 }
        @Suppress("UNCHECKED_CAST")
        val data = (rv.adapter as BaseQuickAdapter<MhCity, *>).data
        // Both sides are sorted because the adapter orders cities by letter, not by file order.
        assertEquals(expected.sorted(), data.map { it.cityName }.sorted())
        val letters = data.map { it.sortLetters }
        // The first key puts "#" last (false sorts before true), then letters ascend; for example
        // B, #, A must appear as A, B, #.
        assertEquals(letters.sortedWith(compareBy({ it == "#" }, { it })), letters)
        // The letter flag is true only on the first city of each letter group; letters B, S, S
        // give true, true, false.
        data.forEachIndexed { i, c -> assertEquals(i == 0 || letters[i - 1] != c.sortLetters, c.letter) }

        // the floating header follows the first visible city while scrolling
        val lm = rv.layoutManager as androidx.recyclerview.widget.LinearLayoutManager
        // Scrolling 300 px moves the first visible position past 0, so the floating header has
        // something to follow.
        rv.scrollBy(0, 300)
        idle()
        assertTrue(lm.findFirstVisibleItemPosition() > 0)
        assertEquals(View.VISIBLE, select.binding.llIndex.visibility)
        assertEquals(data[lm.findFirstVisibleItemPosition()].sortLetters, select.binding.tvIndex.text.toString())

        // the side bar jumps to the first city of a letter; a letter without cities stays put
        val h = data.indexOfFirst { it.sortLetters == "H" }
        touchLetter(select.binding.sidebar, 'H')
        assertEquals(h, lm.findFirstVisibleItemPosition())
        assertEquals("H", select.binding.tvIndex.text.toString())
        // This is the first letter from A to Z with no city; first() throws if every letter has
        // cities.
        val none = ('A'..'Z').first { l -> data.none { it.sortLetters == l.toString() } }
        touchLetter(select.binding.sidebar, none)
        // The list stays on the H group, so touching an empty letter does not scroll.
        assertEquals(h, lm.findFirstVisibleItemPosition())
        val row = rv.findViewHolderForAdapterPosition(h)!!.itemView
        val letter = row.findViewById<TextView>(R.id.tv_letter)!!
        assertEquals(View.VISIBLE, letter.visibility)
        assertEquals("H", letter.text.toString())
        // Only the first H row shows its letter; the next row, also an H city, hides it.
        assertEquals(View.GONE, rv.findViewHolderForAdapterPosition(h + 1)!!.itemView
            .findViewById<View>(R.id.tv_letter)!!.visibility)

        // a tap caches the city, tells Home and closes
        val city = data[h]
        assertNotEquals(1, city.id)
        row.performClick()
        // The tap must store both the id and the name under the Constants keys in the App's cache.
        val cache = (app() as App).cache
        assertEquals(city.id, cache.get<Int>(Constants.CITYID))
        assertEquals(city.cityName, cache.get<String>(Constants.CITYNAME))
        assertTrue(select.isFinishing)
        // Home's label is updated in place, without Home being recreated.
        assertEquals(city.cityName, home.binding.tvCity.text.toString())

    }

    @Test
    fun citiesGroupByPinyinLetterWithOthersLast() {
        val cities = PinYinKit.filledData(listOf("3号城", "上海", "北京", "macau", "深圳").mapIndexed { i, n -> MhCity(i, n) })
        // Cities are ordered by their first pinyin letter. Latin names use their own initial
        // ("macau" is M), and names starting with anything else go last under "#".
        assertEquals(listOf("北京", "macau", "上海", "深圳", "3号城"), cities.map { it.cityName })
        assertEquals(listOf("B", "M", "S", "S", "#"), cities.map { it.sortLetters })
        // The second S city is false because 上海 already opened the S group.
        assertEquals(listOf(true, true, true, false, true), cities.map { it.letter })
        // getPositionForSection returns the first index whose letter has the given char code: 'S'
        // gives 2, and a missing 'Q' gives -1.
        assertEquals(2, PinYinKit.getPositionForSection(cities, 'S'.code))
        assertEquals(-1, PinYinKit.getPositionForSection(cities, 'Q'.code))
        // A null list gives an empty result instead of throwing.
        assertTrue(PinYinKit.filledData(null).isEmpty())
    }

    @Test
    fun mineShowsTheLoginAndItsRowsWork() {
        val main = signIn()
        main.homeFragment.binding.tvViewKefu.performClick()
        // The customer-service click copies its text to the clipboard under the label "Label".
        val clip = app().getSystemService(ClipboardManager::class.java)!!.primaryClip!!
        assertEquals("Label", clip.description.label)
        // The toast is posted, so the test waits for it instead of reading it at once.
        waitUntil { ShadowToast.getTextOfLatestToast() == "客服联系方式已经复制，您可以直接联系客服" }

        tab(main, 1)
        val mine = main.mineFragment
        val b = mine.binding
        // The id comes from the login cached by signIn(); the Mine page must show it with the
        // "ID:" prefix.
        val userId = CacheUtils.getLoginData().userId!!
        assertTrue(userId > 0)
        assertEquals("ID:$userId", b.tvUid.text.toString())
        assertEquals("V1.0", b.tvAppVersion.text.toString())
        assertTrue(b.tvEmail.text.contains("@"))
        // getIconBrush is not public, so reflection with isAccessible is used to reach the brush
        // whose paint actually draws the glyph.
        val brush = IconicsDrawable::class.java.getDeclaredMethod("getIconBrush").apply { isAccessible = true }
        val icons = listOf(b.ivUserIcon, b.ivFenxiang, b.ivDingwei, b.ivHoutai, b.ivQuanxian,
            b.ivBeifen, b.ivXieyi, b.ivYinsi, b.ivGuanyu, b.ivHelp)
        icons.forEach { v: ImageView ->
            val d = v.drawable as IconicsDrawable
            assertSame(Phosphor, d.icon!!.typeface)
            val face = (brush.invoke(d) as IconicsBrush<*>).paint.typeface
            // Checks the paint's typeface itself, beyond the icon's declared font: it must be
            // Phosphor's raw typeface and not the default one.
            assertTrue(face != null && face != Typeface.DEFAULT && face == Phosphor.rawTypeface)
        }
        // Ten distinct icons for ten views means no two rows share a glyph.
        assertEquals(10, icons.map { (it.drawable as IconicsDrawable).icon }.toSet().size)

        b.llHelp.performClick()
        val help = ShadowDialog.getLatestDialog()
        // The help dialog must be showing, and its view tree must contain its title text.
        assertTrue(help.isShowing && texts(help.window!!.decorView).contains("使用帮助"))
        help.dismiss()

        val app = app() as App
        // URLs are built with the same protocolUrl/privateUrl extensions from softName and
        // companyName, so the test follows whatever those produce.
        for ((rowView, title, url) in listOf(
            Triple(b.llXieyi, "用户协议", app.protocolUrl(app.softName(), app.companyName())),
            Triple(b.llYinsi, "隐私政策", app.privateUrl(app.softName(), app.companyName())))) {
            rowView.performClick()
            // nextStartedActivity removes the intent from Robolectric's queue, so each loop pass
            // sees only the intent from its own click.
            val intent = shadowOf(app).nextStartedActivity
            assertEquals(WebActivity::class.java.name, intent.component!!.className)
            assertEquals(title, intent.getStringExtra(WebActivity.EXTRA_TITLE))
            assertEquals(url, intent.getStringExtra(WebActivity.EXTRA_URL))
        }

        // Logging out clears the login, opens WXLoginActivity and finishes Main; a launcher
        // started afterwards must also route to login.
        b.tvLogout.performClick()
        assertFalse(CacheUtils.isLogin())
        assertEquals(WXLoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(main.isFinishing)
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        assertTrue(startNext() is WXLoginActivity)
    }

    @Test
    fun webPageLoadsItsUrlWithTheAndroidInterface() {
        // Evaluated only so that Backend.server is initialised before the page opens; the value
        // itself is unused.
        Backend.server
        val url = "https://appapi.vendor.example/web/app/private?sn=x"
        WebActivity.startActivity(app(), "隐私政策", url)
        val web = startNext() as WebActivity
        assertEquals("隐私政策", web.getToolbarTitle())
        val view: WebView = web.binding.web
        assertTrue(view.settings.javaScriptEnabled)
        // The WebView must have been asked to load exactly the URL that was passed in.
        assertEquals(url, shadowOf(view).lastLoadedUrl)
        // The object registered under the name "android" is the activity itself, which also
        // answers appName() and companyName().
        val js = shadowOf(view).getJavascriptInterface("android") as WebActivity
        assertSame(web, js)
        assertEquals("脱单盲盒", js.appName())
        assertEquals("脱单盲盒", js.companyName())
    }
}
