/*
 * Holds a conference page in three parts: a MeetingBean with name and image, an EventBean with
 * title, image and introduction, and a list of LiveBean updates, each of which may carry images
 * and a LinkBean. Every nested type is static and extends Entry, so each part is Serializable on
 * its own. The outer class extends BaseBean and so also carries code and msg. Accessors only
 * assign or return the stored objects.
 */
package com.normevio.bean;

import java.util.List;

/**
 * A conference's live page: the meeting, its event and the live updates.
 */
public class ConferenceLiveBean extends BaseBean {

    private MeetingBean meeting;
    private EventBean event;
    /**
     * The getter returns this same list, not a copy. It is null until setLiveList runs, so callers
     * must check for null as well as an empty list.
     */
    private List<LiveBean> liveList;

    public MeetingBean getMeeting() {
        return meeting;
    }

    public EventBean getEvent() {
        return event;
    }

    public List<LiveBean> getLiveList() {
        return liveList;
    }

    public void setMeeting(MeetingBean meeting) {
        this.meeting = meeting;
    }

    public void setEvent(EventBean event) {
        this.event = event;
    }

    public void setLiveList(List<LiveBean> liveList) {
        this.liveList = liveList;
    }

    public static class MeetingBean extends Entry {

        private String name;
        private String image;

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }

    public static class EventBean extends Entry {

        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Only title has a setter: nothing in this class assigns image or introduction, so they
         * stay null unless filled through field access such as reflection.
         */
        private String image;
        private String introduction;

        public String getImage() {
            return image;
        }

        public String getIntroduction() {
            return introduction;
        }
    }

    public static class LiveBean extends Entry {

        private int id;
        private String time;
        private String content;
        /**
         * commentCount and grade are ints that read 0 when never set, which cannot be told apart
         * from a real zero.
         */
        private int commentCount;
        private int grade;
        /**
         * Images come as single image and imageWebp strings plus the imageList and imageWebpList
         * lists. The setters are independent and do not keep the pairs in step, so the two lists
         * may differ in length.
         */
        private String image;
        private String imageWebp;
        private List<String> imageList;
        private List<String> imageWebpList;
        /**
         * Stays null when no link is set. LinkBean's type and id are ints that read 0 when unset.
         */
        private LinkBean link;

        public int getId() {
            return id;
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

        public String getImageWebp() {
            return imageWebp;
        }

        public List<String> getImageList() {
            return imageList;
        }

        public List<String> getImageWebpList() {
            return imageWebpList;
        }

        public LinkBean getLink() {
            return link;
        }

        public void setId(int id) {
            this.id = id;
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

        public void setImageWebp(String imageWebp) {
            this.imageWebp = imageWebp;
        }

        public void setImageList(List<String> imageList) {
            this.imageList = imageList;
        }

        public void setImageWebpList(List<String> imageWebpList) {
            this.imageWebpList = imageWebpList;
        }

        public void setLink(LinkBean link) {
            this.link = link;
        }
    }

    public static class LinkBean extends Entry {

        private int type;
        private int id;
        private String url;

        public int getType() {
            return type;
        }

        public int getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
