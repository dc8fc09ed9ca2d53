/*
 * Groups four settings: a holder for a mall link, a list of news type names, tag category entries
 * and a set of user auth texts. The outer bean only stores references. Each nested static class is
 * its own Entry with its own fields, so it can be created and passed around without an InitBean.
 */
package com.normevio.bean;

import java.util.List;

public class InitBean extends BaseBean {

    private IntegralMallBean integralMall;
    /**
     * Plain strings with no ids; their order is whatever order the list was given in.
     */
    private List<String> newsType;
    private List<TagCategoryBean> tagCategory;
    private UserAuthTextBean userAuthText;

    public IntegralMallBean getIntegralMall() {
        return integralMall;
    }

    public List<String> getNewsType() {
        return newsType;
    }

    public List<TagCategoryBean> getTagCategory() {
        return tagCategory;
    }

    public UserAuthTextBean getUserAuthText() {
        return userAuthText;
    }

    public void setIntegralMall(IntegralMallBean integralMall) {
        this.integralMall = integralMall;
    }

    public void setNewsType(List<String> newsType) {
        this.newsType = newsType;
    }

    public void setTagCategory(List<TagCategoryBean> tagCategory) {
        this.tagCategory = tagCategory;
    }

    public void setUserAuthText(UserAuthTextBean userAuthText) {
        this.userAuthText = userAuthText;
    }

    /**
     * Three separate texts, celebrity, organization and description, each read on its own; none is
     * derived from another.
     */
    public static class UserAuthTextBean extends Entry {

        private String celebrityText;
        private String description;
        private String organizationText;

        public String getCelebrityText() {
            return celebrityText;
        }

        public String getDescription() {
            return description;
        }

        public String getOrganizationText() {
            return organizationText;
        }

        public void setCelebrityText(String celebrityText) {
            this.celebrityText = celebrityText;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setOrganizationText(String organizationText) {
            this.organizationText = organizationText;
        }
    }

    /**
     * Wraps only a url string, which stays null until set.
     */
    public static class IntegralMallBean extends Entry{

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * One channel entry: id and name plus index, which is a String, so sorting by it compares
     * text, for example "10" sorts before "9", unless the caller parses it first.
     */
    public static class TagCategoryBean extends Entry {

        private String channelid;
        private String channelname;
        private String index;

        public String getChannelid() {
            return channelid;
        }

        public String getChannelname() {
            return channelname;
        }

        public String getIndex() {
            return index;
        }

        public void setChannelid(String channelid) {
            this.channelid = channelid;
        }

        public void setChannelname(String channelname) {
            this.channelname = channelname;
        }

        public void setIndex(String index) {
            this.index = index;
        }

    }

}
