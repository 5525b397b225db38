/*
 * Mutable record of five gas readings and a connection flag; the shared seed in
 * PeekDataInfoLiveData starts every reading at -1 with connState false.
 */
package com.torvatec.peek2.model.peek5Data

data class PeekGasInfo(
    var oxygenNum: Int,
    var monoxideNum: Int,
    var methaneNum: Int,
    var hydrogensulfideNum: Int,
    var dioxideNum: Int,
    var connState: Boolean
) {
    override fun toString(): String {
        return "PeekGasInfo(oxygenNum=$oxygenNum, monoxideNum=$monoxideNum, methaneNum=$methaneNum, hydrogensulfideNum=$hydrogensulfideNum, dioxideNum=$dioxideNum, connState=$connState)"
    }
}
