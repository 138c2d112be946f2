/*
 * Sends HTTP requests and binds remote images into ImageViews. The GET and JSON POST both pass the
 * URL through backendUrl, add a freshly computed Authorization header plus fixed version headers,
 * set the connect timeout, and hand the callback to the xUtils HTTP client. The Object overload of
 * the POST only converts its body to JSON first. The image methods differ in their placeholder and
 * error drawables, and in whether xUtils or Picasso loads the picture.
 */
package com.elneto.esh.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.elneto.esh.R;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class HttpRequestUtils {


    /**
     * HttpGet请求
     *
     * @param url  请求地址
     * @param back 回调
     */
    public static void httpGet(String url, Callback.CommonCallback<String> back) {
        // The request is built and sent only when a callback is given.
        if (back == null) {
            new IllegalArgumentException("Callback.CommonCallback is not null");
        } else {
            RequestParams requestParams = new RequestParams(backendUrl(url));
            requestParams.addHeader("Authorization", CommonUtil.generateSign());
            requestParams.addHeader("Version", "433");
            requestParams.addHeader("VersionType", "Android");
            // 120000 ms, that is two minutes, to establish the connection.
            requestParams.setConnectTimeout(120000);
            x.http().get(requestParams, back);
        }
    }

    public static void bindImage(ImageView imageView, String imgUrl) {
        // Width and height are read from the view at call time, and both are 0 before the view has
        // been laid out.
        ImageOptions imageOptions = new ImageOptions.Builder()
                //设置加载失败后的图片
                .setFailureDrawableId(R.drawable.icon_error)
                //设置大小
                .setSize(imageView.getWidth(), imageView.getHeight())
                //设置裁剪
                .setCrop(true)
                .setFadeIn(true)
                .setAnimation(new AlphaAnimation(0f, 1f))
                .build();
        x.image().bind(imageView, imgUrl, imageOptions);
    }

    public static void bindImageDefault(ImageView imageView, String imgUrl) {
        // Same as bindImage, except that a failed load shows the default image drawable instead of
        // the error icon.
        ImageOptions imageOptions = new ImageOptions.Builder()
                //设置加载失败后的图片
                .setFailureDrawableId(R.drawable.ico_default_image)
                //设置大小
                .setSize(imageView.getWidth(), imageView.getHeight())
                //设置裁剪
                .setCrop(true)
                .setFadeIn(true)
                .setAnimation(new AlphaAnimation(0f, 1f))
                .build();
        x.image().bind(imageView, imgUrl, imageOptions);
    }

    /**
     * HttpPost Json请求
     *
     * @param url    请求地址
     * @param params 请求参数
     * @param back   回调
     */
    public static void httpPostJson(String url, String params, Callback.CommonCallback<String> back) {
        if (back == null) {
            new IllegalArgumentException("Callback.CommonCallback is not null");
        } else {
            RequestParams requestParams = new RequestParams(backendUrl(url));
            // Sends params as the JSON body unchanged, so the caller must pass already-serialized
            // JSON text.
            requestParams.setAsJsonContent(true);
            requestParams.setBodyContent(params);
            requestParams.addHeader("Authorization", CommonUtil.generateSign());
            requestParams.addHeader("Version", "433");
            requestParams.addHeader("VersionType", "Android");
            requestParams.setConnectTimeout(120000);
            x.http().post(requestParams, back);
        }
    }

    /**
     * HttpPost Json请求：请求体不是字符串时（Map、实体）先转成 JSON
     *
     * @param url    请求地址
     * @param params 请求参数
     * @param back   回调
     */
    public static void httpPostJson(String url, Object params, Callback.CommonCallback<String> back) {
        // A String held in an Object-typed variable lands here and is sent as is rather than
        // JSON-quoted. Any other value, such as a Map or entity, is serialized with Gson.
        httpPostJson(url, params instanceof String ? (String) params : new Gson().toJson(params), back);
    }

    public static void loadImage(ImageView imageView, String imgUrl) {
        // Unlike the bind methods, this shows the default image both while loading and on failure,
        // with no fade-in.
        ImageOptions imageOptions = new ImageOptions.Builder()
                //设置加载失败后的图片
                .setFailureDrawableId(R.drawable.img_default)
                //设置大小
                .setSize(imageView.getWidth(), imageView.getHeight())
                //设置裁剪
                .setCrop(true)
                .setLoadingDrawableId(R.drawable.img_default)
                .build();
        x.image().bind(imageView, imgUrl, imageOptions);
    }

    public static void loadPicassoImage(Context context, ImageView imageView, String imgUrl) {
        // A null or empty URL loads the default drawable directly, so nothing is requested from
        // the network.
        if (TextUtils.isEmpty(imgUrl)) {
            Picasso.with(context)
                    .load(R.drawable.img_default)
                    .error(R.drawable.img_default)
                    .placeholder(R.drawable.img_default)
                    .into(imageView);
            return;
        }

        Picasso.with(context)
                .load(imgUrl)
                .error(R.drawable.img_default)
                .placeholder(R.drawable.img_default)
                .into(imageView);
    }

    /**
     * The one setting that points the program at another backend: the system property esh.backend
     * (e.g. http://127.0.0.1:8080) takes the place of the scheme, host and port of a request URL,
     * and characters a URL may not carry as they stand (spaces, braces, quotes, non-ASCII) are
     * percent-encoded. Unset, the URL stays as the code wrote it.
     */
    public static String backendUrl(String url) {
        String backend = System.getProperty("esh.backend");
        // A null URL, a non-HTTP(S) URL or an unset property returns the input untouched; the
        // scheme test ignores case.
        if (TextUtils.isEmpty(backend) || url == null || !url.matches("(?is)https?://.*")) {
            return url;
        }
        StringBuilder result = new StringBuilder(backend.replaceAll("/+$", ""));
        for (byte b : url.replaceFirst("^[^:]+://[^/?#]*", "").getBytes(java.nio.charset.StandardCharsets.UTF_8)) {
            char c = (char) (b & 0xff);
            if (c > 0x20 && c < 0x7f && "\"<>\\^`{|}".indexOf(c) < 0) {
                result.append(c);
            } else {
                result.append('%').append(String.format("%02X", b & 0xff));
            }
        }
        return result.toString();
    }
}
