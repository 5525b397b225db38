/*
 * Lists every stored RtkFangyangInfo record and lets the user either return one to a listener or
 * delete it. doAfterCreateDialog binds the views and attaches an RtkFyDataAdapter. It then loads
 * all records on a new thread and hands the list to the adapter on the main thread. onClick reads
 * the adapter's chosen position and uses it to index the adapter's list, both for choosing and for
 * deleting. The width and height scales of 0.3 and 0.5 are returned to the base class through
 * setWidthScale and setHeightScale.
 */
package com.torvatec.peek2.view.dialog;

import ai.bmw.rtklibrary.RtkFangyangInfo;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvatec.peek2.R;
import com.torvatec.peek2.common.BaseApplication;
import com.torvatec.peek2.common.BaseVbDialogFragment2;
import com.torvatec.peek2.databinding.DialogRtkFangyangListBinding;
import com.torvatec.peek2.utils.DbHelper;
import com.torvatec.peek2.view.adapter.RtkFyDataAdapter;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RtkChooseFyListDialog extends BaseVbDialogFragment2 implements View.OnClickListener{
    RecyclerView recyRtkFyPoint;
    private RtkFyDataAdapter adapter;
    ImageView img2btnClose;
    private DialogRtkFangyangListBinding binding;
    OnSureListener onSureListener;

    @Override
    protected float setWidthScale() {
        return 0.3f;
    }

    @Override
    protected float setHeightScale() {
        return 0.5f;
    }

    @Override
    protected View getRootView() {
        binding = DialogRtkFangyangListBinding.inflate(LayoutInflater.from(getActivity()));
        return binding.getRoot();
    }

    @Override
    protected void doAfterCreateDialog() {
        // initView must run first because recyRtkFyPoint stays null until it is copied from the
        // binding.
        initView();
        recyRtkFyPoint.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RtkFyDataAdapter(getContext());
        recyRtkFyPoint.setAdapter(adapter);
        // findAll runs on a fresh thread from Schedulers.newThread and the result is observed on
        // the main thread. On DbException nothing is emitted, so the list stays empty.
        Observable.create(new Observable.OnSubscribe<List<RtkFangyangInfo>>() {
            @Override
            public void call(Subscriber<? super List<RtkFangyangInfo>> subscriber) {
                try {
                    List<RtkFangyangInfo> list = DbHelper.getDbUtils().findAll(RtkFangyangInfo.class);
                    subscriber.onNext(list);
                } catch (DbException e) {
                    e.printStackTrace();
                }
            }
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<RtkFangyangInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<RtkFangyangInfo> rtkFangyangInfos) {
                        // This runs on the main thread because of observeOn, so the adapter can be
                        // updated directly here.
                        adapter.setList(rtkFangyangInfos);
                    }
                });
    }
    private void initView(){
        recyRtkFyPoint = binding.recyRtkFyPoint;
        img2btnClose = binding.img2btnClose;
        binding.tv2btnChoose.setOnClickListener(this);
        binding.tv2btnDeleteRtkPoint.setOnClickListener(this);
        binding.img2btnClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.tv2btnChoose){
            // A chosen position of -1 means no row is picked. Both buttons stop here with a toast,
            // so get is never called with -1.
            if(adapter.getmChooseOne() ==-1){
                BaseApplication.toast(getString(R.string.pleaseChooseOneItemFirst));
                return;
            }
            RtkFangyangInfo rtkFangyangInfo = adapter.getList().get(adapter.getmChooseOne());
            if(onSureListener != null){
                onSureListener.commit(rtkFangyangInfo);
            }
            // The dialog dismisses even when no listener is set, so choosing then only closes it.
            dismiss();
        }else if(id == R.id.tv2btnDeleteRtkPoint){
            if(adapter.getmChooseOne() ==-1){
                BaseApplication.toast(getString(R.string.pleaseChooseOneItemFirst));
                return;
            }
            List<RtkFangyangInfo> list = adapter.getList();
            RtkFangyangInfo rtkFangyangInfo = list.get(adapter.getmChooseOne());
            // The row leaves the shown list before the database delete runs, and it stays gone
            // even if delete throws DbException. For example, deleting index 2 of 5 rows leaves 4
            // rows shown.
            list.remove(rtkFangyangInfo);
            adapter.setList(list);
            try {
                DbHelper.getDbUtils().delete(rtkFangyangInfo);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }else if(id == R.id.img2btnClose){
            dismiss();
        }
    }
    @Override
    protected void doOnDismiss() {

    }
    public void setOnSureListener(OnSureListener onSureListener) {
        this.onSureListener = onSureListener;
    }
    /**
     * The listener receives the record picked with the choose button, at most once per dialog,
     * since the dialog dismisses right after calling it.
     */
    public interface OnSureListener{
        void commit(RtkFangyangInfo rtkFangyangInfo);
    }
}
