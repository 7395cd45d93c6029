/*
 * Holds read-only phase text plus a list of NumsBean. Each NumsBean stores a number and a padding
 * count and builds its display string on demand in getNumStr.
 */
package com.alvatix.brilliancead.model.wzyx;

import java.io.Serializable;
import java.util.List;

// The result of joining a lottery phase: the phase and the numbers the user got.
public class ParticipateResultBean implements Serializable {
    private String phaseStr;
    private List<NumsBean> nums;

    public String getPhaseStr() {
        return phaseStr;
    }

    public List<NumsBean> getNums() {
        return nums;
    }

    public static class NumsBean implements Serializable {
        private int num;
        private int zeroCount;

        /** num zero-padded to zeroCount + 1 digits (at most 4), e.g. 7 with zeroCount 2 gives "007". */
        public String getNumStr() {
            StringBuilder s = new StringBuilder(String.valueOf(num));
            // Padding is capped at three extra zeros: num 42 with zeroCount 5 gives width 4 and
            // "0042", while a zeroCount of 0 or less leaves num unpadded.
            int width = Math.min(zeroCount, 3) + 1;
            // Only pads and never trims, so a number already wider than width, such as 12345,
            // comes back whole.
            while (s.length() < width) {
                s.insert(0, '0');
            }
            return s.toString();
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setZeroCount(int zeroCount) {
            this.zeroCount = zeroCount;
        }
    }
}
