/*
 * Uploads a list of images one after another to an Alibaba Cloud OSS bucket and reports each
 * stored object's download URL together with the image's sort value. The constructor calls init at
 * once, so uploading starts as soon as the helper is built. init creates an OSSClient whose
 * credentials come from an HTTP token endpoint, then starts a thread for the first image. Each
 * success callback records the result, advances the shared index and starts the next upload.
 * Callbacks are posted to the UI thread through the activity, except success on an empty list,
 * which runs on the caller's thread.
 */
package cn.solriren.lawyer.ui.lawyer.authentication;

import android.util.Log;

import cn.android_mobile.toolkit.Lg;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.helper.image.ImageInfo;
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

/**
 * 此类用作为上传图片，集成了阿里云上传图片的方式，在此直接调用直接可以上传图片
 *
 */
public class UploadImageHelper2 {

	private NActivity mAct;

	private UpLoadCallBack mUpLoadCallBack;

	/**
	 * Index of the image being uploaded; only the success callback advances it, so it also counts
	 * finished uploads.
	 */
	private int mImageFileIndex;

	private List<ImageInfo> mImagePaths;

	/**
	 * Filled in list order and handed to success as this same list once every image is up.
	 */
	private ArrayList<UploadImageUrl> mUpLoadSuccessUrls = new ArrayList<>();

	/***
	 * 
	 * @param act
	 *            act
	 * @param mImagePath
	 *            图片本地地址
	 * @param mUpLoadCallBack
	 *            回调函数。。。。
	 */
	public UploadImageHelper2(NActivity act, List<ImageInfo> mImagePath, UpLoadCallBack mUpLoadCallBack) {
		this.mAct = act;
		this.mImagePaths = mImagePath;
		this.mUpLoadCallBack = mUpLoadCallBack;
		init();
	}

	/**
	 * 回调函数。
	 *
	 */
	public interface UpLoadCallBack {
		public void success(ArrayList<UploadImageUrl> pics);

		/**
		 * Called once for the first failed upload; later images are never tried and earlier
		 * results are not passed on.
		 */
		public void onFailure();

		public void onProgress(String str);
	}

	private void init() {
		// A null or empty list reports success with an empty list right away, without building a
		// client or using the network.
		if (CollectionUtils.isEmpty(mImagePaths)) {
			if (mUpLoadCallBack != null) {
				mUpLoadCallBack.success(new ArrayList<UploadImageUrl>());
			}
		} else {
			// The SDK asks this provider for a token when it needs credentials; a failed fetch
			// gives it null.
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

			OSSLog.enableLog();
			oss = new OSSClient(mAct, "https://img-cn-shenzhen.aliyuncs.com", credentialProvider, conf);
			new Thread(new Runnable() {

				@Override
				public void run() {
					doUpLoadingNext(mImagePaths.get(mImageFileIndex));
				}
			}).start();

		}
	}

	private OSSClient oss;

	private void doUpLoadingNext(final ImageInfo imageInfo) {
		Lg.print("path:" + imageInfo.getImagePath());
		final String upLoadImageName = getImageRename(imageInfo.getImagePath());
		Lg.print("upLoadImageName:" + upLoadImageName);
		// Sends the bytes from getImageData; the path is used only to pick the extension of the
		// object key.
		final PutObjectRequest put = new PutObjectRequest("example-bucket", upLoadImageName, imageInfo.getImageData());
		put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
			@Override
			public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
				Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
				if (mUpLoadCallBack != null) {
					// Percent as a whole number: 512 of 1024 bytes gives 51200 / 1024 = 50, and 50
					// % 101 stays 50; index 0 shows as file 1.
					final String progressMsg = "当前上传文件" + String.valueOf(mImageFileIndex + 1) + "，" + currentSize * 100 / totalSize % 101 + "%";
					mAct.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							mUpLoadCallBack.onProgress(progressMsg);
						}
					});
				}
			}
		});

		ObjectMetadata metadata = new ObjectMetadata();
		metadata.setContentType("application/octet-stream");
		put.setMetadata(metadata);
		oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {

			@Override
			public void onSuccess(PutObjectRequest request, PutObjectResult result) {
				Lg.print("request", "request");
				Lg.print("PutObject", "UploadSuccess");
				Lg.print("ETag", result.getETag());
				Lg.print("RequestId", result.getRequestId());
				final String successUrl = mAct.getLoadDownUrl(upLoadImageName);
				Lg.print("successUrl:" + successUrl);
				UploadImageUrl uiu = new UploadImageUrl();
				uiu.setUrl(successUrl);
				uiu.setSort(imageInfo.getSort());
				mUpLoadSuccessUrls.add(uiu);
				// With three images, the third success raises the index to 3, which equals the
				// size, so success fires instead of another upload.
				mImageFileIndex++;
				if (mImageFileIndex >= mImagePaths.size()) {

					if (mUpLoadCallBack != null) {
						mAct.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								mUpLoadCallBack.success(mUpLoadSuccessUrls);
							}
						});
					}
				} else {
					// The next upload starts from inside this callback, so only one request is in
					// flight at a time.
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
				if (mUpLoadCallBack != null) {
					mAct.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							mUpLoadCallBack.onFailure();
						}
					});
				}
			}
		});
	}

	/**
	 * Reads the endpoint's whole body as UTF-8 JSON and builds a token from
	 * result.token.credentials; any exception on the way is printed and null is returned.
	 */
	private OSSFederationToken updateOSSFederationToken() {
		OSSFederationToken token = null;
		try {
			URL stsUrl = new URL("https://api.sts.example/app/api/aliyun/stsToken.shtml");
			HttpURLConnection conn = (HttpURLConnection) stsUrl.openConnection();

			String tokenStr = IOUtils.readStreamAsString(conn.getInputStream(), "utf-8");

			Type type = new TypeToken<AliyunTokenWrapper>() {
			}.getType();
			AliyunTokenWrapper res = mAct.g.fromJson(tokenStr, type);
			CredTokenResult token1 = res.result.token.credentials;
			token = new OSSFederationToken(token1.accessKeyId, token1.accessKeySecret, token1.securityToken, token1.expiration);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return token;

	}

	/**
	 * 获取网络图片名重命名：唯一性
	 * 
	 * @param name
	 */
	private String getImageRename(String name) {
		// The date, a random UUID and the extension make a fresh key for each upload, so photo.jpg
		// becomes a key ending in .jpg.
		String extensionName = getExtensionName(name);
		return StringUtils.getStringDateShort() + "_" + Utils.getRandomUUID() + extensionName;
	}

	/**
	 * Returns the tail from the last dot, dot included: photo.jpg gives .jpg, while photo or
	 * photo. have no usable dot and come back whole.
	 */
	private String getExtensionName(String filename) {
		if (filename != null && filename.length() > 0) {
			int dot = filename.lastIndexOf('.');
			if ((dot > -1) && (dot < (filename.length() - 1))) {

				filename = filename.substring(dot);
			}
		}
		return filename;
	}

}
