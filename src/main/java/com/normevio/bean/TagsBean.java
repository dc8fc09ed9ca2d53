/*
 * Holds a tag list result for data binding: the outer type carries a dataFlag, an isEnd flag, a
 * filter, a mark, a time and two lists of TagBean, and each TagBean holds one tag's display and
 * ordering fields plus optional sub-entries and an article. Bindable getters let layouts read
 * fields, and the matching setters call notifyPropertyChanged with a fixed numeric id to notify
 * observers, while setters whose getters are not Bindable just assign. getSubListJsonString turns
 * the sub-entries into a JSON array string with fastjson, and toString goes through getArticle so
 * it works when no article is set.
 */
package com.normevio.bean;

import android.databinding.Bindable;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.normevio.common.utils.Md5;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TagsBean extends BaseBean {

    /**
     * 标签顺序标志
     */
    @SerializedName("dataFlag")
    private long dataFlag;
    /**
     * 是否是最后一条
     */
    @SerializedName("isEnd")
    private int isEnd;

    /**
     * 推荐标签列表
     */
    @SerializedName("labelList")
    private List<TagBean> labelList;
    /**
     * 推荐添加标签列表
     */
    @SerializedName("recommendAddList")
    private List<TagBean> recommendAddList;

    @SerializedName("mark")
    private String mark;
    /**
     * filter
     */
    private String filter;

    /**
     * time
     */
    @SerializedName("time")
    private long time;

    public long getDataFlag() {
        return dataFlag;
    }

    public String getFilter() {
        return filter;
    }

    public int getIsEnd() {
        return isEnd;
    }

    public List<TagBean> getLabelList() {
        return labelList;
    }

    @Bindable
    public String getMark() {
        return mark;
    }

    public List<TagBean> getRecommendAddList() {
        return recommendAddList;
    }

    public long getTime() {
        return time;
    }

    public void setDataFlag(long dataFlag) {
        this.dataFlag = dataFlag;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public void setIsEnd(int isEnd) {
        this.isEnd = isEnd;
    }

    public void setLabelList(List<TagBean> labelList) {
        this.labelList = labelList;
    }

    /**
     * The only outer setter that notifies, because mark is the one outer field with a Bindable
     * getter; the other outer setters just assign.
     */
    public void setMark(String mark) {
        this.mark = mark;
        notifyPropertyChanged(70);
    }

    public void setRecommendAddList(List<TagBean> recommendAddList) {
        this.recommendAddList = recommendAddList;
    }

    public void setTime(long time) {
        this.time = time;
    }


    /**
     * Static nested, so lists of it need no outer TagsBean; here time is a String, unlike the long
     * time on the outer type, and count is a long while id, type, order and group are ints.
     */
    public static class TagBean extends BaseBean {

        @SerializedName("id")
        private int id;
        @SerializedName("dataType")
        private String dataType;
        @SerializedName("time")
        private String time;
        @SerializedName("name")
        private String name;

        /**
         * Has no SerializedName, which under Gson still binds the key article; read it through
         * getArticle, which never returns null.
         */
        private TagArticle article;

        @SerializedName("image")
        private String image;
        @SerializedName("link")
        private String link;
        @SerializedName("type")
        private int type;
        @SerializedName("order")
        private int order;
        @SerializedName("group")
        private int group;

        @SerializedName("count")
        private long count;
        /**
         * 强制显示或者不显示子标签
         */
        @SerializedName("subShow")
        private String subShow;
        /**
         * 子标签列表
         */
        @SerializedName("subList")
        private List<SubNavBean> subList;
        private int isSub;

        private int rank;
        private int status;

        /**
         * Returns a fresh empty TagArticle when none is set, so callers and toString can chain
         * getTitle without a null check; the fallback is not stored, so changes made to it are
         * lost and the next call gets another new object.
         */
        public TagArticle getArticle() {
            return article == null ? new TagArticle() : article;
        }


        @Bindable
        public long getCount() {
            return count;
        }

        public String getDataType() {
            return dataType;
        }

        @Bindable
        public int getGroup() {
            return group;
        }

        @Bindable
        public int getId() {
            return id;
        }

        @Bindable
        public String getImage() {
            return image;
        }

        @Bindable
        public int getIsSub() {
            return isSub;
        }

        public String getLink() {
            return link;
        }

        @Bindable
        public String getName() {
            return name;
        }

        @Bindable
        public int getOrder() {
            return order;
        }

        public int getRank() {
            return rank;
        }

        public int getStatus() {
            return status;
        }

        public List<SubNavBean> getSubList() {
            return subList;
        }

        /**
         * Builds the sub-entry JSON: returns the empty string when subList is null or empty,
         * otherwise one object per entry with name, address and id, in list order.
         */
        public String getSubListJsonString() {
            String resultStr = "";
            if (subList != null && subList.size() > 0) {
                JSONArray array = new JSONArray();
                for (SubNavBean s : subList) {
                    JSONObject object = new JSONObject();
                    object.put("name",s.getName());
                    object.put("address",s.getAddress());
                    String id = s.getId();
                    // Without an id, derive one from the address
                    if ((id == null || id.equals("")) && s.getAddress() != null && s.getAddress().length()>0){
                        id = Md5.Md5Encode(s.getAddress());
                    }
                    // If both id and address are null or empty, id stays null or empty, so that
                    // entry has no usable id; an existing id such as "7" is kept as is and the
                    // address is not hashed.
                    object.put("id",id);
                    array.add(object);
                }
                resultStr = array.toJSONString();
            }
            return resultStr;
        }

        public String getSubShow() {
            return subShow;
        }

        @Bindable
        public String getTime() {
            return time;
        }

        @Bindable
        public int getType() {
            return type;
        }


        public void setArticle(TagArticle article) {
            this.article = article;
        }

        /**
         * Each bindable setter assigns first and then calls notifyPropertyChanged with its own
         * literal id; the ids differ between setters, so reusing one for a new field would merge
         * two fields' notifications.
         */
        public void setCount(long count) {
            this.count = count;
            notifyPropertyChanged(20);
        }

        public void setDataType(String dataType) {
            this.dataType = dataType;
        }

        public void setGroup(int group) {
            this.group = group;
            notifyPropertyChanged(42);
        }

        public void setId(int id) {
            this.id = id;
            notifyPropertyChanged(49);
        }

        public void setImage(String image) {
            this.image = image;
            notifyPropertyChanged(50);
        }

        public void setIsSub(int isSub) {
            this.isSub = isSub;
            notifyPropertyChanged(60);
        }

        /**
         * link, dataType, rank, status, subList, subShow and article have no Bindable getter, so
         * their setters do not notify, and bound views will not see these changes without another
         * notification.
         */
        public void setLink(String link) {
            this.link = link;
        }

        public void setName(String name) {
            this.name = name;
            notifyPropertyChanged(75);
        }

        public void setOrder(int order) {
            this.order = order;
            notifyPropertyChanged(86);
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSubList(List<SubNavBean> subList) {
            this.subList = subList;
        }

        public void setSubShow(String subShow) {
            this.subShow = subShow;
        }

        public void setTime(String time) {
            this.time = time;
            notifyPropertyChanged(116);
        }

        public void setType(int type) {
            this.type = type;
            notifyPropertyChanged(118);
        }



        /**
         * Prints a short summary for logging; the article title comes through getArticle, so it
         * prints null rather than throwing when no article is set.
         */
        @Override
        public String toString() {
            return "{" +
                    "id=" + id +
                    ", type=" + type +
                    ", name='" + name + '\'' +
                    ", time='" + time + '\'' +
                    ", image='" + image + '\'' +
                    ", tagArticleTitle='" + getArticle().getTitle() + '\'' +
                    '}';
        }

        /**
         * Minimal article reference with an int id and a title; it is the type getArticle falls
         * back to when article is null.
         */
        public static class TagArticle extends BaseBean {
            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

    }
}
