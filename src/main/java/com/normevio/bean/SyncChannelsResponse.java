/*
 * Response subtype that carries a status string and a SubChannels value, each exposed through
 * plain getters and setters with no checks or defaults.
 */
package com.normevio.bean;

public class SyncChannelsResponse extends Response {

    private String status;
    private SubChannels subchannels;


    public String getStatus() {
        return status;
    }

    public SubChannels getSubchannels() {
        return subchannels;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubchannels(SubChannels subchannels) {
        this.subchannels = subchannels;
    }
}
