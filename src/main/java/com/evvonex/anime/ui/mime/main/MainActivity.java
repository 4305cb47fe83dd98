/*
 * Switches between two tab fragments inside main_container; each tab tap replaces the shown
 * fragment with a fresh instance, so no tab state is kept.
 */
package com.evvonex.anime.ui.mime.main;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evvonex.anime.ui.mime.main.fra.ThreeMainFragment;
import com.evvonex.anime.ui.mime.main.fra.TwoMainFragment;
import com.gysh.djhthh.R;

public class MainActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.tab_two).setOnClickListener(v -> show(TwoMainFragment.newInstance()));
        findViewById(R.id.tab_three).setOnClickListener(v -> show(ThreeMainFragment.newInstance()));
        // After recreation the fragment manager restores the previous fragment, and adding one
        // here would replace it.
        if (savedInstanceState == null) {
            show(TwoMainFragment.newInstance());
        }
    }

    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commit();
    }
}
