/*
 * Exercises the address book screen against the test server: adding, editing, making an address
 * the default and deleting one, plus the form's checks on its input. Each flow taps a button on
 * AddressActivity, builds the NewlyIncreasedActivity it started, fills the form in and saves. The
 * list is then shown again through a pause and resume of its controller, which makes it load a
 * fresh adapter. Results are checked in three places: the toasts, the rows the adapter makes and
 * the server's own address list for the signed-in shopper. Each test starts from cleared SpCache
 * and a new shopper signed in on a fresh server.
 */
package com.ixmevan.meirenyu.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.ShopServerRule;
import com.ixmevan.meirenyu.activity.AddressActivity;
import com.ixmevan.meirenyu.activity.NewlyIncreasedActivity;
import com.ixmevan.meirenyu.common.SpCache;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.ixmevan.meirenyu.ShopServerRule.waitFor;
import static com.ixmevan.meirenyu.order.PlaceOrderTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    @Rule
    public ShopServerRule shop = new ShopServerRule();

    private Shopper shopper;

    @Before
    public void signedIn() throws Exception {
        // Clears any cached login first, so the shopper signed in next is the only user the
        // screens see.
        SpCache.clearAll();
        shopper = Shopper.signIn(shop, "13800138003");
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The address form the list started, filled in and saved; it closes once the server took it. */
    private NewlyIncreasedActivity save(Activity list, String name, String phone, boolean pickCity, String details) throws Exception {
        // Takes the intent the list started last, so the caller must have tapped an add or edit
        // button just before; an edit intent opens the form in edit mode.
        Intent intent = shadowOf(list).getNextStartedActivity();
        NewlyIncreasedActivity form = Robolectric.buildActivity(NewlyIncreasedActivity.class, intent).setup().get();
        type(form, R.id.et_name, name);
        type(form, R.id.et_phone, phone);
        if (pickCity) {
            form.findViewById(R.id.ll_city).performClick();
            // The city picker is the latest dialog; tapping its button labelled 确定 accepts
            // whatever it shows first, which the first test sees as "北京 北京 海淀区".
            Dialog picker = ShadowDialog.getLatestDialog();
            clickText(picker.getWindow().getDecorView(), "确定");
        }
        type(form, R.id.et_details, details);
        // Resets toasts so the save's toast is the latest one; the method returns at once, and
        // callers wait for the form to finish when the server has accepted it.
        ShadowToast.reset();
        form.findViewById(R.id.tv_save).performClick();
        return form;
    }

    /**
     * Walks the view tree depth first and clicks the first TextView with that exact text.
     * performClick returns false when the view has no click listener, so a matching label without
     * one lets the search go on.
     */
    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The list shown again (it reloads on resume), once it shows count addresses. */
    private static ListAdapter reshown(ActivityController<AddressActivity> controller, int count) throws Exception {
        ListView list = ((PullToRefreshListView) controller.get().findViewById(R.id.mptr_address)).getRefreshableView();
        // The old adapter is kept so the wait below accepts only a newly set adapter, not the
        // stale one that may already have the same count.
        ListAdapter before = list.getAdapter();
        controller.pause().resume();
        // Waits for both a new adapter and the expected row count, since the reload reaches the
        // server and sets the adapter later.
        waitFor(() -> list.getAdapter() != before && list.getAdapter().getCount() == count);
        return list.getAdapter();
    }

    private static String shown(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static View row(ListAdapter adapter, int position) {
        // Each call makes a fresh row with no recycled view and no parent, so listeners are
        // attached the way the adapter sets them.
        return adapter.getView(position, null, null);
    }

    private JsonArray serverAddresses() throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("user_id", shopper.user.getUserid());
        // Reads the shopper's addresses straight from the server's "datas.addresslist", in the
        // order the server lists them.
        return Shopper.call(shop, "UserAddresslist/addresslist", body).getAsJsonObject("datas").getAsJsonArray("addresslist");
    }

    @Test
    public void addEditMakeDefaultAndDeleteAddresses() throws Exception {
        ActivityController<AddressActivity> controller = Robolectric.buildActivity(AddressActivity.class).setup();
        AddressActivity screen = controller.get();
        // With no addresses yet, the empty-state layout is shown once the first load has answered.
        waitFor(() -> screen.findViewById(R.id.ll_not).getVisibility() == View.VISIBLE);

        screen.findViewById(R.id.tv_not_address).performClick();
        NewlyIncreasedActivity form = save(screen, "王五", "13900003333", true, "中关村大街1号");
        assertEquals("北京 北京 海淀区", text(form, R.id.tv_city));
        waitFor(form::isFinishing);
        assertEquals("地址添加成功", ShadowToast.getTextOfLatestToast());
        ListAdapter addresses = reshown(controller, 1);
        // The phone shows only its first three and last four digits: 13900003333 becomes
        // 139****3333.
        assertEquals("139****3333", shown(row(addresses, 0), R.id.tv_address_phone));
        // The details line is the city text followed directly by the street, with no space between
        // them.
        assertEquals("北京 北京 海淀区中关村大街1号", shown(row(addresses, 0), R.id.tv_address_details));

        row(addresses, 0).findViewById(R.id.tv_address_edit).performClick();
        // pickCity is false, so the city chosen before is kept and only the name, the phone and
        // the street change.
        form = save(screen, "王五一", "13900003334", false, "中关村大街2号");
        assertEquals("编辑地址", text(form, R.id.tv_middle));
        waitFor(form::isFinishing);
        assertEquals("修改地址成功", ShadowToast.getTextOfLatestToast());
        addresses = reshown(controller, 1);
        assertEquals("王五一", shown(row(addresses, 0), R.id.tv_address_name));

        // With one address present, adding goes through the header button instead of the
        // empty-state one.
        screen.findViewById(R.id.ll_add_address).performClick();
        waitFor(save(screen, "赵六", "13900004444", true, "西二旗1号")::isFinishing);
        addresses = reshown(controller, 2);
        // The first address on the server is the default one while two are stored.
        assertEquals("1", serverAddresses().get(0).getAsJsonObject().get("isdefault").getAsString());

        ShadowToast.reset();
        // Tapping a row makes it the default; the server then lists the new default first, so Zhao
        // Liu moves to index 0.
        row(addresses, 1).performClick();
        waitFor(() -> "默认地址修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("赵六", serverAddresses().get(0).getAsJsonObject().get("consignee").getAsString());
        assertEquals("1", serverAddresses().get(0).getAsJsonObject().get("isdefault").getAsString());

        // After the reshow the default comes first, so row 1 is the other address and deleting it
        // leaves Zhao Liu.
        addresses = reshown(controller, 2);
        row(addresses, 1).findViewById(R.id.tv_address_deletc).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        waitFor(() -> "删除地址成功".equals(ShadowToast.getTextOfLatestToast()));
        // The same adapter object shrinks to one row right after the delete, without another
        // reshow.
        assertEquals(1, addresses.getCount());
        assertEquals(1, serverAddresses().size());
        assertEquals("赵六", serverAddresses().get(0).getAsJsonObject().get("consignee").getAsString());
    }

    @Test
    public void theFormWantsEveryFieldAndARightPhone() throws Exception {
        // Built without waiting for the first load; the empty-state button is tapped straight
        // away.
        AddressActivity screen = Robolectric.setupActivity(AddressActivity.class);
        screen.findViewById(R.id.tv_not_address).performClick();
        NewlyIncreasedActivity form = save(screen, "王五", "13900003333", false, "中关村大街1号");
        // No city was picked, so the form refuses to save and asks for complete details.
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        form.findViewById(R.id.ll_city).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // A number starting with 2 is rejected as a phone even when every field is filled.
        type(form, R.id.et_phone, "23900003333");
        form.findViewById(R.id.tv_save).performClick();
        assertEquals("手机号码不正确！请认真填写", ShadowToast.getTextOfLatestToast());
        // Runs anything still queued, so a late finish or save would show up before the checks
        // below.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(form.isFinishing());
        assertEquals(0, serverAddresses().size());
    }
}
