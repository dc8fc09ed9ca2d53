/*
 * Holds a topic page as an ordered list of modules that parse/TopicParser fills; every module type
 * is an inner subclass of Module, so one list carries them all and the style field tells them
 * apart. Image and single-article modules carry their content directly, while the four list
 * layouts share ArticleListModule's name and untyped article list and each declares its own inner
 * Article type. Because every class here is non-static, building one needs an enclosing instance:
 * a TopicBean for a module, and a module for its Article.
 */
package com.normevio.bean;

import java.util.ArrayList;

/**
 * A topic page as parse/TopicParser fills it: a list of modules, each shown by its style (an
 * image, one featured article, or a list of articles in one of four layouts).
 */
public class TopicBean {

    /**
     * Holds modules of mixed subclasses; a reader has to test the runtime type, or read the style,
     * before casting an element to its subclass.
     */
    private ArrayList<Module> moduleList;

    public ArrayList<Module> getModuleList() {
        return moduleList;
    }

    public void setModuleList(ArrayList<Module> moduleList) {
        this.moduleList = moduleList;
    }

    /**
     * A module of the page; its style tells how it is shown.
     */
    public class Module {

        /**
         * Set by the code that builds the module; nothing in this class checks that the style
         * matches the subclass it is on.
         */
        private int style;

        public int getStyle() {
            return style;
        }

        public void setStyle(int style) {
            this.style = style;
        }
    }

    /**
     * A picture module.
     */
    public class ImageModule extends Module {

        /**
         * The picture's icon string, stored as given with no loading here.
         */
        private String icon;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }

    /**
     * One featured article: title, time, source, intro and picture.
     */
    public class ArticleModuleTTFII extends Module {

        /**
         * The single article this module features; null until setArticle is called.
         */
        private Article article;

        public Article getArticle() {
            return article;
        }

        public void setArticle(Article article) {
            this.article = article;
        }

        /**
         * Created as module.new Article(), so it stays tied to the ArticleModuleTTFII that made
         * it.
         */
        public class Article {

            /**
             * Article ids in this file are long, unlike the int ids of other beans such as
             * SubTagBean.
             */
            private long id;
            private String title;
            private String pubtime;
            private String from;
            private String intro;
            private String icon;

            public long getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getPubtime() {
                return pubtime;
            }

            public String getFrom() {
                return from;
            }

            public String getIntro() {
                return intro;
            }

            public String getIcon() {
                return icon;
            }

            public void setId(long id) {
                this.id = id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setPubtime(String pubtime) {
                this.pubtime = pubtime;
            }

            public void setFrom(String from) {
                this.from = from;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }
        }
    }

    /**
     * A named list of articles.
     */
    public class ArticleListModule extends Module {

        private String name;
        /**
         * A raw ArrayList, so the compiler checks nothing about its elements; readers must cast
         * each element themselves, and a wrong cast fails only at run time with a
         * ClassCastException.
         */
        private ArrayList articleList;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returns the list itself, so changes made through it show in the module.
         */
        public ArrayList getArticleList() {
            return articleList;
        }

        public void setArticleList(ArrayList articleList) {
            this.articleList = articleList;
        }
    }

    /**
     * Articles with title, intro and picture.
     */
    public class ArticleModuleTII extends ArticleListModule {

        /**
         * Named Article like the other modules' inner classes but a separate type, so it is
         * referred to by its qualified name, such as TopicBean.ArticleModuleTII.Article.
         */
        public class Article {

            private long id;
            private String title;
            private String intro;
            private String icon;

            public long getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getIntro() {
                return intro;
            }

            public String getIcon() {
                return icon;
            }

            public void setId(long id) {
                this.id = id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }
        }
    }

    /**
     * Articles with title and time.
     */
    public class ArticleModuleTT extends ArticleListModule {

        /**
         * Carries only id, title and pubtime, the fewest fields of the article types here.
         */
        public class Article {

            private long id;
            private String title;
            private String pubtime;

            public long getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getPubtime() {
                return pubtime;
            }

            public void setId(long id) {
                this.id = id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setPubtime(String pubtime) {
                this.pubtime = pubtime;
            }
        }
    }

    /**
     * Articles with title, time and picture.
     */
    public class ArticleModuleTTI extends ArticleListModule {

        /**
         * The same fields as ArticleModuleTT.Article plus one icon; the two classes are unrelated
         * types, so one cannot stand in for the other.
         */
        public class Article {

            private long id;
            private String title;
            private String pubtime;
            private String icon;

            public long getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getPubtime() {
                return pubtime;
            }

            public String getIcon() {
                return icon;
            }

            public void setId(long id) {
                this.id = id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setPubtime(String pubtime) {
                this.pubtime = pubtime;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }
        }
    }

    /**
     * Articles with title, time and three pictures.
     */
    public class ArticleModuleTT3I extends ArticleListModule {

        /**
         * Holds three separate icon strings instead of a list, so it has exactly three slots, any
         * of which may be null.
         */
        public class Article {

            private long id;
            private String title;
            private String pubtime;
            /**
             * icon1, icon2 and icon3 are independent; nothing here keeps them in order or requires
             * all three.
             */
            private String icon1;
            private String icon2;
            private String icon3;

            public long getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getPubtime() {
                return pubtime;
            }

            public String getIcon1() {
                return icon1;
            }

            public String getIcon2() {
                return icon2;
            }

            public String getIcon3() {
                return icon3;
            }

            public void setId(long id) {
                this.id = id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setPubtime(String pubtime) {
                this.pubtime = pubtime;
            }

            public void setIcon1(String icon1) {
                this.icon1 = icon1;
            }

            public void setIcon2(String icon2) {
                this.icon2 = icon2;
            }

            public void setIcon3(String icon3) {
                this.icon3 = icon3;
            }
        }
    }
}
