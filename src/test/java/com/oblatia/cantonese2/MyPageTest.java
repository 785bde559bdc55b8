/*
 * Tests the My tab: sign-in through SignInActivity, the user header, the record counts and where
 * each entry row leads. signIn fills and submits the form. The result is then handed back to
 * MainActivity by hand, because Robolectric does not deliver it between separately built
 * activities. myPage switches to the My tab and returns the MyFragment view that later checks read
 * by id.
 */
package com.oblatia.cantonese2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.oblatia.cantonese2.entity.StudyRecord;
import com.oblatia.cantonese2.entity.VideoBean;
import com.oblatia.cantonese2.entity.dao.DaoSession;
import com.oblatia.cantonese2.ui.activity.BuyCourseActivity;
import com.oblatia.cantonese2.ui.activity.CollectionActivity;
import com.oblatia.cantonese2.ui.activity.MembershipCenterActivity;
import com.oblatia.cantonese2.ui.activity.SetUpActivity;
import com.oblatia.cantonese2.ui.fragment.MyFragment;
import com.oblatia.cantonese2.util.ResponseUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import signin.SignInActivity;

public class MyPageTest extends ServerTest {

    /** Types the name into the sign-in stand-in, taps its button and waits for the answer. */
    static SignInActivity signIn(String name) {
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        // The form's name field must be the first child of the content root's layout and its
        // submit button the second.
        ViewGroup form = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText(name);
        // Clearing old toasts makes the wait below end on this submission's answer, not an earlier
        // one.
        ShadowToast.reset();
        form.getChildAt(1).performClick();
        // Either outcome ends the wait: success finishes the activity and failure shows a toast.
        waitFor(() -> activity.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        return activity;
    }

    private static View myPage(MainActivity main) {
        tap(main.findViewById(R.id.tabMy));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) return f.getView();
        }
        // A missing MyFragment fails here at once, not later as a null view.
        throw new AssertionError("no my page");
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void signInFromMyPageStoresTokenAndShowsUser() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        View page = myPage(main);
        assertEquals("点击登录", text(page, R.id.tvName));
        tap(page.findViewById(R.id.myUserHead));
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SignInActivity.class.getName(), started.intent.getComponent().getClassName());
        // The request code is checked exactly, so the page must start sign-in with this value.
        assertEquals(2457, started.requestCode);

        // An unknown name keeps the form open and shows the 登录失败 toast.
        SignInActivity unknown = signIn("nobody");
        assertFalse(unknown.isFinishing());
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());

        SignInActivity signIn = signIn("demo");
        assertEquals(Activity.RESULT_OK, shadowOf(signIn).getResultCode());
        // The result is delivered between pause and resume, the order a real return from another
        // screen follows.
        controller.pause();
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(signIn).getResultIntent());
        controller.resume();
        // Handling the result stores DEMO_TOKEN through ResponseUtils, and the name appears on the
        // page once the user info arrives.
        assertEquals(DEMO_TOKEN, ResponseUtils.getUserToken());
        waitFor(() -> "demo".equals(text(page, R.id.tvName)));
        assertEquals("普通用户", text(page, R.id.tvZhuce));
    }

    @Test
    public void loggedInShowsUserStateCountsAndEntries() {
        // login, inherited from ServerTest, starts the test signed in as demo.
        login();
        DaoSession db = App.getDaoSession();
        // Two collect rows and one history row give the counts 2 and 1 asserted below. Both study
        // rows belong to course 3494, and loveQuantity reads 1.
        for (String type : new String[]{"collect", "collect", "history"}) {
            db.getVideoBeanDao().insert(new VideoBean(null, "3494-1", "第1课", "", "", "", "", "3494", type));
        }
        db.getStudyRecordDao().insert(new StudyRecord(null, "3494-1", "3494", "免费体验课", "第1课", "", "INDEX", 3));
        db.getStudyRecordDao().insert(new StudyRecord(null, "3494-2", "3494", "免费体验课", "第2课", "", "CHILD", 3));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = myPage(main);
        assertEquals("demo", text(page, R.id.tvName));
        assertEquals("普通用户", text(page, R.id.tvZhuce));
        assertEquals(View.GONE, page.findViewById(R.id.imageVip).getVisibility());
        assertEquals("2", text(page, R.id.collQuantity));
        assertEquals("1", text(page, R.id.browseQuantity));
        assertEquals("1", text(page, R.id.loveQuantity));
        tap(page.findViewById(R.id.tvName));
        // Tapping the name while signed in must start nothing.
        assertNull(shadowOf(main).getNextStartedActivity());

        int[] rows = {R.id.linBasicSettings, R.id.linVip, R.id.linMyCollection, R.id.linBrowseRecords, R.id.mine_record};
        Class<?>[] screens = {SetUpActivity.class, MembershipCenterActivity.class, CollectionActivity.class,
                CollectionActivity.class, BuyCourseActivity.class};
        // Only the two CollectionActivity entries carry type and title extras, and the other rows
        // must have neither.
        String[][] extras = {{null, null}, {null, null}, {"collect", "我的收藏"}, {"history", "浏览记录"}, {null, null}};
        for (int i = 0; i < rows.length; i++) {
            tap(page.findViewById(rows[i]));
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            assertEquals(extras[i][0], started.getStringExtra("type"));
            assertEquals(extras[i][1], started.getStringExtra("title"));
        }

        // User type 1 alone still shows the plain user label. Adding a future expiry switches it
        // to the expiry label and shows the VIP badge. Leaving for Home and returning refreshes
        // the page.
        ResponseUtils.setUserType("1");
        tap(main.findViewById(R.id.tabHome));
        myPage(main);
        assertEquals("普通用户", text(page, R.id.tvZhuce));
        ResponseUtils.setExpiresDate("2099-01-01 00:00:00");
        tap(main.findViewById(R.id.tabHome));
        myPage(main);
        assertEquals("会员到期：2099-01-01 00:00:00", text(page, R.id.tvZhuce));
        assertEquals(View.VISIBLE, page.findViewById(R.id.imageVip).getVisibility());
    }
}
