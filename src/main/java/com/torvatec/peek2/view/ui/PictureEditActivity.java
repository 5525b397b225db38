package com.torvatec.peek2.view.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvatec.peek2.R;
import com.torvatec.peek2.databinding.ActivityPictureEditBinding;
import com.torvatec.peek2.databinding.DialogPictureQuexianEditBinding;
import com.torvatec.peek2.databinding.PictureEditItemBinding;
import com.torvatec.peek2.model.PeekInfoLiveData;
import com.torvatec.peek2.model.PipeDefectDetail;
import com.torvatec.peek2.model.PipeDefectImage;
import com.torvatec.peek2.utils.BatteryViewUtil;
import com.torvatec.peek2.utils.FileUtil;
import com.torvatec.peek2.utils.FragmentUtil;
import com.torvatec.peek2.utils.PullXmlParseUtil;
import com.torvatec.peek2.view.adapter.TextSpinnerAdapter;
import com.torvatec.peek2.view.dialog.ClockShow_Dialog;
import com.torvatec.peek2.view.fragments.DialogEdtNormalFragment;
import com.torvatec.peek2.view.fragments.DialogNormalFragment;
import com.torvatec.peek2.view.fragments.OnDialogFragmentClickListener;
import com.torvatec.peek2.view.view.MySpinner;

import java.util.Arrays;
import java.util.List;

/**
 * Marks defects on a captured picture (started by the capture prompt with the extras path,
 * batteryNum, pipeNum and distance). The defects are listed on the right; "add text to picture"
 * appends their XML to the picture file and returns the picture path, the XML path (the picture
 * itself) and the defect codes, joined by ",", to the main screen.
 */
public class PictureEditActivity extends BaseActivity implements View.OnClickListener {

    // Defect codes of the sewer inspection standard, for the types 1 (structural) and 2
    // (functional) of R.array.que_xian_style.
    private static final String[] STRUCTURAL_DEFECTS = {"PL Rupture", "BX Deformation", "FS Corrosion",
            "CK Misalignment", "QF Sag", "TJ Disjoint", "TL Joint material loss", "AJ Hidden branch connection",
            "CR Intrusion", "SL Leakage"};
    private static final String[] FUNCTIONAL_DEFECTS = {"CJ Deposit", "JG Scaling", "ZW Obstacle",
            "CQ Residual wall", "SG Roots", "FZ Scum"};
    private static final String[] DEFECT_LEVELS = {"1", "2", "3", "4"};

    private ActivityPictureEditBinding binding;
    private PipeDefectImage mPipeDefectImage;
    private List<PipeDefectDetail> mDetails;
    private final DefectListAdapter mAdapter = new DefectListAdapter();
    // Chosen row of the defect list, -1 for none.
    private int mChoose = -1;

    @Override
    protected View getRootLayout() {
        binding = ActivityPictureEditBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mPipeDefectImage = new PipeDefectImage();
        mPipeDefectImage.setFilename(intent.getStringExtra("path"));
        mDetails = mPipeDefectImage.getPipeDefectDetails();

        binding.captureImage.setImageBitmap(BitmapFactory.decodeFile(mPipeDefectImage.getFilename()));
        binding.pipeId.setText(intent.getStringExtra("pipeNum"));
        BatteryViewUtil.setDeviceBattery(intent.getIntExtra("batteryNum", 0), binding.batteryLayout.tvBatteryDevice);
        binding.batteryLayout.previewCloseApp.setVisibility(View.GONE);
        PeekInfoLiveData.Companion.getInstance().observe(this, peekData -> {
            float systemBattery = peekData.getDeviceData().getSystemBattery();
            if (systemBattery >= 0 && systemBattery <= 100) {
                BatteryViewUtil.setSystemBattery(systemBattery, binding.batteryLayout.tvBatteryTerminal);
            }
        });

        binding.captureRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.captureRecyclerview.setAdapter(mAdapter);
        binding.tvPicEditGoback.setOnClickListener(this);
        binding.addTextToImg.setOnClickListener(this);
        binding.cmtDefectClock2.setOnClickListener(this);
        binding.captureAdd.setOnClickListener(this);
        binding.captureChange.setOnClickListener(this);
        binding.captureDelete.setOnClickListener(this);
        showDetail(null);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_picEdit_goback) {
            finish();
        } else if (id == R.id.add_textToImg) {
            save();
        } else if (id == R.id.cmtDefectClock2) {
            boolean show = binding.imgClock.getVisibility() != View.VISIBLE;
            binding.imgClock.setVisibility(show ? View.VISIBLE : View.GONE);
            binding.cmtDefectClock2.setImageResource(show ? R.mipmap.btn_quexianshizhong_1 : R.mipmap.btn_quexianshizhong_0);
        } else if (id == R.id.capture_add) {
            showDefectDialog(-1);
        } else if (mChoose < 0) {
            toast(getString(R.string.pleaseChooseOneItemFirst));
        } else if (id == R.id.capture_change) {
            showDefectDialog(mChoose);
        } else if (id == R.id.capture_delete) {
            DialogNormalFragment dialog = DialogNormalFragment.getInstance(getString(R.string.remind),
                    getString(R.string.isDeleteItem), getString(R.string.sure), getString(R.string.cancel), false);
            dialog.setOnDialogFragmentClickListener(new OnDialogFragmentClickListener() {
                @Override
                public void cancel() {
                }

                @Override
                public void sure() {
                    mDetails.remove(mChoose);
                    choose(-1);
                }
            });
            FragmentUtil.showDialogFragment(getSupportFragmentManager(), dialog, "DialogNormalFragment");
        }
    }

    private void save() {
        String picPath = mPipeDefectImage.getFilename();
        mPipeDefectImage.setPipeSection(binding.pipeId.getText().toString());
        PullXmlParseUtil.writePicQueXianXml(mPipeDefectImage, false);
        FileUtil.updateSystemLibFile(picPath);
        StringBuilder codes = new StringBuilder();
        for (PipeDefectDetail detail : mDetails) {
            if (!TextUtils.isEmpty(detail.getDefectCode())) {
                codes.append(codes.length() == 0 ? "" : ",").append(detail.getDefectCode());
            }
        }
        Intent data = new Intent();
        data.putExtra("KEY_ACTIVITY_RESULT_PIC_PATH", picPath);
        data.putExtra("KEY_ACTIVITY_RESULT_XML_PATH", picPath);
        data.putExtra("KEY_ACTIVITY_RESULT_PIC_QUEXIAN_CODE", codes.toString());
        setResult(RESULT_OK, data);
        finish();
    }

    private void choose(int position) {
        mChoose = position;
        mAdapter.notifyDataSetChanged();
        showDetail(position < 0 ? null : mDetails.get(position));
    }

    /**
     * Shows the pipe ID and the chosen defect under the picture.
     */
    private void showDetail(PipeDefectDetail detail) {
        if (detail == null) {
            detail = new PipeDefectDetail();
        }
        binding.picShowGuandaoId.setText(label(R.string.capture_guandao_id_e, binding.pipeId.getText().toString()));
        binding.picShowName.setText(label(R.string.capture_quexian_name_e, detail.getDefectCode()));
        binding.picShowStyle.setText(label(R.string.capture_quexian_style_e, detail.getDefectType()));
        binding.picShowGrade.setText(label(R.string.capture_quexian_grade_e, detail.getDefectLevel()));
        binding.picShowDistance.setText(label(R.string.capture_quexian_distance_e, detail.getDistance()));
        binding.picShowClock.setText(label(R.string.capture_quexian_clock_e, detail.getClockExpression()));
        binding.picShowLength.setText(label(R.string.capture_quexian_length_e, detail.getDefectLength()));
        binding.picShowDetail.setText(label(R.string.capture_quexian_detail_e, detail.getDefectDescription()));
    }

    private String label(int resId, String value) {
        return getString(resId) + ": " + (value == null ? "" : value);
    }

    private String[] defectNames(int style) {
        if (style == 1) {
            return STRUCTURAL_DEFECTS;
        }
        return style == 2 ? FUNCTIONAL_DEFECTS : getResources().getStringArray(R.array.no_array);
    }

    /**
     * The defect form, empty for a new defect (position -1, the distance pre-set to the current
     * laser distance) or filled with the defect at position.
     */
    private void showDefectDialog(int position) {
        DialogPictureQuexianEditBinding edit = DialogPictureQuexianEditBinding.inflate(getLayoutInflater());
        AlertDialog dialog = new AlertDialog.Builder(this).setView(edit.getRoot()).create();
        String[] styles = getResources().getStringArray(R.array.que_xian_style);
        TextSpinnerAdapter nameAdapter = initSpinner(edit.captureQuexianNameSp, defectNames(0), null);
        initSpinner(edit.captureQuexianGradeSp, DEFECT_LEVELS, null);
        initSpinner(edit.captureQuexianStyleSp, styles, i -> {
            nameAdapter.setStrings(defectNames(i));
            edit.captureQuexianNameSp.setText("");
        });

        if (position < 0) {
            edit.captureQuexianDistanceEdt.setText(getIntent().getStringExtra("distance"));
        } else {
            PipeDefectDetail detail = mDetails.get(position);
            edit.captureQuexianStyleSp.setText(detail.getDefectType());
            nameAdapter.setStrings(defectNames(Arrays.asList(styles).indexOf(detail.getDefectType())));
            edit.captureQuexianNameSp.setText(detail.getDefectCode());
            edit.captureQuexianGradeSp.setText(detail.getDefectLevel());
            edit.captureQuexianDistanceEdt.setText(detail.getDistance());
            edit.captureQuexianClockEdt.setText(detail.getClockExpression());
            edit.captureQuexianLengthEdt.setText(detail.getDefectLength());
            edit.captureQuexianDetailEdt.setText(detail.getDefectDescription());
        }

        edit.captureQuexianDetailEdt.setOnClickListener(v -> {
            DialogEdtNormalFragment edtDialog = DialogEdtNormalFragment.getInstance(getString(R.string.defectDescription),
                    edit.captureQuexianDetailEdt.getText().toString(), null, null, true);
            edtDialog.setOnEdtDialogItemClickListener(new DialogEdtNormalFragment.OnEdtDialogItemClickListener() {
                @Override
                public void next_step(String msg) {
                    edit.captureQuexianDetailEdt.setText(msg);
                }

                @Override
                public void cancel() {
                }
            });
            FragmentUtil.showDialogFragment(getSupportFragmentManager(), edtDialog, "DialogEdtNormalFragment");
        });
        edit.tvQuexianEditClockShow.setOnClickListener(v -> new ClockShow_Dialog(this));
        edit.quexianCancel.setOnClickListener(v -> dialog.dismiss());
        edit.quexianSure.setOnClickListener(v -> {
            String style = edit.captureQuexianStyleSp.getText().toString();
            String clock = edit.captureQuexianClockEdt.getText().toString().trim();
            if (TextUtils.isEmpty(style)) {
                toast(getString(R.string.chooseQuexianSort));
                return;
            }
            // One clock hour or a range of two, e.g. "03" or "0309".
            if (!clock.isEmpty() && !clock.matches("(0[0-9]|1[0-2]){1,2}")) {
                toast(getString(R.string.illegelColock));
                return;
            }
            PipeDefectDetail detail = position < 0 ? new PipeDefectDetail() : mDetails.get(position);
            detail.setDefectType(style);
            detail.setDefectCode(edit.captureQuexianNameSp.getText().toString());
            detail.setDefectLevel(edit.captureQuexianGradeSp.getText().toString());
            detail.setDistance(edit.captureQuexianDistanceEdt.getText().toString().trim());
            detail.setClockExpression(clock);
            detail.setDefectLength(edit.captureQuexianLengthEdt.getText().toString().trim());
            detail.setDefectDescription(edit.captureQuexianDetailEdt.getText().toString());
            if (position < 0) {
                mPipeDefectImage.addPipeDefectDetail(detail);
            }
            choose(position < 0 ? mDetails.size() - 1 : position);
            dialog.dismiss();
        });
        dialog.show();
    }

    private interface OnSpinnerPick {
        void pick(int position);
    }

    /**
     * A pick shows the item in the spinner, closes the list and then tells onPick, if any.
     */
    private TextSpinnerAdapter initSpinner(MySpinner spinner, String[] items, OnSpinnerPick onPick) {
        TextSpinnerAdapter adapter = new TextSpinnerAdapter(this);
        adapter.setStrings(items);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener((parent, view, i, l) -> {
            spinner.setText(adapter.getString(i));
            spinner.dismissPop();
            if (onPick != null) {
                onPick.pick(i);
            }
        });
        return adapter;
    }

    /**
     * The defects of the picture: name, type and grade; a tap chooses the row.
     */
    private class DefectListAdapter extends RecyclerView.Adapter<DefectListAdapter.Holder> {

        class Holder extends RecyclerView.ViewHolder {
            final PictureEditItemBinding item;

            Holder(PictureEditItemBinding item) {
                super(item.getRoot());
                this.item = item;
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(PictureEditItemBinding.inflate(getLayoutInflater(), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            PipeDefectDetail detail = mDetails.get(position);
            holder.item.pictureEditItemQuexianName.setText(detail.getDefectCode());
            holder.item.pictureEditItemLeixing.setText(detail.getDefectType());
            holder.item.pictureEditItemDengji.setText(detail.getDefectLevel());
            holder.item.pictureEditItemContainer.setBackgroundColor(getResources().getColor(
                    position == mChoose ? R.color.btn_press : R.color.nothing));
            holder.itemView.setOnClickListener(v -> choose(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return mDetails.size();
        }
    }
}
