/*
 * Holds two int tallies, ownShare and inShare, with getters and setters only; both read 0 until
 * set.
 */
package com.alvatix.brilliancead.model;

public class GetShareNumModel {

    private int ownShare;
    private int inShare;

    public int getOwnShare() {
        return ownShare;
    }

    public void setOwnShare(int ownShare) {
        this.ownShare = ownShare;
    }

    public int getInShare() {
        return inShare;
    }

    public void setInShare(int inShare) {
        this.inShare = inShare;
    }
}
