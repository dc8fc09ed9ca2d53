package com.normevio.bean;

import java.util.List;

/**
 * A live channel page: recommended lives, the live updates and the text ads of its marquee.
 */
public class GetLiveBean extends BaseBean {

    private List<LiveRecommendBean> liveRecommend;
    private List<LiveBean> liveList;
    private List<AdLiveBean> adLive;

    public List<LiveRecommendBean> getLiveRecommend() {
        return liveRecommend;
    }

    public List<LiveBean> getLiveList() {
        return liveList;
    }

    public List<AdLiveBean> getAdLive() {
        return adLive;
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

    /**
     * A live update as a meeting's (ConferenceLiveBean.LiveBean), pinned when istop is not 0.
     */
    public static class LiveBean extends ConferenceLiveBean.LiveBean {

        private int istop;

        public int getIstop() {
            return istop;
        }

        public void setIstop(int istop) {
            this.istop = istop;
        }
    }
}
