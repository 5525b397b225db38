/*
 * Finds a point between two stored points A and B and locks it as the GPS position. Each picker
 * field opens an RtkChooseFyListDialog. Its listener stores the chosen record in rtkFangyangInfoA
 * or rtkFangyangInfoB and shows its name and coordinates. The sure button reads an offset from
 * edtValueFyC and asks MapCaculaterHelper for the points between A and B. It takes the point at
 * the offset times ten and passes it to RtkRecordUtil. Other buttons open the add-point dialog or
 * an angle help tip, or close the dialog.
 */
package com.torvatec.peek2.view.dialog;

import ai.bmw.rtklibrary.RtkFangyangInfo;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvatec.peek2.R;
import com.torvatec.peek2.common.BaseApplication;
import com.torvatec.peek2.common.BaseVbDialogFragment2;
import com.torvatec.peek2.databinding.DialogRtkFangyangCalculateBinding;
import com.torvatec.peek2.model.LatLng;
import com.torvatec.peek2.utils.FragmentUtil;
import com.torvatec.peek2.utils.LogUtil;
import com.torvatec.peek2.utils.MapCaculaterHelper;
import com.torvatec.peek2.utils.rtk.RtkRecordUtil;

import java.util.List;

public class RtkFangyangDialog extends BaseVbDialogFragment2 implements View.OnClickListener{
    /**
     * This holds the view bound as edtValueGpsFyName and shows point A once it is picked.
     */
    TextView tvValueFyA;
    /**
     * This holds the view bound as edtValueGpsLat and shows point B once it is picked.
     */
    TextView tvValueFyB;
    TextView edtValueFyC;
    TextView tvDistance;
    ImageView img2btnAngleAdoubt;
    EditText etAngle;

    private DialogRtkFangyangCalculateBinding binding;
    private RtkFangyangInfo rtkFangyangInfoA;
    private RtkFangyangInfo rtkFangyangInfoB;

    @Override
    protected float setWidthScale() {
        return 0.5f;
    }

    @Override
    protected float setHeightScale() {
        return -1;
    }

    @Override
    protected View getRootView() {
        binding = DialogRtkFangyangCalculateBinding.inflate(LayoutInflater.from(getActivity()));
        return binding.getRoot();
    }

    @Override
    protected void doAfterCreateDialog() {
        tvValueFyA = binding.edtValueGpsFyName;
        tvValueFyB = binding.edtValueGpsLat;
        edtValueFyC = binding.edtValueFyC;
        tvDistance = binding.tvDistance;

        img2btnAngleAdoubt = binding.img2btnAngleAdoubt;
        etAngle = binding.etAngle;
        binding.edtValueGpsFyName.setOnClickListener(this);
        binding.edtValueGpsLat.setOnClickListener(this);
        binding.tv2btnRtkRemCancel.setOnClickListener(this);
        binding.tv2btnRtkRemSure.setOnClickListener(this);
        binding.img2btnCancel.setOnClickListener(this);
        binding.img2btnAngleAdoubt.setOnClickListener(this);
        binding.etAngle.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.img2btnCancel){
            dismiss();
        }else if(id == R.id.edtValueGpsFyName){
            // Each tap builds a new picker, and its listener writes into this dialog's A fields
            // when the user confirms a row.
            RtkChooseFyListDialog dialog = new RtkChooseFyListDialog();
            dialog.setOnSureListener(new RtkChooseFyListDialog.OnSureListener() {
                @Override
                public void commit(RtkFangyangInfo rtkFangyangInfo) {
                    rtkFangyangInfoA = rtkFangyangInfo;
                    tvValueFyA.setText(rtkFangyangInfo.getName() + "(" + rtkFangyangInfo.getmLat() + "," + rtkFangyangInfo.getmLon() + ")");
                }
            });
            FragmentUtil.showDialogFragment(getFragmentManager(),dialog,"RtkChooseFyListDialog");
        }else if(id == R.id.edtValueGpsLat){
            // This is the same as the A branch, but the confirmed row goes into the B fields.
            RtkChooseFyListDialog dialog = new RtkChooseFyListDialog();
            dialog.setOnSureListener(new RtkChooseFyListDialog.OnSureListener() {
                @Override
                public void commit(RtkFangyangInfo rtkFangyangInfo) {
                    rtkFangyangInfoB = rtkFangyangInfo;
                    tvValueFyB.setText(rtkFangyangInfo.getName() + "(" + rtkFangyangInfo.getmLat() + "," + rtkFangyangInfo.getmLon() + ")");
                }
            });
            FragmentUtil.showDialogFragment(getFragmentManager(),dialog,"RtkChooseFyListDialog");
        }else if(id == R.id.tv2btnRtkRemCancel){
            rtkAddFyPoint();
        }else if(id == R.id.tv2btnRtkRemSure){
            if(rtkFangyangInfoA == null || rtkFangyangInfoB == null){
                BaseApplication.toast(getString(R.string.inputIllegal));
                return;
            }
            LatLng latLngA = new LatLng(rtkFangyangInfoA.getmLat(), rtkFangyangInfoA.getmLon(), rtkFangyangInfoA.getmAlt());
            LatLng latLngB = new LatLng(rtkFangyangInfoB.getmLat(), rtkFangyangInfoB.getmLon(), rtkFangyangInfoB.getmAlt());
            String fyC = edtValueFyC.getText().toString();
            // -1 marks text that could not be parsed, so an entered value of exactly -1 is
            // rejected the same way as non-numeric text.
            float f = -1F;
            try{
                f = Float.valueOf(fyC);
            }catch (Exception e){
                e.printStackTrace();
            }

            if (f == -1F) {
                BaseApplication.toast(getString(R.string.inputIllegal));
                return;
            }
            // getDistance takes longitude before latitude, and altitude is not passed. The double
            // result is narrowed to float.
            float distance = (float) MapCaculaterHelper.getDistance(latLngA.longitude,latLngA.latitude,latLngB.longitude,latLngB.latitude);
            tvDistance.setText("A-B距离："+distance);
            LogUtil.error("distance = " + distance + "  " + latLngA.toString() + "  " + latLngB.toString());
            // points are spaced 0.1 apart, so the index is the entered distance times ten
            List<LatLng> latLngs = MapCaculaterHelper.getDengLatLng((int) (distance*10), latLngA, latLngB);
            // Scaling by ten truncates toward zero, so an offset of 2.37 becomes 23.7 and then
            // index 23.
            f = (int) (f * 10);
            // This rejects a null or empty list, a negative index and any index at or past the
            // end. For example, an offset of 7 gives index 70, which needs at least 71 points.
            if (latLngs == null || latLngs.size() <= 0 || latLngs.size() <= f || f < 0) {
                BaseApplication.toast(getString(R.string.calculateError));
                return;
            }
            LatLng latLng = latLngs.get((int) f);
            // The fourth argument is the fixed-solution quality string followed by "-".
            RtkRecordUtil.getInstance().setLockGpsPosition(latLng.latitude,latLng.longitude,latLng.altitude,getString(R.string.rtkQualityRtkFixedSolution)+"-");
            // When RtkRecordUtil is not recording, RtkSetGpsWithoutRecordDialog is shown as well.
            // This dialog then dismisses in either case.
            if(!RtkRecordUtil.getInstance().ismIsRecording()){
                writeRtkDataNow();
            }
            dismiss();

        }else if (id == R.id.img2btnAngleAdoubt){
            TipDialog dialog = new TipDialog();
            dialog.setMsg(getString(R.string.angleDescription));
            FragmentUtil.showDialogFragment(getFragmentManager(),dialog,"TipDialog");
        }
    }
    /**
     * The dialog is shown on the activity's support fragment manager, not on getFragmentManager.
     */
    private void writeRtkDataNow(){
        RtkSetGpsWithoutRecordDialog dialog = new RtkSetGpsWithoutRecordDialog();
        FragmentUtil.showDialogFragment(getActivity().getSupportFragmentManager(),dialog,"RtkSetGpsWithoutRecordDialog");
    }
    private void rtkAddFyPoint(){
        FragmentUtil.showDialogFragment(getActivity().getSupportFragmentManager(), new RtkAddFyPointDialog(), "RtkAddFyPointDialog");
    }
    @Override
    protected void doOnDismiss() {

    }
}
