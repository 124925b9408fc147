/*
 * Response envelope whose result holds memberPoints, an integralMoney double and a list of
 * ScoreBeans cards.
 */
package com.bz.yilianlife.bean;

import java.util.ArrayList;

/**
 * @Title:积分card信息列表
 */
public class ScoreBean {

    public int code;
    public long timestamp;
    public boolean success;
    public String message;
    public ResultBean result;

    public class ResultBean {

        public int memberPoints;
        public double integralMoney;
        public ArrayList<ScoreBeans> integralCardList;

        /**
         * Inner class of an inner class, so each ScoreBeans instance needs an enclosing
         * ResultBean; isSelect starts false and orderMoney is an int.
         */
        public class ScoreBeans {

            public String id;
            public int integral;
            public int orderMoney;
            public String createTime;
            public boolean isSelect;
        }
    }
}
