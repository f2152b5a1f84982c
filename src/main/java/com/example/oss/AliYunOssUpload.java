package com.example.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Uploads pictures to Aliyun OSS with the temporary (STS) credentials the backend hands out, and
 * asks OSS to call the backend's upload callback, whose answer (holding "fileUrl") is returned.
 */
public class AliYunOssUpload {
    private static AliYunOssUpload instance;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private Context context;
    private OSS oss;

    private AliYunOssUpload() {
    }

    public static synchronized AliYunOssUpload getInstance(Context context) {
        if (instance == null) {
            instance = new AliYunOssUpload();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    public void initOss(String accessKeyId, String accessKeySecret, String securityToken, String endpoint) {
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxErrorRetry(2);
        oss = new OSSClient(context, endpoint, new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken), conf);
    }

    /**
     * Puts the file at localPath under objectKey and waits for the answer: the body the callback
     * server sent back through OSS, or "" when the upload failed. The callers run on the main
     * thread, so the network part runs on a worker thread.
     */
    public String uploadFile(String bucketName, String objectKey, String localPath, String callbackUrl) {
        PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, localPath);
        if (callbackUrl != null) {
            Map<String, String> callback = new HashMap<>();
            callback.put("callbackUrl", callbackUrl);
            callback.put("callbackBodyType", "application/json");
            callback.put("callbackBody", "{\"bucket\":${bucket},\"object\":${object},\"size\":${size},\"mimeType\":${mimeType}}");
            put.setCallbackParam(callback);
        }
        try {
            String body = worker.submit(() -> oss.putObject(put).getServerCallbackReturnBody()).get();
            return body == null ? "" : body;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
