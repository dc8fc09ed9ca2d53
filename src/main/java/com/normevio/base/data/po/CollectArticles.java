/*
 * Holds one collected article as a plain object with public fields plus matching getters and
 * setters, so callers may read a value either way and always reach the same field. Besides the
 * article's own text, icon and id data, it keeps list display state (selection and whether images
 * are hidden) and a record of when it was collected and whether it has been synchronised. It
 * extends Entry.
 */
package com.normevio.base.data.po;

/**
 * 收藏数据库存储类
 */
public class CollectArticles extends Entry {

    /**
     * Declared int, so it starts at 0 until set; getId and setId work directly on it.
     */
    public int id;
    public String title;
    public String description;
    public String category;

    /**
     * Unlike most fields these two are private and default to false; reach them through
     * isSelect/setSelect and isVis/setVis.
     */
    private boolean isSelect;//列表是否处于选择状态
    private boolean isVis;//列表是否处于隐藏图片状态

    /**
     * Holds the resource style, with icon1 to icon3 as three separate image slots next to the
     * single icon field.
     */
    private String resourceStyle;//资讯类型
    private String icon1;
    private String icon2;
    private String icon3;

    public String getIcon1() {
        return icon1;
    }

    public void setIcon1(String icon1) {
        this.icon1 = icon1;
    }

    public String getIcon2() {
        return icon2;
    }

    public void setIcon2(String icon2) {
        this.icon2 = icon2;
    }

    public String getIcon3() {
        return icon3;
    }

    public void setIcon3(String icon3) {
        this.icon3 = icon3;
    }

    public String getResourceStyle() {
        return resourceStyle;
    }

    public void setResourceStyle(String resourceStyle) {
        this.resourceStyle = resourceStyle;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getArticleFrom() {
        return articleFrom;
    }

    public void setArticleFrom(String articleFrom) {
        this.articleFrom = articleFrom;
    }

    public String getSayGoodState() {
        return sayGoodState;
    }

    public void setSayGoodState(String sayGoodState) {
        this.sayGoodState = sayGoodState;
    }

    /**
     * The like state is kept as a String, not a boolean, so any text a caller stores passes
     * through unchecked.
     */
    public String articleFrom;//文章来源   也就是资讯来源描述
    public String sayGoodState; //点赞状态

    public String getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(String insertTime) {
        this.insertTime = insertTime;
    }

    public String insertTime;//收藏时间

    public String getShort_title() {
        return short_title;
    }

    public void setShort_title(String short_title) {
        this.short_title = short_title;
    }

    public String short_title;

    public String getIsmore() {
        return ismore;
    }

    public void setIsmore(String ismore) {
        this.ismore = ismore;
    }

    public String ismore;

    public String getIsSynchronous() {
        return isSynchronous;
    }

    public void setIsSynchronous(String isSynchronous) {
        this.isSynchronous = isSynchronous;
    }

    /**
     * Stored as a String, so what counts as synchronised depends on the value callers write.
     */
    public String isSynchronous;//是否同步到后台

    /**
     * The only article-data field that is private, so outside code must use getArticleId and
     * setArticleId.
     */
    private String articleId;
    public String commentCount;//当前的评论数量
    public String pubtime;
    /**
     * Stored as a String here, although ChannelArticles keeps its channel id as an int column.
     */
    public String channelId;
    public String icon;
    public String url;
    public String contentFile;

    public int getId(){
        return id;
    }
    public void setId(int id){
        this.id= id;
    }

    public String getTitle(){
        return title;
    }
    public void setTitle(String title){
        this.title= title;
    }

    public String getDescription(){
        return description;
    }
    public void setDescription(String description){
        this.description= description;
    }

    public String getCategory(){
        return category;
    }
    public void setCategory(String category){
        this.category= category;
    }
    public String getArticleId(){
        return articleId;
    }
    public void setArticleId(String articleId){
        this.articleId= articleId;
    }

    public String getCommentCount(){
        return commentCount;
    }
    public void setCommentCount(String commentCount){
        this.commentCount= commentCount;
    }

    public String getPubtime(){
        return pubtime;
    }
    public void setPubtime(String pubtime){
        this.pubtime= pubtime;
    }

    public String getChannelId(){
        return channelId;
    }
    /**
     * Takes any String unchecked; a value that is not numeric would not match an int channel id
     * elsewhere.
     */
    public void setChannelId(String channelId){
        this.channelId= channelId;
    }


    public String getIcon(){
        return icon;
    }
    public void setIcon(String icon){
        this.icon= icon;
    }

    public String getUrl(){
        return url;
    }
    public void setUrl(String url){
        this.url= url;
    }

    public String getContentFile() {
        return contentFile;
    }

    public void setContentFile(String contentFile) {
        this.contentFile = contentFile;
    }

    public boolean isVis() {
        return isVis;
    }

    /**
     * Writes the same hidden-image flag that isVis reads.
     */
    public void setVis(boolean vis) {
        isVis = vis;
    }
}
