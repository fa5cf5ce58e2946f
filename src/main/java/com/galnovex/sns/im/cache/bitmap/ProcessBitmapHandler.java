/*
 * Turns a subclass-supplied Bitmap into PNG bytes for the cache. processData takes its bitmap from
 * processBitmap and processError takes its bitmap from onError. Both compress the bitmap and copy
 * the result out through readStream. A null bitmap or a failed read yields null. setDefaultIcon
 * only stores the target for subclasses to use.
 */
package com.galnovex.sns.im.cache.bitmap;

import android.graphics.Bitmap;

import com.galnovex.sns.im.cache.ICacheDataProcessHandler;
import com.galnovex.sns.im.log.YYIMLogger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * <li>说明：输入流转化为Bitmap，然后再转化为byte[]类型<br/>
 *
 */
public abstract class ProcessBitmapHandler implements ICacheDataProcessHandler {

    /**
     * 压缩质量。
     */
    private static final int DEFAULT_COMPRESS_QUALITY    = 100;
    /**
     * 压缩格式。
     */
    private static final Bitmap.CompressFormat DEFAULT_COMPRESS_FORMAT = Bitmap.CompressFormat.PNG;
    /**
     * 装载目标。
     */
    protected Object target = null;

    /**
     * 处理输入流,输入流-->要求实现者实现Bitmap-->转化为byte[]。
     */
    @Override
    public byte[] processData(Object object) {
        byte[] buffer = null;
        //分析数据，输出位图格式数据。
        Bitmap bitmap = processBitmap(object);
        // A null bitmap skips compression, so the caller gets null rather than an empty array.
        if(bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // For PNG, a lossless format, the quality value is ignored; the encoded image is
            // written to the in-memory stream.
            bitmap.compress(DEFAULT_COMPRESS_FORMAT, DEFAULT_COMPRESS_QUALITY, baos);
            //转成输入流
            InputStream is = new ByteArrayInputStream(baos.toByteArray());
            // An exception here is only logged, leaving buffer null for the caller.
            try {
				//从输入流中读取数据
                buffer = readStream(is);
            } catch (Exception e) {
                YYIMLogger.d(e);
            }
        }
        return buffer;
    }

    @Override
    public byte[] processError(Object error) {
        byte[] buffer = null;
        //分析数据，输出位图格式数据。
        Bitmap bitmap = onError(error);
        // This is the same path as processData, so error images are stored in the same PNG byte
        // form.
        if(bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(DEFAULT_COMPRESS_FORMAT, DEFAULT_COMPRESS_QUALITY, baos);
            InputStream is = new ByteArrayInputStream(baos.toByteArray());
            try {
                buffer = readStream(is);
            } catch (Exception e) {
                YYIMLogger.d(e);
            }
        }
        return buffer;
    }

    /**
     * 静态方法，读取byte[]数据。
     * 
     * @param inStream 输入流。
     * @return 字节数组。
     * @throws Exception
     */
    public static byte[] readStream(InputStream inStream) throws Exception {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = 0;
        // Copies in 1024-byte chunks until read returns -1; for example, a 2500-byte stream takes
        // reads of 1024, 1024 and 452 bytes.
        while( (len=inStream.read(buffer)) !=-1){
            outStream.write(buffer, 0, len);
        }
        outStream.close();
        return outStream.toByteArray();
    }

    /**
     * 设置装载目标。
     * 
     * @param target 例如ImageView。
     */
    @Override
    public void setDefaultIcon(Object target) {
        // The target is only stored, since this class never reads it.
        this.target = target;
    }

    /**
     * 不同业务分析数据，输出位图格式数据。
     *
     * @param object 当前对象
     * @return 位图格式数据。
     */
    protected abstract Bitmap processBitmap(Object object);

    /**
     * 加载失败时默认的位图格式数据。
     * 
     * @return bmp 位图格式数据
     */
    protected abstract Bitmap onError(Object error);
}
