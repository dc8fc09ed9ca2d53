/*
 * Shows the account-cancellation terms as a list and, on a tap of the logout button, sends an
 * accountCancel request carrying the stored user id. The reply arrives through the Callback. A
 * code of 200 signs the user out through PersonalInfoActivity.signOut and closes the activity; any
 * reply that is present is toasted; a network error shows a fixed message. The ApiClient of the
 * latest request is kept so that onDestroy can reset it.
 */
package com.normevio.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.normevio.PersonalInfoActivity;
import com.normevio.R;
import com.normevio.adapter.AccountLogoutAdapter;
import com.normevio.base.data.po.Entry;
import com.normevio.bean.BaseBean;
import com.normevio.common.data.CacheDataSource;
import com.normevio.common.utils.ToastCommom;
import com.normevio.data.ApiClient;
import com.normevio.data.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 注销账号: what ending the account means (rows of adapter.AccountLogoutAdapter) and the button that
 * ends it. accountCancel asks the server to end the signed-in user's account (uid); once it has,
 * the user is signed out of both generations as PersonalInfoActivity's 退出登录 signs out and the
 * screen closes, else the server's answer is shown.
 */
public class AccountLogoutFragment extends SupportFragment {

    private ApiClient<BaseBean> client;

    public static AccountLogoutFragment newInstance() {
        return new AccountLogoutFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account_logout, container, false);
        RecyclerView terms = view.findViewById(R.id.rvLogoutTerms);
        terms.setLayoutManager(new LinearLayoutManager(getActivity()));
        AccountLogoutAdapter adapter = new AccountLogoutAdapter();
        terms.setAdapter(adapter);
        List<Entry> rows = new ArrayList<>();
        // Each string of account_logout_terms becomes one Term row, in array order.
        for (String text : getResources().getStringArray(R.array.account_logout_terms)) {
            rows.add(new Term(text));
        }
        adapter.appendDatas(rows);
        view.findViewById(R.id.tvLogout).setOnClickListener(v -> logout());
        return view;
    }

    private void logout() {
        Map<String, String> map = new HashMap<>();
        // With no stored user id, the request still goes out, carrying an empty uid.
        map.put("uid", CacheDataSource.getUserId() == null ? "" : CacheDataSource.getUserId());
        client = new ApiClient<>();
        client.reqApiJson("accountCancel", map).updateUI(new Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                // The reply may arrive after the fragment has left its activity; in that case
                // nothing is shown or closed.
                if (getActivity() == null) {
                    return;
                }
                // A null reply shows 注销失败; otherwise the server's message is shown, whatever the
                // code.
                ToastCommom.getToastCommom().toastShow(getActivity(), data == null ? "注销失败" : data.getMsg());
                // Sign-out and finish happen only for code 200. Any other code leaves the user
                // signed in and on this screen.
                if (data != null && data.getCode() == 200) {
                    PersonalInfoActivity.signOut(getActivity());
                    getActivity().finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (getActivity() != null) {
                    ToastCommom.getToastCommom().toastShow(getActivity(), "网络不给力");
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        if (client != null) {
            // Resets only the client of the latest request before the fragment goes away.
            client.reset();
        }
        super.onDestroy();
    }

    /**
     * A row of the list: its text, as AccountLogoutItemViewModel shows it (Entry.toString).
     */
    static class Term extends Entry {

        private final String text;

        Term(String text) {
            this.text = text;
        }

        @Override
        protected void toString(StringBuffer sb) {
            // Appends the text unchanged; a null text would append the four characters null, as
            // StringBuffer.append does.
            sb.append(text);
        }
    }
}
