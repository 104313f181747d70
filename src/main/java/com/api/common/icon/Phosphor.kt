/*
 * Registers an icon font with the Iconics library. The typeface names its font resource and the
 * "pho" key prefix. getIcon turns a key into an icon whose character is the glyph drawn from that
 * font. Icons are split over two enums, and getIcon searches Icon before Icon2.
 */
package com.api.common.icon

import com.api.common.R
import com.mikepenz.iconics.typeface.IIcon
import com.mikepenz.iconics.typeface.ITypeface

/**
 * Icon font "pho": the icons the app draws, each mapped to a glyph of res/font/phosphor.
 */
object Phosphor : ITypeface {

    override val fontRes: Int
        get() = R.font.phosphor

    /**
     * Built once on first access. iconCount and icons read this map on every access, so they
     * follow its contents.
     */
    override val characters: Map<String, Char> by lazy { CharactersProvider() }

    override val mappingPrefix: String
        get() = "pho"

    override val fontName: String
        get() = "Phosphor"

    override val version: String
        get() = "1.0"

    override val iconCount: Int
        get() = characters.size

    override val icons: List<String>
        get() = characters.keys.toList()

    override val author: String
        get() = ""

    override val url: String
        get() = ""

    override val description: String
        get() = ""

    override val license: String
        get() = ""

    override val licenseUrl: String
        get() = ""

    /**
     * A key in neither enum makes Icon2.valueOf throw IllegalArgumentException. For example,
     * "pho_copy" resolves from Icon, "pho_info" from Icon2, and "pho_star" throws.
     */
    override fun getIcon(key: String): IIcon =
        Icon.values().firstOrNull { it.name == key } ?: Icon2.valueOf(key)

    enum class Icon(override val character: Char) : IIcon {
        pho_chat_centered_dots('\u22ef'),
        pho_copy('\u2750');

        override val typeface: ITypeface
            get() = Phosphor
    }

    enum class Icon2(override val character: Char) : IIcon {
        pho_info('\u2139'),
        pho_list('\u2630'),
        pho_lock('\u25d8'),
        pho_map_pin('\u2691'),
        pho_question('\u003f'),
        pho_share_network('\u2234'),
        pho_shield_check('\u2714'),
        pho_user_circle('\u263a');

        override val typeface: ITypeface
            get() = Phosphor
    }
}
