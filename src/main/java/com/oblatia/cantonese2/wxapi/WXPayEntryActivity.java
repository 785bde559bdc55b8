/*
 * Receives WeChat pay results: onCreate and onNewIntent hand each incoming intent to the WeChat
 * API object, which calls back onResp on this handler. onResp turns the pay result code into a
 * prompt and a log line. Only on success does it post a paySuccess event and refresh login state.
 * It closes the activity for every pay response.
 */
package com.oblatia.cantonese2.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.kongzue.dialog.v2.DialogSettings;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.oblatia.cantonese2.config.WXConfig;
import com.oblatia.cantonese2.util.ResponseUtils;
import com.oblatia.cantonese2.view.MessageEvent;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXPayEntryActivity";

    private IWXAPI api;
    private PromptDialog promptDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API object must exist before handleIntent, and onNewIntent relies on this field
        // being set here.
        api = WXAPIFactory.createWXAPI(this, WXConfig.WECHAT_APP_ID);
        api.handleIntent(getIntent(), this);

        // These settings are static and global, so they shape every later dialog in the app, not
        // only this activity's.
        DialogSettings.use_blur = true;
        DialogSettings.style = 2;        //全局样式
        DialogSettings.tip_theme = 1;       //提示框主题
        DialogSettings.dialog_theme = 0;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the newest delivery when this
        // instance is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.e(TAG, "Sam = " + resp.toString());
        // A fresh dialog is built on each response, replacing any earlier one held in the field.
        promptDialog = new PromptDialog(WXPayEntryActivity.this);
        // Responses of any other type are ignored and leave the activity open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_COMM:
                    Log.e(TAG, "======支付失败======");
                    promptDialog.showSuccess("支付失败");
                    // Every branch sets RESULT_OK, so the result code does not tell outcomes
                    // apart; the paySuccess event is the only success signal.
                    setResult(RESULT_OK);
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    Log.d(TAG, "======支付取消======");
                    promptDialog.showSuccess("支付取消");
                    setResult(RESULT_OK);
                    finish();
                    break;

                case BaseResp.ErrCode.ERR_OK:
                    EventBus.getDefault().post(new MessageEvent("paySuccess", ""));
                    Log.d(TAG, "======支付成功======");
                    setResult(RESULT_OK);
                    promptDialog.showSuccess("支付成功");
                    ResponseUtils.updateLogin();
                    finish();
                    break;
                // Unlisted error codes take the same path as ERR_COMM.
                default:
                    Log.e(TAG, "======支付失败======");
                    promptDialog.showSuccess("支付失败");
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    }
}
