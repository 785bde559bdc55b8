/*
 * Static helpers that query the backend for products and for the current user's unlocked
 * functions, plus one informational dialog. Each request method builds a request bean carrying the
 * app id and sends it through a library request class. The reply is unwrapped with
 * ResponseBaseUtils.getRealResponse, parsed with Gson and reported through a BaseListener.
 * Exceptions thrown while building or sending a request are turned into listener.error with the
 * exception message.
 */
package com.oblatia.cantonese2.base;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.kongzue.dialog.v2.SelectDialog;
import com.zhy.http.okhttp.callback.StringCallback;
import com.oblatia.cantonese2.util.ResponseUtils;
import com.zsxf.framework.bean.RechageBean;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.UserFuctionBean;
import com.zsxf.framework.bean.req.ReqRechageBean;
import com.zsxf.framework.bean.req.ReqUserFuction;
import com.zsxf.framework.bean.resp.RespRechageBean;
import com.zsxf.framework.bean.resp.RespReqUserFuctionBean;
import com.zsxf.framework.bean.resp.RespReqUserFuctionListBean;
import com.zsxf.framework.request.RequestGetProductInfo;
import com.zsxf.framework.request.RequestUserFuction;

import java.util.List;

import okhttp3.Call;

/**
 * 常用工具类
 */
public class CommonUtil {

    private static final String TAG = "CommonUtil";
    /**
     * Requests products with use type "0" and filter code common1, and passes only the first
     * returned product to success. Example: data [A, B] gives success(A); an empty list gives
     * error with the no-product message.
     */
    public static void fetchProduct(BaseListener<RechageBean> listener) {
        try {
            ReqRechageBean req = new ReqRechageBean();
            req.setUseType("0");
            req.setFilterCode("common1");
            req.setAppId("cantonese2");
            RequestGetProductInfo.getData(req, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    listener.error(e.getMessage());
                    Log.e(TAG, "fetchProduct: "+e );
                }

                @Override
                public void onResponse(String response, int id) {
                    String result = ResponseBaseUtils.getRealResponse(response);
                    RespRechageBean respRechageBean = new Gson().fromJson(result, RespRechageBean.class);
                    // A product is reported only when the response parsed, its code is "0" and its
                    // data list is non-null.
                    if (respRechageBean != null && "0".equals(respRechageBean.getCode()) && respRechageBean.getData() != null) {
                        if(respRechageBean.getData().size() > 0) {
                            listener.success(respRechageBean.getData().get(0));
                        }else {
                            listener.error("暂无产品");
                        }
                    }
                }
            });
        } catch (Exception e) {
            listener.error(e.getMessage());
            Log.e(TAG, "fetchProduct: "+e );

        }
    }
    /**
     * Same flow as the no-argument version, but selects the product by the given code with use
     * type "3".
     */
    public static void fetchProduct(String productCode,BaseListener<RechageBean> listener) {
        try {
            ReqRechageBean req = new ReqRechageBean();
            req.setUseType("3");
            req.setProductCode(productCode);
            req.setAppId("cantonese2");
            RequestGetProductInfo.getData(req, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    listener.error(e.getMessage());
                    Log.e(TAG, "fetchProduct: "+e );
                }

                @Override
                public void onResponse(String response, int id) {
                    String result = ResponseBaseUtils.getRealResponse(response);
                    RespRechageBean respRechageBean = new Gson().fromJson(result, RespRechageBean.class);
                    if (respRechageBean != null && "0".equals(respRechageBean.getCode()) && respRechageBean.getData() != null) {
                        if(respRechageBean.getData().size() > 0) {
                            listener.success(respRechageBean.getData().get(0));
                        }else {
                            listener.error("暂无产品");
                        }
                    }
                }
            });
        } catch (Exception e) {
            listener.error(e.getMessage());
            Log.e(TAG, "fetchProduct: "+e );

        }
    }

    /**
     *
     * @param productCode 产品码
     * @param listener 回调
     */
    public static void checkFunction(String productCode ,BaseListener<Boolean> listener) {
        // Decides whether the user may use the function tied to productCode. A logged-out user
        // gets error and a VIP user gets success(true), both without any request; everyone else is
        // checked by the server.
        try {
            if(!ResponseUtils.isLogin()) {
                listener.error("请先登陆后使用");
                return;
            }
            if(ResponseUtils.isVipUser()) {
                listener.success(true);
                return;
            }
            ReqUserFuction req = new ReqUserFuction();
            req.setAppId("cantonese2");
            req.setProductCode(productCode);
            req.setToken(ResponseUtils.getUserToken());

            // The user token makes the server answer for the current user.
            RequestUserFuction.getUserFunction(req, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    listener.error(e.getMessage());
                    Log.e(TAG, "checkFunction: "+e );
                }

                @Override
                public void onResponse(String response, int id) {
                    String result = ResponseBaseUtils.getRealResponse(response);
                    // success(false) means the server answered but returned no data for this
                    // function. error carries the raw unwrapped result when the call did not
                    // succeed, so callers can tell "no access" from "could not check".
                    if(ResponseBaseUtils.isSuccess(result)) {
                        RespReqUserFuctionBean respReqFuctionBean = new Gson().fromJson(result, RespReqUserFuctionBean.class);
                        if (respReqFuctionBean != null && respReqFuctionBean.getData() != null) {
                            listener.success(true);
                        } else {
                            listener.success(false);
                        }
                    }else {
                        listener.error(result);
                    }
                }
            });

        }catch (Exception e) {
            listener.error(e.getMessage());
            Log.e(TAG, "checkFunction: "+e );
        }
    }

    /**
     * Fetches the list of functions the logged-in user has, without the VIP shortcut used by
     * checkFunction. A logged-out user gets error and no request is sent.
     */
    public static void checkFunctions(BaseListener<List<UserFuctionBean>> listener) {
        try {
            if(!ResponseUtils.isLogin()) {
                listener.error("请先登陆后使用");
                return;
            }
            ReqUserFuction reqUserFuction = new ReqUserFuction();
            reqUserFuction.setAppId("cantonese2");
            reqUserFuction.setToken(ResponseUtils.getUserToken());

            RequestUserFuction.getUserFunctionList(reqUserFuction, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "checkFunctions: "+e );
                    listener.error(e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    String result = ResponseBaseUtils.getRealResponse(response);

                    // This uses ResponseUtils.isSuccess, while checkFunction uses
                    // ResponseBaseUtils.isSuccess.
                    if(ResponseUtils.isSuccess(result)) {
                        // The rows of the parsed list bean are passed to success as they are.
                        RespReqUserFuctionListBean bean = new Gson().fromJson(result,RespReqUserFuctionListBean.class);
                        listener.success(bean.getRows());
                    }else {
                        Log.e(TAG, "onResponse: "+"功能检测失败" );
                        listener.error(result);
                    }
                }
            });

        }catch (Exception e) {
            listener.error(e.getMessage());
            Log.e(TAG, "checkFunctions: "+e );
        }
    }

    /**
     * Shows a cancelable dialog with the given message. Both button handlers are empty, so it only
     * informs the user.
     */
    public static void showDialog(Activity activity, String message) {

        SelectDialog.show(activity,"温馨提示",message, "确定",
                (dialog, which) -> {

                }, "取消", (dialog, which) -> {
                    
                }).setCanCancel(true);



    }
}
