/*
 * Builds WeChat share messages and hands them to the WeChat SDK. Each public method wraps its
 * content in a media object, and message() adds the title, description and a PNG thumbnail. send()
 * then registers the app id and sends one request, with the scene choosing a chat or the moments.
 * Nothing is kept between calls, so the shared instance holds no per-share state.
 */
package com.norsarix.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * Shares to WeChat through its SDK: a mini program page or a web page to a chat or the moments,
 * or a picture.
 */
public class ShareUtils {
    /**
     * The one shared instance; the class has no instance fields, so every caller gets the same
     * stateless object.
     */
    private static final ShareUtils INSTANCE = new ShareUtils();

    public static ShareUtils getInstance() {
        return INSTANCE;
    }

    /**
     * The mini program (userName, its original id) opened at path, sent to a chat.
     */
    public void shareMiniProgram(Context context, String wxAppId, String userName, String path, String title, String description, Bitmap thumb) {
        WXMiniProgramObject program = new WXMiniProgramObject();
        program.webpageUrl = path;
        program.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        program.userName = userName;
        program.path = path;
        // Mini program shares go only to a chat scene; of the shown methods, only shareH5 and
        // sharePicture reach the moments.
        send(context, wxAppId, message(program, title, description, thumb), SendMessageToWX.Req.WXSceneSession);
    }

    /**
     * A web page, sent to the moments.
     */
    public void shareH5(Context context, String wxAppId, String url, String title, String description, Bitmap thumb) {
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        send(context, wxAppId, message(page, title, description, thumb), SendMessageToWX.Req.WXSceneTimeline);
    }

    /**
     * A picture, to a chat (scene 0) or the moments (scene 1).
     */
    public void sharePicture(Context context, Bitmap bitmap, int scene, String wxAppId) {
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        // The full bitmap goes into the image object, while the thumbnail is the PNG bytes of
        // whatever ImgUtils.ImageCropping returns for that same bitmap.
        msg.thumbData = png(ImgUtils.ImageCropping(bitmap));
        // Any scene other than 0 counts as the moments, so a caller passing 2 also gets
        // WXSceneTimeline.
        send(context, wxAppId, msg, scene == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline);
    }

    private WXMediaMessage message(WXMediaMessage.IMediaObject object, String title, String description, Bitmap thumb) {
        WXMediaMessage msg = new WXMediaMessage(object);
        msg.title = title;
        msg.description = description;
        // A null thumb gives null thumbData through png() instead of an exception.
        msg.thumbData = png(thumb);
        return msg;
    }

    private void send(Context context, String wxAppId, WXMediaMessage msg, int scene) {
        // A new API handle is created and registered with the app id on every share, so callers
        // need no setup step before their first share.
        IWXAPI api = WXAPIFactory.createWXAPI(context, wxAppId, true);
        api.registerApp(wxAppId);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tag is "share" followed by the millisecond clock, so two sends in the
        // same millisecond carry the same tag.
        req.transaction = "share" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }

    private static byte[] png(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless and Android ignores the quality argument for it, so the byte size
        // depends only on the bitmap's pixels and dimensions.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
