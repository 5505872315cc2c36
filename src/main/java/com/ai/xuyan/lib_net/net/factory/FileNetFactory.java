/*
 * Uploads local files as multipart form data. Each method turns a File into a RequestBody and
 * wraps it as a form part named img or audio. It then hands the api call, with a wrapped callback,
 * to setSubscribe on a shared, lazily created instance. uploadImgS sends one request per path and
 * joins the replies through a shared list and counter, reporting success only after every upload
 * has returned a URL.
 */
package com.ai.xuyan.lib_net.net.factory;

import android.content.Context;

import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.net.api.FileApi;
import com.ai.xuyan.lib_net.net.base.BaseHttpServer;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;
import com.ai.xuyan.lib_net.net.base.HttpResult;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FileNetFactory extends BaseHttpServer {

    private static FileNetFactory accountNetFactory;
    /**
     * Static and reassigned by each constructor call, so every instance uses the service that was
     * built last.
     */
    private static FileApi api;
    private Context context;
    /**
     * Only uploadImg2 uses this constant; the other upload methods parse their media type inline.
     */
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    private final String accountUrl = "https://api.service.example/api/v1/";

    public FileNetFactory(Context context) {
        this.context = context;
        setBaseUrl(accountUrl);
        api = getServer(FileApi.class, context);
    }

    /**
     * The first context wins; later calls reuse the existing instance and ignore their argument.
     */
    public static FileNetFactory getInstence(Context context) {
        if (accountNetFactory == null) {
            synchronized (FileNetFactory.class) {
                if (accountNetFactory == null) {
                    accountNetFactory = new FileNetFactory(context);
                }
            }
        }
        return accountNetFactory;
    }

    //上传一张图片
    public void uploadImg(File file, HttpCallBack<BaseResponse<String>> callBack) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        RequestBody body = RequestBody.create(MediaType.parse("image/png"), file);
        builder .addFormDataPart("img", file.getName(), body);
        // The builder holds exactly one part, so parts.get(0) is the img part. For example,
        // photo.png yields a part with field img, filename photo.png and type image/png.
        List<MultipartBody.Part> parts = builder.build().parts();
        setSubscribe(api.uploadImg(parts.get(0)), new HttpResult<>(callBack));
    }

    //上传多张图片，全部成功后回调地址列表
    public void uploadImgS(List<String> files, FileNetFactory.CallBackFilesUrl callBack) {
        // For a null or empty list, no request is sent and neither callback runs.
        if (files != null && files.size() > 0) {
            // Each URL is stored at its file's index, so the list keeps the order of files.
            List<String> imgUrls = new ArrayList<>(Collections.nCopies(files.size(), (String) null));
            // A single-element array lets the anonymous callbacks increment a shared count; only
            // successful replies add to it.
            final int[] done = {0};
            for (int i = 0; i < files.size(); i++) {
                final int index = i;

                MultipartBody.Builder builder = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM);
                RequestBody body = RequestBody.create(MediaType.parse("image/png"),
                        new File(files.get(i)));
                // A new File is built from the same path twice, once for the body and once for the
                // part's file name.
                builder.addFormDataPart("img", new File(files.get(i)).getName(), body);
                List<MultipartBody.Part> parts = builder.build().parts();
                setSubscribe(api.uploadImg(parts.get(0)), new HttpResult<>(new HttpCallBack<BaseResponse<String>>() {
                    @Override
                    public void onNext(BaseResponse<String> o) {
                        // Setting by index keeps each URL aligned with its path even if replies
                        // arrive out of order. With three paths, the reply for path 2 fills slot 2
                        // whenever it arrives.
                        imgUrls.set(index, o.getData());
                        done[0]++;
                        // Success is reported once, when the count equals the list size. If any
                        // upload fails, the count stays below that size, so callback does not run
                        // for that batch.
                        if(done[0]==files.size()){
                            callBack.callback(imgUrls);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failing upload calls callbackErr, so one batch can report an error
                        // more than once.
                        callBack.callbackErr();
                    }
                    @Override
                    public void onErr(int type, String err) {
                        // Error replies reported through onErr take the same path as thrown
                        // errors.
                        callBack.callbackErr();
                    }
                }));
            }

        }

    }

    /**
     * Sends the complete multipart body to uploadImg, rather than a single part taken out of a
     * built form.
     */
    public void uploadImg2(File file, HttpCallBack<BaseResponse<String>> callBack) {
        final RequestBody fileRQ = RequestBody.create(MEDIA_TYPE_PNG, file);
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("img", file.getName(), fileRQ)
                .build();
        setSubscribe(api.uploadImg(body), new HttpResult<>(callBack));
    }

    //上传语音
    public void uploadAudio(File file, HttpCallBack<BaseResponse<String>> callBack) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // Audio is sent as generic binary under the field name audio, again as the only part of a
        // one-part form.
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"),
                file);
        builder.addFormDataPart("audio", file.getName(), body);
        List<MultipartBody.Part> parts = builder.build().parts();
        setSubscribe(api.uploadAudio(parts.get(0)), new HttpResult<>(callBack));
    }

    /**
     * Result hook for uploadImgS: callback receives the URLs in the same order as the paths, and
     * callbackErr is called on a failed upload.
     */
    public interface CallBackFilesUrl {
        void callback(List<String> response);

        void callbackErr();
    }
}
