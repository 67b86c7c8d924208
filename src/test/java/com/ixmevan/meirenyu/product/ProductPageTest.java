/*
 * Checks the product page against products from the local shop server. It covers a plain product
 * and a timed sale, the details web page, the comments link, favourites, the cart, buy-now and
 * sharing. Pages come from Shopper.open, which waits for the name view. Signed-in cases register
 * through Shopper.logIn, which stores the user in SpCache, and then read the server's state back
 * through Shopper's plain requests. Spec dialogs and messages are reached through Robolectric's
 * latest dialog and latest toast, so each check reads right after the action that showed them.
 */
package com.ixmevan.meirenyu.product;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixmevan.meirenyu.Entity.CreateOrderEntity;
import com.ixmevan.meirenyu.Entity.UserInfo;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.ShopServerRule;
import com.ixmevan.meirenyu.activity.HandinOrderAactivity;
import com.ixmevan.meirenyu.activity.LoginActivity;
import com.ixmevan.meirenyu.activity.MyCollectActivity;
import com.ixmevan.meirenyu.activity.ProductCommentsActivity;
import com.ixmevan.meirenyu.activity.ProductDetailsActivity;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.common.SpCache;
import com.ixmevan.meirenyu.custom.TagsLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.ixmevan.meirenyu.ShopServerRule.waitFor;
import static com.ixmevan.meirenyu.product.Shopper.chooseSpec;
import static com.ixmevan.meirenyu.product.Shopper.open;
import static com.ixmevan.meirenyu.product.Shopper.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProductPageTest {

    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @Before
    public void loggedOut() {
        SpCache.clearAll();
    }

    @Test
    public void showsTheServersProductAndItsDetailsPage() throws Exception {
        ProductDetailsActivity page = open("1");
        assertEquals("汤臣倍健 复合维生素 经典装", text(page, R.id.tv_producet_name));
        assertEquals("¥168.00", text(page, R.id.tv_price));
        assertEquals("复合维生素，精选原料，品质之选。", text(page, R.id.sub_title));
        // Product 1 has no sale, so the sale block stays hidden.
        assertEquals(View.GONE, page.findViewById(R.id.ll_group_buy).getVisibility());

        // The details tab loads the server's page for this product id into the web view.
        page.findViewById(R.id.btn_detials).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WebView details = (WebView) page.findViewById(R.id.web_view);
        assertEquals(shop.server.url() + "/ShopServer/index.php/Products/shopabout/id/1", shadowOf(details).getLastLoadedUrl());

        // Switches back to the product tab before the comments link is pressed.
        page.findViewById(R.id.btn_proudct).performClick();
        page.findViewById(R.id.check_comments).performClick();
        Intent comments = shadowOf(page).getNextStartedActivity();
        assertEquals(ProductCommentsActivity.class.getName(), comments.getComponent().getClassName());
        // The comments screen is opened with the product's shop token, the same extra
        // CommentsAndFootprintsTest starts it with.
        assertEquals("shop20170202100000000001", comments.getStringExtra("shoptoken"));
    }

    @Test
    public void aSaleShowsItsCountdownPriceAndLimit() throws Exception {
        ProductDetailsActivity page = open("6");
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_group_buy).getVisibility());
        // Product 6 is on a running sale: the counter shows the time to its end, between 01:50:00
        // and 01:59:59.
        assertTrue(text(page, R.id.remainder_time), text(page, R.id.remainder_time).matches("距结束 01:5\\d:\\d\\d"));
        assertEquals("¥159.00", text(page, R.id.tv_price));
        assertEquals("已抢12件", text(page, R.id.sold_num));

        page.findViewById(R.id.rl_choose_specifications).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TagsLayout) dialog.findViewById(R.id.label_layout)).getChildAt(0).performClick();
        assertEquals("库存:38", text(dialog.findViewById(android.R.id.content), R.id.tv_stock));
        // The count starts at 1 and the limit is 2 per person. The first press gives 2 and the
        // second is refused with a toast, so the price is 2 × 159.00 = 318.00.
        dialog.findViewById(R.id.tv_add).performClick();
        dialog.findViewById(R.id.tv_add).performClick();
        assertEquals("此商品每人限购2个", ShadowToast.getTextOfLatestToast());
        assertEquals("2", text(dialog.findViewById(android.R.id.content), R.id.et_num));
        assertEquals("¥318.00", text(dialog.findViewById(android.R.id.content), R.id.tv_confirm_price));

        ProductDetailsActivity later = open("10");
        // Product 10's sale has not begun: the counter shows the time to its start, between
        // 00:20:00 and 00:39:59.
        assertTrue(text(later, R.id.remainder_time), text(later, R.id.remainder_time).matches("距开始 00:[23]\\d:\\d\\d"));
        assertEquals("¥399.00", text(later, R.id.tv_price));
    }

    @Test
    public void favouriteTogglesOnTheServerAndShowsInMyFavourites() throws Exception {
        // The user is stored before the page opens, so the favourite click is sent for this user.
        Shopper me = Shopper.logIn(shop.server, "13800138001");
        ProductDetailsActivity page = open("3");
        page.findViewById(R.id.tv_collect).performClick();
        // The click reaches the server after performClick returns, so the server's list is polled
        // until it holds one entry.
        waitFor(() -> me.favourites().getAsJsonObject("datas").getAsJsonArray("FavouriteInfo").size() == 1);
        assertEquals("3", me.favourites().getAsJsonObject("datas").getAsJsonArray("FavouriteInfo")
                .get(0).getAsJsonObject().get("id").getAsString());

        MyCollectActivity favourites = Robolectric.setupActivity(MyCollectActivity.class);
        ListView list = ((PullToRefreshListView) favourites.findViewById(R.id.mPullToRefReshListView)).getRefreshableView();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // The first item row after any header is product 3, at its price.
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("汤臣倍健 维生素C 经典装", text(row, R.id.item_tv_collect_title));
        assertEquals("¥59.00", text(row, R.id.item_tv_collect_price));

        // A second click on the same page removes the favourite again.
        page.findViewById(R.id.tv_collect).performClick();
        waitFor(() -> me.favourites().getAsJsonObject("datas").getAsJsonArray("FavouriteInfo").size() == 0);
    }

    @Test
    public void addToCartAsksForALoginAndASpec() throws Exception {
        ProductDetailsActivity page = open("1");
        page.findViewById(R.id.tv_join_cart).performClick();
        // Signed out, add-to-cart opens the login screen instead of the spec dialog.
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        Shopper me = Shopper.logIn(shop.server, "13800138002");
        page.findViewById(R.id.tv_join_cart).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Confirming with no spec chosen is refused first.
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());
        // an emptied quantity box asks for a quantity
        EditText quantity = (EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_num);
        quantity.setText("");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals("请选择数量", ShadowToast.getTextOfLatestToast());
        quantity.setText("1");

        // With the quantity set back to 1, spec index 1 and one press on + give 2 of spec 12, as
        // the server's cart line shows.
        chooseSpec(1, 1);
        waitFor(() -> "加入成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonArray stores = me.cart().getAsJsonArray("datas");
        JsonObject line = stores.get(0).getAsJsonObject().getAsJsonArray("products").get(0).getAsJsonObject();
        assertEquals("12", line.get("specificationid").getAsString());
        assertEquals(2, line.get("number").getAsInt());

        // signed in elsewhere since: the server no longer knows the token
        UserInfo stale = me.info;
        // The server rejects this token. The page must clear the stored user (SpCache then gives
        // an empty string) and show a dialog whose button leads to login.
        stale.setToken("0000");
        SpCache.setUserInfo(JsonUtils.toJson(stale));
        page.findViewById(R.id.tv_join_cart).performClick();
        // The rejection is handled after the server answers, so the test waits for the showing
        // dialog that has the button.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure) != null);
        assertEquals("", SpCache.getUserInfo());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void buyNowStartsTheOrderScreenWithTheChosenSpec() throws Exception {
        Shopper.logIn(shop.server, "13800138003");
        ProductDetailsActivity page = open("2");
        page.findViewById(R.id.tv_buy).performClick();
        // Spec 0 with two extra presses gives 3 of spec 21 from store 3. These go to the order
        // screen as the entity's store list.
        chooseSpec(0, 2);
        Intent order = shadowOf(page).getNextStartedActivity();
        assertEquals(HandinOrderAactivity.class.getName(), order.getComponent().getClassName());
        CreateOrderEntity entity = (CreateOrderEntity) order.getSerializableExtra("createOrderEntity");
        String json = JsonUtils.toJson(entity.getStoreInfo());
        assertEquals("[{\"store_id\":\"3\",\"product\":[{\"spe_id\":\"21\",\"num\":\"3\",\"order_type\":\"1\"}]}]", json);
    }

    @Test
    public void shareOpensThroughTheStandIn() throws Exception {
        ProductDetailsActivity page = open("1");
        page.findViewById(R.id.iv_share).performClick();
        // Sharing also asks for a login first.
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        Shopper.logIn(shop.server, "13800138004");
        page.findViewById(R.id.iv_share).performClick();
        // Choosing the chat option ends in a toast saying that sharing there is not set up.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_wechat).performClick();
        assertEquals("无法分享到微信好友：未接入微信分享", ShadowToast.getTextOfLatestToast());
    }
}
