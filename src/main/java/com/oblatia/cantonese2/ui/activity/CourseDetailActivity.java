/*
 * Shows one course's episode list and plays a chosen episode in an embedded player, but only when
 * the course is free, already bought, or the user is a VIP. onCreate copies intent extras into
 * paramsBean and flags, then setCourseVideoList fetches the episodes into otherList, which the
 * adapter, updateVideoInfo and the add-to-study action all index by the same positions. Purchase
 * state (hasFun) is re-checked by checkFun on every onResume and after a "paySuccess" EventBus
 * message, which onActivityResult posts for request code 1911. The purchase dialog (BuyUtils)
 * opens only after both product fetches have returned. Collections, watch history and the study
 * area are stored locally through DbUtil, and the login callbacks refresh the stored user data.
 */
package com.oblatia.cantonese2.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.dueeeke.videocontroller.StandardVideoController;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.UMShareAPI;
import com.zhy.http.okhttp.callback.StringCallback;
import com.oblatia.cantonese2.App;
import com.oblatia.cantonese2.R;
import com.oblatia.cantonese2.base.BaseListener;
import com.oblatia.cantonese2.base.BuyUtils;
import com.oblatia.cantonese2.base.CommonUtil;
import com.oblatia.cantonese2.entity.CommentBean;
import com.oblatia.cantonese2.entity.VideoBean;
import com.oblatia.cantonese2.entity.my_cache.VideoCacheView;
import com.oblatia.cantonese2.ui.adapter.CommentDataAdapter;
import com.oblatia.cantonese2.ui.adapter.CourseDetailDataAdapter;
import com.oblatia.cantonese2.util.BiliUtil;
import com.oblatia.cantonese2.util.DbUtil;
import com.oblatia.cantonese2.util.ResponseUtils;
import com.oblatia.cantonese2.util.StatusBarUtil;
import com.oblatia.cantonese2.view.MessageEvent;
import com.zsxf.framework.bean.IntentParamsBean;
import com.zsxf.framework.bean.RechageBean;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.VideoInfoBean;
import com.zsxf.framework.bean.req.ReqLoginBean;
import com.zsxf.framework.bean.req.ReqUser;
import com.zsxf.framework.bean.req.ReqVideoBean;
import com.zsxf.framework.bean.resp.RespLoginBean;
import com.zsxf.framework.bean.resp.RespUserInfoBean;
import com.zsxf.framework.bean.resp.RespVideoBean;
import com.zsxf.framework.pay.wxpay.WXPayUtil;
import com.zsxf.framework.request.RequestGetUserInfo;
import com.zsxf.framework.request.RequestGetVideo;
import com.zsxf.framework.request.RequestLogin;
import com.zsxf.framework.util.EmptyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseDetailActivity extends AppCompatActivity implements View.OnClickListener {


    /**
     * Bar view whose height onCreate sets to the status bar height, in the same way as myTopBar.
     */
    @BindView(R.id.topBar)
    View topBar;
    private Activity activity;
    private Context context;
    private PromptDialog promptDialog;

    private String TAG = "CourseDetailActivity";
    @BindView(R.id.video_detail_container)
    RelativeLayout videoContainer;


    @BindView(R.id.iv_back)
    ImageView imageBack;

    @BindView(R.id.dk_player)
    VideoCacheView dkPlayer;
    /**
     * Page sent with the list request; nothing in this class changes it, so every response takes
     * the first-page branch that replaces the list.
     */
    private int pageIndex = 1;
    private int pageSize = 50;
    /**
     * Episode count and page count, set only from a first-page response in setCourseVideoList.
     */
    private int total = 0;
    private int totalPage = 1;
    private boolean loadFlag = true;
    private String categoryId = "";
    private boolean showMore = true;
    /**
     * Index in otherList of the episode last set up by updateVideoInfo; add_stu saves the entry at
     * this index.
     */
    private int currentPosition = 0;

    @BindView(R.id.detail_rec_view)
    RecyclerView otherRecView;
    private int[] imgs = {};

    private CourseDetailDataAdapter otherDataAdapter;
    /**
     * Episode rows in adapter order. A first-page load reassigns this field to the response's row
     * list, and item clicks, updateVideoInfo and add_stu all look entries up here by the adapter
     * position.
     */
    private List<VideoInfoBean> otherList = new ArrayList<>();
    /**
     * Filled by initParams from intent extras; its sourceItemId is the category id for the list
     * request and the key for the study area.
     */
    private IntentParamsBean paramsBean = new IntentParamsBean();
    //简介、目录、评论
    @BindView(R.id.btn_comment)
    TextView btn_comment;
    @BindView(R.id.btn_jianjie)
    TextView btn_jianjie;
    @BindView(R.id.btn_menu)
    TextView btn_menu;

    @BindView(R.id.comment_num)
    TextView comment_num;

    @BindView(R.id.course_num)
    TextView course_num;

    @BindView(R.id.line_one)
    TextView line_one;
    @BindView(R.id.line_two)
    TextView line_two;
    @BindView(R.id.line_three)
    TextView line_three;
    //评论RecyclerView
    @BindView(R.id.comment_view)
    RecyclerView comment_view;
    @BindView(R.id.detail_jianjie)
    ImageView detail_jianjie;
    @BindView(R.id.add_stu)
    TextView add_stu;


    //评论
    private CommentDataAdapter commentDataAdapter;

    private List<CommentBean> commentBeans = new ArrayList<>();


    @BindView(R.id.curr_video_img)
    ImageView currVideoImg;

    @BindView(R.id.curr_video_title)
    TextView currVideoTitle;

    @BindView(R.id.curr_video_views)
    TextView currVideoViews;

    @BindView(R.id.btn_collect)
    LinearLayout btn_collect;

    @BindView(R.id.img_collect)
    ImageView img_collect;

    @BindView(R.id.ic_play_btn)
    ImageView icPlayBtn;
    private StandardVideoController controller;

    @BindView(R.id.myTopBar)
    View myTopBar;

    //是否是第一次访问
    private boolean isFirst = false;
    private boolean isLoad = false;
    //是否收藏
    private boolean isCollect = false;
    /**
     * Collected videos read from the database; updateVideoInfo reloads them so the collect icon
     * reflects toggles made since onCreate.
     */
    private List<VideoBean> beans = new ArrayList<>();

    /**
     * Intent extra "pay_key": the product key used by getPro and checkFun.
     */
    private String payKey = "";
    //检查是否有权限观看
    private boolean hasFun = false;

    /**
     * Intent extra "free"; when true the pay bar is hidden and playback skips the purchase check.
     */
    private boolean free = false;

    /**
     * Episode currently set up for playback; stays null until updateVideoInfo succeeds, so the
     * collect button does nothing before the first play.
     */
    private VideoInfoBean mbean;

    private Map<String, String> urlMap = new HashMap<>();
    /**
     * Intent extra kept as a string; when present it must be numeric, because it is parsed to
     * highlight a list item and, for videoCover 3, to pick the cover image.
     */
    private String mPosition;

    /**
     * Intent extra that selects the cover artwork in updateVideoInfo: 0, 1, 2 and 3 each have
     * their own branch, and any other value uses the same image as 1.
     */
    private int videoCover = 0;
    private boolean isPlay = false;

    /**
     * Purchase dialog created on demand; it is dismissed on resume and after a payment succeeds.
     */
    private BuyUtils buyUtils;
    /**
     * Product fetched with payKey; rechageBeanQZ is fetched without a key. BuyUtils is only built
     * when both are non-null.
     */
    private RechageBean rechageBean;
    private RechageBean rechageBeanQZ;

    //pay
    private RelativeLayout pay_container;
    private TextView btn_buy;
    private TextView pay_title;
    private TextView pay_price;


    /**
     * POSTING mode runs this on the thread that posts the event; onActivityResult posts from the
     * main thread, so the button text and dialog updates in checkFun and here stay on it. Only
     * "paySuccess" is handled: it re-checks the purchase and closes the dialog.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(MessageEvent event) {
        String code = event.getCode();
        if ("paySuccess".equals(code)) {
            checkFun(payKey);
            if (buyUtils != null) {
                buyUtils.dismiss();
            }
        }

    }


    /**
     * The order matters: views are bound before any use, EventBus is registered before a payment
     * result can arrive, initParams fills paramsBean before initView and initData read it, and
     * initData looks up the pay views that initPayBean then uses.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dark status bar text over a transparent navigation bar, switching automatically in dark
        // mode.
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.transparent).autoDarkModeEnable(true).init();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            //显示返回箭头
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setContentView(R.layout.activity_course_detail);
        ButterKnife.bind(this);
        // Registers this activity with WXPayUtil before any purchase dialog can start a payment.
        WXPayUtil.registerApp(this);
        EventBus.getDefault().register(this);
        // Pads both custom top bars by the status bar height so their content sits below the
        // immersive status bar.
        StatusBarUtil.setMyBarHeight(myTopBar, this);
        StatusBarUtil.setMyBarHeight(topBar, this);
        activity = this;
        context = this;
        promptDialog = new PromptDialog(this);
        initParams();
        initView();
        initData();
        initPayBean();
    }

    /**
     * Sets up pay state from the intent: the pay bar is shown unless "free" is true, and both
     * product requests start here. Their results arrive asynchronously, so a buy click before both
     * return does nothing.
     */
    private void initPayBean() {
        free = getIntent().getBooleanExtra("free", false);
        if (free) {
            pay_container.setVisibility(View.GONE);
        } else {
            pay_container.setVisibility(View.VISIBLE);
        }
        payKey = getIntent().getStringExtra("pay_key");
        getQzPro();
        getPro(payKey);
        // When the course is already bought the click is ignored; otherwise a new BuyUtils dialog
        // is built from the two products, which opens the purchase flow.
        btn_buy.setOnClickListener(view -> {
            if (hasFun) {
                //已购买
            } else {
                if (rechageBean != null && rechageBeanQZ != null) {
                    buyUtils = new BuyUtils(this, rechageBean, rechageBeanQZ);
                }
            }
        });
    }

    /**
     * Asks CommonUtil whether the key has been bought and stores the answer in hasFun. The button
     * text changes only on true; a false answer or an error sets hasFun to false and leaves the
     * text as it was.
     */
    private void checkFun(String key) {
        CommonUtil.checkFunction(key, new BaseListener<Boolean>() {
            @Override
            public void success(Boolean resp) {
                hasFun = resp;
                if (hasFun) {
                    btn_buy.setText("课程已购买");
                }
            }

            @Override
            public void error(String error) {
                //校验错误值
                hasFun = false;
                Log.e(TAG, "error: " + error);
            }
        });
    }


    /**
     * Fetches the product that needs no key. Errors are ignored, so rechageBeanQZ then stays null
     * and no purchase dialog can open.
     */
    private void getQzPro() {
        CommonUtil.fetchProduct(new BaseListener<RechageBean>() {
            @Override
            public void success(RechageBean resp) {
                rechageBeanQZ = resp;
            }

            @Override
            public void error(String error) {

            }
        });
    }

    /**
     * Fetches the course's product for payKey and shows its sale price in the pay bar; an error
     * message is shown in a dialog instead.
     */
    private void getPro(String key) {
        CommonUtil.fetchProduct(key, new BaseListener<RechageBean>() {
            @Override
            public void success(RechageBean resp) {
                rechageBean = resp;
                pay_price.setText(resp.getSalePrice() + "");
            }

            @Override
            public void error(String error) {
                CommonUtil.showDialog(CourseDetailActivity.this, error);
            }
        });
    }



    /**
     * Copies the launch extras into fields and paramsBean; missing string extras arrive as null
     * and videoCover defaults to 0.
     */
    private void initParams() {
        mPosition = getIntent().getStringExtra("mPosition");
        String sourceUrl = getIntent().getStringExtra("sourceUrl");
        String coverImage = getIntent().getStringExtra("coverImage");
        String sourceTitle = getIntent().getStringExtra("sourceTitle");
        String sourceDuration = getIntent().getStringExtra("sourceDuration");
        String sourceItemId = getIntent().getStringExtra("sourceItemId");
        String sourceViews = getIntent().getStringExtra("sourceViews");
        videoCover = getIntent().getIntExtra("videoCover", 0);
        paramsBean.setSourceUrl(sourceUrl);
        paramsBean.setCoverImage(coverImage);
        paramsBean.setSourceTitle(sourceTitle);
        paramsBean.setSourceDuration(sourceDuration);
        paramsBean.setSourceViews(sourceViews);
        paramsBean.setSourceItemId(sourceItemId);
        Log.d(TAG, "initParams: " + sourceItemId);
    }

    /**
     * Marks the study button as joined when the course is already in the study table, and hides
     * the comment and intro panels so the episode list is the visible tab.
     */
    private void initView() {

        boolean exists = DbUtil.stuExists(paramsBean.getSourceItemId());
        if (exists) {
            add_stu.setText("已加入学习");
            add_stu.setBackgroundResource(R.drawable.btn_stu1);
        }
        //初始化评论
        comment_view.setVisibility(View.GONE);
        //初始化简介
        detail_jianjie.setVisibility(View.GONE);
    }

    /**
     * The pay views are looked up by id here, not bound by ButterKnife, and initPayBean depends on
     * them being set. The player gets a controller titled "resource" until playVideo installs one
     * with the episode title, and audio focus is turned off.
     */
    private void initData() {
        pay_container = findViewById(R.id.pay_container);
        btn_buy = findViewById(R.id.btn_buy);
        pay_title = findViewById(R.id.pay_title);
        pay_price = findViewById(R.id.pay_price);

        controller = new StandardVideoController(this);
        dkPlayer.setEnableAudioFocus(false);

        StandardVideoController controller = new StandardVideoController(this);
        controller.addDefaultControlComponent("resource", false);
        dkPlayer.setVideoController(controller);
        beans.addAll(DbUtil.findAllByType(App.getDaoSession(), "collect"));
        initRecyView();

    }

    /**
     * The list request is started before the adapter exists; its response, which calls
     * otherDataAdapter, relies on arriving after this method has returned.
     */
    private void initRecyView() {


        //课程视频
        setCourseVideoList(paramsBean.getSourceItemId());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        otherDataAdapter = new CourseDetailDataAdapter(this, otherList);
        otherRecView.setLayoutManager(gridLayoutManager);
        otherRecView.setAdapter(otherDataAdapter);
        // The list does not take focus or run nested scrolling, so it moves together with the
        // surrounding layout.
        otherRecView.setFocusable(false);
        otherRecView.setNestedScrollingEnabled(false);

        // An item click stops the current video and shows the tapped title. The episode then plays
        // if the gate passes; otherwise a buy dialog opens if both products have loaded. Any
        // exception is only logged.
        otherDataAdapter.setOnItemClickListener(pos -> {
            isLoad = false;
            try {
                dkPlayer.release();
                currVideoTitle.setText(otherList.get(pos).getTitle());


                // The gate: a free course, a confirmed purchase, or a VIP account, checked in that
                // order.
                if (free || hasFun || ResponseUtils.isVipUser()) {
                    updateVideoInfo(pos, 0);
                } else {
                    if (hasFun) {
                        //已购买
                    } else {
                        if (rechageBean != null && rechageBeanQZ != null) {
                            buyUtils = new BuyUtils(this, rechageBean, rechageBeanQZ);
                        }
                    }
                }

            } catch (Exception e) {
                Log.d(TAG, "报错: " + e.getMessage());
                e.printStackTrace();
            }
        });
    }


    /**
     * Requests one page of episodes for the given category, showing a loading dialog that is
     * dismissed on error, on response, or if building the request throws.
     */
    public void setCourseVideoList(String categoryId) {
        try {
            Log.d(TAG, "setCourseVideoList: " + categoryId);
            promptDialog.showLoading("加载中...");

            ReqVideoBean reqVideoBean = new ReqVideoBean();
            reqVideoBean.setCategoryId(categoryId);
            reqVideoBean.setOrderBy("1");
            reqVideoBean.setAppId("cantonese2");
            reqVideoBean.setPageSize(String.valueOf(pageSize));
            reqVideoBean.setPageIndex(String.valueOf(pageIndex));
            //调用请求
            RequestGetVideo.getData(reqVideoBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    promptDialog.dismiss();
                    Log.d(TAG, "TAG 网络错误:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    //关闭loading

                    promptDialog.dismiss();
                    // The raw body is unwrapped by ResponseBaseUtils and must pass
                    // ResponseUtils.isSuccess before Gson parses it.
                    String resp = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "返回:" + resp);
                    if (ResponseUtils.isSuccess(resp)) {
                        RespVideoBean respBean = new Gson().fromJson(resp, RespVideoBean.class);
                        // Only code "0" counts as data; any other parsed code shows the "no more
                        // data" notice.
                        if (respBean != null && "0".equals(respBean.getCode())) {
                            if (EmptyUtils.isNotEmpty(respBean.getTotal())) {
                                if (pageIndex == 1) {
                                    //计算一下总页数
                                    total = Integer.valueOf(respBean.getTotal());
                                    // Rounds up to whole pages: total 120 with pageSize 50 gives
                                    // 120 / 50 = 2 plus 1 for the remainder 20, so 3 pages; total
                                    // 100 gives exactly 2.
                                    totalPage = total / pageSize + (total % pageSize > 0 ? 1 : 0);
                                    Log.d(TAG, "返回 -total :" + total);
                                    Log.d(TAG, "返回 -totalPage :" + totalPage);
                                }
                            }
                            loadFlag = true;
                            if (respBean.getRows() != null) {
                                if (!respBean.getRows().isEmpty()) {
                                    // The title label shows the first row's title even before
                                    // anything plays.
                                    currVideoTitle.setText(respBean.getRows().get(0).getTitle());
                                }
                                if (pageIndex == 1) {
                                    course_num.setText("共" + respBean.getTotal() + "集");
                                    otherList = respBean.getRows();
                                    otherDataAdapter.updateData(respBean.getRows());
                                    // When the caller passed mPosition, that item is highlighted
                                    // in the list.
                                    if (!StringUtils.isEmpty(mPosition)) {
                                        int i = Integer.parseInt(mPosition);
                                        otherDataAdapter.updatePos(i);
                                    }
                                } else {
                                    // A later page would append to both otherList and the adapter,
                                    // keeping their positions aligned.
                                    course_num.setText("共" + respBean.getTotal() + "集");
                                    otherList.addAll(respBean.getRows());
                                    otherDataAdapter.addData(respBean.getRows());
                                }
                            }
                        } else {//没有下一页了
                            promptDialog.showInfo("没有更多数据...");
                        }
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            promptDialog.dismiss();
        }

    }


    /**
     * Sets up the episode at position, then plays it when type is 0; any other type only loads the
     * URL. An out-of-range position does nothing: with 3 rows, position 3 fails 2 >= 3. Exceptions
     * are swallowed.
     */
    public void updateVideoInfo(int position, int type) {
        try {
            if (position < 0) {
                return;
            }
            if (otherList == null) {
                return;
            }
            if (otherList.size() - 1 >= position) {
                VideoInfoBean videoInfoBean = otherList.get(position);
                isCollect = false;
                img_collect.setImageResource(R.mipmap.ic_collection_n);
                // Rereads the collect list on every call and marks the icon selected only when a
                // stored entry has the same video id and type "collect"; the loop stops at the
                // first match.
                beans = DbUtil.findAllByType(App.getDaoSession(), "collect");
                if (beans.size() > 0) {
                    for (VideoBean bean : beans) {
                        if (bean.getVideoId().equals(videoInfoBean.getVideoId()) && bean.getType().equals("collect")) {
                            isCollect = true;
                            img_collect.setImageResource(R.mipmap.ic_collection_s);
                            break;
                        } else {
                            isCollect = false;
                            img_collect.setImageResource(R.mipmap.ic_collection_n);
                        }

                    }
                }
                // mbean is set before playback begins, so the collect button acts on this episode
                // even if the URL never resolves.
                mbean = videoInfoBean;
                dkPlayer.release();
                if (videoCover == 0) {//免费
                    Glide.with(this).load(R.drawable.free1_pic).into(currVideoImg);
                } else if (videoCover == 1) {
                    Glide.with(this).load(R.drawable.banner3).into(currVideoImg);
                } else if (videoCover == 2) {//千句百日
                    // Within the videoCover 2 branch, the course whose sourceItemId is "2135" gets
                    // a different image from the rest.
                    if ("2135".equals(paramsBean.getSourceItemId())) {
                        Glide.with(this).load(R.drawable.training_camp2).into(currVideoImg);
                    } else {
                        Glide.with(this).load(R.drawable.training_camp1).into(currVideoImg);
                    }
                } else if (videoCover == 3) {//分类专题
                    // A null or non-numeric mPosition throws here, and the outer catch then ends
                    // the call before the title is set or playback starts. Indexes 0 to 3 each
                    // have an image; any other number falls back to the first.
                    int m = Integer.parseInt(mPosition);
                    if (m == 0) {
                        Glide.with(this).load(R.drawable.special_subject1).into(currVideoImg);
                    } else if (m == 1) {
                        Glide.with(this).load(R.drawable.special_subject2).into(currVideoImg);
                    } else if (m == 2) {
                        Glide.with(this).load(R.drawable.special_subject3).into(currVideoImg);
                    } else if (m == 3) {
                        Glide.with(this).load(R.drawable.special_subject4).into(currVideoImg);
                    } else {
                        Glide.with(this).load(R.drawable.special_subject1).into(currVideoImg);
                    }
                } else {
                    Glide.with(this).load(R.drawable.banner3).into(currVideoImg);
                }


                currVideoTitle.setText(videoInfoBean.getTitle());
                currVideoViews.setText(videoInfoBean.getUpVote() + "次观看");
                // Shows the cover, the overlay and the play button again; dkStart hides them once
                // playback begins.
                currVideoImg.setVisibility(View.VISIBLE);
                videoContainer.setVisibility(View.VISIBLE);
                icPlayBtn.setVisibility(View.VISIBLE);
                currentPosition = position;
                //bilibili视频需先解析出播放地址
                if (StringUtils.equals("bilibili", videoInfoBean.getAuthor()) && !StringUtils.isEmpty(videoInfoBean.getSourceLink())) {
                    BiliUtil.getUrl(videoInfoBean.getVideoId(), videoInfoBean.getSourceLink(), new BiliUtil.BiliListener() {
                        @Override
                        public void success(String url) {
                            runOnUiThread(() -> {
                                playVideo(videoInfoBean, url, type);
                            });
                        }

                        @Override
                        public void error(String error) {
                            runOnUiThread(() -> {
                                Toast.makeText(App.getContext(), "播放超时，请稍后重试...", Toast.LENGTH_SHORT).show();
                            });
                        }
                    });
                } else {
                    // Any other entry plays its link directly.
                    playVideo(videoInfoBean, videoInfoBean.getLink(), type);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Releases the previous stream before setting the new URL and attaches a fresh controller
     * titled with the episode. Only type 0 starts playback and records the episode in history.
     */
    public void playVideo(VideoInfoBean bean, String url, int type) {
        try {
            dkPlayer.release();
            dkPlayer.setUrl(url);
            StandardVideoController controller = new StandardVideoController(this);
            controller.addDefaultControlComponent(bean.getTitle(), false);
            dkPlayer.setVideoController(controller);
            if (type == 0) {
                dkStart();
                DbUtil.insert(App.getDaoSession(), bean, "history");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * ButterKnife routes the listed view ids to this method.
     */
    @Override
    @OnClick({R.id.iv_back, R.id.video_detail_container, R.id.ic_play_btn, R.id.jianjie, R.id.menu, R.id.btn_collect, R.id.comment, R.id.add_stu})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                this.supportFinishAfterTransition();
                break;
            // Tab indexes for cleanStyle: menu 0, intro 1, comments 2.
            case R.id.menu:
                cleanStyle(0);
                break;
            case R.id.jianjie:
                cleanStyle(1);
                break;
            case R.id.comment:
                cleanStyle(2);
                break;
            // Toggles the collection state of mbean in the database and the icon, then flips
            // isCollect so the next tap does the opposite.
            case R.id.btn_collect:
                if (mbean != null) {
                    if (isCollect) {
                        img_collect.setImageResource(R.mipmap.ic_collection_n);
                        DbUtil.deleteByCollect(App.getDaoSession(), mbean);
                    } else {
                        img_collect.setImageResource(R.mipmap.ic_collection_s);
                        DbUtil.insert(App.getDaoSession(), mbean, "collect");
                    }
                    isCollect = !isCollect;
                }
                break;
            // The cover and the play button always set up the first episode (position 0), behind
            // the same gate as an item click.
            case R.id.ic_play_btn:
            case R.id.video_detail_container:

                if (free || hasFun || ResponseUtils.isVipUser()) {
                    updateVideoInfo(0, 0);
                } else {
                    if (hasFun) {
                        //已购买
                    } else {
                        if (rechageBean != null && rechageBeanQZ != null) {
                            buyUtils = new BuyUtils(this, rechageBean, rechageBeanQZ);
                        }
                    }
                }


                break;
            // Adds the course to the study area: the current episode is saved under sourceItemId
            // as "INDEX", then insertData saves every episode as "CHILD". If the list has not
            // loaded, otherList.get throws and the failure toast is shown.
            case R.id.add_stu:
                //学习区
                try {
                    boolean exists = DbUtil.stuExists(paramsBean.getSourceItemId());
                    if (!exists) {
                        DbUtil.saveStu(otherList.get(currentPosition), paramsBean.getSourceItemId(), getIntent().getStringExtra("categoryTitle"), "INDEX", 0);
                        //课程详情
                        insertData(paramsBean.getSourceItemId());
                        Toast.makeText(this, "已成功加入学习", Toast.LENGTH_SHORT).show();
                        add_stu.setText("已加入学习");
                        add_stu.setBackgroundResource(R.drawable.btn_stu1);
                    } else {
                        Toast.makeText(this, "已经在学习任务了，无需重复添加", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    Log.e(TAG, "initView: " + e);
                    Toast.makeText(this, "加入学习失败，请稍后再试", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Resets all three tabs to grey and hides every panel and indicator, then highlights only the
     * chosen one. For example, type 1 shows the intro image and line_two and colours the intro
     * label orange.
     */
    private void cleanStyle(int type) {
        btn_jianjie.setTextColor(Color.parseColor("#999999"));
        btn_menu.setTextColor(Color.parseColor("#999999"));
        btn_comment.setTextColor(Color.parseColor("#999999"));
        comment_num.setTextColor(Color.parseColor("#999999"));
        course_num.setTextColor(Color.parseColor("#999999"));
        line_one.setVisibility(View.GONE);
        line_two.setVisibility(View.GONE);
        line_three.setVisibility(View.GONE);
        comment_view.setVisibility(View.GONE);
        detail_jianjie.setVisibility(View.GONE);
        otherRecView.setVisibility(View.GONE);


        switch (type) {
            case 0:
                line_one.setVisibility(View.VISIBLE);
                otherRecView.setVisibility(View.VISIBLE);
                course_num.setTextColor(Color.parseColor("#FF6604"));
                btn_menu.setTextColor(Color.parseColor("#FF6604"));

                break;
            case 1:
                detail_jianjie.setVisibility(View.VISIBLE);
                line_two.setVisibility(View.VISIBLE);
                btn_jianjie.setTextColor(Color.parseColor("#FF6604"));

                break;
            case 2:
                line_three.setVisibility(View.VISIBLE);
                comment_view.setVisibility(View.VISIBLE);
                comment_num.setTextColor(Color.parseColor("#FF6604"));
                btn_comment.setTextColor(Color.parseColor("#FF6604"));

                break;
            default:
                break;
        }
    }


    /**
     * Hides the cover, the overlay and the play button so the player surface shows, then starts
     * playback.
     */
    private void dkStart() {
        currVideoImg.setVisibility(View.GONE);
        videoContainer.setVisibility(View.GONE);
        icPlayBtn.setVisibility(View.GONE);
        dkPlayer.start();
    }

    /**
     * Back behaves like the back icon and runs the exit transition.
     */
    @Override
    public void onBackPressed() {
        this.supportFinishAfterTransition();
    }

    /**
     * Pauses playback whenever the activity leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        dkPlayer.pause();
    }

    /**
     * Runs after onCreate has set payKey, and again on every return, for example from a payment
     * screen. It closes any open purchase dialog and re-checks the purchase so hasFun is current.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: ");
        if (buyUtils != null) {
            buyUtils.dismiss();
        }
        checkFun(payKey);
    }

    /**
     * Releases the player and unregisters from EventBus so no events reach a destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy: ");
        dkPlayer.release();
        EventBus.getDefault().unregister(this);
    }


    //课程详情
    private void insertData(String categoryId) {
        // Fetches up to 60 episodes of the category, with no page index set, and saves each one in
        // the study area as "CHILD" along with the category title from the intent and the reported
        // total. Network errors are only logged.
        try {
            ReqVideoBean reqVideoBean = new ReqVideoBean();
            reqVideoBean.setCategoryId(categoryId);
            reqVideoBean.setPageSize("60");
            reqVideoBean.setOrderBy("1");
            reqVideoBean.setAppId("cantonese2");


            //调用请求
            RequestGetVideo.getData(reqVideoBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Logger.d(TAG, "网络错误:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    String resp = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "小视频返回:" + resp);
                    if (ResponseUtils.isSuccess(resp)) {
                        RespVideoBean respBean = new Gson().fromJson(resp, RespVideoBean.class);
                        if (respBean != null && "0".equals(respBean.getCode())) {
                            List<VideoInfoBean> beans = respBean.getRows();

                            if (beans.size() > 0) {
                                for (VideoInfoBean bean : beans) {
                                    DbUtil.saveStu(bean, bean.getCategoryId(), getIntent().getStringExtra("categoryTitle"), "CHILD", Integer.valueOf(respBean.getTotal()));
                                }

                            }
                        }
                    }

                }
            });
        } catch (Exception e) {
            Log.e(TAG, "setXSList: " + e);
        }

    }


    // 将OAuth的回调交给API
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are first passed to UMShareAPI so its share and login flows can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // For request code 2457, a non-empty "resultKey" extra becomes the user token, and the
        // user profile is then fetched.
        if (requestCode == 2457) {
            if (data != null) {
                try {
                    String result = data.getStringExtra("resultKey");
                    if (!StringUtils.isEmpty(result)) {
                        ResponseUtils.setUserToken(result);
                        getUserInfo();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        // For request code 1911, a non-null result posts "paySuccess", which onEvent handles by
        // re-checking the purchase; null data skips it.
        if (requestCode == 1911) {
            //如果是取消回来的，不用在网络请求
            if (data != null) {
                try {
                    EventBus.getDefault().post(new MessageEvent("paySuccess", ""));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }


    }

    /**
     * Logs in with the given request. On success it stores the returned token, marks the user data
     * as updated with "1" and fetches the profile; a network error shows a login failure message.
     */
    private void sendLogin(ReqLoginBean reqLoginBean) {
        try {
            RequestLogin.login(reqLoginBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "sendLogin onError = " + e.getMessage());
                    promptDialog.showError("登录失败");
                }

                @Override
                public void onResponse(String response, int id) {
                    String resp = ResponseBaseUtils.getRealResponse(response);
                    Log.e(TAG, "sendLogin onResponse");
                    if (ResponseUtils.isSuccess(resp)) {
                        promptDialog.showSuccess("登录成功");
                        RespLoginBean loginBean = new Gson().fromJson(resp, RespLoginBean.class);
                        ResponseUtils.setUserToken(loginBean.getData());
                        ResponseUtils.setUserDataUpdate("1");
                        getUserInfo();

                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Only runs when ResponseUtils reports a login, sending the token saved under "login_token". A
     * network error logs the user out; a successful response stores the name, avatar, user type
     * and end date.
     */
    private void getUserInfo() {
        try {
            if (ResponseUtils.isLogin()) {
                ReqUser reqUser = new ReqUser();
                reqUser.setAppId("cantonese2");
                reqUser.setToken(SPUtils.getInstance().getString("login_token", ""));
                RequestGetUserInfo.getUserInfo(reqUser, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ResponseUtils.loginOut();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        String resp = ResponseBaseUtils.getRealResponse(response);
                        Log.d(TAG, "getUserInfo resp:" + resp);
                        if (ResponseUtils.isSuccess(resp)) {
                            RespUserInfoBean respUserInfoBean = new Gson().fromJson(resp, RespUserInfoBean.class);
                            RespUserInfoBean.UserInfo userInfo = respUserInfoBean.getData();
                            ResponseUtils.setUserName(userInfo.getUserName());
                            ResponseUtils.setUserAvatar(userInfo.getAvatar());
                            ResponseUtils.setUserType(userInfo.getUserType());
                            ResponseUtils.setExpiresDate(userInfo.getEndDate());
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
