/*
 * Shows a bottom-sheet purchase dialog for one product and turns the user's choice into a paid
 * order. The constructor stores the activity and both product beans and, when the main product is
 * present, builds and shows the dialog at once. The dialog's activate button runs the login,
 * agreement and payment-readiness checks before calling toPay. toPay asks the server for an order
 * with the selected payment type, then hands the result to the native WeChat SDK, an H5 payment
 * page or Alipay. The mPayment field is the state shared between the dialog's selection rows and
 * toPay: 1 for WeChat, 2 for Alipay.
 */
package com.oblatia.cantonese2.base;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.zhy.http.okhttp.callback.StringCallback;
import com.oblatia.cantonese2.R;
import com.oblatia.cantonese2.ui.activity.AgreementActivity;
import com.oblatia.cantonese2.ui.activity.MembershipCenterActivity;
import com.oblatia.cantonese2.ui.activity.RenewalActivity;
import com.oblatia.cantonese2.ui.activity.ServicerProtocolActivity;
import com.oblatia.cantonese2.ui.activity.WebViewActivity;
import com.oblatia.cantonese2.util.LoginUtil;
import com.oblatia.cantonese2.util.ResponseUtils;
import com.oblatia.cantonese2.view.MessageEvent;
import com.zsxf.framework.bean.RechageBean;
import com.zsxf.framework.bean.RespCommon;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqOrderBean;
import com.zsxf.framework.bean.resp.RespOrderBean;
import com.zsxf.framework.pay.InitPayConfig;
import com.zsxf.framework.pay.alipay.AlipayUtils;
import com.zsxf.framework.pay.alipay.NotifyListener;
import com.zsxf.framework.pay.wxpay.WXPayUtil;
import com.zsxf.framework.request.RequestGetOrderInfo;
import com.zsxf.framework.ui.PayWebBaseActivity;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class BuyUtils {
    public static String TAG = "BuyUtils";
    private Dialog bottomDialog;
    /**
     * Defaults to 1. showBuyDialog switches it to 2 when only Alipay is initialized, and tapping
     * either payment row overwrites it.
     */
    public int mPayment = 1; // 1 微信支付 2 支付宝
    private Activity activity;
    /**
     * Product being bought; its id goes into the order, and its prices and description fill the
     * dialog. It must be non-null for the dialog to be built.
     */
    private RechageBean rechageBean;
    /**
     * Optional second product whose sale price and description only fill the qz_price and qz_tip
     * labels; it is never sent in an order.
     */
    private RechageBean rechageBeanQz;
    /**
     * Opening the dialog is a side effect of construction: passing a null rechageBean creates the
     * object without building or showing any dialog.
     */
    public BuyUtils(Activity activity, RechageBean rechageBean, RechageBean rechageBeanQz) {
        this.activity = activity;
        this.rechageBeanQz = rechageBeanQz;
        this.rechageBean = rechageBean;
        if(rechageBean != null) {
            showBuyDialog();
        }
    }

    /**
     * Precondition: showBuyDialog must have created bottomDialog, which happens only when the
     * constructor received a product.
     */
    public void dismiss() {
        bottomDialog.dismiss();
    }

    private void showBuyDialog() {
        // The bottom placement and the slide animation are applied to the window further down,
        // once the content view is attached.
        bottomDialog = new Dialog(activity, R.style.BottomDialog);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.buy_layout_dialog,null,false);
        // Opens the renewal screen without closing this dialog, so the user comes back to it.
        contentView.findViewById(R.id.btn_dy).setOnClickListener(v -> {
            Intent intent = new Intent(activity, RenewalActivity.class);
            activity.startActivity(intent);
        });
        // The service-agreement screen receives its title through the txtTitle extra.
        contentView.findViewById(R.id.vip_privacy).setOnClickListener(v -> {
            Intent intent = new Intent(activity, ServicerProtocolActivity.class);
            intent.putExtra("txtTitle", "会员服务协议");
            activity.startActivity(intent);
        });
        // The keyword extra is a config key passed to the agreement screen with the title. On
        // Lollipop and later, the tapped label is shared with the new screen under the transition
        // name zc, and the target layout must use the same name for the animation to pair the
        // views.
        contentView.findViewById(R.id.privacy).setOnClickListener(v -> {
            Intent intent = new Intent(activity,AgreementActivity.class);
            intent.putExtra("title","隐私政策");
            intent.putExtra("keyword","app.privacy.url");
            Pair<View, String> pair = new Pair<View, String>(contentView.findViewById(R.id.privacy),"zc");
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                activity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity,pair).toBundle());
            } else {
                activity.startActivity(intent);
            }
        });
        contentView.findViewById(R.id.agreement).setOnClickListener(v -> {
            Intent intent = new Intent(activity,AgreementActivity.class);
            intent.putExtra("title","用户协议");
            intent.putExtra("keyword","app.protocol.url");
            // Same pattern as the privacy link, with the transition name xy.
            Pair<View, String> pair = new Pair<View, String>(contentView.findViewById(R.id.agreement),"xy");
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                activity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity,pair).toBundle());
            } else {
                activity.startActivity(intent);
            }
        });

        ImageView buyCloseImg = contentView.findViewById(R.id.buy_close_img);
        LinearLayout linActivateNow  = contentView.findViewById(R.id.linActivateNow);
        buyCloseImg.setOnClickListener(v -> {
            bottomDialog.dismiss();
        });
        LinearLayout linBoxWixi  = contentView.findViewById(R.id.linBoxWixi);
        ImageView checkWxImg  = contentView.findViewById(R.id.cBoxWixi);
        LinearLayout linBoxZfb  = contentView.findViewById(R.id.linBoxZfb);
        ImageView checkZfbImg  = contentView.findViewById(R.id.cBoxZfb);
        // A payment row is hidden when its channel is not initialized. Example: both WeChat flags
        // false and the Alipay flag true hide the WeChat row, preselect Alipay and set mPayment to
        // 2. If no channel is initialized, both rows are hidden, mPayment stays 1, and the
        // activate handler later rejects the purchase.
        if(!InitPayConfig.WX_INIT_FLAG && !InitPayConfig.WX_H5_INIT_FLAG) {
            linBoxWixi.setVisibility(View.GONE);
            if(InitPayConfig.ALI_INIT_FLAG){
                mPayment = 2;
                checkZfbImg.setImageResource(R.mipmap.buy_select);
                checkWxImg.setImageResource(R.mipmap.buy_unchecked);
            }
        }
        // Mirror case for Alipay: either WeChat flavor, app SDK or H5, is enough to keep WeChat
        // selected as 1.
        if(!InitPayConfig.ALI_INIT_FLAG){


            linBoxZfb.setVisibility(View.GONE);
            if(InitPayConfig.WX_INIT_FLAG || InitPayConfig.WX_H5_INIT_FLAG) {
                mPayment = 1;
                checkZfbImg.setImageResource(R.mipmap.buy_unchecked);
                checkWxImg.setImageResource(R.mipmap.buy_select);
            }
        }
        TextView qzPrice  = contentView.findViewById(R.id.qz_price);
        TextView qzTip  = contentView.findViewById(R.id.qz_tip);
        // When rechageBeanQz is null, these labels keep whatever text the layout gives them.
        if(rechageBeanQz != null) {
            qzPrice.setText(rechageBeanQz.getSalePrice()+"元");
            qzTip.setText(rechageBeanQz.getDescription());
        }

        TextView desc  = contentView.findViewById(R.id.desc);
        // rechageBean is used here without a null check, which is why the constructor calls this
        // method only when it is non-null.
        desc.setText(rechageBean.getDescription());
        TextView  salePrice = contentView.findViewById(R.id.sale_price);
        TextView originPrice  = contentView.findViewById(R.id.origin_price);
        // Concatenating with an empty string turns whatever type the getters return into text for
        // the TextView.
        salePrice.setText(""+rechageBean.getSalePrice());
        originPrice.setText(""+rechageBean.getPrice());
        // setFlags replaces all of the paint's flags, so anti-aliasing is set again along with the
        // strike-through on the original price.
        originPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG |  Paint.ANTI_ALIAS_FLAG);
        TextView  textPrice = contentView.findViewById(R.id.textPrice);
        textPrice.setText("￥" + rechageBean.getSalePrice() + "元解锁当前课程");
        // Tapping a row sets mPayment and swaps the two check icons, so only the chosen method
        // shows as selected.
        linBoxWixi.setOnClickListener(v -> {
            mPayment = 1;
            checkZfbImg.setImageResource(R.mipmap.buy_unchecked);
            checkWxImg.setImageResource(R.mipmap.buy_select);
        });
        linBoxZfb.setOnClickListener(v -> {
            mPayment = 2;
            checkZfbImg.setImageResource(R.mipmap.buy_select);
            checkWxImg.setImageResource(R.mipmap.buy_unchecked);
        });
        // Unlike the link buttons, this one also dismisses the purchase dialog after opening the
        // membership center.
        contentView.findViewById(R.id.btn_vip).setOnClickListener(v -> {
            Intent intent = new Intent(activity, MembershipCenterActivity.class);
            activity.startActivity(intent);
            dismiss();
        });
        // The checks run in order and each one can stop the purchase. A logged-out user is sent to
        // the login flow, an unchecked agreement box shows a toast, and an uninitialized payment
        // method shows an error toast. toPay runs only when all three pass.
        linActivateNow.setOnClickListener(v -> {
            if (!ResponseUtils.isLogin()) {
                LoginUtil.toLogin(activity, null);
                return;
            }
            CheckBox checkBox = contentView.findViewById(R.id.ys_check);
            if(!checkBox.isChecked()){
                Toast.makeText(activity,"请阅读并同意协议后操作",Toast.LENGTH_SHORT).show();
                return;
            }
            // 所选支付方式必须已初始化
            if((InitPayConfig.WX_INIT_FLAG || InitPayConfig.WX_H5_INIT_FLAG) && mPayment == 1 ||
                InitPayConfig.ALI_INIT_FLAG && mPayment == 2
            ){

            }else {
                Toast.makeText(activity, "支付信息有误请联系客服", Toast.LENGTH_LONG).show();
                return;
            }
            toPay();
        });


        bottomDialog.setContentView(contentView);
        // The layout params are read after setContentView, which attaches the view. Widening them
        // to the screen width makes the sheet span the full display.
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        params.width = activity.getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(params);
        // Touching outside the sheet cancels it, just as the close icon does.
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
    }
    private void toIntent(String title,String keyword) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("configKey", keyword);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }


    /**
     * Creates a server order for rechageBean with the payment type in mPayment and starts the
     * matching payment flow from the response. Nothing happens if the user is no longer logged in.
     */
    private void toPay() {
        try {
            if (ResponseUtils.isLogin()) {
                ReqOrderBean req = new ReqOrderBean();
                req.setPayType(mPayment);
                req.setProductId(rechageBean.getProductId());
                req.setAppId("cantonese2");
                req.setToken(ResponseUtils.getUserToken());
                // The channel number comes from shared preferences, with a fixed fallback when
                // none is stored.
                req.setChannelNumber(SPUtils.getInstance().getString("app_channel_no","huawei"));
                RequestGetOrderInfo.getData(req, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e(TAG, "getPrepayId error=====" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The raw body is unwrapped and checked for success, then parsed twice: as
                        // RespCommon to read the code, and as RespOrderBean for the payment data.
                        String result = ResponseBaseUtils.getRealResponse(response);
                        if (ResponseUtils.isSuccess(result)) {
                            RespCommon commit = new Gson().fromJson(result, RespCommon.class);
                            // A code of "0" means the order was created; any other code shows the
                            // server's message in a confirm popup.
                            if (commit != null && "0".equals(commit.getCode())) {
                                RespOrderBean orderBean = new Gson().fromJson(result, RespOrderBean.class);
                                if (mPayment == 1) { //微信支付
                                    // A blank mwebUrl (null, empty or whitespace) means an app
                                    // payment through the WeChat SDK. Otherwise the order carries
                                    // an H5 page, which is opened in PayWebBaseActivity.
                                    if(StringUtils.isTrimEmpty(orderBean.getData().getMwebUrl())) {
                                        WXPayUtil.startPay(orderBean,rechageBean);
                                    }else {
                                        Intent intent = new Intent(activity, PayWebBaseActivity.class);
                                        intent.putExtra("appId", "cantonese2");
                                        intent.putExtra("title", "正在支付...");
                                        intent.putExtra("url", orderBean.getData().getMwebUrl());
                                        intent.putExtra("outTradeNo", orderBean.getData().getOutTradeNo());
                                        intent.putExtra("domain", orderBean.getData().getPayDomain());
                                        // Request code 1911 is passed as an extra and also used
                                        // for startActivityForResult, so the calling activity's
                                        // result handler sees the same value.
                                        intent.putExtra("requestCode", 1911);
                                        intent.putExtra("resultKey", "resultKey");
                                        activity.startActivityForResult(intent, 1911);
                                    }
                                } else if (mPayment == 2) { //支付宝支付
                                    // The listener is built before startPay is called, so results
                                    // from the Alipay flow come back through it.
                                    AlipayUtils alipay = new AlipayUtils(activity, new NotifyListener() {
                                        @Override
                                        public void success(Object result) {
                                            // On success, the order is reported back with its
                                            // prepay id and the login state is refreshed before
                                            // the confirm popup appears. Confirming posts a
                                            // paySuccess MessageEvent on the default EventBus for
                                            // any subscriber to react to.
                                            AlipayUtils.notifyOrder(orderBean.getData().getPrepayid());
                                            ResponseUtils.updateLogin();
                                            new XPopup.Builder(activity)
                                                    .asConfirm("提示", "支付成功", "","确定", () -> {
                                                        EventBus.getDefault().post(new MessageEvent("paySuccess",""));
                                                    }, () -> {
                                                    }, false)
                                                    .show();

                                        }

                                        @Override
                                        public void error(Object result) {
                                            new XPopup.Builder(activity)
                                                    .asConfirm("提示", "支付失败", "","确定", () -> {
                                                    }, () -> {
                                                    }, false)
                                                    .show();

                                        }
                                    });

                                    alipay.startPay(orderBean,rechageBean); //启动支付
                                }
                            } else {
                                new XPopup.Builder(activity)
                                        .asConfirm("提示", ""+commit.getMsg(), "","确定", () -> {
                                        }, () -> {
                                        }, false)
                                        .show();
                            }
                        } else {
                            // Reached when the unwrapped response does not count as a success.
                            new XPopup.Builder(activity)
                                    .asConfirm("提示", "支付异常,请稍微重试","", "确定", () -> {
                                    }, () -> {

                                    }, false)
                                    .show();
                        }
                    }
                });
            }
        }catch (Exception e){
            // Exceptions thrown while building or sending the request end up here and show a
            // failure toast.
            e.printStackTrace();
            Toast.makeText(activity,"支付失败，请稍后重试",Toast.LENGTH_LONG).show();
        }
    }
}
