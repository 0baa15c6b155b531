/*
 * Uploads a list of images to OSS object storage one at a time and reports their download URLs as
 * one comma-joined string. The constructor builds the client with a credential provider that
 * fetches temporary STS credentials over HTTP whenever the SDK asks for them. It then starts a
 * background thread for the first upload. Each success callback records the URL, advances the
 * shared mImageFileIndex and starts the next upload, so files go strictly in sequence. A failure
 * ends the chain; progress, success and failure all reach UpLoadCallBack through runOnUiThread.
 */
package cn.solriren.lawyer.helper.image;

import android.util.Log;

import cn.android_mobile.toolkit.Lg;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.model.result.personal.OssToken.AliyunTokenWrapper;
import cn.solriren.lawyer.model.result.personal.OssToken.CredTokenResult;
import cn.solriren.lawyer.utils.CollectionUtils;
import cn.solriren.lawyer.utils.StringUtils;
import cn.solriren.lawyer.utils.Utils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.common.utils.IOUtils;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class UpLoadImageHelper {
  /**
   * Position of the file being uploaded; it is only advanced in onSuccess, so it also equals the
   * number of finished uploads.
   */
  private int mImageFileIndex;
  private OSSClient oss;
  private UpLoadCallBack mUpLoadCallBack;
  private List<ImageInfo> mImagePaths;
  private NActivity mAct;
  /**
   * Download URLs in upload order with duplicates skipped; getUrls joins them once every file is
   * done.
   */
  private List<String> mUpLoadSuccessUrls = new ArrayList<>();

  /**
   * Construction starts the upload at once through init, so the list and callback must be ready
   * before calling this.
   */
  public UpLoadImageHelper(NActivity act, List<ImageInfo> mImagePath, UpLoadCallBack mUpLoadCallBack) {
    this.mAct = act;
    this.mImagePaths = mImagePath;
    this.mUpLoadCallBack = mUpLoadCallBack;
    init();
  }

  private void init() {
    // The SDK calls getFederationToken when it needs credentials; the result is whatever
    // updateOSSFederationToken fetched, which is null if that fetch threw.
    OSSCredentialProvider credentialProvider = new OSSFederationCredentialProvider() {
      @Override
      public OSSFederationToken getFederationToken() {
        return updateOSSFederationToken();
      }
    };
    ClientConfiguration conf = new ClientConfiguration();
    conf.setConnectionTimeout(15 * 1000); // 连接超时
    conf.setSocketTimeout(65 * 1000); // socket超时
    conf.setMaxConcurrentRequest(5); // 最大并发请求数
    conf.setMaxErrorRetry(2); // 失败后最大重试次数
    OSSLog.enableLog(); // 开启OSS日志
    oss = new OSSClient(mAct, "img-cn-shenzhen.aliyuncs.com", credentialProvider, conf);
    // For an empty list only a toast is shown and no UpLoadCallBack method is ever invoked.
    if (CollectionUtils.isEmpty(mImagePaths)) {
      mAct.toast("文件为空!");
    } else {
      /* 不能在主线程请求token*/
      new Thread(new Runnable() {
        @Override public void run() {
          // The index is 0 here; later files are started from the completion callback, not from
          // this thread.
          doUpLoadingNext(mImagePaths.get(mImageFileIndex));
        }
      }).start();
    }
  }

  private void doUpLoadingNext(final ImageInfo imageInfo) {
    Lg.print("path:" + imageInfo.getImagePath());
    // The object key is a fresh date, underscore and UUID name that keeps only the local file's
    // extension.
    final String upLoadImageName = getImageRename(imageInfo.getImagePath());
    Lg.print("upLoadImageName:" + upLoadImageName);
    PutObjectRequest put = new PutObjectRequest("niuniubucket", upLoadImageName, imageInfo.getImageData());
    // Progress arrives on an SDK thread, so the message is built there and handed to the UI
    // thread.
    put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
      @Override
      public void onProgress(PutObjectRequest request, long currentSize, final long totalSize) {
        Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
        if (mUpLoadCallBack != null) {
          // Index and percent are joined by "，": the second file at 45% reads "当前上传文件2，45%".
          final String progressMsg = "当前上传文件" + String.valueOf(mImageFileIndex + 1) + "，" + (currentSize * 100 / totalSize) + "%";
          mAct.runOnUiThread(new Runnable() {
            @Override public void run() {
              mUpLoadCallBack.onProgress(progressMsg);
            }
          });
        }
      }
    });
    ObjectMetadata metadata = new ObjectMetadata();
    metadata.setContentType("application/octet-stream"); // 设置content-type
    put.setMetadata(metadata);
    oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
      @Override
      public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        Lg.print("request", "request");
        Lg.print("PutObject", "UploadSuccess");
        Lg.print("ETag", result.getETag());
        Lg.print("RequestId", result.getRequestId());
        // The activity turns the object key into the URL that is stored and later returned.
        final String successUrl = mAct.getLoadDownUrl(upLoadImageName);
        Lg.print("successUrl:" + successUrl);
        if (!mUpLoadSuccessUrls.contains(successUrl)) {
          mUpLoadSuccessUrls.add(successUrl);
        }
        // Incrementing before the size check makes three files end when the third success sets the
        // index to 3, which triggers success instead of another upload.
        mImageFileIndex++;
        if (mImageFileIndex >= mImagePaths.size()) {
          if (mUpLoadCallBack != null) {
            mAct.runOnUiThread(new Runnable() {
              @Override public void run() {
                String urls = getUrls();
                Lg.print("urls:" + urls);
                mUpLoadCallBack.success(urls);
              }
            });
          }
        } else {
          // Chaining from here keeps uploads sequential even though the client allows five
          // concurrent requests.
          doUpLoadingNext(mImagePaths.get(mImageFileIndex));
        }
      }

      @Override
      public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
        // 请求异常
        if (clientExcepion != null) {
          // 本地异常如网络异常等
          clientExcepion.printStackTrace();
        }
        if (serviceException != null) {
          // 服务异常
          Lg.print("ErrorCode", serviceException.getErrorCode());
          Lg.print("RequestId", serviceException.getRequestId());
          Lg.print("HostId", serviceException.getHostId());
          Lg.print("RawMessage", serviceException.getRawMessage());
        }
        // Nothing further is uploaded after a failure, and URLs from files already uploaded are
        // not passed to the callback.
        if (mUpLoadCallBack != null) {
          mAct.runOnUiThread(new Runnable() {
            @Override public void run() {
              mUpLoadCallBack.onFailure();
            }
          });
        }
      }
    });
  }

  /**
   * Performs a blocking HTTP read, so it must not run on the main thread. It parses the JSON with
   * the activity's Gson and builds the token from result.token.credentials. Any exception,
   * including a parse error or a missing field, is caught and yields null.
   */
  private OSSFederationToken updateOSSFederationToken() {
    URL stsUrl;
    HttpURLConnection conn = null;
    OSSFederationToken ossFederationToken = null;
    try {
      stsUrl = new URL("https://api.sts-service.example/api/aliyun/stsToken.shtml");
      conn = (HttpURLConnection) stsUrl.openConnection();
      String jsonText = IOUtils.readStreamAsString(conn.getInputStream(), "utf-8");
      Lg.print("token fetched");
      Type type = new TypeToken<AliyunTokenWrapper>() {
      }.getType();
      AliyunTokenWrapper res = mAct.g.fromJson(jsonText, type);
      CredTokenResult token = res.result.token.credentials;
      ossFederationToken = new OSSFederationToken(token.accessKeyId, token.accessKeySecret, token.securityToken, token.expiration);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return ossFederationToken;
  }

  /**
   * Every method here is called on the UI thread.
   */
  public interface UpLoadCallBack {

    void onFailure();

    void onProgress(String progressMsg);

    void success(String urls);

  }

  /**
   * For "photo.jpg" the result is the short date string, "_", a UUID and ".jpg"; a path with no
   * usable extension gets no suffix.
   */
  private String getImageRename(String path) {
    String extensionName = getExtensionName(path);
    return StringUtils.getStringDateShort() + "_" + Utils.getRandomUUID() + extensionName;
  }

  /**
   * 返回文件的扩展名
   */
  private String getExtensionName(String filename) {
    String ext = "";
    if ((filename != null) && (filename.length() > 0)) {
      int dot = filename.lastIndexOf('.');
      // The dot must exist and not be the last character: "a.png" gives ".png", "a." gives "", and
      // "x.tar.gz" gives ".gz".
      if ((dot > -1) && (dot < (filename.length() - 1))) {
        ext = filename.substring(dot);
      }
    }
    return ext;
  }

  private String getUrls() {
    StringBuilder sb = new StringBuilder();
    // With no URLs the result is an empty string; ["u1","u2"] becomes "u1,u2" with no trailing
    // comma.
    if (CollectionUtils.isNotEmpty(mUpLoadSuccessUrls)) {
      final int size = mUpLoadSuccessUrls.size();
      for (int i = 0; i < size; i++) {
        sb.append(mUpLoadSuccessUrls.get(i));
        if (i != size - 1) {
          sb.append(",");
        }
      }
    }
    return sb.toString();
  }
}
