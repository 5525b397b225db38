/*
 * Downloads a URL to a local file and resumes from wherever an earlier partial file ended. The
 * existing file's length becomes both the HTTP Range start and the write offset. One asynchronous
 * OkHttp call streams the body into the file. OkHttp runs the callback on its own background
 * thread, so every listener method fires off the caller's thread. A network interceptor swaps each
 * response body for a DownloadResponseBody that passes reads straight through to the original. The
 * listener receives the full size once through setFileMax, then a percentage after every chunk,
 * and finally onSuccess or onFailed.
 */
package com.torvatec.peek2.utils.uiUtil;

import com.torvatec.peek2.utils.LogUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

public class DownFileUtil {

    /**
     * Full target path; its current length on disk is the resume offset.
     */
    private String filePath;
    /**
     * May be null; every callback site checks for that first.
     */
    private OnFileDownListener onFileDownListener;

    public String getFilePath() {
        return filePath;
    }

    /**
     * The directory is created if it is missing. The file name is appended with no separator, so
     * filePathName must end with one (e.g. "/data/dl/" + "a.apk").
     */
    public DownFileUtil(String filePathName, String fileName, OnFileDownListener onFileDownListener) {
        File file = new File(filePathName);
        if (!file.exists()) {
            file.mkdirs();
        }
        filePath = filePathName + fileName;
        this.onFileDownListener = onFileDownListener;
    }


    /**
     * Returns at once. The result arrives later through the listener on an OkHttp thread.
     */
    public void downloadDate(String url) {
        log("update down start download file!  getStartPoit = " + getStartPoit());
        // Asks only for the bytes after what is already on disk. With an empty or missing file
        // this is "bytes=0-", which is the whole resource.
        Request request = new Request.Builder().url(url).header("RANGE", "bytes=" + getStartPoit() + "-").build();
        //在这里加了一个拦截器，主要是为了得到Response 然后讲Response包装成自己定义的Response响应进度
        Interceptor mInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // The interceptor reads the file length again at network time, so it passes its
                // own offset to the wrapped body.
                Response originalResponse = chain.proceed(chain.request());
                return originalResponse.newBuilder().body(new DownloadResponseBody(originalResponse, getStartPoit(), onFileDownListener)).build();
            }
        };
        // 进行请求
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addNetworkInterceptor(mInterceptor)
                .build();
        // A new client with 30-second connect, read and write timeouts is built for each download.
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Connection, timeout and cancellation errors land here; no file is touched.
                if (onFileDownListener != null) {
                    onFileDownListener.onFailed();
                }
                log("h_blonFailure");
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                BufferedInputStream bis = null;
                RandomAccessFile rfile = null;
                long total = 0;

                // The offset is read again here because the file may have changed since the
                // request was built.
                long startPoint = getStartPoit();
                // The length covers only this response's body, so on a resumed download it is the
                // remainder rather than the whole file.
                long totalLength = response.body().contentLength();
                error("update down totalLength = " + totalLength);
                // A zero-length body ends the call at once and reports the existing file path as
                // the result.
                if (totalLength == 0) {
                    if (onFileDownListener != null) {
                        onFileDownListener.onSuccess(filePath);
                    }
                    log("upadate down total length is 0,success!");
                    response.close();
                    return;
                }
                if (!response.isSuccessful()) {
                    response.close();
                    if (onFileDownListener != null) {
                        onFileDownListener.onFailed();
                    }
                    error("update down response code = " + response.code());
                    return;
                }
                // A server that ignores Range answers 200 with the full body, so writing restarts
                // at offset 0 instead of appending a second copy.
                if (startPoint > 0 && response.code() != 206) {
                    startPoint = 0;
                }
                if (onFileDownListener != null) {
                    // The expected total is the bytes already held plus the bytes still to come,
                    // e.g. 1000 + 3000 = 4000.
                    onFileDownListener.setFileMax(startPoint + totalLength);
                }

                try {
                    is = response.body().byteStream();
                    bis = new BufferedInputStream(is);
                    File file = new File(filePath);
                    // "rwd" makes each write of file content reach storage synchronously, so an
                    // interrupted download leaves a resumable prefix.
                    rfile = new RandomAccessFile(file, "rwd");
                    // Trims anything past the offset. When the offset was reset to 0, this empties
                    // the old file before it is rewritten.
                    rfile.setLength(startPoint);
                    rfile.seek(startPoint);
                    while ((len = bis.read(buf)) != (-1)) {
                        rfile.write(buf, 0, len);
                        //计算百分比并更新界面
                        total += len;
                        // Percentages count the bytes already on disk. With startPoint 1000,
                        // totalLength 3000 and total 1500, (1500 + 1000) / (3000 + 1000) × 100
                        // gives 62.
                        int pro = (int) (((total) * 1.0f + startPoint) / (totalLength + startPoint) * 100);
                        if (onFileDownListener != null) {
                            onFileDownListener.onDownloading(pro);
                        }

                        if (len < 0) {
                            error("update down is.available() <= 0");
                            break;
                        }
                    }

                    // Reached only when the stream reports end of data without throwing.
                    if (onFileDownListener != null) {
                        onFileDownListener.onSuccess(filePath);
                    }
                    log("update down success:" + filePath);

                } catch (Exception e) {
                    // Read and write errors end the download here; the bytes written so far stay
                    // in the file for a later resume.
                    if (onFileDownListener != null) {
                        onFileDownListener.onFailed();
                    }
                    error("update down Exception: " + e.toString());
                } finally {
                    // Closing errors are only printed, so they never turn a reported success into
                    // a failure.
                    try {
                        if (is != null)
                            is.close();
                        if (bis != null)
                            bis.close();
                        if (rfile != null)
                            rfile.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * onDownloading takes a percentage; setFileMax is called once per response, before the first
     * progress update.
     */
    public interface OnFileDownListener {
        void onSuccess(String filePath);

        void onDownloading(int progress);

        void onFailed();

        void setFileMax(long fileMax);
    }

    /**
     * 包装完成的Response
     */
    public class DownloadResponseBody extends ResponseBody {
        //真正需要包装的Response
        private Response originalResponse;
        /**
         * Held but not called by any code in this class.
         */
        private OnFileDownListener downloadListener;
        /**
         * The resume offset captured by the interceptor when the response arrived.
         */
        private long oldPoint;

        /**
         * Built by the network interceptor for each response.
         */
        public DownloadResponseBody(Response originalResponse, long oldPoint, OnFileDownListener downloadListener) {
            this.originalResponse = originalResponse;
            this.downloadListener = downloadListener;
            this.oldPoint = oldPoint;
        }

        @Override
        public MediaType contentType() {
            // Delegates to the wrapped body so the type matches what the server sent.
            return originalResponse.body().contentType();
        }

        @Override
        public long contentLength() {
            // Delegates to the wrapped body, so onResponse sees the server's Content-Length for
            // this range.
            return originalResponse.body().contentLength();
        }

        @Override
        public BufferedSource source() {
            // 包装完成的BufferedSource
            return Okio.buffer(new ForwardingSource(originalResponse.body().source()) {
                // 当前读取字节数
                private long bytesReaded = 0;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    // The -1 returned at end of stream is passed on unchanged but adds nothing to
                    // the count.
                    long bytesRead = super.read(sink, byteCount);
                    // read()方法返回的是读取的字节长度，如果已经读完了，就返回-1
                    bytesReaded += bytesRead == -1 ? 0 : bytesRead;
                    return bytesRead;
                }
            });
        }
    }

    /**
     * Returns 0 when there is no path or the file does not exist yet; otherwise it returns the
     * current size in bytes.
     */
    private long getStartPoit() {
        if (filePath != null) {
            File file = new File(filePath);
            if (file.exists()) {
                return file.length();
            }
        }
        return 0;
    }

    private void error(String msg) {
        LogUtil.error(msg);
    }

    private void log(String msg) {
        LogUtil.log(msg);
    }

}
