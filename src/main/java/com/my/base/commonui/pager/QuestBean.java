/*
 * Sorting uses only the name. Joining the sorted toString() results gives text such as "a=1&b=2&",
 * with a trailing ampersand.
 */
package com.my.base.commonui.pager;

/**
 * One form parameter of a request, sorted by name when the request signature is built; it prints
 * as "name=value&".
 */
public class QuestBean implements Comparable<QuestBean> {
    private String strkey;
    private String strvalues;

    public void setStrkey(String strkey) {
        this.strkey = strkey;
    }

    public void setStrvalues(String strvalues) {
        this.strvalues = strvalues;
    }

    @Override
    public int compareTo(QuestBean other) {
        // String order compares character codes, so upper-case names sort before lower-case ones,
        // e.g. "Z" before "a".
        return strkey.compareTo(other.strkey);
    }

    @Override
    public String toString() {
        // A null value prints as "null".
        return strkey + "=" + strvalues + "&";
    }
}
