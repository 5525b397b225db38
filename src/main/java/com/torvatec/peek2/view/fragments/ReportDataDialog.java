/*
 * Lets the user pick saved XML record files from local storage and builds a .docx report from the
 * chosen ones. On creation it fills a 7-column grid with the files found recursively under the
 * local video path and creates a loading dialog. Confirming shows that dialog and runs writeDoc on
 * a background executor. writeDoc parses the chosen files, renders a template into document.xml,
 * and writes a copy of the report_pipe.zip template with that document and the defect images
 * swapped in; it then registers the file and offers to open it. The dialog calls
 * setTempLightPower(false) on resume and reBackLightPower on destroy.
 */
package com.torvatec.peek2.view.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvatec.peek2.ConstantEmum.PathInterface;
import com.torvatec.peek2.R;
import com.torvatec.peek2.common.BaseApplication;
import com.torvatec.peek2.common.BaseVbDialogFragment2;
import com.torvatec.peek2.databinding.DialogReportDataBinding;
import com.torvatec.peek2.model.VideoInfo;
import com.torvatec.peek2.model.lightControl.LightContrlLiveData;
import com.torvatec.peek2.utils.DialogUtils;
import com.torvatec.peek2.utils.FileComparator;
import com.torvatec.peek2.utils.FileCopier;
import com.torvatec.peek2.utils.FileUtil;
import com.torvatec.peek2.utils.FragmentUtil;
import com.torvatec.peek2.utils.LanguageUtil;
import com.torvatec.peek2.utils.LogUtil;
import com.torvatec.peek2.utils.PullXmlParseUtil;
import com.torvatec.peek2.utils.TimeUtil;
import com.torvatec.peek2.utils.doc_utils.DocMapUtil;
import com.torvatec.peek2.utils.doc_utils.FileSystemReadUtil;
import com.torvatec.peek2.utils.doc_utils.FreemarkHelper;
import com.torvatec.peek2.utils.doc_utils.ZipUtils;
import com.torvatec.peek2.utils.xmlutils.ReadFileUtil;
import com.torvatec.peek2.view.adapter.ReportDataAdapter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ReportDataDialog extends BaseVbDialogFragment2 implements View.OnClickListener {

    private ReportDataAdapter adapter;
    private DialogReportDataBinding binding;

    private DocMapUtil docMapUtil;
    /**
     * Created in doAfterCreateDialog, shown from onClick, and hidden by dismissLoadingDialog or by
     * showDialogFragment.
     */
    public Dialog loadingDialog;

    RelativeLayout rlContainBtn;
    TextView tvTitleReport;
    RecyclerView recyReportData;

    public ReportDataDialog() {}

    @Override
    public void onResume() {
        super.onResume();

        LightContrlLiveData.Companion.setTempLightPower(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //弹框消失，亮度开关需要回归开机状态
        LightContrlLiveData.Companion.reBackLightPower();
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return false;
    }

    @Override
    protected float setWidthScale() {
        return 0.85f;
    }

    @Override
    protected float setHeightScale() {
        return 0.85f;
    }

    @Override
    protected void doOnDismiss() {
    }

    @Override
    protected View getRootView() {
        binding = DialogReportDataBinding.inflate(LayoutInflater.from(getActivity()));
        return binding.getRoot();
    }


    @Override
    protected void doAfterCreateDialog() {
        rlContainBtn = binding.rlContainBtn;
        tvTitleReport = binding.tvTitleReport;
        recyReportData = binding.recyReportData;
        binding.tvCancelReportData.setOnClickListener(this);
        binding.tvSureReportData.setOnClickListener(this);
        binding.img2BtnCancelDialog.setOnClickListener(this);
        docMapUtil = new DocMapUtil(getContext());
        initRecyView();

        // Only created here; onClick shows it, and only when at least one item is chosen.
        loadingDialog = DialogUtils.showLoadingDialog(getContext());
    }

    /**
     * Deletes every listed file and tells the system library about each path. It clears the
     * selection before reloading, so old positions never index into the new list.
     */
    private void clearAllData() {
        List<File> list = adapter.getList();
        if (list != null) {
            for (File file : list
                    ) {
                file.delete();
                FileUtil.updateSystemLibFile(file.getAbsolutePath());
            }
        }
        adapter.clearChoosePosition();
        adapter.setList(getAllFile(FileUtil.getFileSavePath()+PathInterface.local_video_path));
    }


    //从本地获取所有文件
    private List<File> getAllFile(String path) {
        File fileAll = new File(path);
        // A missing folder is created and null is returned, not an empty list, so on a first run
        // the adapter receives null.
        if (!fileAll.exists()) {
            //如果父类路径不存在，则自动创建
            fileAll.mkdirs();
            return null;
        }
        File[] files = fileAll.listFiles();
        List<File> list = new ArrayList<>();
        for (int i = 0; i < files.length; i++) {
            // Keeps files whose names end in .xml, plus other files that ReadFileUtil reports as
            // having a head and whose absolute path contains a dot. The dot test covers the whole
            // path, so a headed file with no extension inside a folder such as "peek.2" is also
            // kept.
            if (files[i].isFile()) {//显示xml文件，以及带有xml头数据的文件
                if (files[i].getName().endsWith(".xml")) {
                    list.add(files[i]);
                } else {
                    String absolutePath = files[i].getAbsolutePath();
                    boolean xml = ReadFileUtil.readFileHasHead(absolutePath);
                    if (xml && absolutePath.contains(".")) {
                        list.add(files[i]);
                    } else {
                        LogUtil.error("reportYMH  " + absolutePath + "  no xml data");
                    }
                }

            } else {
                // Subfolders are scanned by recursion and merged into this level's list, so the
                // sort below orders the flattened result.
                List<File> dirList = getAllFile(files[i].getAbsolutePath());
                if (dirList != null && dirList.size() > 0) {
                    list.addAll(dirList);
                }
            }
        }

        Collections.sort(list, new FileComparator());
        return list;
    }

    private void initRecyView() {
        // Seven spans, so each row shows seven files.
        recyReportData.setLayoutManager(new GridLayoutManager(getContext(), 7));
        adapter = new ReportDataAdapter(getContext());
        recyReportData.setAdapter(adapter);

        adapter.setList(getAllFile(FileUtil.getFileSavePath()+PathInterface.local_video_path));
        adapter.setOnDepositionAdapterListener(new ReportDataAdapter.OnDepositionAdapterListener() {
            @Override
            public void onUpdateNeed() {
                // The adapter asks for a refresh, and the whole folder tree is scanned again.
                adapter.setList(getAllFile(FileUtil.getFileSavePath()+PathInterface.local_video_path));
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancelReportData) {
            //取消
            dismiss();
        } else if (id == R.id.tv_sureReportData) {
            //确认生成
            List<Integer> mChoosePosition = adapter.getmChoosePosition();
            // The choice is checked here to decide whether to start the job, and again inside
            // writeDoc, which runs later on the executor.
            if (mChoosePosition != null && mChoosePosition.size() > 0) {

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.show();
                    }
                });
                // Parsing, rendering and zipping run off the UI thread; writeDoc posts every UI
                // change back with runOnUiThread.
                BaseApplication.MAIN_EXECUTOR.submit(new Runnable() {
                    @Override
                    public void run() {
                        writeDoc();
                    }
                });
            } else {
                BaseApplication.toast(getString(R.string.pleaseChooseOneItemFirst));
            }

        } else if (id == R.id.img2Btn_cancelDialog) {
            dismiss();
        }
    }

    private void writeDoc() {
        //将选中的视频和图片转换为doc文件
        //1.1选中的item
        List<Integer> mChoosePosition = adapter.getmChoosePosition();
        if (mChoosePosition == null || mChoosePosition.size() == 0) {
            if(getActivity()==null)return;
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    BaseApplication.toast(getString(com.torvatec.peek2.R.string.pleaseChooseOneItemFirst));
                }
            });
            return;
        }
        //读取选中的xml文件
        List<File> allFile = adapter.getList();

        List<VideoInfo> list = new ArrayList<>();
        for (int i = 0; i < mChoosePosition.size(); i++) {
            File file = allFile.get(mChoosePosition.get(i));
            // Parses with false first and retries with true when that gives null; a file that
            // fails both ways is left out without notice.
            VideoInfo videoRecordXml = PullXmlParseUtil.getVideoRecordXml(file.getAbsolutePath(), false);
            if(videoRecordXml==null){
                 videoRecordXml = PullXmlParseUtil.getVideoRecordXml(file.getAbsolutePath(), true);
            }
            if (videoRecordXml != null) {
                list.add(videoRecordXml);
            }
        }
        // If no chosen file parsed, the loading dialog is hidden and no report is written.
        if (list.isEmpty()) {
            dismissLoadingDialog();
            return;
        }
        // The project name comes from the first record's video file name. "pipe_A_01.mp4" cuts at
        // the last underscore, giving "pipe_A", and "pipeA.mp4" cuts at the dot, giving "pipeA". A
        // name with neither character makes substring throw, which is caught, and projectName
        // stays "".
        String videoFilename = list.get(0).getVideoFilename();
        File file = new File(videoFilename);
        String name = file.getName();
        //名字是下划线 ，映射为无下划线
        String projectName = "";
        try {
            if(name.contains("_")){
                projectName= name.substring(0, name.lastIndexOf("_"));
            }else {
                projectName= name.substring(0, name.lastIndexOf("."));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // For example "pipeA_" plus the TimeUtil number plus ".docx", inside the report folder.
        String savePath = FileUtil.getFileSavePath() + PathInterface.Report_PATH_NAME  + projectName + "_" + TimeUtil.getTimeNum() + ".docx";

        Map<String, String> docMap = docMapUtil.getDocMap(list);
        LanguageUtil.isZh();
        Log.d("report00","writeDoc: "+PathInterface.NEUTRAL_SAVE_PATH);
        // Renders documentNew2.rfl with docMap into document.xml in the same folder. This must
        // finish first, because the zip step reads that file.
        FreemarkHelper.createWord(PathInterface.NEUTRAL_SAVE_PATH,"documentNew2.rfl", PathInterface.NEUTRAL_SAVE_PATH,"document.xml", docMap);
        try {
            // report_pipe.zip is the docx skeleton. replaceItems copies it to savePath with
            // word/document.xml replaced by the rendered file, and writes the images under the
            // names from getWordImageArrays, matched by index to the streams. Both arrays are
            // sized from the same defect path list.
            ZipInputStream inputStream = ZipUtils.wrapZipInputStream(new FileInputStream(new File(PathInterface.NEUTRAL_SAVE_PATH + "report_pipe.zip")));
            ZipOutputStream zipOutputStream = ZipUtils.wrapZipOutputStream(new FileOutputStream(new File(savePath)));

            List<String> defectPicPathList = docMapUtil.getDefectPicPathList(list);
            String[] images = docMapUtil.getWordImageArrays(defectPicPathList.size());
            InputStream[] inputStreamArrays = docMapUtil.getPicInputStreamArrays(defectPicPathList);
            ZipUtils.replaceItems(inputStream, zipOutputStream, "word/document.xml", new FileInputStream(new File(PathInterface.NEUTRAL_SAVE_PATH + "document.xml")), images, inputStreamArrays);
            // On success showDialogFragment hides the loading dialog; if the fragment has lost its
            // activity, the file is still written but no prompt appears.
            if(getActivity()!=null){
                showDocSeeRemind(savePath);
            }
        } catch (Exception e) {
            // Any failure, such as a missing template or an IO error, is printed and the loading
            // dialog is hidden.
            e.printStackTrace();
            dismissLoadingDialog();
        }

    }

    /**
     * Can be called from the background thread; it does nothing once the activity is gone and only
     * dismisses a dialog that is showing.
     */
    private void dismissLoadingDialog() {
        Activity activity = getActivity();
        if (activity == null) return;
        activity.runOnUiThread(() -> {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        });
    }


    //生成成功后，弹框是否查看
    private void showDocSeeRemind(String docSavePath) {
        // On Android 11 and above with needAndroid30 set, the callback form is used, and inside
        // the callback the local file is deleted before the prompt. Otherwise the file stays, and
        // the prompt follows right after registration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && BaseApplication.needAndroid30) {
            FileUtil.updateSystemLibFile(docSavePath, false, () -> {
                deleteFile(docSavePath);
                showDialogFragment(docSavePath);
            });
        } else {
            FileUtil.updateSystemLibFile(docSavePath, false);
            showDialogFragment(docSavePath);
        }
    }

    private void showDialogFragment(String docSavePath) {
        // The path shown to the user and opened on "see" is whatever externalFileDirectory
        // returns, not the local save path.
        String urlOrUri = FileCopier.externalFileDirectory(docSavePath);
        Log.e("TAG", "showDocSeeRemind: docSavePath = " + docSavePath);
        Log.e("TAG", "showDocSeeRemind: urlOrUri = " + urlOrUri);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

                DialogNormalFragment instance = DialogNormalFragment.getInstance(getString(R.string.remind),
                        getString(R.string.reportCreateSuccess) + urlOrUri, getString(R.string.see), getString(R.string.cancel), false);
                instance.setOnDialogFragmentClickListener(new OnDialogFragmentClickListener() {
                    @Override
                    public void sure() {
                        // Opens the report at urlOrUri when the user picks "see"; cancel does
                        // nothing.
                        FileSystemReadUtil.openAndroidFile(urlOrUri, getContext());
                    }

                    @Override
                    public void cancel() {
                    }

                });

                FragmentUtil.showDialogFragment(getActivity().getSupportFragmentManager(), instance, "DialogNormalFragment");
            }
        });


    }

    private void deleteFile(String docSavePath) {
        File file = new File(docSavePath);
        // The delete result is only logged; a failed delete does not stop the prompt.
        boolean delete = file.delete();
        Log.e("VideoFolderExporter", "externalFileDirectory: report Path = " + file.getAbsolutePath());
        Log.e("VideoFolderExporter", "externalFileDirectory: Delete report = " + delete);
    }
}
