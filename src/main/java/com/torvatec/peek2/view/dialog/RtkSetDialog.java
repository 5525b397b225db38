/*
 * Edits connection settings (IP, port, user, password, mount point) and can download the list of
 * mount points from the server. init first fills the fields from SharePreferenceUtils, then
 * overwrites them from the RtkDeviceInfo argument, so the device values win. The sure button saves
 * the trimmed fields to preferences and passes them to OnSureListener. The download button runs
 * the source-table request on MAIN_EXECUTOR. Every UI update from that request goes back through
 * etIp.post.
 */
package com.torvatec.peek2.view.dialog;

import ai.bmw.rtklibrary.RtkDeviceInfo;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Toast;

import com.torvatec.peek2.R;
import com.torvatec.peek2.common.BaseApplication;
import com.torvatec.peek2.common.BaseVbDialogFragment2;
import com.torvatec.peek2.databinding.RtkSetDialogLayoutBinding;
import com.torvatec.peek2.utils.FragmentUtil;
import com.torvatec.peek2.utils.SharePreferenceUtils;
import com.torvatec.peek2.utils.SourceTableSocketUtil;
import com.torvatec.peek2.view.adapter.TextSpinnerAdapter;
import com.torvatec.peek2.view.view.MySpinner;

public class RtkSetDialog extends BaseVbDialogFragment2 implements View.OnClickListener {
    public static final String TAG = "RtkSetDialogTag";
    EditText etIp;
    EditText etPort;
    EditText etUser;
    EditText etPwd;
    MySpinner spiMount;
    /**
     * This is the comma-separated mount point list as saved in preferences.
     */
    String mountPointsStr;
    /**
     * This array backs the spinner, and the item click listener indexes it. It must therefore stay
     * in step with the strings given to textSpinnerAdapter.
     */
    String[] mountPoints;
    private TextSpinnerAdapter textSpinnerAdapter;
    /**
     * A new waiting dialog is created for each download and dismissed on every callback path.
     */
    DialogWaitting dialogWaitting;
    private OnSureListener onSureListener;
    private RtkDeviceInfo rtkDeviceInfo;
    private RtkSetDialogLayoutBinding binding;
    @Override
    protected float setWidthScale() {
        return 0.4f;
    }

    @Override
    protected float setHeightScale() {
        return 1f;
    }


    @Override
    protected View getRootView() {
        binding = RtkSetDialogLayoutBinding.inflate(LayoutInflater.from(getActivity()));
        return binding.getRoot();
    }

    @Override
    protected void doAfterCreateDialog() {
        etIp = binding.etIp;
        etPort = binding.etPort;
        etUser = binding.etUser;
        etPwd = binding.etPwd;
        spiMount = binding.etMount;

        binding.tvCancel.setOnClickListener(this);
        binding.tvSure.setOnClickListener(this);
        binding.img2btnDownMount.setOnClickListener(this);
        // init must run after the field assignments above, because it writes into those fields.
        init();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.tv_cancel){
            dismiss();
        }else if(id == R.id.tv_sure){
            saveConf();
            if(onSureListener != null){
                // The listener gets the same trimmed values that saveConf just stored. User and
                // password are joined with a comma, for example "u1" and "p1" become "u1,p1".
                onSureListener.onDismiss(
                        etIp.getText().toString().trim(),
                        etPort.getText().toString().trim(),
                        etUser.getText().toString().trim()+","+etPwd.getText().toString().trim(),
                        spiMount.getText().toString().trim());
            }
            dismiss();
        }else if(id == R.id.img2btnDownMount){
            requestMountPoint();
        }
    }

    private void requestMountPoint() {
        // Only fully empty text stops here. A whitespace-only port passes, then becomes "" after
        // trimming and ends in the NumberFormatException branch.
        if(TextUtils.isEmpty(etIp.getText().toString()) || TextUtils.isEmpty(etPort.getText().toString())){
            return;
        }
        dialogWaitting = new DialogWaitting();
        FragmentUtil.showDialogFragment(getFragmentManager(), dialogWaitting, "DialogWaitting");
        // The request runs off the UI thread. Each result, including parse failure, success and
        // failure, is posted back through etIp before touching views or toasts.
        BaseApplication.MAIN_EXECUTOR.submit(new Runnable() {
            @Override
            public void run() {
                String serverIp = etIp.getText().toString().trim();
                int serverPort;
                try {
                    serverPort = Integer.parseInt(etPort.getText().toString().trim());
                } catch (NumberFormatException e) {
                    etIp.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getActivity(), getString(R.string.rtkSetFailed), Toast.LENGTH_SHORT).show();
                            dialogWaitting.dismiss();
                        }
                    });
                    return;
                }
                // The callbacks may arrive on any thread, so each one posts its work to etIp.
                SourceTableSocketUtil socketUtil = new SourceTableSocketUtil(getActivity(), serverIp, serverPort, new SourceTableSocketUtil.OnRequestSourceTableListener() {
                    @Override
                    public void onSuccess(String mountPoints) {
                        etIp.post(new Runnable() {
                            @Override
                            public void run() {
                                dialogWaitting.dismiss();
                                // Splitting "A,B,C" gives three entries, and the first becomes the
                                // shown mount point. The raw string is then saved so that init can
                                // rebuild the list next time.
                                RtkSetDialog.this.mountPoints = mountPoints.split(",");
                                textSpinnerAdapter.setStrings(RtkSetDialog.this.mountPoints);
                                spiMount.setText(RtkSetDialog.this.mountPoints[0]);
                                SharePreferenceUtils.setRtkMountPoints(mountPoints);
                                Toast.makeText(getActivity(), getString(R.string.get_source_table_success), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void onFailed(String msg) {
                        etIp.post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getActivity(), getString(R.string.rtkSetFailed), Toast.LENGTH_SHORT).show();
                                dialogWaitting.dismiss();
                            }
                        });
                    }
                });
                socketUtil.requestSourceTable();
            }
        });

    }

    /**
     * These trimmed values are what init reads back from SharePreferenceUtils the next time the
     * dialog opens.
     */
    private void saveConf(){
        SharePreferenceUtils.setRtkIp(etIp.getText().toString().trim());
        SharePreferenceUtils.setRtkPort(etPort.getText().toString().trim());
        SharePreferenceUtils.setRtkUser(etUser.getText().toString().trim());
        SharePreferenceUtils.setRtkPwd(etPwd.getText().toString().trim());
        SharePreferenceUtils.setRtkMountPoint(spiMount.getText().toString().trim());
    }

    private void init(){
        etIp.setText(SharePreferenceUtils.getRtkIp());
        etPort.setText(SharePreferenceUtils.getRtkPort());
        etUser.setText(SharePreferenceUtils.getRtkUser());
        etPwd.setText(SharePreferenceUtils.getRtkPwd());
        spiMount.setText(SharePreferenceUtils.getRtkMountPoint());

        // mountPoints[0] below needs at least one element; "A,B" splits to two entries and "" to
        // one empty entry.
        mountPointsStr = SharePreferenceUtils.getRtkMountPoints();
        mountPoints = mountPointsStr.split(",");
        textSpinnerAdapter = new TextSpinnerAdapter(getActivity());
        textSpinnerAdapter.setStrings(mountPoints);
        spiMount.setAdapter(textSpinnerAdapter);
        // The listener reads the mountPoints field at click time, so after a download it indexes
        // the new array.
        spiMount.setOnItemSelectedListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                spiMount.setText(RtkSetDialog.this.mountPoints[i]);
                spiMount.dismissPop();
            }
        });
        // The mount text is set three times in init: first the saved mount point, then the first
        // list entry, then the device's mount point, and the last call wins.
        spiMount.setText(mountPoints[0]);

        // There is no null check here, so callers must pass "rtkDeviceInfo". It stays in the
        // arguments so a recreated dialog can read it again.
        rtkDeviceInfo = (RtkDeviceInfo) getArguments().getSerializable("rtkDeviceInfo");
        // These calls overwrite the preference values loaded at the start of init, so the fields
        // show the device's settings.
        etIp.setText(rtkDeviceInfo.getRtcmIp());
        etPort.setText(rtkDeviceInfo.getRtcmPort());
        etUser.setText(rtkDeviceInfo.getUser());
        etPwd.setText(rtkDeviceInfo.getPwd());
        spiMount.setText(rtkDeviceInfo.getMountPoint());
    }
    @Override
    protected void doOnDismiss() {

    }
    public void setOnSureListener(OnSureListener onSureListener) {
        this.onSureListener = onSureListener;
    }

    /**
     * onDismiss is called from the sure button just before dismiss. It receives the trimmed ip,
     * the port, "user,pwd" and the mount text.
     */
    public interface OnSureListener{
        void onDismiss(String ip, String port, String userPwd, String mount);
    }
}
