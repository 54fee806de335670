/*
 * Stand-in for xUtils 2's BitmapUtils, which no registry serves: only the members the app calls.
 * It loads an image off the main thread and sets it on the view; a failure leaves the view as it
 * was.
 */
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class BitmapUtils {

    private final ExecutorService executor = Executors.newFixedThreadPool(2, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "BitmapUtils");
            thread.setDaemon(true);
            return thread;
        }
    });

    /**
     * The context is ignored here, unlike xUtils, whose BitmapUtils uses it to place a disk cache;
     * this stub caches nothing and fetches on every call.
     */
    public BitmapUtils(Context context) {
    }

    public void display(final ImageView view, final String url) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new URL(url).openStream()) {
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap != null) {
                        view.post(new Runnable() {
                            @Override
                            public void run() {
                                view.setImageBitmap(bitmap);
                            }
                        });
                    }
                } catch (Exception e) {
                    // Not loaded: the view keeps what it showed.
                }
            }
        });
    }
}
