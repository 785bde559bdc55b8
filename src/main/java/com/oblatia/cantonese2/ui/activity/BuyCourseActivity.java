/*
 * Shows the courses the signed-in user has bought, as a list that opens a course's detail screen
 * on tap. Loading runs in two chained steps: fetch asks CommonUtil for the user's function records
 * and collects their product codes into funKeys, and only when at least one exists does
 * fetchCategory request categories. The category callback keeps each category whose description
 * equals one of those codes, appends it to mList and refreshes the adapter. mList is the list the
 * adapter was built with, so both the click handler and the adapter read the same entries.
 */
package com.oblatia.cantonese2.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.zhy.http.okhttp.callback.StringCallback;
import com.oblatia.cantonese2.R;
import com.oblatia.cantonese2.base.BaseListener;
import com.oblatia.cantonese2.base.CommonUtil;
import com.oblatia.cantonese2.ui.adapter.RecordAdapter;
import com.oblatia.cantonese2.util.ResponseUtils;
import com.oblatia.cantonese2.util.StatusBarUtil;
import com.oblatia.cantonese2.util.ToastUtils;
import com.zsxf.framework.bean.CategoryBean;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.UserFuctionBean;
import com.zsxf.framework.bean.req.ReqCategoryBean;
import com.zsxf.framework.bean.resp.RespCategoryBean;
import com.zsxf.framework.request.RequestGetCategory;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 购买的课程
 */
public class BuyCourseActivity extends AppCompatActivity {

    /**
     * The screen lists the categories whose description matches a product code the user holds.
     */
    private final String TAG = BuyCourseActivity.class.getSimpleName();
    /**
     * Plain view references filled in initView after the layout is set; none of them exists before
     * onCreate runs.
     */
    private ImageView iv_back;
    private LinearLayout empty_container;
    private RecyclerView record_list;
    /**
     * Backing list given to RecordAdapter; it is only appended to and never cleared, so loading
     * twice would repeat entries.
     */
    private List<CategoryBean> mList = new ArrayList<>();
    private RecordAdapter recordAdapter;
    /**
     * Product codes collected by fetch, read later by fetchCategory's matching loop.
     */
    private List<String> funKeys = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Status bar styling is applied before the layout is inflated, with dark icons and
        // dark-mode switching enabled.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.transparent)
                .autoDarkModeEnable(true)
                .init();

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The content view must be set before the next line, because findViewById on the top bar
        // returns null until the layout exists.
        setContentView(R.layout.activity_buy_course);
        StatusBarUtil.setMyBarHeight(findViewById(R.id.topBar), this);
        initView();
    }

    private void initView() {
        iv_back = findViewById(R.id.iv_back);
        empty_container = findViewById(R.id.empty_container);
        record_list = findViewById(R.id.record_list);
        iv_back.setOnClickListener(v -> supportFinishAfterTransition());

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recordAdapter = new RecordAdapter(R.layout.item_record, mList);
        record_list.setAdapter(recordAdapter);
        record_list.setLayoutManager(manager);

        // Position indexes mList directly, which matches the adapter because the adapter was built
        // on the same list.
        recordAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view,
                                    int position) {
                CategoryBean bean = mList.get(position);
                Intent intent = new Intent(BuyCourseActivity.this, CourseDetailActivity.class);
                intent.putExtra("sourceItemId", bean.getCategoryId());
                // A fixed value 4 is sent as videoCover, whatever the tapped category is.
                intent.putExtra("videoCover", 4);
                // The description passed here is the value that matched one of the user's product
                // codes in fetchCategory.
                intent.putExtra("pay_key", bean.getDescription());
                startActivity(intent);
            }
        });


        // Loading starts once, when the screen is created; nothing reloads the list on resume.
        fetch();
    }

    /**
     * Fills funKeys, then either chains to fetchCategory or shows the empty view; the list is only
     * requested when the user holds something.
     */
    private void fetch() {
        CommonUtil.checkFunctions(new BaseListener<List<UserFuctionBean>>() {
            @Override
            public void success(List<UserFuctionBean> userFuctionBeans) {
                // A null or empty result hides the list and shows the empty container, and no
                // category request is made.
                if (userFuctionBeans != null && userFuctionBeans.size() > 0) {
                    for (UserFuctionBean bean : userFuctionBeans) {
                        funKeys.add(bean.getProductCode());
                    }

                    record_list.setVisibility(View.VISIBLE);
                    empty_container.setVisibility(View.GONE);
                    fetchCategory();
                } else {
                    record_list.setVisibility(View.GONE);
                    empty_container.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void error(String msg) {
                // On failure only a toast is shown; neither the list nor the empty container
                // changes visibility.
                ToastUtils.show(msg);
            }
        });

    }

    /**
     * Requests one page of categories and keeps those whose description equals a held product
     * code.
     */
    private void fetchCategory() {
        try {
            ReqCategoryBean reqCategoryBean = new ReqCategoryBean();
            reqCategoryBean.setAppId("cantonese2");
            // Only page 1 with 10 rows is asked for, so a held code whose category is not among
            // those 10 rows never appears.
            reqCategoryBean.setPageIndex("1");
            reqCategoryBean.setPageSize("10");

            RequestGetCategory.getData(reqCategoryBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // Network errors are only logged, so the list, already made visible by fetch,
                    // stays empty.
                    Log.e(TAG, "onError: " + e);
                }

                @Override
                public void onResponse(String response, int id) {
                    String realResp = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(realResp)) {
                        RespCategoryBean respCategoryBean = new Gson().fromJson(realResp, RespCategoryBean.class);
                        if (respCategoryBean.getRows().size() > 0) {
                            // Keys form the outer loop, so the result follows funKeys order: with
                            // codes A,B held and rows described B,C,A, mList becomes A then B. A
                            // key listed twice adds its category twice.
                            for (String key : funKeys) {
                                for (CategoryBean bean : respCategoryBean.getRows()) {
                                    if (key.equals(bean.getDescription())) {
                                        mList.add(bean);
                                    }
                                }
                            }

                            recordAdapter.notifyDataSetChanged();
                        }
                    }
                }
            });

        } catch (Exception e) {
            // Catches failures while building or sending the request; errors inside the callbacks
            // are not caught here.
            Log.e(TAG, "fetchCategory: " + e);
        }
    }
}
