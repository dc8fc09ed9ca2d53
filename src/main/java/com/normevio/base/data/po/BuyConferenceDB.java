/*
 * Plain data holder for one conference attendance record: a local row id, the meeting and ticket
 * ids, name, time and place strings, and a downTime value, all reached through getters and
 * setters.
 */
package com.normevio.base.data.po;

/**
 * 参会表
 */
public class BuyConferenceDB extends Entry {
    private int id;//本地数据id
    private int meetingId; //参会 ID
    private int ticketId;  //票ID
    private String name;
    private String time;
    private String place;

    /**
     * BuyConferenceDB_Table neither binds nor loads this field, so it lives only on the in-memory
     * object and is not restored by a load.
     */
    private long downTime;

    public long getDownTime() {
        return downTime;
    }

    public void setDownTime(long downTime) {
        this.downTime = downTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMeetingId() {
        return meetingId;
    }

    public void setMeetingId(int meetingId) {
        this.meetingId = meetingId;
    }

    public int getTicketId() {
        return ticketId;
    }

    public void setTicketId(int ticketId) {
        this.ticketId = ticketId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }
}
