/*
 * Handles replies from the WeChat SDK in a short-lived activity. onCreate passes the launching
 * intent to the WeChat API, which calls back onReq or onResp. It then reads the static payment
 * state in SaaSUtils to decide whether to open an order screen, and finishes. onResp shows the
 * extra message of a mini program launch reply, then one toast per known error code.
 */
package com.ixtavo.czlx.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixtavo.czlx.R;
import com.norsarix.mine.view.activity.UserOrderActivity;
import com.norsarix.utils.SaaSUtils;
import com.norsarix.utils.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxentry);
        // WeChat's reply comes in this intent: the API parses it and calls onReq or onResp.
        WXAPIFactory.createWXAPI(this, SaaSUtils.WX_APP_ID, false).handleIntent(getIntent(), this);
        // IS_PAY is cleared before navigating, so a later reply that opens this activity for
        // something other than a payment does not route to an order screen again.
        if (SaaSUtils.IS_PAY){
            SaaSUtils.IS_PAY=false;
            // ORDER_TYPE 1 opens the order detail route with the stored order number and forPay
            // true. Any other value opens UserOrderActivity with arguments 1.
            if (SaaSUtils.ORDER_TYPE==1){
                ARouter.getInstance().build("/mine/OmyoOrderDetailActivity")
                        .withBoolean("forPay", true)
                        .withString("orderNo",SaaSUtils.ORDER_NO).navigation();
            }else {
                Intent intent =new Intent(this, UserOrderActivity.class);
                intent.putExtra("arguments",1);
                startActivity(intent);
            }

        }
        // Finishes on every path, whether or not a screen was started, so this activity never
        // stays on the back stack.
        finish();
    }


    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // A mini program launch reply shows its extMsg, and then still goes through the error code
        // switch below.
        if(resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) resp;
            String extraData =launchMiniProResp.extMsg;
            Toast.makeText(this, extraData, Toast.LENGTH_SHORT).show();
        }
        // Error codes other than these five show no toast. The same texts are used for every
        // response type.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                //不支持
                ToastUtils.makeToast(this,"不支持错误");
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                //认证被否决
                ToastUtils.makeToast(this,"分享失败，认证被否决");
                break;
            case BaseResp.ErrCode.ERR_SENT_FAILED:
                //发送失败
                ToastUtils.makeToast(this,"发送失败");
                break;
            case BaseResp.ErrCode.ERR_COMM:
                //一般错误
                ToastUtils.makeToast(this,"分享失败");
                break;
            case BaseResp.ErrCode.ERR_OK:
                //正常返回
                ToastUtils.makeToast(this,"分享成功");
                break;
        }
    }
}
