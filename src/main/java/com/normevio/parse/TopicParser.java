/*
 * Builds a TopicBean from an XML string: a list of modules, each of a kind chosen by the number in
 * its style element. parse drives a SAX parse with the private handler and returns getTopic
 * afterwards. The handler keeps the last seen style and name, the module and article being built
 * and the current element's text; startElement creates modules and articles, characters buffers
 * text, endElement stores field values and adds finished articles and modules, and endDocument
 * attaches the module list to the topic. A style must close before the elements that depend on it,
 * since it is only taken at the style end tag.
 */
package com.normevio.parse;

import android.app.Application;
import android.text.TextUtils;

import com.normevio.bean.TopicBean;
import com.normevio.exception.MyException;
import com.normevio.exception.ServerCustomException;
import com.normevio.http.IParser;
import com.normevio.tools.Logger;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.json.JSONException;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class TopicParser implements IParser {

    @Override
    public Object parse(Application application, String data)
            throws JSONException, ServerCustomException, MyException {
        byte[] bi = data.getBytes();
        InputStream is = new ByteArrayInputStream(bi);
        SAXParserFactory spf = SAXParserFactory.newInstance();

        // Created outside the try so getTopic can be returned after the parse.
        XmlContentHandler contenthandler = new XmlContentHandler();
        try {
            SAXParser st = spf.newSAXParser();
            st.parse(is, contenthandler);
        } catch (Exception e) {
            // Parse errors, including NumberFormatException from a style or id value, are
            // logged and reported to the caller.
            Logger.e("sax parser for recommend-news", e);
            throw new MyException(e.getMessage());
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    // A failure to close the stream also reaches the caller.
                    throw new MyException(e.getMessage());
                }
            }
        }
        return contenthandler.getTopic();

    }

    private class XmlContentHandler extends DefaultHandler {

        private static final String MODULE = "module";
        private static final String NAME = "name";
        private static final String STYLE = "style";
        private static final String ARTICLES = "articles";
        private static final String ARTICLE = "article";
        private static final String ID = "id";
        private static final String TITLE = "title";
        private static final String PUBTIME = "pubtime";
        private static final String FROM = "from";
        private static final String INTRO = "intro";
        private static final String ICON = "icon";
        private static final String ICON1 = "icon1";
        private static final String ICON2 = "icon2";
        private static final String ICON3 = "icon3";

        /**
         * Values of mModuleType; for styles 2 to 6 endElement stores fields only while it holds
         * MODULE_TYPE_ARTICLE, and each module end tag resets it to 0.
         */
        private static final int MODULE_TYPE_ARTICLE = 1;
        private static final int MODULE_TYPE_IMAGE = 2;

        /**
         * Parsed at each style end tag and not reset between modules, so it carries into the next
         * module until that module's own style is read.
         */
        private int mStyle = 0;
        /**
         * Raw list shared by styles 3 to 6; each articles start tag replaces it with a new list of
         * that style's article type.
         */
        private ArrayList mArticleList;
        /**
         * Last name text seen; copied into a style 3 to 6 module when its articles start tag
         * opens, so the name must close before that tag.
         */
        private String mName = null;
        private int mModuleType = 0;
        private TopicBean.ImageModule mImageModule = null;
        private TopicBean.ArticleModuleTTFII mArticleModuleTTFII = null;
        private TopicBean.ArticleModuleTII mArticleModuleTII = null;
        private TopicBean.ArticleModuleTT mArticleModuleTT = null;
        private TopicBean.ArticleModuleTTI mArticleModuleTTI = null;
        private TopicBean.ArticleModuleTT3I mArticleModuleTT3I = null;
        private TopicBean.ArticleModuleTTFII.Article mArticleTTFII = null;
        private TopicBean.ArticleModuleTII.Article mArticleTII = null;
        private TopicBean.ArticleModuleTT.Article mArticleTT = null;
        private TopicBean.ArticleModuleTTI.Article mArticleTTI = null;
        private TopicBean.ArticleModuleTT3I.Article mArticleTT3I = null;

        private ArrayList<TopicBean.Module> mModuleList;
        /**
         * Holds the text read since the latest start tag, which at a container's end tag includes
         * its last child's text.
         */
        private StringBuilder mCurrentText = null;

        public TopicBean getTopic() {
            return mTopic;
        }

        /**
         * Created at startDocument, so getTopic returns null until a parse has begun.
         */
        private TopicBean mTopic = null;

        @Override
        public void startDocument() throws SAXException {
            super.startDocument();
            mTopic = new TopicBean();
            // Collects finished modules; they reach the topic only at endDocument.
            mModuleList = new ArrayList<TopicBean.Module>();
        }

        // External entities are never loaded
        @Override
        public InputSource resolveEntity(String publicId, String systemId) {
            return new InputSource(new StringReader(""));
        }

        @Override
        public void startElement(String namespaceURI, String localName,
                String qName, Attributes atts) throws SAXException {
            // While the style is 1 or 2, a module object is created at a start tag only when none
            // is pending. It is cleared once the module's end tag has added it.
            if (1 == mStyle && mImageModule == null) {
                // Example: for <module><style>1</style><icon>a</icon></module> as the first
                // module, the style is still 0 at <module> and <style>; the style end tag sets it
                // to 1, so the ImageModule is created at <icon>, receives icon a, and is added and
                // cleared at the module end tag.
                mImageModule = mTopic.new ImageModule();
                mImageModule.setStyle(mStyle);
                mModuleType = MODULE_TYPE_IMAGE;
            } else if (2 == mStyle && mArticleModuleTTFII == null) {
                mArticleModuleTTFII = mTopic.new ArticleModuleTTFII();
                mArticleModuleTTFII.setStyle(mStyle);
            }

            // An articles start tag opens a style 3 to 6 module with a fresh article list and the
            // last name; for other styles it only marks the module type.
            if (ARTICLES.equals(localName)) {
                mModuleType = MODULE_TYPE_ARTICLE;
                if (3 == mStyle) {
                    mArticleList = new ArrayList<TopicBean.ArticleModuleTII.Article>();
                    mArticleModuleTII = mTopic.new ArticleModuleTII();
                    mArticleModuleTII.setStyle(mStyle);
                    mArticleModuleTII.setName(mName);
                } else if (4 == mStyle) {
                    mArticleList = new ArrayList<TopicBean.ArticleModuleTT.Article>();
                    mArticleModuleTT = mTopic.new ArticleModuleTT();
                    mArticleModuleTT.setStyle(mStyle);
                    mArticleModuleTT.setName(mName);
                } else if (5 == mStyle) {
                    mArticleList = new ArrayList<TopicBean.ArticleModuleTTI.Article>();
                    mArticleModuleTTI = mTopic.new ArticleModuleTTI();
                    mArticleModuleTTI.setStyle(mStyle);
                    mArticleModuleTTI.setName(mName);
                } else if (6 == mStyle) {
                    mArticleList = new ArrayList<TopicBean.ArticleModuleTT3I.Article>();
                    mArticleModuleTT3I = mTopic.new ArticleModuleTT3I();
                    mArticleModuleTT3I.setStyle(mStyle);
                    mArticleModuleTT3I.setName(mName);
                }
            } else if (ARTICLE.equals(localName)) {
                // A style 2 module receives each article through setArticle rather than a list,
                // and its type is set only here, so fields before the first article start tag are
                // ignored.
                if (2 == mStyle) {
                    mArticleTTFII = mArticleModuleTTFII.new Article();
                    mModuleType = MODULE_TYPE_ARTICLE;
                } else if (3 == mStyle) {
                    // Styles 3 to 6 build the article from the module made at the articles start
                    // tag, so an article has to sit inside articles.
                    mArticleTII = mArticleModuleTII.new Article();
                } else if (4 == mStyle) {
                    mArticleTT = mArticleModuleTT.new Article();
                } else if (5 == mStyle) {
                    mArticleTTI = mArticleModuleTTI.new Article();
                } else if (6 == mStyle) {
                    mArticleTT3I = mArticleModuleTT3I.new Article();
                }
            }
            // A new buffer per start tag keeps each element's text separate.
            mCurrentText = new StringBuilder();
        }

        @Override
        public void characters(char[] ch, int start, int length)
                throws SAXException {
            // Text can arrive in chunks; appending collects all of it for endElement.
            mCurrentText.append(ch, start, length);
        }

        @Override
        public void endElement(String uri, String localName, String name)
                throws SAXException {
            String tagValue = mCurrentText.toString();
            // Style and name are only taken when non-empty, so an empty style element keeps the
            // previous style; the other fields below are stored even when empty.
            if (!TextUtils.isEmpty(tagValue)) {
                if (STYLE.equals(localName)) {
                    mStyle = Integer.parseInt(tagValue);
                } else if (NAME.equals(localName)) {
                    mName = tagValue;
                }
            }
            // The style end tag has already updated mStyle above, so that tag is then checked
            // against the new style's branch, where it matches nothing.
            if (1 == mStyle) {
                if (ICON.equals(localName)) {
                    mImageModule.setIcon(tagValue);
                } else if (MODULE.equals(localName)) {
                    // Adding and clearing here lets the next start tag create a fresh ImageModule
                    // while the style stays 1.
                    mModuleList.add(mImageModule);
                    mImageModule = null;
                    mModuleType = 0;
                }
            } else if (2 == mStyle) {
                if (mModuleType == MODULE_TYPE_ARTICLE) {
                    if (ID.equals(localName)) {
                        mArticleTTFII.setId(Long.parseLong(tagValue));
                    } else if (TITLE.equals(localName)) {
                        mArticleTTFII.setTitle(tagValue);
                    } else if (PUBTIME.equals(localName)) {
                        mArticleTTFII.setPubtime(tagValue);
                    } else if (FROM.equals(localName)) {
                        mArticleTTFII.setFrom(tagValue);
                    } else if (INTRO.equals(localName)) {
                        mArticleTTFII.setIntro(tagValue);
                    } else if (ICON.equals(localName)) {
                        mArticleTTFII.setIcon(tagValue);
                    } else if (ARTICLE.equals(localName)) {
                        // Each article end tag hands the finished article to the module; the
                        // module itself is added and cleared at the module end tag.
                        mArticleModuleTTFII.setArticle(mArticleTTFII);
                    } else if (MODULE.equals(localName)) {
                        mModuleList.add(mArticleModuleTTFII);
                        mArticleModuleTTFII = null;
                        mModuleType = 0;
                    }
                }
            } else if (3 == mStyle) {
                if (mModuleType == MODULE_TYPE_ARTICLE) {
                    if (ID.equals(localName)) {
                        mArticleTII.setId(Long.parseLong(tagValue));
                    } else if (TITLE.equals(localName)) {
                        mArticleTII.setTitle(tagValue);
                    } else if (INTRO.equals(localName)) {
                        mArticleTII.setIntro(tagValue);
                    } else if (ICON.equals(localName)) {
                        mArticleTII.setIcon(tagValue);
                    } else if (ARTICLE.equals(localName)) {
                        // Article end tags add to the shared list and the articles end tag hands
                        // that list to the module; the module reference is not cleared, since the
                        // next articles start tag replaces it.
                        mArticleList.add(mArticleTII);
                    } else if (ARTICLES.equals(localName)) {
                        mArticleModuleTII.setArticleList(mArticleList);
                    } else if (MODULE.equals(localName)) {
                        mModuleList.add(mArticleModuleTII);
                        // Resetting the type stops later fields from being written into this
                        // module's last article until another articles start tag.
                        mModuleType = 0;
                    }
                }
            } else if (4 == mStyle) {
                // Styles 4 to 6 follow the same article, articles and module steps as style 3,
                // differing only in which fields each article type takes.
                if (mModuleType == MODULE_TYPE_ARTICLE) {
                    if (ID.equals(localName)) {
                        mArticleTT.setId(Long.parseLong(tagValue));
                    } else if (TITLE.equals(localName)) {
                        mArticleTT.setTitle(tagValue);
                    } else if (PUBTIME.equals(localName)) {
                        mArticleTT.setPubtime(tagValue);
                    } else if (ARTICLE.equals(localName)) {
                        mArticleList.add(mArticleTT);
                    } else if (ARTICLES.equals(localName)) {
                        mArticleModuleTT.setArticleList(mArticleList);
                    } else if (MODULE.equals(localName)) {
                        mModuleList.add(mArticleModuleTT);
                        mModuleType = 0;
                    }
                }
            } else if (5 == mStyle) {
                if (mModuleType == MODULE_TYPE_ARTICLE) {
                    if (ID.equals(localName)) {
                        mArticleTTI.setId(Long.parseLong(tagValue));
                    } else if (TITLE.equals(localName)) {
                        mArticleTTI.setTitle(tagValue);
                    } else if (PUBTIME.equals(localName)) {
                        mArticleTTI.setPubtime(tagValue);
                    } else if (ICON.equals(localName)) {
                        mArticleTTI.setIcon(tagValue);
                    } else if (ARTICLE.equals(localName)) {
                        mArticleList.add(mArticleTTI);
                    } else if (ARTICLES.equals(localName)) {
                        mArticleModuleTTI.setArticleList(mArticleList);
                    } else if (MODULE.equals(localName)) {
                        mModuleList.add(mArticleModuleTTI);
                        mModuleType = 0;
                    }
                }
            } else if (6 == mStyle) {
                if (mModuleType == MODULE_TYPE_ARTICLE) {
                    if (ID.equals(localName)) {
                        mArticleTT3I.setId(Long.parseLong(tagValue));
                    } else if (TITLE.equals(localName)) {
                        mArticleTT3I.setTitle(tagValue);
                    } else if (PUBTIME.equals(localName)) {
                        mArticleTT3I.setPubtime(tagValue);
                    } else if (ICON1.equals(localName)) {
                        mArticleTT3I.setIcon1(tagValue);
                    } else if (ICON2.equals(localName)) {
                        mArticleTT3I.setIcon2(tagValue);
                    } else if (ICON3.equals(localName)) {
                        mArticleTT3I.setIcon3(tagValue);
                    } else if (ARTICLE.equals(localName)) {
                        mArticleList.add(mArticleTT3I);
                    } else if (ARTICLES.equals(localName)) {
                        mArticleModuleTT3I.setArticleList(mArticleList);
                    } else if (MODULE.equals(localName)) {
                        mModuleList.add(mArticleModuleTT3I);
                        mModuleType = 0;
                    }
                }
            }
        }

        @Override
        public void endDocument() throws SAXException {
            super.endDocument();
            // The list is attached only here, so a parse that stops before the document ends
            // leaves the topic without modules; parse then throws instead of returning it.
            mTopic.setModuleList(mModuleList);
        }
    }

}
