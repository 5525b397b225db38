/*
 * Keeps a sliding window of the latest values and exposes its middle element after sorting, so a
 * single spike does not reach data. Until arrSize values have arrived, data returns the default.
 */
package com.torvatec.peek2.utils.algorithm

class MedianFilter<T>(arrSize: Int, defaultdata: T) {
    private val midianArr: ArrayList<T> = arrayListOf()
    private var resultData: T = defaultdata
    var data: T = resultData
        get() = resultData
        private set
    private val mArrSize: Int = arrSize

    /**
     * Once the window is full, a sorted copy picks the element at arrSize / 2 and the oldest value
     * is dropped. Example: arrSize 5 with input 3, 9, 1, 7, 5 gives 5. Non-Comparable values are
     * left unsorted.
     */
    fun addData(data: T) {
        midianArr.add(data)
        if (midianArr.size >= mArrSize) {
            val arrs: MutableList<T> = mutableListOf()
            for (i in midianArr) arrs.add(i)
            if (arrs.isNotEmpty() && arrs[0] is Comparable<*>)
                arrs.sortWith(Comparator { o1, o2 ->
                    @Suppress("UNCHECKED_CAST")
                    (o1 as Comparable<T>).compareTo(o2 as T)
                })
            arrs.forEach {
                println(it)
            }
            resultData = arrs[mArrSize / 2]
            midianArr.removeAt(0)
            arrs.clear()
        }
        if (midianArr.size > mArrSize * 2)
            midianArr.clear()
    }

}
