/*
 * Holds the discover page as one list of PositionBean names plus one field per block: lists of hot
 * articles, votes, qa items, specials, activities and groups, and a single promotion. Nothing in
 * this class links a position name to a block field. The block fields stay independent of
 * position. Every nested type is static and extends Entry, so each row is Serializable on its own.
 */
package com.normevio.bean;

import java.util.List;

/**
 * The discover page: its blocks in the order the positions list gives.
 */
public class FindBean extends BaseBean {

    /**
     * Each list getter returns the stored list itself. A block never set stays null rather than
     * empty, so each must be null-checked before iterating.
     */
    private List<PositionBean> position;
    private List<HotArticleListBean> hotArticleList;
    private List<VoteListBean> voteList;
    private List<QaListBean> qaList;
    private List<SpecialListBean> specialList;
    private List<ActivityListBean> activityList;
    /**
     * promotion is a single PromotionListBean, not a list, despite the type name. It holds one
     * image and one url.
     */
    private PromotionListBean promotion;
    private List<GroupListBean> groupList;

    public List<PositionBean> getPosition() {
        return position;
    }

    public List<HotArticleListBean> getHotArticleList() {
        return hotArticleList;
    }

    public List<VoteListBean> getVoteList() {
        return voteList;
    }

    public List<QaListBean> getQaList() {
        return qaList;
    }

    public List<SpecialListBean> getSpecialList() {
        return specialList;
    }

    public List<ActivityListBean> getActivityList() {
        return activityList;
    }

    public PromotionListBean getPromotion() {
        return promotion;
    }

    public List<GroupListBean> getGroupList() {
        return groupList;
    }

    public void setPosition(List<PositionBean> position) {
        this.position = position;
    }

    public void setHotArticleList(List<HotArticleListBean> hotArticleList) {
        this.hotArticleList = hotArticleList;
    }

    public void setVoteList(List<VoteListBean> voteList) {
        this.voteList = voteList;
    }

    public void setQaList(List<QaListBean> qaList) {
        this.qaList = qaList;
    }

    public void setSpecialList(List<SpecialListBean> specialList) {
        this.specialList = specialList;
    }

    public void setActivityList(List<ActivityListBean> activityList) {
        this.activityList = activityList;
    }

    public void setPromotion(PromotionListBean promotion) {
        this.promotion = promotion;
    }

    public void setGroupList(List<GroupListBean> groupList) {
        this.groupList = groupList;
    }

    /**
     * PositionBean is the only nested type with a setter. The other row types below expose getters
     * only, so their fields are filled only through field access such as reflection.
     */
    public static class PositionBean extends Entry {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class HotArticleListBean extends Entry {
        /**
         * id and type are ints that read 0 when unset, so a zero cannot be told apart from a
         * missing value.
         */
        private int id;
        private int type;
        private String title;
        private String image;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }
    }

    /**
     * VoteListBean, QaListBean and ActivityListBean hold only Strings, so every field is null when
     * unset. QaListBean has no image field at all.
     */
    public static class VoteListBean extends Entry {
        private String title;
        private String image;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class QaListBean extends Entry {
        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class SpecialListBean extends Entry {
        private int id;
        private String title;
        private String image;
        private String description;
        private String url;

        public int getId() {
            return id;
        }

        public String getDescription() {
            return description;
        }

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }
    }

    public static class ActivityListBean extends Entry {
        private String title;
        private String image;
        private String time;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getTime() {
            return time;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class PromotionListBean extends Entry {
        private String image;
        private String url;

        public String getImage() {
            return image;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class GroupListBean extends Entry {
        private int id;
        private String name;
        private String image;
        private String description;
        /**
         * count is an int, so a group with no count set reads 0.
         */
        private int count;
        private String url;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getDescription() {
            return description;
        }

        public int getCount() {
            return count;
        }

        public String getUrl() {
            return url;
        }
    }
}
