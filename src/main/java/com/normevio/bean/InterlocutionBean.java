/*
 * Holds one record of title, image, share URL, display times, status and counts for data binding.
 * The ten getters marked @Bindable feed bound views, and their setters store the value then call
 * the inherited notifyPropertyChanged with a fixed id so those views refresh. id, startTime,
 * endTime, imageWebp and introduction have plain getters and setters that notify nothing.
 */
package com.normevio.bean;

import android.databinding.Bindable;

public class InterlocutionBean extends Entry {
    private int id;
    private int answer;
    private String displayTime;
    private String displayTimePeriod;
    /**
     * startTime and endTime are not bindable, so changing them does not refresh a bound view;
     * displayTime and displayTimePeriod are the bound time texts.
     */
    private String endTime;
    private int follow;
    private String image;
    private String imageWebp;
    private String introduction;
    private int question;
    /**
     * questionCount is a long while question and answer are ints, so it can go past
     * Integer.MAX_VALUE without wrapping.
     */
    private long questionCount;
    private String shareUrl;
    private String startTime;
    private int status;
    private String title;

    @Bindable
    public int getAnswer() {
        return answer;
    }

    @Bindable
    public String getDisplayTime() {
        return displayTime;
    }

    @Bindable
    public String getDisplayTimePeriod() {
        return displayTimePeriod;
    }

    public String getEndTime() {
        return endTime;
    }

    @Bindable
    public int getFollow() {
        return follow;
    }

    public int getId() {
        return id;
    }

    @Bindable
    public String getImage() {
        return image;
    }

    public String getImageWebp() {
        return imageWebp;
    }

    public String getIntroduction() {
        return introduction;
    }

    @Bindable
    public int getQuestion() {
        return question;
    }

    @Bindable
    public long getQuestionCount() {
        return questionCount;
    }

    @Bindable
    public String getShareUrl() {
        return shareUrl;
    }

    public String getStartTime() {
        return startTime;
    }

    @Bindable
    public int getStatus() {
        return status;
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    /**
     * Each notifying setter fires even when the new value equals the old one, because no
     * comparison is made first.
     */
    public void setAnswer(int answer) {
        this.answer = answer;
        notifyPropertyChanged(2);
    }

    public void setDisplayTime(String displayTime) {
        this.displayTime = displayTime;
        notifyPropertyChanged(27);
    }

    public void setDisplayTimePeriod(String displayTimePeriod) {
        this.displayTimePeriod = displayTimePeriod;
        notifyPropertyChanged(28);
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFollow(int follow) {
        this.follow = follow;
        notifyPropertyChanged(36);
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
        notifyPropertyChanged(50);
    }

    /**
     * Notifies nothing, so a view bound to image does not switch to this value when only imageWebp
     * changes.
     */
    public void setImageWebp(String imageWebp) {
        this.imageWebp = imageWebp;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setQuestion(int question) {
        this.question = question;
        notifyPropertyChanged(92);
    }

    public void setQuestionCount(long questionCount) {
        this.questionCount = questionCount;
        notifyPropertyChanged(93);
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
        notifyPropertyChanged(105);
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
        notifyPropertyChanged(107);
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(117);
    }
}
