/*
 * Neither the outer class nor ResultBean has fields. Only the innermost ListBean carries data:
 * three strings (image, name and couponName) read through getters.
 */
package com.bz.yilianlife.bean;

public class EveryDayBagBean {

    public static class ResultBean {

        public static class ListBean {
            private String image;
            private String name;
            private String couponName;

            public String getImage() {
                return image;
            }

            public String getName() {
                return name;
            }

            public String getCouponName() {
                return couponName;
            }
        }
    }
}
