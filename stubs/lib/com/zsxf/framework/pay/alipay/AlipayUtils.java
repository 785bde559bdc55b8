// Stand-in for the maker's Alipay helper (com.zsxf.framework): billing answers unpaid unless a test set it to pay.
package com.zsxf.framework.pay.alipay;

import android.app.Activity;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.RechageBean;
import com.zsxf.framework.bean.resp.RespOrderBean;
import com.zsxf.framework.request.HttpHelper;

import java.util.Collections;

import okhttp3.Call;

public class AlipayUtils {
    private static boolean paidForTest = false;
    private final NotifyListener listener;

    public AlipayUtils(Activity activity, NotifyListener listener) {
        this.listener = listener;
    }

    /** For tests only: nothing else may make a payment succeed. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public void startPay(RespOrderBean order, RechageBean product) {
        if (paidForTest) {
            listener.success(order.getData().getOutTradeNo());
        } else {
            listener.error("支付未完成");
        }
    }

    public static void notifyOrder(String prepayId) {
        HttpHelper.post("/order/notify", Collections.singletonMap("prepayid", prepayId), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
            }
        });
    }
}
