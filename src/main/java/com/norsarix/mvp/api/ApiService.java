/*
 * Declares the Retrofit contract the app uses for its back-end calls: home and startup config,
 * product search and detail, cart, orders, payment, addresses, after-sales, reviews, messages,
 * merchant guarantees, and a second group of merchant, meal and order endpoints. Each method pairs
 * an HTTP verb and a path with query or body parameters, and Retrofit turns a call into a request
 * whose reply is decoded into the named entity type. Read calls mostly pass scalar @Query values,
 * while write calls take a ready-made okhttp3 RequestBody, so the caller decides that body's
 * content and media type. Results come back as RxJava 2 Observable, or in one case Single, so
 * callers pick threads and subscribe to run the request.
 */
package com.norsarix.mvp.api;

import com.norsarix.mvp.bean.AddAddressEntity;
import com.norsarix.mvp.bean.AddressListEntity;
import com.norsarix.mvp.bean.AfterSalesItemsEntity;
import com.norsarix.mvp.bean.AfterSalesReasonsEntity;
import com.norsarix.mvp.bean.AllBabyEntity;
import com.norsarix.mvp.bean.ApplySalesSubmitEntity;
import com.norsarix.mvp.bean.AppraiseEntity;
import com.norsarix.mvp.bean.AuditEntity;
import com.norsarix.mvp.bean.BankCardAddEntity;
import com.norsarix.mvp.bean.BankCardAddVerifyEntity;
import com.norsarix.mvp.bean.BankCardListEntity;
import com.norsarix.mvp.bean.BankPayConfirmEntity;
import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.bean.BaseInfoEntity;
import com.norsarix.mvp.bean.CancelEntity;
import com.norsarix.mvp.bean.CancelOrderEntity;
import com.norsarix.mvp.bean.ChannelListEntity;
import com.norsarix.mvp.bean.CheckEntity;
import com.norsarix.mvp.bean.CollectionEntity;
import com.norsarix.mvp.bean.ConfirmOrderEntity;
import com.norsarix.mvp.bean.DelAddressEntity;
import com.norsarix.mvp.bean.DelAppraiseEntity;
import com.norsarix.mvp.bean.DeleteOrderEntity;
import com.norsarix.mvp.bean.DetailsAddShoppingTrolleyEntity;
import com.norsarix.mvp.bean.DetailsRecommendEntity;
import com.norsarix.mvp.bean.EvaluatedDetailsEntity;
import com.norsarix.mvp.bean.EvaluationCenterEntity;
import com.norsarix.mvp.bean.FootPrintBean;
import com.norsarix.mvp.bean.ForgetPasswordEntity;
import com.norsarix.mvp.bean.FuzzyQueryEntity;
import com.norsarix.mvp.bean.GetMallImUserIdEntity;
import com.norsarix.mvp.bean.GetUserSigEntity;
import com.norsarix.mvp.bean.GoodsAddCollectEntity;
import com.norsarix.mvp.bean.GoodsCollectEntity;
import com.norsarix.mvp.bean.GoodsDetailsEntity;
import com.norsarix.mvp.bean.GuaranteeListEntity;
import com.norsarix.mvp.bean.GuaranteeSendEntity;
import com.norsarix.mvp.bean.GuaranteeShopInfoEntity;
import com.norsarix.mvp.bean.GuaranteeShopListEntity;
import com.norsarix.mvp.bean.GuaranteesShopDetailsEntity;
import com.norsarix.mvp.bean.HFBUnifiedEntity;
import com.norsarix.mvp.bean.HomeEntity;
import com.norsarix.mvp.bean.HomeGoodsEntity;
import com.norsarix.mvp.bean.HomeSpecialGoodsEntity;
import com.norsarix.mvp.bean.HotSearchEntity;
import com.norsarix.mvp.bean.InviterIdEntity;
import com.norsarix.mvp.bean.JPushRegisterEntity;
import com.norsarix.mvp.bean.LicenseEntity;
import com.norsarix.mvp.bean.LoginEntity;
import com.norsarix.mvp.bean.MainTabEntity;
import com.norsarix.mvp.bean.MerchantCollectEntity;
import com.norsarix.mvp.bean.MerchantSearchEntity;
import com.norsarix.mvp.bean.MessageClearEntity;
import com.norsarix.mvp.bean.MessageCountEntity;
import com.norsarix.mvp.bean.MiniProgramEntity;
import com.norsarix.mvp.bean.MyStateEntity;
import com.norsarix.mvp.bean.OMYOAfterSaleDetailsEntity;
import com.norsarix.mvp.bean.OMYOAfterSaleListEntity;
import com.norsarix.mvp.bean.OMYOAfterSaleSubmitEntity;
import com.norsarix.mvp.bean.OMYOMerchantDetailsEntity;
import com.norsarix.mvp.bean.OMYOMerchantListClassifyEntity;
import com.norsarix.mvp.bean.OMYOMerchantListEntity;
import com.norsarix.mvp.bean.OMYONavigationEntity;
import com.norsarix.mvp.bean.OMYOSetMealDetailsEntity;
import com.norsarix.mvp.bean.OMYOSetMealDetailsListEntity;
import com.norsarix.mvp.bean.OMYOUserOrderCountEntity;
import com.norsarix.mvp.bean.OmyoOrderDetailEntity;
import com.norsarix.mvp.bean.OmyoSetMealListEntity;
import com.norsarix.mvp.bean.OrderSearchEntity;
import com.norsarix.mvp.bean.OssBean;
import com.norsarix.mvp.bean.PageQueryAddressEntity;
import com.norsarix.mvp.bean.PayEntity;
import com.norsarix.mvp.bean.PayTimeCountDownEntity;
import com.norsarix.mvp.bean.PaymentAddressEntity;
import com.norsarix.mvp.bean.PaymentAggEntity;
import com.norsarix.mvp.bean.PaymentChannelEntity;
import com.norsarix.mvp.bean.PromotionEntity;
import com.norsarix.mvp.bean.PushOrderSubmitEntity;
import com.norsarix.mvp.bean.QRCodeEntity;
import com.norsarix.mvp.bean.RegisterEntity;
import com.norsarix.mvp.bean.SaveReviewEntity;
import com.norsarix.mvp.bean.SearchHintEntity;
import com.norsarix.mvp.bean.SendMessageCodeEntity;
import com.norsarix.mvp.bean.ShopDetailsQRCodeEntity;
import com.norsarix.mvp.bean.ShoppingTrolleyCheckEntity;
import com.norsarix.mvp.bean.ShoppingTrolleyEntity;
import com.norsarix.mvp.bean.SignEntity;
import com.norsarix.mvp.bean.StartEntity;
import com.norsarix.mvp.bean.StatisticalAppraiseEntity;
import com.norsarix.mvp.bean.StoreDetailEntity;
import com.norsarix.mvp.bean.StoreProductCategoryEntity;
import com.norsarix.mvp.bean.StoreRecommendEntity;
import com.norsarix.mvp.bean.SubmitAddressEntity;
import com.norsarix.mvp.bean.TransactionLogisticsEntity;
import com.norsarix.mvp.bean.TypeListEntity;
import com.norsarix.mvp.bean.UnbindEntity;
import com.norsarix.mvp.bean.Uni02AfterSalesDetailsEntity;
import com.norsarix.mvp.bean.Uni02AfterSalesEntity;
import com.norsarix.mvp.bean.Uni02ClassificationEntity;
import com.norsarix.mvp.bean.Uni02ClassificationListEntity;
import com.norsarix.mvp.bean.Uni02Entity;
import com.norsarix.mvp.bean.Uni02PageEntity;
import com.norsarix.mvp.bean.UpdateAppraiseEntity;
import com.norsarix.mvp.bean.UpdateEntity;
import com.norsarix.mvp.bean.UpdateGetEntity;
import com.norsarix.mvp.bean.UpdateGuaranteeEntity;
import com.norsarix.mvp.bean.UserCenterEntity;
import com.norsarix.mvp.bean.UserIntegralEntity;
import com.norsarix.mvp.bean.UserOrderDetailEntity;
import com.norsarix.mvp.bean.UserOrderEntity;
import com.norsarix.mvp.bean.UserOrderOmyoEntity;
import com.norsarix.mvp.bean.UserToolEntity;

import io.reactivex.Observable;
import io.reactivex.Single;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiService {
    //首页数据
    @GET("/ahp/v1/home?platformType=ANDROID")
    Observable<HomeEntity> HomeList(@Query("appId") String id);

    //启动接口
    @GET("/ahp/v1/app/config")
    Observable<StartEntity> StartList(@Query("appId") String appId);

    //更新接口
    @GET("/message/v1/app/upgrade/check?platformType=ANDROID")
    Observable<CheckEntity> CheckList(@Query("appId") String appId, @Query("currentVersion") String currentVersion);

    //选项卡接口
    @GET("/ahp/v1/navigation")
    Observable<MainTabEntity> mainRequest(@Query("id") String id);

    //选项卡v2接口
    @GET("/ahp/v2/navigation")
    Observable<MainTabEntity> mainV2Request(@Query("id") String id);

    //获取阿里OSS上传凭证
    @GET("/message/v1/oss/signature/sts")
    Observable<OssBean> OssRequest();

    //消息类型为我的中交易提醒、送货提醒、通知提醒未读数统计
    @GET("/message/v1/message/unread/count?userType=consumer")
    Observable<MessageCountEntity> messageCountRequest(@Query("appId") long appId, @Query("userId") long userId);

    //消息类型为我的,更新消息列表交易提醒、送货提醒、通知提醒的消息为已读
    @PUT("/message/v1/message/transaction/consumer/read")
    Observable<MessageClearEntity> messageClearRequest(@Body RequestBody requestBody);

    //消息类型为我的,更新消息列表为已读 消息接口(已读)
    @PUT("/message/v1/message/read")
    Observable<MessageClearEntity> messageClearMainRequest(@Body RequestBody requestBody);

    //商城信息接口
    @GET("/merchant/v1/shop/uni02/detail?")
    Observable<StoreDetailEntity> StoreDetailList(@Query("mallId") String mallId, @Query("merchantId") long merchantId);

    //商品分类接口
    @GET("/merchant/v1/shop/uni02/catalog?")
    Observable<StoreProductCategoryEntity> StoreProductCategoryList(@Query("mallId") String mallId, @Query("merchantId") long merchantId);

    //所有商品分类下 商品查询结果 接口
    @GET("/search/v1/uni02/commodity/page?platformType=string&pageSize=10")
    Observable<AllBabyEntity> AllBabyList(@Query("appId") String appId, @Query("merchantId") long merchantId, @Query("sort") String sort, @Query("sortType") String sortType, @Query("pageNum") String pageNum);

    //店铺分类下 商品查询结果 接口
    @GET("/search/v1/uni02/commodity/page?platformType=string&pageSize=10")
    Observable<TypeListEntity> TypeList(@Query("appId") String appId, @Query("merchantId") long merchantId, @Query("sort") String sort, @Query("sortType") String sortType, @Query("merchantCatalogId") String merchantCatalogId, @Query("pageNum") String pageNum);

    //子母店关联商品接口
    @GET("/ahp/v1/home?platformType=ANDROID")
    Observable<HomeEntity> StoreRecommendBottomList(@Query("appId") String appId, @Query("merchantId") long merchantId);

    //首页推荐商品接口
    @GET("/search/v1/uni02/commodity/page")
    Observable<HomeGoodsEntity> homeGoodsList(@Query("appId") String appId, @Query("catalogId") String catalogId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    //首页特价商品接口
    @GET("search/v1/uni02/commodity/page")
    Single<HomeSpecialGoodsEntity> homeSpecialGoodsList(@Query("appId") String appId, @Query("promotionsId") String promotionsId, @Query("pageSize") String pageSize);

    //尚品汇首页数据
    @GET("mp/v1/app/uni02?platformType=ANDROID")
    Observable<Uni02Entity> Uni02List(@Query("appId") String id);

    //尚品会首页商品接口
    @GET("search/v1/uni02/commodity/page")
    Observable<Uni02PageEntity> Uni02PageList(@Query("appId") String appId, @Query("pageNum") String pageNum);

    //尚品会商品详情接口

    @GET("/mp/v1/app/uni02/commodity/detail")
    Observable<GoodsDetailsEntity> goodsDetailsList(@Query("appId") String appId, @Query("id") String spuId, @Query("userId") long userId);

    //尚品会推荐接口
    @GET("/search/v1/uni02/commodity/recommend")
    Observable<DetailsRecommendEntity> detailsRecommendList(@Query("appId") String appId, @Query("spuId") String spuId, @Query("uniqueTag") String uniqueTag);

    //尚品汇全部商品
    @GET("/search/v1/uni02/commodity/page")
    Observable<Uni02ClassificationListEntity> uni02ClassificationListRequest(@Query("appId") long appId, @Query("catalogId") String catalogId, @Query("sort") String sort, @Query("sortType") String sortType, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @GET("/search/v1/uni02/commodity/page")
    Observable<Uni02ClassificationListEntity> uni02ClassificationListRequest(@Query("appId") long appId, @Query("catalogId") String catalogId, @Query("sortType") String sortType, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Fetches the category data for the shopping section and decodes it into
     * Uni02ClassificationEntity. Here appId is a String, while the listing and search methods
     * around it take appId as a long. Retrofit's default string conversion writes both with
     * toString, so equal numbers give the same query text. A String appId that is null is left out
     * of the query, which cannot happen with the primitive long.
     */
    @GET("/goods/v1/uni02/catalog")
    Observable<Uni02ClassificationEntity> uni02ClassificationList(@Query("appId") String appId);

    //尚品汇搜索接口
    @GET("/search/v1/uni02/commodity/page")
    Observable<Uni02ClassificationListEntity> goodsSearchResultRequest(@Query("appId") long appId, @Query("sort") String sort, @Query("sortType") String sortType, @Query("keyword") String keyword, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Keyword search overload without sort, mirroring the six-argument goodsSearchResultRequest
     * above. The query keeps appId, sortType, keyword, pageNum and pageSize. Only the argument
     * count tells the two apart, so adding or removing a parameter on either one can make a call
     * site bind to the other overload or stop compiling. A null keyword is left out of the query
     * rather than sent empty, which would turn the search into an unfiltered page.
     */
    @GET("/search/v1/uni02/commodity/page")
    Observable<Uni02ClassificationListEntity> goodsSearchResultRequest(@Query("appId") long appId, @Query("sortType") String sortType, @Query("keyword") String keyword, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    //尚品汇筛选接口
    @GET("/search/v1/uni02/commodity/page")
    Observable<Uni02ClassificationListEntity> goodsSearchResultNormalRequest(@Query("appId") long appId, @Query("sort") String sort, @Query("sortType") String sortType, @Query("keyword") String keyword, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("catalogId") String catalogId);

    /**
     * Filtered keyword search without sort; catalogId stays as the last parameter, as in the
     * seven-argument form above. Both forms share the path used by the plain search and catalog
     * listing, and only the query keys differ: catalogId narrows the results here, while
     * merchantId does the same in the store-only variants below. With seven arguments versus six,
     * Java picks the overload with sort when that argument is passed.
     */
    @GET("/search/v1/uni02/commodity/page")
    Observable<Uni02ClassificationListEntity> goodsSearchResultNormalRequest(@Query("appId") long appId, @Query("sortType") String sortType, @Query("keyword") String keyword, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("catalogId") String catalogId);

    //尚品汇仅店铺接口
    @GET("/search/v1/uni02/commodity/page")
    Observable<Uni02ClassificationListEntity> goodsSearchOnlyStoreResultRequest(@Query("appId") long appId, @Query("sort") String sort, @Query("sortType") String sortType, @Query("keyword") String keyword, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("merchantId") String merchantId);

    /**
     * Store-only keyword search without sort. merchantId is a String here, while most other uni02
     * methods take merchantId as a long. Retrofit writes either type into the query with toString,
     * so the server sees digits both ways. A null merchantId is dropped from the query, which
     * would remove the store restriction and return results from all merchants.
     */
    @GET("/search/v1/uni02/commodity/page")
    Observable<Uni02ClassificationListEntity> goodsSearchOnlyStoreResultRequest(@Query("appId") long appId, @Query("sortType") String sortType, @Query("keyword") String keyword, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("merchantId") String merchantId);

    //商品收藏接口
    @POST("/user/v1/collect/goods/add")
    Observable<GoodsAddCollectEntity> goodsAddCollectRequest(@Body RequestBody requestBody);

    //商品取消收藏接口
    @POST("/user/v1/collect/goods/cancel")
    Observable<GoodsAddCollectEntity> goodsCancelCollectRequest(@Body RequestBody requestBody);

    //热搜
    @GET("/search/v1/uni02/commodity/key/hot")
    Observable<HotSearchEntity> hotSearchRequest(@Query("appId") String appId);

    //搜索商家
    @GET("/search/v1/uni02/merchant/page")
    Observable<MerchantSearchEntity> merchantSearchRequest(@Query("appId") long appId, @Query("keyword") String keyword);

    //商品收藏列表
    @POST("/user/v1/collect/goods/list")
    Observable<GoodsCollectEntity> goodsCollectRequest(@Body RequestBody requestBody);

    //浏览足迹
    @GET("/goods/v1/uni02/commodity/history?platformType=ANDROID")
    Observable<FootPrintBean> FootPrintRequest(@Query("appId") String appId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    //联想搜索
    @GET("/search/v1/uni02/commodity/key/complete")
    Observable<SearchHintEntity> searchHintRequest(@Query("appId") String appId, @Query("keyword") String keyword);

    //修改个人信息
    @POST("/user/v1/user/updateBaseInfo")
    Observable<GoodsAddCollectEntity> updateBaseInfoRequest(@Body RequestBody requestBody);

    //获取个人基本信息
    @GET("/user/v1/user/getBaseInfo")
    Observable<BaseInfoEntity> baseInfoRequest();

    //修改手机号
    @POST("/user/v1/phone/update")
    Observable<GoodsAddCollectEntity> updatePhoneRequest(@Body RequestBody requestBody);

    //分销 推客码信息
    @POST("/user/v1/inviter/get")
    Observable<InviterIdEntity> getInviterIdRequest();

    //申请售后查询商品列表
    @GET("/as/v1/uni02/apply/goods/items")
    Observable<AfterSalesItemsEntity> ApplyAfterSalesItemsRequest(@Query("appId") String appId, @Query("orderNo") String orderNo);

    //申请售后原因查询
    @GET("/as/v1/uni02/apply/reasons")
    Observable<AfterSalesReasonsEntity> ApplyAfterSalesReasonsRequest(@Query("appId") String appId, @Query("merchantId") long merchantId);

    //添加售后申请
    @POST("/as/v1/uni02/apply/create")
    Observable<ApplySalesSubmitEntity> ApplySalesSubmitRequest(@Body RequestBody requestBody);

    //售后列表查询
    @Headers("x-application-type: SAAS_APP")
    @GET("/as/v1/uni02/apply/page")
    Observable<Uni02AfterSalesEntity> Uni02AfterSalesRequest(@Query("appId") String appId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    //售后详情查询
    @Headers("x-application-type: SAAS_APP")
    @GET("/as/v1/uni02/apply/detail")
    Observable<Uni02AfterSalesDetailsEntity> Uni02AfterSalesDetailsRequest(@Query("appId") String appId, @Query("merchantId") long merchantId, @Query("orderNo") long orderNo, @Query("afterServiceNo") long afterServiceNo);

    //商城收藏接口
    @Headers("x-application-type: SAAS_APP")
    @POST("/user/v1/collect/merchant/add")
    Observable<CollectionEntity> CollectionRequest(@Body RequestBody requestBody);

    //商城 取消收藏接口
    @Headers("x-application-type: SAAS_APP")
    @POST("/user/v1/collect/merchant/cancel")
    Observable<CancelEntity> CancelRequest(@Body RequestBody requestBody);

    //用户中心 商城收藏收藏列表接口
    @POST("/user/v1/collect/merchant/list")
    Observable<MerchantCollectEntity> merchantCollectRequest(@Body RequestBody requestBody);

    //尚品汇订单确认接口(赠品、代金券)
    @POST("/order/v1/user/order/confirm")
    Observable<ConfirmOrderEntity> orderRequest(@Body RequestBody requestBody);

    //获取我的页面状态数量
    @POST("/mp/v1/app/uni02/user/center")
    Observable<MyStateEntity> myStateRequest(@Body RequestBody requestBody);

    //获取微信小程序
    @GET("/merchant/v1/mini/find/appid")
    Observable<MiniProgramEntity> getMiniProgramRequest(@Query("appId") String appId);

    //获取二维码
    @POST("/user/v1/user/qrcode")
    Observable<QRCodeEntity> QRCodeRequest(@Body RequestBody requestBody);

    //获取店铺的二维码
    @GET("/merchant/v1/shop/share/url")
    Observable<ShopDetailsQRCodeEntity> ShopDetailsRequest(@Query("mallId") String mallId, @Query("merchantId") long merchantId);

    //退出登录
    @POST("/user/v1/login/off")
    Observable<GoodsAddCollectEntity> logoutRequest(@Body RequestBody requestBody);

    //登陆接口
    @Headers("x-application-type: SAAS_APP")
    @POST("/user/v1/login/login")
    Observable<LoginEntity> loginRequest(@Body RequestBody requestBody);

    //注册接口
    @POST("/user/v1/login/register")
    Observable<RegisterEntity> registerRequest(@Body RequestBody requestBody);

    //忘记密码
    @POST("/user/v1/login/forgotPassword")
    Observable<ForgetPasswordEntity> forgetPasswordRequest(@Body RequestBody requestBody);

    //JPushId上传
    @POST("/message/v1/push/register")
    Observable<JPushRegisterEntity> jPushRegisterRequest(@Body RequestBody requestBody);

    //发送短信验证码
    @POST("/user/v1/captcha/send")
    Observable<SendMessageCodeEntity> sendMessageCodeRequest(@Body RequestBody requestBody);

    //获取IM用户Id
    @GET("/merchant/v1/mall/im")
    Observable<GetMallImUserIdEntity> getMallImUserIdRequest(@Query("id") int id);

    //获取腾讯签名
    @GET("/message/v1/tim/usersig")
    Observable<GetUserSigEntity> getUserSigRequest(@Query("userId") String userId, @Query("mallId") long mallId);

    //系统通知列表
    @GET("/message/v1/message/transaction/consumer/page")
    Observable<TransactionLogisticsEntity> transactionLogisticsRequest(@Query("appId") long appId, @Query("userId") long userId, @Query("pageNum") int pageNum, @Query("pageSize") long pageSize);

    //支付接口
    @Headers("x-application-type: SAAS_APP")
    @POST("/payment/v1/pay")
    Observable<PayEntity> PayRequest(@Body RequestBody requestBody);

    //尚品汇订单详情接口
    @POST("/order/v1/user/order/detail")
    Observable<UserOrderDetailEntity> userOrderDetailRequest(@Body RequestBody requestBody);

    //尚品汇订单列表接口
    @Headers("x-application-type: SAAS_APP")
    @POST("/order/v1/user/order/list")
    Observable<UserOrderEntity> userOrderRequest(@Body RequestBody requestBody);

    //订单搜索接口
    @GET("/search/v1/uni02/order/page")
    Observable<OrderSearchEntity> orderSearchRequest(@Query("appId") String appId, @Query("keyword") String keyword, @Query("status") String status, @Query("pageNum") String pageNum, @Query("pageSize") String pageSize);

    //尚品汇订单取消接口
    @POST("/order/v1/user/order/cancel")
    Observable<CancelOrderEntity> cancelOrderRequest(@Body RequestBody requestBody);

    //尚品汇订单删除接口
    @POST("/order/v1/user/order/delete")
    Observable<DeleteOrderEntity> deleteOrderRequest(@Body RequestBody requestBody);

    //尚品汇商品确认收货接口
    @POST("/order/v1/user/order/confirm/receipt")
    Observable<DeleteOrderEntity> confirmReceiptRequest(@Body RequestBody requestBody);

    //地址新增
    @POST("/user/v1/address/create")
    Observable<AddAddressEntity> AddAddressRequest(@Body RequestBody requestBody);

    //地址列表
    @GET("/user/v1/address/list")
    Observable<AddressListEntity> AddressList(@Query("userId") int userId, @Query("type") int type);

    //地址分页查询
    @POST("/user/v1/address/pages")
    Observable<PageQueryAddressEntity> pageQueryAddressRequest(@Body RequestBody requestBody);

    //地址删除
    @DELETE("/user/v1/address/remove")
    Observable<DelAddressEntity> DelAddressList(@Query("id") int id);

    //购物车商品加入购物车
    @POST("/goods/v1/cart/add")
    Observable<DetailsAddShoppingTrolleyEntity> shoppingTrolleyAddRequest(@Body RequestBody requestBody);

    //购物车商品列表
    @POST("/goods/v1/cart/list")
    Observable<ShoppingTrolleyEntity> shoppingTrolleyRequest(@Body RequestBody requestBody);

    //购物车选择商品
    @POST("/goods/v1/cart/check")
    Observable<ShoppingTrolleyCheckEntity> shoppingTrolleyCheckRequest(@Body RequestBody requestBody);

    //购物车选择商品数量
    @POST("/goods/v1/cart/count")
    Observable<ShoppingTrolleyCheckEntity> shoppingTrolleyCountRequest(@Body RequestBody requestBody);

    //购物车删除商品
    @POST("/goods/v1/cart/delete")
    Observable<ShoppingTrolleyCheckEntity> shoppingTrolleyDeleteRequest(@Body RequestBody requestBody);

    //编辑地址
    @POST("/user/v1/address/update")
    Observable<UpdateEntity> UpdateRequest(@Body RequestBody requestBody);

    //地址编辑修改
    @GET("/user/v1/address/get")
    Observable<UpdateGetEntity> UpdateGetList(@Query("id") int id);

    //积分记录
    @GET("/user/v1/user/integral/list")
    Observable<UserIntegralEntity> userIntegralRequest(@Query("pageIndex") String pageIndex, @Query("pageSize") String pageSize, @Query("vTypeId") String vTypeId, @Query("month") String month);

    //商品信息入驻
    @POST
    Observable<ConfirmOrderEntity> informationVideoRequest(@Url String url, @Body RequestBody requestBody);

    //渠道
    @GET("/payment/v1/pay/channel")
    Observable<ChannelListEntity> ChannelRequest(@Query("appId") int appId);

    //订单地址修改
    @POST("/order/v1/user/order/update/address")
    Observable<GoodsAddCollectEntity> orderUpdateAddressRequest(@Body RequestBody requestBody);

    //支付页访问的接口
    @POST("/payment/v1/cashier/unified")
    Observable<PaymentChannelEntity> paymentChannelRequest(@Body RequestBody requestBody);

    //订单支付倒计时
    @GET("/order/v1/user/payTime")
    Observable<PayTimeCountDownEntity> payTimeCountDown(@Query("orderNo") String orderNo);

    //提交订单
    @Headers("x-application-type: SAAS_APP")
    @POST("/order/v1/user/order/submit")
    Observable<SubmitAddressEntity> SubmitRequest(@Body RequestBody requestBody);


    //汇付宝预统一  汇付宝
    @POST("/payment/v1/unified/order")
    Observable<HFBUnifiedEntity> paymentHFBUnifiedRequest(@Body RequestBody requestBody);

    //获取渠道支付类型列表
    @GET
    Observable<PaymentAddressEntity> paymentAddressRequest(@Url String url);

    //汇付宝支付确认 汇付宝
    @POST("/payment/v1/order/bindpay/confirm")
    Observable<BankPayConfirmEntity> bankPayConfirmRequest(@Body RequestBody requestBody);

    //我的银行卡列表 汇付宝
    @POST("/payment/v1/card/bind/list/my")
    Observable<BankCardListEntity> bankcardListRequest(@Body RequestBody requestBody);

    //国政通 汇付宝
    @POST("/merchant/v1/shop/guarantee/audit")
    Observable<AuditEntity> auditRequest(@Body RequestBody requestBody);

    //结算卡申请 汇付宝
    @POST("/payment/v1/card/bind")
    Observable<BankCardAddEntity> bankCardAddRequest(@Body RequestBody requestBody);

    //结算卡申请验证 汇付宝
    @POST("/payment/v1/card/bind/confirm")
    Observable<BankCardAddVerifyEntity> bankCardAddVerifyRequest(@Body RequestBody requestBody);

    //银行卡解绑
    @POST("/payment/v1/card/unbind")
    Observable<UnbindEntity> unBindRequest(@Body RequestBody requestBody);

    /**
     * Posts to the aggregate unified-order path under /payment/v1, a sibling of the
     * /payment/v1/unified/order path used by paymentHFBUnifiedRequest. The body is passed through
     * as built, so its fields and media type depend entirely on the caller. The reply decodes into
     * PaymentAggEntity. Unlike PayRequest and SubmitRequest, this method adds no
     * x-application-type header.
     */
    @POST("/payment/v1/agg/unified/order")
    Observable<PaymentAggEntity> paymentAggRequest(@Body RequestBody requestBody);

    /**
     * Fetches one page of a product's reviews with no image filter. AppraiseIsHaveList below uses
     * the same path and adds haveImg, which Retrofit writes as the text true or false. pageNum and
     * pageSize are sent unchanged, so the paging range is set by the caller and the server.
     * StatisticalAppraiseList reads the counts from a separate /count path using the same appId
     * and spuId pair.
     */
    @GET("/goods/v1/uni02/comment/page")
    Observable<AppraiseEntity> AppraiseAllList(@Query("appId") String appId, @Query("spuId") String spuId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);
    //评价的图片
    @GET("/goods/v1/uni02/comment/page")
    Observable<AppraiseEntity> AppraiseIsHaveList(@Query("appId") String appId, @Query("spuId") String spuId, @Query("haveImg") boolean haveImg, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);
    //商品评价统计
    @GET("/goods/v1/uni02/comment/count")
    Observable<StatisticalAppraiseEntity> StatisticalAppraiseList(@Query("appId") String appId,@Query("spuId") String spuId);


    //提交评价
    @Headers("x-application-type: SAAS_APP")
    @POST("/goods/v1/uni02/comment")
    Observable<SaveReviewEntity> saveReviewRequest(@Body RequestBody requestBody);

    //修改评价
    @PUT("/goods/v1/uni02/comment")
    Observable<UpdateAppraiseEntity> updateAppraiseRequest(@Body RequestBody requestBody);
    //删除评价
    @DELETE("/goods/v1/uni02/comment")
    Observable<DelAppraiseEntity> delAppraiseRequest(@Query("id") String id);

    //营销样式详情商品查询接口
    @GET("search/v1/uni02/commodity/page?pageSize=10")
    Observable<HomeSpecialGoodsEntity> marketStyleDetailGoodsList(@Query("appId") String appId, @Query("promotionsId") String promotionsId, @Query("pageNum") String pageNum);
    //营销样式详情接口
    @GET("marketing/v1/promotions")
    Observable<PromotionEntity> marketStyleDetailList(@Query("id") String id);

    //添加年层信息
    @POST("/merchant/v1/shop/in/send/guarantee")
    Observable<GuaranteeSendEntity> guaranteeSendRequest(@Body RequestBody requestBody);

    //获取年层信息
    @GET("/merchant/v1/shop/guarantee/info")
    Observable<GuaranteeShopInfoEntity> guaranteeShopInfoRequest(@Query("appId") String appId, @Query("shopType") int shopType);

    //获取商城列表
    @GET("/merchant/v1/mall/list")
    Observable<GuaranteeShopListEntity> guaranteeShopListRequest();

    //推荐店铺列表
    @GET("/merchant/v1/shop/uni02")
    @Headers("x-application-type: SAAS_APP")
    Observable<StoreRecommendEntity> StoreRecommendList(@Query("mallId") String mallId, @Query("merchantId") long merchantId);

    //保证金须知列表
    @GET("/merchant/v1/shop/guarantee/list")
    Observable<GuaranteeListEntity> GuaranteeListRequest(@Query("appId") String appId,@Query("pageNum") int pageNum,@Query("pageSize") int pageSize,@Query("shopType") int shopType,@Query("guarantorStatus") String guarantorStatus);

    //保证金课程详情
    @GET("/merchant/v1/shop/guarantee/detail")
    Observable<GuaranteesShopDetailsEntity> GuaranteesShopDetailsRequest(@Query("id") String id);

    //保证金还款
    @GET("/merchant/v1/shop/guarantee/sign")
    Observable<SignEntity> SignRequest(@Query("id") String id);
    //经营证照信息接口
    @GET("/merchant/v1/shop/uni02/license?")
    Observable<LicenseEntity> LicenseList(@Query("appId") String appId,@Query("merchantId") long merchantId);

    //修改保证金信息
    @PUT("/merchant/v1/shop/guarantee/update")
    Observable<UpdateGuaranteeEntity> updateGuaranteeRequest(@Body RequestBody requestBody);

    //分销 我的工具
    @GET("/ahp/v1/tool/mall")
    Observable<UserToolEntity> userToolRequest(@Query("appId") String appId);

    //获取用户的积分和反显
    @GET("/user/v1/user/center")
    Observable<UserCenterEntity> userCenterRequest(@Query("appId") String appId);
    //获取评价中心
    @GET("/order/v1/appraise/center")
    Observable<EvaluationCenterEntity> evaluationCenterRequest(@Query("appId") String appId, @Query("userId") long userId, @Query("orderType") int orderType, @Query("isAppraise") int isAppraise, @Query("pageNum") int pageNum);

    //晒单显示详情
    @GET("/order/v1/appraise/detail")
    Observable<EvaluatedDetailsEntity> EvaluatedDetailsRequest(@Query("appId") String appId, @Query("userId") long userId, @Query("orderNo") long orderNo, @Query("skuId") long skuId);

    /**
     * Keyword completion for the uni07 merchant search, on a different path from the uni02
     * commodity completion in searchHintRequest. Both take only appId and keyword, and the reply
     * decodes into FuzzyQueryEntity. The parent and child classify calls that follow take no
     * appId; only a child list needs an id.
     */
    @GET("/search/v1/uni07/merchant/key/complete")
    Observable<FuzzyQueryEntity> OMYOFuzzyQueryListRequest(@Query("appId") String appId,@Query("keyword") String keyword );
    //父级导航
    @GET("/merchant/v1/omyo/classify/parent/list")
    Observable<OMYONavigationEntity> getOMYONavigationRequest();

    //子级数据
    @GET("/merchant/v1/omyo/classify/child/list")
    Observable<OMYOMerchantListClassifyEntity> omyoMerchantListClassifyRequest(@Query("id") int id);

    //智能商圈查询商家列表
    @POST("/search/v1/uni07/merchant/page")
    Observable<OMYOMerchantListEntity> omyoMerchantListRequest(@Body RequestBody requestBody);

    //跨境商城获取订单状态数量功能
    @GET("/order/v1/user/order/omyo/count")
    Observable<OMYOUserOrderCountEntity> OMYOUserOrderCountRequest(@Query("appId") String appId, @Query("userId") String userId);

    //套餐列表
    @GET("/goods/v1/omyo/meal/page")
    Observable<OMYOSetMealDetailsListEntity> OMYOSetMealDetailsListRequest(@Query("appId") String appId, @Query("merchantId") String merchantId, @Query("state") int state, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    //商家详情
    @GET("/merchant/v1/shop/uni07/detail")
    Observable<OMYOMerchantDetailsEntity> omyoMerchantDetailsRequest(@Query("mallId") String mallId, @Query("merchantId") String merchantId);

    //套餐详情
    @GET("/goods/v1/omyo/meal")
    Observable<OMYOSetMealDetailsEntity> OMYOSetMealDetailsRequest(@Query("id") String id);

    /**
     * Submits a meal order by POST with a body the caller builds, and decodes the reply into
     * PushOrderSubmitEntity. Its sibling path /order/v1/user/order/omyo/meal/confirm, used by the
     * next method, returns only a BaseEntity. The two paths differ only in their last segment, so
     * swapping them would send the body to the wrong step with no compile error.
     */
    @POST("/order/v1/user/order/omyo/meal/submit")
    Observable<PushOrderSubmitEntity> omyoPushOrderSubmitRequest(@Body RequestBody requestBody);

    /**
     * Posts to the meal-order confirm path. Unlike most methods in this interface, which decode
     * into a type made for that request, this one and the omyo delete and cancel calls below
     * decode into BaseEntity. Callers therefore get back only the fields BaseEntity defines, and
     * nothing specific to the order.
     */
    @POST("/order/v1/user/order/omyo/meal/confirm")
    Observable<BaseEntity> omyoPushOrderConfirmRequest(@Body RequestBody requestBody);

    //跨境商城商家下单确认接口(赠品、代金券)
    @POST("/order/v1/user/order/omyo/detail")
    Observable<OmyoOrderDetailEntity> omyoOrderDetailRequest(@Body RequestBody requestBody);

    @POST("/order/v1/user/order/omyo/list")
    Observable<UserOrderOmyoEntity> userOrderOmyoRequest(@Body RequestBody requestBody);

    @POST("/order/v1/user/order/omyo/delete")
    Observable<BaseEntity> omyoDeleteOrderRequest(@Body RequestBody requestBody);

    /**
     * Cancels an order in this group by POST with a caller-built body and decodes the reply into
     * BaseEntity. The uni02 cancelOrderRequest uses /order/v1/user/order/cancel instead and
     * returns CancelOrderEntity.
     */
    @POST("/order/v1/user/order/omyo/cancel")
    Observable<BaseEntity> omyoOrderCancelRequest(@Body RequestBody requestBody);

    /**
     * Uses the same path as OMYOSetMealDetailsListRequest, but sends no pageNum or pageSize, takes
     * state as a String instead of an int, and decodes into OmyoSetMealListEntity. The query
     * carries only appId, merchantId and state, so the server decides how many items come back. A
     * null state is dropped from the query.
     */
    @GET("/goods/v1/omyo/meal/page")
    Observable<OmyoSetMealListEntity> omyoSetMealListRequest(@Query("appId") String appId, @Query("merchantId") String merchantId,@Query("state") String state);


    /**
     * Creates an after-sale request for this group by POST to /as/v1/omyo/apply/create, the
     * counterpart of the uni02 /as/v1/uni02/apply/create path used by ApplySalesSubmitRequest. The
     * reply decodes into OMYOAfterSaleSubmitEntity. The detail and reasons lookups that follow
     * pass appId and merchantId as Strings, and the detail lookup also passes orderNo as a String,
     * where the uni02 after-sale methods use long values.
     */
    @POST("/as/v1/omyo/apply/create")
    Observable<OMYOAfterSaleSubmitEntity> OMYOMerchantListSubmitRequest(@Body RequestBody requestBody);

    //跨境商城售后详情
    @GET("/as/v1/omyo/apply/detail")
    Observable<OMYOAfterSaleDetailsEntity> OMYOAfterSaleDetailsRequest(@Query("appId") String appId, @Query("merchantId") String merchantId, @Query("orderNo") String orderNo);
    //跨境商城售后原因查询
    @GET("/as/v1/omyo/apply/reasons")
    Observable<OMYOAfterSaleListEntity> OMYOAfterSaleListRequest(@Query("appId") String appId, @Query("merchantId") String merchantId);
}
