/*
 * Shows a dialog that lists the fatigue test items in an editable list and starts or stops a
 * fatigue test through FatiguedUtil. The running flag, the last stop time and the item list live
 * in the companion, so they outlast any single dialog instance. The adapter is given that same
 * list, so edits made in the rows change the shared items. Starting is refused when 20000 ms or
 * less have passed since the last recorded stop. Both a start and a stop dismiss the dialog.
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

/***
 * 疲劳测试弹窗
 */
class FatiguedDialog  () : BaseVbDialogFragment2(),
    View.OnClickListener {

    companion object{
        var mLastStopFatiguedTime:Long = 0
        var mFatiguedStart = false
        var listData = ArrayList<FatiguedInfo>()

        /**
         * Each call appends seven new items without clearing the list, so calling it twice doubles
         * the rows.
         */
        fun iniFatiguedInfoData(){
            listData.add(FatiguedInfo("俯仰测试",1,30,0))
            listData.add(FatiguedInfo("旋转测试",1,30,0))
            listData.add(FatiguedInfo("近灯测试",1,30,0))
            listData.add(FatiguedInfo("中灯测试",1,30,0))
            listData.add(FatiguedInfo("远灯测试",1,30,0))
            listData.add(FatiguedInfo("除雾测试",1,30,0))
            listData.add(FatiguedInfo("变倍聚焦测试",1,30,0))
        }
    }

    private var recyAdapter: FatiguedAdapter? = null
    private var fatiguedUtil: FatiguedUtil? = null
    private var vb: DialogFatiguedBinding?= null

    /**
     * Inflates the binding and keeps it in vb. Every later view access goes through vb with safe
     * calls.
     */
    override fun getRootView(): View {
        vb = DialogFatiguedBinding.inflate(LayoutInflater.from(activity))
        return vb?.root!!
    }

    override fun doAfterCreateDialog() {
        if(fatiguedUtil == null){
            fatiguedUtil = FatiguedUtil.getInstance()
        }
        //初始化布局
        iniView()
        initRecyView()

        // The button label is chosen from the shared flag at creation time.
        if(mFatiguedStart){
            vb?.tv2BtnStartFatiguedDf1?.setText("停止疲劳测试")
        }
        else{
            vb?.tv2BtnStartFatiguedDf1?.setText("开始疲劳测试")
        }
    }

    private fun iniView(){
        //设置按键点击监听
        vb?.tv2BtnCancelDf1?.setOnClickListener(this)
        vb?.tv2BtnStartFatiguedDf1?.setOnClickListener(this)
    }

    private fun initRecyView(){
        vb?.recyFatiguedFDf1?.setLayoutManager(LinearLayoutManager(context))
        // The adapter is built only when a context is present. Otherwise recyAdapter stays null
        // and the list gets no adapter.
        recyAdapter = context?.let { FatiguedAdapter(it) }
        recyAdapter?.setData(listData)
        vb?.recyFatiguedFDf1?.adapter = recyAdapter
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.tv2BtnCancelDf1 -> {
                dismiss()
            }
            R.id.tv2BtnStartFatiguedDf1 -> {
                if (mFatiguedStart){
                    // Stopping records the current time, and the start branch checks against it.
                    fatiguedUtil?.stopFatigued()
                    vb?.tv2BtnStartFatiguedDf1?.setText("开始疲劳测试")
                    //保存上次停止疲劳测试时间
                    mLastStopFatiguedTime = System.currentTimeMillis()
                    dismiss()
                }
                else{
                    //距离上次停止不足20秒时不允许开始
                    if(System.currentTimeMillis()-mLastStopFatiguedTime <= 20000){
                        // This is reached when the elapsed time is at most 20000 ms. For example,
                        // a stop at 100000 and a click at 120000 gives 20000, which is still
                        // blocked, while a click at 120001 proceeds. While mLastStopFatiguedTime
                        // is still 0, the difference is the whole current epoch time, so the first
                        // start passes.
                        Toast.makeText(context,"距离上次疲劳时间过短，请稍后重试",Toast.LENGTH_LONG).show()
                        return
                    }

                    // If fatiguedUtil is null, the call is skipped, but the label still changes
                    // and the dialog still closes.
                    fatiguedUtil?.startFatigued()
                    vb?.tv2BtnStartFatiguedDf1?.setText("停止疲劳测试")
                    dismiss()
                }
            }
        }
    }

    override fun doOnDismiss() {

    }
}
