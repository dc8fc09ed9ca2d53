package com.normevio.bean;

/**
 * A page of ordered articles; OrderArticleAdapter shows its DataBean rows.
 */
public class ArticleOrderBean extends BaseBean {

    public static class DataBean extends Entry {
        private String title;
        private String image;

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }
    }
}
