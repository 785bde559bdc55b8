/*
 * Connects CourseDetailActivity's view fields to views in its layout and routes clicks on eight
 * views to the activity's onClick. The constructor looks up each required view, casts it to the
 * field's type and assigns it, and keeps every clickable view in its own field so that unbind can
 * later detach its listener. unbind undoes this by nulling the activity's fields and removing the
 * listeners; a second call throws because target is already null.
 */
package com.oblatia.cantonese2.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblatia.cantonese2.R;
import com.oblatia.cantonese2.entity.my_cache.VideoCacheView;

/**
 * Holds the activity until unbind; a null target is what marks the bindings as cleared.
 */
public class CourseDetailActivity_ViewBinding implements Unbinder {
    private CourseDetailActivity target;

    /**
     * Each of these fields holds one view given a click listener, kept only so unbind can remove
     * that listener.
     */
    private View view7f090791;
    private View view7f0902bb;
    private View view7f090053;
    private View view7f0902f9;
    private View view7f0901dc;
    private View view7f090309;
    private View view7f0905b1;
    private View view7f090219;

    /**
     * Uses the window's decor view as the root, so every lookup searches the activity's whole
     * layout.
     */
    public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with an exception naming the field when the layout lacks this
        // view, instead of leaving the field null.
        view = Utils.findRequiredView(source, R.id.video_detail_container, "field 'videoContainer' and method 'onClick'");
        target.videoContainer = Utils.castView(view, R.id.video_detail_container, "field 'videoContainer'", RelativeLayout.class);
        view7f090791 = view;
        // The debouncing listener drops a click that arrives right after one already handled, so
        // quick double taps reach onClick only once; every click target in this class shares the
        // same onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler are found and cast in one step and are not kept in a
        // separate field.
        target.comment_view = Utils.findRequiredViewAsType(source, R.id.comment_view, "field 'comment_view'", RecyclerView.class);
        target.otherRecView = Utils.findRequiredViewAsType(source, R.id.detail_rec_view, "field 'otherRecView'", RecyclerView.class);
        target.currVideoImg = Utils.findRequiredViewAsType(source, R.id.curr_video_img, "field 'currVideoImg'", ImageView.class);
        target.currVideoTitle = Utils.findRequiredViewAsType(source, R.id.curr_video_title, "field 'currVideoTitle'", TextView.class);
        target.currVideoViews = Utils.findRequiredViewAsType(source, R.id.curr_video_views, "field 'currVideoViews'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ic_play_btn, "field 'icPlayBtn' and method 'onClick'");
        target.icPlayBtn = Utils.castView(view, R.id.ic_play_btn, "field 'icPlayBtn'", ImageView.class);
        view7f0902bb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.line_one = Utils.findRequiredViewAsType(source, R.id.line_one, "field 'line_one'", TextView.class);
        target.line_two = Utils.findRequiredViewAsType(source, R.id.line_two, "field 'line_two'", TextView.class);
        target.line_three = Utils.findRequiredViewAsType(source, R.id.line_three, "field 'line_three'", TextView.class);
        target.course_num = Utils.findRequiredViewAsType(source, R.id.course_num, "field 'course_num'", TextView.class);
        target.comment_num = Utils.findRequiredViewAsType(source, R.id.comment_num, "field 'comment_num'", TextView.class);
        target.btn_comment = Utils.findRequiredViewAsType(source, R.id.btn_comment, "field 'btn_comment'", TextView.class);
        target.btn_jianjie = Utils.findRequiredViewAsType(source, R.id.btn_jianjie, "field 'btn_jianjie'", TextView.class);
        target.btn_menu = Utils.findRequiredViewAsType(source, R.id.btn_menu, "field 'btn_menu'", TextView.class);
        target.detail_jianjie = Utils.findRequiredViewAsType(source, R.id.detail_jianjie, "field 'detail_jianjie'", ImageView.class);
        target.img_collect = Utils.findRequiredViewAsType(source, R.id.img_collect, "field 'img_collect'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.add_stu, "field 'add_stu' and method 'onClick'");
        target.add_stu = Utils.castView(view, R.id.add_stu, "field 'add_stu'", TextView.class);
        view7f090053 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // topBar and myTopBar are bound as plain View with no cast.
        target.topBar = Utils.findRequiredView(source, R.id.topBar, "field 'topBar'");
        target.myTopBar = Utils.findRequiredView(source, R.id.myTopBar, "field 'myTopBar'");
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'imageBack' and method 'onClick'");
        target.imageBack = Utils.castView(view, R.id.iv_back, "field 'imageBack'", ImageView.class);
        view7f0902f9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.dkPlayer = Utils.findRequiredViewAsType(source, R.id.dk_player, "field 'dkPlayer'", VideoCacheView.class);
        view = Utils.findRequiredView(source, R.id.btn_collect, "field 'btn_collect' and method 'onClick'");
        target.btn_collect = Utils.castView(view, R.id.btn_collect, "field 'btn_collect'", LinearLayout.class);
        view7f0901dc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This view and the next two take only a click listener: no activity field is assigned, so
        // the activity cannot reach them directly.
        view = Utils.findRequiredView(source, R.id.jianjie, "method 'onClick'");
        view7f090309 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.menu, "method 'onClick'");
        view7f0905b1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.comment, "method 'onClick'");
        view7f090219 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is nulled first, so any later call sees
        // null and throws.
        CourseDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is cleared, so the activity keeps no view
        // references after unbinding.
        target.videoContainer = null;
        target.comment_view = null;
        target.otherRecView = null;
        target.currVideoImg = null;
        target.currVideoTitle = null;
        target.currVideoViews = null;
        target.icPlayBtn = null;
        target.line_one = null;
        target.line_two = null;
        target.line_three = null;
        target.course_num = null;
        target.comment_num = null;
        target.btn_comment = null;
        target.btn_jianjie = null;
        target.btn_menu = null;
        target.detail_jianjie = null;
        target.img_collect = null;
        target.add_stu = null;
        target.topBar = null;
        target.myTopBar = null;
        target.imageBack = null;
        target.dkPlayer = null;
        target.btn_collect = null;

        // Listeners are removed after the fields are cleared; each one holds the activity through
        // target, so removing them releases it from the views.
        view7f090791.setOnClickListener(null);
        view7f090791 = null;
        view7f0902bb.setOnClickListener(null);
        view7f0902bb = null;
        view7f090053.setOnClickListener(null);
        view7f090053 = null;
        view7f0902f9.setOnClickListener(null);
        view7f0902f9 = null;
        view7f0901dc.setOnClickListener(null);
        view7f0901dc = null;
        view7f090309.setOnClickListener(null);
        view7f090309 = null;
        view7f0905b1.setOnClickListener(null);
        view7f0905b1 = null;
        view7f090219.setOnClickListener(null);
        view7f090219 = null;
    }
}
