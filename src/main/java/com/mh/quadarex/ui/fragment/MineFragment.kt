/*
 * Fills the profile screen: it sets the name and ID labels from cached login data, gives each row
 * a 24dp Phosphor font icon in its own color, and wires the row clicks. The help row opens a
 * dialog that Hilt injects. The agreement and privacy rows open WebActivity with URLs built from
 * the App's software and company names. Logout clears the cached login, opens WXLoginActivity and
 * then finishes the host activity.
 */
package com.mh.quadarex.ui.fragment

import android.os.Bundle
import com.api.common.R
import com.api.common.categories.app
import com.api.common.categories.fontIcon
import com.api.common.categories.privateUrl
import com.api.common.categories.protocolUrl
import com.api.common.icon.Phosphor
import com.obsarex.xbqcore.utils.CacheUtils
import com.obsarex.xbqcore.utils.PublicUtils
import com.mh.quadarex.ui.acticity.WXLoginActivity
import com.mh.quadarex.ui.acticity.WebActivity
import com.mh.quadarex.ui.app.App
import com.mh.quadarex.ui.app.databinding.FragmentMineBinding
import com.mh.quadarex.ui.dialog.HelpDialog
import com.mikepenz.iconics.utils.colorRes
import com.mikepenz.iconics.utils.sizeDp
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MineFragment : Hilt_MineFragment() {
    /**
     * Hilt fills this field when the fragment attaches, so it is set before initView's click
     * handler can call show().
     */
    @Inject
    lateinit var helpDialog: HelpDialog

    override fun initView(binding: FragmentMineBinding, savedInstanceState: Bundle?): Boolean {
        // The name label gets this fixed text whatever the cached login data holds; only the ID
        // label below reads from the cache.
        binding.tvName.text = "未登录"
        // With a userId of 42 this shows "ID:42"; a null userId shows the network-error text
        // instead.
        binding.tvUid.text = CacheUtils.getLoginData().userId?.let { "ID:$it" } ?: "网络错误"
        // Each icon below follows the same pattern: a font icon drawable from the context, sized
        // 24dp and tinted with a color resource.
        binding.ivUserIcon.setImageDrawable(requireContext().fontIcon(Phosphor.Icon2.pho_user_circle).apply {
            sizeDp = 24
            colorRes = R.color.color_light_blue_500
        })
        binding.ivFenxiang.setImageDrawable(requireContext().fontIcon(Phosphor.Icon2.pho_share_network).apply {
            sizeDp = 24
            colorRes = R.color.color_blue_500
        })
        binding.ivDingwei.setImageDrawable(requireContext().fontIcon(Phosphor.Icon2.pho_map_pin).apply {
            sizeDp = 24
            colorRes = R.color.color_red_500
        })
        binding.ivHoutai.setImageDrawable(requireContext().fontIcon(Phosphor.Icon.pho_chat_centered_dots).apply {
            sizeDp = 24
            colorRes = R.color.color_green_500
        })
        binding.ivQuanxian.setImageDrawable(requireContext().fontIcon(Phosphor.Icon2.pho_shield_check).apply {
            sizeDp = 24
            colorRes = R.color.color_teal_500
        })
        binding.ivBeifen.setImageDrawable(requireContext().fontIcon(Phosphor.Icon.pho_copy).apply {
            sizeDp = 24
            colorRes = R.color.color_orange_500
        })
        binding.ivXieyi.setImageDrawable(requireContext().fontIcon(Phosphor.Icon2.pho_list).apply {
            sizeDp = 24
            colorRes = R.color.color_orange_500
        })
        binding.ivYinsi.setImageDrawable(requireContext().fontIcon(Phosphor.Icon2.pho_lock).apply {
            sizeDp = 24
            colorRes = R.color.color_cyan_500
        })
        binding.ivGuanyu.setImageDrawable(requireContext().fontIcon(Phosphor.Icon2.pho_info).apply {
            sizeDp = 24
            colorRes = R.color.color_grey_500
        })
        binding.ivHelp.setImageDrawable(requireContext().fontIcon(Phosphor.Icon2.pho_question).apply {
            sizeDp = 24
            colorRes = R.color.color_amber_500
        })

        binding.llHoutai.setOnClickListener {

        }
        binding.llQuanxian.setOnClickListener {

        }
        binding.llHelp.setOnClickListener {
            helpDialog.show()
        }
        // The agreement URL comes from protocolUrl, which takes the App's softName and
        // companyName, so both must be ready before the row is tapped.
        binding.llXieyi.setOnClickListener {
            WebActivity.startActivity(
                requireContext(),
                "用户协议",
                requireContext().protocolUrl(
                    requireContext().app<App>().softName(),
                    requireContext().app<App>().companyName()
                )
            )
        }
        // Built like the agreement row, except the URL comes from privateUrl and the page has the
        // privacy-policy title.
        binding.llYinsi.setOnClickListener {
            WebActivity.startActivity(
                requireContext(),
                "隐私政策",
                requireContext().privateUrl(
                    requireContext().app<App>().softName(),
                    requireContext().app<App>().companyName()
                )
            )
        }
        binding.tvLogout.setOnClickListener { logout() }
        binding.tvEmail.text = "客服邮箱: service@mail.example"
        // The version name gets a "V" prefix, so "1.2.0" shows as "V1.2.0".
        binding.tvAppVersion.text = "V${PublicUtils.getAppVersionName()}"
        return true
    }

    override fun loadData() {
    }

    /**
     * The cache is cleared before the login screen starts. Finishing the host activity afterwards
     * takes it off the back stack, so Back does not return to this screen.
     */
    private fun logout() {
        CacheUtils.logout()
        WXLoginActivity.startActivity(requireActivity())
        requireActivity().finish()
    }

}
