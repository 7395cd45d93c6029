/*
 * Read-only category id with a list of nested labels. After filling, only each label's select flag
 * can change.
 */
package com.alvatix.brilliancead.model.home;

import java.io.Serializable;
import java.util.List;

// A main shop category of the home screen with its labels (sub-categories).
public class HomeDataModel implements Serializable {
    private long commodityCategoriesId;
    /**
     * The getter returns the stored list itself, so toggling a label through it changes this
     * object; it is null if absent.
     */
    private List<LabelsBean> labels;

    public long getCommodityCategoriesId() {
        return commodityCategoriesId;
    }

    public List<LabelsBean> getLabels() {
        return labels;
    }

    /**
     * Static nested label holding an id, a name and a pick flag.
     */
    public static class LabelsBean implements Serializable {
        private long physicalLabelId;
        private String labelName;
        /**
         * Defaults to false until a caller sets it.
         */
        private boolean select;

        public long getPhysicalLabelId() {
            return physicalLabelId;
        }

        public String getLabelName() {
            return labelName;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
