/*
 * Hosts one page built from item_air_quality_fragment: the view is inflated and bound in
 * onCreateView, and initView runs once the host activity is created.
 */
package com.oblatia.cantonese2.ui.fragment.homeview;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.oblatia.cantonese2.R;
import com.oblatia.cantonese2.view.scrollable.ScrollAbleFragment;

public class AirQualityFragment extends ScrollAbleFragment {

    private static final String TAG = "AirQualityFragment";

    private float value;
    private int aqi;
    /**
     * Parsed once when the class loads; Color.parseColor throws IllegalArgumentException for a
     * malformed string, which would fail class initialisation.
     */
    private static final int[] COLORS = new int[]{Color.parseColor("#FFCF6B"), Color.parseColor("#FF483A")};

    public AirQualityFragment() {
    }

    public static AirQualityFragment newInstance() {
        AirQualityFragment fragment = new AirQualityFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fragment", "ThoughtAFragment");
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.item_air_quality_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }


    private void initView(){
    }

    /**
     * Returns null, so this page offers no inner scrolling view.
     */
    @Override
    public View getScrollableView() {
        return null;
    }
}
