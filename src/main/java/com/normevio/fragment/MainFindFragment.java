/*
 * Shows the discover page. onCreateView starts one getFindList request. On success it hands the
 * answer's position list and the whole answer to a FindHomeAdapter, or shows the empty text when
 * there is nothing to show. list and empty are shared with the callbacks and nulled in
 * onDestroyView, which is how a late answer is ignored.
 */
package com.normevio.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.normevio.R;
import com.normevio.adapter.FindHomeAdapter;
import com.normevio.bean.FindBean;
import com.normevio.data.ApiClient;
import com.normevio.data.Callback;

import java.util.HashMap;

/**
 * 发现 tab of the home screen: the discover page (getFindList) in adapter.FindHomeAdapter, a row
 * per section in the order of the page's positions.
 */
public class MainFindFragment extends Fragment {

    private RecyclerView list;
    private TextView empty;
    private ApiClient<FindBean> client;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_main_find, container, false);
        list = root.findViewById(R.id.rvFind);
        empty = root.findViewById(R.id.tvFindEmpty);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        client = new ApiClient<>();
        client.reqApiJson("getFindList", new HashMap<>()).updateUI(new Callback<FindBean>() {
            @Override
            public void onSuccess(FindBean data) {
                if (list == null) {
                    return;
                }
                // A null answer and a null or empty position list all count as nothing to show.
                boolean none = data == null || data.getPosition() == null || data.getPosition().isEmpty();
                if (!none) {
                    // When there is nothing to show, the list keeps any adapter it already had and
                    // only the empty text changes.
                    list.setAdapter(new FindHomeAdapter(getContext(), data.getPosition(), data, 0));
                }
                empty.setVisibility(none ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                if (empty != null) {
                    empty.setText("网络不给力，请稍后重试");
                    empty.setVisibility(View.VISIBLE);
                }
            }
        });
        return root;
    }

    @Override
    public void onDestroyView() {
        // The request is reset along with the view, and the callbacks' null checks cover any
        // answer still in flight.
        if (client != null) {
            client.reset();
        }
        list = null;
        empty = null;
        super.onDestroyView();
    }
}
