/*
 * Hosts five pages in one container and switches among them from a row of tab views. A page is
 * created only on its first visit and added to the container. After that it is only hidden or
 * shown, so it keeps its state while other tabs are open. current holds the visible index, and
 * fragments holds the pages by tab index.
 */
package com.oblatia.cantonese2;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.oblatia.cantonese2.ui.fragment.AtlasFragment;
import com.oblatia.cantonese2.ui.fragment.CodewordFragment;
import com.oblatia.cantonese2.ui.fragment.CompleteFragment;
import com.oblatia.cantonese2.ui.fragment.HomePageFragment;
import com.oblatia.cantonese2.ui.fragment.MyFragment;
import com.oblatia.cantonese2.util.LoginUtil;

/**
 * Launcher: five tab pages in one container, switched by the bottom tab row.
 */
public class MainActivity extends AppCompatActivity {
    private final int[] tabIds = {R.id.tabHome, R.id.tabCodeword, R.id.tabAtlas, R.id.tabComplete, R.id.tabMy};
    private final Fragment[] fragments = new Fragment[5];
    /**
     * -1 means no page yet, so the first showTab call skips hiding and can never match the
     * requested index.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int i = 0; i < tabIds.length; i++) {
            // An effectively final copy, so each listener captures its own tab index rather than
            // the loop variable.
            int index = i;
            findViewById(tabIds[i]).setOnClickListener(v -> showTab(index));
        }
        showTab(0);
    }

    private void showTab(int index) {
        // A click on the tab already showing does nothing, so no empty transaction is built.
        if (index == current) return;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (current >= 0) ft.hide(fragments[current]);
        if (fragments[index] == null) {
            fragments[index] = newPage(index);
            ft.add(R.id.container, fragments[index]);
        } else {
            ft.show(fragments[index]);
        }
        // The transaction is applied later on the main looper, not inside this call, while the tab
        // colours below change at once.
        ft.commit();
        for (int i = 0; i < tabIds.length; i++) {
            ((TextView) findViewById(tabIds[i])).setTextColor(getResources().getColor(i == index ? R.color.main_color : R.color.color_666666));
        }
        current = index;
    }

    private Fragment newPage(int index) {
        switch (index) {
            case 0: return HomePageFragment.newInstance("home");
            case 1: return CodewordFragment.newInstance("codeword");
            case 2: return AtlasFragment.newInstance("atlas");
            case 3: return CompleteFragment.newInstance("complete");
            // Index 4, and any other value, gives a new MyFragment.
            default: return new MyFragment();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on whatever its request code.
        LoginUtil.onLoginResult(requestCode, data);
    }
}
