/*
 * Exercises the personal-info screen and the nickname editor against the local shop server for a
 * user logged in before each test. Each change is made through the screen's own dialogs and result
 * intents, then checked twice: on screen, and on the server by polling the stored profile through
 * kept. The camera, crop and album apps are played by the test, which writes pictures where the
 * app expects them and feeds results back with receiveResult. The uploaded avatar is then fetched
 * back and decoded to prove the cropped image reached the server.
 */
package com.ixmevan.meirenyu.user;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.ixmevan.meirenyu.Entity.UserInfo;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.ShopServerRule;
import com.ixmevan.meirenyu.activity.EditNickNameActivity;
import com.ixmevan.meirenyu.activity.PeronalInfoActivity;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.common.SpCache;
import com.ixmevan.meirenyu.common.StoragePaths;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

import javax.imageio.ImageIO;

import static com.ixmevan.meirenyu.ShopServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Rule
    public ShopServerRule shop = new ShopServerRule();

    private UserInfo user;

    @Before
    public void loggedIn() throws Exception {
        SpCache.clearAll();
        // Runs before the login and before any screen opens, so every path the app derives from
        // StoragePaths points at the storage this test can see.
        DeviceStorage.keepTheAppsExternalStorage();
        user = Accounts.logIn(shop.server, "13900000011");
    }

    /** Butter Knife's debounced clicks are taken again only once the main looper has run. */
    @After
    public void letClicksThrough() {
        idle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private PeronalInfoActivity openProfile() throws Exception {
        PeronalInfoActivity profile = Robolectric.setupActivity(PeronalInfoActivity.class);
        // The profile loads from the server asynchronously; once the phone number shows, the other
        // fields have been filled.
        waitFor(() -> text(profile, R.id.tv_change_phone_num).equals("13900000011"));
        return profile;
    }

    private String kept(String field) throws IOException {
        // Asks the server on every call, so waitFor can poll it until a save that runs in the
        // background has landed.
        return Accounts.profile(shop.server, user).get(field).getAsString();
    }

    private void pickBirthday(PeronalInfoActivity profile, int year, int month, int day) {
        profile.findViewById(R.id.rl_us_birthday).performClick();
        // The birthday row opens an AlertDialog with a date picker; the positive button applies
        // the date.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((DatePicker) dialog.findViewById(R.id.datepicker)).updateDate(year, month, day);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the work that the positive button posted run, including the validation and
        // the save request.
        idle();
    }

    @Test
    public void nicknameSexAndBirthdayAreKeptByTheServerAndShownAgain() throws Exception {
        PeronalInfoActivity profile = openProfile();
        // A new user starts with a nickname built from the last four digits of the phone
        // (13900000011 gives 用户0011) and the sex 保密.
        assertEquals("用户0011", text(profile, R.id.tv_change_nickname));
        assertEquals("保密", text(profile, R.id.tv_change_gender));

        profile.findViewById(R.id.rl_us_gender).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_us_women).performClick();
        assertEquals("女", text(profile, R.id.tv_change_gender));
        waitFor(() -> kept("sex").equals("女"));
        // The idle lets the next click on the profile be taken; see letClicksThrough.
        idle();

        // Calendar months count from zero: JUNE is 5, and the screen shows it as "06".
        pickBirthday(profile, 1995, Calendar.JUNE, 1);
        assertEquals("1995-06-01", text(profile, R.id.tv_change_birthday));
        waitFor(() -> kept("birthdate").equals("1995-06-01"));
        idle();

        profile.findViewById(R.id.rl_us_nickname).performClick();
        // The nickname editor is started for a result; the test builds the editor from that same
        // intent and hands its result back itself.
        Intent edit = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(EditNickNameActivity.class.getName(), edit.getComponent().getClassName());
        EditNickNameActivity editor = Robolectric.buildActivity(EditNickNameActivity.class, edit).setup().get();
        ((EditText) editor.findViewById(R.id.et_change_nickname)).setText("小美人鱼ab");
        editor.findViewById(R.id.tv_edit_user_info).performClick();
        assertTrue(editor.isFinishing());
        // Hands the editor's result code and intent back to the profile, as the system would when
        // the editor finishes.
        shadowOf(profile).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertEquals("小美人鱼ab", text(profile, R.id.tv_change_nickname));
        waitFor(() -> kept("username").equals("小美人鱼ab"));

        // A second screen reads everything from the server, so matching values prove they were
        // saved and not only shown.
        PeronalInfoActivity again = openProfile();
        assertEquals("小美人鱼ab", text(again, R.id.tv_change_nickname));
        assertEquals("女", text(again, R.id.tv_change_gender));
        assertEquals("1995-06-01", text(again, R.id.tv_change_birthday));
    }

    @Test
    public void aBirthdayAfterTodayIsRefused() throws Exception {
        PeronalInfoActivity profile = openProfile();
        // January 1 of next year is always after today, whatever the date the test runs on.
        Calendar nextYear = Calendar.getInstance();
        nextYear.add(Calendar.YEAR, 1);
        pickBirthday(profile, nextYear.get(Calendar.YEAR), Calendar.JANUARY, 1);
        assertEquals("生日应该小于当前时间，请重新设定", ShadowToast.getTextOfLatestToast());
        // A refused date leaves the birthday field empty.
        assertEquals("", text(profile, R.id.tv_change_birthday));
        Thread.sleep(300);
        idle();
        // After the pause, the server still has no birthdate, so the refused date was never sent.
        assertEquals("", kept("birthdate"));
    }

    @Test
    public void aNicknameIsFourToTwentyLettersDigitsOrChinese() throws Exception {
        EditNickNameActivity editor = Robolectric.setupActivity(EditNickNameActivity.class);
        EditText field = (EditText) editor.findViewById(R.id.et_change_nickname);
        // Each refused entry pairs with the toast at the same index: empty, only 3 characters, and
        // a space that is not allowed.
        String[] refused = {"", "abc", "美人 鱼"};
        String[] reasons = {"昵称不允许为空！", "昵称必须为4～20位字符!", "昵称不符合要求！"};
        for (int i = 0; i < refused.length; i++) {
            field.setText(refused[i]);
            editor.findViewById(R.id.tv_edit_user_info).performClick();
            idle();
            assertEquals(reasons[i], ShadowToast.getTextOfLatestToast());
            assertFalse(editor.isFinishing());
        }
        // typing past 20 (a Chinese character counts two) takes the last character back
        field.setText("");
        // Each "鱼" counts two, so the eleventh would make 22 and is taken back, which leaves 10;
        // the "a" after it would make 21 and is dropped as well.
        for (int i = 0; i < 11; i++) {
            field.append("鱼");
        }
        assertEquals("鱼鱼鱼鱼鱼鱼鱼鱼鱼鱼", field.getText().toString());
        field.append("a");
        assertEquals("鱼鱼鱼鱼鱼鱼鱼鱼鱼鱼", field.getText().toString());
        Thread.sleep(300);
        idle();
        // Rejected input never reaches the server, so the nickname is still the default.
        assertEquals("用户0011", kept("username"));

        // "ab2美" counts 3 + 2 = 5, inside the 4 to 20 range, and has no refused characters.
        field.setText("ab2美");
        editor.findViewById(R.id.tv_edit_user_info).performClick();
        assertTrue(editor.isFinishing());
        // The editor returns the new nickname under the extra "nickname" and saves it to the
        // server itself.
        assertEquals("ab2美", shadowOf(editor).getResultIntent().getStringExtra("nickname"));
        waitFor(() -> kept("username").equals("ab2美"));
    }

    /** What the camera or crop app would write to the file the app named. */
    private static void writePicture(String path, int size, int color) throws IOException {
        File file = new File(path);
        // Creates the parent directories, since the cache folder or DCIM may not exist yet on the
        // test's storage.
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A square of one colour saved as JPEG at quality 90, so decoding it later gives
            // colours close to, but not exactly, the one written.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    @Test
    public void anAvatarFromTheCameraIsCroppedAndUploaded() throws Exception {
        // With the camera permission already granted, choosing the camera goes straight to the
        // capture intent, with no permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PeronalInfoActivity profile = openProfile();
        // The avatar URL from before the change, so the wait below can spot when a new one is
        // stored.
        String before = JsonUtils.fromJson(SpCache.getUserInfo(), UserInfo.class).getUsericon();

        profile.findViewById(R.id.rl_user_center_change_head).performClick();
        Dialog sources = ShadowDialog.getLatestDialog();
        sources.findViewById(R.id.iv_us_take_photographs).performClick();
        assertFalse(sources.isShowing());
        Intent camera = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera is told to write to pic.jpg in the cache folder; the 600-pixel red picture
        // stands for the photo.
        writePicture(StoragePaths.cacheDir + "/pic.jpg", 600, Color.RED);
        shadowOf(profile).receiveResult(camera, Activity.RESULT_OK, null);

        Intent crop = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Uri output = crop.getParcelableExtra("output");
        // The crop app writes to the URI the app gave it in "output"; a 200-pixel blue square
        // makes the cropped result easy to tell from the photo.
        writePicture(output.getPath(), 200, Color.BLUE);
        shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, null);

        // The upload runs in the background; the stored avatar URL changes only after the server
        // answers.
        waitFor(() -> !JsonUtils.fromJson(SpCache.getUserInfo(), UserInfo.class).getUsericon().equals(before));
        String avatar = JsonUtils.fromJson(SpCache.getUserInfo(), UserInfo.class).getUsericon();
        assertEquals(avatar, kept("userphoto"));
        byte[] served = Accounts.fetch(avatar, null);
        // the cropped picture, as a PNG the server keeps
        BufferedImage kept = ImageIO.read(new ByteArrayInputStream(served));
        // A width of 200 shows the cropped picture was uploaded, not the 600-pixel photo.
        assertEquals(200, kept.getWidth());
        int middle = kept.getRGB(100, 100);
        // The low byte of the pixel is blue and bits 16 to 23 are red; the loose bounds allow for
        // JPEG shifting the colours.
        assertTrue((middle & 0xff) > 0xe0 && (middle >> 16 & 0xff) < 0x20);
    }

    @Test
    public void theAlbumAsksToReadThePictureBeforeCropping() throws Exception {
        PeronalInfoActivity profile = openProfile();
        profile.findViewById(R.id.rl_user_center_change_head).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_us_get_photo_album).performClick();
        Intent album = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, album.getAction());
        // A picture on the shared external storage, handed back as a file: URI, the way a gallery
        // app answers ACTION_PICK.
        String picked = android.os.Environment.getExternalStorageDirectory() + "/DCIM/shot.jpg";
        writePicture(picked, 300, Color.GREEN);
        shadowOf(profile).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(picked))));

        // A picked picture first needs READ_EXTERNAL_STORAGE, so a permission request is expected
        // before any crop.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(profile).getLastRequestedPermission().requestedPermissions[0]);
        // Takes off anything already started, so the null check after the denial only sees what
        // the denial itself starts.
        shadowOf(profile).getNextStartedActivityForResult();
        profile.onRequestPermissionsResult(5, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("你拒绝了此应用对读取联系人权限的申请！", ShadowToast.getTextOfLatestToast());
        // A denial starts no crop.
        assertEquals(null, shadowOf(profile).getNextStartedActivityForResult());
        profile.onRequestPermissionsResult(5, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent crop = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertNotEquals(null, crop.getData());
        // Once permission is granted, the crop gets a content: URI for the picture rather than the
        // file: one the album returned.
        assertEquals("content", crop.getData().getScheme());
    }
}
