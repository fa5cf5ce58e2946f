/*
 * Downloads a stored message's attachment on one background thread shared by all instances, then
 * writes the result into that message's row through its Uri. The message's content type chooses
 * the work. Type 8 fetches its attachment asynchronously with argument 2, and type 16 fetches its
 * cover thumbnail asynchronously. Type 32 fetches each cover synchronously in turn, and any other
 * type fetches the attachment with argument 0. Success sets res_status 1 plus the local path, and
 * failure sets res_status 2.
 */
package com.galnovex.sns.im.core.manager.message;

import android.content.ContentValues;
import android.net.Uri;
import android.text.TextUtils;

import com.galnovex.sns.im.core.YYIMChat;
import com.galnovex.sns.im.core.YYIMChatDBUtil;
import com.galnovex.sns.im.entity.YYMessage;
import com.galnovex.sns.im.entity.YYMessageContent;
import com.galnovex.sns.im.entity.YYMessagePubContent;
import com.galnovex.sns.im.http.Request;
import com.galnovex.sns.im.log.YYIMLogger;
import com.galnovex.sns.im.util.message.MessageResDownloadTask;
import com.galnovex.sns.im.util.message.ResHttpCallBack;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * 资源下载及更新消息.
 * 
 */
public class ResourceDownloadTask {
    private static final String TAG = ResourceDownloadTask.class.getSimpleName();
    /**
     * Static single-thread executor: downloads from every instance run one at a time, in
     * submission order.
     */
    private static ExecutorService service = Executors.newSingleThreadExecutor();

    /**
     * 下载附件资源
     */
    public void execute(final Object... params) {
        // params must be the YYMessage and then the row Uri, the order MessageHandler passes them.
        service.submit(new Runnable() {
            @Override
            public void run() {
                final YYMessage entity = (YYMessage) params[0];
                final Uri dataUri = (Uri) params[1];
                YYMessageContent content = entity.getChatContent();
                // Shared by the asynchronous downloads for types 8 and 16 and for other types.
                // Progress is ignored.
                ResHttpCallBack.ResDownloadCallBack resDownloadCallBack = new ResHttpCallBack.ResDownloadCallBack() {
                    @Override
                    public void onProgress(int bytesWritten, int totalSize) {
                    }

                    @Override
                    public void onSuccess(String path) {
                        YYIMLogger.d("newDownloadFilePath:" + path);
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("res_status", Integer.valueOf(1));
                        // A type 8 message records its path as the local thumbnail; every other
                        // type records it as the local resource.
                        if (entity.getType() == 8) {
                            contentValues.put("res_thumb_local", path);
                        } else {
                            contentValues.put("res_local", path);
                        }
                        YYIMChatDBUtil.updateMessage(dataUri, contentValues);
                    }

                    @Override
                    public void onFailure(Request request, Throwable throwable) {
                        YYIMLogger.d(TAG, "资源下载失败!", throwable);
                        ContentValues contentValues = new ContentValues();
                        // Marks the row as failed; no local path is written.
                        contentValues.put("res_status", Integer.valueOf(2));
                        YYIMChatDBUtil.updateMessage(dataUri, contentValues);
                    }

                };

                try {
                    MessageResDownloadTask task = new MessageResDownloadTask();
                    if (content.getType() == 8) {
                        task.downLoad(YYIMChat.getInstance().getAppContext(), content.getAttachId(), content.getFileExtension(), entity.getType(),
                                2, resDownloadCallBack);
                    } else if (content.getType() == 32) {
                        // Each cover is downloaded in turn, and res_local builds up a JSON object
                        // mapping cover thumbnail id to local path. Two covers give, for example,
                        // {"idA":"/p/a","idB":"/p/b"}. The row is updated after every cover. An
                        // empty path writes only res_status 2, so res_local keeps the paths of
                        // earlier covers.
                        for (YYMessagePubContent pubAccount : content.getPubContentMap()) {
                            task.syncDownLoad(YYIMChat.getInstance().getAppContext(), pubAccount.getCoverThumbId(), "jpg", entity.getType(),
                                    2);
                            String localResPath = task.getFilePath();
                            ContentValues contentValues = new ContentValues();
                            if (!TextUtils.isEmpty(localResPath)) {
                                contentValues.put("res_status", Integer.valueOf(1));
                                if (!TextUtils.isEmpty(entity.getRes_local())) {
                                    JSONObject jsonObject = new JSONObject(entity.getRes_local());
                                    jsonObject.put(pubAccount.getCoverThumbId(), localResPath);
                                    entity.setRes_local(jsonObject.toString());
                                } else {
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put(pubAccount.getCoverThumbId(), localResPath);
                                    entity.setRes_local(jsonObject.toString());
                                }
                                contentValues.put("res_local", entity.getRes_local());
                            } else {
                                contentValues.put("res_status", Integer.valueOf(2));
                            }
                            YYIMChatDBUtil.updateMessage(dataUri, contentValues);
                        }
                    } else if (content.getType() == 16) {
                        task.downLoad(YYIMChat.getInstance().getAppContext(), content.getMessagePubContent().getCoverThumbId(), "jpg", entity.getType(),
                                2, resDownloadCallBack);
                    } else {
                        task.downLoad(YYIMChat.getInstance().getAppContext(), content.getAttachId(), content.getFileExtension(), entity.getType(),
                                0, resDownloadCallBack);
                    }
                } catch (Exception e) {
                    // An exception here is only logged; no res_status is written for it.
                    YYIMLogger.d(TAG, "资源下载失败!", e);
                }

            }
        });
    }
}
