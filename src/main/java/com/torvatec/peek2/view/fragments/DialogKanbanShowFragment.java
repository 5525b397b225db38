/*
 * Shows the clips of the kanban folder as a five-column grid and lets the user pick one to hand
 * back, preview or delete. loadKanbans fills mKanbans and resets the choice, and the adapter both
 * reads that list and writes mChoose when an item is tapped. onClick guards the pick, preview and
 * delete buttons on mChoose, while close and add always work. A delete runs only after a
 * DialogNormalFragment confirmation, and then loadKanbans runs again so the grid and the choice
 * match the folder.
 */
package com.torvatec.peek2.view.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvatec.peek2.ConstantEmum.PathInterface;
import com.torvatec.peek2.R;
import com.torvatec.peek2.common.BaseVbDialogFragment2;
import com.torvatec.peek2.databinding.DialogKanbanShowBinding;
import com.torvatec.peek2.databinding.KanbanItemBinding;
import com.torvatec.peek2.utils.FileUtil;
import com.torvatec.peek2.utils.FragmentUtil;
import com.torvatec.peek2.utils.doc_utils.FileSystemReadUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists the kanban (title card) clips, the videos in the kanban folder. Sure hands the chosen
 * clip's path to the listener, preview opens it, delete removes it with the files that share its
 * name. The add button and the close icon close the dialog and tell the listener.
 */
public class DialogKanbanShowFragment extends BaseVbDialogFragment2 implements View.OnClickListener {

    /**
     * Set in getRootView, which the base dialog must call before doAfterCreateDialog uses the
     * views.
     */
    private DialogKanbanShowBinding binding;
    private OnKanbanChooseItemListener listener;
    /**
     * Only files ending in .mp4 or .avi in any letter case, so every name here has a dot, which
     * deleteKanban and onBindViewHolder rely on.
     */
    private final List<File> mKanbans = new ArrayList<>();
    /**
     * Index into mKanbans of the tapped item, or -1 when nothing is chosen.
     */
    private int mChoose = -1;

    public interface OnKanbanChooseItemListener {
        void result(String path);

        void addNewKanban();

        void goback();
    }

    public static DialogKanbanShowFragment getInstance() {
        return new DialogKanbanShowFragment();
    }

    public void setListener(OnKanbanChooseItemListener listener) {
        this.listener = listener;
    }

    @Override
    protected View getRootView() {
        binding = DialogKanbanShowBinding.inflate(LayoutInflater.from(getActivity()));
        return binding.getRoot();
    }

    @Override
    protected void doAfterCreateDialog() {
        // The adapter reads mKanbans directly, so it must be set before loadKanbans calls
        // notifyDataSetChanged on it.
        binding.rcvList.setLayoutManager(new GridLayoutManager(getContext(), 5));
        binding.rcvList.setAdapter(new KanbanAdapter());
        binding.imgCancel.setOnClickListener(this);
        binding.tvBtnAddNewKanban.setOnClickListener(this);
        binding.normalDialogSure.setOnClickListener(this);
        binding.normalDialogPreview.setOnClickListener(this);
        binding.normalDialogDelete.setOnClickListener(this);
        loadKanbans();
    }

    private void loadKanbans() {
        mKanbans.clear();
        // A reload can shift or remove items, so an old index could point at the wrong clip or
        // past the end.
        mChoose = -1;
        // listFiles gives null when the folder is missing or unreadable, which leaves the list
        // empty.
        File[] files = new File(FileUtil.getFileSavePath() + PathInterface.local_kanban_path).listFiles();
        if (files != null) {
            for (File file : files) {
                String name = file.getName().toLowerCase();
                if (file.isFile() && (name.endsWith(".mp4") || name.endsWith(".avi"))) {
                    mKanbans.add(file);
                }
            }
        }
        // File's natural order compares path names, and all files share one folder, so this sorts
        // by file name; for example "a.mp4" comes before "b.avi".
        Collections.sort(mKanbans);
        // With no clips, the label tells that the list is empty, and the sure, preview and delete
        // menu is hidden.
        binding.tvAddNewKanban.setText(mKanbans.isEmpty() ? R.string.kanbanListIsEmpty : R.string.add_new_kanban);
        binding.llKanbanMenu.setVisibility(mKanbans.isEmpty() ? View.GONE : View.VISIBLE);
        binding.rcvList.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Close and add are checked before the choice test, so they work with nothing chosen.
        if (id == R.id.img_cancel) {
            dismiss();
            if (listener != null) listener.goback();
        } else if (id == R.id.tv_btn_addNewKanban) {
            dismiss();
            if (listener != null) listener.addNewKanban();
        } else if (mChoose == -1) {
            Toast.makeText(getContext(), getString(R.string.pleaseChooseOneKanbanItem), Toast.LENGTH_SHORT).show();
        } else if (id == R.id.normal_dialog_sure) {
            File kanban = mKanbans.get(mChoose);
            // A zero-length file is refused as broken, and the dialog stays open so another clip
            // can be picked.
            if (kanban.length() == 0) {
                Toast.makeText(getContext(), getString(R.string.kanbanFileBreak), Toast.LENGTH_SHORT).show();
                return;
            }
            // The dialog closes before the listener gets the absolute path.
            dismiss();
            if (listener != null) listener.result(kanban.getAbsolutePath());
        } else if (id == R.id.normal_dialog_preview) {
            FileSystemReadUtil.openAndroidFile(mKanbans.get(mChoose).getAbsolutePath(), getContext());
        } else if (id == R.id.normal_dialog_delete) {
            File kanban = mKanbans.get(mChoose);
            // The null labels give the default sure and cancel text, and true lets a tap outside
            // cancel.
            DialogNormalFragment dialog = DialogNormalFragment.getInstance(getString(R.string.remind),
                    getString(R.string.sureDelete) + kanban.getName(), null, null, true);
            dialog.setOnDialogFragmentClickListener(new OnDialogFragmentClickListener() {
                @Override
                public void sure() {
                    // Deletes the clip captured when delete was pressed, not the current mChoose.
                    deleteKanban(kanban);
                    // Reloading resets mChoose to -1 and hides the menu when the folder is now
                    // empty.
                    loadKanbans();
                }

                @Override
                public void cancel() {
                }
            });
            FragmentUtil.showDialogFragment(getParentFragmentManager(), dialog, "DialogNormalFragment");
        }
    }

    /**
     * Deletes the clip and every file named like it with another extension, e.g. "a.mp4" also
     * takes "a.jpg".
     */
    private void deleteKanban(File kanban) {
        String name = kanban.getName();
        // The prefix keeps the last dot, so for "a.mp4" it is "a.".
        String prefix = name.substring(0, name.lastIndexOf('.') + 1);
        File[] files = kanban.getParentFile().listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // The rest of the name must hold no further dot, so "a.jpg" is deleted but "a.b.jpg"
            // is not.
            if (file.getName().startsWith(prefix) && file.getName().indexOf('.', prefix.length()) == -1) {
                file.delete();
            }
        }
    }

    @Override
    protected void doOnDismiss() {

    }

    @Override
    protected float setWidthScale() {
        return 0.6f;
    }

    @Override
    protected float setHeightScale() {
        return 0.6f;
    }

    private class KanbanAdapter extends RecyclerView.Adapter<KanbanAdapter.Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(KanbanItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            String name = mKanbans.get(position).getName();
            // Shows the name without its extension; "clip1.mp4" shows "clip1".
            holder.binding.itemText.setText(name.substring(0, name.lastIndexOf('.')));
            holder.binding.itemChoose.setVisibility(position == mChoose ? View.VISIBLE : View.GONE);
            holder.binding.item.setOnClickListener(v -> {
                // The holder's current position is read at tap time, because the position given to
                // onBindViewHolder can be out of date by then.
                mChoose = holder.getAdapterPosition();
                // Redraws every item so the old mark goes and the new one shows.
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return mKanbans.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final KanbanItemBinding binding;

            Holder(KanbanItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
