// Stand-in for the Hummer JS engine: its log adapter.
package com.didi.hummer.fourwfuufsgu.fourkzqzlraq_2

interface fourzmyuyx_2 {
    fun log(level: Int, msg: String?)
}
