/*
 * Holds a serializable record of four nullable strings named k, v, p and s. Two factory overloads
 * fill either the first two or all four, and any field they do not set stays null.
 */
package com.ho.profilelib.data.model

import java.io.Serializable

class InfosBean:Serializable {
    var k: String? = null
    var v: String? = null
    var p: String? = null
    var s: String? = null

    companion object {
        fun getInstance(k:String, v:String): InfosBean {
            return InfosBean().apply {
                this.k = k
                this.v = v
            }
        }
        fun getInstance(k:String, v:String, p:String, s:String): InfosBean {
            return InfosBean().apply {
                this.k = k
                this.v = v
                this.p = p
                this.s = s
            }
        }
    }

    override fun toString(): String {
        return "InfosBean(k=$k, v=$v, p=$p, s=$s)"
    }

}
