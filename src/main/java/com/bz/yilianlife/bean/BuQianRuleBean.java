/*
 * Holds a code and one result with a numeric type and two values kept as strings.
 */
package com.bz.yilianlife.bean;

public class BuQianRuleBean {
    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private int type;
        /**
         * integral has both a public field and getIntegral, while invitePersonNumber is read only
         * as a public field.
         */
        public String integral;
        public String invitePersonNumber;

        public int getType() {
            return type;
        }

        public String getIntegral() {
            return integral;
        }
    }
}
