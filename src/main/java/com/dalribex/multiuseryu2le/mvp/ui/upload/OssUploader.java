/*
 * Uploads local files to the "yu2le" OSS bucket with temporary STS credentials, either one file
 * per call or as a chain that works through a list one file after another. A single lazily built
 * instance owns one ClientConfiguration. Every upload builds a fresh OSSClient from that
 * configuration, and endpoint() rewrites its Host header and proxy fields before each client or
 * success URL is made. Each file gets an object key of the form
 * fileUpload/folder/date/seconds_random.suffix. Results go back through the caller's Handler: what
 * 1 carries an integer percentage, what 0 the success URL and what 2 an error text.
 */
package com.dalribex.multiuseryu2le.mvp.ui.upload;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.util.RandomUtils;
import com.dalribex.multiuseryu2le.util.DateUtils2;

import io.reactivex.annotations.NonNull;

import java.io.File;
import java.util.List;

/**
 * description：
 * 1、使用 accessKeyId accessKeySecret securityToken 创建OSS客户端
 * 2、上传到OSS Bucket
 * 3、上传在bucket中路径
 * 4、上传文件的本地绝对路径
 */

public class OssUploader {
    /**
     * Created lazily by getInstance and shared by every upload, so all uploads read and rewrite
     * the same clientConfig.
     */
    private static OssUploader instance = null;
    /**
     * OSS is reached at the server's base URL (the base_url setting), and the success URLs below are
     * built from it. For an IP endpoint the SDK takes the Host header from the configuration and
     * asks for "//object-key"; with the server also set as the proxy, that path travels inside a
     * full URL, where the server can parse it.
     */
    private String endpoint(Context context) {
        // The URL is parsed only to copy its authority into the Host header and its host and port
        // into the proxy settings; Uri.getPort gives -1 when the URL names no port.
        android.net.Uri base = android.net.Uri.parse(context.getString(R.string.base_url));
        clientConfig.setIpWithHeader(base.getEncodedAuthority());
        clientConfig.setProxyHost(base.getHost());
        clientConfig.setProxyPort(base.getPort());
        // Trailing slashes are stripped so that callers can append "/" plus the bucket: a value
        // ending in "/api//" ends in "/api" after the replace.
        return context.getString(R.string.base_url).replaceAll("/+$", "");
    }
    /**
     * Built in initConfig, handed to every OSSClient this class creates, and changed again on each
     * endpoint() call.
     */
    private ClientConfiguration clientConfig;
    private static final String BUCKET_NAME = "yu2le";
    private boolean configured = false;

    private OssUploader() {
        initConfig();
    }

    /**
     * 返回实例对象 双重锁定
     */
    public static OssUploader getInstance(){
        // The outer test skips the lock once the instance exists. The inner test stops two threads
        // that both saw null from each building an instance.
        if (instance == null){
            synchronized (OssUploader.class){
                if (instance == null){
                    instance = new OssUploader();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化OSS配置文件
     */
    private void initConfig() {
        // The constructor runs before getInstance assigns instance, so this test is true during
        // construction and the configuration is built once per object.
        if (instance == null) {
            clientConfig = new ClientConfiguration();
            // Timeouts are in milliseconds, so 30 s each for connecting and for socket reads.
            clientConfig.setConnectionTimeout(30 * 1000); // 连接超时
            clientConfig.setSocketTimeout(30 * 1000); // socket超时
            clientConfig.setMaxConcurrentRequest(5); // 最大并发请求数
            clientConfig.setMaxErrorRetry(2); // 失败后最大重试次数
        }
    }

    /**
     * 单个上传文件
     * @param context   上下文
     * @param accessKeyId   OSS AccessKeyId
     * @param accessKeySecret   OSS AccessKeySecret
     * @param securityToken OSS SecurityToken
     * @param handler  回调handler
     * @param fileName  文件夹路径 注意根据某一字段命名例如申请单号
     * @param filePath  文件绝对路径
     */
    public OSSAsyncTask uploadFile(Context context, @NonNull String accessKeyId, @NonNull String accessKeySecret, String securityToken,
                     final Handler handler, String fileName, String filePath) {
        // 验证有效性
        if ((TextUtils.isEmpty(filePath) || TextUtils.isEmpty(fileName))) {
            // Null, with no handler message, when either the path or the folder name is empty.
            return null;
        }
        // The suffix is the text after the last dot, dot included: "/a/b.jpg" gives ".jpg".
        String[] split = filePath.split("\\.");
        // 文件后缀
        String suffix = "." + split[split.length - 1];
        // 日期目录和随机数
        String nowDate = DateUtils2.formatTime(System.currentTimeMillis(),DateUtils2.PATTERN_DATE).replace("-", "") + "/";
        String random = RandomUtils.randomString(true, 4);
        // 文件夹 + 日期 + 时间戳 + 随机数 + 后缀
        String fName = fileName + "/" + nowDate + System.currentTimeMillis() / 1000 + "_" + random + suffix;
        // Example: folder "A1", a date formatted as digits D, epoch seconds S, random text R and
        // file "/x.png" give the key fileUpload/A1/D/S_R.png.
        final String objectKey = "fileUpload/" + fName;

        // Credentials apply to this call only; a null or empty token is passed as an empty string.
        OSSStsTokenCredentialProvider stsTokenCredentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret,
                TextUtils.isEmpty(securityToken) ? "" : securityToken);
        // A new client per call; endpoint(context) is evaluated as an argument, so the shared
        // config is rewritten before the client reads it.
        OSS oss = new OSSClient(context, endpoint(context), stsTokenCredentialProvider, clientConfig);

        // 创建上传请求
        PutObjectRequest put = new PutObjectRequest(BUCKET_NAME, objectKey, filePath);
        // Progress messages are sent only when a handler exists; onProgress uses handler without
        // its own null check, so this guard is what protects it.
        if (null != handler) {
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
                    Message msg = new Message();
                    msg.what = 1;
                    if (totalSize > 0) {
                        // The percentage is truncated toward zero: 512 of 2048 bytes gives 25. A
                        // zero or negative total reports 0.
                        msg.obj = (int) (((double) currentSize / (double) totalSize) * 100);
                    } else {
                        msg.obj = 0;
                    }
                    handler.sendMessage(msg);
                }
            });

        }

        // Returns at once; the callbacks below run when the request ends, and sendMessage delivers
        // their results on the handler's thread.
        OSSAsyncTask task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Message msg = new Message();
                msg.what = 0;
                // The success URL is the base URL without trailing slash, then "/yu2le/", then the
                // object key. endpoint() runs again here and so rewrites the shared config once
                // more.
                msg.obj = endpoint(context) + "/" + BUCKET_NAME + "/" + objectKey;
                if (null != handler) {
                    handler.sendMessage(msg);
                }
            }

            // Either exception may be null. Both are only logged, and the caller sees only the
            // fixed text under what 2.
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 请求异常
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }

                Message msg = new Message();
                msg.what = 2;
                msg.obj = "上传过程出错，请稍后重试";
                if (null != handler) {
                    handler.sendMessage(msg);
                }
            }
        });
        // The SDK task handle for the upload now in flight.
        return task;
    }

    /**
     * 上传多张图片
     * @param context   上下文
     * @param accessKeyId   OSS AccessKeyId
     * @param accessKeySecret   OSS AccessKeySecret
     * @param securityToken OSS SecurityToken
     * @param handler   回调handler
     * @param folderName    文件夹路径 注意根据某一字段命名例如申请单号
     * @param filePaths 文件绝对路径
     */
    public void uploadFiles(final Context context, @NonNull final String accessKeyId, @NonNull final String accessKeySecret,
                                 final String securityToken, final Handler handler, final String folderName, final List<String> filePaths) {
        // 验证有效性
        if (filePaths.size() <= 0) {
            return;
        }
        // The list is consumed from its head and must support remove(0). An empty list returns
        // with no message, which is how a finished chain ends.
        final String filePath = filePaths.get(0);
        if ((TextUtils.isEmpty(filePath) || TextUtils.isEmpty(folderName))) {
            // Empty paths are dropped and the next one tried. If folderName is empty, every entry
            // is dropped in turn and the list is emptied with no upload and no message.
            filePaths.remove(0);
            uploadFiles(context, accessKeyId, accessKeySecret, securityToken, handler, folderName, filePaths);
            return;
        }
        File file = new File(filePath);
        // Missing files are skipped the same way, without a failure message.
        if (!file.exists()) {
            filePaths.remove(0);
            uploadFiles(context, accessKeyId, accessKeySecret, securityToken, handler, folderName, filePaths);
            return;
        }

        OSSStsTokenCredentialProvider stsTokenCredentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret,
                TextUtils.isEmpty(securityToken) ? "" : securityToken);
        final OSS oss = new OSSClient(context, endpoint(context), stsTokenCredentialProvider, clientConfig);

        String[] split = filePath.split("\\.");
        // 文件后缀
        String suffix = "." + split[split.length - 1];
        // 日期目录和随机数
        String nowDate = DateUtils2.formatTime(System.currentTimeMillis(),DateUtils2.PATTERN_DATE).replace("-", "") + "/";
        String random = RandomUtils.randomString(true, 4);
        // 文件夹 + 日期 + 时间戳 + 随机数 + 后缀
        String fName = folderName + "/" + nowDate + System.currentTimeMillis() / 1000 + "_" + random + suffix;
        // The object key is built as in uploadFile, so files in one chain share the folder and
        // date part and differ by seconds and random text.
        final String objectKey = "fileUpload/" + fName;
        PutObjectRequest put = new PutObjectRequest(BUCKET_NAME, objectKey, filePath);
        if (null != handler) {
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    Message msg = new Message();
                    msg.what = 1;
                    if (totalSize > 0) {
                        msg.obj = (int) (((double) currentSize / (double) totalSize) * 100);
                    } else {
                        msg.obj = 0;
                    }
                    Bundle bundle = new Bundle();
                    // index counts the entries after the current one, because the head is removed
                    // only on success. With three paths the first file reports 2, the next 1 and
                    // the last 0.
                    bundle.putInt("index", filePaths.size() - 1);
                    msg.setData(bundle);
                    handler.sendMessage(msg);
                }
            });

        }

        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
           public void onSuccess(PutObjectRequest request, PutObjectResult result) {

                Log.d("putSuccess", "上传成功" +filePaths.size());
                Message msg = new Message();
                msg.what = 0;
                msg.obj = endpoint(context) + "/" + BUCKET_NAME + "/" + objectKey;
                if (null != handler) {
                handler.sendMessage(msg);}
                // The head is removed only after its success message, and only then does the next
                // file start, so uploads run one after another.
                filePaths.remove(0);
                uploadFiles(context, accessKeyId, accessKeySecret, securityToken, handler, folderName, filePaths);
            }

            @Override
           public void onFailure
                    (PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 请求异常
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                   }
                if (serviceException != null) {
                   // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
                // A failure sends what 2 and ends the chain. The failed path stays at the head of
                // the list and the entries after it are not uploaded.
                Message msg = new Message();
                msg.what = 2;
                msg.obj = "上传过程出错，请稍后重试";
                if (null != handler) {
                  handler.sendMessage(msg);
                }
            }
        });
    }
}
