/*
 * Shows entries read from a bundled JSON file in a horizontally paged grid, with labels for the
 * page count and current page. After the layout is inflated and bound, onViewCreated sizes the top
 * bar and calls initView. initView wires the paging layout manager, snap helper and adapter, then
 * calls initData to parse the file into jsonBeans, the list the adapter was built on. The layout
 * manager reports page totals and selections back through the PageListener callbacks, which update
 * mTotal, mCurrent and the two labels. The navigation methods take a View so they can serve as
 * click handlers.
 */
package com.oblatia.cantonese2.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gcssloop.widget.PagerConfig;
import com.gcssloop.widget.PagerGridLayoutManager;
import com.gcssloop.widget.PagerGridSnapHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.oblatia.cantonese2.R;
import com.oblatia.cantonese2.ui.adapter.CodewordsAdapter;
import com.oblatia.cantonese2.ui.bean.JsonBean;
import com.oblatia.cantonese2.util.GetJsonDataUitls;
import com.oblatia.cantonese2.util.StatusBarUtil;
import com.oblatia.cantonese2.view.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class CodewordFragment extends BaseFragment implements PagerGridLayoutManager.PageListener, RadioGroup.OnCheckedChangeListener {


    private PagerGridLayoutManager mLayoutManager;    //分页网格布局管理器

    private static String TAG = "CodewordFragment";

    private static final String SECTION_STRING = "fragment_string";

    /**
     * Shared with the adapter: initData refills this same list instance rather than replacing it,
     * so the adapter sees new entries after notifyDataSetChanged.
     */
    private List<JsonBean> jsonBeans=new ArrayList<>();

    private CodewordsAdapter adapter;

    /**
     * File name handed to GetJsonDataUitls.getJson in initData.
     */
    private String jsonCode = "cantonese_encyclopedia.json";

    /**
     * With 10 rows and 1 column each page holds 10 items, so 25 entries give 3 pages, indexed 0 to
     * 2.
     */
    private int mRows = 10;     //行数
    private int mColumns = 1;    //列数
    private int mTotal = 0;  //总页数
    private int mCurrent = 0;//选中页码

    private static int counter = 0;


    @BindView(R.id.topBar)
    View topBar;
    @BindView(R.id.completeView)
    RecyclerView completeView;
    @BindView(R.id.page_total)
    TextView mPageTotal;
    @BindView(R.id.page_current)
    TextView mPageCurrent;


    public static CodewordFragment newInstance(String fragmentString) {
        CodewordFragment fragment = new CodewordFragment();
        Bundle args = new Bundle();
        args.putString(SECTION_STRING, fragmentString);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View onSubViewLoaded(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.codeword_fragment_itme, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.setMyBarHeight(topBar, getContext());
        initView();
    }

    private void initView() {
        //1.分页网格布局管理器
        mLayoutManager = new PagerGridLayoutManager(mRows,mColumns,PagerGridLayoutManager.HORIZONTAL);
        // The listener is set before the manager is attached, so the first page-size and
        // page-select callbacks reach this fragment.
        mLayoutManager.setPageListener(this);//滑动监听
        completeView.setLayoutManager(mLayoutManager);
        // The snap helper makes flings settle on whole pages instead of stopping between them.
        PagerGridSnapHelper pageSnapHelper = new PagerGridSnapHelper();//辅助类
        pageSnapHelper.attachToRecyclerView(completeView); //贴附RecyclerView


        //开启调试模式
        PagerConfig.setShowLog(true);

        // jsonBeans is still empty here; initData fills it and notifies the adapter afterwards.
        adapter = new CodewordsAdapter(jsonBeans,getContext());
        completeView.setAdapter(adapter);

        // Disabling focus and nested scrolling keeps the list from grabbing focus or scrolling
        // along with a parent.
        completeView.setFocusable(false);
        completeView.setNestedScrollingEnabled(false);

        //加载json string并解析成 对象
        initData(jsonCode);
    }

    /**
     * Reads the named file as one string, parses it with Gson as a JSON array of JsonBean,
     * replaces the list contents and refreshes the adapter. Exceptions from reading or parsing are
     * caught and logged, so they never reach the lifecycle callback that started the load.
     */
    private void initData(String jsonString) {

        try {
            String json = GetJsonDataUitls.getJson(getContext(), jsonString);
            Log.d(TAG,"TAG-JSON"+json);
            Gson gson = new Gson();
            List<JsonBean> parsedBeans = gson.fromJson(json, new TypeToken<ArrayList<JsonBean>>(){}.getType());

            // Clearing only after the parse means a parse exception leaves the old entries in
            // place.
            if (jsonBeans.size() > 0) jsonBeans.clear();
            Log.d(TAG,"TAG-JSON2: "+parsedBeans);
            jsonBeans.addAll(parsedBeans); //刷新菜单界面
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            Log.d(TAG,"Message: "+e.getMessage());
            e.printStackTrace();
        }
    }

    //总页数回调
    @Override
    public void onPageSizeChanged(int pageSize) {
        // Called by the layout manager when the page count changes; for example, 25 items at 10
        // per page report 3.
        mTotal = pageSize;
        Log.e("TAG", "总页数 = " + pageSize);
        mPageTotal.setText("共 "+pageSize+" 页");
    }

    //选中页码回调
    @Override
    public void onPageSelect(int pageIndex) {
        mCurrent = pageIndex;
        Log.e("TAG", "选中页码 = " + pageIndex);
        // pageIndex is zero-based, so the label adds 1: index 0 shows page 1.
        mPageCurrent.setText("第 "+(pageIndex+1)+" 页");
    }

    //分页方向回调
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Ignores which button was checked; it sets horizontal paging and logs the value
        // setOrientationType returns.
        Log.i("GCST", "type == " + mLayoutManager.setOrientationType(PagerGridLayoutManager.HORIZONTAL));
    }


    public void prePage(View view) {
        // Moves one page back without animation; the smooth variants below animate the same move.
        mLayoutManager.prePage();
    }

    public void nextPage(View view) {
        mLayoutManager.nextPage();
    }

    public void smoothPrePage(View view) {
        mLayoutManager.smoothPrePage();
    }

    public void smoothNextPage(View view) {
        mLayoutManager.smoothNextPage();
    }

    public void firstPage(View view) {
        completeView.smoothScrollToPosition(0);
    }

    public void lastPage(View view) {
        // Targets the last adapter position, itemCount - 1; for example, 25 items scroll to
        // position 24.
        completeView.smoothScrollToPosition(adapter.getItemCount() - 1);
    }


}
