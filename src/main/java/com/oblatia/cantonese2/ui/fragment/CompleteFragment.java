/*
 * Inflates a screen layout, binds its myTopBar view, and once the view exists sets the navigation
 * bar colour, the status bar colour and the top bar height through StatusBarUtil. The lifecycle
 * overrides for resume, destroy and hidden changes only call their superclass versions. The click
 * handler switches on the view id with no cases.
 */
package com.oblatia.cantonese2.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblatia.cantonese2.R;
import com.oblatia.cantonese2.dialog.ShapeLoadingDialog;
import com.oblatia.cantonese2.ui.adapter.CompleteAdapter;
import com.oblatia.cantonese2.ui.adapter.TodayAdapter;
import com.oblatia.cantonese2.ui.bean.WeatherBean;
import com.oblatia.cantonese2.util.StatusBarUtil;
import com.oblatia.cantonese2.view.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class CompleteFragment extends BaseFragment implements View.OnClickListener {
    private View view;

    private TodayAdapter todayAdapter;
    private CompleteAdapter adapter;

    private static String TAG = "CompleteFragment";

    private List<WeatherBean> weatherBeans = new ArrayList<>();

    @BindView(R.id.myTopBar)
    View myTopBar;

    private static final String SECTION_STRING = "fragment_string";

    private ShapeLoadingDialog shapeLoadingDialog;


    /**
     * Stores fragmentString under SECTION_STRING in the arguments Bundle, which survives the
     * fragment being recreated.
     */
    public static CompleteFragment newInstance(String fragmentString) {
        CompleteFragment fragment = new CompleteFragment();
        Bundle args = new Bundle();
        args.putString(SECTION_STRING, fragmentString);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View onSubViewLoaded(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.complete_fragment_itme, container, false);
        // Binding here fills myTopBar before onViewCreated passes it to StatusBarUtil.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Bar colours go through getActivity because the system bars belong to the host activity's
        // window, not to this fragment.
        StatusBarUtil.setNavbarColor(getActivity());
        StatusBarUtil.setStatusBar(getActivity(), R.color.color_00000000);
        StatusBarUtil.setMyBarHeight(myTopBar, getContext());

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    @OnClick({})
    public void onClick(View view) {
        switch (view.getId()) {



        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
}
