/*
 * Holds the whole init reply in one Entry: an ad list, three ArticleRes resources, discover
 * navigation links, a header operating image and link, a menu entry, web link tags, a push tip,
 * and the code and gray_model strings. The Gson annotation renames one field; under Gson's default
 * naming, the other fields match JSON keys of the same name. Nested static classes describe the
 * sub-objects. Three of them implement Serializable directly and two extend Entry. Getters return
 * the stored references without copying.
 */
package com.normevio.bean;

import com.normevio.base.data.ArticleRes;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class InitResponse extends Entry{


    /**
     * Ad entries whose fields are all Strings; see AdsBean.
     */
    private List<AdsBean> ads;
    /**
     * ArticleRes is reused for three resources: article, company article and the renamed extension
     * resource.
     */
    private ArticleRes articleHtmlResource;
    /**
     * code is kept as text, so callers compare it as a String rather than a parsed number.
     */
    private String code;
    private ArticleRes companyArticleHtmlResource;
    private List<DiscoverNavBean> discoverNavigation;
    /**
     * Gson fills this field from the JSON key meetingHtmlResource, while Java code reaches it
     * through getExtensionHtmlResource and setExtensionHtmlResource. Renaming the field keeps the
     * mapping, but changing the annotation value stops that key from being read.
     */
    @SerializedName("meetingHtmlResource")
    private ArticleRes extensionHtmlResource;
    /**
     * An unparsed string; the underscore name carries into its getter and setter and, under
     * default naming, into the JSON key.
     */
    private String gray_model;
    private HeaderOperatingBean headerOperating;
    private MenuBean menu;
    /**
     * Reuses TagsBean.TagBean for web links rather than a class of its own, so changes to TagBean
     * affect this list too.
     */
    private List<TagsBean.TagBean> navWebLinkList;
    private PushTipBean pushTip;

    public List<AdsBean> getAds() {
        return ads;
    }

    public ArticleRes getArticleHtmlResource() {
        return articleHtmlResource;
    }

    public String getCode() {
        return code;
    }

    public ArticleRes getCompanyArticleHtmlResource() {
        return companyArticleHtmlResource;
    }

    public List<DiscoverNavBean> getDiscoverNavigation() {
        return discoverNavigation;
    }

    /**
     * Returns the value that was read from meetingHtmlResource.
     */
    public ArticleRes getExtensionHtmlResource() {
        return extensionHtmlResource;
    }

    public String getGray_model() {
        return gray_model;
    }

    public HeaderOperatingBean getHeaderOperating() {
        return headerOperating;
    }

    public MenuBean getMenu() {
        return menu;
    }

    public List<TagsBean.TagBean> getNavWebLinkList() {
        return navWebLinkList;
    }

    public PushTipBean getPushTip() {
        return pushTip;
    }

    public void setAds(List<AdsBean> ads) {
        this.ads = ads;
    }

    public void setArticleHtmlResource(ArticleRes articleHtmlResource) {
        this.articleHtmlResource = articleHtmlResource;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCompanyArticleHtmlResource(ArticleRes companyArticleHtmlResource) {
        this.companyArticleHtmlResource = companyArticleHtmlResource;
    }

    public void setDiscoverNavigation(List<DiscoverNavBean> discoverNavigation) {
        this.discoverNavigation = discoverNavigation;
    }

    public void setExtensionHtmlResource(ArticleRes extensionHtmlResource) {
        this.extensionHtmlResource = extensionHtmlResource;
    }

    public void setGray_model(String gray_model) {
        this.gray_model = gray_model;
    }

    public void setHeaderOperating(HeaderOperatingBean headerOperating) {
        this.headerOperating = headerOperating;
    }

    public void setMenu(MenuBean menu) {
        this.menu = menu;
    }

    public void setNavWebLinkList(List<TagsBean.TagBean> navWebLinkList) {
        this.navWebLinkList = navWebLinkList;
    }

    public void setPushTip(PushTipBean pushTip) {
        this.pushTip = pushTip;
    }

    /**
     * A name and url pair. The no-argument constructor leaves both fields null for code that fills
     * them through setters.
     */
    public static class DiscoverNavBean implements Serializable{

        private String name;
        private String url;

        public DiscoverNavBean() {
        }

        /**
         * Sets both fields at once; neither argument is checked, so nulls pass straight through.
         */
        public DiscoverNavBean(String name, String url) {
            this.name = name;
            this.url = url;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }



    /**
     * One ad with image URLs at five sizes, times, position, type and flags, all stored as
     * Strings. IndexAd uses ints for isad, postion and type, but here callers parse or compare
     * text, and an unset value reads null rather than 0.
     */
    public static class AdsBean implements Serializable{

        private String bi;
        /**
         * starttime and endtime stay raw strings; nothing here parses them or checks that the
         * start comes before the end.
         */
        private String endtime;
        /**
         * These sizes differ from IndexAd's: 1080x1620, 1080x1850, 1440x2160, 720x1080 and
         * 750x1134. Each one is independent, and none falls back to another.
         */
        private String img1080x1620;
        private String img1080x1850;
        private String img1440x2160;
        private String img720x1080;
        private String img750x1134;
        private String isad;
        private String isread;
        private String postion;
        private String starttime;
        private String title;
        private String type;
        private String url;
        private String viewbi;

        public String getBi() {
            return bi;
        }

        public String getEndtime() {
            return endtime;
        }

        public String getImg1080x1620() {
            return img1080x1620;
        }

        public String getImg1080x1850() {
            return img1080x1850;
        }

        public String getImg1440x2160() {
            return img1440x2160;
        }

        public String getImg720x1080() {
            return img720x1080;
        }

        public String getImg750x1134() {
            return img750x1134;
        }

        public String getIsad() {
            return isad;
        }

        public String getIsread() {
            return isread;
        }

        public String getPostion() {
            return postion;
        }

        public String getStarttime() {
            return starttime;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getViewbi() {
            return viewbi;
        }

        public void setBi(String bi) {
            this.bi = bi;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public void setImg1080x1620(String img1080x1620) {
            this.img1080x1620 = img1080x1620;
        }

        public void setImg1080x1850(String img1080x1850) {
            this.img1080x1850 = img1080x1850;
        }

        public void setImg1440x2160(String img1440x2160) {
            this.img1440x2160 = img1440x2160;
        }

        public void setImg720x1080(String img720x1080) {
            this.img720x1080 = img720x1080;
        }

        public void setImg750x1134(String img750x1134) {
            this.img750x1134 = img750x1134;
        }

        public void setIsad(String isad) {
            this.isad = isad;
        }

        public void setIsread(String isread) {
            this.isread = isread;
        }

        public void setPostion(String postion) {
            this.postion = postion;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setViewbi(String viewbi) {
            this.viewbi = viewbi;
        }
    }

    /**
     * Image path and link path for the header operating slot; it extends Entry rather than
     * implementing Serializable like AdsBean.
     */
    public static class HeaderOperatingBean extends Entry{

        private String imgPath;
        private String urlPath;

        public String getImgPath() {
            return imgPath;
        }

        public String getUrlPath() {
            return urlPath;
        }

        public void setImgPath(String imgPath) {
            this.imgPath = imgPath;
        }

        public void setUrlPath(String urlPath) {
            this.urlPath = urlPath;
        }

    }

    /**
     * Menu entry with icons at 43x43, 86x86 and 129x129, plus position, type, url and an enable
     * flag, all as Strings.
     */
    public static class MenuBean implements Serializable{

        /**
         * Kept as a String; nothing here turns it into true or false, so each caller decides which
         * text counts as enabled.
         */
        private String enable;
        private String icon129x129;
        private String icon43x43;
        private String icon86x86;
        private String position;
        private String type;
        private String url;

        public String getEnable() {
            return enable;
        }

        public String getIcon129x129() {
            return icon129x129;
        }

        public String getIcon43x43() {
            return icon43x43;
        }

        public String getIcon86x86() {
            return icon86x86;
        }

        public String getPosition() {
            return position;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public void setEnable(String enable) {
            this.enable = enable;
        }

        public void setIcon129x129(String icon129x129) {
            this.icon129x129 = icon129x129;
        }

        public void setIcon43x43(String icon43x43) {
            this.icon43x43 = icon43x43;
        }

        public void setIcon86x86(String icon86x86) {
            this.icon86x86 = icon86x86;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }

    }

    /**
     * Push tip settings as three Strings: content text, frequency and open; frequency is not
     * parsed into a number here.
     */
    public static class PushTipBean extends Entry{

        private String content;
        private String frequency;
        private String open;

        public String getContent() {
            return content;
        }

        public String getFrequency() {
            return frequency;
        }

        public String getOpen() {
            return open;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setFrequency(String frequency) {
            this.frequency = frequency;
        }

        public void setOpen(String open) {
            this.open = open;
        }

    }


}
