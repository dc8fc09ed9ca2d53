/*
 * Keeps the home screen's five bottom tabs and runs its start-up work. The constructor builds the
 * tabs in a fixed order. Taps reach selectTab through TabInfo.onClick, which swaps pages in one
 * fragment transaction, recolours the tab text and tells the tab bar. onInit sets the mine tab's
 * name, applies any downloaded skin, then requests init, whose result reaches the screen through
 * MainViewModelContract. onReset detaches the tabs, the contract and the fragment manager, after
 * which taps, selectTab and the init callbacks do nothing.
 */
package com.normevio.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.normevio.R;
import com.normevio.base.BaseViewModel;
import com.normevio.base.data.Settings;
import com.normevio.bean.InitResponse;
import com.normevio.common.Common;
import com.normevio.common.data.CacheDataSource;
import com.normevio.data.ApiClient;
import com.normevio.data.Callback;
import com.normevio.fragment.HeadlinePagerFragment;
import com.normevio.fragment.MainEntriesFragment;
import com.normevio.fragment.MainFindFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页: the five bottom tabs (headlines, meetings, services, discover, mine), each with its page
 * (a fragment in the container R.id.flMainContent, made on first selection, hidden while another
 * tab shows); the selected tab's text in blue (the tab bar animates its icon); the start-up configuration (init: discover
 * navigation, push hint, operation popup or guide); the "mine" tab's name by login state; and the
 * downloaded skin (pictures named Tabbar_* in the files folder's skin/).
 */
public class MainViewModel extends BaseViewModel {

    /**
     * Each tag names both a tab and its page in the fragment manager, so findFragmentByTag finds a
     * tab's page again once it has been added.
     */
    public static final String TAB_HEADLINE = "frgmt_headline";
    public static final String TAB_CONFERENCE = "frgmt_conference";
    public static final String TAB_SERVICE = "frgmt_service";
    public static final String TAB_FIND = "frgmt_find";
    public static final String TAB_MORE = "frgmt_more";

    /**
     * Opaque blue in ARGB for the selected tab's text; every other tab uses color_595959.
     */
    private static final int COLOR_SELECTED = 0xFF1D71DA;

    /**
     * One bottom tab: its tag, name, icon and text colour as the tab layout shows them.
     */
    public static class TabInfo {
        public ObservableField<String> name = new ObservableField<>();
        public ObservableInt tabTextColor = new ObservableInt();
        public ObservableField<Bitmap> tabIcon = new ObservableField<>();

        private final String tag;
        private final int iconDefault;
        private final int iconSelected;
        /**
         * Middle part of the skin picture names: with "First", tabIcon looks up
         * Tabbar_icon_First_Selected or Tabbar_icon_First_Default.
         */
        private final String skinKey;
        /**
         * Not final so that onReset can clear it; onClick then ignores taps.
         */
        private MainViewModel owner;

        TabInfo(MainViewModel owner, String tag, String name, int iconDefault, int iconSelected, String skinKey) {
            this.owner = owner;
            this.tag = tag;
            this.iconDefault = iconDefault;
            this.iconSelected = iconSelected;
            this.skinKey = skinKey;
            this.name.set(name);
        }

        public String getTag() {
            return tag;
        }

        public int getTabTextColor() {
            return tabTextColor.get();
        }

        public void setTabTextColor(int color) {
            tabTextColor.set(color);
        }

        public void setTabIcon(Bitmap bitmap) {
            tabIcon.set(bitmap);
        }

        /**
         * The tab was tapped.
         */
        public void onClick() {
            if (owner != null) {
                owner.selectTab(tag);
            }
        }
    }

    private FragmentManager fragmentManager;
    private MainViewModelContract contract;
    private final List<TabInfo> tabs = new ArrayList<>();
    /**
     * The tab last shown by selectTab, null until the first selection; initSkin draws this tab's
     * icon in its selected form.
     */
    private TabInfo lastTab;
    private ApiClient<InitResponse> initClient;

    public MainViewModel(Context context, FragmentManager fragmentManager, MainViewModelContract contract) {
        this.mContext = context;
        this.fragmentManager = fragmentManager;
        this.contract = contract;
        // The order fixes the indexes: changeFiveTabName relies on the mine tab being at index 4.
        tabs.add(new TabInfo(this, TAB_HEADLINE, "头条", R.drawable.tab_icon_headlines_default, R.drawable.tab_icon_headlines_selected, "First"));
        tabs.add(new TabInfo(this, TAB_CONFERENCE, "会议", R.drawable.tab_icon_meet_default, R.drawable.tab_icon_meet_selected, "Second"));
        tabs.add(new TabInfo(this, TAB_SERVICE, "服务", R.drawable.tab_icon_service_default, R.drawable.tab_icon_service_selected, "Third"));
        tabs.add(new TabInfo(this, TAB_FIND, "发现", R.drawable.tab_icon_find_default, R.drawable.tab_icon_find_selected, "Fourth"));
        tabs.add(new TabInfo(this, TAB_MORE, "我的", R.drawable.tab_icon_mine_default, R.drawable.tab_icon_mine_selected, "Fifth"));
        // Every tab starts grey, because none is selected until selectTab runs.
        for (TabInfo tab : tabs) {
            tab.setTabTextColor(context.getResources().getColor(R.color.color_595959));
        }
    }

    public List getTabs() {
        return tabs;
    }

    public TabInfo getLastTab() {
        return lastTab;
    }

    /**
     * Shows the page of the tab tagged tag, marks the tab selected and lets the tab bar animate it.
     */
    public void selectTab(String tag) {
        TabInfo selected = null;
        // The loop does not stop at a match, so with equal tags the last one wins; an unknown tag
        // leaves selected null.
        for (TabInfo tab : tabs) {
            if (tab.getTag().equals(tag)) {
                selected = tab;
            }
        }
        // For an unknown tag, or after onReset has cleared the manager, nothing changes, lastTab
        // included.
        if (selected == null || fragmentManager == null) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Pages are only hidden, never removed, so each keeps its state across switches and is
        // created once, the first time its tab is chosen.
        for (TabInfo tab : tabs) {
            Fragment fragment = fragmentManager.findFragmentByTag(tab.getTag());
            boolean isSelected = tab == selected;
            tab.setTabTextColor(isSelected ? COLOR_SELECTED : mContext.getResources().getColor(R.color.color_595959));
            if (isSelected) {
                if (fragment == null) {
                    transaction.add(R.id.flMainContent, createPage(tab.getTag()), tab.getTag());
                } else {
                    transaction.show(fragment);
                }
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        // At once, so that a page made now already hears what the screen posts next (CHANNEL_ONCLICK).
        transaction.commitNowAllowingStateLoss();
        // Set only after the commit, so it names the tab whose page is showing.
        lastTab = selected;
        // Only a contract that also implements TabsView hears of the selection; otherwise the text
        // colour is the only sign of it.
        if (contract instanceof MainViewModelContract.TabsView) {
            ((MainViewModelContract.TabsView) contract).selectTab(tag);
        }
    }

    /**
     * Headlines and discover have their own page classes; meetings, services and mine share
     * MainEntriesFragment, told apart by the tag it is given.
     */
    private Fragment createPage(String tag) {
        if (TAB_HEADLINE.equals(tag)) {
            return new HeadlinePagerFragment();
        }
        if (TAB_FIND.equals(tag)) {
            return new MainFindFragment();
        }
        return MainEntriesFragment.newInstance(tag);
    }

    /**
     * Prefers the skin picture for the tab's skinKey and state from the map the screen returns. A
     * missing entry, an empty path or a file that fails to decode falls back to the built-in
     * drawable.
     */
    private Bitmap tabIcon(TabInfo tab, boolean selected) {
        Map<String, String> skin = contract == null ? null : contract.getPicPath();
        String key = "Tabbar_icon_" + tab.skinKey + (selected ? "_Selected" : "_Default");
        if (skin != null && !TextUtils.isEmpty(skin.get(key))) {
            Bitmap bitmap = BitmapFactory.decodeFile(skin.get(key));
            if (bitmap != null) {
                return bitmap;
            }
        }
        return BitmapFactory.decodeResource(mContext.getResources(), selected ? tab.iconSelected : tab.iconDefault);
    }

    /**
     * 我的 when signed in, 未登录 otherwise.
     */
    public void changeFiveTabName() {
        // An empty or null user id counts as signed out.
        tabs.get(4).name.set(TextUtils.isEmpty(CacheDataSource.getUserId()) ? "未登录" : "我的");
    }

    /**
     * Applies the downloaded skin when its pictures are there: the tab bar background and icons.
     */
    public void initSkin() {
        // listFiles gives null when the skin folder is missing or is not a folder, so without a
        // skin nothing changes.
        File dir = new File(Common.getApplication().getFilesDir(), "skin");
        File[] files = dir.listFiles();
        if (files == null || contract == null) {
            return;
        }
        Map<String, String> picPath = new HashMap<>();
        for (File file : files) {
            String name = file.getName();
            if (name.startsWith("Tabbar_")) {
                // The key is the file name without its last extension:
                // Tabbar_icon_First_Selected.png becomes Tabbar_icon_First_Selected, and a.b.png
                // becomes a.b.
                picPath.put(name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name, file.getAbsolutePath());
            }
        }
        if (!picPath.isEmpty()) {
            // Icons are redrawn only when at least one skin picture exists; tabIcon reads the
            // paths back through contract.getPicPath, not from this local map.
            contract.showSkin(picPath, true);
            for (TabInfo tab : tabs) {
                tab.setTabIcon(tabIcon(tab, tab == lastTab));
            }
        }
    }

    /**
     * Reads the start-up configuration: the discover navigation goes to the screen, the push hint
     * is shown once in its period (days), and then the guide or the operation popup.
     */
    @Override
    public void onInit() {
        changeFiveTabName();
        initSkin();
        // Seconds since the epoch, sent with the request.
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        initClient = new ApiClient<>();
        initClient.reqApiJson("init", getSign("init", CacheDataSource.getUserId()), time)
                .updateUI(new Callback<InitResponse>() {
                    @Override
                    public void onSuccess(InitResponse data) {
                        // After onReset, or when no data comes back, the screen is left as it is
                        // and no guide is shown.
                        if (contract == null || data == null) {
                            return;
                        }
                        if (data.getDiscoverNavigation() != null) {
                            contract.showDiscoverNav(new ArrayList<>(data.getDiscoverNavigation()));
                        }
                        InitResponse.PushTipBean pushTip = data.getPushTip();
                        // The hint shows only when open is "1" and its period has passed since it
                        // was last shown.
                        if (pushTip != null && "1".equals(pushTip.getOpen()) && pushTipDue(pushTip.getFrequency())) {
                            Settings.putString("showPushContent", pushTip.getContent() == null ? "" : pushTip.getContent());
                            // Storing the current time restarts the period that pushTipDue
                            // measures.
                            Settings.putLong("push_tip_time", System.currentTimeMillis());
                            contract.showPushDialog();
                        }
                        // The guide or popup comes after any push hint, and the error path shows
                        // it too, so a failed request still reaches it.
                        contract.showGuideView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (contract != null) {
                            contract.showGuideView();
                        }
                    }
                });
    }

    private static boolean pushTipDue(String frequencyDays) {
        // Days to wait between hints. An empty or non-numeric frequency gives 0, so the hint is
        // due whenever the stored time is not in the future. For example, "3" needs 3 × 86,400,000
        // = 259,200,000 ms since push_tip_time.
        long days = TextUtils.isEmpty(frequencyDays) || !TextUtils.isDigitsOnly(frequencyDays) ? 0 : Long.parseLong(frequencyDays);
        return System.currentTimeMillis() - Settings.getLong("push_tip_time") >= days * 24L * 3600L * 1000L;
    }

    @Override
    public void onLoadData(Object extra) {
    }

    @Override
    public void onReset() {
        if (initClient != null) {
            initClient.reset();
        }
        // With the owner detached, taps after teardown no longer select a tab.
        for (TabInfo tab : tabs) {
            tab.owner = null;
        }
        // With the contract and the manager cleared, late init callbacks and selectTab return
        // early.
        contract = null;
        fragmentManager = null;
        unsubcrible();
    }
}
