package com.caldavel.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.caldavel.logger.Logger;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class ImageFactory {

    /**
     * Loads the image off the main thread and shows it on the main thread while the view still wants
     * that address (its tag): a view asked for a new address, such as a reused list row, is cleared.
     */
    public static void loadImageView(Context context, final String url, final ImageView imageView) {
        if (!Objects.equals(url, imageView.getTag())) {
            imageView.setImageDrawable(null);
            imageView.setTag(url);
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        HttpFactory.CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logger.e("图片加载失败：" + url + " " + e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                byte[] bytes = response.body().bytes();
                final Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                if (bitmap == null) {
                    Logger.e("图片加载失败：" + url);
                    return;
                }
                HttpFactory.MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (url.equals(imageView.getTag())) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }
}
