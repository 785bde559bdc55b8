/*
 * Hosts one page inflated from item_hot_fragment and bound in onCreateView. onActivityCreated only
 * runs the base class step, and the fragment is its own click listener.
 */
package com.oblatia.cantonese2.ui.fragment.homeview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblatia.cantonese2.R;
import com.oblatia.cantonese2.view.scrollable.ScrollAbleFragment;

public class TemperatureFragment extends ScrollAbleFragment implements View.OnClickListener {

    private static final String TAG = "TemperatureFragment";

    private int count = 10;
    private int angle = 0;

    public TemperatureFragment() {
    }

    public static TemperatureFragment newInstance() {
        TemperatureFragment fragment = new TemperatureFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fragment", "ThoughtAFragment");
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_hot_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * ButterKnife binds this method to no view ids, so it fires only if the fragment is registered
     * directly as a listener.
     */
    @OnClick({})
    @Override
    public void onClick(View v) {
        switch (v.getId()){

        }
    }

    /**
     * Returns null, so no inner scrolling view is offered.
     */
    @Override
    public View getScrollableView() {
        return null;
    }
}
