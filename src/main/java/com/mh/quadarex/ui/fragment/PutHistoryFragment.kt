/*
 * Shows the records returned by myQuadarexList in a vertical list, or an empty-state layout when
 * there are none. The list and adapter are shared between two steps: initView creates the adapter
 * over the list, and loadData swaps the list's contents from one request. Selecting an item starts
 * ViewBoxActivity with PUT_QUADAREX and that record.
 */
package com.mh.quadarex.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.api.common.categories.launch
import com.api.common.categories.toast
import com.obsarex.xbqcore.bean.Quadarex
import com.obsarex.xbqcore.net.HttpUtils
import com.obsarex.xbqcore.net.PagedList
import com.obsarex.xbqcore.net.common.CommonApiService
import com.obsarex.xbqcore.net.common.dto.PageUserNameDto
import com.mh.quadarex.ui.acticity.ViewBoxActivity
import com.mh.quadarex.ui.adapter.PutHistoryAdapter
import com.mh.quadarex.ui.app.databinding.FragmentPutHistoryBinding
import com.mh.quadarex.utils.Constants
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PutHistoryFragment : Hilt_PutHistoryFragment() {

    private lateinit var layoutManager: LinearLayoutManager

    override fun initView(
        binding: FragmentPutHistoryBinding,
        savedInstanceState: Bundle?
    ): Boolean {
        layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerview.layoutManager = layoutManager
        // The adapter is given the list object itself, so later changes to the list are picked up
        // by notifyDataSetChanged.
        adapter = PutHistoryAdapter(com.quadarex.tuodan.R.layout.item_put_history, list)
        binding.recyclerview.adapter = adapter

        return true
    }

    private val list = ArrayList<Quadarex>()

    private var adapter: PutHistoryAdapter? = null

    override fun loadData() {
        launch {
            // Only this one request with 0 and 20 is made; no further pages are loaded.
            val dto = PageUserNameDto(0, 20)
            val response =
                HttpUtils.getService(CommonApiService::class.java)
                    .myQuadarexList(dto)

            if (response.success()) {

                // If data is not a PagedList the result is null, so nothing is added and the empty
                // layout is shown.
                val pageList = response.data as? PagedList<Quadarex>

                // Clearing before the add means a repeated load shows fresh results rather than
                // duplicates.
                list.clear()

                pageList?.content?.let {
                    list.addAll(it)
                }

                if (list.size != 0) {
                    adapter?.notifyDataSetChanged()
                    binding.recyclerview.visibility = View.VISIBLE
                    binding.rlEmptyData.visibility = View.GONE
                } else {
                    binding.recyclerview.visibility = View.GONE
                    binding.rlEmptyData.visibility = View.VISIBLE
                }
            } else {
                // A failed response keeps the current rows and views unchanged, and only the
                // message is toasted.
                toast(response.message)
            }

            // This runs after the success and failure branches alike; the click position reads
            // from the same list the adapter displays.
            adapter!!.setOnItemClickListener { adapter, view, position ->
                list[position].also { quadarex ->
                    activity?.let {
                        ViewBoxActivity.startActivity(it, Constants.PUT_QUADAREX, quadarex)
                    }
                }
            }
        }
    }
}
