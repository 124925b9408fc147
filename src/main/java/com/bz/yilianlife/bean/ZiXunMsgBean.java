/*
 * Read-only model of a response with a numeric code and a list of results. Each result holds
 * total, title, content, type, end time, create time and surplus values.
 */
package com.bz.yilianlife.bean;

import java.io.Serializable;
import java.util.List;

public class ZiXunMsgBean {
    private int code;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Only the entry type is Serializable, so single entries can travel through Java
     * serialization, for example as an Intent extra, but the outer response cannot.
     */
    public static class ResultBean implements Serializable {
        public String total;
        public String title;
        public String content;
        public int type;
        public String endTime;
        /**
         * Spelled as it stands; the getter uses the same spelling, so both must stay in step.
         */
        private String ctreateTime;
        public String surplus;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public int getType() {
            return type;
        }

        public String getCtreateTime() {
            return ctreateTime;
        }
    }
}
