// Stand-in for the maker's WeChat pay helper (com.zsxf.framework): hands the order on to the WeChat SDK.
package com.zsxf.framework.pay.wxpay;

import android.content.Context;
import android.widget.Toast;

import com.oblatia.cantonese2.config.WXConfig;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zsxf.framework.bean.RechageBean;
import com.zsxf.framework.bean.resp.RespOrderBean;

public class WXPayUtil {
    private static Context context;
    private static IWXAPI api;

    public static void registerApp(Context ctx) {
        context = ctx.getApplicationContext();
        api = WXAPIFactory.createWXAPI(context, WXConfig.WECHAT_APP_ID, true);
        api.registerApp(WXConfig.WECHAT_APP_ID);
    }

    public static void startPay(RespOrderBean order, RechageBean product) {
        if (api == null) {
            return;
        }
        PayReq req = new PayReq();
        req.appId = WXConfig.WECHAT_APP_ID;
        req.prepayId = order.getData().getPrepayid();
        req.nonceStr = order.getData().getOutTradeNo();
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        req.packageValue = "Sign=WXPay";
        if (!api.sendReq(req)) {
            Toast.makeText(context, "未安装微信", Toast.LENGTH_SHORT).show();
        }
    }
}
