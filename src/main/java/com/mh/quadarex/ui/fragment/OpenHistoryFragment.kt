/*
 * Lists Quadarex records from the myOpenRecord call in a vertical RecyclerView, with an
 * empty-state view when none come back. initView must run before loadData, because it builds the
 * adapter around the same list that loadData later refills in place. loadData then tells the
 * adapter to redraw. Tapping a row opens ViewBoxActivity with OPEN_BOY_QUADAREX and the tapped
 * record.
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
import com.mh.quadarex.ui.adapter.OpenHistoryAdapter
import com.mh.quadarex.ui.app.databinding.FragmentOpenHistoryBinding
import com.mh.quadarex.utils.Constants
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OpenHistoryFragment : Hilt_OpenHistoryFragment() {

    private lateinit var layoutManager: LinearLayoutManager

    override fun initView(
        binding: FragmentOpenHistoryBinding,
        savedInstanceState: Bundle?
    ): Boolean {
        layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerview.layoutManager = layoutManager
        // The adapter keeps this list reference, so loadData's clear and addAll change what it
        // shows without a new adapter being built.
        adapter = OpenHistoryAdapter(com.quadarex.tuodan.R.layout.item_open_history, list)
        binding.recyclerview.adapter = adapter

        return true
    }

    private val list = ArrayList<Quadarex>()
    private var adapter: OpenHistoryAdapter? = null

    override fun loadData() {
        launch {
            val dto = PageUserNameDto(0, 20)
            val response =
                HttpUtils.getService(CommonApiService::class.java).myOpenRecord(dto)

            if (response.success()) {

                // A safe cast gives null when data is not a PagedList, which leaves the list empty
                // after the clear below, so the empty view appears.
                val pageList = response.data as? PagedList<Quadarex>

                // Clearing first makes each load replace the rows instead of appending to earlier
                // results.
                list.clear()

                pageList?.content?.let {
                    list.addAll(it)
                }

                if (list.size != 0) {
                    adapter?.notifyDataSetChanged()
                    binding.recyclerview.visibility = View.VISIBLE
                    binding.rlEmptyData.visibility = View.GONE
                } else {
                    // With no rows the RecyclerView is hidden, so it needs no notify here.
                    binding.recyclerview.visibility = View.GONE
                    binding.rlEmptyData.visibility = View.VISIBLE
                }
            } else {
                // On failure the list and visibility are left as they were, and only the server
                // message is shown.
                toast(response.message)
            }

            // The listener is attached after the response is handled, whether or not it succeeded;
            // position indexes the shared list, which is the adapter's backing data.
            adapter!!.setOnItemClickListener { adapter, view, position ->
                list[position].also { quadarex ->
                    activity?.let {
                        ViewBoxActivity.startActivity(it, Constants.OPEN_BOY_QUADAREX, quadarex)
                    }
                }
            }
        }
    }
}
