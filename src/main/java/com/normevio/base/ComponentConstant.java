/*
 * Holds public static final String constants shared by other code, grouped by the commented
 * sections; the class has no behavior. Each is a compile-time constant, so Java copies its value
 * into every class that references it, and changing a value takes effect only after those classes
 * are recompiled.
 */
package com.normevio.base;

public class ComponentConstant {
    /**
     * Values here are snake_case, some with an lr_ segment and some without, so the value cannot
     * be derived from the constant name.
     */
    public static final String LR_COMPONENT = "lr_component";
    public static final String LOGIN_LRCOMPONENT = "login_lr_component";
    public static final String REGISTERED_LRCOMPONENT = "registered_lr_component";
    public static final String UPDATE_PWD_LRCOMPONENT = "update_pwd_lr_component";
    public static final String BOUND_PHONE_LRCOMPONENT = "bound_phone_lrcomponent";

    /*********************************
     * 活动参会组件 begin
     ***********************************************************/
    //主模块请求任务 meetingModel
    public static final String MEETING_COMPONENT = "meeting_component";
    /**
     * Renaming a constant changes no behavior, but editing its value changes the string every
     * referencing class sees.
     */
    public static final String MEETING_DETAIL = "meeting_detail";
    public static final String MEETING_HOME = "meeting_home";
    public static final String MEETING_CONTUREPAY = "meeting_conturepay";
    public static final String MEETING_INVITATION = "meeting_inviation";
    public static final String MEETING_INVOICE = "meeting_invoice";
    public static final String MEETING_NOTILY = "meeting_notily";
    /****************************************************************
     * 活动参会组件 end
     **********************************************************/

    /*********************************
     * 一帮问答组件 begin
     ***********************************************************/
    //主模块请求任务 QaAnswerModel
    public static final String QA_YIBANG_COMPONENT = "QaYiBang";
    /**
     * Unlike most groups, QA_QUESTION_ANSWER_DETAIL and QA_QUESTION_ANSWER_LIST have CamelCase
     * values, while QA_MY_ANSWER_LIST is snake_case.
     */
    public static final String QA_QUESTION_ANSWER_DETAIL = "QuestionAnswerDetail";
    public static final String QA_QUESTION_ANSWER_LIST = "QuestionAnswerList";
    public static final String QA_MY_ANSWER_LIST = "qa_my_answer_list";

    /****************************************************************
     * 一帮问答组件 end
     **********************************************************/

    /*********************************
     * 登录组件和闪屏广告组件 begin
     ***********************************************************/
    public static final String APP_COMPONENT = "AppComponent";
    public static final String APP_COMPONENT_MAIN = "main";
    public static final String APP_COMPONENT_SPLASH = "splash";
    public static final String APP_COMPONENT_RULE = "app_component_rule";
    public static final String APP_SIGN_CODE = "app_sign_code";
    public static final String APP_COMPONENT_NORMEVIO_ARTICLE_DETAILS = "ArticleDetails";
    public static final String APP_COMPONENT_NORMEVIO_COMMENT = "Comment";
    public static final String APP_COMPONENT_NORMEVIO_PICTURE_DETAILS = "PictureDetails";
    //字号详情activity配置名称
    public static final String APP_COMPONENT_EBNUMBER_DETAIL = "ebnumber_detail_activity";
    /****************************************************************
     * 登录组件和闪屏广告组件 end
     **********************************************************/

    /*********************************
     * 资讯组件 begin
     ***********************************************************/
    public static final String APP_COMPONENT_NORMEVIO_NUMBER_DETAILS = "NormevioNumberDetails";
    /**
     * The JUMP_ keys share a jump_ prefix in their values, and JUMP_SHAREURL keeps a camel-cased
     * segment in its value.
     */
    public static final String JUMP_TYPE = "jump_type";
    public static final String JUMP_ID = "jump_id";
    public static final String JUMP_URL = "jump_url";
    public static final String JUMP_SHAREURL = "jump_shareUrl";
    public static final String APP_COMPONENT_NORMEVIO_LIVE_CONFERENCE = "LiveConference";
    public static final String APP_COMPONENT_NORMEVIO_DOWNLOADSERVICE = "DownLoadService";
    public static final String LOGIN_CC_RESULT = "Login_CC_Result";
    public static final String JUMP_OPEN = "jump_open";

    /****************************************************************
     * 资讯组件 end
     **********************************************************/

    //组件名称
    public static final String APP_COMPONENT_NORMEVIO_UNITEWEB_DETAILS = "NormevioUniteWebActivity";

    //跳转注册参数
    public static final String JUMP_COMMON_URL_PARAMS = "url";
    public static final String JUMP_COMMON_ISRETURN_PARAMS = "isReturn";
    public static final String JUMP_COMMON_ISPUSH_PARAMS = "isPush";
    /**
     * These two use their own names as values, so the second value is the first with _LIST
     * appended.
     */
    public static final String APP_COMPONENT_JUMP_COMMON_DETAILS = "APP_COMPONENT_JUMP_COMMON_DETAILS";
    public static final String APP_COMPONENT_JUMP_COMMON_DETAILS_LIST = "APP_COMPONENT_JUMP_COMMON_DETAILS_LIST";
    /*********************************
     * 人才网组件 begin
     ***********************************************************/
    public static final String LOOK_SERVICE = "/app/look_service";
    /**
     * LOOK_SERVICE_LIST equals LOOK_SERVICE followed by /list; these are the only path-shaped
     * values in the class, so keep the pair in step when either changes.
     */
    public static final String LOOK_SERVICE_LIST = "/app/look_service/list";
    /****************************************************************
     * 人才网组件 end
     **********************************************************/

    /*********************************
     * 地图定位组件 begin
     ***********************************************************/
    public static final String MAP_COMPONENT = "MapComponent";
    /**
     * A CamelCase action value, listed with MAP_COMPONENT in the same section.
     */
    public static final String MAP_COMPONENT_ACTION_SHOW_MAP = "showMap";
    /****************************************************************
     * 地图定位组件 end
     **********************************************************/
}
