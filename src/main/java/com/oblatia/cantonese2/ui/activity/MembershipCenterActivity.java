/*
 * Lists VIP plans fetched from the product service and lets the user buy the chosen one. onCreate
 * gives the shared mList to MembershipCenterAdapter and stores the tapped row in selected. The
 * open button then builds a BuyUtils for mList.get(selected). fetchPlans runs asynchronously and
 * hands the server's list to the adapter. A MessageEvent with code "paySuccess" on the EventBus
 * dismisses the current BuyUtils. onActivityResult passes sign-in results to LoginUtil, so a login
 * started from this screen with request code 2457 gets its token stored.
 */
package com.oblatia.cantonese2.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;
import com.oblatia.cantonese2.R;
import com.oblatia.cantonese2.base.BuyUtils;
import com.oblatia.cantonese2.ui.adapter.MembershipCenterAdapter;
import com.oblatia.cantonese2.util.LoginUtil;
import com.oblatia.cantonese2.util.StatusBarUtil;
import com.oblatia.cantonese2.view.MessageEvent;
import com.zsxf.framework.bean.RechageBean;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqRechageBean;
import com.zsxf.framework.bean.resp.RespRechageBean;
import com.zsxf.framework.pay.wxpay.WXPayUtil;
import com.zsxf.framework.request.RequestGetProductInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * VIP plans (products of use type "1"); the selected plan is bought through the purchase dialog.
 */
public class MembershipCenterActivity extends AppCompatActivity {
    private static final String TAG = "MembershipCenter";
    /**
     * Passed to MembershipCenterAdapter in onCreate; the open button reads the plan from this list
     * by index.
     */
    private List<RechageBean> mList = new ArrayList<>();
    private MembershipCenterAdapter adapter;
    /**
     * Index of the tapped plan. It starts at 0, so the first plan is bought if the user never taps
     * a row.
     */
    private int selected = 0;
    private BuyUtils buyUtils;

    @Subscribe
    public void onEvent(MessageEvent event) {
        // Only payment success dismisses. buyUtils stays null until the open button has been
        // pressed once, which is why it is checked.
        if ("paySuccess".equals(event.getCode()) && buyUtils != null) {
            buyUtils.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_membership_center);
        WXPayUtil.registerApp(this);
        // Registered here and unregistered in onDestroy, so paySuccess events reach this screen
        // only while it exists.
        EventBus.getDefault().register(this);
        StatusBarUtil.setMyBarHeight(findViewById(R.id.topBar), this);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        RecyclerView vipRecView = findViewById(R.id.vip_rec_view);
        vipRecView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MembershipCenterAdapter(this, mList);
        vipRecView.setAdapter(adapter);
        adapter.setOnItemClickListener(position -> selected = position);
        findViewById(R.id.btn_open).setOnClickListener(v -> {
            // Guards against an empty or not-yet-loaded list: with no plans, 0 is not below size
            // 0, so a toast shows instead of an IndexOutOfBoundsException.
            if (selected < mList.size()) {
                // Each press builds a new BuyUtils and keeps only the latest, so onEvent dismisses
                // the most recent one.
                buyUtils = new BuyUtils(this, mList.get(selected), null);
            } else {
                Toast.makeText(this, "暂无产品", Toast.LENGTH_SHORT).show();
            }
        });
        // Loading starts after the adapter exists, because the response callback writes to it.
        fetchPlans();
    }

    private void fetchPlans() {
        try {
            ReqRechageBean req = new ReqRechageBean();
            req.setUseType("1");
            req.setAppId("cantonese2");
            RequestGetProductInfo.getData(req, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A network failure is only logged; the list stays as it was, and stays empty
                    // on first load.
                    Log.e(TAG, "fetchPlans: " + e);
                }

                @Override
                public void onResponse(String response, int id) {
                    // The raw body is unwrapped by ResponseBaseUtils before Gson parses it into
                    // RespRechageBean.
                    String result = ResponseBaseUtils.getRealResponse(response);
                    RespRechageBean bean = new Gson().fromJson(result, RespRechageBean.class);
                    // The list is replaced only when code is "0" and data is present; any other
                    // reply leaves the current plans in place.
                    if (bean != null && "0".equals(bean.getCode()) && bean.getData() != null) {
                        adapter.updateData(bean.getData());
                    }
                }
            });
        } catch (Exception e) {
            // Catches failures raised while building or sending the request, as opposed to the
            // ones reported through onError.
            Log.e(TAG, "fetchPlans: " + e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // LoginUtil acts only on request code 2457 with non-null data, so other results pass
        // through unchanged.
        LoginUtil.onLoginResult(requestCode, data);
    }
}
