/*
 * Wraps a question-and-answer detail: an interlocution object, a guest object and a follow flag.
 * Only isFollowed is observable: setIsFollowed notifies data binding with id 59. Replacing guest
 * or interlocution sends no notification.
 */
package com.normevio.bean;

import android.databinding.Bindable;

public class QuestionAnswerDetailsBean extends BaseBean{

    private InterlocutionBean interlocution;
    private GuestBean guest;
    private int isFollowed;

    public GuestBean getGuest() {
        return guest;
    }

    public InterlocutionBean getInterlocution() {
        return interlocution;
    }

    @Bindable
    public int getIsFollowed() {
        return isFollowed;
    }

    public void setGuest(GuestBean guest) {
        this.guest = guest;
    }

    public void setInterlocution(InterlocutionBean interlocution) {
        this.interlocution = interlocution;
    }

    public void setIsFollowed(int isFollowed) {
        this.isFollowed = isFollowed;
        notifyPropertyChanged(59);
    }
}
