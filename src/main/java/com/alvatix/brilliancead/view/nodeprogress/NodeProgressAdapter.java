/*
 * Gives callers an item count and a list of LogisticsData entries.
 */
package com.alvatix.brilliancead.view.nodeprogress;

import java.util.List;

public interface NodeProgressAdapter {

    int getCount();

    List<LogisticsData> getData();

}
