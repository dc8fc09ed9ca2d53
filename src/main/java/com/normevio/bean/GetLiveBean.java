package com.normevio.bean;

import java.util.List;

/**
 * A live channel page: recommended lives and the live updates.
 */
public class GetLiveBean extends BaseBean {

    private List<LiveRecommendBean> liveRecommend;
    private List<LiveBean> liveList;

    public List<LiveRecommendBean> getLiveRecommend() {
        return liveRecommend;
    }

    public List<LiveBean> getLiveList() {
        return liveList;
    }

    public void setLiveRecommend(List<LiveRecommendBean> liveRecommend) {
        this.liveRecommend = liveRecommend;
    }

    public void setLiveList(List<LiveBean> liveList) {
        this.liveList = liveList;
    }

    public static class LiveRecommendBean extends Entry {
        private String title;
        private String image;

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }
    }

    public static class LiveBean extends Entry {

        private int id;
        private int istop;
        private String time;
        private String content;
        private int commentCount;
        private int grade;
        private String image;
        private List<String> imageList;
        private ConferenceLiveBean.LinkBean link;

        public int getId() {
            return id;
        }

        public int getIstop() {
            return istop;
        }

        public String getTime() {
            return time;
        }

        public String getContent() {
            return content;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public int getGrade() {
            return grade;
        }

        public String getImage() {
            return image;
        }

        public List<String> getImageList() {
            return imageList;
        }

        public ConferenceLiveBean.LinkBean getLink() {
            return link;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIstop(int istop) {
            this.istop = istop;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setImageList(List<String> imageList) {
            this.imageList = imageList;
        }

        public void setLink(ConferenceLiveBean.LinkBean link) {
            this.link = link;
        }
    }
}
