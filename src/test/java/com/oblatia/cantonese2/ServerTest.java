/*
 * Base for the app's screen tests. Each test gets its own StubServer, whose address is published
 * through the app.server.url system property, and starts with shared preferences cleared and
 * Alipay set to unpaid, so it begins logged out. After the test it waits until the app's OkHttp
 * client has no calls left and then runs the looper, so no late answer lands in the next test. The
 * helpers sign in, tap, lay out lists and poll the main looper, which is where server answers are
 * delivered.
 */
package com.oblatia.cantonese2;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.oblatia.cantonese2.util.ResponseUtils;
import com.zsxf.framework.pay.alipay.AlipayUtils;
import com.zsxf.framework.request.HttpHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import stubserver.StubServer;

/** Runs each test against a fresh server stand-in on a loopback port, logged out. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected static final String DEMO_TOKEN = "demo-token-5f8c2a";
    protected final StubServer server = new StubServer();

    @Before
    public void startServer() throws Exception {
        // start returns the server address, and it has to be published before any screen is built
        // so that the app's requests go to it.
        System.setProperty("app.server.url", server.start());
        // Clearing preferences drops any stored login token, which is what makes each test start
        // logged out.
        SPUtils.getInstance().clear();
        AlipayUtils.setPaidForTest(false);
    }

    @After
    public void stopServer() throws Exception {
        // HttpHelper's client is a private static field, so it is read by reflection to reach its
        // dispatcher.
        Field client = HttpHelper.class.getDeclaredField("CLIENT");
        client.setAccessible(true);
        Dispatcher calls = ((OkHttpClient) client.get(null)).dispatcher();
        waitFor(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0); // no answer reaches the next test
        shadowOf(Looper.getMainLooper()).idle(); // runs the last answers; lets ButterKnife re-enable clicks before the next test
        server.stop();
        System.clearProperty("app.server.url");
    }

    /** Signs the demo user in as the app does after sign-in: token, then user info from the server. */
    protected static void login() {
        ResponseUtils.setUserToken(DEMO_TOKEN);
        ResponseUtils.updateLogin();
        // updateLogin fetches the user info asynchronously, and the name becomes non-empty only
        // after that answer runs; returning earlier would leave the login half done.
        waitFor(() -> !ResponseUtils.getUserName().isEmpty());
    }

    /** Clicks and lets the main looper run (ButterKnife re-enables clicks through it). */
    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Lays a list out on a phone-sized area so that its rows exist. */
    protected static void layout(RecyclerView list) {
        // Exactly 1080 wide and at most 4000 high; rows lying beyond 4000 pixels are not laid out
        // and so have no view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
    }

    /** Shows the adapter in a vertical list as the host's content and lays it out. */
    protected static RecyclerView show(Activity host, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        host.setContentView(list);
        layout(list);
        return list;
    }

    /** Lays the list out and returns the row view at pos. */
    protected static View row(RecyclerView list, int pos) {
        layout(list);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so an
        // unreachable pos throws a NullPointerException here.
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Runs the main looper until the condition holds; server answers arrive on it. */
    protected static void waitFor(BooleanSupplier done) {
        // Polls for at most 10000 ms, idling the main looper before each check and sleeping 20 ms
        // between tries so that network threads can deliver; a condition that never holds fails
        // the test.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("condition not met in time");
    }
}
