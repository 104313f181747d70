/*
 * Shows the help screen as a bottom sheet: four question-and-answer strings, built fresh on each
 * show() call, listed under a title with an acknowledgement button.
 */
package com.mh.quadarex.ui.dialog

import androidx.appcompat.app.AppCompatActivity
import com.afollestad.materialdialogs.list.listItems
import com.api.common.categories.showMaterialDialogBottomSheet

class HelpDialogImpl(val activity: AppCompatActivity) : HelpDialog {

    override fun show() {
        var list = mutableListOf(
            "问：1.盲盒怎么玩？\n" +
                    "\n" +
                    "答：你可以在软件首页抽取男性、女性盲盒，也可以投递盲盒供他人抽取。",
            "问：2.盲盒内容写什么？\n" +
                    "\n" +
                    " 答：你可以简单介绍自己，包括城市、个人简介，交友要求等。",
            "问：3.如何切换城市？\n" +
                    "\n" +
                    " 答：在首页的最下方，点击城市你可以切换到其他城市。",
            "问：4.我可以在多个城市留盲盒吗？\n\n" +
                    "答：可以，你可以在多个工作地和家乡都留下盒子信息，脱单成功几率更大。"
        )
        activity.showMaterialDialogBottomSheet {
            title(text = "使用帮助")
            // Each list entry holds one whole question and its answer, separated by a blank line
            // within the string.
            listItems(items = list) { _, index, text ->

            }
            positiveButton(text = "知道了")

        }
    }
}
