/*
 * Maps this module's forty layout resources, and the tag strings on their root views, to the
 * binding classes that wrap them for the data binding library. A static table turns each R.layout
 * id into a small internal id from 1 to 40. getDataBinder switches on that id, checks that the
 * root view carries the exact tag string it expects, and builds the matching binding around the
 * view. getLayoutId goes the other way, using a second table from tag string to R.layout id, and
 * convertBrIdToString resolves the two property ids this module knows. collectDependencies hands
 * back five further mappers from library packages, and all tables are filled once in static
 * initializers and only read after that.
 */
package com.melrevia.duoyu;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrevia.duoyu.databinding.ActivityFreeAnswerBindingImpl;
import com.melrevia.duoyu.databinding.ActivityFreeAnswerDetailBindingImpl;
import com.melrevia.duoyu.databinding.ActivityFreeAnswerDetailItemLayoutBindingImpl;
import com.melrevia.duoyu.databinding.ActivityFreeAnswerResultBindingImpl;
import com.melrevia.duoyu.databinding.ActivityFreeCardCollectBindingImpl;
import com.melrevia.duoyu.databinding.ActivityHeaderBaseBindingImpl;
import com.melrevia.duoyu.databinding.ActivityMainBindingImpl;
import com.melrevia.duoyu.databinding.ActivityMeAboutDetailsBindingImpl;
import com.melrevia.duoyu.databinding.ActivityMeAboutUsBindingImpl;
import com.melrevia.duoyu.databinding.ActivityMeBindPhoneBindingImpl;
import com.melrevia.duoyu.databinding.ActivityMeBindPhoneCodeBindingImpl;
import com.melrevia.duoyu.databinding.ActivityMeExchangeBindingImpl;
import com.melrevia.duoyu.databinding.ActivityMeFeedbackBindingImpl;
import com.melrevia.duoyu.databinding.ActivityMeInviteBindingImpl;
import com.melrevia.duoyu.databinding.ActivityMeMyFreindBindingImpl;
import com.melrevia.duoyu.databinding.ActivityMeUserEditBindingImpl;
import com.melrevia.duoyu.databinding.ActivityMeUserInfoBindingImpl;
import com.melrevia.duoyu.databinding.ActivitySearchLayoutBindingImpl;
import com.melrevia.duoyu.databinding.ActivityWebViewWelfareBindingImpl;
import com.melrevia.duoyu.databinding.BaseHeaderTitleBarBindingImpl;
import com.melrevia.duoyu.databinding.FragmentFreeBindingImpl;
import com.melrevia.duoyu.databinding.FragmentGiftBindingImpl;
import com.melrevia.duoyu.databinding.FragmentMeBindingImpl;
import com.melrevia.duoyu.databinding.FragmentStrategyHomeBindingImpl;
import com.melrevia.duoyu.databinding.FragmentWelfareChildBindingImpl;
import com.melrevia.duoyu.databinding.FragmentWelfareHomeBindingImpl;
import com.melrevia.duoyu.databinding.HeaderItemFreeBindingImpl;
import com.melrevia.duoyu.databinding.HeaderItemMeBindingImpl;
import com.melrevia.duoyu.databinding.IncludeFreeSignBindingImpl;
import com.melrevia.duoyu.databinding.IncludeFreeSignChildBindingImpl;
import com.melrevia.duoyu.databinding.ItemFreeBindingImpl;
import com.melrevia.duoyu.databinding.ItemFreeCardGoodsBindingImpl;
import com.melrevia.duoyu.databinding.ItemMeExchangeBindingImpl;
import com.melrevia.duoyu.databinding.ItemMeHomeBindingImpl;
import com.melrevia.duoyu.databinding.ItemMeMyFriendBindingImpl;
import com.melrevia.duoyu.databinding.ItemSearchResultLayoutBindingImpl;
import com.melrevia.duoyu.databinding.ItemStrategyBindingImpl;
import com.melrevia.duoyu.databinding.ItemWelfareArticleBindingImpl;
import com.melrevia.duoyu.databinding.LayoutMiaoshaBindingImpl;
import com.melrevia.duoyu.databinding.SnapupFragmentItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every table is static, so any number of instances of this mapper give
 * the same answers for the same inputs.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder reads 0 as "layout not handled here"; no constant may therefore be 0.
   */
  private static final int LAYOUT_ACTIVITYFREEANSWER = 1;

  /**
   * Each internal id is used three times: as a value in INTERNAL_LAYOUT_ID_LOOKUP, as a case label
   * in getDataBinder, and implicitly through the tag string checked in that case.
   */
  private static final int LAYOUT_ACTIVITYFREEANSWERDETAIL = 2;

  private static final int LAYOUT_ACTIVITYFREEANSWERDETAILITEMLAYOUT = 3;

  private static final int LAYOUT_ACTIVITYFREEANSWERRESULT = 4;

  private static final int LAYOUT_ACTIVITYFREECARDCOLLECT = 5;

  private static final int LAYOUT_ACTIVITYHEADERBASE = 6;

  private static final int LAYOUT_ACTIVITYMAIN = 7;

  private static final int LAYOUT_ACTIVITYMEABOUTDETAILS = 8;

  private static final int LAYOUT_ACTIVITYMEABOUTUS = 9;

  private static final int LAYOUT_ACTIVITYMEBINDPHONE = 10;

  private static final int LAYOUT_ACTIVITYMEBINDPHONECODE = 11;

  private static final int LAYOUT_ACTIVITYMEEXCHANGE = 12;

  private static final int LAYOUT_ACTIVITYMEFEEDBACK = 13;

  private static final int LAYOUT_ACTIVITYMEINVITE = 14;

  private static final int LAYOUT_ACTIVITYMEMYFREIND = 15;

  private static final int LAYOUT_ACTIVITYMEUSEREDIT = 16;

  private static final int LAYOUT_ACTIVITYMEUSERINFO = 17;

  private static final int LAYOUT_ACTIVITYSEARCHLAYOUT = 18;

  private static final int LAYOUT_ACTIVITYWEBVIEWWELFARE = 19;

  /**
   * Ids run consecutively in alphabetical order of layout name, so this base_ entry sits between
   * the activity_ and fragment_ groups; the order carries no meaning beyond keeping each id
   * unique.
   */
  private static final int LAYOUT_BASEHEADERTITLEBAR = 20;

  private static final int LAYOUT_FRAGMENTFREE = 21;

  private static final int LAYOUT_FRAGMENTGIFT = 22;

  private static final int LAYOUT_FRAGMENTME = 23;

  private static final int LAYOUT_FRAGMENTSTRATEGYHOME = 24;

  private static final int LAYOUT_FRAGMENTWELFARECHILD = 25;

  private static final int LAYOUT_FRAGMENTWELFAREHOME = 26;

  private static final int LAYOUT_HEADERITEMFREE = 27;

  private static final int LAYOUT_HEADERITEMME = 28;

  private static final int LAYOUT_INCLUDEFREESIGN = 29;

  private static final int LAYOUT_INCLUDEFREESIGNCHILD = 30;

  private static final int LAYOUT_ITEMFREE = 31;

  private static final int LAYOUT_ITEMFREECARDGOODS = 32;

  private static final int LAYOUT_ITEMMEEXCHANGE = 33;

  private static final int LAYOUT_ITEMMEHOME = 34;

  private static final int LAYOUT_ITEMMEMYFRIEND = 35;

  private static final int LAYOUT_ITEMSEARCHRESULTLAYOUT = 36;

  private static final int LAYOUT_ITEMSTRATEGY = 37;

  private static final int LAYOUT_ITEMWELFAREARTICLE = 38;

  private static final int LAYOUT_LAYOUTMIAOSHA = 39;

  /**
   * Highest internal id; it equals the number of layouts and the initial capacity of both lookup
   * tables.
   */
  private static final int LAYOUT_SNAPUPFRAGMENTITEM = 40;

  /**
   * Translates R.layout ids, whose values are not chosen in this file, into the dense ids 1 to 40
   * above so that getDataBinder can switch on compile-time constants; any id not put here reads
   * back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(40);

  static {
    // Each R.layout id must appear once: a second put with the same key would overwrite the first,
    // leaving one internal id and its case unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_free_answer, LAYOUT_ACTIVITYFREEANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_free_answer_detail, LAYOUT_ACTIVITYFREEANSWERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_free_answer_detail_item_layout, LAYOUT_ACTIVITYFREEANSWERDETAILITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_free_answer_result, LAYOUT_ACTIVITYFREEANSWERRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_free_card_collect, LAYOUT_ACTIVITYFREECARDCOLLECT);
    // Every layout listed here needs a matching case in getDataBinder and a tag entry in
    // InnerLayoutIdLookup; adding one without the others makes that layout either unbound or
    // rejected.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_header_base, LAYOUT_ACTIVITYHEADERBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_me_about_details, LAYOUT_ACTIVITYMEABOUTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_me_about_us, LAYOUT_ACTIVITYMEABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_me_bind_phone, LAYOUT_ACTIVITYMEBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_me_bind_phone_code, LAYOUT_ACTIVITYMEBINDPHONECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_me_exchange, LAYOUT_ACTIVITYMEEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_me_feedback, LAYOUT_ACTIVITYMEFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_me_invite, LAYOUT_ACTIVITYMEINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_me_my_freind, LAYOUT_ACTIVITYMEMYFREIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_me_user_edit, LAYOUT_ACTIVITYMEUSEREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_me_user_info, LAYOUT_ACTIVITYMEUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_layout, LAYOUT_ACTIVITYSEARCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view_welfare, LAYOUT_ACTIVITYWEBVIEWWELFARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_header_title_bar, LAYOUT_BASEHEADERTITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_free, LAYOUT_FRAGMENTFREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gift, LAYOUT_FRAGMENTGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_strategy_home, LAYOUT_FRAGMENTSTRATEGYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welfare_child, LAYOUT_FRAGMENTWELFARECHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welfare_home, LAYOUT_FRAGMENTWELFAREHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_item_free, LAYOUT_HEADERITEMFREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_item_me, LAYOUT_HEADERITEMME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_free_sign, LAYOUT_INCLUDEFREESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_free_sign_child, LAYOUT_INCLUDEFREESIGNCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_free, LAYOUT_ITEMFREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_free_card_goods, LAYOUT_ITEMFREECARDGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_me_exchange, LAYOUT_ITEMMEEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_me_home, LAYOUT_ITEMMEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_me_my_friend, LAYOUT_ITEMMEMYFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_result_layout, LAYOUT_ITEMSEARCHRESULTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_strategy, LAYOUT_ITEMSTRATEGY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_welfare_article, LAYOUT_ITEMWELFAREARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_miaosha, LAYOUT_LAYOUTMIAOSHA);
    // Forty puts in all, matching the capacity passed to the constructor, so the array is sized
    // for every entry from the start.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.snapup_fragment_item, LAYOUT_SNAPUPFRAGMENTITEM);
  }

  /**
   * Builds the binding for a single-root layout, or returns null when layoutId is not one of the
   * forty. Worked trace: R.layout.fragment_me looks up to 23, the root view's tag must equal
   * "layout/fragment_me_0", and a FragmentMeBindingImpl is built on component and view. A known
   * layout whose view has no tag ends in RuntimeException; a tag that belongs to another layout
   * ends in IllegalArgumentException quoting the tag received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A result of 0 means layoutId is absent from the table; the positive values are exactly the
    // forty LAYOUT_ constants.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Checked before the tag is read, so views of layouts this mapper does not own are never
    // inspected and fall straight through to the null return.
    if(localizedLayoutId > 0) {
      // The tag comes from the root view passed in and is compared with String.equals, so it must
      // be a String with exactly the expected text; a tag of any other type fails every
      // comparison.
      final Object tag = view.getTag();
      if(tag == null) {
        // Thrown only for layouts this mapper owns; an untagged view of an unknown layout returns
        // null instead of reaching this line.
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so no case falls through into the next, and
      // since each positive lookup value has a case the final return null is reached only for
      // unknown layouts.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFREEANSWER: {
          // Putting the literal first keeps the comparison null-safe in form, although the tag was
          // already checked to be non-null above.
          if ("layout/activity_free_answer_0".equals(tag)) {
            return new ActivityFreeAnswerBindingImpl(component, view);
          }
          // The message joins the received tag through string concatenation, which calls its
          // toString, so the actual tag text appears in the error.
          throw new IllegalArgumentException("The tag for activity_free_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFREEANSWERDETAIL: {
          if ("layout/activity_free_answer_detail_0".equals(tag)) {
            return new ActivityFreeAnswerDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_free_answer_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFREEANSWERDETAILITEMLAYOUT: {
          if ("layout/activity_free_answer_detail_item_layout_0".equals(tag)) {
            return new ActivityFreeAnswerDetailItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_free_answer_detail_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFREEANSWERRESULT: {
          if ("layout/activity_free_answer_result_0".equals(tag)) {
            return new ActivityFreeAnswerResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_free_answer_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFREECARDCOLLECT: {
          if ("layout/activity_free_card_collect_0".equals(tag)) {
            return new ActivityFreeCardCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_free_card_collect is invalid. Received: " + tag);
        }
        // Same pattern as every other case: one exact tag string per layout, one binding class
        // constructed on a match, and an exception naming the layout otherwise.
        case  LAYOUT_ACTIVITYHEADERBASE: {
          if ("layout/activity_header_base_0".equals(tag)) {
            return new ActivityHeaderBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_header_base is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEABOUTDETAILS: {
          if ("layout/activity_me_about_details_0".equals(tag)) {
            return new ActivityMeAboutDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_me_about_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEABOUTUS: {
          if ("layout/activity_me_about_us_0".equals(tag)) {
            return new ActivityMeAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_me_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEBINDPHONE: {
          if ("layout/activity_me_bind_phone_0".equals(tag)) {
            return new ActivityMeBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_me_bind_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEBINDPHONECODE: {
          if ("layout/activity_me_bind_phone_code_0".equals(tag)) {
            return new ActivityMeBindPhoneCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_me_bind_phone_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEEXCHANGE: {
          if ("layout/activity_me_exchange_0".equals(tag)) {
            return new ActivityMeExchangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_me_exchange is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEFEEDBACK: {
          if ("layout/activity_me_feedback_0".equals(tag)) {
            return new ActivityMeFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_me_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEINVITE: {
          if ("layout/activity_me_invite_0".equals(tag)) {
            return new ActivityMeInviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_me_invite is invalid. Received: " + tag);
        }
        // Matching is exact, so the tag here must keep the same spelling as the resource name
        // activity_me_my_freind and as its entry in InnerLayoutIdLookup.
        case  LAYOUT_ACTIVITYMEMYFREIND: {
          if ("layout/activity_me_my_freind_0".equals(tag)) {
            return new ActivityMeMyFreindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_me_my_freind is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEUSEREDIT: {
          if ("layout/activity_me_user_edit_0".equals(tag)) {
            return new ActivityMeUserEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_me_user_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEUSERINFO: {
          if ("layout/activity_me_user_info_0".equals(tag)) {
            return new ActivityMeUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_me_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHLAYOUT: {
          if ("layout/activity_search_layout_0".equals(tag)) {
            return new ActivitySearchLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEWWELFARE: {
          if ("layout/activity_web_view_welfare_0".equals(tag)) {
            return new ActivityWebViewWelfareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view_welfare is invalid. Received: " + tag);
        }
        // The binding classes differ only in which class is constructed; each receives the same
        // component and the same root view that supplied the tag.
        case  LAYOUT_BASEHEADERTITLEBAR: {
          if ("layout/base_header_title_bar_0".equals(tag)) {
            return new BaseHeaderTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_header_title_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFREE: {
          if ("layout/fragment_free_0".equals(tag)) {
            return new FragmentFreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_free is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGIFT: {
          if ("layout/fragment_gift_0".equals(tag)) {
            return new FragmentGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTRATEGYHOME: {
          if ("layout/fragment_strategy_home_0".equals(tag)) {
            return new FragmentStrategyHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_strategy_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWELFARECHILD: {
          if ("layout/fragment_welfare_child_0".equals(tag)) {
            return new FragmentWelfareChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welfare_child is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWELFAREHOME: {
          if ("layout/fragment_welfare_home_0".equals(tag)) {
            return new FragmentWelfareHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welfare_home is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERITEMFREE: {
          if ("layout/header_item_free_0".equals(tag)) {
            return new HeaderItemFreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_item_free is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERITEMME: {
          if ("layout/header_item_me_0".equals(tag)) {
            return new HeaderItemMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_item_me is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEFREESIGN: {
          if ("layout/include_free_sign_0".equals(tag)) {
            return new IncludeFreeSignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_free_sign is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEFREESIGNCHILD: {
          if ("layout/include_free_sign_child_0".equals(tag)) {
            return new IncludeFreeSignChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_free_sign_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFREE: {
          if ("layout/item_free_0".equals(tag)) {
            return new ItemFreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_free is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFREECARDGOODS: {
          if ("layout/item_free_card_goods_0".equals(tag)) {
            return new ItemFreeCardGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_free_card_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEEXCHANGE: {
          if ("layout/item_me_exchange_0".equals(tag)) {
            return new ItemMeExchangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_me_exchange is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEHOME: {
          if ("layout/item_me_home_0".equals(tag)) {
            return new ItemMeHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_me_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEMYFRIEND: {
          if ("layout/item_me_my_friend_0".equals(tag)) {
            return new ItemMeMyFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_me_my_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHRESULTLAYOUT: {
          if ("layout/item_search_result_layout_0".equals(tag)) {
            return new ItemSearchResultLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_result_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTRATEGY: {
          if ("layout/item_strategy_0".equals(tag)) {
            return new ItemStrategyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_strategy is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWELFAREARTICLE: {
          if ("layout/item_welfare_article_0".equals(tag)) {
            return new ItemWelfareArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_welfare_article is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMIAOSHA: {
          if ("layout/layout_miaosha_0".equals(tag)) {
            return new LayoutMiaoshaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_miaosha is invalid. Received: " + tag);
        }
        // Last case, internal id 40; a layout added to the table without a case here would get a
        // positive id, match no case, and fall out of the switch to return null.
        case  LAYOUT_SNAPUPFRAGMENTITEM: {
          if ("layout/snapup_fragment_item_0".equals(tag)) {
            return new SnapupFragmentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for snapup_fragment_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layoutId missing from INTERNAL_LAYOUT_ID_LOOKUP; null tells the caller
    // this mapper has no binding for that layout.
    return null;
  }

  /**
   * Multi-root variant: none of the forty layouts is built here, so for every input it returns
   * null, except that a known layout whose first view is untagged throws RuntimeException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access below; a null or empty array returns null before any lookup
    // happens.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is read; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to its R.layout id, for example "layout/item_free_0"
   * yields R.layout.item_free; a null or unknown tag gives 0, the same value
   * INTERNAL_LAYOUT_ID_LOOKUP uses for absence.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early skips the map for null; since no key in the table is null, the lookup would
    // also have produced 0 through the null check below.
    if (tag == null) {
      return 0;
    }
    // Touching InnerLayoutIdLookup here is what first loads that nested class and fills its table.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, so a missing key cannot raise a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Resolves a bindable property id to its name through InnerBrLookup; only ids 0 and 1 are
   * present, and any other id returns null because SparseArray.get yields null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Creates a new list of new mapper instances on every call, always the same five in the same
   * order; the initial capacity of 5 equals the number added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The first entry comes from the data binding library's base adapters package; the next four
    // come from other library packages the app depends on.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new me.jingbin.bymvvm.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for property-id names; as a separate nested class its table is built by the JVM only
   * when convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 maps to "_all" and id 1 to "viewModel", the only property name this table holds
      // besides "_all".
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Built lazily the same way, on the first getLayoutId call; keys are the exact tag strings
   * getDataBinder compares against and values are the R.layout ids that feed
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(40);

    static {
      // Each key must match the literal in the corresponding getDataBinder case; a tag resolvable
      // here but spelled differently there would be rejected with IllegalArgumentException.
      sKeys.put("layout/activity_free_answer_0", com.melrevia.duoyu.R.layout.activity_free_answer);
      sKeys.put("layout/activity_free_answer_detail_0", com.melrevia.duoyu.R.layout.activity_free_answer_detail);
      sKeys.put("layout/activity_free_answer_detail_item_layout_0", com.melrevia.duoyu.R.layout.activity_free_answer_detail_item_layout);
      sKeys.put("layout/activity_free_answer_result_0", com.melrevia.duoyu.R.layout.activity_free_answer_result);
      sKeys.put("layout/activity_free_card_collect_0", com.melrevia.duoyu.R.layout.activity_free_card_collect);
      sKeys.put("layout/activity_header_base_0", com.melrevia.duoyu.R.layout.activity_header_base);
      sKeys.put("layout/activity_main_0", com.melrevia.duoyu.R.layout.activity_main);
      sKeys.put("layout/activity_me_about_details_0", com.melrevia.duoyu.R.layout.activity_me_about_details);
      sKeys.put("layout/activity_me_about_us_0", com.melrevia.duoyu.R.layout.activity_me_about_us);
      sKeys.put("layout/activity_me_bind_phone_0", com.melrevia.duoyu.R.layout.activity_me_bind_phone);
      sKeys.put("layout/activity_me_bind_phone_code_0", com.melrevia.duoyu.R.layout.activity_me_bind_phone_code);
      sKeys.put("layout/activity_me_exchange_0", com.melrevia.duoyu.R.layout.activity_me_exchange);
      sKeys.put("layout/activity_me_feedback_0", com.melrevia.duoyu.R.layout.activity_me_feedback);
      sKeys.put("layout/activity_me_invite_0", com.melrevia.duoyu.R.layout.activity_me_invite);
      sKeys.put("layout/activity_me_my_freind_0", com.melrevia.duoyu.R.layout.activity_me_my_freind);
      sKeys.put("layout/activity_me_user_edit_0", com.melrevia.duoyu.R.layout.activity_me_user_edit);
      sKeys.put("layout/activity_me_user_info_0", com.melrevia.duoyu.R.layout.activity_me_user_info);
      sKeys.put("layout/activity_search_layout_0", com.melrevia.duoyu.R.layout.activity_search_layout);
      sKeys.put("layout/activity_web_view_welfare_0", com.melrevia.duoyu.R.layout.activity_web_view_welfare);
      sKeys.put("layout/base_header_title_bar_0", com.melrevia.duoyu.R.layout.base_header_title_bar);
      sKeys.put("layout/fragment_free_0", com.melrevia.duoyu.R.layout.fragment_free);
      sKeys.put("layout/fragment_gift_0", com.melrevia.duoyu.R.layout.fragment_gift);
      sKeys.put("layout/fragment_me_0", com.melrevia.duoyu.R.layout.fragment_me);
      sKeys.put("layout/fragment_strategy_home_0", com.melrevia.duoyu.R.layout.fragment_strategy_home);
      sKeys.put("layout/fragment_welfare_child_0", com.melrevia.duoyu.R.layout.fragment_welfare_child);
      sKeys.put("layout/fragment_welfare_home_0", com.melrevia.duoyu.R.layout.fragment_welfare_home);
      sKeys.put("layout/header_item_free_0", com.melrevia.duoyu.R.layout.header_item_free);
      sKeys.put("layout/header_item_me_0", com.melrevia.duoyu.R.layout.header_item_me);
      sKeys.put("layout/include_free_sign_0", com.melrevia.duoyu.R.layout.include_free_sign);
      sKeys.put("layout/include_free_sign_child_0", com.melrevia.duoyu.R.layout.include_free_sign_child);
      sKeys.put("layout/item_free_0", com.melrevia.duoyu.R.layout.item_free);
      sKeys.put("layout/item_free_card_goods_0", com.melrevia.duoyu.R.layout.item_free_card_goods);
      sKeys.put("layout/item_me_exchange_0", com.melrevia.duoyu.R.layout.item_me_exchange);
      sKeys.put("layout/item_me_home_0", com.melrevia.duoyu.R.layout.item_me_home);
      sKeys.put("layout/item_me_my_friend_0", com.melrevia.duoyu.R.layout.item_me_my_friend);
      sKeys.put("layout/item_search_result_layout_0", com.melrevia.duoyu.R.layout.item_search_result_layout);
      sKeys.put("layout/item_strategy_0", com.melrevia.duoyu.R.layout.item_strategy);
      sKeys.put("layout/item_welfare_article_0", com.melrevia.duoyu.R.layout.item_welfare_article);
      sKeys.put("layout/layout_miaosha_0", com.melrevia.duoyu.R.layout.layout_miaosha);
      // Forty entries, one per layout, the same set of layouts as in INTERNAL_LAYOUT_ID_LOOKUP, so
      // every tag found here maps to a layout that getDataBinder can build.
      sKeys.put("layout/snapup_fragment_item_0", com.melrevia.duoyu.R.layout.snapup_fragment_item);
    }
  }
}
