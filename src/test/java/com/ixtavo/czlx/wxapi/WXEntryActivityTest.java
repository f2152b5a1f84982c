/*
 * Robolectric tests drive the WeChat callback activity with responses built the way WeChat sends
 * them. Each test fills an SDK response object and turns it into a launch intent through
 * fromWeChat. It then builds the activity with that intent and checks the toasts, the static
 * SaaSUtils fields and the next activity started.
 */
package com.ixtavo.czlx.wxapi;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.norsarix.utils.SaaSUtils;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    /** The intent WeChat sends back to the app, made with the WeChat SDK's own message channel. */
    private static Intent fromWeChat(BaseResp resp) {
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        // The response writes its own fields into the bundle, and the token key entry is added
        // beside them before sending.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        // The SDK's send starts an activity on the application instead of returning an intent, so
        // the intent is read back from the shadow's started-activity queue.
        MMessageActV2.send(app, args);
        return shadowOf(app).getNextStartedActivity();
    }

    private static String lastToastUtilsText() {
        // This reads the utilities module's custom toast layout through its toast_tv view, so it
        // sees only toasts built with that layout, not the plain text toasts that
        // ShadowToast.showedToast checks.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.norsarix.utils.R.id.toast_tv)).getText().toString();
    }

    @Test
    public void miniProgramPaymentReturnOpensTheOrderList() {
        // The SaaSUtils fields are static and outlive one test in the same process. Setting both
        // before the launch puts the activity on the payment path, and the test expects IS_PAY to
        // be cleared afterwards.
        SaaSUtils.IS_PAY = true;
        SaaSUtils.ORDER_TYPE = 2;
        WXLaunchMiniProgram.Resp resp = new WXLaunchMiniProgram.Resp();
        resp.extMsg = "支付完成";
        resp.errCode = 0;
        // setup() runs create, start and resume, so the response has been handled before any
        // assertion runs.
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(resp)).setup().get();
        assertTrue(activity.isFinishing());
        assertFalse(SaaSUtils.IS_PAY);
        Intent orders = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.norsarix.mine.view.activity.UserOrderActivity", orders.getComponent().getClassName());
        assertEquals(1, orders.getIntExtra("arguments", -1));
        assertTrue(ShadowToast.showedToast("支付完成"));
        assertEquals("分享成功", lastToastUtilsText());
    }

    @Test
    public void shareRepliesToastTheirResult() {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        // In the SDK, -4 is the auth-denied error code and -2 is the user-cancel code.
        resp.errCode = -4;
        Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(resp)).setup();
        assertEquals("分享失败，认证被否决", lastToastUtilsText());
        resp.errCode = -2;
        // The reset makes sure the null check below sees only toasts from the second launch, so a
        // cancelled share is expected to show no toast at all.
        ShadowToast.reset();
        Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(resp)).setup();
        assertEquals(null, ShadowToast.getLatestToast());
    }
}
