/*
 * Model of a payload with a code and message around one result. The result carries point and money
 * figures, invite counts and a coupon object split into two lists. The only mutable state is the
 * ischecked flag on each coupon entry, so any selection made is stored in the loaded objects
 * themselves.
 */
package com.bz.yilianlife.bean;

import java.util.List;

public class JiFenYhqMsgBean {
    private int code;
    private ResultBean result;
    private String message;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public static class ResultBean {
        /**
         * points and integral are ints while money and orderMoney are doubles, so mixing them in
         * arithmetic promotes the result to double.
         */
        private int points;
        private double money;
        private double orderMoney;
        private int integral;
        private int orderCash;
        /**
         * defaultCoupon, coupon and isPoints are public. defaultCoupon has no getter and is read
         * from the field, while the other two can be read either way.
         */
        public String defaultCoupon;
        public CouponBean coupon;
        /**
         * isPoints is an int, not a boolean, so callers compare it against a number.
         */
        public int isPoints;
        private int needInvitePersonNumber;
        private int alreadyInvitePersonNumber;

        public int getPoints() {
            return points;
        }

        public double getMoney() {
            return money;
        }

        public double getOrderMoney() {
            return orderMoney;
        }

        public int getIntegral() {
            return integral;
        }

        public int getOrderCash() {
            return orderCash;
        }

        public CouponBean getCoupon() {
            return coupon;
        }

        public int getIsPoints() {
            return isPoints;
        }

        public int getNeedInvitePersonNumber() {
            return needInvitePersonNumber;
        }

        public int getAlreadyInvitePersonNumber() {
            return alreadyInvitePersonNumber;
        }

        public static class CouponBean {
            /**
             * The two lists hold different entry types with overlapping fields, so code handling
             * both cannot share one typed loop variable.
             */
            private List<OkBean> ok;
            private List<NoBean> no;

            public List<OkBean> getOk() {
                return ok;
            }

            public List<NoBean> getNo() {
                return no;
            }

            /**
             * Unlike OkBean, this entry has superimpose and goodsType and a Double min. Its
             * ischecked is public, so it can also be set directly without the setter.
             */
            public static class NoBean {
                public String userCouponId;
                private double discount;
                public boolean ischecked;
                private int superimpose;
                private int type;
                /**
                 * Unboxing min into a double throws NullPointerException when it was never
                 * assigned.
                 */
                private Double min;
                private int goodsType;
                private String name;
                private String beginTime;
                private String endTime;

                public String getUserCouponId() {
                    return userCouponId;
                }

                public double getDiscount() {
                    return discount;
                }

                public boolean isIschecked() {
                    return ischecked;
                }

                public void setIschecked(boolean ischecked) {
                    this.ischecked = ischecked;
                }

                public int getSuperimpose() {
                    return superimpose;
                }

                public int getType() {
                    return type;
                }

                public Double getMin() {
                    return min;
                }

                public int getGoodsType() {
                    return goodsType;
                }

                public String getName() {
                    return name;
                }

                public String getBeginTime() {
                    return beginTime;
                }

                public String getEndTime() {
                    return endTime;
                }
            }

            /**
             * Has issuer instead of superimpose and goodsType, an Integer min, and a private
             * ischecked changed only through setIschecked.
             */
            public static class OkBean {
                public String userCouponId;
                private double discount;
                /**
                 * A boolean field defaults to false, so every entry starts unchecked until
                 * setIschecked(true) runs.
                 */
                private boolean ischecked;
                private int type;
                private Integer min;
                private int issuer;
                private String name;
                private String beginTime;
                private String endTime;

                public String getUserCouponId() {
                    return userCouponId;
                }

                public double getDiscount() {
                    return discount;
                }

                public boolean isIschecked() {
                    return ischecked;
                }

                public void setIschecked(boolean ischecked) {
                    this.ischecked = ischecked;
                }

                public int getType() {
                    return type;
                }

                public Integer getMin() {
                    return min;
                }

                public int getIssuer() {
                    return issuer;
                }

                public String getName() {
                    return name;
                }

                public String getBeginTime() {
                    return beginTime;
                }

                public String getEndTime() {
                    return endTime;
                }
            }
        }
    }
}
