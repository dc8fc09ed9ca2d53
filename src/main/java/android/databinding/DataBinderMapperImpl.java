/*
 * Maps layout resource ids to binding constructors, and tags back to ids, so the data binding
 * runtime can build a binding for an inflated layout root. The static block registers each layout
 * through add, which fills three tables at once. getDataBinder looks up the factory by layout id,
 * checks the root's tag against the registered tag and only then constructs the binding.
 * getLayoutId goes the other way, from tag to id. All state is static and is written during class
 * initialization, before any lookup can run, and the lookups only read it.
 */
package android.databinding;

import android.util.SparseArray;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * The layout-to-binding map that the data binding compiler generates for an app, and that
 * DataBindingUtil creates: each data-bound layout's id, the tag its processed root carries
 * ("layout/NAME_0") and the binding class made for it. One line per layout in the static block.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Every constructor reference registered below (ClassName::new) must fit this shape, so it
     * compiles only if the class has a constructor that accepts a DataBindingComponent and a View.
     * The component is handed through exactly as the caller gave it.
     */
    interface Factory {
        ViewDataBinding create(DataBindingComponent component, View root);
    }

    /**
     * Registered tag per layout id, used by getDataBinder to check the root view. The SparseArray
     * is keyed by the plain int id, so lookups avoid boxing, and get returns null for an id that
     * was never registered.
     */
    private static final SparseArray<String> TAGS = new SparseArray<>();
    /**
     * Constructor per layout id. getDataBinder treats a missing entry here as an unknown layout
     * and returns null, so this table, not TAGS, decides whether a layout is supported.
     */
    private static final SparseArray<Factory> FACTORIES = new SparseArray<>();
    /**
     * Reverse table from tag string to layout id, used by getLayoutId. These three fields must
     * stay declared above the static block, because static initializers run in source order. If
     * the block ran first, add would call put on null tables and class initialization would fail.
     */
    private static final Map<String, Integer> LAYOUT_IDS = new HashMap<>();

    static {
        // Base module entries use that module's resource class. Each tag is the layout's file name
        // between "layout/" and the "_0" suffix, so layout_view_loading becomes
        // "layout/layout_view_loading_0". If the string here differs by even one character from
        // the tag on the inflated root, getDataBinder throws instead of binding.
        add(com.normevio.base.R.layout.layout_view_loading, "layout/layout_view_loading_0", com.normevio.base.databinding.LayoutViewLoadingBindingImpl::new);
        add(com.normevio.base.R.layout.layout_view_mvvm_loading, "layout/layout_view_mvvm_loading_0", com.normevio.base.databinding.LayoutViewMvvmLoadingBindingImpl::new);
        add(com.normevio.base.R.layout.layout_view_toolbar, "layout/layout_view_toolbar_0", com.normevio.base.databinding.LayoutViewToolbarBindingImpl::new);
        add(com.normevio.base.R.layout.layout_view_mvvm_toolbar, "layout/layout_view_mvvm_toolbar_0", com.normevio.base.databinding.LayoutViewMvvmToolbarBindingImpl::new);
        // Binding class names do not have to follow the layout name: item_canhuiren pairs with
        // CanHuiRenItemBindingImpl. The pairing rests only on this line, so renaming either the
        // layout or the class means editing this call.
        add(com.normevio.base.R.layout.item_canhuiren, "layout/item_canhuiren_0", com.normevio.base.databinding.CanHuiRenItemBindingImpl::new);
        // From here on, ids come from the app module's resource class. Ids from both modules go
        // into the same tables, so if two layouts ever had equal ids, the later add call would
        // overwrite the earlier one.
        add(com.normevio.R.layout.activity_setting, "layout/activity_setting_0", com.normevio.databinding.SettingBindingImpl::new);
        add(com.normevio.R.layout.activity_guide, "layout/activity_guide_0", com.normevio.databinding.GuideActivityBindingImpl::new);
        add(com.normevio.R.layout.activity_article_detail, "layout/activity_article_detail_0", com.normevio.databinding.ActivityArticleDetailBindingImpl::new);
        add(com.normevio.R.layout.layout_article_detail_header, "layout/layout_article_detail_header_0", com.normevio.databinding.LayoutArticleDetailHeaderBindingImpl::new);
        add(com.normevio.R.layout.layout_article_detail_status, "layout/layout_article_detail_status_0", com.normevio.databinding.LayoutArticleDetailStatusBindingImpl::new);
        add(com.normevio.R.layout.activity_corp_detail, "layout/activity_corp_detail_0", com.normevio.databinding.CorpDetailActivityBindingImpl::new);
        add(com.normevio.R.layout.fragment_corp_detail_tab, "layout/fragment_corp_detail_tab_0", com.normevio.databinding.FragmentCorpDetailTabBindingImpl::new);
        add(com.normevio.R.layout.fragment_headline_subnav, "layout/fragment_headline_subnav_0", com.normevio.databinding.FragmentHeadlineSubNavBindingImpl::new);
        add(com.normevio.R.layout.fragment_headline_webview, "layout/fragment_headline_webview_0", com.normevio.databinding.FragmentHeadlineWebviewBindingImpl::new);
        add(com.normevio.R.layout.fragment_navigation_subscription, "layout/fragment_navigation_subscription_0", com.normevio.databinding.FragmentNavigationSubscriptionBindingImpl::new);
        add(com.normevio.R.layout.item_corp_detail_tab_normevio, "layout/item_corp_detail_tab_normevio_0", com.normevio.databinding.CorpDetailTabItemBindingImpl::new);
        add(com.normevio.R.layout.item_corp_detail_tab_server, "layout/item_corp_detail_tab_server_0", com.normevio.databinding.CorpDetailTabServerBindingImpl::new);
        // This binding class lives in com.normevio.tools.databinding, while its layout id comes
        // from the app module. Lookup goes only by id, so the class's package makes no difference
        // to this mapper.
        add(com.normevio.R.layout.share_corp_dialog, "layout/share_corp_dialog_0", com.normevio.tools.databinding.ShareCorpDialogToolsBindingImpl::new);
        // The digit stays in the tag ("layout/activity_picturesay1_0"), and the constructor is
        // PictureBinding1Impl. Both are matched exactly as written, with no rule linking one to
        // the other.
        add(com.normevio.R.layout.activity_picturesay1, "layout/activity_picturesay1_0", com.normevio.databinding.PictureBinding1Impl::new);
        add(com.normevio.R.layout.layout_picturesay_bottom, "layout/layout_picturesay_bottom_0", com.normevio.databinding.LayoutPicturesayBottomBindingImpl::new);
        add(com.normevio.R.layout.activity_identification, "layout/activity_identification_0", com.normevio.databinding.IndentficationActivityBindingImpl::new);
        add(com.normevio.R.layout.activity_nick_name_editor, "layout/activity_nick_name_editor_0", com.normevio.databinding.NickNameEditorBindingImpl::new);
        add(com.normevio.R.layout.activity_big_image, "layout/activity_big_image_0", com.normevio.databinding.BigImageActivityBindingImpl::new);
        add(com.normevio.R.layout.actiview_ori_webview, "layout/actiview_ori_webview_0", com.normevio.databinding.OriWebViewBindingImpl::new);
        add(com.normevio.R.layout.activity_my_sys_ath, "layout/activity_my_sys_ath_0", com.normevio.databinding.SystemAuthorityDataBindingImpl::new);
        add(com.normevio.R.layout.activity_list_hot_article, "layout/activity_list_hot_article_0", com.normevio.databinding.HotArticleListActivityBindingImpl::new);
        add(com.normevio.R.layout.activity_list_special, "layout/activity_list_special_0", com.normevio.databinding.SpecialListActivityBindingImpl::new);
        add(com.normevio.R.layout.item_hot_article, "layout/item_hot_article_0", com.normevio.databinding.HotArticleItemBindingImpl::new);
        add(com.normevio.R.layout.item_special, "layout/item_special_0", com.normevio.databinding.SpecialItemBindingImpl::new);
        add(com.normevio.R.layout.activity_list_huodong, "layout/activity_list_huodong_0", com.normevio.databinding.HuoDongListActivityBindingImpl::new);
        add(com.normevio.R.layout.activity_list_ren_mai, "layout/activity_list_ren_mai_0", com.normevio.databinding.RenMaiListActivityBindingImpl::new);
        add(com.normevio.R.layout.activity_list_vote, "layout/activity_list_vote_0", com.normevio.databinding.VoteListActivityBindingImpl::new);
        add(com.normevio.R.layout.item_huodong, "layout/item_huodong_0", com.normevio.databinding.HuoDongItemBindingImpl::new);
        add(com.normevio.R.layout.item_vote, "layout/item_vote_0", com.normevio.databinding.VoteItemBindingImpl::new);
        add(com.normevio.R.layout.item_ren_mai, "layout/item_ren_mai_0", com.normevio.databinding.RenMaiItemBindingImpl::new);
        add(com.normevio.R.layout.activity_ebfollow_more, "layout/activity_ebfollow_more_0", com.normevio.databinding.EbFollowMoreActivityBindingImpl::new);
        add(com.normevio.R.layout.activity_ebfollow_my, "layout/activity_ebfollow_my_0", com.normevio.databinding.EbFollowMyActivityBindingImpl::new);
        add(com.normevio.R.layout.item_search_ebnumber, "layout/item_search_ebnumber_0", com.normevio.databinding.EbNumberSearchItemBindingImpl::new);
        add(com.normevio.R.layout.item_ebnumber_myfollow, "layout/item_ebnumber_myfollow_0", com.normevio.databinding.EbNumberMyNumberItemBindingImpl::new);
        add(com.normevio.R.layout.activity_my_report, "layout/activity_my_report_0", com.normevio.databinding.MyReportDataBindingImpl::new);
        add(com.normevio.R.layout.item_my_report, "layout/item_my_report_0", com.normevio.databinding.ItemMyReportBindingImpl::new);
        add(com.normevio.R.layout.activity_collect, "layout/activity_collect_0", com.normevio.databinding.ColletBindingImpl::new);
        add(com.normevio.R.layout.activity_read_history, "layout/activity_read_history_0", com.normevio.databinding.ReadHistoryBindingImpl::new);
        add(com.normevio.R.layout.activity_search_ebnumber, "layout/activity_search_ebnumber_0", com.normevio.databinding.EbNumberSearchActivityBindingImpl::new);
        add(com.normevio.R.layout.activity_search_tag, "layout/activity_search_tag_0", com.normevio.databinding.SubSearchActivityBindingImpl::new);
        add(com.normevio.R.layout.item_search_tag, "layout/item_search_tag_0", com.normevio.databinding.SubSearchItemBindingImpl::new);
        add(com.normevio.R.layout.item_search_tag_cache, "layout/item_search_tag_cache_0", com.normevio.databinding.SearchTagCacheAdapterBindingImpl::new);
        add(com.normevio.R.layout.activity_contact_us, "layout/activity_contact_us_0", com.normevio.databinding.ContactUsBindingImpl::new);
        add(com.normevio.R.layout.activity_my_task, "layout/activity_my_task_0", com.normevio.databinding.MyTaskBindingImpl::new);
        add(com.normevio.R.layout.item_my_task_newer_task, "layout/item_my_task_newer_task_0", com.normevio.databinding.NewsTaskItemBindingImpl::new);
        add(com.normevio.R.layout.item_my_task_day_task, "layout/item_my_task_day_task_0", com.normevio.databinding.ItemMyTaskDayTaskBindingImpl::new);
        add(com.normevio.R.layout.activity_news_trade, "layout/activity_news_trade_0", com.normevio.databinding.NewsTradeActivityBindingImpl::new);
        add(com.normevio.R.layout.item_news_trade, "layout/item_news_trade_0", com.normevio.databinding.NewsTaskAdapterBindingImpl::new);
        add(com.normevio.R.layout.activity_comment, "layout/activity_comment_0", com.normevio.databinding.CommentActivityBindingImpl::new);
        add(com.normevio.R.layout.activity_comment_detail, "layout/activity_comment_detail_0", com.normevio.databinding.CommentDetailActivityBindingImpl::new);
        add(com.normevio.R.layout.item_comment, "layout/item_comment_0", com.normevio.databinding.CommentAdapterBindingImpl::new);
        add(com.normevio.R.layout.item_comment_detail, "layout/item_comment_detail_0", com.normevio.databinding.CommentDetailAdapterBindingImpl::new);
        // Worked lookup: getDataBinder(component, root, R.layout.activity_main) finds this factory
        // and requires root.getTag() to equal "layout/activity_main_0". It then returns new
        // MainActivityBindingImpl(component, root), and getLayoutId("layout/activity_main_0")
        // returns the same id.
        add(com.normevio.R.layout.activity_main, "layout/activity_main_0", com.normevio.databinding.MainActivityBindingImpl::new);
        add(com.normevio.R.layout.main_tab, "layout/main_tab_0", com.normevio.databinding.MainTabBindingImpl::new);
        add(com.normevio.R.layout.main_icontab, "layout/main_icontab_0", com.normevio.databinding.MainIcontabBindingImpl::new);
        add(com.normevio.R.layout.activity_normevio_number_details, "layout/activity_normevio_number_details_0", com.normevio.databinding.NormevioNumberDetailsActivityBindingImpl::new);
        add(com.normevio.R.layout.layout_number_details_status, "layout/layout_number_details_status_0", com.normevio.databinding.LayoutNumberDetailsStatusBindingImpl::new);
        add(com.normevio.R.layout.layout_number_details_content, "layout/layout_number_details_content_0", com.normevio.databinding.LayoutNumberDetailsContentBindingImpl::new);
        add(com.normevio.R.layout.layout_number_details_content_header, "layout/layout_number_details_content_header_0", com.normevio.databinding.LayoutNumberDetailsContentHeaderBindingImpl::new);
        add(com.normevio.R.layout.layout_number_details_header, "layout/layout_number_details_header_0", com.normevio.databinding.LayoutNumberDetailsHeaderBindingImpl::new);
        add(com.normevio.R.layout.item_normevio_number_detail, "layout/item_normevio_number_detail_0", com.normevio.databinding.NormevioNumberDetailAdapterBindingImpl::new);
        add(com.normevio.R.layout.activity_about_us, "layout/activity_about_us_0", com.normevio.databinding.AboutUsBindingImpl::new);
        add(com.normevio.R.layout.activity_explain, "layout/activity_explain_0", com.normevio.databinding.ExplainBindingImpl::new);
        add(com.normevio.R.layout.activity_seekingreport, "layout/activity_seekingreport_0", com.normevio.databinding.SeekingReportBindingImpl::new);
        add(com.normevio.R.layout.activity_custom_channels2, "layout/activity_custom_channels2_0", com.normevio.databinding.CustomChannelsActivityBindingImpl::new);
        add(com.normevio.R.layout.custom_channels_item, "layout/custom_channels_item_0", com.normevio.databinding.CustomChannelsAdapterBindingImpl::new);
        add(com.normevio.R.layout.activity_order_conference, "layout/activity_order_conference_0", com.normevio.databinding.OrderConferenceDetailDataBindingImpl::new);
        add(com.normevio.R.layout.item_conference_enroll, "layout/item_conference_enroll_0", com.normevio.databinding.ConferenceEnrollItemBindingImpl::new);
        add(com.normevio.R.layout.item_headline_news, "layout/item_headline_news_0", com.normevio.databinding.HeadLineNewItemBinding1Impl::new);
        add(com.normevio.R.layout.item_headline_ts_list, "layout/item_headline_ts_list_0", com.normevio.databinding.HeadLineTsItemBindingImpl::new);
        add(com.normevio.R.layout.item_headline_topic, "layout/item_headline_topic_0", com.normevio.databinding.HeadLineTopicItemBindingImpl::new);
        add(com.normevio.R.layout.item_headline_question_top, "layout/item_headline_question_top_0", com.normevio.databinding.HeadLineQuestionTopItemBindingImpl::new);
        add(com.normevio.R.layout.item_headline_vote, "layout/item_headline_vote_0", com.normevio.databinding.HeadLineVoteItemBindingImpl::new);
        add(com.normevio.R.layout.item_headline_zb_list, "layout/item_headline_zb_list_0", com.normevio.databinding.HeadLineZBItemBindingImpl::new);
        add(com.normevio.R.layout.item_headline_normevio, "layout/item_headline_normevio_0", com.normevio.databinding.HeadLineNormevioNumberItemBindingImpl::new);
        add(com.normevio.R.layout.activity_search, "layout/activity_search_0", com.normevio.databinding.SearchActivityBindingImpl::new);
        add(com.normevio.R.layout.item_search_business, "layout/item_search_business_0", com.normevio.databinding.SearchActivityBusinessBindingImpl::new);
        add(com.normevio.R.layout.item_search_grideview, "layout/item_search_grideview_0", com.normevio.databinding.SearchGridViewAdapterBindingImpl::new);
        add(com.normevio.R.layout.item_search_init_zixun, "layout/item_search_init_zixun_0", com.normevio.databinding.SearchItemZiXunBindingImpl::new);
        add(com.normevio.R.layout.item_search_init_ebnumber, "layout/item_search_init_ebnumber_0", com.normevio.databinding.SearchItemEbNumberBindingImpl::new);
        add(com.normevio.R.layout.item_search_init_tag, "layout/item_search_init_tag_0", com.normevio.databinding.SearchItemTagBindingImpl::new);
        add(com.normevio.R.layout.activity_invitation, "layout/activity_invitation_0", com.normevio.databinding.InvitationDataBindingImpl::new);
        add(com.normevio.R.layout.activity_go_headline, "layout/activity_go_headline_0", com.normevio.databinding.GoHeadlineActivityBindingImpl::new);
        add(com.normevio.R.layout.item_go_headline_picture, "layout/item_go_headline_picture_0", com.normevio.databinding.GoHeadlinePictureAdapterBindingImpl::new);
        add(com.normevio.R.layout.activity_conference_live, "layout/activity_conference_live_0", com.normevio.databinding.ConferenceLiveBindingImpl::new);
        add(com.normevio.R.layout.activity_feedback, "layout/activity_feedback_0", com.normevio.databinding.FeedBackBindingImpl::new);
        add(com.normevio.R.layout.activity_subscribe_editor, "layout/activity_subscribe_editor_0", com.normevio.databinding.SubscribeEditorBindingImpl::new);
        add(com.normevio.R.layout.item_sub_editor, "layout/item_sub_editor_0", com.normevio.databinding.ItemSubEditorBindingImpl::new);
        add(com.normevio.R.layout.item_sub_editor_frgmt, "layout/item_sub_editor_frgmt_0", com.normevio.databinding.ItemSubEditorFrgmtBindingImpl::new);
        add(com.normevio.R.layout.activity_event_or_conference, "layout/activity_event_or_conference_0", com.normevio.databinding.EventOrConferenceActivityBindingImpl::new);
        add(com.normevio.R.layout.header_event_conference_live, "layout/header_event_conference_live_0", com.normevio.databinding.EventOrConferenceLiveHeaderBindingImpl::new);
        add(com.normevio.R.layout.activity_normevio_unite_webview, "layout/activity_normevio_unite_webview_0", com.normevio.databinding.NormevioUniteWebViewBindingImpl::new);
        add(com.normevio.R.layout.activity_yi_bang_article_detail, "layout/activity_yi_bang_article_detail_0", com.normevio.databinding.ActivityYiBangArticleDetailBindingImpl::new);
        add(com.normevio.R.layout.activity_label_aggregation_page, "layout/activity_label_aggregation_page_0", com.normevio.databinding.LabelAggregationPageBindingImpl::new);
        add(com.normevio.R.layout.layout_label_aggregation_header, "layout/layout_label_aggregation_header_0", com.normevio.databinding.LayoutLabelAggregationHeaderBindingImpl::new);
        add(com.normevio.R.layout.activity_ebnumber_personal_info, "layout/activity_ebnumber_personal_info_0", com.normevio.databinding.EbNumberPersonalInfoBindingImpl::new);
        add(com.normevio.R.layout.activity_personal_info, "layout/activity_personal_info_0", com.normevio.databinding.PersonalInfoBindingImpl::new);
        add(com.normevio.R.layout.activity_image_pager, "layout/activity_image_pager_0", com.normevio.databinding.ImagePagerActivityBindingImpl::new);
        add(com.normevio.R.layout.activity_rule_webview, "layout/activity_rule_webview_0", com.normevio.databinding.RuleWebViewBindingImpl::new);
        add(com.normevio.R.layout.item_private_letter, "layout/item_private_letter_0", com.normevio.databinding.PrivateLetterAdapterBindingImpl::new);
        add(com.normevio.R.layout.item_account_logout, "layout/item_account_logout_0", com.normevio.databinding.AccountLogoutAdapterBindingImpl::new);
        add(com.normevio.R.layout.activity_account_logout, "layout/activity_account_logout_0", com.normevio.databinding.AccountLogoutBindingImpl::new);
        add(com.normevio.R.layout.activity_sign_in, "layout/activity_sign_in_0", com.normevio.databinding.SignInBindingImpl::new);
        add(com.normevio.R.layout.activity_sign_code, "layout/activity_sign_code_0", com.normevio.databinding.SignCodeDataBindingImpl::new);
        add(com.normevio.R.layout.layout_banner_item_code, "layout/layout_banner_item_code_0", com.normevio.databinding.SignCodeBannerTopItemBindingImpl::new);
        add(com.normevio.R.layout.item_find_hot, "layout/item_find_hot_0", com.normevio.databinding.FindHotItemBindingImpl::new);
        add(com.normevio.R.layout.item_find_vote, "layout/item_find_vote_0", com.normevio.databinding.FindVoteBindingImpl::new);
        add(com.normevio.R.layout.item_find_specal, "layout/item_find_specal_0", com.normevio.databinding.FindSpecailBindingImpl::new);
        add(com.normevio.R.layout.item_find_ren_mai, "layout/item_find_ren_mai_0", com.normevio.databinding.FindRenMaiBindingImpl::new);
        add(com.normevio.R.layout.view_find_hot, "layout/view_find_hot_0", com.normevio.databinding.FindHomeHotItemBindingImpl::new);
        add(com.normevio.R.layout.view_find_vote, "layout/view_find_vote_0", com.normevio.databinding.FindHomeVoteItemBindingImpl::new);
        add(com.normevio.R.layout.view_find_question, "layout/view_find_question_0", com.normevio.databinding.FindHomeQuestionItemBindingImpl::new);
        add(com.normevio.R.layout.view_find_special, "layout/view_find_special_0", com.normevio.databinding.FindHomeSpecialItemBindingImpl::new);
        add(com.normevio.R.layout.view_find_huodong, "layout/view_find_huodong_0", com.normevio.databinding.FindHomeActivityItemBindingImpl::new);
        add(com.normevio.R.layout.view_find_promotion, "layout/view_find_promotion_0", com.normevio.databinding.FindHomePromotionItemBindingImpl::new);
        add(com.normevio.R.layout.view_find_renmai, "layout/view_find_renmai_0", com.normevio.databinding.FindHomeRenMaiItemBindingImpl::new);
        add(com.normevio.R.layout.item_order_article, "layout/item_order_article_0", com.normevio.databinding.OrderArticleItemDataBindingImpl::new);
        add(com.normevio.R.layout.item_order_conference, "layout/item_order_conference_0", com.normevio.databinding.OrderConferenceItemDataBindingImpl::new);
        add(com.normevio.R.layout.item_header_ordinary_live, "layout/item_header_ordinary_live_0", com.normevio.databinding.OrdinaryLiveHeaderItemBindingImpl::new);
        add(com.normevio.R.layout.item_headline_question, "layout/item_headline_question_0", com.normevio.databinding.NewsQuestionBindingImpl::new);
        add(com.normevio.R.layout.item_reply_me, "layout/item_reply_me_0", com.normevio.databinding.ReplyMeAdapterBindingImpl::new);
        add(com.normevio.R.layout.item_notice_my_comment, "layout/item_notice_my_comment_0", com.normevio.databinding.NoticeMyCommentItemBindingImpl::new);
        add(com.normevio.R.layout.activity_articledetail_comment_item, "layout/activity_articledetail_comment_item_0", com.normevio.databinding.ArticleDetailCommentItemBindingImpl::new);
        add(com.normevio.R.layout.item_not_sub, "layout/item_not_sub_0", com.normevio.databinding.NotSubBindingImpl::new);
        add(com.normevio.R.layout.item_normevio_number, "layout/item_normevio_number_0", com.normevio.databinding.NormevioNumberAdapterBindingImpl::new);
        // This is the last of 131 registrations: 5 from the base module (lines above 31) and 126
        // from the app module. A new data-bound layout needs its own add line with a tag matching
        // its root; otherwise getDataBinder returns null for it.
        add(com.normevio.R.layout.item_article_about_read, "layout/item_article_about_read_0", com.normevio.databinding.ArticleAboutReadAdapterBindingImpl::new);
    }

    /**
     * Writes one layout into all three tables so they stay in step. A second call with the same
     * layout id replaces that id's tag and factory, but the old tag stays in LAYOUT_IDS, so
     * getLayoutId still answers it. A second call with the same tag points that tag at the later
     * id. There is no locking, and the static block calls this during class initialization.
     */
    static void add(int layoutId, String tag, Factory factory) {
        TAGS.put(layoutId, tag);
        FACTORIES.put(layoutId, factory);
        LAYOUT_IDS.put(tag, layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown id returns null before the view is examined, so a layout without data binding
        // never reaches the tag checks and nothing is thrown for it.
        Factory factory = FACTORIES.get(layoutId);
        if (factory == null) {
            return null;
        }
        Object tag = view.getTag();
        // A registered layout whose root carries no tag is treated as an error, not as a miss, so
        // the caller gets an exception rather than a null binding.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // TAGS.get cannot be null here because add stores a tag whenever it stores a factory.
        // equals is called on the registered String, so a tag of another type, such as an Integer,
        // simply fails to match. Example: the id for item_vote with root tag
        // "layout/item_huodong_0" throws, with both strings in the message.
        if (!TAGS.get(layoutId).equals(tag)) {
            throw new IllegalArgumentException("The tag for " + TAGS.get(layoutId) + " is invalid. Received: " + tag);
        }
        // This line is reached only after both checks pass, so each binding is built on a root
        // whose tag matches its own layout.
        return factory.create(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Returns null for every layout when given several root views, so none of the layouts
        // registered here can be bound through this overload. Callers get no binding rather than
        // an exception.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0 without touching the map, and so does any tag that was never
        // registered. Callers cannot tell these two cases apart from the result. A found id is
        // unboxed from the Integer.
        Integer id = tag == null ? null : LAYOUT_IDS.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return com.normevio.BR.name(localId);
    }
}
