/*
 * Builds the home screen from four independently loaded sections: an ad banner carousel, a
 * two-column category grid, a two-column topic video grid and a two-column free video grid.
 * onViewCreated calls initView, which fires one network request per section and wires the matching
 * RecyclerView and adapter. Each response is unwrapped, checked, parsed with Gson and then stored
 * in a list field while the same rows go to the adapter. Item clicks read that list field at the
 * clicked position and open CourseDetailActivity, with a videoCover extra that tells the sections
 * apart: 0 for free, 1 for banner, 2 for category, 3 for topic and 4 for the interest image.
 */
package com.oblatia.cantonese2.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.youth.banner.Banner;
import com.youth.banner.config.BannerConfig;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.util.BannerUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.oblatia.cantonese2.R;
import com.oblatia.cantonese2.entity.CategoryBean;
import com.oblatia.cantonese2.ui.activity.CourseDetailActivity;
import com.oblatia.cantonese2.ui.adapter.FreeAdapter;
import com.oblatia.cantonese2.ui.adapter.HearAdapter;
import com.oblatia.cantonese2.ui.adapter.ImageTitleAdapter;
import com.oblatia.cantonese2.ui.adapter.SpecialAdapter;
import com.oblatia.cantonese2.ui.bean.DataBean;
import com.oblatia.cantonese2.util.ResponseUtils;
import com.oblatia.cantonese2.util.StatusBarUtil;
import com.oblatia.cantonese2.view.BaseFragment;
import com.zsxf.framework.bean.AdBean;
import com.zsxf.framework.bean.AdMaterialBean;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.VideoInfoBean;
import com.zsxf.framework.bean.req.ReqCategoryBean;
import com.zsxf.framework.bean.req.ReqGetAdListBean;
import com.zsxf.framework.bean.req.ReqVideoBean;
import com.zsxf.framework.bean.resp.RespAdBean;
import com.zsxf.framework.bean.resp.RespVideoBean;
import com.zsxf.framework.request.RequestGetAdList;
import com.zsxf.framework.request.RequestGetCategory;
import com.zsxf.framework.request.RequestGetVideo;
import com.zsxf.framework.util.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class HomePageFragment extends BaseFragment implements View.OnClickListener {
    private static String TAG = "HomePageFragment";
    private static final String SECTION_STRING = "fragment_string";
    @BindView(R.id.topBar)
    View topBar;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.hearView)
    RecyclerView hearView;
    @BindView(R.id.specialView)
    RecyclerView specialView;
    @BindView(R.id.imageInterest)
    ImageView imageInterest;
    @BindView(R.id.freeView)
    RecyclerView freeView;


    private View view;
    private List<AdMaterialBean> bannerList = new ArrayList<>();
    private List<Object> imageUrlData = new ArrayList<>();
    private List<DataBean> imageTemp = new ArrayList<>();//临时 图片链接
    private List<CategoryBean.RowsBean> hearList = new ArrayList<>();
    private List<VideoInfoBean> specialList = new ArrayList<>();
    private List<VideoInfoBean> freeList = new ArrayList<>();


    /**
     * Only read in this class, so it stays 1 and every response handler takes the first-page
     * branch, which replaces its list instead of appending.
     */
    private int pageIndex = 1;
    private int pageSize = 10;//每页加载记录条数
    /**
     * Filled from the first-page total and also overwritten by setDataList(String), so whichever
     * of the two video responses arrives last wins.
     */
    private int total = 0;//合计记录数,第一页返回
    private int totalPage = 1;//合计页数 ,第一页返回
    private boolean loadFlag = true;//加载标志
    private String categoryId = "3428";//类目
    private boolean showMore = true;

    private HearAdapter adapter;
    private SpecialAdapter mAdapter;
    private FreeAdapter freeAdapter;

    /**
     * Lazily created shared instance for getInstance; volatile makes a thread that sees it
     * non-null also see it fully constructed.
     */
    private static volatile HomePageFragment instance;


    /**
     * Puts param1 into the arguments Bundle under SECTION_STRING, which the framework keeps when
     * it recreates the fragment.
     */
    public static HomePageFragment newInstance(String param1) {
        HomePageFragment fragment = new HomePageFragment();
        Bundle args = new Bundle();
        args.putString(SECTION_STRING, param1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test stops two racing threads from both constructing one.
     */
    public static HomePageFragment getInstance() {

        if (instance == null) {
            synchronized (HomePageFragment.class) {
                if (instance == null) {
                    instance = new HomePageFragment();
                }
            }
        }
        return instance;
    }


    @Override
    protected View onSubViewLoaded(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.home_page_fragment_itme, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.setMyBarHeight(topBar, getContext());
        initView();
    }

    /**
     * Each init call only enqueues a request and sets up its views; the grids fill later, as their
     * responses arrive, and in no fixed order.
     */
    private void initView() {
        setBannerList("index_banner");
        initHear();//广告
        initFree();//免费 矩阵
        initSpecial();//专题
    }

    private void initFree() {
        // The request is enqueued before freeAdapter is assigned below; the response handler uses
        // freeAdapter, which is set by the time the callback runs.
        setVideoList("3494");

        // 设置矩阵
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        freeAdapter = new FreeAdapter(getActivity(), freeList);
        freeView.setLayoutManager(layoutManager);
        freeView.setAdapter(freeAdapter);
        freeView.setFocusable(false);
        freeView.setNestedScrollingEnabled(false);
        // The position indexes freeList, which the response handler points at the rows given to
        // the adapter, so a click maps to the row shown.
        freeAdapter.setOnItemClickListener(position -> {
            Intent intent = new Intent(getActivity(), CourseDetailActivity.class);
            VideoInfoBean bean = freeList.get(position);
            intent.putExtra("sourceUrl", bean.getLink());
            intent.putExtra("coverImage", bean.getCoverImage());
            intent.putExtra("sourceTitle", bean.getTitle());
            intent.putExtra("sourceViews", bean.getUpVote());
            intent.putExtra("sourceDuration", bean.getDuration());
            intent.putExtra("sourceItemId", "3494");
            intent.putExtra("videoCover", 0);
            intent.putExtra("mPosition", String.valueOf(position));
            intent.putExtra("free",true);
            startActivity(intent);
        });
    }

    //  获取视频列表
    private void setVideoList(String categoryId) {//列表加载
        // This try only covers building and enqueuing the request; exceptions in onResponse run
        // later and are not caught here.
        try {
            Log.d(TAG, "setCourseVideoList: " + categoryId);
            ReqVideoBean req = new ReqVideoBean();
            req.setCategoryId(categoryId);
            req.setOrderBy("1");
            req.setAppId("cantonese2");
            req.setPageSize(String.valueOf(2));
            req.setPageIndex(String.valueOf(pageIndex));
            RequestGetVideo.getData(req, new StringCallback() {

                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.d(TAG, "TAG 网络错误:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    // getRealResponse unwraps the raw body first; isSuccess and the "0" code check
                    // must both pass before the rows are used.
                    String result = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "返回:" + result);
                    if (ResponseUtils.isSuccess(result)) {
                        RespVideoBean bean = new Gson().fromJson(result, RespVideoBean.class);
                        if (bean != null && "0".equals(bean.getCode())) {
                            if (EmptyUtils.isNotEmpty(bean.getTotal())) {
                                if (pageIndex == 1) {
                                    // Integer.valueOf throws NumberFormatException on a
                                    // non-numeric total, and that exception escapes the callback.
                                    total = Integer.valueOf(bean.getTotal());
                                    // Rounds up to whole pages of pageSize (10), not of the two
                                    // rows requested: a total of 25 gives 25/10 = 2 plus 1 for the
                                    // remainder 5, so 3 pages.
                                    totalPage = total / pageSize + (total % pageSize > 0 ? 1 : 0);
                                    Log.d(TAG, "返回 -total :" + total);
                                    Log.d(TAG, "返回 -totalPage :" + totalPage);
                                }
                            }
                            loadFlag = true;
                            if (bean.getRows() != null) {
                                // The first page replaces both the list and the adapter data;
                                // later pages append to both, so positions stay aligned.
                                if (pageIndex == 1) { //第一页
                                    freeList = bean.getRows();
                                    freeAdapter.updateData(bean.getRows());
                                } else {
                                    freeList.addAll(bean.getRows());
                                    freeAdapter.addData(bean.getRows());
                                }
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //广告栏
    private void inBanner() {
        imageUrlData.add(R.drawable.banner4);
        // Reassigns the field to the same view ButterKnife already bound, found under the same id
        // in the inflated layout.
        banner = view.findViewById(R.id.banner);
        banner.isAutoLoop(true);
        //设置轮播时间
        banner.setLoopTime(2000);
        // 设置切换图片的时间
        banner.setScrollTime(500);
        //设置适配器
        banner.setAdapter(new ImageTitleAdapter(getContext(), imageTemp));
        //设置指示器
        banner.setIndicator(new CircleIndicator(getContext()), false);
        //设置画廊模式
        banner.setBannerGalleryEffect(7, 8);
        //设置指示器被选中时的颜色
        banner.setIndicatorSelectedColorRes(R.color.main_color);
        //设置指示器所在位置
        banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
        //设置指示器之间的间距
        banner.setIndicatorMargins(new IndicatorConfig.Margins(0, 0, BannerConfig.INDICATOR_MARGIN, BannerUtils.dp2px(12)));
        // Ties the banner's automatic looping to this fragment's lifecycle through the library's
        // observer hook.
        banner.addBannerLifecycleObserver(this);        // 绑定生命周期
        banner.start();
        //设置banner监听器
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                try {
                    // bannerList and imageTemp are filled in the same order, so one position
                    // selects matching entries in both. An out-of-range index falls into the catch
                    // below and is only printed.
                    if (bannerList != null && bannerList.size() > 0) {
                        AdMaterialBean bean = bannerList.get(position);//视频item
                        // Ads with an empty link, or a link beginning with "comment", do nothing
                        // on click.
                        if (!TextUtils.isEmpty(bean.getLink()) &&
                                !bean.getLink().startsWith("comment")) {
                            // The ad link from imageTemp is sent as the course's sourceItemId, and
                            // the ad's duration field is sent as pay_key.
                            initBannerData(position,
                                    imageTemp.get(position).getLink(), bean.getDuration());
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds the detail intent from the banner entry at position, using the DataBean's image,
     * title and describe fields, with videoCover 1.
     */
    private void initBannerData(int position, String sourceItemId, String duration) {
        Intent intent = new Intent(getActivity(), CourseDetailActivity.class);
        DataBean datum = imageTemp.get(position);
        intent.putExtra("coverImage", datum.imageUrl);
        intent.putExtra("sourceTitle", datum.title);
        intent.putExtra("sourceViews", datum.describe);
        intent.putExtra("sourceItemId", sourceItemId);
        intent.putExtra("videoCover", 1);
        intent.putExtra("pay_key", duration);
        startActivity(intent);
    }

    //  广告
    public void setBannerList(String code) {
        try {
            ReqGetAdListBean req = new ReqGetAdListBean();
            req.setCode(code);
            req.setAppId("cantonese2");
            // Uses the channel number saved under "app_channel_no" in shared preferences, or a
            // fixed default when none is stored.
            req.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "Umeng"));
            req.setAppCode("1.0.4");
            RequestGetAdList.getData(req, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Logger.e("homan_logger==CommentActivity网络错误:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    String result = ResponseBaseUtils.getRealResponse(response);
                    Logger.e("homan_logger==CommentActivity返回:" + result);
                    if (ResponseUtils.isSuccess(result)) {
                        RespAdBean respAdBean = new Gson().fromJson(result, RespAdBean.class);
                        if (respAdBean != null && "0".equals(respAdBean.getCode())) {
                            if (respAdBean.getData() != null) {
                                AdBean adBean = respAdBean.getData();
                                // An empty or missing list leaves bannerList, imageTemp and the
                                // banner as they were, so a failed refresh keeps the last ads
                                // shown.
                                if (adBean.getDataList() != null && adBean.getDataList().size() > 0) {
                                    //广告视频
                                    bannerList = adBean.getDataList();
                                    // This single loop refills imageTemp in bannerList order, so
                                    // one banner position indexes the same ad in both lists.
                                    imageTemp.clear();
                                    for (AdMaterialBean item : bannerList) {
                                        imageTemp.add(new DataBean(item.getCoverImage(),
                                                item.getTitle(), item.getViews(), item.getMaterialDesc(),
                                                item.getLink(), 1));
                                    }
                                    banner.setDatas(imageTemp);
                                }
                            }
                        }
                    }
                }
            });
            // inBanner runs right after the request is enqueued, before any response. The banner
            // therefore starts with whatever imageTemp holds, and the response handler later
            // refills it with the ads and calls setDatas.
            inBanner();
        } catch (Exception e) {
            Log.d(TAG, "setBannerList: " + e.getMessage());
            e.printStackTrace();
        }
    }

    //  类目广告
    private void initHear() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        hearView.setLayoutManager(gridLayoutManager);
        adapter = new HearAdapter(getActivity(), hearList);
        hearView.setAdapter(adapter);
        hearView.setHasFixedSize(true);
        hearView.setNestedScrollingEnabled(false);
        // Opens the clicked category with videoCover 2, sending its id as a string and its
        // description as both sourceViews and pay_key.
        adapter.setOnItemClickListener(position -> {
            try {
                Intent intent = new Intent(getActivity(), CourseDetailActivity.class);
                CategoryBean.RowsBean bean = hearList.get(position);
                intent.putExtra("coverImage", bean.getCategoryImage());
                intent.putExtra("sourceTitle", bean.getCategoryName());
                intent.putExtra("sourceViews", bean.getDescription());
                intent.putExtra("sourceItemId", "" + bean.getCategoryId());
                intent.putExtra("videoCover", 2);
                intent.putExtra("pay_key", bean.getDescription());
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // 列表加载
        setDataList();
    }

    //  获取类目列表
    private void setDataList() {
        // Asks for up to ten categories under code "01". onError is empty, so a failed request
        // leaves the grid unchanged and logs nothing.
        try {
            ReqCategoryBean req = new ReqCategoryBean();
            req.setAppId("cantonese2");
            req.setCode("01");
            req.setPageSize("10");
            RequestGetCategory.getData(req, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(String response, int id) {
                    String result = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "onResponse: " + result);
                    if (ResponseUtils.isSuccess(result)) {
                        CategoryBean categoryBean = new Gson().fromJson(result, CategoryBean.class);
                        List<CategoryBean.RowsBean> rows = categoryBean.getRows();
                        // The adapter gets the rows before hearList is repointed at the same list,
                        // so click positions index exactly what the grid shows.
                        adapter.updateData(rows);
                        hearList = rows;
                    }
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "getCategoryXs: "+e.getMessage());
            e.printStackTrace();
        }
    }

    //专题
    private void initSpecial() {
        try {
            // Enqueues the topic request for categoryId before mAdapter is created below; the
            // response handler depends on mAdapter being assigned by then.
            setDataList(categoryId);
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
            specialView.setLayoutManager(layoutManager);
            mAdapter = new SpecialAdapter(getActivity(), specialList);
            specialView.setAdapter(mAdapter);
            specialView.setHasFixedSize(true);
            specialView.setNestedScrollingEnabled(false);
            // Opens the clicked topic video with videoCover 3, passing the video's own category id
            // and a fixed pay_key.
            mAdapter.setOnItemClickListener(position -> {
                    Intent intent = new Intent(getActivity(), CourseDetailActivity.class);
                    VideoInfoBean bean = specialList.get(position);
                    intent.putExtra("sourceUrl", bean.getLink());
                    intent.putExtra("coverImage", bean.getCoverImage());
                    intent.putExtra("sourceTitle", bean.getTitle());
                    intent.putExtra("sourceViews", bean.getUpVote());
                    intent.putExtra("sourceDuration", bean.getDuration());
                    intent.putExtra("sourceItemId", bean.getCategoryId());
                    intent.putExtra("videoCover", 3);
                    intent.putExtra("mPosition", String.valueOf(position));
                    intent.putExtra("pay_key", "yy_yyzt");
                    startActivity(intent);
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //  获取当前类目的视频列表
    private void setDataList(String categoryId) {
        try {
            ReqVideoBean req = new ReqVideoBean();
            req.setCategoryId(categoryId);
            req.setAppId("cantonese2");
            req.setPageSize(String.valueOf(4));//取出四个
            req.setPageIndex(String.valueOf(1));
            req.setVideoType("0");
            req.setOrderBy("1");
            RequestGetVideo.getData(req, new StringCallback() {

                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.d(TAG, "TAG 网络错误:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    String result = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "onResponse1: " + result);
                    if (ResponseUtils.isSuccess(result)) {
                        RespVideoBean bean = new Gson().fromJson(result, RespVideoBean.class);

                        if (bean != null && "0".equals(bean.getCode())) {
                            if (com.oblatia.cantonese2.util.EmptyUtils.isNotEmpty(bean.getTotal())) {
                                // Writes the same total, totalPage and loadFlag fields as
                                // setVideoList, using the same rounding up by pageSize.
                                if (pageIndex == 1) {
                                    total = Integer.valueOf(bean.getTotal());
                                    totalPage = total / pageSize + (total % pageSize > 0 ? 1 : 0);
                                }
                            }
                            loadFlag = true;
                            if (bean.getRows() != null) {
                                // As in setVideoList, the first page replaces specialList and the
                                // adapter data, and any later page would append to both.
                                if (pageIndex == 1) { //第一页
                                    specialList = bean.getRows();
                                    mAdapter.updateData(bean.getRows());
                                } else {
                                    specialList.addAll(bean.getRows());
                                    mAdapter.addData(bean.getRows());
                                }
                            }

                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({ R.id.imageInterest})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageInterest:
                Intent intent = new Intent(getActivity(), CourseDetailActivity.class);
                intent.putExtra("sourceItemId", "3430");
                intent.putExtra("videoCover", 4);
                intent.putExtra("pay_key", "yy_jdgj");
                startActivity(intent);
                break;
        }

    }


}
