/*
 * Mutable set of four light levels; the LiveData singletons change its fields in place and repost
 * the same object.
 */
package com.torvatec.peek2.model.lightControl

data class LightStateInfo(
    var nearNumCur: Int,
    var midNumCur: Int,
    var farNumCur: Int,
    var miniNumCur: Int
) {
    override fun toString(): String {
        return "LightStateInfo(nearNumCur=$nearNumCur, midNumCur=$midNumCur, farNumCur=$farNumCur, far2NumCur=$miniNumCur)"
    }
}
