/*
 * Maps data binding ids to their variable names. The constants hold the ids, and name() looks an
 * id up in IDS and returns the NAMES entry at the same index.
 */
package com.normevio;

/**
 * The ids of the data binding variables and bindable properties, as the data binding compiler
 * generates them for the app (the layouts' view models are bound under viewModel, 120).
 */
public class BR {
    public static final int _all = 0;
    public static final int guideViewModel = 44;
    public static final int headLineListItemViewModel = 46;
    public static final int loadingview = 54;
    public static final int viewModel = 120;
    /**
     * Names are case-sensitive, so viewmodel (121) and viewModel (120) are separate ids with
     * separate entries.
     */
    public static final int viewmodel = 121;
    public static final int customChannelsViewModel = 122;
    public static final int customChannelsItemViewModel = 123;
    public static final int followViewModel = 124;
    public static final int searchViewModel = 125;
    public static final int searchCacheViewModel = 126;
    public static final int commentViewModel = 127;
    public static final int commentDetailViewModel = 128;
    public static final int commentItemViewModel = 129;
    public static final int commentDetailItemViewModel = 130;
    public static final int mainViewModel = 131;
    public static final int tabInfo = 132;
    public static final int itemViewModel = 133;
    public static final int headLineListItemZBViewModel = 134;
    public static final int searchBusinessViewModel = 135;
    public static final int imagePagerViewModel = 136;
    public static final int replyMeItemViewModel = 137;
    public static final int articleDetailCommentItemModel = 138;
    public static final int notSubViewModel = 139;
    public static final int articleAboutReadItemViewModel = 140;

    /**
     * NAMES and IDS are parallel arrays: index i of one must match index i of the other. A new
     * constant has to be added to both at the same position, or name() returns the wrong string.
     */
    private static final String[] NAMES = {"_all", "guideViewModel", "headLineListItemViewModel", "loadingview", "viewModel", "viewmodel", "customChannelsViewModel", "customChannelsItemViewModel", "followViewModel", "searchViewModel", "searchCacheViewModel", "commentViewModel", "commentDetailViewModel", "commentItemViewModel", "commentDetailItemViewModel", "mainViewModel", "tabInfo", "itemViewModel", "headLineListItemZBViewModel", "searchBusinessViewModel", "imagePagerViewModel", "replyMeItemViewModel", "articleDetailCommentItemModel", "notSubViewModel", "articleAboutReadItemViewModel"};
    private static final int[] IDS = {_all, guideViewModel, headLineListItemViewModel, loadingview, viewModel, viewmodel, customChannelsViewModel, customChannelsItemViewModel, followViewModel, searchViewModel, searchCacheViewModel, commentViewModel, commentDetailViewModel, commentItemViewModel, commentDetailItemViewModel, mainViewModel, tabInfo, itemViewModel, headLineListItemZBViewModel, searchBusinessViewModel, imagePagerViewModel, replyMeItemViewModel, articleDetailCommentItemModel, notSubViewModel, articleAboutReadItemViewModel};

    /**
     * Scans IDS in order and returns the first matching name. For example, name(120) matches at
     * index 4 and returns "viewModel". An id that is not listed, such as 45, falls through to
     * null.
     */
    public static String name(int id) {
        for (int i = 0; i < IDS.length; i++) {
            if (IDS[i] == id) {
                return NAMES[i];
            }
        }
        return null;
    }
}
