/*
 * Inflates a screen layout, binds its top bar view, and stretches that bar once the view exists.
 * The base class calls onSubViewLoaded to build the view, and onViewCreated runs after it, so
 * topBar is already bound when StatusBarUtil gets it. initView is called last, after the bar has
 * been sized.
 */
package com.oblatia.cantonese2.ui.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.oblatia.cantonese2.R;
import com.oblatia.cantonese2.ui.adapter.AtlasAdapter;
import com.oblatia.cantonese2.util.StatusBarUtil;
import com.oblatia.cantonese2.view.BaseFragment;
import com.zsxf.framework.bean.VideoInfoBean;

import java.util.ArrayList;
import java.util.List;

public class AtlasFragment extends BaseFragment {

    private static String TAG = "AtlasFragment";

    private View view;

    @BindView(R.id.topBar)
    View topBar;

    private static final String SECTION_STRING = "fragment_string";

    //初始页
    private int pageIndex = 1;
    //页数
    private int pageView = 1;

    private List<VideoInfoBean> videoInfoList = new ArrayList<>();
    private List<VideoInfoBean> labList;
    private AtlasAdapter adapter;

    private ProgressDialog dialog = null;

    /**
     * Stores fragmentString under SECTION_STRING in a Bundle set as the arguments, so the system
     * can recreate the fragment with the same value.
     */
    public static AtlasFragment newInstance(String fragmentString) {
        AtlasFragment fragment = new AtlasFragment();
        Bundle args = new Bundle();
        args.putString(SECTION_STRING, fragmentString);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View onSubViewLoaded(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.atlas_fragment_itme, container, false);
        // Binding before the view is returned fills topBar, which onViewCreated needs to be
        // non-null.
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


    }

}
