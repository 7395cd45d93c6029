/*
 * Carries two per-user totals, one released and one split, as doubles with plain accessors; both
 * read 0.0 until set.
 */
package com.alvatix.brilliancead.model.finance;

public class ReleaseAndCfModel {
    /**
     * totalReleaseNums:个人总释放量
     * totalSplitNums 个人总拆分量
     */
    private double totalReleaseNums;
    private double totalSplitNums;
    
    public double getTotalReleaseNums() { return totalReleaseNums; }

    public void setTotalReleaseNums(double totalReleaseNums) { this.totalReleaseNums = totalReleaseNums; }

    public double getTotalSplitNums() { return totalSplitNums; }

    public void setTotalSplitNums(double totalSplitNums) { this.totalSplitNums = totalSplitNums; }
}
