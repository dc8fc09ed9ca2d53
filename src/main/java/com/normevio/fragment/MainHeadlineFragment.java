package com.normevio.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.normevio.R;
import com.normevio.bean.ArticleBean;
import com.normevio.bean.NewsListBean;
import com.normevio.data.ApiClient;
import com.normevio.data.Callback;
import com.normevio.util.ActivityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 头条 tab of the home screen: the focus list (getNewsArticle), each row its title and marks; a
 * row opens its article (or picture story, topic ...) through util.ActivityUtil by its type.
 */
public class MainHeadlineFragment extends Fragment {

    private final List<ArticleBean> articles = new ArrayList<>();
    private RecyclerView list;
    private TextView empty;
    private ApiClient<NewsListBean> client;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_main_headline, container, false);
        list = root.findViewById(R.id.rvHeadline);
        empty = root.findViewById(R.id.tvHeadlineEmpty);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_main_headline, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                final ArticleBean article = articles.get(position);
                ((TextView) holder.itemView.findViewById(R.id.tvTitle)).setText(article.getTitle());
                ((TextView) holder.itemView.findViewById(R.id.tvMark)).setText(
                        article.getMark() == null ? "" : TextUtils.join(" ", article.getMark()));
                holder.itemView.setOnClickListener(v -> ActivityUtil.commonSatrtActivitys(v.getContext(),
                        article.getType(), String.valueOf(article.getId()), article.getUrl(), article.getTitle(),
                        "", "", "headline", position, null, "", ""));
            }

            @Override
            public int getItemCount() {
                return articles.size();
            }
        });
        load();
        return root;
    }

    private void load() {
        client = new ApiClient<>();
        client.reqApiJson("getNewsArticle", new HashMap<>()).updateUI(new Callback<NewsListBean>() {
            @Override
            public void onSuccess(NewsListBean data) {
                if (list == null) {
                    return;
                }
                articles.clear();
                if (data != null && data.getColumnList() != null) {
                    articles.addAll(data.getColumnList());
                }
                list.getAdapter().notifyDataSetChanged();
                empty.setVisibility(articles.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                if (empty != null) {
                    empty.setText("网络不给力，请稍后重试");
                    empty.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        if (client != null) {
            client.reset();
        }
        list = null;
        empty = null;
        super.onDestroyView();
    }
}
