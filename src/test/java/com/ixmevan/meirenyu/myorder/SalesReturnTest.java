/*
 * Drives the refund request screen from an order's detail through to the records the test server
 * stores. Each test picks a seeded order from the server, opens its detail, taps a product row's
 * refund button and builds the started SalesReturnActivity from that intent. It then fills the
 * form and submits. The refund is checked both ways: through the server's refund list and refund
 * detail routes, and through the detail screen reopened afterwards. The rule gives each test its
 * own server; the @Before step signs the seed buyer in before any screen is built.
 */
package com.ixmevan.meirenyu.myorder;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.ShopServerRule;
import com.ixmevan.meirenyu.activity.MyOrderdetailActivity;
import com.ixmevan.meirenyu.activity.SalesReturnActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.u;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.Arrays;

import static com.ixmevan.meirenyu.ShopServerRule.waitFor;
import static com.ixmevan.meirenyu.myorder.OrderKit.ask;
import static com.ixmevan.meirenyu.myorder.OrderKit.dialogTexts;
import static com.ixmevan.meirenyu.myorder.OrderKit.next;
import static com.ixmevan.meirenyu.myorder.OrderKit.openDetail;
import static com.ixmevan.meirenyu.myorder.OrderKit.productRow;
import static com.ixmevan.meirenyu.myorder.OrderKit.serverOrders;
import static com.ixmevan.meirenyu.myorder.OrderKit.serverRefunds;
import static com.ixmevan.meirenyu.myorder.OrderKit.tapInDialog;
import static com.ixmevan.meirenyu.myorder.OrderKit.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SalesReturnTest {

    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @Before
    public void signedIn() {
        // The screens read the buyer's id and token from SpCache, so this has to run before any
        // activity is built.
        OrderKit.signIn();
    }

    /**
     * Writes a 16 by 16 PNG of one solid colour into the app's cache directory, so the photo
     * picker has a real file to hand back and the upload has bytes to send.
     */
    private static File picture(String name, int color) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Picks the reason in the bottom dialog of the refund screen. */
    private static void chooseReason(SalesReturnActivity screen, int reasonId) {
        // Opens the bottom dialog of reasons; tapInDialog then clicks the reason's view in the
        // latest dialog, so the two steps must run in this order.
        screen.findViewById(R.id.rl_cause).performClick();
        tapInDialog(reasonId);
    }

    private static JsonObject refundDetail(ShopServerRule shop, String sid) throws Exception {
        // Returns the "result" object of the refund detail route, the server's stored copy of one
        // refund looked up by its sid.
        return ask(shop, "Refund/refund_detail", "{\"refund_id\":\"" + sid + "\"}").getAsJsonObject("result");
    }

    @Test
    public void refundWithReasonAndPhotos() throws Exception {
        // Takes the second order in state "2" from the server's first page, so the test depends on
        // the seed data having at least two such orders.
        JsonObject paid = serverOrders(shop, "2").get(1);
        MyOrderdetailActivity detail = openDetail(paid);
        // Row 1 is the second product of that order; its refund button starts SalesReturnActivity,
        // which next() checks and then creates.
        productRow(detail, 1).findViewById(R.id.tv_detail_refund).performClick();
        SalesReturnActivity screen = next(detail, SalesReturnActivity.class);
        assertEquals("汤臣倍健 复合维生素 经典装", text(screen, R.id.tv_sales_title));
        assertEquals(View.GONE, screen.findViewById(R.id.iv_refud).getVisibility());

        // Clears earlier toasts so the assertion below sees only the one raised by submitting
        // without a reason.
        ShadowToast.reset();
        screen.findViewById(R.id.tv_sales_submit).performClick();
        assertEquals("请选择退款/退货原因", ShadowToast.getTextOfLatestToast());

        chooseReason(screen, R.id.tv_two);
        assertEquals("不按约定时间发货", text(screen, R.id.tv_state));
        ((EditText) screen.findViewById(R.id.et_sales_info)).setText("一直没有发货");
        // Queues the two pictures before the grid is tapped, because the tap on the first grid
        // cell is what takes them up.
        u.setNextSelection(Arrays.asList(new LocalMedia(picture("a.png", Color.RED).getPath(), "image/png"),
                new LocalMedia(picture("b.png", Color.BLUE).getPath(), "image/png")));
        RecyclerView photos = (RecyclerView) screen.findViewById(R.id.recycler_view);
        photos.getChildAt(0).findViewById(R.id.iv_grid_picture).performClick();
        // Advances the main looper by 100 ms so the work posted after the pick runs before the
        // adapter is counted; with two pictures picked, the test expects three items.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(3, photos.getAdapter().getItemCount());

        screen.findViewById(R.id.tv_sales_submit).performClick();
        // Submitting runs the upload and the request on the server, so the test polls until the
        // result dialog shows its success text.
        waitFor(() -> dialogTexts().contains("申请成功"));
        // The refund list comes back grouped; each group holds its refunds under "message", and
        // this buyer has exactly one group after one request.
        JsonArray groups = serverRefunds(shop);
        assertEquals(1, groups.size());
        JsonObject refund = groups.get(0).getAsJsonObject().getAsJsonArray("message").get(0).getAsJsonObject();
        assertEquals("汤臣倍健 复合维生素 经典装", refund.get("product_title").getAsString());
        assertEquals("1", refund.get("seller_state").getAsString());
        JsonObject stored = refundDetail(shop, refund.get("sid").getAsString());
        // A paid order here gives handletype "1", while the received order in the next test gives
        // "2". buyer_message holds the chosen reason as "2", matching the second reason view.
        assertEquals("1", stored.get("handletype").getAsString());
        assertEquals("2", stored.get("buyer_message").getAsString());
        assertEquals("一直没有发货", stored.get("explain").getAsString());
        JsonArray vouchers = stored.getAsJsonArray("voucher");
        assertEquals(2, vouchers.size());
        // The voucher is a URL served by the test server, so reading one byte proves that the
        // uploaded photo was stored and can be fetched.
        try (InputStream in = new URL(vouchers.get(0).getAsString()).openStream()) {
            assertTrue(in.read() != -1);
        }

        // The dialog's confirm button closes the refund screen; reopening the same order's detail
        // then shows the product row's button with its under-review text.
        tapInDialog(R.id.btn_sure);
        assertTrue(screen.isFinishing());
        MyOrderdetailActivity again = openDetail(paid);
        waitFor(() -> text(productRow(again, 1), R.id.tv_detail_refund).equals("申请审核中"));
    }

    @Test
    public void aReceivedOrderIsReturnedOnce() throws Exception {
        JsonObject received = serverOrders(shop, "4").get(0);
        MyOrderdetailActivity detail = openDetail(received);
        assertEquals("退款退货", text(productRow(detail, 0), R.id.tv_detail_refund));
        productRow(detail, 0).findViewById(R.id.tv_detail_refund).performClick();
        // Peeks rather than takes, so next() can still consume the intent, while the same intent
        // is kept to open the refund screen a second time.
        Intent intent = shadowOf(detail).peekNextStartedActivity();
        SalesReturnActivity screen = next(detail, SalesReturnActivity.class);
        assertEquals(View.GONE, screen.findViewById(R.id.iv_sales).getVisibility());
        chooseReason(screen, R.id.tv_four);
        screen.findViewById(R.id.tv_sales_submit).performClick();
        waitFor(() -> dialogTexts().contains("申请成功"));
        String sid = serverRefunds(shop).get(0).getAsJsonObject().getAsJsonArray("message").get(0).getAsJsonObject().get("sid").getAsString();
        // A received order's refund is stored with handletype "2", a return of goods rather than
        // only a refund.
        assertEquals("2", refundDetail(shop, sid).get("handletype").getAsString());

        // A second refund screen built from the same intent stands for the buyer trying again on
        // the same product.
        SalesReturnActivity twice = Robolectric.buildActivity(SalesReturnActivity.class, intent).setup().get();
        chooseReason(twice, R.id.tv_one);
        twice.findViewById(R.id.tv_sales_submit).performClick();
        // The server turns the repeat down; the dialog shows the failure title along with the
        // duplicate message checked next, and the group still holds a single refund.
        waitFor(() -> dialogTexts().contains("申请失败"));
        assertTrue(dialogTexts().contains("该商品已申请售后，请勿重复提交"));
        assertEquals(1, serverRefunds(shop).get(0).getAsJsonObject().getAsJsonArray("message").size());
    }
}
