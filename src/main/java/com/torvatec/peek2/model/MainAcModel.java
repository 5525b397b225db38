/*
 * Android ViewModel holding four LiveData streams: a WiFi signal image id, RTK display state, RTK
 * connection state and RTK data. They are exposed as MutableLiveData, so the same object lets
 * callers both set and observe values, and the values outlive screen recreation along with the
 * ViewModel.
 */
package com.torvatec.peek2.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvatec.peek2.model.rtk.RtkDataInfo;
import com.torvatec.peek2.model.rtk.RtkViewStateInfo;

public class MainAcModel extends ViewModel {

    MutableLiveData<Integer> wifiRssiImgID = new MutableLiveData<>();// RISSI 信号强度应收藏图片id
    MutableLiveData<RtkViewStateInfo> rtkViewDataInfoLiveData = new MutableLiveData<>();// rtk 显示信息
    MutableLiveData<Integer> rtkConnStateLiveData = new MutableLiveData<>();// RTK 连接状态
    MutableLiveData<RtkDataInfo> rtkDataLiveData = new MutableLiveData<>();// RTK 数据

    /**
     * Only the WiFi image stream is seeded, with 0. The three RTK streams stay unset, so observers
     * get no callback for them until a value is posted.
     */
    public MainAcModel() {
        wifiRssiImgID.setValue(0);
    }

    public MutableLiveData<Integer> getWifiRssiImgIDLiveData() {
        return wifiRssiImgID;
    }
    public MutableLiveData<RtkViewStateInfo> getRtkViewDataInfoLiveData() {
        return rtkViewDataInfoLiveData;
    }
    public MutableLiveData<Integer> getRtkConnStateLiveData() {
        return rtkConnStateLiveData;
    }

    public MutableLiveData<RtkDataInfo> getRtkDataLiveData() {
        return rtkDataLiveData;
    }
}
