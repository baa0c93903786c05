/*
 * Data holder for one named, titled list of price rows. Each DataDTO row keeps its prices as
 * strings and converts them to int only when they are read.
 */
package com.custom.zktimehelp.bean;

import java.util.List;

/**
 * 行情列表
 */
public class HangBaoListBean {

    private String Name;
    private String Title;
    private List<DataDTO> Data;

    public List<DataDTO> getData() {
        return Data;
    }

    public String getName() {
        return Name;
    }

    public String getTitle() {
        return Title;
    }

    public void setData(List<DataDTO> data) {
        this.Data = data;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public void setTitle(String title) {
        this.Title = title;
    }

    public static class DataDTO {
        private Integer Trend;
        private String Currentprice;
        private String Price;
        private String Title;

        /**
         * Integer.parseInt throws NumberFormatException when Currentprice is null or not a plain
         * integer: "1250" returns 1250, but "12.50" throws.
         */
        public int getCurrentprice() {
            return Integer.parseInt(Currentprice);
        }

        /**
         * Same conversion for Price, with the same exception on null or decimal text.
         */
        public int getPrice() {
            return Integer.parseInt(Price);
        }

        public String getTitle() {
            return Title;
        }

        /**
         * Boxed, so it returns null when no trend was set; unboxing that null into an int would
         * throw.
         */
        public Integer getTrend() {
            return Trend;
        }

        public void setCurrentprice(String currentprice) {
            this.Currentprice = currentprice;
        }

        public void setPrice(String price) {
            this.Price = price;
        }

        public void setTitle(String title) {
            this.Title = title;
        }

        public void setTrend(Integer trend) {
            this.Trend = trend;
        }
    }
}
