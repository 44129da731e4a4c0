/*
 * Hosts the four-tab bottom bar and swaps one fragment per tab in a single container. onCreate
 * creates all four fragments up front in a map keyed by the tab constants, binds the tab views and
 * adds only the home fragment. After that, showFragment adds a fragment the first time its tab is
 * chosen and otherwise hides and shows existing instances, while updateTabState repaints icons and
 * label colors. currentTab, shared by these methods, names the fragment last shown. The back key
 * must be pressed twice within two seconds to exit.
 */
package com.cc.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.quavenia.R;
import com.quavenia.ui.dashboard.DashboardFragment;
import com.quavenia.ui.home.HomeFragment;
import com.quavenia.ui.mine.MineFragment;
import com.quavenia.ui.notifications.NotificationsFragment;

import java.util.HashMap;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Each constant equals the tab's position in the bar: onClick maps Lin_two to
     * TAB_NOTIFICATIONS (1) and Lin_three to TAB_DASHBOARD (2), and the same values key the
     * fragment map.
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_DASHBOARD = 2;
    public static final int TAB_NOTIFICATIONS = 1;
    public static final int TAB_MINE = 3;
    LinearLayout tabOneLayout;
    LinearLayout tabTwoLayout;
    LinearLayout tabThreeLayout;
    LinearLayout tabFourLayout;

    ImageView tabOneIcon;
    ImageView tabTwoIcon;
    ImageView tabThreeIcon;
    ImageView tabFourIcon;

    TextView tabOneText;
    TextView tabTwoText;
    TextView tabThreeText;
    TextView tabFourText;

    private int currentTab;
    private Toolbar toolbar;
    /**
     * Keeps one fragment per tab for the activity's life, so switching tabs reuses the same
     * instances instead of creating new ones.
     */
    private HashMap<Integer, Fragment> fragments = new HashMap<>();
    private int fragmentContainerId;
    /**
     * Starts at 0, so the first back press is always more than 2000 ms after it and only shows the
     * toast.
     */
    private long lastBackPressTime = 0;

    public MainActivity() {
        // The container id is read once here and used by every add transaction.
        this.fragmentContainerId = R.id.fragment_content;
    }

    private void addInitialFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Only home is added now; the other three fragments stay unattached until their tab is
        // first chosen.
        transaction.add(this.fragmentContainerId, fragments.get(TAB_HOME));
        // Marking home as current makes a later showFragment(TAB_HOME) return early instead of
        // hiding and showing the same fragment.
        this.currentTab = TAB_HOME;
        transaction.commit();
    }

    private void initFragments() {
        this.fragments.put(TAB_HOME, new HomeFragment());
        this.fragments.put(TAB_NOTIFICATIONS, new NotificationsFragment());
        this.fragments.put(TAB_DASHBOARD, new DashboardFragment());
        this.fragments.put(TAB_MINE, new MineFragment());
    }

    private void initViews() {
        this.tabOneLayout = findViewById(R.id.Lin_one);
        this.tabTwoLayout = findViewById(R.id.Lin_two);
        this.tabThreeLayout = findViewById(R.id.Lin_three);
        this.tabFourLayout = findViewById(R.id.Lin_four);

        this.tabOneIcon = findViewById(R.id.img_one_bottom);
        this.tabTwoIcon = findViewById(R.id.img_two_bottom);
        this.tabThreeIcon = findViewById(R.id.img_three_bottom);
        this.tabFourIcon = findViewById(R.id.img_four_bottom);

        this.tabOneText = findViewById(R.id.txt_one_bottom);
        this.tabTwoText = findViewById(R.id.txt_two_bottom);
        this.tabThreeText = findViewById(R.id.txt_three_bottom);
        this.tabFourText = findViewById(R.id.txt_four_bottom);

        tabOneLayout.setOnClickListener(this);
        tabTwoLayout.setOnClickListener(this);
        tabThreeLayout.setOnClickListener(this);
        tabFourLayout.setOnClickListener(this);
    }

    @Override
    public void setStatusBarColor(int toolbarColor) {
        super.setStatusBarColor(toolbarColor);
    }

    public void updateTabState(int tab) {
        // Each branch gives the selected tab its highlighted icon and the primary color, and the
        // other three their plain icon and theme_black. A value that matches no constant changes
        // nothing.
        if (tab == TAB_HOME) {
            tabOneIcon.setImageResource(R.mipmap.home1);
            tabTwoIcon.setImageResource(R.mipmap.huodong2);
            tabThreeIcon.setImageResource(R.mipmap.yinyuan2);
            tabFourIcon.setImageResource(R.mipmap.genren2);

            tabOneText.setTextColor(getResources().getColor(R.color.default_color_primary));
            tabTwoText.setTextColor(getResources().getColor(R.color.theme_black));
            tabThreeText.setTextColor(getResources().getColor(R.color.theme_black));
            tabFourText.setTextColor(getResources().getColor(R.color.theme_black));
        } else if (tab == TAB_DASHBOARD) {
            tabOneIcon.setImageResource(R.mipmap.home2);
            tabTwoIcon.setImageResource(R.mipmap.huodong2);
            tabThreeIcon.setImageResource(R.mipmap.yinyuan1);
            tabFourIcon.setImageResource(R.mipmap.genren2);

            tabOneText.setTextColor(getResources().getColor(R.color.theme_black));
            tabTwoText.setTextColor(getResources().getColor(R.color.theme_black));
            tabThreeText.setTextColor(getResources().getColor(R.color.default_color_primary));
            tabFourText.setTextColor(getResources().getColor(R.color.theme_black));
        } else if (tab == TAB_NOTIFICATIONS) {
            tabOneIcon.setImageResource(R.mipmap.home2);
            tabTwoIcon.setImageResource(R.mipmap.huodong1);
            tabThreeIcon.setImageResource(R.mipmap.yinyuan2);
            tabFourIcon.setImageResource(R.mipmap.genren2);

            tabOneText.setTextColor(getResources().getColor(R.color.theme_black));
            tabTwoText.setTextColor(getResources().getColor(R.color.default_color_primary));
            tabThreeText.setTextColor(getResources().getColor(R.color.theme_black));
            tabFourText.setTextColor(getResources().getColor(R.color.theme_black));
        } else if (tab == TAB_MINE) {
            tabOneIcon.setImageResource(R.mipmap.home2);
            tabTwoIcon.setImageResource(R.mipmap.huodong2);
            tabThreeIcon.setImageResource(R.mipmap.yinyuan2);
            tabFourIcon.setImageResource(R.mipmap.geren1);

            tabOneText.setTextColor(getResources().getColor(R.color.theme_black));
            tabTwoText.setTextColor(getResources().getColor(R.color.theme_black));
            tabThreeText.setTextColor(getResources().getColor(R.color.theme_black));
            tabFourText.setTextColor(getResources().getColor(R.color.default_color_primary));
        }
    }

    public void showFragment(int tab) {
        if (this.currentTab == tab) {
            return;
        }
        // Only the four tab constants find a fragment here; any other value gets null from the
        // map.
        Fragment fragment = fragments.get(tab);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The isAdded check keeps the same instance from being added to the container twice.
        if (!fragment.isAdded()) {
            transaction.add(this.fragmentContainerId, fragment);
        }
        transaction.hide(this.fragments.get(currentTab));
        transaction.show(this.fragments.get(tab));
        updateTabState(this.currentTab);
        // currentTab changes only after the hide above, because that hide looks up the old
        // fragment through it.
        this.currentTab = tab;
        updateTabState(tab);
        if (!isFinishing()) {
            // commitAllowingStateLoss lets a switch that happens after the activity saved its
            // state go through instead of throwing; a finishing activity commits nothing.
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.Lin_one) {
            showFragment(TAB_HOME);
        } else if (id == R.id.Lin_two) {
            showFragment(TAB_NOTIFICATIONS);
        } else if (id == R.id.Lin_three) {
            showFragment(TAB_DASHBOARD);
        } else if (id == R.id.Lin_four) {
            showFragment(TAB_MINE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must precede initViews so the findViewById calls find the tab views, and
        // initFragments must precede addInitialFragment, which reads the map.
        setContentView(R.layout.activity_main2);
        initFragments();
        initViews();
        addInitialFragment();
        updateTabState(TAB_HOME);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                long now = System.currentTimeMillis();
                // Example: a press at 10000 ms shows the toast and records 10000. A press at 11500
                // is 1500 ms later, not over 2000, so the app exits; a press at 12500 would be
                // 2500 ms later and only show the toast again.
                if (now - lastBackPressTime > 2000) {
                    Toast.makeText(this, "再按一次返回退出程序", Toast.LENGTH_SHORT).show();
                    lastBackPressTime = now;
                    return true;
                } else {
                    finish();
                    // System.exit(0) ends the whole process right after finish, not only this
                    // activity.
                    System.exit(0);
                }
            }

            return true;
        }
        // Other keys keep their default handling; the back case always returns true, so that key
        // is consumed.
        return super.onKeyUp(keyCode, event);
    }
}
