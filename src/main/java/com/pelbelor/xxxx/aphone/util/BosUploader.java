/*
 * Uploads either a local file or base64-decoded bytes to BOS buckets, choosing bucket and key
 * prefix by a type string. uploadData and uploadWithHeaderPath each start a thread and take the
 * class lock. Under the lock they reset COMMON_UPLOAD_DIR, fetch temporary session credentials
 * from the app server in initClient, replace the shared BosClient and call uploadContent.
 * uploadContent copies the client and directory, then on its own thread builds the object key,
 * uploads, and reports the object URL or the error text through UploadCallback on the UI thread.
 * initClient has to run before each uploadContent, because the client is tied to the bucket's
 * credentials and endpoint.
 */
package com.pelbelor.xxxx.aphone.util;

import android.text.TextUtils;
import android.util.Base64;

import com.baidubce.BceClientException;
import com.baidubce.BceServiceException;
import com.baidubce.auth.DefaultBceSessionCredentials;
import com.baidubce.services.bos.BosClient;
import com.baidubce.services.bos.BosClientConfiguration;
import com.baidubce.services.bos.model.PutObjectResponse;
import com.pelbelor.app.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.entity.JSMediaParamEntity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownServiceException;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import zhl.common.oauth.OauthApplicationLike;
import app.common.utils.AppConfig;
import app.common.utils.StringCodec;

public class BosUploader {
    /**
     * Each upload type has a bucket, region, bucket path, endpoint and key prefix. The bucket path
     * joins bucket and region, for example "mainbucket" and "bj" give "mainbucket/bj", and
     * initClient sends it when asking for credentials.
     */
    public static final String TYPE_COMMON = "TypeCommon";
    public static final String BUCKET_COMMON = "mainbucket";
    public static final String REGION_COMMON = "bj";
    public static final String BUCKET_PATH_COMMON = BUCKET_COMMON + "/" + REGION_COMMON;
    public static final String ENDPOINT_COMMON = "https://mainbucket.cdn.example";
    private static final String HOST_COMMON = "bj.bcebos.com";
    /**
     * This is mutable shared state. uploadWithHeaderPath and uploadData set it under the class
     * lock, and uploadContent reads it before starting its thread.
     */
    private static String COMMON_UPLOAD_DIR = "mainbucket/";


    public static final String TYPE_ZCCG = "TypeZCCG";
    public static final String BUCKET_ZCCG = "mainbucket";
    public static final String REGION_ZCCG = "bj";
    public static final String BUCKET_PATH_ZCCG = BUCKET_ZCCG + "/" + REGION_ZCCG;
    public static final String ENDPOINT_ZCCG = "https://mainbucket.cdn.example";
    private static final String HOST_ZCCG = "bj.bcebos.com";
    /**
     * Key prefix for TYPE_ZCCG; uploadContent appends the object name directly, so the prefix ends
     * with a slash.
     */
    private static String HANDWRITING_DIR = "mainbucket/chinese/handwriting/";

    public static final String TYPE_OCR= "TypeOCR";
    public static final String BUCKET_OCR = "mainbucket";
    public static final String REGION_OCR = "bj";
    public static final String BUCKET_PATH_OCR  = BUCKET_OCR + "/" + REGION_OCR;
    public static final String ENDPOINT_OCR = "https://mainbucket.cdn.example";
    private static final String HOST_OCR = "bj.bcebos.com";
    private static String CARD_ACTIVATE_DIR = "mainbucket/member/card-activate/";

    public static final String TYPE_MOUTH_HAND = "TypeMouthHand";
    public static final String BUCKET_MOUTH_HAND = "mainbucket";
    public static final String REGION_MOUTH_HAND = "bj";
    public static final String BUCKET_PATH_MOUTH_HAND = BUCKET_MOUTH_HAND + "/" + REGION_MOUTH_HAND;
    public static final String ENDPOINT_MOUTH_HAND = "https://mainbucket.cdn.example";
    private static final String HOST_MOUTH_HAND = "bj.bcebos.com";
    private static String MATH_HANDWRITING_DIR = "mainbucket/math/handwriting/";

    public static final String TYPE_AI = "TypeAI";
    public static final String BUCKET_AI = "aibucket";
    public static final String REGION_AI = "bd";
    public static final String BUCKET_PATH_AI  = BUCKET_AI + "/" + REGION_AI;
    public static final String ENDPOINT_AI = "https://aibucket.bd.example";
    private static final String HOST_AI = "bd.bcebos.com";
    /**
     * Also the prefix for unknown types, through the default branch of uploadContent.
     */
    private static String AI_CORRECT_DIR = "auto-correct/";

    public static final String TYPE_DUB = "TypeDUB";
    public static final String BUCKET_DUB = "mainbucket";
    public static final String REGION_DUB = "bj";
    public static final String BUCKET_PATH_DUB = BUCKET_DUB + "/" + REGION_DUB;
    public static final String ENDPOINT_DUB = "https://mainbucket.cdn.example";
    private static final String HOST_DUB = "bj.bcebos.com";
    private static String DUB_RECORD_DIR = "mainbucket/english/dub-record/";

    public static final String TYPE_PPT = "TypePPT";
    public static final String BUCKET_PPT = "mainbucket";
    public static final String REGION_PPT = "bj";
    public static final String BUCKET_PATH_PPT = BUCKET_PPT + "/" + REGION_PPT;
    public static final String ENDPOINT_PPT = "https://mainbucket.cdn.example";
    private static final String HOST_PPT = "bj.bcebos.com";
    private static String PPT_FEEDBACK_DIR = "mainbucket/english/feedback/courseware/";

    /**
     * Path on the app server that returns temporary session credentials for a bucket path.
     */
    private static final String BOS_KEY_PATH = "/baiduyun/baiduboskey/";
    /**
     * Every initClient call replaces this client; uploadContent copies the reference before
     * starting its thread, so an upload keeps the client it was configured with.
     */
    private static BosClient bosClient;

    private static void uploadContent(final String type, final String base64Data, final UploadCallback callback, JSMediaParamEntity param) {
        final BosClient bosClient = BosUploader.bosClient;
        // This local copy shadows the static field, so the key built on the worker thread uses the
        // directory set by this caller even if another caller changes the field after the lock is
        // released.
        final String COMMON_UPLOAD_DIR = BosUploader.COMMON_UPLOAD_DIR;
        new Thread(new Runnable() {
            @Override
            public void run() {
                String fileDir;
                // Unknown types fall to the default branch and upload under AI_CORRECT_DIR to this
                // bucket.
                String bucket = BUCKET_AI;
                switch (type) {
                    case TYPE_ZCCG:
                        fileDir = HANDWRITING_DIR;
                        bucket = BUCKET_ZCCG;
                        break;
                    case TYPE_MOUTH_HAND:
                        fileDir = MATH_HANDWRITING_DIR;
                        bucket = BUCKET_MOUTH_HAND;
                        break;
                    case TYPE_AI:
                        fileDir = AI_CORRECT_DIR;
                        bucket = BUCKET_AI;
                        break;
                    case TYPE_DUB:
                        // DUB and COMMON keys are complete names: the prefix, "a_", the 32 hex
                        // digits of a random UUID with hyphens removed, and for DUB ".m4a".
                        fileDir = DUB_RECORD_DIR + "a_" + UUID.randomUUID().toString().trim().replaceAll("-", "") + ".m4a";
                        bucket = BUCKET_DUB;
                        break;
                    case TYPE_OCR:
                        fileDir = CARD_ACTIVATE_DIR;
                        bucket = BUCKET_OCR;
                        break;
                    case TYPE_PPT:
                        fileDir = PPT_FEEDBACK_DIR;
                        bucket = BUCKET_PPT;
                        break;
                    case TYPE_COMMON:
                        if(param != null){
                            // The extension from param is appended as given, so it must carry its
                            // own dot if the key should have one.
                            fileDir = COMMON_UPLOAD_DIR + "a_" + UUID.randomUUID().toString().trim().replaceAll("-", "") + param.fileExtension;

                        }else {
                            fileDir = COMMON_UPLOAD_DIR + "a_" + UUID.randomUUID().toString().trim().replaceAll("-", "");
                        }
                        bucket = BUCKET_COMMON;
                        break;
                    default:
                        fileDir = AI_CORRECT_DIR;
                }
                // Rejects any key with a ".." path segment before anything is uploaded, and
                // reports it through onError on the UI thread.
                if (hasParentSegment(fileDir)) {
                    notifyError(callback, "invalid upload path: " + fileDir);
                    return;
                }
                try {
                    // For the other types fileDir is only a prefix, so a StringCodec-encoded
                    // current time in milliseconds is appended as the object name.
                    if(!(type.equals(TYPE_DUB)) && !(type.equals(TYPE_COMMON))){
                        fileDir = fileDir + StringCodec.encode(System.currentTimeMillis() +"");
                    }
                    PutObjectResponse response = null;
                    // Source order: param's own base64 data when dataType is "1" and data is
                    // non-empty, then base64Data decoded for PPT; otherwise base64Data is taken as
                    // a local file path.
                    if (param != null && !TextUtils.isEmpty(param.dataType) && param.dataType.equals("1") && !TextUtils.isEmpty(param.data)) {
                        response = bosClient.putObject(bucket, fileDir, Base64.decode(param.data, Base64.DEFAULT));

                    } else if (type.equals(TYPE_PPT)) {
                        response = bosClient.putObject(bucket, fileDir, Base64.decode(base64Data, Base64.DEFAULT));

                    } else {
                        File file = new File(base64Data);
                        response = bosClient.putObject(bucket, fileDir, file);
                    }
                    System.out.println("yy----------url:" + bosClient.generatePresignedUrl(bucket, fileDir, -1).toString().split("[?]")[0] + "\netag:" + response.getETag());
                    // The presigned URL is built with expiry -1 and cut at '?', which leaves the
                    // bare object URL without signature parameters; onSuccess receives this.
                    final String url = bosClient.generatePresignedUrl(bucket, fileDir, -1).toString().split("[?]")[0];
                    OwnApplicationLike.runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(url);
                        }
                    });
                } catch (BceServiceException e) {
                    notifyError(callback,e.getMessage());
                    System.out.println("Error ErrorCode: " + e.getErrorCode());
                    System.out.println("Error StatusCode: " + e.getStatusCode());
                    System.out.println("Error Message: " + e.getMessage());
                    System.out.println("Error ErrorType: " + e.getErrorType());
                } catch (BceClientException e) {
                    notifyError(callback,e.getMessage());
                }catch (FileNotFoundException e){
                    notifyError(callback,e.getMessage());
                } catch (Exception ex) {
                    notifyError(callback,ex.getMessage());
                }
            }
        }).start();
    }

    /**
     * Splits on both '/' and '\\', so either separator counts: "a/../b" is rejected, while "a..b"
     * and "..x" pass. A null key counts as having no parent segment.
     */
    private static boolean hasParentSegment(String key) {
        if (key == null) {
            return false;
        }
        for (String segment : key.split("[/\\\\]")) {
            if ("..".equals(segment)) {
                return true;
            }
        }
        return false;
    }

    /**
     * uploadType must be non-null, because a switch on a null String throws NullPointerException.
     * Unknown types give an empty path, so the credential request ends at BOS_KEY_PATH.
     */
    private static String bucketPathForType(String uploadType) {
        switch (uploadType) {
            case TYPE_ZCCG:
                return BUCKET_PATH_ZCCG;
            case TYPE_AI:
                return BUCKET_PATH_AI;
            case TYPE_OCR:
                return BUCKET_PATH_OCR;
            case TYPE_MOUTH_HAND:
                return BUCKET_PATH_MOUTH_HAND;
            case TYPE_DUB:
                return BUCKET_PATH_DUB;
            case TYPE_PPT:
                return BUCKET_PATH_PPT;
            case TYPE_COMMON:
                return BUCKET_PATH_COMMON;
            default:
                return "";
        }
    }

    /**
     * Blocks on network I/O, so it must not run on the UI thread; uploadData and
     * uploadWithHeaderPath call it from a background thread.
     */
    public static void initClient(String uploadType) throws IOException, JSONException {
        BosClientConfiguration config = new BosClientConfiguration();
        // The current OAuth access token goes in the query; the server answers with JSON holding
        // accessKeyId, secretAccessKey and securityToken.
        String accKeyUrl = AppConfig.getServerUrl() + BOS_KEY_PATH + bucketPathForType(uploadType) + "?token=" + OauthApplicationLike.getToken().access_token;
        HttpURLConnection connection = (HttpURLConnection) (new URL(accKeyUrl).openConnection());
        String strResponse = "";
        try {
            //获取BufferedReader 变量 reader
            InputStream input = connection.getInputStream();
            InputStreamReader streamReader = new InputStreamReader(input);
            BufferedReader reader = new BufferedReader(streamReader);
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    // Lines are joined without separators, which JSON parsing does not need.
                    strResponse += line;
                }
            } finally {
                reader.close();
            }
        } finally {
            connection.disconnect();
        }
        String accessKeyId;
        String secretAccessKey;
        String securityToken;
        {
            JSONObject json = new JSONObject(strResponse);
            // optString yields "" for a missing key, so an incomplete response reaches the
            // emptiness check instead of throwing here.
            accessKeyId = json.optString("accessKeyId");
            secretAccessKey = json.optString("secretAccessKey");
            securityToken = json.optString("securityToken");
        }
        if (TextUtils.isEmpty(accessKeyId) || TextUtils.isEmpty(secretAccessKey) || TextUtils.isEmpty(securityToken)) {
            // UnknownServiceException is an IOException, so callers report it through the same
            // branch as network errors.
            throw new UnknownServiceException("get accessKeyId or accessKeySecret or securityToken fail!");
        }

        DefaultBceSessionCredentials sessionCredentials = new DefaultBceSessionCredentials(accessKeyId, secretAccessKey, securityToken);
        config.setCredentials(sessionCredentials);

        // A type not listed here sets no endpoint and leaves the SDK default.
        if (TYPE_AI.equals(uploadType)) {
            config.setEndpoint(ENDPOINT_AI);
        } else if (TYPE_ZCCG.equals(uploadType)) {
            config.setEndpoint(ENDPOINT_ZCCG);
        } else if (TYPE_OCR.equals(uploadType)) {
            config.setEndpoint(ENDPOINT_OCR);
        } else if (TYPE_MOUTH_HAND.equals(uploadType)) {
            config.setEndpoint(ENDPOINT_MOUTH_HAND);
        } else if (TYPE_DUB.equals(uploadType)) {
            config.setEndpoint(ENDPOINT_DUB);
        } else if (TYPE_PPT.equals(uploadType)) {
            config.setEndpoint(ENDPOINT_PPT);
        } else if (TYPE_COMMON.equals(uploadType)) {
            config.setEndpoint(ENDPOINT_COMMON);
        }
        // Runs point the storage at this machine (the setting aphone.bos.endpoint); that address
        // has no bucket host names, so the bucket goes in the path.
        String endpoint = System.getProperty("aphone.bos.endpoint");
        if (endpoint != null) {
            config.setEndpoint(endpoint);
            config.setPathStyleAccessEnable(true);
        }
        // At most 10 pooled connections and a 5 second connect timeout.
        config.setMaxConnections(10);
        config.setConnectionTimeoutInMillis(5000);
        // Each call replaces the single shared client; callers hold the class lock until
        // uploadContent has taken it.
        bosClient = new BosClient(config);
    }

    /**
     * Posts onError to the UI thread; callback must be non-null, since it is dereferenced there.
     */
    private static void notifyError(final UploadCallback callback, final String errMsg) {
        OwnApplicationLike.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                callback.onError(errMsg);
            }
        });
    }

    /**
     * param must be non-null, since its headerPath and data are read on the worker thread.
     */
    public static void uploadWithHeaderPath(final String type, final JSMediaParamEntity param, final UploadCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    synchronized (BosUploader.class) {
                        // The directory is rebuilt from the fixed prefix each time so that earlier
                        // header paths do not pile up; for example, headerPath "user/42/" gives
                        // "mainbucket/user/42/". Only TYPE_COMMON keys use it.
                        BosUploader.COMMON_UPLOAD_DIR = "mainbucket/";
                        BosUploader.COMMON_UPLOAD_DIR += param.headerPath;
                        initClient(type);
                        // param.data is passed as base64Data. For types other than PPT it is used
                        // as a file path unless param.dataType is "1".
                        uploadContent(type, param.data, callback, param);
                    }
                } catch (IOException e) {
                    notifyError(callback,e.getMessage());
                    e.printStackTrace();
                } catch (JSONException e) {
                    notifyError(callback,e.getMessage());
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public static void uploadData(final String type, final String base64Data, final UploadCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    synchronized (BosUploader.class) {
                        // Resets the directory so that a header path left by uploadWithHeaderPath
                        // does not leak into this upload.
                        BosUploader.COMMON_UPLOAD_DIR = "mainbucket/";
                        initClient(type);
                        uploadContent(type, base64Data, callback, null);
                    }
                } catch (IOException e) {
                    notifyError(callback,e.getMessage());
                    e.printStackTrace();
                } catch (JSONException e) {
                    notifyError(callback,e.getMessage());
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Both methods are called on the UI thread through OwnApplicationLike.runOnUIThread.
     */
    public interface UploadCallback {
        public void onSuccess(String url);
        public void onError(String errMsg);
    }
}
