/*
 * Holds a read-only record in which noteState is the only field with a setter, so a screen can
 * change an entry's state locally without refetching it; that change lives only in this object.
 */
package com.alvatix.brilliancead.model.news;

import java.io.Serializable;

// One notice of the finance, order or fans message lists; noteValue holds the notice's JSON payload.
public class FinanceOrderFansModel implements Serializable {
    private long noteId;
    private String noteName;
    /**
     * Kept as a raw string and never parsed here, so each reader decodes it itself and must handle
     * null.
     */
    private String noteValue;
    private int valueType;
    private int noteState;
    private long createTime;

    public long getNoteId() {
        return noteId;
    }

    public String getNoteName() {
        return noteName;
    }

    public String getNoteValue() {
        return noteValue;
    }

    public int getValueType() {
        return valueType;
    }

    public int getNoteState() {
        return noteState;
    }

    public void setNoteState(int noteState) {
        this.noteState = noteState;
    }

    public long getCreateTime() {
        return createTime;
    }
}
