/*
 * Converts a string to toneless lowercase Hanyu Pinyin with pinyin4j, using ü written as v. It
 * converts either the whole trimmed text or only its first character.
 */
package com.didi.sdk.tools.utils.ktx

import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType

fun String?.toPinYin(fullSpell:Boolean): String? {
    val text = this?.trim()
    // Null, empty or all-whitespace input yields null, never an empty string.
    if (text == null || text.isNullOrEmpty()) return null
    val format = HanyuPinyinOutputFormat()
    format.vCharType = HanyuPinyinVCharType.WITH_V;
    format.caseType = HanyuPinyinCaseType.LOWERCASE;
    format.toneType = HanyuPinyinToneType.WITHOUT_TONE
    val pinyinBuffer = StringBuffer()
    if (this != null) {
        for (name in text) {
            val pinyinArray = try{
                // A character with several readings returns several entries, and only the first is
                // kept.
                PinyinHelper.toHanyuPinyinStringArray(name, format)
            }catch (t :Throwable){ null }
            // Characters with no reading, or whose lookup threw, are copied unchanged. For
            // example, "A李" without full spelling gives "A".
            if(pinyinArray.isNullOrEmpty()){
                pinyinBuffer.append(name)
            }else{
                pinyinBuffer.append(pinyinArray[0])
            }
            // Without full spelling only the first character is converted
            if (!fullSpell) {
                break
            }
        }
    }
    return pinyinBuffer.toString()
}
