/*
 * Downloads a queue of images one after another and saves each as a JPEG under
 * DKApplication.SD_CARD_FILE. Callers fill queue with Message entries and then call execute once.
 * execute drains the queue and hands each CHILD_THREAD message to a single-thread executor, so
 * downloads run in order, off the calling thread. Each finished download, failed or not, raises
 * count; when count reaches the total taken at execute time, the executor is shut down and the
 * listener's complete runs on that worker thread.
 */
package cn.tellazo.customroom.pojo.local;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import cn.tellazo.dklibrary.dkbase.DKApplication;
import cn.tellazo.dklibrary.dkutil.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskManager {
    private boolean isInvalid = false;
    private boolean isStop;
    public int count = 0;
    public int total;
    public OnCompleteListener listener;
    public LinkedList<Message> queue = new LinkedList<>();
    private ExecutorService pool = Executors.newSingleThreadExecutor();

    public void execute(OnCompleteListener listener) {
        // A second call throws, since after the first run finishes the executor is shut down and
        // set to null.
        if (isInvalid) {
            throw new IllegalStateException("This object cannot repeated use,please renew");
        }
        isInvalid = true;
        this.listener = listener;
        // total is fixed from the queue size before draining, and the worker compares count
        // against it. With an empty queue nothing is submitted and complete is never called.
        total = queue.size();
        count = 0;
        // 循环核心：遍历队列，把下载任务交给线程池
        while (isStop == false) {
            // pollFirst removes each message, so the queue is empty once execute returns.
            Message message = queue.pollFirst();
            if (message == null) {
                break; // 为空，已经全部装载完了
            } else {
                // 不为空，子线程类型的任务交给线程池下载
                if (message.type == ThreadType.CHILD_THREAD) {
                    pool.execute(() -> {
                        downloadColorImage(message.fileUrl, message.fileName);
                    });
                }
            }
        }

    }

    // 下载图片
    private void downloadColorImage(String fileUrl, String fileName) {
        URL myFileUrl = null;
        try {
            myFileUrl = new URL(fileUrl);
        } catch (MalformedURLException e1) {
            e1.printStackTrace();
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = null;
            is = conn.getInputStream();
            // decodeStream returns null for data it cannot decode, and saveImageToGallery logs
            // that case and skips it.
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            saveImageToGallery(bitmap, fileName);
            is.close();

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Counting in finally means a failed download still moves count toward total. After
            // execute submits its tasks, count changes only on the single worker thread.
            count++;
            Logger.e("已完成图片下载：" + count);
            if (count == total) {
                isStop = true;
                pool.shutdownNow();
                pool = null;
                listener.complete();
            }
        }
    }

    /**
     * 保存图片到 SD_CARD_FILE 目录
     */
    public void saveImageToGallery(Bitmap bmp, String imgFileName) {
        if (bmp == null) {
            Log.e("saveImageToGallery", "bitmap---为空");
            return;
        }

        // The file name is resolved under DKApplication.SD_CARD_FILE. An existing file with that
        // name is overwritten. A name with folders in it (a picture key such as "dir/a.png") gets
        // its folders made.
        File appDir = new File(DKApplication.SD_CARD_FILE, imgFileName);
        appDir.getParentFile().mkdirs();

        FileOutputStream fos = null;

        try {
            fos = new FileOutputStream(appDir);
            // The image is always encoded as JPEG at quality 100, whatever extension the file name
            // has.
            boolean isSuccess = bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            if (isSuccess) {

                Log.e("saveImageToGallery", "图片保存成功 保存在:" + appDir.getPath());
            } else {
                Log.e("saveImageToGallery", "图片保存失败");
            }
        } catch (IOException e) {
            Log.e("saveImageToGallery", "保存图片找不到文件夹");
            e.printStackTrace();
        } finally {
            // The stream is closed here whether compress succeeded or an IOException was thrown.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    public interface OnCompleteListener {
        void complete();
    }

    // 消息的实体类
    public static class Message {
        /**
         * execute downloads only messages whose type is CHILD_THREAD.
         */
        public ThreadType type;
        public String fileUrl;
        public String fileName;
    }

    // 线程类型
    public enum ThreadType {
        CHILD_THREAD
    }
}
