/*
 * Lets the user pick a city from a list fetched from the server, sorted by pinyin initial, with a
 * letter sidebar and a floating letter header. initView requests the list, then sets up the
 * RecyclerView, fills list and wires the item click. The sidebar callback and the inner scroll
 * listener read the same list and layoutManager. A tap stores the city's id and name in
 * CommonCache, posts a SelectCityEvent and closes the screen.
 */
package com.mh.quadarex.ui.acticity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.api.common.await
import com.api.common.cache.CommonCache
import com.api.common.categories.launch
import com.api.common.categories.showBlackBack
import com.api.common.ui.BaseActivity
import com.obsarex.xbqcore.bean.MhCity
import com.obsarex.xbqcore.net.BaseDto
import com.obsarex.xbqcore.net.HttpUtils
import com.obsarex.xbqcore.net.common.CommonApiService
import com.quadarex.tuodan.R
import com.mh.quadarex.event.SelectCityEvent
import com.mh.quadarex.ui.adapter.CityAdapter
import com.mh.quadarex.ui.app.databinding.ActivityCityBinding
import com.mh.quadarex.utils.Constants
import com.mh.quadarex.utils.PinYinKit
import com.mh.quadarex.widget.WaveSideBar
import dagger.hilt.android.AndroidEntryPoint
import java.util.Collections
import javax.inject.Inject
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class SelectCityActivity() : Hilt_SelectCityActivity(),
    WaveSideBar.OnSelectIndexItemListener {
    @Inject
    lateinit var cache: CommonCache
    private var adapter: CityAdapter? = null
    /**
     * Cleared and refilled in place rather than reassigned, because the adapter, the click
     * handler, the sidebar and the scroll listener all index into this field.
     */
    private var list: ArrayList<MhCity> = arrayListOf()
    /**
     * Set only after the city list has loaded, and later callbacks dereference it with !!.
     */
    private var layoutManager: LinearLayoutManager? = null

    override fun initView(binding: ActivityCityBinding, savedInstanceState: Bundle?): Boolean {
        super.initView(binding, savedInstanceState)
        showBlackBack()
        title = "选择城市"
        binding.sidebar.setOnSelectIndexItemListener(this)
        launch {
            val result = await { HttpUtils.getService(CommonApiService::class.java).getCityList(BaseDto()) }
            try {
                //垂直线性布局
                layoutManager = LinearLayoutManager(activity)
                layoutManager!!.orientation = LinearLayoutManager.VERTICAL
                binding.recyclerView.layoutManager = layoutManager
                adapter = CityAdapter(R.layout.item_city, list)
                binding.recyclerView.adapter = adapter
                //滚动监听
                binding.recyclerView.addOnScrollListener(mScrollListener())
                // Clearing first means that running this block again does not duplicate cities.
                list.clear()
                val filledData = PinYinKit.filledData(result.data)
                list.addAll(filledData)
                adapter!!.notifyDataSetChanged()
                adapter!!.setOnItemClickListener{ _, _, position ->
                    val item = list[position]
                    //保存城市ID
                    cache.set(Constants.CITYID,item.id)
                    //保存城市
                    cache.set(Constants.CITYNAME,item.cityName)
                    val city = item.cityName
                    EventBus.getDefault().post(SelectCityEvent(city))
                    finish()
                }
            } catch (e: BadHanyuPinyinOutputFormatCombination) {
                e.printStackTrace()
            }
        }
        return true
    }

    /**
     * 为列表填充数据
     */
    private fun filledData(cityNames: Array<String>): ArrayList<MhCity> {

        // Uses the positions already in list, so cityNames must not be longer than list or the
        // index goes out of range.
        for (i in cityNames.indices) {
            list[i].cityName = cityNames[i]
            //汉字转换成拼音
            val pingyin = PinYinKit.getPingYin(cityNames[i])
            // Takes the first pinyin letter in upper case, so pinyin starting with "s" gives "S".
            // An empty result gives "", which the check below turns into "#".
            var sortString =
                if (TextUtils.isEmpty(pingyin)) {
                    ""
                } else {
                    pingyin!!.substring(0, 1).uppercase()
                }
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]".toRegex())) {
                list[i].sortLetters = sortString.uppercase()
            } else {
                list[i].sortLetters = "#"
            }
        }
        // Sorting has to come first, since each letter flag below depends on the item's final
        // position.
        Collections.sort(list, PinYinKit.PinyinComparatorAdmin())
        //添加索引排序
        for (i in list.indices) {
            // True only for the first item of each letter group. With sorted letters A, A, B,
            // getPositionForSection returns 0 for A and 2 for B, so items 0 and 2 are marked and
            // item 1 is not.
            list[i].letter = i == getPositionForSection(list,list[i].sortLetters[0].code)

        }
        return list
    }

    override fun onSelectIndexItem(str: String) {
        try {
            // Finds the first city in the tapped letter's group and scrolls it to the very top. A
            // letter with no cities gives -1 and leaves the list where it is.
            val position: Int = PinYinKit.getPositionForSection(list,str[0].code)
            if (position != -1){
                layoutManager!!.scrollToPositionWithOffset(position, 0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * RecyclerView 滚动监听
     */
    private inner class mScrollListener : RecyclerView.OnScrollListener() {
        private var mCurrentPosition = -1 //当前第一个可见的item
        /**
         * Stays 0 until the first scroll state change measures the header. Until then the push
         * effect starts only when the next item reaches the top edge.
         */
        private var mFlowHeight = 0 //悬浮栏的高度

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val currentPosition = layoutManager!!.findFirstVisibleItemPosition()     //获取第一个可见的item
            //将下一个item顶到悬浮栏时将悬浮栏位置设为负值，实现相互推挤的效果
            val itemView = layoutManager!!.findViewByPosition(currentPosition + 1)      //获取第一个可见item的下一个View
            if (itemView != null) {                                                   //View不为空
                // Example: with a 40 px header and the next item's top at 25 px, an item that
                // starts a new group sets the header to y = -15, so the header slides up. An item
                // from the same group leaves the header at 0.
                if (itemView.top <= mFlowHeight) {         //判断如果View顶部小于悬浮栏的高度
                    if (list[currentPosition + 1].letter) binding.llIndex.y = (itemView.top - mFlowHeight).toFloat() //设置悬浮栏的y位置为负值隐藏一部分，实现上下推挤的效果
                    else binding.llIndex.y = 0F
                } else binding.llIndex.y = 0F
            }
            mCurrentPosition = currentPosition
            if (list.size > 0) {
                binding.tvIndex.text = list[mCurrentPosition].sortLetters
                binding.llIndex.visibility = View.VISIBLE
            } else {
                binding.llIndex.visibility = View.GONE
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (binding.llIndex != null || mFlowHeight < 1) { //获取悬浮栏高度
                mFlowHeight = binding.llIndex.measuredHeight             //在onScrollStateChanged方法中获取悬浮栏的高度，并保存
            }
        }
    }

    companion object {

        /**
         * 启动器
         *
         * @param context 上下文
         */
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, SelectCityActivity::class.java))
        }

        /**
         * Returns the first index whose sortLetters, in upper case, starts with the char whose
         * code is section (for example 'B'.code = 66). Returns -1 when no item matches, and mList
         * must be non-null.
         */
        fun getPositionForSection(mList: List<MhCity>?, section: Int): Int {
            for (i in mList!!.indices) {
                val sortStr = mList[i].sortLetters
                val firstChar = sortStr.uppercase()[0]
                if (firstChar.code == section) {
                    return i
                }
            }

            return -1
        }
    }

}
