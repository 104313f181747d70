/*
 * Shows a consent prompt for the user agreement and privacy policy, with the two policy phrases
 * tappable in the notice text, and builds the dialog while the object is constructed. Agree and
 * refuse each run their callback and then close the dialog, while tapping a phrase only runs its
 * callback and leaves the dialog open. The object reports the activity's lifecycle as its own.
 */
package com.mh.quadarex.ui.dialog

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.afollestad.materialdialogs.customview.customView
import com.api.common.categories.showMaterialDialogNoAutoDismiss
import com.klinker.android.link_builder.Link
import com.klinker.android.link_builder.applyLinks
import com.mh.quadarex.ui.app.databinding.DialogAgreeBinding

/**
 * 用户协议和隐私政策
 */
class AgreeDialog(
    val activity: FragmentActivity,
    val protocolCallback: () -> Unit,
    val privateCallback: () -> Unit,
    val okCallback: () -> Unit,
    val noCallback: () -> Unit,
) : LifecycleOwner {

    val binding = DialogAgreeBinding.inflate(activity.layoutInflater)

    /**
     * Built during construction and after binding, because property initializers run in
     * declaration order and this block reads binding.
     */
    val dialog = activity.showMaterialDialogNoAutoDismiss {
        this.title(text = "温馨提示")

        binding.apply {
            tvContent.text =
                "欢迎使用本应用！我们非常重视您的个人信息和隐私保护，按照最新监管要求和更好的保障您的个人权益。在使用本应用前，为了给您更好的提供服务, 请您仔细阅读\n" +
                        "用户协议\n" +
                        "隐私政策"
            // Each link is matched by its phrase, so the two phrases in the text above must stay
            // worded exactly like those in links().
            tvContent.applyLinks(links())
        }
        this.customView(view = binding.root)
        this.positiveButton(text = "同意") {
            okCallback.invoke()
            it.dismiss()
        }
        this.negativeButton(text = "拒绝") {
            noCallback.invoke()
            it.dismiss()
        }
    }

    fun dismiss() {
        dialog.dismiss()
    }

    private fun links(): List<Link> {
        return mutableListOf<Link>().apply {
            add(Link("用户协议").apply {
                textColor = activity.resources.getColor(com.api.common.R.color.color_blue_500)
                setOnClickListener {
                    protocolCallback.invoke()
                }
            })
            add(Link("隐私政策").apply {
                textColor = activity.resources.getColor(com.api.common.R.color.color_blue_500)
                setOnClickListener {
                    privateCallback.invoke()
                }
            })
        }
    }

    override val lifecycle: Lifecycle
        get() = activity.lifecycle

}
