/*
 * Models one page of the followed-accounts list: a list of GodsBean entries plus is_end and
 * last_id for paging. Each GodsBean holds an account's profile and its newest item as a
 * LastFeedBean, which wraps a feed_type string and a FeedBean with title, image, comment count and
 * stamp. Field names match the JSON keys directly, underscores included. FeedBean's title is the
 * only property here tied to data binding: its getter is @Bindable and its setter raises a change
 * event.
 */
package com.normevio.bean;

import android.databinding.Bindable;

import java.util.List;

/**
 * 描述：  账号订阅中心_我关注
 */

public class EbMyFollowBean extends BaseBean {
    /* ------------------------------- 成员变量 ---------------------------- */
    private List<GodsBean> gods;    //  数据源
    /**
     * A caller reads is_end to decide on paging: 0 means more data may follow and 1 means the list
     * has ended; an absent key also reads as 0.
     */
    private int is_end;             //  是否最后一页   0,还有刷新数据的需求   1,到底了
    /**
     * Held as a long; it is 0 when the key is absent, which cannot be told apart from a real id of
     * 0.
     */
    private long last_id;           //  最后的数据id
    /* ----------------------------------- getter ------------------------------------- */

    public List<GodsBean> getGods() {
        return gods;
    }

    public int getIs_end() {
        return is_end;
    }

    public long getLast_id() {
        return last_id;
    }
    /* ----------------------------------- END getter ------------------------------------- */


    /* ----------------------------------- setter ----------------------------------------*/
    public void setGods(List<GodsBean> gods) {
        this.gods = gods;
    }

    public void setIs_end(int is_end) {
        this.is_end = is_end;
    }

    public void setLast_id(long last_id) {
        this.last_id = last_id;
    }
    /* ----------------------------------- END setter ----------------------------------- */



    public static class GodsBean extends Entry{
        /* ---------------------------- 变量 -------------------------------------  */
        private String avatar;      //  头像
        /**
         * GodsBean extends Entry, not BaseBean, and so do the nested feed classes below.
         */
        private int id;             //  大V  id
        private String introduction;    //  简介
        /**
         * last_feed is null when its key is absent, and so may be its inner feed; reaching a title
         * goes through getLast_feed().getFeed().getTitle(), so each step needs a null guard.
         */
        private LastFeedBean last_feed;     //  最新动态
        private String nickname;        //  名称
        /**
         * stamp is kept as a raw long; this class does not say which time unit it counts.
         */
        private long stamp;             //  时间戳
        /**
         * type is a free-form String from the payload; nothing here limits it to the kinds listed
         * beside it.
         */
        private String type;            //  微信， 微博， 网站

        /* ---------------------------- END 变量 -------------------------------------  */

        /* ---------------------------- getter -------------------------------------  */

        public String getAvatar() {
            return avatar;
        }

        public int getId() {
            return id;
        }

        public String getIntroduction() {
            return introduction;
        }

        public LastFeedBean getLast_feed() {
            return last_feed;
        }

        public String getNickname() {
            return nickname;
        }

        public long getStamp() {
            return stamp;
        }

        public String getType() {
            return type;
        }

        /* ---------------------------- END getter -------------------------------------  */


        /* ---------------------------- setter -------------------------------------  */

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public void setLast_feed(LastFeedBean last_feed) {
            this.last_feed = last_feed;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setStamp(long stamp) {
            this.stamp = stamp;
        }

        public void setType(String type) {
            this.type = type;
        }
        /* ---------------------------- END setter -------------------------------------  */

        public static class LastFeedBean extends Entry{
            /* ---------------------- 参数 定义 -------------------------------------  */
            private FeedBean feed;      //  内容推荐： 包含title ， id ， 图片，评论数， 时间戳
            /**
             * feed_type names which kind of item feed describes; the FeedBean shape is the same
             * for every kind.
             */
            private String feed_type;   //  article 文章， video 视频 ， single 微信图文
            /* ---------------------- END 参数 定义 -------------------------------------  */

            /* ---------------------- getter -------------------------------------  */

            public FeedBean getFeed() {
                return feed;
            }

            public String getFeed_type() {
                return feed_type;
            }


            /* ---------------------- END getter -------------------------------------  */

            /* ---------------------- setter -------------------------------------  */
            public void setFeed(FeedBean feed) {
                this.feed = feed;
            }

            public void setFeed_type(String feed_type) {
                this.feed_type = feed_type;
            }
            /* ---------------------- END setter -------------------------------------  */


            public static class FeedBean extends Entry{
                /* ---------------------- 参数 定义 -------------------------------------  */
                private  int commentNum;    //  评论数
                /**
                 * The article id is a String here, while GodsBean's id is an int.
                 */
                private  String id;         //  文章id
                private  String image;      //  文章图片
                private  long stamp;          //  时间戳
                private  String title;        //  文章标题
                /* ---------------------- END 参数 定义 -------------------------------------  */

                /* ---------------------- getter -------------------------------------  */

                public int getCommentNum() {
                    return commentNum;
                }

                public String getId() {
                    return id;
                }

                public String getImage() {
                    return image;
                }

                public long getStamp() {
                    return stamp;
                }

                @Bindable
                public String getTitle() {
                    return title;
                }

                /* ---------------------- END getter -------------------------------------  */

                /* ---------------------- setter -------------------------------------  */
                public void setCommentNum(int commentNum) {
                    this.commentNum = commentNum;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public void setStamp(long stamp) {
                    this.stamp = stamp;
                }

                public void setTitle(String title) {
                    this.title = title;
                    // notifyPropertyChanged takes a data-binding property id and tells observers
                    // to re-read that property. The literal is passed as given and has to match
                    // the id assigned to title. The call comes after the assignment so observers
                    // see the new value, and no other setter in these classes sends an event.
                    notifyPropertyChanged(117);
                }
                /* ---------------------- END setter -------------------------------------  */

            }
        }


    }
}
