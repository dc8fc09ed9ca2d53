/*
 * Holds the header images for a detail page as two DetailHeader groups, one under ebarticle and
 * one under ebheader, each with five picture strings. Both classes implement Serializable, so the
 * whole structure can go through Java serialization.
 */
package com.normevio.bean;

import java.io.Serializable;

/**
 * 描述：  详情页头部图片
 */

public class EbDetailHeaderPic implements Serializable {
    /* ------------------------------- 参数 ---------------------------- */
    private DetailHeader ebarticle;
    /**
     * Either group is null when its key is absent, and the getters return it without any fallback.
     */
    private DetailHeader ebheader;
    /* ----------------------------------- getter ------------------------------------- */

    public DetailHeader getEbarticle() {
        return ebarticle;
    }

    public DetailHeader getEbheader() {
        return ebheader;
    }

    /* ----------------------------------- end getter------------------------------------- */


    /* ----------------------------------- setter ------------------------------------ */
    public void setEbarticle(DetailHeader ebarticle) {
        this.ebarticle = ebarticle;
    }

    public void setEbheader(DetailHeader ebheader) {
        this.ebheader = ebheader;
    }

    /* ----------------------------------- END setter ------------------------------------ */


    public class DetailHeader implements Serializable{
        /**
         * DetailHeader is an inner, non-static class, so each instance holds a hidden reference to
         * its enclosing EbDetailHeaderPic, and Java serialization of a DetailHeader also writes
         * that enclosing object.
         */
        private String picfive;
        private String picfour;
        private String picone;
        private String picthree;
        private String pictwo;

        /* ----------------------------------- getter ------------------------------------- */

        public String getPicfive() {
            return picfive;
        }

        public String getPicfour() {
            return picfour;
        }

        /**
         * The five slots picone to picfive are independent Strings; nothing here orders or counts
         * them, and unset slots stay null.
         */
        public String getPicone() {
            return picone;
        }

        public String getPicthree() {
            return picthree;
        }

        public String getPictwo() {
            return pictwo;
        }


        /* ----------------------------------- END getter ------------------------------------- */

        /* ----------------------------------- setter ------------------------------------- */

        public void setPicfive(String picfive) {
            this.picfive = picfive;
        }

        public void setPicfour(String picfour) {
            this.picfour = picfour;
        }

        public void setPicone(String picone) {
            this.picone = picone;
        }

        public void setPicthree(String picthree) {
            this.picthree = picthree;
        }

        public void setPictwo(String pictwo) {
            this.pictwo = pictwo;
        }


        /* ----------------------------------- END setter ------------------------------------- */

    }
}
