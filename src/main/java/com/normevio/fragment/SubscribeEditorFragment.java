/*
 * Shows one category's tags and lets each be subscribed or unsubscribed in place. The category
 * comes from the arguments; load fetches tagsNewEditor on every onResume into the adapter. A
 * button click sends insertSubscribe or deleteSubscribe by the tag's current isSub, flipping isSub
 * and redrawing that row only when the server answers code 200. onDestroyView nulls the adapter
 * and empty view, so callbacks arriving later do nothing.
 */
package com.normevio.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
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
import com.normevio.adapter.SubscribeEditorAdapter;
import com.normevio.bean.BaseBean;
import com.normevio.bean.TagsBean;
import com.normevio.common.data.CacheDataSource;
import com.normevio.common.utils.Logger;
import com.normevio.common.utils.Md5;
import com.normevio.data.ApiClient;
import com.normevio.data.Callback;

import java.util.HashMap;
import java.util.Map;

/**
 * The right pane of the subscription editor: the tags of one category (tagsNewEditor), each with
 * its subscribe button (insertSubscribe / deleteSubscribe flip it); a tag opens its tag page.
 */
public class SubscribeEditorFragment extends Fragment {

    /**
     * Argument key of the category; a missing argument is read as an empty type.
     */
    private static final String TYPE = "type";

    private SubscribeEditorAdapter adapter;
    private TextView empty;
    /**
     * Only the latest load's client is held; onDestroyView resets it.
     */
    private ApiClient<TagsBean> client;

    public static SubscribeEditorFragment newInstance(String type) {
        SubscribeEditorFragment fragment = new SubscribeEditorFragment();
        Bundle args = new Bundle();
        args.putString(TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_subscribe_editor, container, false);
        RecyclerView list = root.findViewById(R.id.rvSubEditorTags);
        empty = root.findViewById(R.id.tvSubEditorEmpty);
        adapter = new SubscribeEditorAdapter();
        // A row tap opens the tag page; a tap on the row's button flips its subscription.
        adapter.setItemListener((position, tag, view) -> openTag(tag));
        adapter.setOnViewClickListener((position, tag, view) -> subscribe(position, (TagsBean.TagBean) tag));
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        return root;
    }

    /**
     * Loads on every show, so a tag subscribed or ended on its tag page shows so on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        load();
    }

    private void load() {
        String type = getArguments() == null ? "" : getArguments().getString(TYPE, "");
        // Each resume makes a new client without resetting the previous one.
        client = new ApiClient<>();
        client.reqApiJson("tagsNewEditor", type).updateUI(new Callback<TagsBean>() {
            @Override
            public void onSuccess(TagsBean data) {
                // The view may be destroyed before the answer comes; adapter is null then and the
                // answer is dropped.
                if (adapter == null) {
                    return;
                }
                // A null answer, a null list and an empty list all count as none: the empty text
                // shows and the adapter keeps its earlier rows.
                boolean none = data == null || data.getLabelList() == null || data.getLabelList().isEmpty();
                if (!none) {
                    adapter.refreshDatas(data.getLabelList());
                }
                empty.setVisibility(none ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                if (empty != null) {
                    // This text stays after a later successful load, which only changes the view's
                    // visibility.
                    empty.setText("网络不给力，请稍后重试");
                    empty.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Subscribes to the tag, or ends the subscription when it is subscribed.
     */
    private void subscribe(final int position, final TagsBean.TagBean tag) {
        // Only isSub 1 counts as subscribed; any other value sends insertSubscribe.
        final boolean subscribed = tag.getIsSub() == 1;
        String uid = CacheDataSource.getUserId() == null ? "" : CacheDataSource.getUserId();
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("tag_id", String.valueOf(tag.getId()));
        // The sign is Md5.Md5Encode of tag_id and uid joined in that order, e.g. tag 15 and uid
        // "u9" give "tag_id=15&uid=u9"; with no user id the uid part is empty.
        params.put("sign", Md5.Md5Encode("tag_id=" + tag.getId() + "&uid=" + uid));
        // This client is kept in no field, so onDestroyView does not reset it; the adapter check
        // in the callback covers a closed view.
        new ApiClient<BaseBean>().reqApiJson(subscribed ? "deleteSubscribe" : "insertSubscribe", params)
                .updateUI(new Callback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        if (adapter != null && data != null && data.getCode() == 200) {
                            // The flag flips only after code 200, so a failed request leaves the
                            // button as it was; position is the one captured at the click.
                            tag.setIsSub(subscribed ? 0 : 1);
                            adapter.notifyItemChanged(position);
                        }
                    }
                });
    }

    private void openTag(TagsBean.TagBean tag) {
        Intent intent = new Intent();
        // named by class name, as util.ActivityUtil names the screens it opens
        intent.setClassName(getContext(), "com.normevio.activity.LabelAggregationPageActivity");
        intent.putExtra("id", tag.getId());
        intent.putExtra("type", tag.getType());
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.e("SubscribeEditorFragment", e);
        }
    }

    @Override
    public void onDestroyView() {
        if (client != null) {
            client.reset();
        }
        // These nulls are what the callbacks' null checks test.
        adapter = null;
        empty = null;
        super.onDestroyView();
    }
}
