/*
 * Builds a column of text rows from one fixed table, chosen by the tab argument. In each table
 * entry the first string is the row's label and the second is the activity's class name, and a
 * click starts that activity by name.
 */
package com.normevio.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normevio.R;
import com.normevio.common.utils.Logger;

/**
 * The meetings, services and mine tabs of the home screen: each a column of entries to
 * the screens of that tab (named by class name, as util.ActivityUtil names the screens it opens).
 */
public class MainEntriesFragment extends Fragment {

    private static final String TAB = "tab";

    /**
     * Each entry is a pair of {label, fully qualified activity class name}. To add a row to a tab,
     * append a pair to that tab's table.
     */
    private static final String[][] CONFERENCE = {
            {"活动报名", "com.normevio.activity.HuoDongListActivity"}};
    private static final String[][] SERVICE = {
            {"我要上头条", "com.normevio.activity.NewsTradeActivity"},
            {"订阅管理", "com.normevio.activity.SubscribeEditorActivity"}};
    private static final String[][] MORE = {
            {"我的报告", "com.normevio.activity.MyReportActivity"},
            {"我的任务", "com.normevio.activity.MyTaskActivity"},
            {"系统权限", "com.normevio.activity.SystemAuthorityActivity"},
            {"联系我们", "com.normevio.activity.ContactUsActivity"},
            {"设置", "com.normevio.activity.SettingActivity"}};

    public static MainEntriesFragment newInstance(String tab) {
        MainEntriesFragment fragment = new MainEntriesFragment();
        Bundle args = new Bundle();
        args.putString(TAB, tab);
        fragment.setArguments(args);
        return fragment;
    }

    private String[][] entries() {
        // Missing arguments or a missing tab both become the empty string, which falls to the
        // default case.
        String tab = getArguments() == null ? "" : getArguments().getString(TAB, "");
        switch (tab) {
            case "frgmt_conference":
                return CONFERENCE;
            case "frgmt_service":
                return SERVICE;
            // Any other tab value, e.g. the empty string from missing arguments, gets the MORE
            // table.
            default:
                return MORE;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_main_entries, container, false);
        LinearLayout column = root.findViewById(R.id.llEntries);
        // Each click handler captures its own entry, so every row opens its own class.
        for (final String[] entry : entries()) {
            TextView row = (TextView) inflater.inflate(R.layout.item_main_entry, column, false);
            row.setText(entry[0]);
            row.setOnClickListener(v -> {
                Intent intent = new Intent();
                // The class is resolved by name inside this app's package. An unknown name
                // surfaces only at startActivity, as an ActivityNotFoundException.
                intent.setClassName(v.getContext(), entry[1]);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // The failure is only logged, and the tap has no other effect.
                    Logger.e("MainEntriesFragment", e);
                }
            });
            column.addView(row);
        }
        return root;
    }
}
