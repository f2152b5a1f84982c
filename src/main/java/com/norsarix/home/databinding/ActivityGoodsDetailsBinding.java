/*
 * Binds the goods-details screen's layout to one object that holds a typed reference to each
 * required view. Callers either inflate the layout with one of the two inflate methods or hand an
 * existing root view to bind; both paths end in bind. bind looks up each required ID in turn under
 * the root, and the first one it can't find stops the whole bind with an exception. Three included
 * sub-layouts are wrapped in their own binding objects rather than kept as plain views. The root
 * must be a RelativeLayout and is stored twice, as rootView and as detailsRl.
 */
package com.norsarix.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsarix.home.R;
import com.youth.banner.Banner;

/**
 * Every reference is final and set once by the private constructor, so a binding can't be
 * refilled; binding another view tree means calling bind again and getting a new object.
 */
public final class ActivityGoodsDetailsBinding implements ViewBinding {
  /**
   * The layout root after the cast in bind; getRoot returns it, and it is the same object that
   * detailsRl holds.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addShoppingTrolley;

  @NonNull
  public final TextView babyComments;

  /**
   * Typed as plain View because bind assigns the lookup result to a View, so only the base View
   * API is available through this field whatever class the layout declares.
   */
  @NonNull
  public final View babyDetailsView;

  @NonNull
  public final Banner banner;

  /**
   * Holds a nested binding, not a view: bind finds the view with ID car_num and passes it to
   * DetailsCarBubbleBinding.bind, so that sub-layout's own views are reached through this object.
   */
  @NonNull
  public final DetailsCarBubbleBinding carNum;

  /**
   * Nested binding built the same way as carNum, from the view with ID car_num_normal, through
   * DetailsCarBubbleNormalBinding.bind.
   */
  @NonNull
  public final DetailsCarBubbleNormalBinding carNumNormal;

  @NonNull
  public final RelativeLayout carRela;

  @NonNull
  public final RelativeLayout checkAllToStore;

  @NonNull
  public final RecyclerView commentsRecycler;

  @NonNull
  public final View commentsView;

  @NonNull
  public final LinearLayout contactMerchants;

  @NonNull
  public final TextView detailsAppraise;

  @NonNull
  public final ImageView detailsBack;

  @NonNull
  public final TextView detailsBeFrom;

  @NonNull
  public final TextView detailsCollectNum;

  @NonNull
  public final LinearLayout detailsCollection;

  @NonNull
  public final ImageView detailsCollectionIm;

  @NonNull
  public final TextView detailsFreight;

  @NonNull
  public final LinearLayout detailsImageListLinear;

  @NonNull
  public final RelativeLayout detailsLayoutFive;

  @NonNull
  public final LinearLayout detailsLayoutFour;

  @NonNull
  public final RelativeLayout detailsLayoutOne;

  @NonNull
  public final LinearLayout detailsLayoutSeven;

  @NonNull
  public final LinearLayout detailsLayoutSix;

  @NonNull
  public final LinearLayout detailsLayoutThree;

  @NonNull
  public final LinearLayout detailsLayoutTwo;

  @NonNull
  public final TextView detailsName;

  @NonNull
  public final TextView detailsPrice;

  @NonNull
  public final RecyclerView detailsRecommendGoodsRv;

  /**
   * Unlike every other view field, this one has no lookup by ID; bind fills it with the cast root,
   * so it always refers to the same object as rootView.
   */
  @NonNull
  public final RelativeLayout detailsRl;

  @NonNull
  public final TextView detailsSalevolumeMain;

  @NonNull
  public final ScrollView detailsScrollView;

  @NonNull
  public final TextView detailsShop;

  @NonNull
  public final TextView detailsShopName;

  @NonNull
  public final ImageView detailsShopPic;

  @NonNull
  public final RelativeLayout detailsSpecification;

  @NonNull
  public final RecyclerView detailsTab;

  @NonNull
  public final RatingBar detailsToStar;

  @NonNull
  public final TextView detailsToStarNum;

  /**
   * Nested binding made by GoodsDetailsBackBinding.bind from the view with ID goods_details_backs;
   * its own required views are checked inside that call, before this binding exists.
   */
  @NonNull
  public final GoodsDetailsBackBinding goodsDetailsBacks;

  @NonNull
  public final RelativeLayout linearGoods;

  @NonNull
  public final Button nowBuy;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final View recommendView;

  @NonNull
  public final RelativeLayout rlGoodsVisible;

  @NonNull
  public final TextView specificationText;

  @NonNull
  public final ImageView storeBg;

  @NonNull
  public final RecyclerView storeRecommendRecycler;

  @NonNull
  public final TextView storeTv1;

  @NonNull
  public final TextView storeTv2;

  @NonNull
  public final TextView storeTv3;

  @NonNull
  public final RelativeLayout toCar;

  @NonNull
  public final RelativeLayout toCarNormal;

  @NonNull
  public final RelativeLayout toGoodsSearch;

  @NonNull
  public final ImageView toGoodsSearchNormal;

  @NonNull
  public final ImageView toNormalShare;

  @NonNull
  public final ImageView toShare;

  @NonNull
  public final LinearLayout toStore;

  @NonNull
  public final RelativeLayout topRl;

  @NonNull
  public final LinearLayout virtualLinear;

  /**
   * Private, so bind is the only way to build an instance. Many parameters share a type (seventeen
   * TextViews, several RelativeLayouts and LinearLayouts), so if two arguments are swapped in the
   * call in bind the code still compiles but puts views in the wrong fields; the argument order
   * there must match this list exactly.
   */
  private ActivityGoodsDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button addShoppingTrolley, @NonNull TextView babyComments,
      @NonNull View babyDetailsView, @NonNull Banner banner,
      @NonNull DetailsCarBubbleBinding carNum, @NonNull DetailsCarBubbleNormalBinding carNumNormal,
      @NonNull RelativeLayout carRela, @NonNull RelativeLayout checkAllToStore,
      @NonNull RecyclerView commentsRecycler, @NonNull View commentsView,
      @NonNull LinearLayout contactMerchants, @NonNull TextView detailsAppraise,
      @NonNull ImageView detailsBack, @NonNull TextView detailsBeFrom,
      @NonNull TextView detailsCollectNum, @NonNull LinearLayout detailsCollection,
      @NonNull ImageView detailsCollectionIm, @NonNull TextView detailsFreight,
      @NonNull LinearLayout detailsImageListLinear, @NonNull RelativeLayout detailsLayoutFive,
      @NonNull LinearLayout detailsLayoutFour, @NonNull RelativeLayout detailsLayoutOne,
      @NonNull LinearLayout detailsLayoutSeven, @NonNull LinearLayout detailsLayoutSix,
      @NonNull LinearLayout detailsLayoutThree, @NonNull LinearLayout detailsLayoutTwo,
      @NonNull TextView detailsName, @NonNull TextView detailsPrice,
      @NonNull RecyclerView detailsRecommendGoodsRv, @NonNull RelativeLayout detailsRl,
      @NonNull TextView detailsSalevolumeMain, @NonNull ScrollView detailsScrollView,
      @NonNull TextView detailsShop, @NonNull TextView detailsShopName,
      @NonNull ImageView detailsShopPic, @NonNull RelativeLayout detailsSpecification,
      @NonNull RecyclerView detailsTab, @NonNull RatingBar detailsToStar,
      @NonNull TextView detailsToStarNum, @NonNull GoodsDetailsBackBinding goodsDetailsBacks,
      @NonNull RelativeLayout linearGoods, @NonNull Button nowBuy, @NonNull TextView oldPrice,
      @NonNull View recommendView, @NonNull RelativeLayout rlGoodsVisible,
      @NonNull TextView specificationText, @NonNull ImageView storeBg,
      @NonNull RecyclerView storeRecommendRecycler, @NonNull TextView storeTv1,
      @NonNull TextView storeTv2, @NonNull TextView storeTv3, @NonNull RelativeLayout toCar,
      @NonNull RelativeLayout toCarNormal, @NonNull RelativeLayout toGoodsSearch,
      @NonNull ImageView toGoodsSearchNormal, @NonNull ImageView toNormalShare,
      @NonNull ImageView toShare, @NonNull LinearLayout toStore, @NonNull RelativeLayout topRl,
      @NonNull LinearLayout virtualLinear) {
    // Plain assignments with no checks; the non-null guarantee comes from bind, which reaches this
    // constructor only after every lookup has succeeded.
    this.rootView = rootView;
    this.addShoppingTrolley = addShoppingTrolley;
    this.babyComments = babyComments;
    this.babyDetailsView = babyDetailsView;
    this.banner = banner;
    this.carNum = carNum;
    this.carNumNormal = carNumNormal;
    this.carRela = carRela;
    this.checkAllToStore = checkAllToStore;
    this.commentsRecycler = commentsRecycler;
    this.commentsView = commentsView;
    this.contactMerchants = contactMerchants;
    this.detailsAppraise = detailsAppraise;
    this.detailsBack = detailsBack;
    this.detailsBeFrom = detailsBeFrom;
    this.detailsCollectNum = detailsCollectNum;
    this.detailsCollection = detailsCollection;
    this.detailsCollectionIm = detailsCollectionIm;
    this.detailsFreight = detailsFreight;
    this.detailsImageListLinear = detailsImageListLinear;
    this.detailsLayoutFive = detailsLayoutFive;
    this.detailsLayoutFour = detailsLayoutFour;
    this.detailsLayoutOne = detailsLayoutOne;
    this.detailsLayoutSeven = detailsLayoutSeven;
    this.detailsLayoutSix = detailsLayoutSix;
    this.detailsLayoutThree = detailsLayoutThree;
    this.detailsLayoutTwo = detailsLayoutTwo;
    this.detailsName = detailsName;
    this.detailsPrice = detailsPrice;
    this.detailsRecommendGoodsRv = detailsRecommendGoodsRv;
    this.detailsRl = detailsRl;
    this.detailsSalevolumeMain = detailsSalevolumeMain;
    this.detailsScrollView = detailsScrollView;
    this.detailsShop = detailsShop;
    this.detailsShopName = detailsShopName;
    this.detailsShopPic = detailsShopPic;
    this.detailsSpecification = detailsSpecification;
    this.detailsTab = detailsTab;
    this.detailsToStar = detailsToStar;
    this.detailsToStarNum = detailsToStarNum;
    this.goodsDetailsBacks = goodsDetailsBacks;
    this.linearGoods = linearGoods;
    this.nowBuy = nowBuy;
    this.oldPrice = oldPrice;
    this.recommendView = recommendView;
    this.rlGoodsVisible = rlGoodsVisible;
    this.specificationText = specificationText;
    this.storeBg = storeBg;
    this.storeRecommendRecycler = storeRecommendRecycler;
    this.storeTv1 = storeTv1;
    this.storeTv2 = storeTv2;
    this.storeTv3 = storeTv3;
    this.toCar = toCar;
    this.toCarNormal = toCarNormal;
    this.toGoodsSearch = toGoodsSearch;
    this.toGoodsSearchNormal = toGoodsSearchNormal;
    this.toNormalShare = toNormalShare;
    this.toShare = toShare;
    this.toStore = toStore;
    this.topRl = topRl;
    this.virtualLinear = virtualLinear;
  }

  /**
   * Implements ViewBinding, so code that works with bindings in general can get the top of the
   * hierarchy, for example to pass it to setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the returned root has no parent and the
   * caller must add it to a window or container itself.
   */
  @NonNull
  public static ActivityGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly; with a null parent that call throws a NullPointerException.
   */
  @NonNull
  public static ActivityGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching. With attach set to true, LayoutInflater
    // returns the parent instead of the new layout root, and bind would then search the wrong
    // view. Passing parent still lets the root get layout params that fit that parent's type.
    View root = inflater.inflate(R.layout.activity_goods_details, parent, false);
    // The root is added by hand only after inflation, so the later bind always gets the inflated
    // layout root and never the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so an inflated layout gets the same missing-view checks as a
    // view handed straight to bind.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout and must contain a view for every ID checked below. If one
   * is missing this throws NullPointerException; a non-RelativeLayout root gives
   * ClassCastException at the cast further down.
   */
  @NonNull
  public static ActivityGoodsDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed, and the error message can name it.
    int id;
    // Every failed lookup breaks out of this block to the throw at the end, so the return inside
    // is reached only when all lookups have found a view.
    missingId: {
      // Each step sets id first and then searches; that order is what makes id name the failing
      // view after a break. ViewBindings.findChildViewById searches the root's descendants and not
      // the root itself.
      id = R.id.add_shopping_trolley;
      // The generic result is cast at this assignment. A view that has the ID but the wrong class
      // throws ClassCastException here; it doesn't take the missing-ID path.
      Button addShoppingTrolley = ViewBindings.findChildViewById(rootView, id);
      if (addShoppingTrolley == null) {
        break missingId;
      }

      id = R.id.baby_comments;
      TextView babyComments = ViewBindings.findChildViewById(rootView, id);
      if (babyComments == null) {
        break missingId;
      }

      id = R.id.baby_details_view;
      View babyDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (babyDetailsView == null) {
        break missingId;
      }

      // Banner is a widget class from the com.youth.banner library; the lookup and null check work
      // the same as for platform widgets.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // Looked up as a plain View because only its role as the root of an included sub-layout
      // matters here; the typed wrapper is built in the next step.
      id = R.id.car_num;
      View carNum = ViewBindings.findChildViewById(rootView, id);
      if (carNum == null) {
        break missingId;
      }
      // Runs only after the null check passes, so the nested bind always gets a real view; a
      // failure inside it comes from that class and not from this method's message.
      DetailsCarBubbleBinding binding_carNum = DetailsCarBubbleBinding.bind(carNum);

      id = R.id.car_num_normal;
      View carNumNormal = ViewBindings.findChildViewById(rootView, id);
      if (carNumNormal == null) {
        break missingId;
      }
      // Same pattern as car_num: a null check first, then a nested binding over the included
      // layout.
      DetailsCarBubbleNormalBinding binding_carNumNormal = DetailsCarBubbleNormalBinding.bind(carNumNormal);

      id = R.id.car_rela;
      RelativeLayout carRela = ViewBindings.findChildViewById(rootView, id);
      if (carRela == null) {
        break missingId;
      }

      id = R.id.checkAll_toStore;
      RelativeLayout checkAllToStore = ViewBindings.findChildViewById(rootView, id);
      if (checkAllToStore == null) {
        break missingId;
      }

      id = R.id.comments_recycler;
      RecyclerView commentsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (commentsRecycler == null) {
        break missingId;
      }

      id = R.id.comments_view;
      View commentsView = ViewBindings.findChildViewById(rootView, id);
      if (commentsView == null) {
        break missingId;
      }

      id = R.id.contact_merchants;
      LinearLayout contactMerchants = ViewBindings.findChildViewById(rootView, id);
      if (contactMerchants == null) {
        break missingId;
      }

      id = R.id.details_appraise;
      TextView detailsAppraise = ViewBindings.findChildViewById(rootView, id);
      if (detailsAppraise == null) {
        break missingId;
      }

      id = R.id.details_back;
      ImageView detailsBack = ViewBindings.findChildViewById(rootView, id);
      if (detailsBack == null) {
        break missingId;
      }

      id = R.id.details_be_from;
      TextView detailsBeFrom = ViewBindings.findChildViewById(rootView, id);
      if (detailsBeFrom == null) {
        break missingId;
      }

      id = R.id.details_collect_num;
      TextView detailsCollectNum = ViewBindings.findChildViewById(rootView, id);
      if (detailsCollectNum == null) {
        break missingId;
      }

      id = R.id.details_collection;
      LinearLayout detailsCollection = ViewBindings.findChildViewById(rootView, id);
      if (detailsCollection == null) {
        break missingId;
      }

      id = R.id.details_collection_im;
      ImageView detailsCollectionIm = ViewBindings.findChildViewById(rootView, id);
      if (detailsCollectionIm == null) {
        break missingId;
      }

      id = R.id.details_freight;
      TextView detailsFreight = ViewBindings.findChildViewById(rootView, id);
      if (detailsFreight == null) {
        break missingId;
      }

      id = R.id.details_image_list_linear;
      LinearLayout detailsImageListLinear = ViewBindings.findChildViewById(rootView, id);
      if (detailsImageListLinear == null) {
        break missingId;
      }

      id = R.id.details_layout_five;
      RelativeLayout detailsLayoutFive = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayoutFive == null) {
        break missingId;
      }

      id = R.id.details_layout_four;
      LinearLayout detailsLayoutFour = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayoutFour == null) {
        break missingId;
      }

      id = R.id.details_layout_one;
      RelativeLayout detailsLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayoutOne == null) {
        break missingId;
      }

      id = R.id.details_layout_seven;
      LinearLayout detailsLayoutSeven = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayoutSeven == null) {
        break missingId;
      }

      id = R.id.details_layout_six;
      LinearLayout detailsLayoutSix = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayoutSix == null) {
        break missingId;
      }

      id = R.id.details_layout_three;
      LinearLayout detailsLayoutThree = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayoutThree == null) {
        break missingId;
      }

      id = R.id.details_layout_two;
      LinearLayout detailsLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayoutTwo == null) {
        break missingId;
      }

      id = R.id.details_name;
      TextView detailsName = ViewBindings.findChildViewById(rootView, id);
      if (detailsName == null) {
        break missingId;
      }

      id = R.id.details_price;
      TextView detailsPrice = ViewBindings.findChildViewById(rootView, id);
      if (detailsPrice == null) {
        break missingId;
      }

      id = R.id.details_recommend_goods_rv;
      RecyclerView detailsRecommendGoodsRv = ViewBindings.findChildViewById(rootView, id);
      if (detailsRecommendGoodsRv == null) {
        break missingId;
      }

      // The root has no ID lookup because findChildViewById doesn't match the root itself; it is
      // cast directly instead, and the cast fails if the layout root is anything other than a
      // RelativeLayout.
      RelativeLayout detailsRl = (RelativeLayout) rootView;

      id = R.id.details_salevolume_main;
      TextView detailsSalevolumeMain = ViewBindings.findChildViewById(rootView, id);
      if (detailsSalevolumeMain == null) {
        break missingId;
      }

      id = R.id.details_scroll_view;
      ScrollView detailsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (detailsScrollView == null) {
        break missingId;
      }

      id = R.id.details_shop;
      TextView detailsShop = ViewBindings.findChildViewById(rootView, id);
      if (detailsShop == null) {
        break missingId;
      }

      id = R.id.details_shop_name;
      TextView detailsShopName = ViewBindings.findChildViewById(rootView, id);
      if (detailsShopName == null) {
        break missingId;
      }

      id = R.id.details_shop_pic;
      ImageView detailsShopPic = ViewBindings.findChildViewById(rootView, id);
      if (detailsShopPic == null) {
        break missingId;
      }

      id = R.id.details_specification;
      RelativeLayout detailsSpecification = ViewBindings.findChildViewById(rootView, id);
      if (detailsSpecification == null) {
        break missingId;
      }

      id = R.id.details_tab;
      RecyclerView detailsTab = ViewBindings.findChildViewById(rootView, id);
      if (detailsTab == null) {
        break missingId;
      }

      id = R.id.details_to_star;
      RatingBar detailsToStar = ViewBindings.findChildViewById(rootView, id);
      if (detailsToStar == null) {
        break missingId;
      }

      id = R.id.details_to_starNum;
      TextView detailsToStarNum = ViewBindings.findChildViewById(rootView, id);
      if (detailsToStarNum == null) {
        break missingId;
      }

      // A third included sub-layout. As with the other two, a missing goods_details_backs view
      // breaks here before GoodsDetailsBackBinding.bind is ever called.
      id = R.id.goods_details_backs;
      View goodsDetailsBacks = ViewBindings.findChildViewById(rootView, id);
      if (goodsDetailsBacks == null) {
        break missingId;
      }
      // If the nested bind throws, this method's own throw is skipped, and the message names an ID
      // from the included layout.
      GoodsDetailsBackBinding binding_goodsDetailsBacks = GoodsDetailsBackBinding.bind(goodsDetailsBacks);

      id = R.id.linear_goods;
      RelativeLayout linearGoods = ViewBindings.findChildViewById(rootView, id);
      if (linearGoods == null) {
        break missingId;
      }

      id = R.id.now_buy;
      Button nowBuy = ViewBindings.findChildViewById(rootView, id);
      if (nowBuy == null) {
        break missingId;
      }

      id = R.id.old_price;
      TextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.recommend_view;
      View recommendView = ViewBindings.findChildViewById(rootView, id);
      if (recommendView == null) {
        break missingId;
      }

      id = R.id.rl_goods_visible;
      RelativeLayout rlGoodsVisible = ViewBindings.findChildViewById(rootView, id);
      if (rlGoodsVisible == null) {
        break missingId;
      }

      id = R.id.specification_text;
      TextView specificationText = ViewBindings.findChildViewById(rootView, id);
      if (specificationText == null) {
        break missingId;
      }

      id = R.id.store_bg;
      ImageView storeBg = ViewBindings.findChildViewById(rootView, id);
      if (storeBg == null) {
        break missingId;
      }

      id = R.id.store_recommend_recycler;
      RecyclerView storeRecommendRecycler = ViewBindings.findChildViewById(rootView, id);
      if (storeRecommendRecycler == null) {
        break missingId;
      }

      id = R.id.store_tv1;
      TextView storeTv1 = ViewBindings.findChildViewById(rootView, id);
      if (storeTv1 == null) {
        break missingId;
      }

      id = R.id.store_tv2;
      TextView storeTv2 = ViewBindings.findChildViewById(rootView, id);
      if (storeTv2 == null) {
        break missingId;
      }

      id = R.id.store_tv3;
      TextView storeTv3 = ViewBindings.findChildViewById(rootView, id);
      if (storeTv3 == null) {
        break missingId;
      }

      id = R.id.to_car;
      RelativeLayout toCar = ViewBindings.findChildViewById(rootView, id);
      if (toCar == null) {
        break missingId;
      }

      id = R.id.to_car_normal;
      RelativeLayout toCarNormal = ViewBindings.findChildViewById(rootView, id);
      if (toCarNormal == null) {
        break missingId;
      }

      id = R.id.to_goods_search;
      RelativeLayout toGoodsSearch = ViewBindings.findChildViewById(rootView, id);
      if (toGoodsSearch == null) {
        break missingId;
      }

      id = R.id.to_goods_search_normal;
      ImageView toGoodsSearchNormal = ViewBindings.findChildViewById(rootView, id);
      if (toGoodsSearchNormal == null) {
        break missingId;
      }

      id = R.id.to_normal_share;
      ImageView toNormalShare = ViewBindings.findChildViewById(rootView, id);
      if (toNormalShare == null) {
        break missingId;
      }

      id = R.id.to_share;
      ImageView toShare = ViewBindings.findChildViewById(rootView, id);
      if (toShare == null) {
        break missingId;
      }

      id = R.id.to_store;
      LinearLayout toStore = ViewBindings.findChildViewById(rootView, id);
      if (toStore == null) {
        break missingId;
      }

      id = R.id.top_rl;
      RelativeLayout topRl = ViewBindings.findChildViewById(rootView, id);
      if (topRl == null) {
        break missingId;
      }

      // The last lookup; passing this check means all lookups in the block found a view.
      id = R.id.virtual_linear;
      LinearLayout virtualLinear = ViewBindings.findChildViewById(rootView, id);
      if (virtualLinear == null) {
        break missingId;
      }

      // At this point every local is non-null. rootView is cast again here and detailsRl holds the
      // same object, so both fields refer to the root.
      return new ActivityGoodsDetailsBinding((RelativeLayout) rootView, addShoppingTrolley,
          babyComments, babyDetailsView, banner, binding_carNum, binding_carNumNormal, carRela,
          checkAllToStore, commentsRecycler, commentsView, contactMerchants, detailsAppraise,
          detailsBack, detailsBeFrom, detailsCollectNum, detailsCollection, detailsCollectionIm,
          detailsFreight, detailsImageListLinear, detailsLayoutFive, detailsLayoutFour,
          detailsLayoutOne, detailsLayoutSeven, detailsLayoutSix, detailsLayoutThree,
          detailsLayoutTwo, detailsName, detailsPrice, detailsRecommendGoodsRv, detailsRl,
          detailsSalevolumeMain, detailsScrollView, detailsShop, detailsShopName, detailsShopPic,
          detailsSpecification, detailsTab, detailsToStar, detailsToStarNum, binding_goodsDetailsBacks,
          linearGoods, nowBuy, oldPrice, recommendView, rlGoodsVisible, specificationText,
          storeBg, storeRecommendRecycler, storeTv1, storeTv2, storeTv3, toCar, toCarNormal,
          toGoodsSearch, toGoodsSearchNormal, toNormalShare, toShare, toStore, topRl, virtualLinear);
    }
    // Reached only by a break, so id is the first required ID that failed, not the last one in the
    // list. getResourceName turns it into a readable name: if details_price were absent, the
    // message would end in com.norsarix.home:id/details_price.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null or a partly filled binding, so callers never have to
    // null-check the fields. The exception names the first missing view; others may also be
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
