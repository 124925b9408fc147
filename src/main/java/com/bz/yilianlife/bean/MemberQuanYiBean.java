/*
 * Response envelope for a member summary whose fields use boxed types, so values the JSON leaves
 * out stay null instead of 0 or false. Each field is public and also has a getter and setter that
 * read and write that same field, so both routes see one value. The result nests a NotesBean of
 * strings named like the result's own fields and a list of ListBean rows. All nested classes are
 * static, so they can be created without an outer instance.
 */
package com.bz.yilianlife.bean;

import java.util.List;

public class MemberQuanYiBean {

    /**
     * Integer rather than int: comparing it with == against an int constant unboxes it and throws
     * NullPointerException when the field is null.
     */
    public Integer code;
    public ResultBean result;
    /**
     * Boolean, so a missing success field yields null; using getSuccess() directly in an if
     * unboxes it and fails on null.
     */
    public Boolean success;
    public String message;
    /**
     * Long timestamp is null when absent, unlike the primitive long used by the other envelopes in
     * this package.
     */
    public Long timestamp;

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the boxed Integer; use equals or a null check before comparing it to a success
     * constant.
     */
    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    /**
     * Returns the same ResultBean object held here, so changes made through it show up in this
     * bean.
     */
    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Static nested class holding the figures; amounts are Double and counts Integer, while
     * saveMoneyOfMonth and endTime are kept as strings.
     */
    public static class ResultBean {

        public String saveMoneyOfMonth;
        public Integer points;
        /**
         * magnification is a Double here but a String in NotesBean, so the two cannot be assigned
         * to each other directly.
         */
        public Double magnification;
        public Double money;
        public Double cardMoney;
        /**
         * isCoupon is an Integer, not a boolean, so checks must compare its value and handle null.
         */
        public Integer isCoupon;
        public String endTime;
        public Double memberMoney;
        /**
         * notes is null whenever the JSON has no notes object; check it before reading its
         * strings.
         */
        public NotesBean notes;
        public Integer memberPoints;
        public Integer horn;
        public Integer cardPoints;
        /**
         * Uses the List interface; it is null, not empty, when the JSON omits it, and getList
         * returns this same list object, so edits to it change this bean.
         */
        public List<ListBean> list;

        public Double getMagnification() {
            return magnification;
        }

        public void setMagnification(Double magnification) {
            this.magnification = magnification;
        }

        public NotesBean getNotes() {
            return notes;
        }

        public void setNotes(NotesBean notes) {
            this.notes = notes;
        }

        public Integer getCardPoints() {
            return cardPoints;
        }

        public void setCardPoints(Integer cardPoints) {
            this.cardPoints = cardPoints;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public Integer getPoints() {
            return points;
        }

        public void setPoints(Integer points) {
            this.points = points;
        }

        public String getSaveMoneyOfMonth() {
            return saveMoneyOfMonth;
        }

        public void setSaveMoneyOfMonth(String saveMoneyOfMonth) {
            this.saveMoneyOfMonth = saveMoneyOfMonth;
        }

        public Integer getHorn() {
            return horn;
        }

        public void setHorn(Integer horn) {
            this.horn = horn;
        }

        public Double getMoney() {
            return money;
        }

        public void setMoney(Double money) {
            this.money = money;
        }

        public Double getCardMoney() {
            return cardMoney;
        }

        public void setCardMoney(Double cardMoney) {
            this.cardMoney = cardMoney;
        }

        public Double getMemberMoney() {
            return memberMoney;
        }

        public void setMemberMoney(Double memberMoney) {
            this.memberMoney = memberMoney;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public Integer getMemberPoints() {
            return memberPoints;
        }

        public void setMemberPoints(Integer memberPoints) {
            this.memberPoints = memberPoints;
        }

        public Integer getIsCoupon() {
            return isCoupon;
        }

        public void setIsCoupon(Integer isCoupon) {
            this.isCoupon = isCoupon;
        }

        /**
         * Static nested class whose twelve String fields share names with ResultBean's figures,
         * including one named list that is a plain string here rather than a collection.
         */
        public static class NotesBean {

            public String magnification;
            public String money;
            public String cardMoney;
            public String points;
            public String cardPoints;
            public String saveMoneyOfMonth;
            public String memberMoney;
            public String horn;
            public String list;
            public String memberPoints;
            public String isCoupon;
            public String endTime;

            public String getMagnification() {
                return magnification;
            }

            public void setMagnification(String magnification) {
                this.magnification = magnification;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getCardMoney() {
                return cardMoney;
            }

            public void setCardMoney(String cardMoney) {
                this.cardMoney = cardMoney;
            }

            public String getPoints() {
                return points;
            }

            public void setPoints(String points) {
                this.points = points;
            }

            public String getCardPoints() {
                return cardPoints;
            }

            public void setCardPoints(String cardPoints) {
                this.cardPoints = cardPoints;
            }

            public String getSaveMoneyOfMonth() {
                return saveMoneyOfMonth;
            }

            public void setSaveMoneyOfMonth(String saveMoneyOfMonth) {
                this.saveMoneyOfMonth = saveMoneyOfMonth;
            }

            public String getMemberMoney() {
                return memberMoney;
            }

            public void setMemberMoney(String memberMoney) {
                this.memberMoney = memberMoney;
            }

            public String getHorn() {
                return horn;
            }

            public void setHorn(String horn) {
                this.horn = horn;
            }

            public String getList() {
                return list;
            }

            public void setList(String list) {
                this.list = list;
            }

            public String getMemberPoints() {
                return memberPoints;
            }

            public void setMemberPoints(String memberPoints) {
                this.memberPoints = memberPoints;
            }

            public String getIsCoupon() {
                return isCoupon;
            }

            public void setIsCoupon(String isCoupon) {
                this.isCoupon = isCoupon;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }
        }

        /**
         * Static nested row type for the result list; every numeric field is an Integer that may
         * be null, so arithmetic on them must check for null first.
         */
        public static class ListBean {

            public Integer min;
            public Integer discount;
            public Integer number;
            public Integer goodsType;
            public String name;
            /**
             * goodsValue is a String while goodsType beside it is an Integer.
             */
            public String goodsValue;

            public Integer getNumber() {
                return number;
            }

            public void setNumber(Integer number) {
                this.number = number;
            }

            public Integer getMin() {
                return min;
            }

            public void setMin(Integer min) {
                this.min = min;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public Integer getDiscount() {
                return discount;
            }

            public void setDiscount(Integer discount) {
                this.discount = discount;
            }

            public String getGoodsValue() {
                return goodsValue;
            }

            public void setGoodsValue(String goodsValue) {
                this.goodsValue = goodsValue;
            }

            public Integer getGoodsType() {
                return goodsType;
            }

            public void setGoodsType(Integer goodsType) {
                this.goodsType = goodsType;
            }
        }
    }
}
