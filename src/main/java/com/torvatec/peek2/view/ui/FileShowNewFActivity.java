/*
 * Builds sections of files from the day folders under the save folder, with one tab for recordings
 * and one for pictures, and feeds them to a sectioned grid adapter. Each tab switch makes a fresh
 * adapter and reloads, and each reload or leaving edit mode drops the current choice. Copy and
 * delete work on the adapter's chosen files together with their same-named side files. Copying
 * runs on a background executor, while deleting moves files into a per-day recycle folder with a
 * JSON record of each move. Opening a file either fills the on-screen picture viewer or starts the
 * system player and lists the defect pictures recorded with it.
 */
package com.torvatec.peek2.view.ui;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.torvatec.peek2.ConstantEmum.OutInterface;
import com.torvatec.peek2.ConstantEmum.PathInterface;
import com.torvatec.peek2.R;
import com.torvatec.peek2.common.BaseApplication;
import com.torvatec.peek2.databinding.ActivityFileShowNewfBinding;
import com.torvatec.peek2.model.CapturePicture;
import com.torvatec.peek2.model.FileDeleteInfo;
import com.torvatec.peek2.model.FileGroupInfo;
import com.torvatec.peek2.model.PipeDefectDetail;
import com.torvatec.peek2.model.PipeDefectImage;
import com.torvatec.peek2.model.VideoInfo;
import com.torvatec.peek2.utils.DialogUtils;
import com.torvatec.peek2.utils.FileComparator;
import com.torvatec.peek2.utils.FileGroupComparator;
import com.torvatec.peek2.utils.FileMoveUtil;
import com.torvatec.peek2.utils.FileUtil;
import com.torvatec.peek2.utils.FragmentUtil;
import com.torvatec.peek2.utils.PullXmlParseUtil;
import com.torvatec.peek2.utils.SharePreferenceUtils;
import com.torvatec.peek2.utils.TxtFileUtils;
import com.torvatec.peek2.utils.doc_utils.FileSystemReadUtil;
import com.torvatec.peek2.view.adapter.PicQueXianShowAdapter;
import com.torvatec.peek2.view.adapter.QueXianPicListInVideoAdapter;
import com.torvatec.peek2.view.dialog.DeleteFileFindDialog;
import com.torvatec.peek2.view.fragments.DialogNormalFragment;
import com.torvatec.peek2.view.fragments.OnDialogFragmentClickListener;
import com.torvatec.peek2.view.ui.adapters.filegrous.FileGroupAdapter;
import com.torvatec.peek2.view.ui.adapters.filegrous.SectionedSpanSizeLookup;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * File browser: recordings or pictures of the save folder grouped by day folder, with search,
 * multi-select, copy, delete into the recycle bin and the recycle bin itself. A picture opens in
 * the screen's own viewer with its defect marks; a recording opens in the system player, and the
 * pictures taken during it are listed beside.
 */
public class FileShowNewFActivity extends BaseActivity {

    private ActivityFileShowNewfBinding binding;
    /**
     * Replaced on each tab switch, so lambdas and methods must read the field rather than keep an
     * old adapter.
     */
    private FileGroupAdapter adapter;
    private QueXianPicListInVideoAdapter defectPicAdapter;
    private PicQueXianShowAdapter defectDetailAdapter;
    /**
     * Chooses both the folder scanned and the extensions accepted.
     */
    private boolean isPicture;
    /**
     * Tells whether the all-choose button should choose all or cancel all next; the adapter's
     * chooseAll and chooseNull callbacks keep it in step.
     */
    private boolean isAllChosen;

    @Override
    protected View getRootLayout() {
        binding = ActivityFileShowNewfBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base onCreate sets the content from getRootLayout, so binding exists from here on.
        super.onCreate(savedInstanceState);
        binding.compositeImgTvPicGoBack.setOnClickListener(v -> finish());
        binding.isShowVideo.setOnClickListener(v -> showTab(false));
        binding.isShowPicture.setOnClickListener(v -> showTab(true));
        binding.searchBtn.setOnClickListener(v -> loadFiles());
        binding.compositeImgTvPicEdit.setOnClickListener(v -> setEditMode(true));
        binding.citFileEditCancel.setOnClickListener(v -> setEditMode(false));
        binding.citFileAllChoose.setOnClickListener(v -> chooseAll());
        binding.citFileCopy.setOnClickListener(v -> copyChosen());
        binding.citFileDelete.setOnClickListener(v -> deleteChosen());
        // The dialog gets loadFiles as its callback, so the list can be reloaded from it.
        binding.citDeleteFind.setOnClickListener(v -> FragmentUtil.showDialogFragment(getSupportFragmentManager(),
                new DeleteFileFindDialog(isPicture, this::loadFiles), "DeleteFileFindDialog"));

        defectPicAdapter = new QueXianPicListInVideoAdapter(this);
        // A tapped picture in the side list opens in the same viewer used for the picture tab.
        defectPicAdapter.setListener(position -> showPicture(defectPicAdapter.getmPipeDefectImages().get(position)));
        binding.recyclerViewQueXianPic.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerViewQueXianPic.setAdapter(defectPicAdapter);
        binding.imgCancleXQuexianPicList.setOnClickListener(v -> binding.rlContainerQueXianPic.setVisibility(View.GONE));
        defectDetailAdapter = new PicQueXianShowAdapter(this);
        binding.ffContainerCenterShow.recyPicQuexianShowInVideo.setLayoutManager(new LinearLayoutManager(this));
        binding.ffContainerCenterShow.recyPicQuexianShowInVideo.setAdapter(defectDetailAdapter);
        binding.ffContainerCenterShow.imgCancleInVisible.setOnClickListener(v -> binding.ffContainerCenterShow.getRoot().setVisibility(View.GONE));

        // Starts on the recordings tab; this also builds the first adapter, which setEditMode
        // needs.
        showTab(false);
    }

    private void showTab(boolean picture) {
        isPicture = picture;
        binding.isShowPicture.setSelected(picture);
        binding.isShowPicture.setAlpha(picture ? 1f : 0.5f);
        binding.isShowVideo.setSelected(!picture);
        binding.isShowVideo.setAlpha(picture ? 0.5f : 1f);
        binding.rlContainerQueXianPic.setVisibility(View.GONE);
        // A fresh adapter per tab, so choices made in the other tab are not kept.
        adapter = new FileGroupAdapter(this, picture);
        adapter.setOnClickChangeListener(new FileGroupAdapter.OnClickChangeListener() {
            @Override
            public void longClick(int section, int pos) {
                setEditMode(true);
                // Edit mode is turned on first so the pressed item is the first one chosen.
                adapter.addDeleteChooseList(section, pos);
            }

            @Override
            public void chooseAll() {
                isAllChosen = true;
            }

            @Override
            public void chooseNull() {
                isAllChosen = false;
            }

            @Override
            public void cancelLongClick() {
            }

            @Override
            public void Click(String path) {
                // In edit mode a tap does not open the file.
                if (path != null && binding.llFileEdit.getVisibility() != View.VISIBLE) {
                    openFile(path);
                }
            }
        });
        GridLayoutManager layoutManager = new GridLayoutManager(this, 7);
        // The lookup gets both the adapter and the layout manager to set each row's span within
        // the 7 columns.
        layoutManager.setSpanSizeLookup(new SectionedSpanSizeLookup(adapter, layoutManager));
        binding.recyclerViewPic.setLayoutManager(layoutManager);
        binding.recyclerViewPic.setAdapter(adapter);
        // Leaves edit mode and clears any choice before the new list is loaded.
        setEditMode(false);
        loadFiles();
    }

    /**
     * Lists the day folders of the current kind, newest day first; with a search text, every match
     * goes into one section titled with the search word (which FileGroupAdapter shows uncapped).
     */
    private void loadFiles() {
        // Trimmed, so text of only spaces counts as no search.
        String keyword = binding.searchEdit.getText().toString().trim();
        File root = new File(FileUtil.getFileSavePath() + (isPicture ? PathInterface.local_picture_path : PathInterface.local_video_path));
        List<FileGroupInfo> groups = new ArrayList<>();
        List<File> found = new ArrayList<>();
        // Only sub-folders count as days; loose files at the root are not listed.
        File[] days = root.listFiles(File::isDirectory);
        if (days != null) {
            for (File day : days) {
                List<File> files = new ArrayList<>();
                File[] children = day.listFiles(f -> f.isFile() && isWantedType(f.getName()));
                if (children != null) {
                    for (File f : children) {
                        // Case-insensitive match; the keyword "Pipe" matches "a_pipe_01.mp4".
                        if (keyword.isEmpty() || f.getName().toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT))) {
                            files.add(f);
                        }
                    }
                }
                // During a search the day sections are merged into one; without a search, days
                // with no matching files are left out.
                if (!keyword.isEmpty()) {
                    found.addAll(files);
                } else if (!files.isEmpty()) {
                    groups.add(group(day.getName(), files));
                }
            }
        }
        if (!keyword.isEmpty()) {
            // The search section is added even when nothing matched; the title reads, for example,
            // "Search: pipe".
            groups.add(group(getString(R.string.search) + ": " + keyword, found));
        } else {
            Collections.sort(groups, new FileGroupComparator());
        }
        // Section positions change with the new data, so any old choice is cleared.
        isAllChosen = false;
        adapter.clearDeleteChoose();
        adapter.setData(groups);
        float[] disk = FileUtil.getDiskCapacity();
        // The storage label follows the SD card setting, and the sizes are shown as
        // disk[1]/disk[0] with one decimal, for example " 12.3G/64.0G".
        binding.tvFileActivtyDiskSize.setText(getString(SharePreferenceUtils.getSaveFileToOutSdCard() ? R.string.outStorage : R.string.inStorage)
                + String.format(Locale.ROOT, " %.1fG/%.1fG", disk[1], disk[0]));
    }

    private static FileGroupInfo group(String title, List<File> files) {
        // Sorts the caller's list in place, and that same list is what the group keeps.
        Collections.sort(files, new FileComparator());
        FileGroupInfo info = new FileGroupInfo();
        info.setFileDir(title);
        info.setFileList(files);
        return info;
    }

    private boolean isWantedType(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        // The name is lowercased first, so "A.JPG" counts as a picture.
        return isPicture ? n.endsWith(".jpg") || n.endsWith(".jpeg") || n.endsWith(".png") : n.endsWith(".mp4") || n.endsWith(".avi");
    }

    private void setEditMode(boolean edit) {
        // The edit bar and the normal bar swap places.
        binding.llFileEdit.setVisibility(edit ? View.VISIBLE : View.GONE);
        binding.rlFileEditNormal.setVisibility(edit ? View.GONE : View.VISIBLE);
        if (!edit) {
            isAllChosen = false;
            // Leaving edit mode drops the choice and the all-chosen state.
            adapter.clearDeleteChoose();
        }
        adapter.setChoose(edit);
    }

    private void chooseAll() {
        if (isAllChosen) {
            // After cancelAll the whole list is redrawn here.
            adapter.cancelAll();
            adapter.notifyDataSetChanged();
        } else {
            adapter.chooseAll();
        }
        // Flipped after either branch, so the next press does the opposite.
        isAllChosen = !isAllChosen;
    }

    private void openFile(String path) {
        if (isPicture) {
            // Pictures open in the screen's own viewer, and the return keeps them out of the
            // system player.
            PipeDefectImage image = readPictureXml(path);
            showPicture(image);
            return;
        }
        // The recording opens first, then its record is read to list the pictures captured while
        // it ran.
        FileSystemReadUtil.openAndroidFile(path, this);
        VideoInfo videoInfo = PullXmlParseUtil.getVideoRecordXml(path, true);
        if (videoInfo == null) {
            // The second call is the fallback source when the first gives no record.
            videoInfo = PullXmlParseUtil.getVideoRecordXml(path, false);
        }
        ArrayList<PipeDefectImage> images = new ArrayList<>();
        if (videoInfo != null && videoInfo.getCapturePictures() != null) {
            for (CapturePicture picture : videoInfo.getCapturePictures()) {
                // Entries without a file name are skipped; the others are always added, since
                // readPictureXml never returns null.
                if (picture.getFilename() != null) {
                    images.add(readPictureXml(picture.getFilename()));
                }
            }
        }
        defectPicAdapter.setmPipeDefectImages(images);
        // The side panel shows only when there is at least one picture.
        binding.rlContainerQueXianPic.setVisibility(images.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * The picture's defect marks, from its side-car XML or the XML appended to the file; a
     * picture without marks gives an image with no details.
     */
    private static PipeDefectImage readPictureXml(String path) {
        PipeDefectImage image = PullXmlParseUtil.getPicQueXianXml(path, true);
        if (image == null) {
            // The second call is the fallback source when the first finds no marks.
            image = PullXmlParseUtil.getPicQueXianXml(path, false);
        }
        if (image == null) {
            image = new PipeDefectImage();
            image.setFilename(path);
        }
        return image;
    }

    private void showPicture(PipeDefectImage image) {
        // The viewer is made visible before it is filled; its close icon only hides it again.
        binding.ffContainerCenterShow.getRoot().setVisibility(View.VISIBLE);
        binding.ffContainerCenterShow.tvTitleQuexianDetail.setText(new File(image.getFilename()).getName());
        Glide.with(this).load(image.getFilename()).into(binding.ffContainerCenterShow.imgQuexianPicInVideo);
        // The adapter gets its own list, a copy of the image's details.
        defectDetailAdapter.setmPipeDefectDetails(new ArrayList<PipeDefectDetail>(image.getPipeDefectDetails()));
    }

    private List<File> chosenOrRemind() {
        List<File> files = adapter.getChooseFileList();
        // Returns the empty list after the reminder, and callers stop on empty.
        if (files.isEmpty()) {
            toast(getString(R.string.noChoose));
        }
        return files;
    }

    /**
     * The chosen file together with its side-car files (same name, other extension: .xml, .srt).
     */
    private static List<File> withSideFiles(File file) {
        String base = baseName(file.getName());
        List<File> all = new ArrayList<>();
        // Matches on the name without its last extension, so for "a.mp4" it takes "a.mp4", "a.xml"
        // and "a.srt" but not "a.b.xml"; the file itself is part of the result.
        File[] siblings = file.getParentFile().listFiles(f -> f.isFile() && baseName(f.getName()).equals(base));
        if (siblings != null) {
            Collections.addAll(all, siblings);
        }
        return all;
    }

    private static String baseName(String name) {
        int dot = name.lastIndexOf('.');
        // A name without a dot is its own base name.
        return dot < 0 ? name : name.substring(0, dot);
    }

    /**
     * With the SAF folder (Android 11+) the files are exported there; otherwise they are copied
     * into the same folders on the SD card, or, when files are already saved on the card, into the
     * shared storage.
     */
    private void copyChosen() {
        List<File> files = chosenOrRemind();
        if (files.isEmpty()) {
            return;
        }
        // The SAF export is used only on Android 11 and later with needAndroid30 set.
        boolean saf = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && BaseApplication.needAndroid30;
        String saveRoot = FileUtil.getFileSavePath();
        String targetRoot = null;
        if (!saf) {
            // The second external files folder is the removable card; without one, nothing is
            // copied.
            File[] dirs = ContextCompat.getExternalFilesDirs(this, null);
            if (dirs.length < 2 || dirs[1] == null) {
                toast(getString(R.string.noOutSdcard));
                return;
            }
            // When the save folder is already the card folder, the copies go to the shared storage
            // root instead.
            targetRoot = saveRoot.equals(dirs[1].getAbsolutePath())
                    ? Environment.getExternalStorageDirectory().getAbsolutePath() : dirs[1].getAbsolutePath();
        }
        // A final copy so the background lambda can use it; null selects the SAF export.
        String target = targetRoot;
        Dialog waitDialog = DialogUtils.showLoadingDialog(this);
        waitDialog.show();
        toast(getString(R.string.copyRemindFirst));
        // The copy runs off the main thread, and the wait dialog and toasts are touched only on
        // the UI thread.
        BaseApplication.MAIN_EXECUTOR.execute(() -> {
            for (File file : files) {
                for (File f : withSideFiles(file)) {
                    if (target == null) {
                        FileUtil.updateSystemLibFile(f.getAbsolutePath(), false);
                    } else {
                        // Keeps the path below the save folder: with save root "/s", parent
                        // "/s/Video/day1" and target "/t", the file goes to "/t/Video/day1".
                        List<String> copied = FileMoveUtil.copyData(f, new File(target + f.getParent().substring(saveRoot.length())), false);
                        for (String path : copied) {
                            FileUtil.updateSystemLibFileInOleSystem(path);
                        }
                    }
                }
            }
            // Back on the UI thread it closes the wait dialog and leaves edit mode, which clears
            // the choice.
            runOnUiThread(() -> {
                waitDialog.dismiss();
                toast(getString(R.string.copyFileSuccess));
                setEditMode(false);
            });
        });
    }

    private void deleteChosen() {
        List<File> files = chosenOrRemind();
        if (files.isEmpty()) {
            return;
        }
        // The wording differs for one file and for several.
        DialogNormalFragment dialog = DialogNormalFragment.getInstance(getString(R.string.remind),
                getString(files.size() == 1 ? R.string.isdeleteFile : R.string.isDeleteAllFile),
                getString(R.string.sure), getString(R.string.cancel), true);
        dialog.setOnDialogFragmentClickListener(new OnDialogFragmentClickListener() {
            @Override
            public void sure() {
                for (File file : files) {
                    // Each chosen file is moved with its side files, and the list is reloaded once
                    // at the end.
                    moveToRecycleBin(file);
                }
                setEditMode(false);
                loadFiles();
            }

            @Override
            public void cancel() {
            }
        });
        FragmentUtil.showDialogFragment(getSupportFragmentManager(), dialog, "DialogNormalFragment");
    }

    /**
     * Moves the file into the recycle bin group of its day, <bin>/<day>/<name>.<ext>; its
     * side-car files go into the hidden folder <bin>/<day>/.<name>/ beside the metadata file
     * <name> (FileDeleteInfo as JSON), which is what DeleteFileFindDialog reads to restore them.
     */
    private static void moveToRecycleBin(File file) {
        // Kept before the move for the restore record and for the final media update.
        String originalPath = file.getAbsolutePath();
        // The bin folder is named after the day folder, so files of one day stay grouped.
        File groupDir = new File(FileUtil.getFileSavePath() + OutInterface.DELETE_TEMP_PATHNAME + file.getParentFile().getName());
        List<String> moved = FileMoveUtil.moveData(file, groupDir, false, false);
        // If nothing was moved, no record is written and the side files stay where they are.
        if (moved == null || moved.isEmpty()) {
            return;
        }
        // The base name comes from the moved file's name, so the hidden folder and the record
        // match the name in the bin.
        String base = baseName(new File(moved.get(0)).getName());
        File infoDir = new File(groupDir, "." + base);
        infoDir.mkdirs();
        List<String> names = new ArrayList<>();
        List<String> paths = new ArrayList<>();
        // The main file has already left its folder, so this finds only its side files.
        for (File side : withSideFiles(file)) {
            names.add(side.getName());
            paths.add(side.getAbsolutePath());
            FileMoveUtil.moveData(side, infoDir, false, false);
            // The side file's old path no longer exists, so its media entry is updated.
            FileUtil.updateSystemLibFile(side.getAbsolutePath());
        }
        // The time is stored as milliseconds since the epoch.
        FileDeleteInfo info = new FileDeleteInfo(originalPath, System.currentTimeMillis(), names, paths);
        // The record is a file named like the base, inside the hidden folder, for example
        // <bin>/day1/.a/a.
        TxtFileUtils.saveFile(new Gson().toJson(info), new File(infoDir, base).getAbsolutePath());
        // The file is gone from its folder, so this drops its exported copy and media entry.
        FileUtil.updateSystemLibFile(originalPath);
    }
}
