/*
 * Starts sign-in for a result and turns that result into a stored token. toLogin and onLoginResult
 * share request code 2457, and onLoginResult then has ResponseUtils fetch the user's profile.
 */
package com.oblatia.cantonese2.util;

import android.app.Activity;
import android.content.Intent;

import com.oblatia.cantonese2.base.BaseListener;

import signin.SignInActivity;

/**
 * Opens sign-in; the token comes back to the activity's onActivityResult (2457, "resultKey").
 */
public class LoginUtil {
    public static void toLogin(Activity activity, BaseListener<String> listener) {
        activity.startActivityForResult(new Intent(activity, SignInActivity.class), 2457);
    }

    //登录返回：保存 token 并刷新用户信息
    public static void onLoginResult(int requestCode, Intent data) {
        if (requestCode == 2457 && data != null) {
            // The token is stored before updateLogin runs because updateLogin returns at once when
            // isLogin is false.
            ResponseUtils.setUserToken(data.getStringExtra("resultKey"));
            ResponseUtils.updateLogin();
        }
    }
}
