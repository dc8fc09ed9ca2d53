package com.normevio.bean;

import java.util.List;

/**
 * 获取文章评论 (ApiService.getArticleComment), in the shape of base.data.GetCommentBean: data holds
 * the article's comment count and its first comments, rows as getCommentByPage gives them.
 */
public class ArticleCommentResponse extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int count;
        private List<GetCommentByPageBean.DataBean> list;

        public int getCount() {
            return count;
        }

        public List<GetCommentByPageBean.DataBean> getList() {
            return list;
        }
    }
}
