/*
 * Declares the app's HTTP calls as a Retrofit interface: each method maps one annotation (GET,
 * form-encoded POST or multipart POST) and its parameters onto a request, and returns an RxJava 1
 * Observable that yields the parsed response bean. Relative paths resolve against the base URL the
 * Retrofit instance was built with, while absolute URLs in an annotation or an @Url argument
 * bypass it. Nearly every method takes its request data as a query or field map, plus a
 * Cache-Control and a User-Agent header value from the caller. The types interact only through
 * Retrofit: the generated implementation builds the request, runs it on subscription and hands the
 * body to the configured converter.
 */
package com.normevio.data;

import com.normevio.base.data.BaseCommentBean;
import com.normevio.base.data.ConferenceOrderDetailBean;
import com.normevio.base.data.GetNoticeStatusBean;
import com.normevio.base.data.PaymentBean;
import com.normevio.base.data.TaskCompleteEntry;
import com.normevio.base.data.po.BusinessDetailResponse;
import com.normevio.bean.ArticleCommentResponse;
import com.normevio.bean.ArticleDetailBean;
import com.normevio.bean.ArticleExtensionBean;
import com.normevio.bean.ArticleOrderBean;
import com.normevio.bean.ArticleOrderDetailBean;
import com.normevio.bean.ArticleResponse;
import com.normevio.bean.BaseBean;
import com.normevio.bean.BaseLiveBean;
import com.normevio.bean.BusinessDetailVoteResponse;
import com.normevio.bean.ChangeSkinBean;
import com.normevio.bean.ColletResponse;
import com.normevio.bean.CommentCountBean;
import com.normevio.bean.ConferenceLiveBean;
import com.normevio.bean.ConferenceOrderBean;
import com.normevio.bean.CreateOrderBean;
import com.normevio.bean.DuiBaBean;
import com.normevio.bean.EbCheckFollowBean;
import com.normevio.bean.EbMyFollowBean;
import com.normevio.bean.EbNumberArticleBean;
import com.normevio.bean.EbNumberMoreBean;
import com.normevio.bean.EbNumberUserInfoBean;
import com.normevio.bean.NormevioNumberBean;
import com.normevio.bean.NormevioNumberDetailsBean;
import com.normevio.bean.FindActivityBean;
import com.normevio.bean.FindBean;
import com.normevio.bean.FindHotArticleBean;
import com.normevio.bean.FindListResponse;
import com.normevio.bean.FindRenMaiBean;
import com.normevio.bean.FindSpecialBean;
import com.normevio.bean.FindVoteBean;
import com.normevio.bean.GetCommentByPageBean;
import com.normevio.bean.GetLiveBean;
import com.normevio.bean.GetNoticeRepliesBean;
import com.normevio.bean.GetNoticesBean;
import com.normevio.bean.GetPraiseStatusBean;
import com.normevio.bean.GetReplyByPageBean;
import com.normevio.bean.HeadlineChannelResponse;
import com.normevio.bean.HeadlineListResponse;
import com.normevio.bean.IdentificationStatusBean;
import com.normevio.bean.InitBean;
import com.normevio.bean.InitResponse;
import com.normevio.bean.MoreInfoBean;
import com.normevio.bean.MyFollowBean;
import com.normevio.bean.MyReportBean;
import com.normevio.bean.MyTaskBean;
import com.normevio.bean.NewsListBean;
import com.normevio.bean.NoticeMyCommentBean;
import com.normevio.bean.PictureBeans;
import com.normevio.bean.PictureSayResponse;
import com.normevio.bean.PrivateLetterBean;
import com.normevio.bean.PublishReplyBean;
import com.normevio.bean.QuesAnsRemindBean;
import com.normevio.bean.QuestionAnswerBean;
import com.normevio.bean.QuestionAnswerDetailBean;
import com.normevio.bean.QuestionAnswerDetailsBean;
import com.normevio.bean.QuestionReplyBean;
import com.normevio.bean.RecommendPlus;
import com.normevio.bean.RecommendResponse;
import com.normevio.bean.RegisterResponse;
import com.normevio.bean.RelationArticleBean;
import com.normevio.bean.ReplayMeQuesAnsBean;
import com.normevio.bean.Response;
import com.normevio.bean.SearchBean;
import com.normevio.bean.SearchInitBean;
import com.normevio.bean.SearchResponse;
import com.normevio.bean.SearchTagBean;
import com.normevio.bean.ServiceBean;
import com.normevio.bean.SubscriptionResponse;
import com.normevio.bean.SyncChannelsResponse;
import com.normevio.bean.SyncCollectBean;
import com.normevio.bean.SyncOrderBean;
import com.normevio.bean.SyncSubscriptionResponse;
import com.normevio.bean.SyncTagsBean;
import com.normevio.bean.TagsBean;
import com.normevio.bean.UpdateResponse;
import com.normevio.bean.XiBoAdEntry;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

public interface ApiService {


    /**
     * Relative path, so the request goes to the base URL plus this file name, with each query map
     * entry appended as a query parameter. If the client has an OkHttp cache, the Cache-Control
     * value passed in steers whether the answer may come from that cache instead of the network.
     */
    @GET("update.php")
    Observable<UpdateResponse> update(@QueryMap Map<String, String> map,
                                      @Header("Cache-Control") String networkHeadCache,
                                      @Header("User-Agent") String userAgent);

    /**
     * Fixed-path variant of channel below: both parse into HeadlineChannelResponse, but this one
     * pins a versioned path under the base URL while channel takes its whole address from the
     * caller.
     */
    @GET("v4_8/channel.php")
    Observable<HeadlineChannelResponse> channelMoreTwo(@QueryMap Map<String, String> queryParam,
                                                       @Header("Cache-Control") String networkHeadCache,
                                                       @Header("User-Agent") String userAgent);

    /**
     * 热点更多数据
     */
    @GET("v5_0/recommend.php")
    Observable<HeadlineListResponse> headlineMoreTwo(@QueryMap Map<String, String> queryMap,
                                                     @Header("Cache-Control") String networkHeadCache,
                                                     @Header("User-Agent") String userAgent);

    /**
     * An absolute URL in the annotation overrides the base URL entirely, so this call does not
     * follow whatever host the Retrofit instance was built with. The query map is still appended
     * to it, which lets callers add parameters to what is otherwise a static configuration
     * document.
     */
    @GET("https://www.ebrun.com/mobiledata/conf/app_server_con_option.json")
    Observable<InitBean> getInitConfig(@QueryMap Map<String, String> paramsMap,
                                       @Header("Cache-Control") String networkHeadCache,
                                       @Header("User-Agent") String userAgent);

    @GET("v4_6/corp_list.php")
    Observable<RecommendResponse> corpMoreList1(@QueryMap Map<String, String> map,
                                                @Header("Cache-Control") String networkHeadCache,
                                                @Header("User-Agent") String userAgent);

    @GET
    Observable<RecommendResponse> corpMoreList2(@Url String url, @QueryMap Map<String, String> map,
                                                @Header("Cache-Control") String networkHeadCache,
                                                @Header("User-Agent") String userAgent);

    /**
     * Reads a prebuilt document under a saveas path rather than a script, yet declares the same
     * RecommendResponse type as the two corp list calls, so the converter in use must parse both
     * sources into one shape.
     */
    @GET("saveas/v4_6/corp_list_recommend.xml")
    Observable<RecommendResponse> recommend(@QueryMap Map<String, String> map,
                                            @Header("Cache-Control") String networkHeadCache,
                                            @Header("User-Agent") String userAgent);

    /**
     * Caller-supplied address with the same HeadlineChannelResponse result as channelMoreTwo. The
     * query map is appended on top of any query already in the url, so duplicate keys would be
     * sent twice rather than replaced.
     */
    @GET
    Observable<HeadlineChannelResponse> channel(@Url String url, @QueryMap Map<String, String> queryParam,
                                                @Header("Cache-Control") String networkHeadCache,
                                                @Header("User-Agent") String userAgent);

    /**
     * First page of the headline list from a saveas document. Later pages come from
     * headlineMoreTwo or sendUrl, which parse into the same HeadlineListResponse type, so one
     * adapter can consume all three.
     */
    @GET("saveas/v5_0/recommend.xml")
    Observable<HeadlineListResponse> headlineList(@QueryMap Map<String, String> map,
                                                  @Header("Cache-Control") String networkHeadCache,
                                                  @Header("User-Agent") String userAgent);

    /**
     * 热点更多数据
     */
    @GET
    Observable<HeadlineListResponse> sendUrl(@Url String url, @QueryMap Map<String, String> queryMap,
                                             @Header("Cache-Control") String networkHeadCache,
                                             @Header("User-Agent") String userAgent);

    /**
     * 读取init
     */
    @GET("https://api.ebrun.com/app/init/auth/{auth}/time/{time}")
    Observable<InitResponse> init(@Path("auth") String imei,
                                  @Path("time") String imsi,
                                  @Header("Cache-Control") String networkHeadCache,
                                  @Header("User-Agent") String userAgent);

    @POST("http://track.cnadnet.com/v10/getad")
    Observable<XiBoAdEntry> xiBo(@QueryMap Map<String, String> map,
                                 @Header("Cache-Control") String networkHeadCache,
                                 @Header("User-Agent") String userAgent);

    /**
     * 同步添加频道
     */
    @FormUrlEncoded
    @POST("v4_5/sync_channels.php")
    Observable<SyncChannelsResponse> syncChannels(@FieldMap Map<String, String> query,
                                                  @Header("Cache-Control") String networkHeadCache,
                                                  @Header("User-Agent") String userAgent);

    /**
     * Form-encoded POST: each map entry becomes one application/x-www-form-urlencoded field. It
     * shares SyncChannelsResponse with syncChannels, so callers read both results the same way.
     */
    @FormUrlEncoded
    @POST("v4_5/save_channels.php")
    Observable<SyncChannelsResponse> saveChannels(@FieldMap Map<String, String> query,
                                                  @Header("Cache-Control") String networkHeadCache,
                                                  @Header("User-Agent") String userAgent);

    /**
     * 搜索
     */
    @GET("v4_8/search.php")
    Observable<SearchResponse> search(@QueryMap Map<String, String> query,
                                      @Header("Cache-Control") String networkHeadCache,
                                      @Header("User-Agent") String userAgent);

    /**
     * 头条搜索
     */
    @GET("https://api.ebrun.com/app/search/index")
    Observable<SearchInitBean> getSearchInit(@QueryMap Map<String, Object> parmas,
                                             @Header("Cache-Control") String networkHeadCache,
                                             @Header("User-Agent") String userAgent);


    /**
     * 搜索主页
     */
    @FormUrlEncoded
    @POST("https://api.ebrun.com/app/aggregation/search")
    Observable<SearchBean> getNewSearch(@Header("Authorization") String param,
                                        @FieldMap Map<String, Object> parmas,
                            @Header("Cache-Control") String networkHeadCache,
                            @Header("User-Agent") String userAgent);
    /**
     * 搜索子页
     */
    @FormUrlEncoded
    @POST("https://api.ebrun.com/app/label/search")
    Observable<SearchTagBean> getNewSubSearch(@FieldMap Map<String, Object> parmas,
                                              @Header("Cache-Control") String networkHeadCache,
                                              @Header("User-Agent") String userAgent);
    /**
     * 搜索子页
     */
    @FormUrlEncoded
    @POST("https://api.ebrun.com/app/tag/search")
    Observable<SearchTagBean> getSubSearch(@FieldMap Map<String, Object> parmas,
                                              @Header("Cache-Control") String networkHeadCache,
                                              @Header("User-Agent") String userAgent);

    /**
     * 快报同步订阅
     */
    @FormUrlEncoded
    @POST("v3_6/syncSubscription.php")
    Observable<SyncSubscriptionResponse> syncSubscription(@FieldMap Map<String, String> query,
                                                          @Header("Cache-Control") String networkHeadCache,
                                                          @Header("User-Agent") String userAgent);


    /**
     * 快报添加订阅
     */
    @FormUrlEncoded
    @POST("v3_6/addSubscription.php")
    Observable<Response> addSubscription(@FieldMap Map<String, String> query,
                                         @Header("Cache-Control") String networkHeadCache,
                                         @Header("User-Agent") String userAgent);


    /**
     * 快报删除订阅
     */
    @FormUrlEncoded
    @POST("v3_6/delSubscription.php")
    Observable<Response> delSubscription(@FieldMap Map<String, String> query,
                                         @Header("Cache-Control") String networkHeadCache,
                                         @Header("User-Agent") String userAgent);

    /**
     * 订阅厂商
     */
    @GET("v4_6/subscription.php")
    Observable<SubscriptionResponse> subscription(@QueryMap Map<String, String> query,
                                                  @Header("Cache-Control") String networkHeadCache,
                                                  @Header("User-Agent") String userAgent);


    /**
     * 快报举报
     */
    @FormUrlEncoded
    @POST("v3_7/report.php")
    Observable<Response> report(@FieldMap Map<String, String> query,
                                @Header("Cache-Control") String networkHeadCache,
                                @Header("User-Agent") String userAgent);

    /**
     * 快报写好
     */
    @FormUrlEncoded
    @POST("v3_3/saygood.php")
    Observable<Response> commitSayGood(@FieldMap Map<String, String> query,
                                       @Header("Cache-Control") String networkHeadCache,
                                       @Header("User-Agent") String userAgent);


    @POST
    @Multipart
    Observable<RegisterResponse> upLoadImg(@Url String url, @PartMap Map<String, RequestBody> map, @Part("content") RequestBody content);

    /**
     * 文章接口
     */
    @GET("v2_0_3/article.php")
    Observable<ArticleResponse> articleMore(@QueryMap Map<String, String> map,
                                            @Header("Cache-Control") String networkHeadCache,
                                            @Header("User-Agent") String userAgent);

    /**
     * 文章接口
     */
    @GET("v4_2/article.php")
    Observable<ArticleResponse> article(@QueryMap Map<String, String> map,
                                        @Header("Cache-Control") String networkHeadCache,
                                        @Header("User-Agent") String userAgent);

    /**
     * 图说接口
     */
    @GET("weishang/v2_1/ts.php")
    Observable<PictureSayResponse> pictureSay(@QueryMap Map<String, String> map,
                                              @Header("Cache-Control") String networkHeadCache,
                                              @Header("User-Agent") String userAgent);

    /**
     * 厂商详情
     */
    @GET("v4_6/corp.php")
    Observable<BusinessDetailResponse> businessListDataReq(@QueryMap Map<String, String> map,
                                                           @Header("Cache-Control") String networkHeadCache,
                                                           @Header("User-Agent") String userAgent);

    /**
     * 检索
     */
    @GET("saveas/v5_0/find.xml")
    Observable<FindListResponse> find(@QueryMap Map<String, String> map,
                                      @Header("Cache-Control") String networkHeadCache,
                                      @Header("User-Agent") String userAgent);

    /**
     * vote
     */
    @FormUrlEncoded
    @POST("v3_2/vote.php")
    Observable<BusinessDetailVoteResponse> voteReq(@FieldMap Map<String, String> map,
                                                   @Header("Cache-Control") String networkHeadCache,
                                                   @Header("User-Agent") String userAgent);

    /**
     * Dynamic counterpart of find: the same FindListResponse from a script path instead of a
     * saveas document, so the two can serve cached and fresh data through one parser.
     */
    @GET("v5_0/find.php")
    Observable<FindListResponse> findTwo(@QueryMap Map<String, String> map,
                                         @Header("Cache-Control") String networkHeadCache,
                                         @Header("User-Agent") String userAgent);

    /**
     * 文章详情
     */
    @GET("https://api.ebrun.com/app/articles/info/id/{id}")
    Observable<ArticleDetailBean> getNewArticle(@Path("id") String newsid,
                                                @QueryMap Map<String, Object> parmas,
                                                @Header("Cache-Control") String networkHeadCache,
                                                @Header("User-Agent") String userAgent);

    /**
     * 付费文章详情
     */
    @GET("https://api.ebrun.com/app/articles/info/id/{id}/uid/{uid}")
    Observable<ArticleDetailBean> getNewPayArticle(@Path("id") String newsid,
                                                   @Path("uid") String userId,
                                          @QueryMap Map<String, Object> param,
                                          @Header("Cache-Control") String networkHeadCache,
                                          @Header("User-Agent") String userAgent);

    /**
     * 图集
     */
    @GET("https://api.ebrun.com/app/pictures/id/{id}")
    Observable<PictureBeans> getPictures(@Path("id") String id,
                                                @Header("Cache-Control") String networkHeadCache,
                                                @Header("User-Agent") String userAgent);

    /**
     * 订阅-编辑-添加
     */
    @GET("https://api.ebrun.com/subscribe/insert")
    Observable<BaseBean> insertSubscribe(@QueryMap Map<String, String> map,
                                         @Header("Cache-Control") String networkHeadCache,
                                         @Header("User-Agent") String userAgent);

    /**
     * 订阅-编辑-删除
     */
    @GET("https://api.ebrun.com/subscribe/delete")
    Observable<BaseBean> deleteSubscribe(@QueryMap Map<String, String> map,
                                         @Header("Cache-Control") String networkHeadCache,
                                         @Header("User-Agent") String userAgent);

    /**
     * Form POST whose answer is a NewsListBean rather than a status bean, so a subscription
     * request here also returns the list to display in the same round trip.
     */
    @FormUrlEncoded
    @POST("https://api.ebrun.com/app/aggregation/label/subscribe")
    Observable<NewsListBean> columnNewSubscribe(@FieldMap Map<String, String> paramsMap,
                                            @Header("Cache-Control") String networkHeadCache,
                                            @Header("User-Agent") String userAgent);

    /**
     * The type value is substituted into the path and URL-encoded, so a value holding a slash is
     * sent as %2F and stays a single segment. Retrofit rejects a null path value at call time.
     */
    @GET("https://api.ebrun.com/app/label/type/{type}")
    Observable<TagsBean> tagsNewEditor(@Path("type") String id,
            @Header("Cache-Control") String networkHeadCache,
            @Header("User-Agent") String userAgent);

    /**
     * Map values are Object, so numbers or booleans can be passed directly; Retrofit converts each
     * to a string before appending it, for example an Integer 20 becomes the query value 20.
     */
    @GET("https://api.ebrun.com/app/label/recommend/580plus")
    Observable<RecommendPlus> recommendPlus(@QueryMap Map<String, Object> parmas,
                                            @Header("Cache-Control") String networkHeadCache,
                                            @Header("User-Agent") String userAgent);

    /**
     * Paged form of tagsNewEditor: the time path segment is the cursor for the next page. Both
     * path values are encoded and must be non-null, or the call fails before any request is made.
     */
    @GET("https://api.ebrun.com/app/label/type/{type}/filter/{time}")
    Observable<TagsBean> tagsEditorMore(@Path("type") String id, @Path("time") String time,
            @Header("Cache-Control") String networkHeadCache,
            @Header("User-Agent") String userAgent);

    /**
     * The trailing slash is part of the path, so query parameters follow it directly; removing it
     * changes the URL the server sees.
     */
    @GET("https://api.ebrun.com/app/label/recommend/")
    Observable<TagsBean> getTagRecommend(@QueryMap Map<String, String> parmas,
            @Header("Cache-Control") String networkHeadCache,
            @Header("User-Agent") String userAgent);

    /**
     * Cursor-based sibling of getTagRecommend: the same TagsBean result, but paging is carried in
     * a time path segment instead of in query parameters.
     */
    @GET("https://api.ebrun.com/app/label/recommend/time/{time}")
    Observable<TagsBean> getTagRecommends(@Path("time") String time,
            @Header("Cache-Control") String networkHeadCache,
            @Header("User-Agent") String userAgent);

    /**
     * One of three form POSTs under the subscribe path that parse into SyncTagsBean, so callers
     * can handle their results alike. This one targets the translation endpoint.
     */
    @FormUrlEncoded
    @POST("https://api.ebrun.com/subscribe/translation")
    Observable<SyncTagsBean> translationTags(@FieldMap Map<String, String> parmas,
            @Header("Cache-Control") String networkHeadCache,
            @Header("User-Agent") String userAgent);

    /**
     * Form POST to the syncsubscribe endpoint, returning the same SyncTagsBean as translationTags
     * and syncNewSubscribe.
     */
    @FormUrlEncoded
    @POST("https://api.ebrun.com/subscribe/syncsubscribe")
    Observable<SyncTagsBean> syncTagsSubscribe(@FieldMap Map<String, String> parmas,
            @Header("Cache-Control") String networkHeadCache,
            @Header("User-Agent") String userAgent);

    /**
     * Third SyncTagsBean sync call, posted to the plain sync endpoint. Each string map entry
     * becomes one form field.
     */
    @FormUrlEncoded
    @POST("https://api.ebrun.com/subscribe/sync")
    Observable<SyncTagsBean> syncNewSubscribe(@FieldMap Map<String, String> parmas,
                                        @Header("Cache-Control") String networkHeadCache,
                                        @Header("User-Agent") String userAgent);

    /**
     * Subscribing to a label through a form POST returns a TagsBean, so the updated tag data
     * arrives with the result.
     */
    @FormUrlEncoded
    @POST("https://api.ebrun.com/app/label/subscribe")
    Observable<TagsBean> subNewScribe(@FieldMap Map<String, String> parmas,
            @Header("Cache-Control") String networkHeadCache,
            @Header("User-Agent") String userAgent);

    /**
     * Time-cursor variant of tagsNewNavigation; the time value goes in a path segment and is
     * URL-encoded.
     */
    @GET("https://api.ebrun.com/app/label/navigation/time/{time}")
    Observable<TagsBean> tagsNewNavigationTime(@Path("time") String time,
            @Header("Cache-Control") String networkHeadCache,
            @Header("User-Agent") String userAgent);

    /**
     * First-page form of the label navigation list, with parameters as a query map and the
     * trailing slash kept before the query string.
     */
    @GET("https://api.ebrun.com/app/label/navigation/")
    Observable<TagsBean> tagsNewNavigation(@QueryMap Map<String, Object> parmas,
            @Header("Cache-Control") String networkHeadCache,
            @Header("User-Agent") String userAgent);

    /**
     * Focus list entry point with string query parameters; getNewsArticleTime pages the same list
     * by a path filter.
     */
    @GET("https://api.ebrun.com/app/focus/")
    Observable<NewsListBean> getNewsArticle(@QueryMap Map<String, String> parmas,
            @Header("Cache-Control") String networkHeadCache,
            @Header("User-Agent") String userAgent);

    /**
     * Paging variant of getNewsArticle: the filter value becomes a path segment instead of a query
     * parameter.
     */
    @GET("https://api.ebrun.com/app/focus/filter/{filter}")
    Observable<NewsListBean> getNewsArticleTime(@Path("filter") String time,
            @Header("Cache-Control") String networkHeadCache,
            @Header("User-Agent") String userAgent);

    /**
     * Parses into NewsListBean like the focus and column calls, so one list adapter can show any
     * of them. Object values are turned into strings.
     */
    @GET("https://api.ebrun.com/app/information/list/")
    Observable<NewsListBean> subNavigationArticleList(@QueryMap Map<String, Object> parmas,
            @Header("Cache-Control") String networkHeadCache,
            @Header("User-Agent") String userAgent);

    /**
     * The single argument fills the id path segment whatever the caller holds in it; the filter
     * variant below pages the same label list.
     */
    @GET("https://api.ebrun.com/app/aggregation/label/id/{id}")
    Observable<NewsListBean> columnNewTagInfo(@Path("id") String time,
            @Header("Cache-Control") String networkHeadCache,
            @Header("User-Agent") String userAgent);

    /**
     * Both id and filter go into path segments, so both must be non-null and are URL-encoded
     * before sending.
     */
    @GET("https://api.ebrun.com/app/aggregation/label/id/{id}/filter/{filter}")
    Observable<NewsListBean> columnNewTagInfos(@Path("id") String id,@Path("filter") String filter,
            @Header("Cache-Control") String networkHeadCache,
            @Header("User-Agent") String userAgent);

    /**
     * Three path values, id, type and time, are substituted in that order of appearance in the
     * URL; each must be non-null, and swapping arguments silently targets a different resource
     * since all are strings.
     */
    @GET("https://api.ebrun.com/app/column/id/{id}/type/{type}/time/{time}")
    Observable<NewsListBean> columnTagInfos(@Path("id") String id, @Path("type") String type, @Path("time") String time,
            @Header("Cache-Control") String networkHeadCache,
            @Header("User-Agent") String userAgent);

    /**
     * 图库点赞
     */
    @GET("https://api.ebrun.com/praise/insertpraise")
    Observable<BaseLiveBean> insertArticlePraise(@QueryMap Map<String, Object> map,
            @Header("Cache-Control") String networkHeadCache,
            @Header("User-Agent") String userAgent);

    /**
     * 图库点赞查询
     */
    @GET("https://api.ebrun.com/praise/getpraisestatus")
    Observable<GetPraiseStatusBean> getPraiseStatus(@QueryMap Map<String, Object> map,
                                                    @Header("Cache-Control") String networkHeadCache,
                                                    @Header("User-Agent") String userAgent);

    /**
     * 返回评论总数
     */
    @GET("https://u.ebrun.com/commentapi/getcommentcount")
    Observable<CommentCountBean> getCommentCounts(@QueryMap Map<String, String> map,
                                                  @Header("Cache-Control") String networkHeadCache,
                                                  @Header("User-Agent") String userAgent);

    /**
     * 获取文章评论
     */
    @GET("https://u.ebrun.com/commentapi/getcomment")
    Observable<ArticleCommentResponse> getArticleComment(@QueryMap Map<String, String> map,
                                                         @Header("Cache-Control") String networkHeadCache,
                                                         @Header("User-Agent") String userAgent);

    /**
     * 发表评论
     */
    @POST("https://u.ebrun.com/commentapi/insertcomment")
    @FormUrlEncoded
    Observable<BaseCommentBean> insertComment(@FieldMap Map<String, Object> map,
                                              @Header("Cache-Control") String networkHeadCache,
                                              @Header("User-Agent") String userAgent);

    /**
     * 评论点赞
     */
    @POST("https://u.ebrun.com/commentapi/insertpraise")
    @FormUrlEncoded
    Observable<BaseCommentBean> insertPraise(@FieldMap Map<String, Object> map,
                                             @Header("Cache-Control") String networkHeadCache,
                                             @Header("User-Agent") String userAgent);

    /**
     * 获取评论列表
     */
    @GET("https://u.ebrun.com/commentapi/getcommentbypage")
    Observable<GetCommentByPageBean> getCommentByPage(@QueryMap Map<String, Object> map,
                                                      @Header("Cache-Control") String networkHeadCache,
                                                      @Header("User-Agent") String userAgent);

    /**
     * 获取评论回复列表
     */
    @GET("https://u.ebrun.com/commentapi/getreplybypage")
    Observable<GetReplyByPageBean> getReplyByPage(@QueryMap Map<String, Object> map,
                                                  @Header("Cache-Control") String networkHeadCache,
                                                  @Header("User-Agent") String userAgent);

    /**
     * 回复评论
     */
    @POST("https://u.ebrun.com/commentapi/insertreply")
    @FormUrlEncoded
    Observable<BaseCommentBean> insertReply(@FieldMap Map<String, Object> map,
                                            @Header("Cache-Control") String networkHeadCache,
                                            @Header("User-Agent") String userAgent);

    /**
     * 获取积分更多信息
     */
    @POST("https://api.ebrun.com/credit/getmoreinfo")
    @FormUrlEncoded
    Observable<MoreInfoBean> getMoreinfo(@FieldMap Map<String, String> map,
                                            @Header("Cache-Control") String networkHeadCache,
                                            @Header("User-Agent") String userAgent);

    /**
     * 获取每日任务
     */
    @POST("https://api.ebrun.com/credit/getmytask")
    @FormUrlEncoded
    Observable<MyTaskBean> getMytask(@FieldMap Map<String, String> map,
                                     @Header("Cache-Control") String networkHeadCache,
                                     @Header("User-Agent") String userAgent);

    /**
     * 获取收藏点赞
     */
    @POST("v2_0_5/syncCollection.php")
    @FormUrlEncoded
    Observable<ColletResponse> syncCollection(@FieldMap Map<String, String> map,
                                              @Header("Cache-Control") String networkHeadCache,
                                              @Header("User-Agent") String userAgent);



    /**
     * 收藏文章同步
     */
    @POST("https://api.ebrun.com/colloect/sync")
    @FormUrlEncoded
    Observable<SyncCollectBean> sync(@FieldMap Map<String, String> map,
                                     @Header("Cache-Control") String networkHeadCache,
                                     @Header("User-Agent") String userAgent);


    /**
     * 获取构建时间
     */
    @GET("https://crm.ebrun.com/api/conmmon/crm/getDevBuildTime")
    Observable<BaseBean> getDevBuildTime();

    /**
     * 获取特殊任务
     */
    @FormUrlEncoded
    @POST("https://api.ebrun.com/credit/getspecialtask")
    Observable<TaskCompleteEntry> getspecialtask(@FieldMap Map<String, Object> map,
                                                 @Header("Cache-Control") String networkHeadCache,
                                                 @Header("User-Agent") String userAgent);

    /**
     * 任务完成
     */
    @FormUrlEncoded
    @POST("https://api.ebrun.com/credit/exectaskcomplete")
    Observable<TaskCompleteEntry> execTaskComplete(@FieldMap Map<String, Object> map,
                                                   @Header("Cache-Control") String networkHeadCache,
                                                   @Header("User-Agent") String userAgent);

    /**
     * 头条重定向链接
     */
    @FormUrlEncoded
    @POST("https://api.ebrun.com/duiba/redirectfunc")
    Observable<DuiBaBean> getRedirect(@FieldMap Map<String, String> map,
                                      @Header("Cache-Control") String networkHeadCache,
                                      @Header("User-Agent") String userAgent);
    /**
     * 头条商城登录
     */
    @FormUrlEncoded
    @POST("https://api.ebrun.com/duiba/loginurl")
    Observable<DuiBaBean> duiBaMallLink(@FieldMap Map<String, String> map,
                                      @Header("Cache-Control") String networkHeadCache,
                                      @Header("User-Agent") String userAgent);

    /**
     * 头条商城登录
     */
    @FormUrlEncoded
    @POST
    Observable<DuiBaBean> mallLogin(@Url String url, @FieldMap Map<String, String> map,
                                    @Header("Cache-Control") String networkHeadCache,
                                    @Header("User-Agent") String userAgent);

    /**
     * mall order
     */
    @FormUrlEncoded
    @POST("https://api.ebrun.com/api/order/create")
    Observable<CreateOrderBean> orderCreate(@FieldMap Map<String, Object> param,
                                            @Header("Cache-Control") String networkHeadCache,
                                            @Header("User-Agent") String userAgent);


    /**
     * pay
     */
    @GET("https://pay.ebrun.com/payment/get-request-parameter")
    Observable<PaymentBean> payment(@QueryMap Map<String, String> paramsMap,
                                    @Header("Cache-Control") String networkHeadCache,
                                    @Header("User-Agent") String userAgent);

    /**
     * Form POST whose reply is parsed only into BaseBean, so callers get a generic status rather
     * than the stored answer.
     */
    @FormUrlEncoded
    @POST("https://u.ebrun.com/commentapi/answer")
    Observable<BaseBean> answer(@FieldMap Map<String, Object> param,
                                    @Header("Cache-Control") String networkHeadCache,
                                    @Header("User-Agent") String userAgent);

    /**
     * Same shape as answer: form fields from an Object map, a BaseBean status reply.
     */
    @FormUrlEncoded
    @POST("https://u.ebrun.com/commentapi/question")
    Observable<BaseBean> question(@FieldMap Map<String, Object> param,
                                @Header("Cache-Control") String networkHeadCache,
                                @Header("User-Agent") String userAgent);

    /**
     * 问题回复详情
     */
    @FormUrlEncoded
    @POST("https://u.ebrun.com/commentapi/question-detail")
    Observable<QuestionReplyBean> getQuestionReplyDetail(@FieldMap Map<String, String> param,
                                                         @Header("Cache-Control") String networkHeadCache,
                                                         @Header("User-Agent") String userAgent);

    /**
     * Form POST returning QuesAnsRemindBean; Object values are sent as their string forms.
     */
    @FormUrlEncoded
    @POST("https://api.ebrun.com/qa/remind")
    Observable<QuesAnsRemindBean> remind(@FieldMap Map<String, Object> param,
                                         @Header("Cache-Control") String networkHeadCache,
                                         @Header("User-Agent") String userAgent);

    /**
     * Fetches question and answer detail via form POST instead of GET, so the parameters travel in
     * the body, not in the URL.
     */
    @FormUrlEncoded
    @POST("https://u.ebrun.com/commentapi/getqa")
    Observable<QuestionAnswerDetailBean> getQa(@FieldMap Map<String, Object> param,
                                           @Header("Cache-Control") String networkHeadCache,
                                           @Header("User-Agent") String userAgent);

    /**
     * Form POST returning ReplayMeQuesAnsBean; the map supplies every field of the request body.
     */
    @FormUrlEncoded
    @POST("https://u.ebrun.com/commentapi/replyme")
    Observable<ReplayMeQuesAnsBean> replyMeQa(@FieldMap Map<String, Object> param,
                                               @Header("Cache-Control") String networkHeadCache,
                                               @Header("User-Agent") String userAgent);



    /**
     * Form POST whose result is parsed into MyFollowBean.
     */
    @FormUrlEncoded
    @POST("https://api.ebrun.com/follow/getmyqa")
    Observable<MyFollowBean> getMyQa(@FieldMap Map<String, Object> param,
                                              @Header("Cache-Control") String networkHeadCache,
                                              @Header("User-Agent") String userAgent);

    /**
     * Takes no request parameters at all; only the two header values vary between calls.
     * getInterlocutions pages the same list.
     */
    @GET("https://api.ebrun.com/app/interlocution/")
    Observable<QuestionAnswerBean> getInterlocution(
            @Header("Cache-Control") String networkHeadCache,
            @Header("User-Agent") String userAgent);

    /**
     * Paging form of getInterlocution: filter and size are path segments, for example filter 0 and
     * size 20 yield path segments 0 and 20 under the interlocution route.
     */
    @GET("https://api.ebrun.com/app/interlocution/filter/{filter}/size/{size}")
    Observable<QuestionAnswerBean> getInterlocutions(@Path("filter") String filter,
                                                     @Path("size") String size,
                                                     @Header("Cache-Control") String networkHeadCache,
                                                   @Header("User-Agent") String userAgent);

    /**
     * Posts to the list route with a trailing slash; the form fields choose which details come
     * back as QuestionAnswerDetailsBean.
     */
    @FormUrlEncoded
    @POST("https://api.ebrun.com/app/interlocution/list/")
    Observable<QuestionAnswerDetailsBean> getInterlocutionDetails(@FieldMap Map<String, Object> param,
                                                                @Header("Cache-Control") String networkHeadCache,
                                                                @Header("User-Agent") String userAgent);

    /**
     * Detail by id only. interlocution2 adds a uid segment to the same route and returns the same
     * type.
     */
    @GET("https://api.ebrun.com/app/interlocution/id/{id}")
    Observable<QuestionAnswerDetailsBean> interlocution(@Path("id") String id,
                                                       @Header("Cache-Control") String networkHeadCache,
                                                       @Header("User-Agent") String userAgent);

    /**
     * The same detail route as interlocution with a uid path segment appended; both values must be
     * non-null.
     */
    @GET("https://api.ebrun.com/app/interlocution/id/{id}/uid/{uid}")
    Observable<QuestionAnswerDetailsBean> interlocution2(@Path("id") String id, @Path("uid") String uid,
                                                    @Header("Cache-Control") String networkHeadCache,
                                                    @Header("User-Agent") String userAgent);

    /**
     * Id-only GET whose result is RelationArticleBean; the id is URL-encoded into the path.
     */
    @GET("https://api.ebrun.com/app/article/related-reading/id/{id}")
    Observable<RelationArticleBean> relatedReading(@Path("id") String id,
                                                   @Header("Cache-Control") String networkHeadCache,
                                                   @Header("User-Agent") String userAgent);

    /**
     * Id-only GET for an article's extension data, parsed into ArticleExtensionBean.
     */
    @GET("https://api.ebrun.com/app/article/extension/id/{id}")
    Observable<ArticleExtensionBean> getArticleExtension(@Path("id") String id,
                                                         @Header("Cache-Control") String networkHeadCache,
                                                         @Header("User-Agent") String userAgent);

    /**
     * First page of a meeting's live feed. getConferenceLiveMore pages it by appending a time
     * segment to the same route.
     */
    @GET("https://api.ebrun.com/app/meeting/id/{id}/live")
    Observable<ConferenceLiveBean> getConferenceLive(@Path("id") String id,
                                                     @Header("Cache-Control") String networkHeadCache,
                                                     @Header("User-Agent") String userAgent);

    /**
     * Paging form of getConferenceLive: the time value is the cursor segment after live/time.
     */
    @GET("https://api.ebrun.com/app/meeting/id/{id}/live/time/{time}")
    Observable<ConferenceLiveBean> getConferenceLiveMore(@Path("id") String id,
                                                         @Path("time") String time,
                                                         @Header("Cache-Control") String networkHeadCache,
                                                         @Header("User-Agent") String userAgent);

    /**
     * GET with an Object query map returning ConferenceOrderDetailBean from the base data package,
     * not from the bean package like most result types here.
     */
    @GET("https://api.ebrun.com/app/meeting-order")
    Observable<ConferenceOrderDetailBean> getConferenceOrderDetail(@QueryMap Map<String, Object> params,
                                                                   @Header("Cache-Control") String networkHeadCache,
                                                                   @Header("User-Agent") String userAgent);

    /**
     * 注销账号: ends the account of the user uid. The tree names no request for it; this address
     * is ours.
     */
    @FormUrlEncoded
    @POST("https://sso.site.example/api/account/cancel")
    Observable<BaseBean> accountCancel(@FieldMap Map<String, Object> param,
                                       @Header("Cache-Control") String networkHeadCache,
                                       @Header("User-Agent") String userAgent);

    /**
     * Order list counterpart of getConferenceOrderDetail, using the same Object query map style.
     */
    @GET("https://api.ebrun.com/app/meeting-order-list")
    Observable<ConferenceOrderBean> getConferenceOrderList(@QueryMap Map<String, Object> params,
                                                           @Header("Cache-Control") String networkHeadCache,
                                                           @Header("User-Agent") String userAgent);

    /**
     * GET to a claim route that parses into SyncOrderBean, so the claimed orders come back in the
     * reply.
     */
    @GET("https://api.ebrun.com/app/claim-meeting-order")
    Observable<SyncOrderBean> getConferenceOrderSync(@QueryMap Map<String, Object> params,
                                                     @Header("Cache-Control") String networkHeadCache,
                                                     @Header("User-Agent") String userAgent);

    /**
     * Form POST to cancel an order; only a generic BaseBean status comes back.
     */
    @FormUrlEncoded
    @POST("https://api.ebrun.com/api/meeting-order/cancel")
    Observable<BaseBean> getMeetingOrderCancel(@FieldMap Map<String, Object> param,
                                               @Header("Cache-Control") String networkHeadCache,
                                               @Header("User-Agent") String userAgent);

    /**
     * Form POST creating an invoice, with a BaseBean status reply.
     */
    @FormUrlEncoded
    @POST("https://api.ebrun.com/api/meeting-order/invoice/create")
    Observable<BaseBean> postInvoice(@FieldMap Map<String, Object> param,
                                               @Header("Cache-Control") String networkHeadCache,
                                               @Header("User-Agent") String userAgent);

    /**
     * Parses into the same PaymentBean as payment, but by a form POST on the order route instead
     * of a GET with query parameters.
     */
    @FormUrlEncoded
    @POST("https://api.ebrun.com/api/meeting-order/payment/create")
    Observable<PaymentBean> createMeetingOrderPay(@FieldMap Map<String, Object> param,
                                                  @Header("Cache-Control") String networkHeadCache,
                                                  @Header("User-Agent") String userAgent);

    /**
     * Form POST, so paging or filter fields go in the body; the result is ArticleOrderBean.
     */
    @FormUrlEncoded
    @POST("https://api.ebrun.com/app/order-article-list")
    Observable<ArticleOrderBean> getArticleOrderList(@FieldMap Map<String, Object> param,
                                                     @Header("Cache-Control") String networkHeadCache,
                                                     @Header("User-Agent") String userAgent);

    /**
     * Form POST returning ArticleOrderDetailBean; its fields come entirely from the map.
     */
    @FormUrlEncoded
    @POST("https://api.ebrun.com/app/order-article-detail")
    Observable<ArticleOrderDetailBean> getArticleOrderDetail(@FieldMap Map<String, Object> param,
                                                           @Header("Cache-Control") String networkHeadCache,
                                                           @Header("User-Agent") String userAgent);

    /**
     * 检查关注状态
     */
    @FormUrlEncoded
    @POST("https://sso.ebrun.com/api/ebrunAccount/follow/check")
    Observable<EbCheckFollowBean> checkFollow(@Header("Authorization") String authorization,
                                                  @FieldMap Map<String, Object> userId,
                                                  @Header("Cache-Control") String networkHeadCache,
                                                  @Header("User-Agent") String userAgent);


    /**
     * Passes the caller's token in an Authorization header; a null token is left out, so the
     * request is then sent without one.
     */
    @GET("https://sso.ebrun.com/api/ebrunAccount/god/list")
    Observable<EbNumberMoreBean> getEbNumberMores(@Header("Authorization")String authorization,
                                                  @QueryMap Map<String, Object> param,
                                                  @Header("Cache-Control") String networkHeadCache,
                                                  @Header("User-Agent") String userAgent);

    /**
     * Authenticated follow action: the token goes in Authorization and the form fields carry the
     * follow data. Compare follow, which sends no Authorization header.
     */
    @FormUrlEncoded
    @POST("https://sso.ebrun.com/api/ebrunAccount/follow")
    Observable<BaseBean> goFollow(@Header("Authorization")String authorization,
                                  @FieldMap Map<String, Object> param,
                                  @Header("Cache-Control") String networkHeadCache,
                                  @Header("User-Agent") String userAgent);


    /**
     * Same endpoint as getNormevioNumberDetailsForToken, but it never sends an Authorization header.
     */
    @GET("https://sso.ebrun.com/api/ebrunAccount/god/detail")
    Observable<NormevioNumberDetailsBean> getNormevioNumberDetails(@QueryMap Map<String, Object> param,
                                                               @Header("Cache-Control") String networkHeadCache,
                                                               @Header("User-Agent") String userAgent);


    /**
     * Same endpoint as getNormevioNumberDetails, with an Authorization header added. A null token
     * makes it behave like the other method.
     */
    @GET("https://sso.ebrun.com/api/ebrunAccount/god/detail")
    Observable<NormevioNumberDetailsBean> getNormevioNumberDetailsForToken(@Header("Authorization")String authorization,
                                                                       @QueryMap Map<String, Object> param,
                                                                       @Header("Cache-Control") String networkHeadCache,
                                                                       @Header("User-Agent") String userAgent);

    /**
     * Hits the same status route and parses into the same GetNoticeStatusBean as getNoticeStatus,
     * so either method yields the same status data.
     */
    @GET("https://sso.ebrun.com/api/ebrunAccount/notification/status")
    Observable<GetNoticeStatusBean> getNormevioNumberStatus(@Header("Authorization")String authorization,
                                                          @QueryMap Map<String, Object> param,
                                                               @Header("Cache-Control") String networkHeadCache,
                                                               @Header("User-Agent") String userAgent);

    /**
     * Authenticated GET returning EbMyFollowBean; Object query values are sent as strings.
     */
    @GET("https://sso.ebrun.com/api/ebrunAccount/follow/list")
    Observable<EbMyFollowBean> getMyEbNumber(@Header("Authorization")String authorization,
                                                          @QueryMap Map<String, Object> param,
                                             @Header("Cache-Control") String networkHeadCache,
                                             @Header("User-Agent") String userAgent);


    /**
     * 专栏
     */
    @GET("https://api.ebrun.com/app/ebrun-account/company-article/info/id/{id}")
    Observable<EbNumberArticleBean> getEbNumberArticle(@Path("id") String id,
                                                       @Header("Cache-Control") String networkHeadCache,
                                                       @Header("User-Agent") String userAgent);


    /**
     * 获取用户信息
     */
    @GET("https://sso.ebrun.com/api/ebrunAccount/userinfo")
    Observable<EbNumberUserInfoBean> getEbNumberUserInfo(@Header("Authorization")String param,
                                                    @QueryMap Map<String, Object> map,
                                                         @Header("Cache-Control") String networkHeadCache,
                                                         @Header("User-Agent") String userAgent);
    /**
     * 我的公号互相关注
     */
    @GET("https://sso.ebrun.com/api/ebrunAccount/feed/list")
    Observable<NormevioNumberBean> getNormevioNumbers(@QueryMap Map<String, Object> param,
                                                       @Header("Cache-Control") String networkHeadCache,
                                                       @Header("User-Agent") String userAgent);

    /**
     * Form POST with no Authorization argument, so any identity must travel in the form fields;
     * goFollow is the token-based counterpart.
     */
    @FormUrlEncoded
    @POST("https://api.ebrun.com/follow")
    Observable<BaseBean> follow(@FieldMap Map<String, Object> param,
                                @Header("Cache-Control") String networkHeadCache,
                                @Header("User-Agent") String userAgent);
    /**
     * 我的公号私信
     */
    @GET("https://sso.ebrun.com/api/notification/private-letters")
    Observable<PrivateLetterBean> getPrivateLetters(@Header("Authorization")String auth,
                                                    @QueryMap Map<String, Object> param,
                                           @Header("Cache-Control") String networkHeadCache,
                                           @Header("User-Agent") String userAgent);

    /**
     * 我的消息评论
     */
    @GET("https://sso.ebrun.com/api/notification/comments")
    Observable<NoticeMyCommentBean> getNoticeComment(@Header("Authorization")String auth,
                                                     @QueryMap Map<String, Object> param,
                                              @Header("Cache-Control") String networkHeadCache,
                                              @Header("User-Agent") String userAgent);

    /**
     * 私信回复
     */
    @FormUrlEncoded
    @POST("https://sso.ebrun.com/api/notification/publish-reply")
    Observable<PublishReplyBean> publishReply(@Header("Authorization")String auth,
                                              @FieldMap Map<String, Object> param,
                                        @Header("Cache-Control") String networkHeadCache,
                                        @Header("User-Agent") String userAgent);

    /**
     * 私信回复列表
     */
    @GET("https://sso.ebrun.com/api/notification/replies")
    Observable<GetNoticeRepliesBean> getNoticeReplies(@Header("Authorization")String auth,
                                                      @QueryMap Map<String, Object> param,
                                                   @Header("Cache-Control") String networkHeadCache,
                                                   @Header("User-Agent") String userAgent);

    /**
     * 删除消息
     */
    @FormUrlEncoded
    @POST("https://sso.ebrun.com/api/notification/delete-notice")
    Observable<BaseBean> deleteNotice(@Header("Authorization")String auth,
                                      @FieldMap Map<String, Object> param,
                                                      @Header("Cache-Control") String networkHeadCache,
                                                      @Header("User-Agent") String userAgent);

    /**
     * 我的消息
     */
    @GET("https://sso.ebrun.com/api/notification/notices-gte-4110")
    Observable<GetNoticesBean> getNotices(@Header("Authorization")String auth,
                                          @QueryMap Map<String, Object> param,
                                                      @Header("Cache-Control") String networkHeadCache,
                                                      @Header("User-Agent") String userAgent);

    /**
     * 消息状态
     */
    @GET("https://sso.ebrun.com/api/notification/status")
    Observable<GetNoticeStatusBean> getNoticeStatus(@Header("Authorization")String auth,
                                                    @QueryMap Map<String, Object> param,
                                                    @Header("Cache-Control") String networkHeadCache,
                                                    @Header("User-Agent") String userAgent);



    /**
     * 发现页投票列表
     */
    @GET("https://api.ebrun.com/app/discovery/vote/filter/{filter}")
    Observable<FindVoteBean> getFindVoteList(@Path("filter") String filter,
                                             @Header("Cache-Control") String networkHeadCache,
                                             @Header("User-Agent") String userAgent);

    /**
     * 发现页面
     */
    @GET("https://api.ebrun.com/app/discovery/index")
    Observable<FindBean> getFindList(@QueryMap Map<String, Object> map,
                                     @Header("Cache-Control") String networkHeadCache,
                                     @Header("User-Agent") String userAgent);


    /**
     * 机构认证申请
     */
    @FormUrlEncoded
    @POST("https://sso.ebrun.com/api/ebrunAccount/apply-for-become-organization-god")
    Observable<BaseBean> getIdentificationOrganization(@Header("Authorization")String auth,
                                                       @FieldMap Map<String, Object> param,
                                                @Header("Cache-Control") String networkHeadCache,
                                                @Header("User-Agent") String userAgent);

    /**
     * 个人认证申请
     */
    @FormUrlEncoded
    @POST("https://sso.ebrun.com/api/ebrunAccount/apply-for-become-celebrity-god")
    Observable<BaseBean> getIdentificationPersonage(@Header("Authorization")String auth,
                                                    @FieldMap Map<String, Object> param,
                                               @Header("Cache-Control") String networkHeadCache,
                                               @Header("User-Agent") String userAgent);

    /**
     * 认证进度
     */
    @GET("https://sso.ebrun.com/api/ebrunAccount/check-progress-for-become-god")
    Observable<IdentificationStatusBean> getIdentificationStatus(@Header("Authorization")String auth,
                                                                 @QueryMap Map<String, Object> param,
                                                     @Header("Cache-Control") String networkHeadCache,
                                                     @Header("User-Agent") String userAgent);



    /**
     * 发现卡片
     */
    @GET("https://api.ebrun.com/app/discovery/card_group_list/filter/{filter}")
    Observable<FindRenMaiBean> getCardGroupList(@Path("filter") String filter,
                                                @Header("Cache-Control") String networkHeadCache,
                                                @Header("User-Agent") String userAgent);

    /**
     * 活动列表
     */
    @GET("https://api.ebrun.com/app/active_list/{filter}/20")
    Observable<FindActivityBean> getHuoDongList(@Path("filter") String filter,
                                                @Header("Cache-Control") String networkHeadCache,
                                                @Header("User-Agent") String userAgent);

    /**
     * 服务列表
     */
    @GET("https://api.ebrun.com/app/getFindServicesList")
    Observable<ServiceBean> getServiceList(@QueryMap Map<String, String> param,
                                           @Header("Cache-Control") String networkHeadCache,
                                           @Header("User-Agent") String userAgent);

    /**
     * 热门文章列表
     */
    @GET("https://api.ebrun.com/app/discovery/hot-article")
    Observable<FindHotArticleBean> getFindHotArticleList(@QueryMap Map<String, Object> param,
                                           @Header("Cache-Control") String networkHeadCache,
                                           @Header("User-Agent") String userAgent);

    /**
     * 特稿列表
     */
    @GET("https://api.ebrun.com/app/discovery/special/filter/{filter}")
    Observable<FindSpecialBean> getFindSpecialList(@Path("filter") String filter,
                                                         @Header("Cache-Control") String networkHeadCache,
                                                         @Header("User-Agent") String userAgent);

    /**
     * 添加用户收藏
     */
    @FormUrlEncoded
    @POST("https://api.ebrun.com/colloect/add")
    Observable<BaseLiveBean> addCollection(@FieldMap Map<String, Object> param,
                                           @Header("Cache-Control") String networkHeadCache,
                                           @Header("User-Agent") String userAgent);
    /**
     * 删除用户收藏
     */
    @FormUrlEncoded
    @POST("https://api.ebrun.com/colloect/dels")
    Observable<BaseLiveBean> delCollection(@FieldMap Map<String, Object> param,
                                           @Header("Cache-Control") String networkHeadCache,
                                           @Header("User-Agent") String userAgent);

    /**
     * 获取直播列表
     */
    @GET("https://api.ebrun.com/app/live")
    Observable<GetLiveBean> getLiveInit(@Header("Cache-Control") String networkHeadCache,
                                        @Header("User-Agent") String userAgent);

    /**
     * 获取复合直播
     */
    @GET("https://api.ebrun.com/app/live/time/{time}")
    Observable<GetLiveBean> getLive(@Path("time") String param,
                                    @Header("Cache-Control") String networkHeadCache,
                                    @Header("User-Agent") String userAgent);

    /**
     * 活动直播分页
     */
    @GET("https://api.ebrun.com/app/live/list/id/{id}/type/{type}")
    Observable<ConferenceLiveBean> getEventOrConferenceLive(@Path("id") String param,
                                                            @Path("type") String param1,
                                                            @Header("Cache-Control") String networkHeadCache,
                                                            @Header("User-Agent") String userAgent);

    /**
     * 活动直播分页
     */
    @GET("https://api.ebrun.com/app/live/list/id/{id}/type/{type}/time/{time}")
    Observable<ConferenceLiveBean> getEventOrConferenceLiveMore(@Path("id") String param,
                                                                @Path("type") String type,
                                                                @Path("time") String time,
                                                                @Header("Cache-Control") String networkHeadCache,
                                                                @Header("User-Agent") String userAgent);

    /**
     * 消息推送
     */
    @FormUrlEncoded
    @POST("https://api.ebrun.com/app/deviceInfo")
    Observable<BaseBean> deviceInfo(@FieldMap Map<String, Object> param,
                                    @Header("Cache-Control") String networkHeadCache,
                                    @Header("User-Agent") String userAgent);

    /**
     * 分享
     */
    @FormUrlEncoded
    @POST("https://api.ebrun.com/app/share/create")
    Observable<BaseBean> shareCreate(@FieldMap Map<String, Object> param,
                                     @Header("Cache-Control") String networkHeadCache,
                                     @Header("User-Agent") String userAgent);

    /**
     * 选择皮肤
     */
    @FormUrlEncoded
    @POST("https://api.ebrun.com/app/change-skin")
    Observable<ChangeSkinBean> changeSkin(@FieldMap Map<String, Object> param,
                                          @Header("Cache-Control") String networkHeadCache,
                                          @Header("User-Agent") String userAgent);

    /**
     * 报料
     */
    @FormUrlEncoded
    @POST("https://api.ebrun.com/app/user/post-clue/")
    Observable<BaseBean> clue(@FieldMap Map<String, Object> param,
                              @Header("Cache-Control") String networkHeadCache,
                              @Header("User-Agent") String userAgent);

    /**
     * 意见反馈
     */
    @FormUrlEncoded
    @POST("https://api.ebrun.com/app/feedback")
    Observable<BaseBean> feedback(@FieldMap Map<String, Object> param,
                                  @Header("Cache-Control") String networkHeadCache,
                                  @Header("User-Agent") String userAgent);

    /**
     * 我的报告
     */
    @GET("https://sso.ebrun.com/api/myreport/list")
    Observable<MyReportBean> getMyReportList(@Header("Authorization") String param,
                                             @QueryMap Map<String, Object> map,
                                    @Header("Cache-Control") String networkHeadCache,
                                    @Header("User-Agent") String userAgent);



}
