/*
 * Models an article detail response: the article's own fields (title, body wrapper, counts, times,
 * share link and image) plus nested beans for the posting member, company, celebrity and
 * organization, and a list of related-reading items. Gson's @SerializedName ties the JSON key
 * sharePath to the field path, which is declared at the end of the class and reached through
 * getPath and setPath. The nested static classes extend Entry and mirror the JSON objects;
 * RelatedReadingBean repeats many top-level article fields for each recommended item. toString
 * joins every field into one line, and no other method does more than read or write a field.
 */
package com.normevio.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 描述：  创建文章目录
 */

public class EbNumberArticleBean extends BaseBean {
    
    /* ------------------------------- 成员变量 ---------------------------- */
    private String author;      //  文章作者
    /**
     * authorType and category are plain ints that stay 0 when absent; this class gives other
     * values no meaning.
     */
    private int authorType;     //  0   作者类型
    private int category;       //  0    作者分类
    /**
     * celebrity is null unless the payload supplies it, so callers must check it before reading
     * its name or position.
     */
    private CelebrityBean celebrity;      //  名人信息 默认情况下为null
    private int commented;      //  0    评论数
    /**
     * company can hold id 0 and a null name; companyId below is a separate int, and nothing here
     * keeps it equal to company.id.
     */
    private CompanyBean company;    //  公司  id = 0 , name = 默认为null
    private int companyId;      //  公众号id
    private String description;     //  描述
    /**
     * htmlBody is returned exactly as stored; it is null when the payload carries no body.
     */
    private HtmlBodyBean htmlBody;      //  webview 显示数据
    /**
     * The article id is an int here, while FeedBean in EbMyFollowBean keeps its article id as a
     * String.
     */
    private int id;               //  文章id
    private String image;           //  头像
    private String introduction;    //  简介
    /**
     * member, organization and celebrity are each filled independently and are null when their
     * keys are absent.
     */
    private MemberBean member;      //  成员 具体参数参考json  参数
    private OrganizationBean organization;  //  认证博主公司信息
    private int praise;             //  0   点赞数
    /**
     * publishTime and updatedTime are Strings kept as received; no parsing or format check happens
     * here.
     */
    private String publishTime;     //  发布时间
    /**
     * relatedReading stays null, not empty, when its key is absent, and getRelatedReading returns
     * the list itself, so changes a caller makes show up in this bean.
     */
    private List<RelatedReadingBean> relatedReading;    //  推荐数据
    /**
     * sharePathImage and shareUrl are kept apart from path, which comes from the sharePath key
     * declared at the end of the class.
     */
    private String sharePathImage;      //  分享图片地址
    private String shareUrl;            //  分享链接Url
    private String source;          //  来源
    private String  style;          //  样式
    private String theme;           //  主题
    private String title;           //  标题
    private String updatedTime;     //  更新时间
    /**
     * username stays null whenever the payload leaves it out.
     */
    private String username;        //  服务号好像显示会有这个条目 
    @SerializedName("wxname")
    private String wxname;      //  微信标题
    /* ------------------------------- END 成员变量 ---------------------------- */


    /* ----------------------------------- getter ------------------------------------- */


    public String getAuthor() {
        return author;
    }

    public int getAuthorType() {
        return authorType;
    }

    public int getCategory() {
        return category;
    }

    public CelebrityBean getCelebrity() {
        return celebrity;
    }

    public int getCommented() {
        return commented;
    }

    public CompanyBean getCompany() {
        return company;
    }

    public int getCompanyId() {
        return companyId;
    }

    public String getDescription() {
        return description;
    }

    public HtmlBodyBean getHtmlBody() {
        return htmlBody;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getIntroduction() {
        return introduction;
    }

    public MemberBean getMember() {
        return member;
    }

    public OrganizationBean getOrganization() {
        return organization;
    }

    /**
     * Returns path, which Gson fills from the sharePath key; the field is declared after the
     * nested classes, which Java allows for use inside methods.
     */
    public String getPath() {
        return path;
    }

    public int getPraise() {
        return praise;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public List<RelatedReadingBean> getRelatedReading() {
        return relatedReading;
    }

    public String getSharePathImage() {
        return sharePathImage;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getSource() {
        return source;
    }

    public String getStyle() {
        return style;
    }

    public String getTheme() {
        return theme;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public String getUsername() {
        return username;
    }

    public String getWxname() {
        return wxname;
    }

    /* ----------------------------------- END getter ------------------------------------- */


    /* ----------------------------------- setter ---------------------------------------- */
    public void setAuthor(String author) {
        this.author = author;
    }

    public void setAuthorType(int authorType) {
        this.authorType = authorType;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setCelebrity(CelebrityBean celebrity) {
        this.celebrity = celebrity;
    }

    public void setCommented(int commented) {
        this.commented = commented;
    }

    public void setCompany(CompanyBean company) {
        this.company = company;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHtmlBody(HtmlBodyBean htmlBody) {
        this.htmlBody = htmlBody;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setMember(MemberBean member) {
        this.member = member;
    }

    public void setOrganization(OrganizationBean organization) {
        this.organization = organization;
    }

    /**
     * Writes the same field that Gson writes out under the sharePath key, so a value set here
     * appears under that key.
     */
    public void setPath(String path) {
        this.path = path;
    }

    public void setPraise(int praise) {
        this.praise = praise;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setRelatedReading(List<RelatedReadingBean> relatedReading) {
        this.relatedReading = relatedReading;
    }

    public void setSharePathImage(String sharePathImage) {
        this.sharePathImage = sharePathImage;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setWxname(String wxname) {
        this.wxname = wxname;
    }
    /* --------------------------------- END setter  ------------------------------------ */



    @Override
    public String toString() {
        // Builds a one-line dump in a fixed order that differs from the field order. String
        // concatenation prints null fields as "null", and nested beans and the related list are
        // rendered by their own toString, so a long related list gives a long string. The path
        // field appears as path, not under its JSON key sharePath.
        return "EbNumberArticleBean{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", introduction='" + introduction + '\'' +
                ", description='" + description + '\'' +
                ", author='" + author + '\'' +
                ", source='" + source + '\'' +
                ", image='" + image + '\'' +
                ", sharePathImage='" + sharePathImage + '\'' +
                ", publishTime='" + publishTime + '\'' +
                ", companyId=" + companyId +
                ", authorType=" + authorType +
                ", category=" + category +
                ", theme='" + theme + '\'' +
                ", praise=" + praise +
                ", commented=" + commented +
                ", style='" + style + '\'' +
                ", shareUrl='" + shareUrl + '\'' +
                ", member=" + member +
                ", company=" + company +
                ", celebrity=" + celebrity +
                ", organization=" + organization +
                ", relatedReading=" + relatedReading +
                ", updatedTime='" + updatedTime + '\'' +
                ", path='" + path + '\'' +
                ", wxname='" + wxname + '\'' +
                ", username='" + username + '\'' +
                ", htmlBody=" + htmlBody +
                '}';
    }

    /**
     * MemberBean describes the posting user through avatar, nickname, introduction, sex and an
     * expansionType int whose values this class leaves uninterpreted.
     */
    public static class MemberBean extends Entry {
        /* ------------------------------- 变量 ---------------------------- */
        private String avatar;                     //头像
        private int expansionType;                 //用户类型
        private int id;                            //用户id
        private String introduction;               //简介
        private String nickname;                   //用户名
        /**
         * sex is a String, not a number or enum, so comparisons are made on text.
         */
        private String sex;                        //用户性别
        /* ------------------------------- getter ---------------------------- */

        public String getAvatar() {
            return avatar;
        }

        public int getExpansionType() {
            return expansionType;
        }

        public int getId() {
            return id;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getNickname() {
            return nickname;
        }

        public String getSex() {
            return sex;
        }

        /* ------------------------------ END getter ---------------------------- */
        
        /* ------------------------------- setter ---------------------------- */


        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setExpansionType(int expansionType) {
            this.expansionType = expansionType;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        /* ------------------------------- END setter ---------------------------- */

    }

    /**
     * CompanyBean is the id-and-name object behind the company field; id is 0 and name null when
     * the values are absent.
     */
    public static class CompanyBean extends Entry{
        /* ------------------- 变量 ------------------ */
        private int id;         //  cid
        private String name;    //  名称
        /* ------------------- END 变量 ------------------ */

        /* ----------------------- getter -------------------------*/

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
        /* ----------------------- END getter ---------------------*/

        /* ----------------------- setter  ---------------------*/

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
        /* ----------------------- END setter  --------------------*/

    }

    /**
     * CelebrityBean adds organization and position as plain Strings to an id, a name and a banner
     * image.
     */
    public static class CelebrityBean extends Entry{

        /* ---------------------------------- 成员变量  ----------------------------------------*/
        private String bannerImage;  //  公众号二维码
        private int id;     //  cid
        private String name;    //  用户名
        /**
         * organization here is a String, unlike the OrganizationBean object held on the article.
         */
        private String organization;    //  企业
        private String position;        //  职位
        /* ---------------------------------- END 成员变量  ----------------------------------------*/

        /* ---------------------------------- getter ----------------------------------*/

        public String getBannerImage() {
            return bannerImage;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getOrganization() {
            return organization;
        }

        public String getPosition() {
            return position;
        }

        /* ---------------------------------- END getter ---------------------------------------*/

        /* ---------------------------------- setter ----------------------------------*/

        public void setBannerImage(String bannerImage) {
            this.bannerImage = bannerImage;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrganization(String organization) {
            this.organization = organization;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        /* ---------------------------------- END setter ---------------------------------------*/

    }

    /**
     * OrganizationBean shares the id, name and bannerImage shape with part of CelebrityBean but is
     * a separate type; id 0 with a null name is its empty case.
     */
    public static class OrganizationBean extends Entry{
        
        /* --------------------------------- 成员变量 --------------------------------------*/
        private String bannerImage;  //      认证公众号二维码
        private int id;     //  0   认证公众号id
        private String name;    //  空   企业名称
        /* --------------------------------- END 成员变量  --------------------------------------*/

        /* --------------------------------- getter --------------------------------------*/

        public String getBannerImage() {
            return bannerImage;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /* --------------------------------- END getter --------------------------------------*/

        /* --------------------------------- setter --------------------------------------*/

        public void setBannerImage(String bannerImage) {
            this.bannerImage = bannerImage;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        /* --------------------------------- END setter--------------------------------------*/
    }

    /**
     * RelatedReadingBean is one recommended item. It repeats most top-level article fields but has
     * no nested member, company or organization objects.
     */
    public static class RelatedReadingBean extends Entry {

        /* --------------------------------------- 成员变量 ------------------------------------ */
        private String author;              //  作者
        private int authorType;             //  0   作者类型
        /**
         * body is read as delivered; nothing here strips markup from it.
         */
        private String body;                //  没用的标签 可以忽略 一般都是标签
        private int category;               //  0
        /**
         * commented is an int that stays 0 when absent; praise below is a separate count.
         */
        private int commented;              //  0     喜欢
        private int companyId;              //  公众号id    
        private int id;                     //  文章id
        private String image;               //  头像
        private String introduction;        //  正文
        private int praise;                 //  0   赞数
        private String publishTime;         //  发布时间
        private String shareUrl;            //  链接
        private String source;              //  微信为主
        /**
         * style is a String here and on the article itself, even when its value looks numeric, so
         * it is compared as text.
         */
        private String style;               //  0
        private String theme;               //  标签
        private String title;               //  标题
        /* --------------------------------------- END 成员变量 ------------------------------------ */

        /* --------------------------------------- getter ------------------------------------ */
        public String getAuthor() {
            return author;
        }

        public int getAuthorType() {
            return authorType;
        }

        public String getBody() {
            return body;
        }

        public int getCategory() {
            return category;
        }

        public int getCommented() {
            return commented;
        }

        public int getCompanyId() {
            return companyId;
        }

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getIntroduction() {
            return introduction;
        }

        public int getPraise() {
            return praise;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getSource() {
            return source;
        }

        public String getStyle() {
            return style;
        }

        public String getTheme() {
            return theme;
        }

        public String getTitle() {
            return title;
        }
        /* --------------------------------------- END getter ------------------------------------ */
        /* --------------------------------------- setter ------------------------------------ */

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setAuthorType(int authorType) {
            this.authorType = authorType;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public void setCommented(int commented) {
            this.commented = commented;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public void setPraise(int praise) {
            this.praise = praise;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setStyle(String style) {
            this.style = style;
        }

        public void setTheme(String theme) {
            this.theme = theme;
        }

        public void setTitle(String title) {
            this.title = title;
        }
        /* --------------------------------------- END setter ------------------------------------ */
    }

    /* --------------------------------- Path 分享------------------------------------------ */
    @SerializedName("sharePath")
    private String path;
}
