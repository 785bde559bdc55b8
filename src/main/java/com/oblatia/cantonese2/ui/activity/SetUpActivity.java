/*
 * Drives the settings screen: onCreate styles the bars, binds the views through ButterKnife,
 * measures the app's cache directories, fills the labels and wires the recommendation switch. Row
 * clicks arrive in onClick, which opens the agreement and policy screens, starts the update check,
 * confirms and runs a cache clean-up, opens the filing lookup site, or confirms logout or account
 * cancellation. mCaches is the state that measureCache, initView, the clean-up dialog and
 * clearCache share, so measureCache has to run before any of them reads it. Both logout paths
 * clear the local login, ask UMShareAPI to delete the WeChat authorization, set the
 * user-data-update flag and close the screen.
 */
package com.oblatia.cantonese2.ui.activity;

import android.app.ActivityOptions;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v2.SelectDialog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.http.okhttp.callback.StringCallback;
import com.oblatia.cantonese2.R;
import com.oblatia.cantonese2.data.InitAdConfig;
import com.oblatia.cantonese2.util.CacheUtil;
import com.oblatia.cantonese2.util.ResponseUtils;
import com.oblatia.cantonese2.util.StatusBarUtil;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqUser;
import com.zsxf.framework.bean.req.ReqVersion;
import com.zsxf.framework.request.RequestGetUserInfo;
import com.zsxf.framework.ui.BaseWebViewActivity;
import com.zsxf.framework.util.UpdateChecker;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

public class SetUpActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.my_topbar) View my_topbar;
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.mCache_cleanup)
    LinearLayout mCache_cleanup;
    @BindView(R.id.mVersion)
    LinearLayout mVersion;
    @BindView(R.id.tvBanben)
    TextView tvBanben;
    @BindView(R.id.tvCleanup)
    TextView tvCleanup;
    @BindView(R.id.mAboutUs)
    LinearLayout mAboutUs;
    @BindView(R.id.cancellation)
    LinearLayout cancellation;
    @BindView(R.id.signOut)
    TextView signOut;
    @BindView(R.id.viewVip) View viewVip;
    @BindView(R.id.viewVip2) View viewVip2;
    @BindView(R.id.mAbout_us)
    LinearLayout mAbout_us;
    @BindView(R.id.switcher) Switch switcher;

    /**
     * Created once in onCreate and reused for the clean-up loading and success prompts and for the
     * not-logged-in warnings.
     */
    private PromptDialog promptDialog;

    /**
     * Formatted size of the internal and external cache. measureCache sets it in onCreate and again
     * after a clean-up, and it stays null if the first measurement fails.
     */
    private String mCaches;
    @BindView(R.id.mPrivacy_Policy)
    LinearLayout mPrivacy_Policy;
    @BindView(R.id.mProblem_User_greement)
    LinearLayout mProblem_User_greement;
    @BindView(R.id.linFilingNumber)
    LinearLayout linFilingNumber;
    @BindView(R.id.txtFilingNumber)
    TextView txtFilingNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.transparent).autoDarkModeEnable(true).init();
        //设置导航栏和状态栏
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The layout has to be set before ButterKnife.bind, because the binding looks every id up
        // under the window's decor view and throws if one is missing.
        setContentView(R.layout.activity_set_up);
        ButterKnife.bind(this);
        StatusBarUtil.setMyBarHeight(my_topbar,SetUpActivity.this);
        promptDialog = new PromptDialog(this);
        promptDialog.setViewAnimDuration(800);
        // The same version string is repeated in initView's web view extras and in
        // checkForUpdates, so a version change touches all three places.
        tvBanben.setText("1.0.4");
        // measureCache runs before initView because initView reads mCaches for the cache label.
        measureCache();
        initView();
        initSwitch();
    }

    private void initView() {
        try {
            // The filing number and the cache label share one try block, so an exception from
            // either one leaves the label at "0 MB". If the first measurement failed, mCaches is
            // null, isEmpty throws, and the same catch sets "0 MB".
            String userFilingNumber = InitAdConfig.isUserFiling();
            txtFilingNumber.setText(userFilingNumber);
            if (mCaches.isEmpty()){
                tvCleanup.setText("0 MB");
            }else {
                tvCleanup.setText(mCaches);
            }
        }catch (Exception e){
            e.printStackTrace();
            tvCleanup.setText("0 MB");
        }
        // The logout and cancellation rows, together with viewVip and viewVip2, are shown only
        // when ResponseUtils reports a logged-in user.
        if (!ResponseUtils.isLogin()) {
            signOut.setVisibility(View.GONE);
            cancellation.setVisibility(View.GONE);
            viewVip.setVisibility(View.GONE);
            viewVip2.setVisibility(View.GONE);
        }else {
            signOut.setVisibility(View.VISIBLE);
            cancellation.setVisibility(View.VISIBLE);
            viewVip.setVisibility(View.VISIBLE);
            viewVip2.setVisibility(View.VISIBLE);
        }
        // Both list rows open the shared web view with the same app id, version and stored
        // channel, which falls back to "xiaomi". Only the title and the configKey differ between
        // them.
        findViewById(R.id.ll_list_privacy).setOnClickListener(v -> {
            startActivity(new Intent(this, BaseWebViewActivity.class)
                    .putExtra("appId","cantonese2")
                    .putExtra("appVersion","1.0.4")
                    .putExtra("channelNo", SPUtils.getInstance().getString("app_channel_no", "xiaomi"))
                    .putExtra("title", "个人信息清单")
                    .putExtra("configKey", "app.personal.info"));
        });
        findViewById(R.id.ll_list_sdk).setOnClickListener(v -> {
            startActivity(new Intent(this, BaseWebViewActivity.class)
                    .putExtra("appId","cantonese2")
                    .putExtra("appVersion","1.0.4")
                    .putExtra("channelNo", SPUtils.getInstance().getString("app_channel_no", "xiaomi"))
                    .putExtra("title", "SDK共享清单")
                    .putExtra("configKey", "app.sdk.table"));
        });
    }

    private void initSwitch() {
        // The switch starts from InitAdConfig's flag. Inside the click listener, isChecked already
        // returns the state after the toggle, so turning the switch on stores "0" under
        // app.recommend.switch and turning it off stores "1".
        switcher.setChecked(InitAdConfig.isOpenRecommendFlag());
        switcher.setOnClickListener(v -> {
            if (switcher.isChecked()){
                SPUtils.getInstance().put("app.recommend.switch","0");
            }else {
                SPUtils.getInstance().put("app.recommend.switch","1");
            }
        });
    }

    @Override
    @OnClick({R.id.mProblem_User_greement,R.id.mCache_cleanup,R.id.linFilingNumber,
            R.id.mPrivacy_Policy,R.id.mVersion,R.id.imageBack,R.id.signOut,R.id.cancellation,R.id.mAboutUs})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.imageBack:
                supportFinishAfterTransition();
                break;
            case R.id.mProblem_User_greement:
                Intent intent = new Intent(this, AgreementActivity.class);
                intent.putExtra("title","用户协议");
                intent.putExtra("keyword","app.protocol.url");
                Pair<View, String> pair = new Pair<>(mProblem_User_greement, "xy");
                // The shared-element transition from the tapped row, named "xy" here and "zc" in
                // the privacy branch, needs API 21. Older devices get a plain start.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                    startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this,pair).toBundle());
                }else {
                    startActivity(intent);
                }
                break;
            case R.id.mPrivacy_Policy:
                Intent privacyIntent = new Intent(this, AgreementActivity.class);
                privacyIntent.putExtra("title","隐私政策");
                privacyIntent.putExtra("keyword", "app.privacy.url");
                Pair<View, String> privacyPair = new Pair<>(mPrivacy_Policy, "zc");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                    startActivity(privacyIntent, ActivityOptions.makeSceneTransitionAnimation(this,privacyPair).toBundle());
                }else {
                    startActivity(privacyIntent);
                }
                break;
            case R.id.mVersion:
                checkForUpdates();
                break;
            case R.id.mCache_cleanup:
                // Confirming runs clearCache. The cancel button and cancelling the dialog
                // (setCanCancel(true)) only close it.
                try {
                    // The dialog shows the size last measured.
                    SelectDialog.show(this,"清理缓存!","缓存："+mCaches,
                            "确定", (dialog, which) -> {
                                clearCache();
                            },"取消", (dialog, which) -> {
                            }).setCanCancel(true);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case R.id.linFilingNumber:
                Uri uri = Uri.parse("https://beian.miit.gov.cn/");
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;
            case R.id.signOut:
                // The row is already hidden when logged out, but the login check is repeated so
                // that loginOut is only offered with a session; otherwise a warning is shown.
                if (ResponseUtils.isLogin()) {
                    SelectDialog.show(this,"温馨提醒","是否确定退出！",
                            "确定", (dialog, which) -> {
                                loginOut();
                            },"取消", (dialog, which) -> {
                            }).setCanCancel(true);
                } else {
                    promptDialog.showWarn("暂未登录！");
                }
                break;
            case R.id.cancellation:
                // Same guard as sign-out, but confirming calls loginOff, which first sends the
                // account log-off request.
                if (ResponseUtils.isLogin()) {
                    SelectDialog.show(this,"温馨提醒","是否确定注销！",
                            "确定", (dialog, which) -> {
                                loginOff();
                            },"取消", (dialog, which) -> {
                            }).setCanCancel(true);
                } else {
                    promptDialog.showWarn("暂未登录！");
                }
                break;
        }
    }

    /**
     * The app id, version and package are fixed strings. The channel falls back to "Umeng" here
     * but to "xiaomi" in initView's web view extras.
     */
    private void checkForUpdates() {
        ReqVersion reqVersion = new ReqVersion();
        reqVersion.setAppId("cantonese2");
        reqVersion.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "Umeng"));
        reqVersion.setAppCode("1.0.4");
        reqVersion.setPackageName("com.oblatia.cantonese2");
        UpdateChecker.getInstance(SetUpActivity.this, reqVersion,true).checkForUpdates();
    }

    private void clearCache() {
        promptDialog.showLoading("清理中...");
        // The Handler is created on the UI thread, so the clear runs on the main thread after a
        // fixed 2 s delay. The cache is then measured again for the label and the next dialog.
        Handler handler=new Handler();
        handler.postDelayed(() -> {
            CacheUtil.clearAllCache(SetUpActivity.this);
            promptDialog.showSuccess("清理成功");
            measureCache();
            tvCleanup.setText(mCaches);
        }, 2000);
    }

    /**
     * Adds up the internal cache and, only when external storage is mounted, the external cache,
     * then formats the total. For example, 3 MiB plus 512 KiB is 3,670,016 bytes, which becomes
     * "3.50MB". If an exception occurs, a toast is shown and mCaches keeps its previous value.
     */
    private void measureCache() {
        long cacheSize = 0;
        try {
            cacheSize += getFolderSize(getCacheDir());
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                cacheSize += getFolderSize(this.getExternalCacheDir());
            }
            mCaches=getFormatSize(cacheSize);
        } catch (Exception e) {
            Toast.makeText(SetUpActivity.this,"计算失败，请稍后重试",Toast.LENGTH_SHORT).show();
        }
    }

    // 递归计算目录大小
    public static long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            // listFiles returns null for a path that is not a readable directory, and
            // getExternalCacheDir may pass null. Either way the NullPointerException is caught and
            // the bytes summed so far are returned, so an unreadable folder counts as 0. Each
            // recursion level catches its own errors, so one bad subfolder does not drop its
            // siblings.
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                // 如果下面还有文件
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }
    /**
     * 格式化单位
     */
    public static String getFormatSize(long size) {
        // size / 1024 is integer division done before widening to double, so the fraction of a
        // kilobyte is dropped here. 1023 bytes gives 0 and returns "1023Byte"; 1536 bytes gives
        // 1.0 and ends up as "1.00KB". The later divisions are done in double.
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + "Byte";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, RoundingMode.HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            // The double passes through Double.toString so that its printed decimal form, not its
            // binary value, is rounded HALF_UP to two places. For example, 5,242,880 bytes gives
            // kiloByte 5120.0 and megaByte 5.0, which returns "5.00MB".
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, RoundingMode.HALF_UP).toPlainString() + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, RoundingMode.HALF_UP).toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, RoundingMode.HALF_UP).toPlainString() + "TB";
    }

    /**
     * 退出登录
     */
    public void loginOut(){
        // The local logout happens first. The WeChat authorization delete is asynchronous and all
        // four callbacks are empty, so its outcome is ignored and finish() runs without waiting
        // for it.
        ResponseUtils.loginOut();
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {

            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
            }
        });
        ResponseUtils.setUserDataUpdate("1");
        finish();
    }

    /**
     * Account cancellation sends the log-off request, then does the same local logout as loginOut.
     * The request is asynchronous, so logout and finish() happen whatever the server answers, and
     * also if building the request throws; a failed request is told to the user.
     */
    public void loginOff() {
        try {
            ReqUser reqUser = new ReqUser();
            reqUser.setAppId("cantonese2");
            // If no token is stored, the request is sent with an empty token.
            String token = SPUtils.getInstance().getString("login_token","");
            reqUser.setToken(token);
            RequestGetUserInfo.userLogOff(reqUser, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // The application context is used because finish() at the end of loginOff may
                    // already have run when this callback arrives.
                    Toast.makeText(getApplicationContext(), "注销失败，请稍后重试", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response, int id) {
                    // getRealResponse extracts the payload that isSuccess checks. A non-success
                    // reply only shows a toast, because the local logout goes ahead regardless.
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    Log.d("TAG", "onResponse: "+realResponse);
                    if (!ResponseUtils.isSuccess(realResponse)) {
                        Toast.makeText(getApplicationContext(), "注销失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
        // From here on these are the same local steps as loginOut, and they run whether or not the
        // request could be sent.
        ResponseUtils.loginOut();
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
            }
        });
        ResponseUtils.setUserDataUpdate("1");
        finish();
    }
}
