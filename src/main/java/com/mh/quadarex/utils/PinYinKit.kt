/*
 * Prepares city lists for an A to Z index. filledData runs each cityName through getPingYin, keeps
 * the first letter uppercased as sortLetters, and sorts the list with PinyinComparatorAdmin. It
 * then marks a city's letter flag when getPositionForSection finds it at the head of its group.
 * The cities passed in are changed in place, while the returned list is a new sorted copy.
 */
package com.mh.quadarex.utils

import android.text.TextUtils
import com.obsarex.xbqcore.bean.MhCity
import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination
import java.util.Collections

object PinYinKit {

    /**
     * 汉字转换成拼音，其它字符原样保留
     */
    @Throws(BadHanyuPinyinOutputFormatCombination::class)
    fun getPingYin(inputString: String): String? {
        val format = HanyuPinyinOutputFormat()
        format.caseType = HanyuPinyinCaseType.LOWERCASE
        format.toneType = HanyuPinyinToneType.WITHOUT_TONE
        val output = StringBuilder()
        for (c in inputString) {
            // pinyin4j returns null for characters that are not Chinese, so those are kept as they
            // are. A character with several readings keeps only its first one.
            val pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format)
            output.append(if (pinyin.isNullOrEmpty()) c.toString() else pinyin[0])
        }
        return output.toString()
    }

    /**
     * 按拼音首字母填充、排序并标记每组第一个城市
     */
    @Throws(BadHanyuPinyinOutputFormatCombination::class)
    fun filledData(cities: List<MhCity>?): List<MhCity> {
        val list = ArrayList(cities ?: emptyList())
        for (city in list) {
            val pingyin = getPingYin(city.cityName)
            // For example, a name starting with 北 gives "bei…" and so "B". A name starting with a
            // digit keeps that digit and falls through to "#", and so does an empty name.
            val sortString = if (TextUtils.isEmpty(pingyin)) "" else pingyin!!.substring(0, 1).uppercase()
            city.sortLetters = if (sortString.matches("[A-Z]".toRegex())) sortString else "#"
        }
        // Collections.sort is stable, so cities with the same letter keep their input order.
        Collections.sort(list, PinyinComparatorAdmin())
        for (i in list.indices) {
            // Because the list is sorted, the first match is the group start. For example, letters
            // [A, A, B] give the flags true, false, true.
            list[i].letter = i == getPositionForSection(list, list[i].sortLetters[0].code)
        }
        return list
    }

    /**
     * 某个首字母第一次出现的位置，没有时返回-1
     */
    fun getPositionForSection(list: List<MhCity>, section: Int): Int {
        for (i in list.indices) {
            // section is a character code, such as 'B'.code, which is 66.
            if (list[i].sortLetters.uppercase()[0].code == section) {
                return i
            }
        }
        return -1
    }

    /**
     * 按首字母排序，#排在最后
     */
    class PinyinComparatorAdmin : Comparator<MhCity> {
        override fun compare(o1: MhCity, o2: MhCity): Int {
            return when {
                // Without the two "#" branches, plain compareTo would put "#" (code 35) before
                // "A". These branches push it after "Z" instead.
                o1.sortLetters == o2.sortLetters -> 0
                o1.sortLetters == "#" -> 1
                o2.sortLetters == "#" -> -1
                else -> o1.sortLetters.compareTo(o2.sortLetters)
            }
        }
    }
}
