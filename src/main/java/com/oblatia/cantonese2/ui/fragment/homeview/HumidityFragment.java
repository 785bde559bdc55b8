/*
 * Hosts one page that inflates item_video_fragment and binds it in onCreateView, then calls
 * initView after the host activity is created. The fragment also acts as its own click listener.
 */
package com.oblatia.cantonese2.ui.fragment.homeview;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblatia.cantonese2.R;
import com.oblatia.cantonese2.view.scrollable.ScrollAbleFragment;

import java.util.Random;

public class HumidityFragment extends ScrollAbleFragment implements View.OnClickListener {

    private static final String TAG = "HumidityFragment";

    /**
     * A fixed five-entry palette shared by all instances, in which yellow and red each appear
     * twice.
     */
    private static final int[] COLORS = new int[]{Color.GREEN, Color.YELLOW, Color.RED, Color.YELLOW, Color.RED};
    private int humidity = 0;

    private Random mRandom;

    public HumidityFragment() {
    }

    public static HumidityFragment newInstance() {
        HumidityFragment fragment = new HumidityFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fragment", "ThoughtAFragment");
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_video_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    /**
     * The empty id list ties this method to no view through ButterKnife; it runs only where the
     * fragment is registered as a listener directly.
     */
    @OnClick({})
    @Override
    public void onClick(View v) {
        switch (v.getId()){

        }
    }


    private void initView(){
    }

    /**
     * Returns null, giving no inner scrolling view.
     */
    @Override
    public View getScrollableView() {
        return null;
    }
}
