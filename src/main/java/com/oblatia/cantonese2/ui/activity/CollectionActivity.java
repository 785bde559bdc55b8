/*
 * Lists the locally stored videos of one kind, either viewing history or collected items, read
 * from the database through DbUtil. The caller's intent chooses the kind through the "type" extra
 * and the header text through "title". initView builds the adapter on historyList, and
 * getHistoryList then loads the rows once and swaps the empty view for the list when any rows
 * exist.
 */
package com.oblatia.cantonese2.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.oblatia.cantonese2.App;
import com.oblatia.cantonese2.R;
import com.oblatia.cantonese2.entity.VideoBean;
import com.oblatia.cantonese2.ui.adapter.CollectionAdapter;
import com.oblatia.cantonese2.util.DbUtil;
import com.oblatia.cantonese2.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

/**
 * Back arrow and system back both finish with the activity transition, so the return animation
 * plays either way.
 */
public class CollectionActivity extends AppCompatActivity implements View.OnClickListener {
    private String TAG = "ClassListActivity";
    private ImageView ivBack;
    private List<VideoBean> historyList = new ArrayList<>();
    private CollectionAdapter adapter;
    private LinearLayout dataMessage;
    private LinearLayout noMessage;
    private RecyclerView historyRecView;
    private TextView txt_show_set_back;
    private PromptDialog promptDialog;
    private boolean hasDataFlag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        StatusBarUtil.setNavbarColor(this);
        StatusBarUtil.setStatusBar(this, R.color.color_00000000);
        initView();

    }

    private void initView() {
        promptDialog = new PromptDialog(this);
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this::onClick);

        StatusBarUtil.setMyBarHeight(findViewById(R.id.my_topbar), this);


        txt_show_set_back = findViewById(R.id.txt_show_set_back);
        dataMessage = findViewById(R.id.data_message);
        noMessage = findViewById(R.id.no_message);
        historyRecView = findViewById(R.id.history_rec_view);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        // The same "type" extra is handed to the adapter, so it sees the same kind of list that
        // getHistoryList loads.
        adapter = new CollectionAdapter(this, historyList, getIntent().getStringExtra("type"));
        historyRecView.setLayoutManager(layoutManager);
        historyRecView.setAdapter(adapter);

        // Tapping an item only logs its position; no screen is opened.
        adapter.setOnItemClickListener(position -> {
            Log.d(TAG, "current -- position" + position);
        });
        txt_show_set_back.setText(getIntent().getStringExtra("title"));
        getHistoryList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                supportFinishAfterTransition();
                break;

        }
    }

    @Override
    public void onBackPressed() {
        supportFinishAfterTransition();
    }

    /**
     * Reads every stored row of the chosen kind and shows it; with no rows the views keep the
     * visibility set in the layout.
     */
    private void getHistoryList() {
        try {
            List<VideoBean> listData = null;
            // Any type other than "history" loads collected items. A missing "type" extra makes
            // this call throw, and the catch below leaves the screen empty.
            if (getIntent().getStringExtra("type").equals("history")) {
                listData = DbUtil.findAllByType(App.getDaoSession(), "history");
            } else {
                listData = DbUtil.findAllByType(App.getDaoSession(), "collect");
            }
            if (null != listData && listData.size() > 0) {
                if (!hasDataFlag) {
                    noMessage.setVisibility(View.GONE);
                    dataMessage.setVisibility(View.VISIBLE);
                }
                // historyList is cleared before it is refilled, so a repeated load would not
                // duplicate rows.
                historyList.clear();
                historyList.addAll(listData);
                Log.d(TAG, "数据=" + new Gson().toJson(listData));
                // The adapter also receives the list directly through updateData, in addition to
                // historyList, the list it was built on.
                adapter.updateData(listData);
            } else {
                Log.d(TAG, "暂无历史数据数据");
            }
        } catch (Exception e) {
            Log.e(TAG, "加载历史数据异常：" + e.getMessage());
            e.printStackTrace();
        }
    }


}
