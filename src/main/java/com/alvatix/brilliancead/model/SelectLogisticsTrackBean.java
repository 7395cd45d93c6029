/*
 * Read-only tracking result: the success flag decides whether to read the trace list or the
 * reason. The nested TracesBean holds each timed station line.
 */
package com.alvatix.brilliancead.model;

import java.io.Serializable;
import java.util.List;

// A parcel's tracking: whether it was found, its state and the trace lines (or why none).
public class SelectLogisticsTrackBean implements Serializable {
    private boolean success;
    private int state;
    private String reason;
    /**
     * May be null when nothing filled it. The getter returns the stored list itself, so changes
     * made through it alter this object.
     */
    private List<TracesBean> traces;

    public boolean isSuccess() {
        return success;
    }

    public int getState() {
        return state;
    }

    public String getReason() {
        return reason;
    }

    public List<TracesBean> getTraces() {
        return traces;
    }

    /**
     * Static nested, so a trace line exists without an outer instance and serializes on its own.
     */
    public static class TracesBean implements Serializable {
        /**
         * The time is kept as text and is never parsed into a time value.
         */
        private String acceptTime;
        private String acceptStation;

        public String getAcceptTime() {
            return acceptTime;
        }

        public String getAcceptStation() {
            return acceptStation;
        }
    }
}
