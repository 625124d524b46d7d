/*
 * Binds the home fragment's annotated view fields to views in its inflated layout, and clears them
 * again afterwards. bind looks up each resource id in the source view, casts the result to the
 * field's declared type where that type is narrower than View, and assigns it straight onto the
 * target fragment. unbind sets the same 30 fields back to null in the same order. The two methods
 * are meant to be used as a pair: bind when the view hierarchy is created, and unbind when it is
 * torn down.
 */
package com.evtaria.shoppingguide.page.index.home;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app405282.R;

/**
 * The bound fields are package-private, so this binder has to stay in the fragment's package. The
 * type bound lets the same code serve IndexHomeNewFragment and any subclass.
 */
public class IndexHomeNewFragment$$ViewBinder<T extends IndexHomeNewFragment> implements ButterKnife.ViewBinder<T> {

    /**
     * Source is the root view handed to ButterKnife.bind. The description string in each call is
     * only used in the error message, which names the field that failed. Every lookup is required,
     * so a layout missing any of these ids throws. The binding then stops partway: fields assigned
     * before the failure stay set and the later ones stay null.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // castView casts the found view to the field's type. A layout whose view at this id has a
        // different class fails here with a cast error rather than later, when the field is used.
        target.load_status_view = finder.castView(finder.findRequiredView(source, R.id.load_status_view, "field 'load_status_view'"), R.id.load_status_view, "field 'load_status_view'");
        target.linear_index_home_search_base = finder.castView(finder.findRequiredView(source, R.id.linear_index_home_search_base, "field 'linear_index_home_search_base'"), R.id.linear_index_home_search_base, "field 'linear_index_home_search_base'");
        target.tv_index_home_search_recommend = finder.castView(finder.findRequiredView(source, R.id.tv_index_home_search_recommend, "field 'tv_index_home_search_recommend'"), R.id.tv_index_home_search_recommend, "field 'tv_index_home_search_recommend'");
        target.relative_index_home_sign_base = finder.castView(finder.findRequiredView(source, R.id.relative_index_home_sign_base, "field 'relative_index_home_sign_base'"), R.id.relative_index_home_sign_base, "field 'relative_index_home_sign_base'");
        target.linear_index_home_not_sign_base = finder.castView(finder.findRequiredView(source, R.id.linear_index_home_not_sign_base, "field 'linear_index_home_not_sign_base'"), R.id.linear_index_home_not_sign_base, "field 'linear_index_home_not_sign_base'");
        target.img_index_home_not_sign_pic = finder.castView(finder.findRequiredView(source, R.id.img_index_home_not_sign_pic, "field 'img_index_home_not_sign_pic'"), R.id.img_index_home_not_sign_pic, "field 'img_index_home_not_sign_pic'");
        target.img_index_home_not_sign_pic2 = finder.castView(finder.findRequiredView(source, R.id.img_index_home_not_sign_pic2, "field 'img_index_home_not_sign_pic2'"), R.id.img_index_home_not_sign_pic2, "field 'img_index_home_not_sign_pic2'");
        target.tv_index_home_not_sign_remind = finder.castView(finder.findRequiredView(source, R.id.tv_index_home_not_sign_remind, "field 'tv_index_home_not_sign_remind'"), R.id.tv_index_home_not_sign_remind, "field 'tv_index_home_not_sign_remind'");
        target.linear_index_home_sign_base = finder.castView(finder.findRequiredView(source, R.id.linear_index_home_sign_base, "field 'linear_index_home_sign_base'"), R.id.linear_index_home_sign_base, "field 'linear_index_home_sign_base'");
        target.gf_index_home_sign_pic = finder.castView(finder.findRequiredView(source, R.id.gf_index_home_sign_pic, "field 'gf_index_home_sign_pic'"), R.id.gf_index_home_sign_pic, "field 'gf_index_home_sign_pic'");
        // This field is declared as a plain View, so no cast step is needed. The same applies to
        // v_index_home_msg_point and viewIndexHomePopClose below.
        target.layoutTitleStyle4Base = finder.findRequiredView(source, R.id.layout_title_style4_base, "field 'layoutTitleStyle4Base'");
        target.search_edit_border_layout = finder.castView(finder.findRequiredView(source, R.id.search_edit_border_layout, "field 'search_edit_border_layout'"), R.id.search_edit_border_layout, "field 'search_edit_border_layout'");
        target.linear_index_home_msg_base = finder.castView(finder.findRequiredView(source, R.id.linear_index_home_msg_base, "field 'linear_index_home_msg_base'"), R.id.linear_index_home_msg_base, "field 'linear_index_home_msg_base'");
        target.v_index_home_msg_point = finder.findRequiredView(source, R.id.v_index_home_msg_point, "field 'v_index_home_msg_point'");
        target.linear_index_home_msg_base2 = finder.castView(finder.findRequiredView(source, R.id.linear_index_home_msg_base2, "field 'linear_index_home_msg_base2'"), R.id.linear_index_home_msg_base2, "field 'linear_index_home_msg_base2'");
        target.index_home_strategy_base = finder.castView(finder.findRequiredView(source, R.id.index_home_strategy_base, "field 'index_home_strategy_base'"), R.id.index_home_strategy_base, "field 'index_home_strategy_base'");
        target.linear_index_home_strategy_btn = finder.castView(finder.findRequiredView(source, R.id.linear_index_home_strategy_btn, "field 'linear_index_home_strategy_btn'"), R.id.linear_index_home_strategy_btn, "field 'linear_index_home_strategy_btn'");
        target.index_home_category_root = finder.castView(finder.findRequiredView(source, R.id.index_home_category_root, "field 'index_home_category_root'"), R.id.index_home_category_root, "field 'index_home_category_root'");
        target.frame_index_home_tab_base = finder.castView(finder.findRequiredView(source, R.id.frame_index_home_tab_base, "field 'frame_index_home_tab_base'"), R.id.frame_index_home_tab_base, "field 'frame_index_home_tab_base'");
        // The field name differs from its id: indexHomeNewTopBase is filled from
        // index_home_search_base. Renaming either side must keep this pairing.
        target.indexHomeNewTopBase = finder.castView(finder.findRequiredView(source, R.id.index_home_search_base, "field 'indexHomeNewTopBase'"), R.id.index_home_search_base, "field 'indexHomeNewTopBase'");
        target.index_home_new_sub_base = finder.castView(finder.findRequiredView(source, R.id.index_home_new_sub_base, "field 'index_home_new_sub_base'"), R.id.index_home_new_sub_base, "field 'index_home_new_sub_base'");
        target.indexHomeViewPager = finder.castView(finder.findRequiredView(source, R.id.index_home_view_pager, "field 'indexHomeViewPager'"), R.id.index_home_view_pager, "field 'indexHomeViewPager'");
        target.linearFloatClose = finder.castView(finder.findRequiredView(source, R.id.linear_float_close, "field 'linearFloatClose'"), R.id.linear_float_close, "field 'linearFloatClose'");
        // The field imageFloatContent comes from the id image_float_index_ad, and
        // imgIndexHomeDeploy below comes from img_index_home_category_pick_pic. In both cases the
        // field and id names do not match.
        target.imageFloatContent = finder.castView(finder.findRequiredView(source, R.id.image_float_index_ad, "field 'imageFloatContent'"), R.id.image_float_index_ad, "field 'imageFloatContent'");
        target.homeLoginTipView = finder.castView(finder.findRequiredView(source, R.id.login_tip_view, "field 'homeLoginTipView'"), R.id.login_tip_view, "field 'homeLoginTipView'");
        target.linearIndexHomeCategoryPickRemind = finder.castView(finder.findRequiredView(source, R.id.linear_index_home_category_pick_remind, "field 'linearIndexHomeCategoryPickRemind'"), R.id.linear_index_home_category_pick_remind, "field 'linearIndexHomeCategoryPickRemind'");
        target.imgIndexHomeDeploy = finder.castView(finder.findRequiredView(source, R.id.img_index_home_category_pick_pic, "field 'imgIndexHomeDeploy'"), R.id.img_index_home_category_pick_pic, "field 'imgIndexHomeDeploy'");
        target.linearIndexHomePopBase = finder.castView(finder.findRequiredView(source, R.id.index_home_category_pop_base, "field 'linearIndexHomePopBase'"), R.id.index_home_category_pop_base, "field 'linearIndexHomePopBase'");
        target.gidViewIndexHomePop = finder.castView(finder.findRequiredView(source, R.id.index_home_grid_pop_category, "field 'gidViewIndexHomePop'"), R.id.index_home_grid_pop_category, "field 'gidViewIndexHomePop'");
        target.viewIndexHomePopClose = finder.findRequiredView(source, R.id.index_home_v_pop_close, "field 'viewIndexHomePopClose'");
    }

    /**
     * unbind nulls exactly the fields assigned in bind, so the fragment drops its references to
     * the old view tree. It does not touch the views themselves or any listeners set on them. Any
     * later access through these fields sees null until bind runs again.
     */
    @Override
    public void unbind(T target) {
        target.load_status_view = null;
        target.linear_index_home_search_base = null;
        target.tv_index_home_search_recommend = null;
        target.relative_index_home_sign_base = null;
        target.linear_index_home_not_sign_base = null;
        target.img_index_home_not_sign_pic = null;
        target.img_index_home_not_sign_pic2 = null;
        target.tv_index_home_not_sign_remind = null;
        target.linear_index_home_sign_base = null;
        target.gf_index_home_sign_pic = null;
        target.layoutTitleStyle4Base = null;
        target.search_edit_border_layout = null;
        target.linear_index_home_msg_base = null;
        target.v_index_home_msg_point = null;
        target.linear_index_home_msg_base2 = null;
        target.index_home_strategy_base = null;
        target.linear_index_home_strategy_btn = null;
        target.index_home_category_root = null;
        target.frame_index_home_tab_base = null;
        target.indexHomeNewTopBase = null;
        target.index_home_new_sub_base = null;
        target.indexHomeViewPager = null;
        target.linearFloatClose = null;
        target.imageFloatContent = null;
        target.homeLoginTipView = null;
        target.linearIndexHomeCategoryPickRemind = null;
        target.imgIndexHomeDeploy = null;
        target.linearIndexHomePopBase = null;
        target.gidViewIndexHomePop = null;
        target.viewIndexHomePopClose = null;
    }
}
