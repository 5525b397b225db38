/*
 * Shows the fatigue test items in a list and lets the user start or stop a test run through
 * FatiguedMhcUtil. The start flag, the last stop time and the item list live in the companion
 * object, so they outlast each dialog instance. Each newly opened dialog reads them to label its
 * button and fill its list. A stop also switches off all lights, calls setCamZoomSub1 and closes
 * the dialog, and a start is refused within 20 seconds of the last stop.
 */
package com.torvatec.peek2.view.dialog.fatiguedDialog

import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.torvatec.peek2.R
import com.torvatec.peek2.common.BaseVbDialogFragment2
import com.torvatec.peek2.databinding.DialogFatiguedBinding
import com.torvatec.peek2.model.fatiguedbean.FatiguedInfo
import com.torvatec.peek2.model.lightControl.LightContrlLiveData
import com.torvatec.peek2.utils.CamMainStaticControl

class FatiguedMhcDialog : BaseVbDialogFragment2(), View.OnClickListener {
    private var recyAdapter: FatiguedAdapter? = null
    private var fatiguedMhcUtil: FatiguedMhcUtil? = null
    private var vb: DialogFatiguedBinding? = null

    companion object {
        var mFatiguedStart = false // 是否开始过疲劳测试
        var mLastStopFatiguedTime = 0L// 前一次疲劳测试终止的时间
        /**
         * Shared item list that each new dialog hands to its adapter.
         */
        var listData = ArrayList<FatiguedInfo>()

        /**
         * Appends six items without clearing the list first, so a second call leaves every item in
         * it twice.
         */
        fun iniFatiguedInfoData(){
            listData.add(FatiguedInfo("俯仰测试",1,30,0))
            listData.add(FatiguedInfo("近灯测试",1,30,0))
            listData.add(FatiguedInfo("中灯测试",1,30,0))
            listData.add(FatiguedInfo("远灯测试",1,30,0))
            listData.add(FatiguedInfo("除雾测试",1,30,0))
            listData.add(FatiguedInfo("变倍聚焦测试",1,30,0))
        }
    }

    override fun getRootView(): View {
        val binding = DialogFatiguedBinding.inflate(LayoutInflater.from(activity))
        vb = binding
        return binding.root
    }
    override fun doAfterCreateDialog() {
        // Keeps the util already held instead of fetching the instance again.
        if (fatiguedMhcUtil==null){
            fatiguedMhcUtil = FatiguedMhcUtil.getInstance()
        }
        iniView()
        initRecyView()
        // The button label follows the shared flag, so reopening during a run offers a stop.
        if (mFatiguedStart){
            vb?.tv2BtnStartFatiguedDf1?.text = "停止疲劳测试"
        }else{
            vb?.tv2BtnStartFatiguedDf1?.text = "开始疲劳测试"
        }
    }

    private fun iniView() {
        vb?.let {
            it.tv2BtnCancelDf1.setOnClickListener(this)
            it.tv2BtnStartFatiguedDf1.setOnClickListener(this)
        }
    }

    private fun initRecyView() {
        vb?.let{
            it.recyFatiguedFDf1.layoutManager = LinearLayoutManager(context)
        }
        // With no context, the adapter stays null and the list is shown without one.
        recyAdapter = context?.let { FatiguedAdapter(it) }
        recyAdapter?.setData(listData)
        vb?.let{
            it.recyFatiguedFDf1.adapter = recyAdapter
        }
    }
    override fun doOnDismiss() {

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv2BtnCancelDf1 -> {
                dismiss()
            }
            R.id.tv2BtnStartFatiguedDf1 -> {
                if (mFatiguedStart){
                    fatiguedMhcUtil?.stopFatigued()
                    vb?.tv2BtnStartFatiguedDf1?.text = "开始疲劳测试"
                    // Stored for the 20-second check made before the next start.
                    mLastStopFatiguedTime = System.currentTimeMillis()
                    LightContrlLiveData.closeAllLight()
                    CamMainStaticControl.getInstance().setCamZoomSub1()
                    dismiss()
                }else{
                    // For example, a stop at t and a press at t + 15 s gives 15000 ≤ 20000, so a
                    // toast appears and nothing starts.
                    if (System.currentTimeMillis()-mLastStopFatiguedTime<=20*1000L){
                        Toast.makeText(context,"距离上次疲劳时间过短，请稍后重试",Toast.LENGTH_LONG).show()
                        return
                    }
                    // Replaces the shared list with the adapter's current data, which later
                    // dialogs then show.
                    listData = recyAdapter?.getData() as ArrayList<FatiguedInfo>
                    fatiguedMhcUtil?.startFatigued()
                    vb?.tv2BtnStartFatiguedDf1?.text = "停止疲劳测试"
                    dismiss()
                }
            }
            else -> {}
        }
    }
}
