/*
 * Holds one picture set three levels deep: PictureBeans wraps a PictureBean with author and media,
 * which holds a list of AtlasListBean images with descriptions. Reading the first image goes
 * through getPicture().getAtlasList().get(0), and any level may be null.
 */
package com.normevio.bean;

import java.util.List;

/**
 * A picture set as the gallery pages it.
 */
public class PictureBeans extends BaseBean {

    /**
     * Null until setPicture is called, so readers must check it before walking down.
     */
    private PictureBean picture;

    public PictureBean getPicture() {
        return picture;
    }

    public void setPicture(PictureBean picture) {
        this.picture = picture;
    }

    public static class PictureBean extends Entry {

        private String author;
        private String media;
        private List<AtlasListBean> atlasList;

        public String getAuthor() {
            return author;
        }

        public String getMedia() {
            return media;
        }

        public List<AtlasListBean> getAtlasList() {
            return atlasList;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setMedia(String media) {
            this.media = media;
        }

        public void setAtlasList(List<AtlasListBean> atlasList) {
            this.atlasList = atlasList;
        }

        /**
         * Nested inside PictureBean, so outside code names it
         * PictureBeans.PictureBean.AtlasListBean. It is static and needs no enclosing instance.
         */
        public static class AtlasListBean extends Entry {

            private String image;
            private String description;

            public String getImage() {
                return image;
            }

            public String getDescription() {
                return description;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setDescription(String description) {
                this.description = description;
            }
        }
    }
}
