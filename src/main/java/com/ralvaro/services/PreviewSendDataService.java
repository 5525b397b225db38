/*
 * Runs an Android service that logs in to a cloud server over HTTP, then registers the device with
 * the NtsUmspSdk and NtsClient layer and pushes queued H.264 frames to remote viewers when they
 * ask for them. Startup is a chain: onCreate binds the process to a Wi-Fi network and, after two
 * seconds, probes connectivity; success posts message 0 to mHandler, which runs LoginAsycn; its
 * token leads to initData and startClientConnect, which starts the command thread. The command
 * thread parses JSON requests and forwards them to MsgHandler on the main thread, which opens or
 * closes the stream and starts or stops SendVideoDataThread. Frames arrive through getH264 or the
 * bound Messenger and pass through the static framebuf queue. Each stage reports its state to
 * other components through broadcasts.
 */
package com.ralvaro.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.util.Log;

import com.google.gson.Gson;
import com.obtalia.NtsClient;
import com.obtalia.NtsUmspSdk;
import com.ralvaro.cloudInfos.CloudConstant;
import com.ralvaro.cloudInfos.LoginInfo;
import com.ralvaro.utils.CloudHelper;
import com.ralvaro.utils.MyLog;
import com.ralvaro.utils.OkHttpHelper;
import com.ralvaro.utils.UploadLocationThread;
import com.umsp.source.ConfigInfo;
import com.umsp.source.MacUtils;
import com.umsp.source.TCustomRequData;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class PreviewSendDataService extends Service implements PreviewServiceImpl{
	/**
	 * Static so the SDK objects created on the connect thread can be reached from the command
	 * thread, MsgHandler and SendVideoDataThread; startClientConnect replaces them on each run.
	 */
	public static NtsClient ntsClient ;
	public static NtsUmspSdk ntsUmspSdk;
	public static final int CODEC_ID_VEDIO_H264=1;
	public static final int CODEC_ID_AUDIO_G711A=2;
	public static final  byte SDT_VIDEO = 0;// 视频
	public static final  byte SPT_VIDEO_I_END = 100;// I帧结束 (视频流结束、图片结束)
	public static final  byte SPT_VIDEO_P_END = 102;// P帧结束
	/**
	 * Type passed to InputVideoStream: 1 for a frame whose byte at index 4 reads as 67 or 27, and
	 * 2 for 41, 21 or 61; any other byte leaves the previous value.
	 */
	int frameType;
	/**
	 * FIFO of whole frames shared by the producers and the sending thread; adds and removes go
	 * through the synchronized setOrget.
	 */
	public static ArrayList<byte[]> framebuf = new ArrayList<byte[]>();

	/**
	 * Set by initData and read by the command thread for its periodic status log.
	 */
	public  static  ConfigInfo configInfo = null;
	/**
	 * Loop flags polled by SendVideoDataThread and ReciveCmdDataThread; clearing one ends its loop
	 * at the next check.
	 */
	private boolean isSendVideoRun = false;//发送线程开关
	private boolean isCmdThreadRun = false;
	private PreviewServiceReceiverPresenter mReceiverPresenter;
	private Intent mConnIntent;
	private Intent mBrIntent;
	private Intent mLoginIntent;
	public static final String KEY_H264BUFFER = "KEY_H264BUFFER";
	public static final String KEY_H264BUFFER_SIZE = "KEY_H264BUFFER_SIZE";
	public String mTimeCreate;
	private boolean mIsRemoteConn;
	/**
	 * True only while a remote viewer has the stream open, between MsgHandler 513 and 514; frames
	 * that arrive while it is false are dropped, not queued.
	 */
	private boolean isReadFileRun = false;
	private String mServAddr;
	private String mServPort;
	private String mUserName;
	private String mPassword;
	private Intent mGetIntent;
	private String mVideoAddr;
	private String mVideoPort;
	boolean isAudioPPT = false;
	private Object mLoginAsyn;
	/**
	 * Becomes true two seconds after onCreate, once checkNet has been launched; while it is true,
	 * onDestroy only broadcasts its state and returns, so the stop paths in this class clear it
	 * first.
	 */
	private boolean isStarting;
	/**
	 * Token from a successful login; setLocation does nothing until it is set.
	 */
	private String mLoginToken;
	private UploadLocationThread mUploadLocationThread;
	private byte[] mOneFrame = new byte[409600];
	private int mOneCount = 0;
	/**
	 * Replaced after login by the device code minus its first two characters, e.g. 00abc123
	 * becomes abc123; setLocation adds 00 back.
	 */
	private String mVideoUid = "umksinjchmer";
    int iNum;
	int pNum;
	private boolean mIsHasUploadAuthority;
	private int mPid;
	private boolean mIsRestartService;
	private ConnectivityManager connectivityManager;
	private ConnectivityManager.NetworkCallback callback;
	/**
	 * Packs the server, account and video-server settings into the start intent; onStartCommand
	 * reads them back under the same keys.
	 */
	public static void startSendDataService(Context mContext, String servAddr, String servPort, String userName, String password, String videoAddr, String videoPort){
		Intent sIntent = new Intent(mContext, PreviewSendDataService.class);
		sIntent.putExtra(CloudConstant.KEY_REMENBER_CLOUD_SERVADDR, servAddr);
		sIntent.putExtra(CloudConstant.KEY_REMENBER_CLOUD_SERVPORT, servPort);
		sIntent.putExtra(CloudConstant.KEY_REMENBER_CLOUD_USERNAME, userName);
		sIntent.putExtra(CloudConstant.KEY_REMENBER_CLOUD_USERPSSWORD, password);
		sIntent.putExtra(CloudConstant.KEY_REMENBER_CLOUD_VIDEOSERVADDR, videoAddr);
		sIntent.putExtra(CloudConstant.KEY_REMENBER_CLOUD_VIDEOSERVPORT, videoPort);
		mContext.startService(sIntent);
		Log.e("PreviewSendDataService", "startSendDataService: " );
	}

	public static void stopSendDataService(Context mContext){
		Log.e("PreviewSendDataService", "stopSendDataService: " );
		mContext.stopService(new Intent(mContext, PreviewSendDataService.class));
	}

	/**
	 * Broadcasts on the service control action with a flag set; being static, these let other
	 * components signal a running service without holding a reference to it.
	 */
	public static void sendEndServiceBrocast(Context mContext){
		Intent intent = new Intent(PreviewServiceReceiverPresentImpl.ACTION_SENDDATA_SERVICE_CONTROL);
		intent.putExtra(PreviewServiceReceiverPresentImpl.KEY_SENDDATA_SERVICE_CONTROL_STOP_SERVICE, true);
		mContext.sendBroadcast(intent);
	}

	public static void sendCloseEyeBrocast(Context mContext){
		Intent intent = new Intent(PreviewServiceReceiverPresentImpl.ACTION_SENDDATA_SERVICE_CONTROL);
		intent.putExtra(PreviewServiceReceiverPresentImpl.KEY_SENDDATA_SERVICE_CLOSE_REMOTE_EYE, true);
		mContext.sendBroadcast(intent);
	}

	@Override
	public void getH264(byte[] buffer, int size) {
		if (isReadFileRun) {
			setOrget(1, buffer);
		}
	}

	@Override
	public void setLocation(double Latitude, double Longitude) {
		// Location upload waits for a login token. The thread is created once, with the first fix;
		// later calls only update its values.
		if(mLoginToken != null){
			if(mUploadLocationThread == null){
				mUploadLocationThread = new UploadLocationThread(CloudHelper.getInstance().context(), Latitude, Longitude, "00" + mVideoUid, mServAddr, mServPort, mLoginToken);
				mUploadLocationThread.start();
			}
			mUploadLocationThread.setLocationMap(Latitude, Longitude, "00" + mVideoUid, mLoginToken);
		}
	}

	@Override
	public void isLocationCanUpload(boolean isCan) {
		if(mUploadLocationThread != null){
			mUploadLocationThread.setCanUploadGis(isCan);
		}
	}

	@Override
	public void isLocationCanUploadCheckOut() {
		if(mUploadLocationThread != null){
			mUploadLocationThread.setCanUploadGisCheckOut();
		}
	}

	@Override
	public void endService() {
		MyLog.error("endServic  come from brocast!");
		isStarting = false;
		stopSendDataService(CloudHelper.getInstance().context());
	}

	@Override
	public void closeRemoteSend() {
		// Posts a close with arg1 and arg2 both 0, the same path a remote close request takes.
		MsgHandler.sendEmptyMessage(514);
	}

	@Override
	public void restartService() {
		isStarting = false;
		mIsRestartService = true;
		stopSendDataService(this);
	}

	/**
	 * Handles messages from clients bound through onBind: what 0 carries a frame in the Bundle
	 * under KEY_H264BUFFER, and what 110 forces teardown.
	 */
	class IncomingHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 0) {
				Bundle b = msg.getData();
				if (b != null) {
					byte[] mH264buffer = b.getByteArray(KEY_H264BUFFER);
					int mH264bufferSize = b.getInt(KEY_H264BUFFER_SIZE);
					if (isReadFileRun) {
						setOrget(1, mH264buffer);
					}
				}
			} else if(msg.what == 110){

				isStarting = false;

				// onDestroy is called directly here, not through stopService, so the teardown and
				// the process kill run without the system stopping the service first.
				onDestroy();
			}
		}
	}

	Messenger mMessenger = new Messenger(new IncomingHandler());
	
	@Override
	public IBinder onBind(Intent paramIntent) {
		log(getClass().getSimpleName() + " onBind ");
		return mMessenger.getBinder();
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		mConnIntent = new Intent(CloudConstant.ACTION_CLOUD_SERVICE_CONNECT_STATE);
		mBrIntent = new Intent("BROCAST_UMEYE_SERVICE_LISTENER");
		mLoginIntent = new Intent(CloudConstant.KEY_BROCAST_TESTLOGIN_STATE);
		mTimeCreate = "ps流" + System.currentTimeMillis();
		mPid = android.os.Process.myPid();
		log("云传输服务创建 onCreate: .Process.myPidid = " + mPid);
		log(getClass().getSimpleName() + " onCreate ");
		// The presenter gets this service as its callback; unRegisterReceiver in onDestroy pairs
		// with this registration.
		mReceiverPresenter = new PreviewServiceReceiverPresentImpl(this, this);
		mReceiverPresenter.rigisterReceiver();
		// Requested before the network probe so that sockets opened later use the Wi-Fi network
		// once onAvailable binds the process.
		setProcessNetWork();
		// The two-second delay runs off the main thread; isStarting is set only after checkNet has
		// been launched, so a stop within those two seconds tears down fully.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Thread.sleep(2000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				checkNet();
				isStarting = true;
			}
		}).start();
	}

	private void sendTestLoginResult(boolean b){
		// The extra is removed after sending because mLoginIntent is reused for every result.
		mLoginIntent.putExtra(CloudConstant.KEY_BROCAST_TESTLOGIN_VALUE, b);
		sendBroadcast(mLoginIntent);
		mLoginIntent.removeExtra(CloudConstant.KEY_BROCAST_TESTLOGIN_VALUE);
	}
	
	@Override
	public void onStart(Intent intent, int arg1) {
		super.onStart(intent, arg1);
		log(getClass().getSimpleName() + "云传输服务 onStart：intent = " + intent);
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent means a restart with nothing redelivered; the last intent seen is reused,
		// and if there is none the fields stay unset and checkNet keeps waiting for mUserName.
		if(intent == null){
			intent = mGetIntent;
			MyLog.error("onStartCommand:服务开启失败，intent值为空！mGetIntent:  " + mGetIntent);
			if(intent == null)
				return START_REDELIVER_INTENT;
		}else{
			mGetIntent = intent;
		}
		mServAddr = intent.getStringExtra(CloudConstant.KEY_REMENBER_CLOUD_SERVADDR);
		mServPort = intent.getStringExtra(CloudConstant.KEY_REMENBER_CLOUD_SERVPORT);
		mUserName = intent.getStringExtra(CloudConstant.KEY_REMENBER_CLOUD_USERNAME);
		mPassword = intent.getStringExtra(CloudConstant.KEY_REMENBER_CLOUD_USERPSSWORD);
		mVideoAddr = intent.getStringExtra(CloudConstant.KEY_REMENBER_CLOUD_VIDEOSERVADDR);
		mVideoPort = intent.getStringExtra(CloudConstant.KEY_REMENBER_CLOUD_VIDEOSERVPORT);
		log(getClass().getSimpleName() + "云传输服务 onStartCommand mVideoAddr = " + mVideoAddr + " mVideoPort = " + mVideoPort);
		Log.e(getClass().getSimpleName(), "onStartCommand: mUserName = " + mUserName);
		super.onStartCommand(intent, flags, startId);
		// START_REDELIVER_INTENT asks the system to restart the service with this intent if the
		// process is killed.
		return START_REDELIVER_INTENT;
	}
	
	@Override
	public void onDestroy() {
		// handleMessage is called directly, so the state-8 broadcast goes out synchronously on
		// this thread on every call, even when the rest of the teardown is skipped.
		mHandler.handleMessage(Message.obtain(mHandler, 8));
		error(getClass().getSimpleName() + ": start 云传输服务中止 onDestroy " + isStarting);
		// While isStarting is true the cleanup is skipped entirely.
		if(isStarting){
			return ;
		}
		error("mUploadLocationThread = " + mUploadLocationThread);
		if(mUploadLocationThread != null){
			mUploadLocationThread.setThreadBreak();
			mUploadLocationThread = null;
		}
		mReceiverPresenter.unRegisterReceiver();
		mBrIntent.putExtra("KEY_UMEYE_SERVICE_HAS_STARTED", 1);
		mBrIntent.putExtra("KEY_UMEYE_SERVICE_OPEN_STREAM", 1);
		sendBroadcast(mBrIntent);
		mBrIntent.removeExtra("KEY_UMEYE_SERVICE_HAS_STARTED");
		super.onDestroy();
		// StopSendVideoDataThread blocks this thread for 200 ms so the sending loop can see the
		// cleared flag.
		StopSendVideoDataThread();
		isSendVideoRun = false;
		isCmdThreadRun = false;
		isReadFileRun = false;
		unRegisterNetwork();
		error(getClass().getSimpleName() + ": end 云传输服务中止 onDestroy " + isStarting);
		// Kills this service's own process by the pid captured in onCreate, which also ends the
		// command and sending threads; nothing after this runs, so every release has to come
		// before it.
		android.os.Process.killProcess(mPid);
	}

	
	/**
	 * Builds the SDK configuration from the video server address and port of the start intent and
	 * the device id from login.
	 */
	void initData(){
		ConfigInfo cfginfo = new ConfigInfo();
		cfginfo.iChNum = 1;
		cfginfo.iDevPort = 5800;
		try{
			// A bad port string is only logged; iSrvPort keeps whatever ConfigInfo starts with,
			// and connecting goes ahead.
			cfginfo.iSrvPort = Integer.valueOf(mVideoPort);
		}catch (NumberFormatException e){
			MyLog.error("视频服务端口格式错误");
		}
		cfginfo.iVendorId = 1009; // 厂商ID, 由厂家分配
		cfginfo.sDevIpaddr = "127.0.0.1";
		cfginfo.sDevModel = "IPDoor";
		cfginfo.sDevName = "UMSP ANDROID SDK"; // 设备名称, 可自定义
		cfginfo.sSrvAddr = mVideoAddr;
		cfginfo.sVendorFlag = "um"; // 厂商标示, 由厂家分配
		cfginfo.sDevId = mVideoUid; // 设备序列号
		cfginfo.sUserName = "admin";
		cfginfo.sPassWord = "admin";
		cfginfo.iWidth = 640;
		cfginfo.iHeight = 480;
		cfginfo.iBitRate =6000;
		cfginfo.iGopIFrame = 4;
		cfginfo.iFrameRate = 9;
		cfginfo.iAudio = 1;
		cfginfo.sMacAddress = MacUtils.getMobileMAC(getApplicationContext()); // 网卡MAC地址;


		log("readLocalConfig initData  readLocalConfig initData start....");
		// Published to the static field before connecting because the command thread reads it.
		configInfo  = cfginfo;
		cfginfo.sDevId = mVideoUid;
		Log.e("configInfo",configInfo.sDevIpaddr+ configInfo.sDevId + configInfo.sUserName + configInfo.sPassWord+
				" iBitRate is"+ configInfo.iBitRate+ " iGopIFrame is"+ configInfo.iGopIFrame+ " iFrameRate is"+ configInfo.iFrameRate+
				" iAudio is"+ configInfo.iAudio);
		cfginfo.sSrvAddr = mVideoAddr;
		startClientConnect(configInfo);
	}
	
	/**
	 * Runs on a new thread because the SDK calls block. A 0 from StartDevProNetServer starts the
	 * command thread before NtsClient is made, and the result of StartNtsClient becomes message 4
	 * or 5. A device id under three characters after trim stops here with neither message sent.
	 */
	public void startClientConnect(final  ConfigInfo configInfo){

		Thread mThread = new Thread(){
			public void run(){
				 ntsUmspSdk = new NtsUmspSdk();
				 int ret = ntsUmspSdk.StartDevProNetServer(configInfo.iDevPort, configInfo.sUserName,
						 configInfo.sPassWord);
				 if(ret == 0){
					 StartReciveCmdThread();
					 ntsClient = new NtsClient();
					 if(configInfo.sDevId.trim().length()<3){
						Log.e("StartNtsClient error", "StartNtsClient error configInfo.sDevId is "+ configInfo.sDevId);
						 return;
					 }
					 ret = ntsClient.StartNtsClient(configInfo);
					 if(ret != 0){
						 mHandler.sendEmptyMessage(5);
						 MyLog.error("云传输-穿透 nts_error:" + ret);
					 }else{
						 mHandler.sendEmptyMessage(4);
						 MyLog.log("云传输-穿透 nts_ok: nts_ok");
					 }
				 }else{
					 log("StartDevProNetServer errorStartDevProNetServer error is "+ ret);
				 }
			}
		};
		mThread.start();
	 }

	/**
	 * Polls the SDK about every 100 ms while isCmdThreadRun is set. Custom-data requests are
	 * answered here, and JSON requests are parsed and forwarded to MsgHandler by iMsgFuncId, so
	 * the SDK replies that change the stream happen on the main thread.
	 */
	public class ReciveCmdDataThread extends  Thread{
		@Override
		public void run() {
			super.run();
			TCustomRequData reqData = new TCustomRequData();
			log("aaaaaa 开始接收线程启动！");
			int num = 0;
			while (isCmdThreadRun){
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				// Every tenth pass, roughly once a second plus the SDK wait times, logs the server
				// state and failure code.
				num++;
				if(num >= 10){
					 int state = ntsClient.GetServerState();
					 int failCode = ntsClient.GetServerConFailCode();
					Log.e("ReciveCmdDataThread ", "ReciveCmdDataThread is runing...,"+configInfo.sSrvAddr+" is available,"+
							"serverSate:"+state+",serverFailCode:"+failCode);
					num = 0;
				}
				// A 0 return means a custom request arrived; it is answered with a fixed text
				// payload under the same transaction and function ids.
				if(ntsUmspSdk.GetCustomRequData(200,reqData) == 0){
					log("aaaaaa 客户端连接上了！");
					log("custom receive funtion id" + reqData.iCusFuncId);
					Log.e("custom receive data",new String(reqData.byCustomData));
					byte [] file_bigSizeData = "采集端响应客户端定制数据".getBytes();
					ntsUmspSdk.RspCustom(reqData.iTransId, 0, reqData.iCusFuncId, file_bigSizeData, file_bigSizeData.length);
				}
				String msgCmd = ntsUmspSdk.GetRequMsg(200);
				if(msgCmd != null){
					Log.e("cmdmessage is ", "cmdmessage is "+msgCmd);
					JSONObject jsonObject = null;
					try {
						// The request must be a JSON object whose MsgHead holds iMsgFuncId and
						// dwTransId; a missing field throws JSONException, and that message is
						// dropped.
						jsonObject = (JSONObject) new JSONTokener(msgCmd).nextValue();
						JSONObject Msghead = jsonObject.getJSONObject("MsgHead");
						int iMsgFuncId = Msghead.getInt("iMsgFuncId");
						int dwTransId = Msghead.getInt("dwTransId");
				    	Log.e("iMsgFuncId is ", "iMsgFuncId is "+iMsgFuncId + " dwTransId is "+dwTransId);
					    // 513 opens a stream: only channel 0 stream 1 goes to MsgHandler to start
					    // sending; any other pair is answered right here with second argument 1,
					    // where the open path sends 0.
					    if(iMsgFuncId == 513)
					    {
							JSONObject msgbody = jsonObject.getJSONObject("MsgBody");
							 int ChNo = msgbody.getInt("iChNo");
							 int StreamNo = msgbody.getInt("iStreamNo");
							 if(ChNo == 0 && StreamNo == 1){
									Message msg = MsgHandler.obtainMessage();
									msg.arg1 = dwTransId;
									msg.arg2 = StreamNo;
									msg.what = iMsgFuncId;
									MsgHandler.sendMessage(msg);
							  }else{
								  ntsUmspSdk.RspOpenStream(dwTransId, 1, ChNo, StreamNo, 1, 1, 1, 8, 2);
							  }
					    }else if(iMsgFuncId == 514){
							JSONObject msgbody = jsonObject.getJSONObject("MsgBody");
							int ChNo = msgbody.getInt("iChNo");
							int StreamNo = msgbody.getInt("iStreamNo");
							Message msg = MsgHandler.obtainMessage();
							msg.arg1 = dwTransId;
							msg.arg2 = StreamNo;
							msg.what = iMsgFuncId;
							MsgHandler.sendMessage(msg);

						}else if(iMsgFuncId == 515){ //monitor control
							JSONObject msgbody = jsonObject.getJSONObject("MsgBody");
							int ChNo = msgbody.getInt("iChNo");
							Message msg = MsgHandler.obtainMessage();
							msg.arg1 = dwTransId;
							msg.arg2 = 0;
							msg.what = iMsgFuncId;
							MsgHandler.sendMessage(msg);
						}else if(iMsgFuncId == 516){//force IFrame
							JSONObject msgbody = jsonObject.getJSONObject("MsgBody");
							int ChNo = msgbody.getInt("iChNo");
							int StreamNo = msgbody.getInt("iStreamNo");
							Message msg = MsgHandler.obtainMessage();
							msg.arg1 = dwTransId;
							msg.arg2 = StreamNo;
							msg.what = iMsgFuncId;
							MsgHandler.sendMessage(msg);
						}
						else if(iMsgFuncId == 561){ //start audio ppt
							JSONObject msgbody = jsonObject.getJSONObject("MsgBody");
							int iTalkChNo = msgbody.getInt("iTalkChNo");
							Message msg = MsgHandler.obtainMessage();
							msg.arg1 = dwTransId;
							msg.arg2 = iTalkChNo;
							msg.what = iMsgFuncId;
							MsgHandler.sendMessage(msg);
						}
						else if(iMsgFuncId == 562){ //stop audio ppt
							JSONObject msgbody = jsonObject.getJSONObject("MsgBody");
							int iTalkChNo = msgbody.getInt("iTalkChNo");
							Message msg = MsgHandler.obtainMessage();
							msg.arg1 = dwTransId;
							msg.arg2 = iTalkChNo;
							msg.what = iMsgFuncId;
							MsgHandler.sendMessage(msg);
						}
						else{
						   Log.e("Other iMsgFuncId ", "iMsgFuncId is "+iMsgFuncId + " dwTransId is "+dwTransId);
						}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				}
			}
			Log.e("监听消息停止", "监听消息停止");
		}
	}
	/**
	 * The flag is set before start so the loop does not exit on its first check.
	 */
	public void StartReciveCmdThread(){
		ReciveCmdDataThread reciveCmdDataThread = new ReciveCmdDataThread();
		isCmdThreadRun = true;
		reciveCmdDataThread.start();
	}
	public class SendVideoDataThread extends Thread{
		@Override
		public void run() {
			super.run();
			while (isSendVideoRun){
				byte[] frame = setOrget(0, null);
				if(frame != null && frame.length>0){
					// Integer.toHexString of a negative byte gives eight digits, e.g. 0x88 gives
					// ffffff88, which matches no case below; 0x67 gives 67 and selects frameType
					// 1.
					String frametypeString = Integer.toHexString(frame[4]);
					Log.e("frame type",frametypeString);
					int framelen = frame.length;
					// For example, a byte 0x41 gives 41: frameType becomes 2 and pNum counts it,
					// but before bfirstgetIframe is set the frame is skipped with continue.
					if(frametypeString.equals("41") || frametypeString.equals("21") || frametypeString.equals("61")){
						frameType = 2;
                        pNum++;
						if(!bfirstgetIframe){
							Log.e("send", "VideoEncoder.encode have not encode the first IFrame ");
							continue;
						}
					}else if(frametypeString.equals("67") || frametypeString.equals("27") ){ //I帧
						frameType = 1;
						bfirstgetIframe = true;
						Log.e("send", "have get first IFrame VideoEncoder.encode is I Frame ...len is "+framelen);
					}
					// other NAL types keep the previous frame type
					ntsUmspSdk.InputVideoStream(0, 1, frameType,frame,framelen);
				}
				if(!isSendVideoRun){
					return;
				}
			}
		}
	}
	boolean bfirstgetIframe = false;
	/**
	 * Requests a collection on a short-lived thread after a stream closes, so the main thread does
	 * not wait on it.
	 */
	public void RealeaseGC(){
		new Thread(new Runnable() {
			@Override
			public synchronized void run() {
				try {
					Log.e("ThreadRealeaseGC", "ThreadRealeaseGC run");
					System.gc();
					Thread.sleep(100);
				} catch (Exception e) {
					e.printStackTrace();
				}
		}
		}).start();
	}
	public void StartSendVideoDataThread(){
		SendVideoDataThread sendVideoDataThread = new SendVideoDataThread();
		isSendVideoRun = true;
		sendVideoDataThread.start();
	}
	/**
	 * The 200 ms sleep runs on the caller's thread, the main thread when called from MsgHandler or
	 * onDestroy, giving the sending loop time to see the cleared flag.
	 */
	public void StopSendVideoDataThread(){
		try {
			isSendVideoRun = false;
			Thread.sleep(200);
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	// type 1: enqueue a frame; type 0: dequeue the oldest frame (null if empty)
	public synchronized byte[] setOrget(int type,byte[] src){
		// Returns null for an enqueue and for an empty queue, which the sending loop treats as no
		// frame.
		byte[] jiegou = null;
		switch (type) {
			case 1:
				framebuf.add(src);
				break;
			case 0:
				if(framebuf.size()>0){
					jiegou = framebuf.get(0);
					// Removing index 0 shifts the remaining elements, so each dequeue costs time
					// in proportion to the queue length.
					framebuf.remove(0);
				}
				break;
			default:
				break ;
		}
		return jiegou;
	}

	/**
	 * Logs in with params[0] as account and params[1] as password; returns the token only when the
	 * reply's device code contains 00 and its code is 0, and null otherwise.
	 */
	private class LoginAsycn extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... params) {
			log("account: "+ params[0] + "  pass: ******");
			String account = params[0];
			// An empty or null account skips the request and counts as a failed login.
			if(account != null && account.length() != 0){
				String result = null;
				Map<String, String> requestParams = new HashMap<String, String>();
				requestParams.put("account", params[0]);
				requestParams.put("password", params[1]);
				requestParams.put("phone", "2");
				try {
					MyLog.log("正在登录，account：" + params[0] + " pass: ******");
					// The login URL is built from the cloud server address and port of the start
					// intent, over plain http.
					String serverAddr = "http://" + mServAddr + ":" + mServPort;
					String logAddr = serverAddr + "/bmw/usermsg/login.do";
					result = OkHttpHelper.getInstance().post(logAddr, requestParams);
					MyLog.log("登录 result= " + result);
					if(result != null) {
						LoginInfo loginInfo = new Gson().fromJson(result, LoginInfo.class);
						if (loginInfo != null) {
							LoginInfo.DataBean dataBean = loginInfo.getData();
							if (dataBean != null) {
								String devCode = dataBean.getUserdevcode();
								if (devCode != null) {
									// The check only needs 00 somewhere in the code, while
									// substring(2) always drops the first two characters.
									if(devCode.contains("00")) {
										mVideoUid = devCode.substring(2, devCode.length());

										int code = loginInfo.getCode();
										if (code == 0) {
											LoginInfo.DataBean.PerListBean perListBean = dataBean.getPerList();
											if (perListBean != null) {
												String userId = perListBean.getRole_modelid();
												// Upload authority is granted when the role model id
												// contains the character 2; a missing permission
												// list means no authority. Case 7 of mHandler
												// reports it.
												if (userId.contains("2")) {
													mIsHasUploadAuthority = true;
												} else {
													mIsHasUploadAuthority = false;
												}
											} else {
												mIsHasUploadAuthority = false;
											}
											return dataBean.getToken();
										} else {//if code != 0
											return null;
										}
									}else{
										return null;
									}
								} else {
									return null;
								}
							} else {
								MyLog.error("登录返回data值为空！");
								return null;
							}
						} else {
							MyLog.error("登录返回错误：" + result);
							return null;
						}
					}else{
						return null;
					}
				} catch (IOException e) {
					e.printStackTrace();
					return null;
				}
			}else{
				return null;
			}
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if(result == null){
				mHandler.sendEmptyMessage(6);
			}else{
				mHandler.sendEmptyMessage(7);
				mLoginToken = result;
				initData();
			}
			mLoginAsyn = null;
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
			mLoginAsyn = null;
		}
	}

	/**
	 * Probes internet access with one HTTP request to a URL taken from a system property, with a
	 * built-in default. On 200 it polls every 500 ms until onStartCommand has set mUserName, then
	 * posts 0 to start login; any other code or an IOException posts 1.
	 */
	private void checkNet() {
		new Thread(new Runnable() {
			public void run() {
				try {
					URL url = new URL(System.getProperty("peek2.INTERNET_CHECK_URL", "https://www.baidu.com/"));// baidu
					HttpURLConnection conn = (HttpURLConnection) url.openConnection();
					int ResponseCode;
					try {
						ResponseCode = conn.getResponseCode();
					} finally {
						// The connection is closed in finally even if reading the code throws.
						conn.disconnect();
					}
					if (HttpURLConnection.HTTP_OK == ResponseCode) {
						log("umeye servicethread 测试网络 ************ ok  ********", getClass());
						while (mUserName == null) {
							try {
								Thread.sleep(500);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
						mHandler.sendEmptyMessage(0);
					} else {
						MyLog.error("umeye service测试网络不成功：onBind Thread: MyService connectResult  ResponseCode  = " + ResponseCode);
						mHandler.sendEmptyMessage(1);
					}
				} catch (IOException e) {
					e.printStackTrace();
					MyLog.error("umeye service测试网络不成功：onBind Thread: MyService connectResult  = " + e.toString());
					mHandler.sendEmptyMessage(1);
				}
			}
		}).start();
	}

	/**
	 * Created on the main thread with the service, so its cases run there; each broadcast puts one
	 * extra on the shared mConnIntent and removes it after sending so later broadcasts do not
	 * carry it.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 0:
					MyLog.log("云传输服务正常启动！");

					// execute returns the task itself, which is kept in mLoginAsyn until it
					// finishes or is cancelled.
					mLoginAsyn = new LoginAsycn().execute(mUserName, mPassword);
					break;
				case 1:
					String msgStr = (String) msg.obj;
					MyLog.error("云传输服务启动失败！请检查网络后重试！");
					isStarting = false;
					// A value of 1 under the open-success key reports a failed start; isStarting
					// is cleared so a following stop tears down fully.
					mConnIntent.putExtra(CloudConstant.KEY_IS_CLOUD_SERVICE_OPEN_SUCCESS, 1);
					sendBroadcast(mConnIntent);
					mConnIntent.removeExtra(CloudConstant.KEY_IS_CLOUD_SERVICE_OPEN_SUCCESS);
					break;
				case 2:
					MyLog.log("远端连接成功！");
					// mIsRemoteConn makes the connect and disconnect broadcasts fire only on a
					// change of state.
					if (!mIsRemoteConn) {
						mIsRemoteConn = true;
						mConnIntent.putExtra(CloudConstant.KEY_REMOTE_DEVICE_EYS_STATE, 1);
						sendBroadcast(mConnIntent);
						mConnIntent.removeExtra(CloudConstant.KEY_REMOTE_DEVICE_EYS_STATE);
					}
					break;
				case 3:
					MyLog.log("远端断开连接！");
					if (mIsRemoteConn) {
						mIsRemoteConn = false;
						mConnIntent.putExtra(CloudConstant.KEY_REMOTE_DEVICE_EYS_STATE, 0);
						sendBroadcast(mConnIntent);
						mConnIntent.removeExtra(CloudConstant.KEY_REMOTE_DEVICE_EYS_STATE);
					}
					break;
				case 4:
					mConnIntent.putExtra(CloudConstant.KEY_TRANSIT_NETWORK_STATE, 0);
					sendBroadcast(mConnIntent);
					mConnIntent.removeExtra(CloudConstant.KEY_TRANSIT_NETWORK_STATE);
					MyLog.log("穿透成功！");
					break;
				case 5:
					mConnIntent.putExtra(CloudConstant.KEY_TRANSIT_NETWORK_STATE, 1);
					sendBroadcast(mConnIntent);
					mConnIntent.removeExtra(CloudConstant.KEY_TRANSIT_NETWORK_STATE);
					MyLog.error("穿透失败！");
					isStarting = false;
					break;
				case 6://登录失败
					sendTestLoginResult(false);
					MyLog.error("登录失败！");
					isStarting = false;
					mConnIntent.putExtra(CloudConstant.KEY_BROCAST_LOGIN_STATE, 2);
					sendBroadcast(mConnIntent);
					mConnIntent.removeExtra(CloudConstant.KEY_BROCAST_LOGIN_STATE);
					break;
				case 7://登录成功
					sendTestLoginResult(true);
					MyLog.log("登录成功！");
					// Login state 0 means upload authority and 1 means none; the token goes out in
					// the same broadcast.
					if(mIsHasUploadAuthority){
						mConnIntent.putExtra(CloudConstant.KEY_BROCAST_LOGIN_STATE, 0);
					}else{
						mConnIntent.putExtra(CloudConstant.KEY_BROCAST_LOGIN_STATE, 1);
					}
					mConnIntent.putExtra(CloudConstant.KEY_BROCAST_LOGIN_TOKEN, mLoginToken);
					sendBroadcast(mConnIntent);
					mConnIntent.removeExtra(CloudConstant.KEY_BROCAST_LOGIN_STATE);
					mConnIntent.removeExtra(CloudConstant.KEY_BROCAST_LOGIN_TOKEN);
					// Starts the location upload thread as soon as the token exists, with fixed
					// starting coordinates.
					setLocation(22.676579, 114.060553);
					break;
				// Sent from onDestroy through a direct handleMessage call.
				case 8:
					mConnIntent.putExtra(CloudConstant.KEY_CLOUD_SERVICE_STATE, 1);
					sendBroadcast(mConnIntent);
					mConnIntent.removeExtra(CloudConstant.KEY_CLOUD_SERVICE_STATE);
					break;
			}
		}
	};

	/**
	 * Runs on the main thread like mHandler, so the stream and talk changes forwarded by the
	 * command thread run one at a time.
	 */
	private Handler MsgHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if(msg.what == 513){ // open stream
				log("aaaaaa 云服务-打开媒体流成功！");
				mHandler.sendEmptyMessage(2);
				// Answers the open with second argument 0 on channel 0, then sets isReadFileRun
				// before starting the sending thread so frames queue from now on.
				ntsUmspSdk.RspOpenStream(msg.arg1, 0, 0, msg.arg2, 1, 1, 1, 9, 2);//启动推流客户端
				Log.e("StartPreview ","StartPreview success.... \n");
				isReadFileRun = true;
				StartSendVideoDataThread();//启动推流
			}else if(msg.what == 514){ // close stream
				mHandler.sendEmptyMessage(3);
				log("云服务-关闭媒体流！");
				// Producers are stopped first, then the sender, then the queue is cleared, so no
				// stale frames remain for the next open.
				isReadFileRun = false;
				StopSendVideoDataThread();
				framebuf.clear();
				ntsUmspSdk.RspCloseStream(msg.arg1, 0, 0, msg.arg2);
				RealeaseGC();
			}else if(msg.what == 515){
				ntsUmspSdk.RspPtzCtrl(msg.arg1, 0, 0);//收到了控制云台指令！！！
			}else if(msg.what == 516){
				ntsUmspSdk.RspForceIFrame(msg.arg1, 0, 0, msg.arg2);//发送关键帧
			}else if(msg.what == 561){
				// Only one talk session at a time: a second start while isAudioPPT is set is
				// answered with second argument 1 and leaves the flag as it is.
				if(isAudioPPT){
					Log.e("Start ppt ","Start ppt fail ....");
					ntsUmspSdk.RspTalkStart(msg.arg1, 1, 0, 2);
				}else{
					isAudioPPT = true;
					Log.e("Start ppt ","Start ppt ");
					ntsUmspSdk.RspTalkStart(msg.arg1, 0, 0, 2);
				}

			}else if(msg.what == 562){
				Log.e("Stop ppt ","Stop ppt ");
				isAudioPPT = false;
				ntsUmspSdk.RspTalkStop(msg.arg1, 0, 0);
			}
		}
	};

	private void log(String s, Class<?> paramClass) {
		MyLog.log(paramClass.getName() + " " + s);
	}

	private void error(String s, Class<?> paramClass) {
		MyLog.log(paramClass.getName() + " " + s);
	}

	private void error(String s) {
		MyLog.error(s);
	}

	private void log(String s) {
		// Routes through MyLog.error, the same as error(String).
		MyLog.error(s);
	}

	private void loginCloud(){
	}

	/**
	 * Asks for any network with Wi-Fi transport; when one becomes available the whole process is
	 * bound to it, so later sockets of this process go over that network.
	 */
	private void setProcessNetWork(){
		connectivityManager=(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		android.net.NetworkRequest.Builder builder  = new android.net.NetworkRequest.Builder();
		builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
		NetworkRequest request=builder.build();
		callback=new ConnectivityManager.NetworkCallback() {
			@Override
			public void onAvailable(Network network) {
				super.onAvailable(network);
				Log.i("test", "已根据功能和传输类型找到合适的网络");
				// From API 23 bindProcessToNetwork is called as well; earlier versions get only
				// setProcessDefaultNetwork.
				if (Build.VERSION.SDK_INT >= 23) {
					ConnectivityManager.setProcessDefaultNetwork(network);
					connectivityManager.bindProcessToNetwork(network);
				}else{
					ConnectivityManager.setProcessDefaultNetwork(network);
				}
			}
		};
		connectivityManager.requestNetwork(request,callback);
	}

	private void unRegisterNetwork(){
		// Releases the request made in setProcessNetWork; onDestroy calls this before the process
		// is killed.
		if(connectivityManager != null){
			connectivityManager.unregisterNetworkCallback(callback);
		}
	}
}
