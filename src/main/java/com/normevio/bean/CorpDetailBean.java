/*
 * Models the company detail response as a tree of plain beans: a label block with the company's
 * facts and tag list, a share block with titles, icon and link, and the list of bottom tabs.
 * fastjson fills the tree from JSON. @JSONField maps snake_case keys such as share_info, tab_info
 * and corp_desc onto camelCase fields, while unannotated fields are matched by their own names.
 * Each nested static class mirrors one JSON object: CorpDetailBean leads to LableBean, which holds
 * a list of CorpLabelsBean, beside ShareInfoBean and a list of TabInfoBean. Every accessor only
 * reads or writes one field, so a key absent from the payload leaves null for objects and 0 for
 * numbers.
 */
package com.normevio.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 描述：  企业信息  总  entity
 */

public class CorpDetailBean extends BaseBean{

    /* ------------------------------- 成员变量 ---------------------------- */
    @JSONField(name="label")
    private LableBean lable;        //  各种信息      有很多参数
    /**
     * The key in the annotation, not the Java field name, is what has to match the share_info key
     * in the payload.
     */
    @JSONField(name="share_info")
    private ShareInfoBean shareInfo;    //  分享信息
    /**
     * Holds the tab_info array in payload order; an absent key leaves null rather than an empty
     * list, so code iterating the tabs needs a null check.
     */
    @JSONField(name="tab_info")
    private List<TabInfoBean> tabInfo;  //  底部 tab 的切换
    /* ------------------------------ end 成员变量 ----------------------------- */

    /* ----------------------------------- getter ------------------------------------- */

    public LableBean getLable() {
        // Returns the object parsed from the "label" key; the field and its accessors are spelled
        // lable, while the annotation keeps the key label.
        return lable;
    }

    public ShareInfoBean getShareInfo() {
        return shareInfo;
    }

    /**
     * Returns the stored list reference itself, so changes a caller makes to it are seen by every
     * other holder of this bean.
     */
    public List<TabInfoBean> getTabInfo() {
        return tabInfo;
    }

    /* ----------------------------------- END getter ------------------------------------- */


    /* ----------------------------------- setter ---------------------------------------- */
    public void setLable(LableBean lable) {
        this.lable = lable;
    }

    public void setShareInfo(ShareInfoBean shareInfo) {
        this.shareInfo = shareInfo;
    }

    public void setTabInfo(List<TabInfoBean> tabInfo) {
        // Stores the given list reference as it is; passing null clears the tabs.
        this.tabInfo = tabInfo;
    }
    /* --------------------------------- END setter  ------------------------------------ */


    public static class LableBean extends BaseBean {
        /* ------------------------------- 成员变量 ---------------------------- */
        private int articleCount;
        @JSONField(name="corp_create_date")
        private String corpCreateDate;  //  创建时间
        @JSONField(name="corp_desc")
        private String corpDesc;        //  企业描述
        @JSONField(name="corp_id")
        private String corpId;
        /**
         * When corp_labels is absent or null in the payload, getCorpLabels returns null, not an
         * empty list.
         */
        @JSONField (name="corp_labels")
        private List<CorpLabelsBean> corpLabels;    //  有可能为空的字段
        @JSONField(name="corp_name")
        private String corpName;        //  企业名称
        /**
         * count through type carry no annotation, so their JSON keys are the field names
         * unchanged; the int fields stay 0 when their keys are absent.
         */
        private int count;
        private int id;
        private String image;
        private String name;
        private int rank;
        private int status;
        private String time;
        private int type;
        /* ------------------------------- END 成员变量 ---------------------------- */

        /* ----------------------------------- getter ------------------------------------- */

        public int getArticleCount() {
            return articleCount;
        }

        public String getCorpCreateDate() {
            return corpCreateDate;
        }

        public String getCorpDesc() {
            return corpDesc;
        }

        public String getCorpId() {
            return corpId;
        }

        public List<CorpLabelsBean> getCorpLabels() {
            return corpLabels;
        }

        public String getCorpName() {
            return corpName;
        }

        public int getCount() {
            return count;
        }

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public int getRank() {
            return rank;
        }

        public int getStatus() {
            return status;
        }

        public String getTime() {
            return time;
        }

        public int getType() {
            return type;
        }

        /* ----------------------------------- END getter ------------------------------------- */


        /* ----------------------------------- setter ---------------------------------------- */

        public void setArticleCount(int articleCount) {
            this.articleCount = articleCount;
        }

        public void setCorpCreateDate(String corpCreateDate) {
            this.corpCreateDate = corpCreateDate;
        }

        public void setCorpDesc(String corpDesc) {
            this.corpDesc = corpDesc;
        }

        public void setCorpId(String corpId) {
            this.corpId = corpId;
        }

        /**
         * Replaces the whole tag list; nothing is merged with the previous list.
         */
        public void setCorpLabels(List<CorpLabelsBean> corpLabels) {
            this.corpLabels = corpLabels;
        }

        public void setCorpName(String corpName) {
            this.corpName = corpName;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setType(int type) {
            this.type = type;
        }

        /* --------------------------------- END setter  ------------------------------------ */


        public static class CorpLabelsBean extends BaseBean {
            /* ------------------------------- 成员变量 ---------------------------- */
            private String id;
            /**
             * CorpLabelsBean uses the same key names id, name and type as LableBean but is a
             * separate object, and its id is a String while LableBean's id is an int.
             */
            private String name;
            private int type;
            /* ------------------------------- END 成员变量 ---------------------------- */


            /* ----------------------------------- getter ------------------------------------- */

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getType() {
                return type;
            }

            /* ----------------------------------- END getter ------------------------------------- */


            /* ----------------------------------- setter ---------------------------------------- */

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setType(int type) {
                this.type = type;
            }
            /* --------------------------------- END setter  ------------------------------------ */




        }
    }


    /**
     * ShareInfoBean keeps what sharing needs: a description, one title per share target, an icon
     * and a link.
     */
    public static class ShareInfoBean extends BaseBean {
        /* ------------------------------- 成员变量 ---------------------------- */
        private String desc;        //  描述
        /**
         * The JSON key is spelled firend_title, and the field and accessors use the same spelling;
         * the annotation has to stay in step with the payload key.
         */
        @JSONField(name="firend_title")
        private String firendTitle;     //  微信内分享
        @JSONField(name="group_title")
        private String groupTitle;      //  朋友圈分享
        /**
         * icon and url have no annotation and are read from keys of the same name.
         */
        private String icon;
        private String url;
        /* ------------------------------- END 成员变量 ---------------------------- */
        /* ----------------------------------- getter ------------------------------------- */

        public String getDesc() {
            return desc;
        }

        public String getFirendTitle() {
            return firendTitle;
        }

        public String getGroupTitle() {
            return groupTitle;
        }

        public String getIcon() {
            return icon;
        }

        public String getUrl() {
            return url;
        }

        /* ----------------------------------- END getter ------------------------------------- */
        /* ----------------------------------- setter ---------------------------------------- */

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setFirendTitle(String firendTitle) {
            this.firendTitle = firendTitle;
        }

        public void setGroupTitle(String groupTitle) {
            this.groupTitle = groupTitle;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setUrl(String url) {
            this.url = url;
        }
        /* --------------------------------- END setter  ------------------------------------ */


    }


    /**
     * TabInfoBean pairs a tab's display name with the data_api string given for it; CorpDetailBean
     * keeps these pairs in the order of the JSON array.
     */
    public static class TabInfoBean extends BaseBean {
        /* ------------------------------- 成员变量 ---------------------------- */
        @JSONField(name="data_api")
        private String dataApi;  //  数据接口地址
        private String name;     //  tab 名称
        /* ------------------------------- END 成员变量 ---------------------------- */

        /* ----------------------------------- getter ------------------------------------- */

        public String getDataApi() {
            // Returns the raw data_api string; nothing here checks its format.
            return dataApi;
        }

        public String getName() {
            return name;
        }

        /* ----------------------------------- END getter ------------------------------------- */
        /* ----------------------------------- setter ---------------------------------------- */

        public void setDataApi(String dataApi) {
            this.dataApi = dataApi;
        }

        public void setName(String name) {
            this.name = name;
        }
        /* --------------------------------- END setter  ------------------------------------ */


    }
}
