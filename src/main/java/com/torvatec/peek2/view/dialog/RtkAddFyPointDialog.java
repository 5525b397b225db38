/*
 * Form for adding a named RtkFangyangInfo point with latitude and longitude and saving it to the
 * database. The coordinates can be typed in or copied from RtkRecordUtil's current position, but
 * only when its quality string equals the fixed-solution string. Confirming checks that all three
 * fields are non-empty and that both coordinates parse to non-zero numbers, then saves and closes.
 * On a database error the dialog stays open with the input kept.
 */
package com.torvatec.peek2.view.dialog;

import ai.bmw.rtklibrary.RtkFangyangInfo;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.torvatec.peek2.R;
import com.torvatec.peek2.common.BaseApplication;
import com.torvatec.peek2.common.BaseVbDialogFragment2;
import com.torvatec.peek2.databinding.DialogRtkAddFangyangBinding;
import com.torvatec.peek2.utils.DbHelper;
import com.torvatec.peek2.utils.rtk.RtkRecordUtil;
import com.lidroid.xutils.exception.DbException;

/**
 * 描述：Rtk ---> 方样点配置界面
 */
public class RtkAddFyPointDialog extends BaseVbDialogFragment2 implements View.OnClickListener {
    EditText edtValueGpsFyName;
    EditText edtValueGpsLat;
    EditText edtValueGpsLon;
    private DialogRtkAddFangyangBinding binding;

    @Override
    protected void doAfterCreateDialog() {
    }

    @Override
    protected void doOnDismiss() {

    }

    @Override
    protected View getRootView() {
        binding = DialogRtkAddFangyangBinding.inflate(LayoutInflater.from(getActivity()));
        initView();
        return binding.getRoot();
    }

    private void initView() {
        edtValueGpsFyName = binding.edtValueGpsFyName;
        edtValueGpsLat = binding.edtValueGpsLat;
        edtValueGpsLon = binding.edtValueGpsLon;
        // All three buttons route to onClick, which dispatches by view id.
        binding.tv2btnRtkUseCurrentPos.setOnClickListener(this);
        binding.tv2btnRtkRemSure.setOnClickListener(this);
        binding.img2btnCancel.setOnClickListener(this);
    }

    @Override
    protected float setWidthScale() {
        return 0.5f;
    }

    @Override
    protected float setHeightScale() {
        return -1;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img2btnCancel) {
            dismiss();
        } else if (id == R.id.tv2btnRtkUseCurrentPos) {
            //当前固定解的位置信息
            String mGpsQuality = RtkRecordUtil.getInstance().getmGpsQuality();
            double mLat = RtkRecordUtil.getInstance().getmLat();
            double mLon = RtkRecordUtil.getInstance().getmLon();
            // Compares against the localized resource string, so the quality text must match it
            // exactly.
            if (mGpsQuality != null && mGpsQuality.equals(getString(R.string.rtkQualityRtkFixedSolution))) {
                // Concatenating with "" uses the double's default text form, so 31.5 becomes
                // "31.5".
                edtValueGpsLat.setText(mLat + "");
                edtValueGpsLon.setText(mLon + "");
            } else {
                BaseApplication.toast(getString(R.string.rtkNoFixSolution));
            }
        } else if (id == R.id.tv2btnRtkRemSure) {
            if (TextUtils.isEmpty(edtValueGpsFyName.getText().toString()) ||
                    TextUtils.isEmpty(edtValueGpsLat.getText().toString()) ||
                    TextUtils.isEmpty(edtValueGpsLon.getText().toString())) {
                //名字或者经纬度为空
                BaseApplication.toast(getString(R.string.inputIllegal));
            } else {
                // 0.0 marks a parse failure. "abc" leaves 0.0 and is rejected the same as "0". If
                // lat parses and lon fails, lon stays 0.0 and the input is also rejected. A real
                // zero coordinate is rejected as well.
                double lat = 0.0;
                double lon = 0.0;
                try {
                    lat = Double.valueOf(edtValueGpsLat.getText().toString());
                    lon = Double.valueOf(edtValueGpsLon.getText().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (lat == 0.0 ||
                        lon == 0.0) {
                    BaseApplication.toast(getString(R.string.inputIllegal));
                } else {
                    RtkFangyangInfo fangyangInfo = new RtkFangyangInfo();
                    fangyangInfo.setmLat(lat);
                    fangyangInfo.setmLon(lon);
                    fangyangInfo.setName(edtValueGpsFyName.getText().toString());

                    try {
                        //save in database
                        DbHelper.getDbUtils().save(fangyangInfo);
                        BaseApplication.toast(getString(R.string.rtkAddFyPointSuccess));
                        dismiss();
                    } catch (DbException e) {
                        e.printStackTrace();
                        BaseApplication.toast(getString(R.string.rtkAddFyPointFailed));
                    }
                }
            }
        }
    }
}
