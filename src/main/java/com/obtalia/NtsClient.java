/*
 * Native bindings to the NtsClient library; the static block loads it when the class initialises,
 * and every method here runs in native code.
 */
package com.obtalia;

import com.umsp.source.ConfigInfo;
import com.umsp.source.ModifyConfigInfo;

public class NtsClient {
	static {
		System.loadLibrary("NtsClient");
	}
	public native int StartNtsClient(ConfigInfo configInfo);
	public native int StopNtsClient();
	public native int WakeThread();
	public native int SendAuthHeartMsg();
	public native int GetServerConFailCode();
	public native int GetServerState();
	public native int GetModifyConfig(ModifyConfigInfo modifyConfigInfo, int chNumMax);
	public native boolean IsWoke();
}
