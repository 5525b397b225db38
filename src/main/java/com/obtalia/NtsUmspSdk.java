/*
 * Native bindings to the NpcNtsUmspSdk library for a device server. They cover starting and
 * stopping the server, pushing video and audio frames per channel and stream index, and reading
 * requests, custom data and audio per channel. The Rsp methods answer requests, and file lists are
 * built and released through int handles.
 */
package com.obtalia;

import com.umsp.source.TAudioData;
import com.umsp.source.TCustomRequData;

public class NtsUmspSdk {
	static {
		// Runs once at class initialisation; if the library cannot be found, loadLibrary throws
		// UnsatisfiedLinkError and the class cannot be used.
		System.loadLibrary("NpcNtsUmspSdk");
	}

	public native int StartDevProNetServer(int devPort, String devName, String devModel);
	public native int StopDevProNetServer();
	public native int InputVideoStream(int chIndx, int streamIndx, int fType, byte[] stream, int stmLen);
	public native int InputAudioStream(int chIndx, int streamIndx, byte[] stream, int stmLen);
	public native int GetCustomRequData(int chIndx, TCustomRequData reqData);
	public native int GetAudioData(int chIndx, TAudioData audioData);
	public native int SendAlarmInfo(int chIndx, int fType, String alarmInfo);
	public native String GetRequMsg(int chIndx);
	public native int RspTalkStart(int chIndx, int streamIndx, int ret, int code);
	public native int RspTalkStop(int chIndx, int ret, int code);
	public native int RspCustom(int chIndx, int ret, int type, byte[] cusData, int cusLen);
	/**
	 * Takes the stream parameters as separate ints; ArgConstants holds values under matching names
	 * such as iWIDTH, iFRAMERATE and iBITRATE.
	 */
	public native int RspOpenStream(int chIndx, int streamIndx, int ret,
			int width, int height, int frameRate, int bitRate,
			int isAudioOn, int code);
	public native int RspCloseStream(int chIndx, int streamIndx, int ret, int code);
	public native int RspPtzCtrl(int chIndx, int ret, int code);
	public native int RspForceIFrame(int chIndx, int streamIndx, int ret, int code);
	public native int RspFileQuery(int chIndx, int ret, int calibrator,
			int fileCount, int totalCnt, int startIndx, String startTms, String endTms, int code);
	public native int AddFileToFileList(int handle, String fileName, int width, int height, int duration,
			String startTime, String endTime, int streamIndx, int fType, int fLen, int frmCnt, int iFrmCnt,
			int key, int pFrameCnt, int reserved1, int reserved2, int reserved3, int reserved4,
			int reserved5, int reserved6, int reserved7, int reserved8);
	public native int CreateFileList();
	public native int ReleaseFileList(int handle);
	public native int ModifyUserInfo(String username, String password);
}
