/*
 * Keeps login and profile state in the default SPUtils store under five keys and refreshes it from
 * the user service. The token alone decides isLogin. updateLogin sends the token, saves name,
 * avatar, type and end date from a successful reply, then posts a "userInfo" MessageEvent so
 * screens redraw. isVipUser combines the stored type with the stored expiry time. loginOut removes
 * all five keys so every getter falls back to its empty default.
 */
package com.oblatia.cantonese2.util;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.oblatia.cantonese2.view.MessageEvent;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqUser;
import com.zsxf.framework.bean.resp.RespUserInfoBean;
import com.zsxf.framework.request.RequestGetUserInfo;

import org.greenrobot.eventbus.EventBus;

import okhttp3.Call;

/**
 * 登录状态与用户信息（保存在 SPUtils）
 */
public class ResponseUtils {

    private static final String LOGIN_TOKEN = "login_token";
    private static final String USER_NAME = "user_name";
    private static final String USER_AVATAR = "user_avatar";
    private static final String USER_TYPE = "user_type";
    private static final String EXPIRES_DATE = "expires_date";

    public static boolean isSuccess(String resp) {
        return ResponseBaseUtils.isSuccess(resp);
    }

    public static boolean isLogin() {
        // The empty-string default means a token that was never set, or was removed, reads as
        // logged out.
        return !StringUtils.isEmpty(getUserToken());
    }

    public static String getUserToken() {
        return SPUtils.getInstance().getString(LOGIN_TOKEN, "");
    }

    public static void setUserToken(String token) {
        SPUtils.getInstance().put(LOGIN_TOKEN, token);
    }

    //会员：userType 为 "1" 且未过期
    public static boolean isVipUser() {
        // Example: type "1" with an expiry an hour ahead is VIP, while type "1" with a passed
        // expiry, or any other type, is not. TimeUtils.string2Millis parses with its default
        // pattern. An empty or unparsable date gives -1, which is never later than the current
        // time.
        return "1".equals(SPUtils.getInstance().getString(USER_TYPE, ""))
                && TimeUtils.string2Millis(getExpiresDate()) > System.currentTimeMillis();
    }

    public static void loginOut() {
        SPUtils sp = SPUtils.getInstance();
        sp.remove(LOGIN_TOKEN);
        sp.remove(USER_NAME);
        sp.remove(USER_AVATAR);
        sp.remove(USER_TYPE);
        // After these removals isLogin and isVipUser are both false and the name and date read as
        // empty.
        sp.remove(EXPIRES_DATE);
    }

    public static void setUserDataUpdate(String flag) {
        // Stored under its own key, which loginOut does not remove.
        SPUtils.getInstance().put("user_data_update", flag);
    }

    public static void setUserName(String userName) {
        SPUtils.getInstance().put(USER_NAME, userName);
    }

    public static String getUserName() {
        return SPUtils.getInstance().getString(USER_NAME, "");
    }

    public static void setUserAvatar(String avatar) {
        SPUtils.getInstance().put(USER_AVATAR, avatar);
    }

    public static void setUserType(String userType) {
        SPUtils.getInstance().put(USER_TYPE, userType);
    }

    public static void setExpiresDate(String expiresDate) {
        SPUtils.getInstance().put(EXPIRES_DATE, expiresDate);
    }

    public static String getExpiresDate() {
        return SPUtils.getInstance().getString(EXPIRES_DATE, "");
    }

    //刷新用户信息（会员状态、到期时间）
    public static void updateLogin() {
        // With no token there is nothing to send, so no request is made.
        if (!isLogin()) {
            return;
        }
        ReqUser reqUser = new ReqUser();
        reqUser.setAppId("cantonese2");
        reqUser.setToken(getUserToken());
        // On a network error nothing is saved and no event is posted, so the stored profile stays
        // as it was.
        RequestGetUserInfo.getUserInfo(reqUser, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                String resp = ResponseBaseUtils.getRealResponse(response);
                if (isSuccess(resp)) {
                    // The unwrapped text is parsed a second time as RespUserInfoBean and its data
                    // object is taken.
                    RespUserInfoBean.UserInfo userInfo = new Gson().fromJson(resp, RespUserInfoBean.class).getData();
                    setUserName(userInfo.getUserName());
                    setUserAvatar(userInfo.getAvatar());
                    setUserType(userInfo.getUserType());
                    setExpiresDate(userInfo.getEndDate());
                    // Posted after all four values are written, so subscribers such as
                    // MyFragment.refresh read the new state.
                    EventBus.getDefault().post(new MessageEvent("userInfo", ""));
                }
            }
        });
    }
}
