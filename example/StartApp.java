/*
 * Runs the launcher under Robolectric against a local StubServer and prints every non-empty
 * visible text in the page container, one tab at a time. The test starts the server and puts its
 * returned address in a system property before the activity is built. It then clicks each tab,
 * lets queued and background work finish, and walks the view tree.
 */
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.oblatia.cantonese2.MainActivity;
import com.oblatia.cantonese2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stubserver.StubServer;

/**
 * Start example (README command 2): the server stand-in on a free loopback port, the app's one
 * setting pointed at it, the launcher under Robolectric, and the texts each tab page shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /**
     * Printed headings; entry i must name the same tab as tabs[i] in start, since both arrays
     * share the loop index.
     */
    private static final String[] TABS = {"首页", "百科", "图集", "完成", "我的"};

    @Test
    public void start() throws Exception {
        StubServer server = new StubServer();
        System.setProperty("app.server.url", server.start());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] tabs = {R.id.tabHome, R.id.tabCodeword, R.id.tabAtlas, R.id.tabComplete, R.id.tabMy};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            settle();
            System.out.println("== " + TABS[i]);
            print(activity.findViewById(R.id.container));
        }
        server.stop();
    }

    /**
     * Thirty rounds of 100 ms looper time plus a 30 ms real sleep give about 3 s of simulated time
     * and 0.9 s of real time. This lets posted callbacks and work on other threads finish before
     * printing.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }

    private static void print(View view) {
        // MainActivity hides pages it is not showing, and isShown is false for everything inside a
        // hidden page, so only the current tab's texts print.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Newlines become spaces so each text stays on one output line.
            System.out.println("  " + ((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
