/*
 * Model of a detail payload: a code and a public message around one result. The result holds
 * coupons and two pairs of option lists, ticket options and card options, which carry prices, age
 * and person limits and three note objects. Ticket and card options and their note types are
 * Serializable, so an option can be passed on whole, while coupons and the result cannot. Only a
 * coupon's status has a setter.
 */
package com.bz.yilianlife.bean;

import java.io.Serializable;
import java.util.List;

public class MenPiaoDetailBean {
    private int code;
    private ResultBean result;
    public String message;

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
        private List<CouponListBean> couponList;
        /**
         * specTicketList and ticketList share an element type but are separate fields. Only
         * ticketList and cardList have getters, so the spec lists are read from their public
         * fields, and any of the four may be null if never filled.
         */
        public List<TicketListBean> specTicketList;
        public List<CardListBean> specCardList;
        private List<TicketListBean> ticketList;
        private List<CardListBean> cardList;

        public List<CouponListBean> getCouponList() {
            return couponList;
        }

        public List<TicketListBean> getTicketList() {
            return ticketList;
        }

        public List<CardListBean> getCardList() {
            return cardList;
        }

        /**
         * Serializing a card also writes note1, note2 and note3, so each of those types must stay
         * Serializable or writing fails with NotSerializableException.
         */
        public static class CardListBean implements Serializable {
            public NoteBean note3;
            /**
             * touristInfo is an int and the age, person and number limits are strings, so range
             * checks need parsing, e.g. minAge "12" must become 12 before it is compared with an
             * age.
             */
            public int touristInfo;
            public String maxAge;
            public String minAge;
            public String personLimit;
            public String ageLimit;
            private String name;
            public String minNumber;
            private String id;
            private String tprice;
            private double memberPrice;
            private double price;
            public String uupid;
            public String maxNumber;
            public Note1Bean note1;
            public Note2Bean note2;
            private String salesNumber;
            public int invite;
            public int alreadyInviteNumber;

            public String getName() {
                return name;
            }

            public String getId() {
                return id;
            }

            public String getTprice() {
                return tprice;
            }

            public double getMemberPrice() {
                return memberPrice;
            }

            public double getPrice() {
                return price;
            }

            public String getSalesNumber() {
                return salesNumber;
            }

            /**
             * This type is distinct from TicketListBean.Note1Bean despite identical fields, so a
             * note from one option type cannot be assigned to the other's field.
             */
            public static class Note1Bean implements Serializable {
                public String checkTime;
                public String refundRule;
                public String expireAction;
                public String delayTime;
                public String endorse;
            }

            public static class Note2Bean implements Serializable {
                public String printTicketLimit;
                public String reserve;
                public String memberSaveMoney;
            }
        }

        /**
         * discount is a boxed Integer and min a boxed Double, so either can be null, and unboxing
         * a null throws NullPointerException.
         */
        public static class CouponListBean {
            private int status;
            private String id;
            /**
             * type is public with no getter and is read from the field.
             */
            public int type;
            private Integer discount;
            private Double min;
            private String beginTime;
            private String endTime;

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getId() {
                return id;
            }

            public Integer getDiscount() {
                return discount;
            }

            public Double getMin() {
                return min;
            }

            public String getBeginTime() {
                return beginTime;
            }

            public String getEndTime() {
                return endTime;
            }
        }

        /**
         * Shared note type held as note3 by both ticket and card options. All its fields are
         * public strings with no getters.
         */
        public static class NoteBean implements Serializable {
            public String delayType;
            public String reserve;
            public String printTicketLimit;
            public String checkDate;
            public String checkTime;
            public String delayTime;
            public String refundRule;
            public String endorse;
            public String refundCostMoney;
            public String buyLimit;
            public String authInfo;
            public String ageLimit;
            public String notes;
        }

        /**
         * Same shape as CardListBean plus handPrice, with its own Note1Bean and Note2Bean types.
         */
        public static class TicketListBean implements Serializable {
            public NoteBean note3;
            private String name;
            public int touristInfo;
            public String maxAge;
            public String minAge;
            public String minNumber;
            public String personLimit;
            public String ageLimit;
            private String id;
            private String tprice;
            private double memberPrice;
            public String uupid;
            private double price;
            public String maxNumber;
            /**
             * handPrice is text while price and memberPrice are doubles, so comparing them needs
             * handPrice parsed first.
             */
            public String handPrice;
            private String salesNumber;
            public Note1Bean note1;
            public Note2Bean note2;
            /**
             * invite and alreadyInviteNumber are ints that stay 0 when unassigned, so a missing
             * count reads as 0.
             */
            public int invite;
            public int alreadyInviteNumber;

            public String getName() {
                return name;
            }

            public String getId() {
                return id;
            }

            public String getTprice() {
                return tprice;
            }

            public double getMemberPrice() {
                return memberPrice;
            }

            public double getPrice() {
                return price;
            }

            public String getSalesNumber() {
                return salesNumber;
            }

            public static class Note1Bean implements Serializable {
                public String checkTime;
                public String refundRule;
                public String expireAction;
                public String delayTime;
                public String endorse;
            }

            /**
             * This is a separate type from CardListBean.Note2Bean, with the same three public
             * strings.
             */
            public static class Note2Bean implements Serializable {
                public String printTicketLimit;
                public String reserve;
                public String memberSaveMoney;
            }
        }
    }
}
