/*
 * Keeps one shared subtitle state per recording. setRecordTask builds the header rows and head
 * info from a task. setmRecordPath derives a .srt path and writes the first header to it.
 * setDistance and setGps change the head info, and writeOsdNormal or writeOsdNormalEnd stamp the
 * current date and write an entry. setRecordTask must run before getmRecordHeadInfo or either
 * write method, since those use the head info without a null check.
 */
package com.torvatec.peek2.utils;

import com.torvatec.peek2.R;
import com.torvatec.peek2.common.BaseApplication;
import com.torvatec.peek2.model.RecordHeadInfo;
import com.torvatec.peek2.model.RecordTaskInfo;

import java.util.List;

public class ZimuOsdHepler {
	private String mRecordPath;

	private RecordHeadInfo mRecordHeadInfo;
	private List<String> mFirstHead;

	private RecordTaskInfo recordTaskInfo;

	private ZimuOsdHepler() {
	}


	/**
	 * The nested holder creates the single instance when getInstance first loads it, and JVM class
	 * initialization makes that thread-safe.
	 */
	private static class Holder {
		private static ZimuOsdHepler zimuOsdHepler = new ZimuOsdHepler();
	}

	public static ZimuOsdHepler getInstance() {
		return Holder.zimuOsdHepler;
	}

	public List<String> getmFirstHead() {
		return mFirstHead;
	}

	/**
	 * Refreshes the date to the current time on each call, so each written entry carries its own
	 * time.
	 */
	public RecordHeadInfo getmRecordHeadInfo() {
		String date = TimeUtil.getTime2();
		mRecordHeadInfo.setDate(BaseApplication.context().getString(R.string.task_date_e) + ":"+ date);
		return mRecordHeadInfo;
	}

	public void setRecordTask(RecordTaskInfo recordTaskInfo) {
		this.recordTaskInfo = recordTaskInfo;
		mFirstHead = ProjectInfoUtil.getZmRowDataFromRecordTask(BaseApplication.context(),recordTaskInfo, SharePreferenceUtils.getIsAddLabel());
		mRecordHeadInfo = ProjectInfoUtil.getReocrdHeadAll(recordTaskInfo, SharePreferenceUtils.getIsAddLabel(), BaseApplication.context());

	}

	/**
	 * Does nothing before setRecordTask; null blanks the field. For example, "12.5" becomes the
	 * distance label plus "12.5M".
	 */
	public void setDistance(String distance) {
		if (mRecordHeadInfo == null)
			return ;
		if (distance != null) {
			mRecordHeadInfo.setDistance(BaseApplication.context().getString(R.string.distance_e) + distance + "M");
		} else {
			mRecordHeadInfo.setDistance("");
		}
	}

	public void setGps(String gps) {
		if (mRecordHeadInfo == null)
			return ;
		if (gps != null) {
			mRecordHeadInfo.setGps(BaseApplication.context().getString(R.string.location_e) + gps + " format:" + SharePreferenceUtils.getLocateType());
		} else {
			mRecordHeadInfo.setGps("");
		}
	}


	public void setmRecordPath(String recordVideoPath) {
		// The srt file sits at the video path with its postfix swapped; with a null path nothing
		// is written.
		mRecordPath = FileUtil.replacePostFix(recordVideoPath, ".srt");
		String firstHeadString = ZmOsdBuildHepler2.buildFirstHead(mFirstHead);
		if (firstHeadString != null && mRecordPath != null)
			StreamUtil.writeWord2File(firstHeadString, mRecordPath);
	}

	public void writeOsdNormal() {
		getmRecordHeadInfo();
		String osd = ZmOsdBuildHepler2.buildOsdZm(mRecordHeadInfo, false);

		if (osd != null && mRecordPath != null)
			StreamUtil.writeWord2File(osd, mRecordPath);
	}

	/**
	 * Passes true to the builder to mark the closing entry.
	 */
	public void writeOsdNormalEnd() {
		getmRecordHeadInfo();
		String osd = ZmOsdBuildHepler2.buildOsdZm(mRecordHeadInfo, true);

		if (osd != null && mRecordPath != null)
			StreamUtil.writeWord2File(osd, mRecordPath);
	}


}
