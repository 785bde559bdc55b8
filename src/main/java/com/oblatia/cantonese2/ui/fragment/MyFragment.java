/*
 * Builds the My page and keeps it in step with login state and local storage. ButterKnife binds
 * the views and the shared onClick handler. refresh rereads login and VIP state from ResponseUtils
 * and counts collected, browsed and study rows in the database. It runs on resume, when the
 * fragment is shown again, and on every MessageEvent. onClick sends taps to sign-in, settings, the
 * membership center, or CollectionActivity with a type and title. The EventBus registration lasts
 * from onViewCreated to onDestroyView.
 */
package com.oblatia.cantonese2.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblatia.cantonese2.App;
import com.oblatia.cantonese2.R;
import com.oblatia.cantonese2.entity.dao.StudyRecordDao;
import com.oblatia.cantonese2.ui.activity.BuyCourseActivity;
import com.oblatia.cantonese2.ui.activity.CollectionActivity;
import com.oblatia.cantonese2.ui.activity.MembershipCenterActivity;
import com.oblatia.cantonese2.ui.activity.SetUpActivity;
import com.oblatia.cantonese2.util.DbUtil;
import com.oblatia.cantonese2.util.LoginUtil;
import com.oblatia.cantonese2.util.ResponseUtils;
import com.oblatia.cantonese2.util.StatusBarUtil;
import com.oblatia.cantonese2.view.BaseFragment;
import com.oblatia.cantonese2.view.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * My page: login entry or user and VIP state, stored counts, and entries to the user's screens.
 */
public class MyFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.topBar) View topBar;
    @BindView(R.id.linBasicSettings) LinearLayout linBasicSettings;
    @BindView(R.id.myUserHead) ImageView my_user_head;
    @BindView(R.id.tvName) TextView my_user_name;
    @BindView(R.id.qqCustomerService) TextView qqCustomerService;
    @BindView(R.id.tvMailbox) TextView tvMailbox;
    @BindView(R.id.linProblemFeedback) LinearLayout linProblemFeedback;
    @BindView(R.id.linVip) LinearLayout linVip;
    @BindView(R.id.linBrowseRecords) LinearLayout linBrowseRecords;
    @BindView(R.id.linMyCollection) LinearLayout linMyCollection;
    @BindView(R.id.imageVip) ImageView imageVip;
    @BindView(R.id.tvZhuce) TextView tvZhuce;
    @BindView(R.id.linCollection) LinearLayout linCollection;
    @BindView(R.id.loveQuantity) TextView loveQuantity;
    @BindView(R.id.collQuantity) TextView collQuantity;
    @BindView(R.id.browseQuantity) TextView browseQuantity;
    @BindView(R.id.linOfflineCache) LinearLayout linOfflineCache;
    @BindView(R.id.imageVipBs) ImageView imageVipBs;
    @BindView(R.id.switcher) Switch switcher;
    @BindView(R.id.linAddQQ) LinearLayout linAddQQ;
    @BindView(R.id.linExclusive) LinearLayout linExclusive;
    @BindView(R.id.linProblem) LinearLayout linProblem;
    @BindView(R.id.mine_record) LinearLayout mine_record;

    @Override
    protected View onSubViewLoaded(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.my_fragment_itme, container, false);
        // Fills the @BindView fields and attaches the @OnClick handler to this inflated view.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.setMyBarHeight(topBar, getContext());
        // Bound in code rather than through @OnClick, so it is not part of onClick's switch.
        mine_record.setOnClickListener(v -> startActivity(new Intent(getActivity(), BuyCourseActivity.class)));
        // Paired with unregister in onDestroyView, so events arrive only while the bound views
        // exist.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(MessageEvent event) {
        // Every MessageEvent triggers a refresh whatever its code. This includes the "userInfo"
        // event ResponseUtils posts after saving fresh user data.
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Covers show and hide switches, where onResume does not run again.
        if (!hidden) refresh();
    }

    private void refresh() {
        // vip is false whenever the user is logged out, even if a VIP type and date are still
        // stored.
        boolean vip = ResponseUtils.isLogin() && ResponseUtils.isVipUser();
        if (ResponseUtils.isLogin()) {
            my_user_name.setText(ResponseUtils.getUserName());
            // The expiry date is shown only while isVipUser holds; a logged-in user whose date has
            // passed gets the other label.
            tvZhuce.setText(vip ? "会员到期：" + ResponseUtils.getExpiresDate() : "普通用户");
        } else {
            my_user_name.setText("点击登录");
            tvZhuce.setText("");
        }
        imageVip.setVisibility(vip ? View.VISIBLE : View.GONE);
        imageVipBs.setVisibility(vip ? View.VISIBLE : View.GONE);
        // Each count loads every stored row of that type and takes the list size. "collect" and
        // "history" are the same type strings DbUtil.insert writes.
        collQuantity.setText(String.valueOf(DbUtil.findAllByType(App.getDaoSession(), "collect").size()));
        browseQuantity.setText(String.valueOf(DbUtil.findAllByType(App.getDaoSession(), "history").size()));
        // Counts only study records at level INDEX, the same level DbUtil.stuExists uses to decide
        // whether a course was added.
        loveQuantity.setText(String.valueOf(App.getDaoSession().getStudyRecordDao().queryBuilder()
                .where(StudyRecordDao.Properties.Level.eq("INDEX")).count()));
    }

    @OnClick({R.id.linBasicSettings, R.id.myUserHead, R.id.tvName, R.id.linProblemFeedback, R.id.linVip,
            R.id.linBrowseRecords, R.id.linMyCollection, R.id.linCollection, R.id.linOfflineCache,
            R.id.linAddQQ, R.id.linExclusive, R.id.linProblem})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.myUserHead:
            case R.id.tvName:
                // Tapping the head or name starts sign-in only when logged out; otherwise it does
                // nothing.
                if (!ResponseUtils.isLogin()) {
                    // The token is saved only if the host activity passes its result to
                    // LoginUtil.onLoginResult.
                    LoginUtil.toLogin(getActivity(), null);
                }
                break;
            case R.id.linBasicSettings:
                startActivity(new Intent(getActivity(), SetUpActivity.class));
                break;
            case R.id.linVip:
                startActivity(new Intent(getActivity(), MembershipCenterActivity.class));
                break;
            case R.id.linMyCollection:
                // The "collect" type string matches the one counted in refresh and written by
                // DbUtil.insert.
                startActivity(new Intent(getActivity(), CollectionActivity.class)
                        .putExtra("type", "collect").putExtra("title", "我的收藏"));
                break;
            case R.id.linBrowseRecords:
                // The "history" type string matches the browse count in refresh.
                startActivity(new Intent(getActivity(), CollectionActivity.class)
                        .putExtra("type", "history").putExtra("title", "浏览记录"));
                break;
        }
    }
}
