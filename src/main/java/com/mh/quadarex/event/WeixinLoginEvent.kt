/*
 * Carries a login success flag and a message, and toString joins them as "success:msg".
 */
package com.mh.quadarex.event

class WeixinLoginEvent constructor(val success:Boolean,val msg:String){
    override fun toString(): String {
        return "$success:${msg}"
    }
}
