/*
 * Drives the face-photo, community-notice and property-note screens under Robolectric against a
 * stub server that is started fresh before each test, logged in as the staff user u2 or the
 * resident u1. Each test launches a screen through AppRun, taps visible words, fills fields found
 * by their hint, then checks both what the screen shows and what the server now holds, read back
 * through records, last and readStatus. Photos are real image files made by AppRun.photo and
 * handed in as a picker result by pick. Uploaded bytes are checked by using the returned URL,
 * minus the server base, as the key into server.uploads.
 */
package com.bz.yilianlife;

import static com.bz.yilianlife.AppRun.server;
import static com.bz.yilianlife.AppRun.tapWord;
import static com.bz.yilianlife.AppRun.texts;
import static com.bz.yilianlife.AppRun.waitForText;
import static com.bz.yilianlife.AppRun.waitForToast;
import static com.bz.yilianlife.AppRun.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;

import androidx.recyclerview.widget.RecyclerView;

import com.bz.yilianlife.activity.AddFacePhotoActivity;
import com.bz.yilianlife.activity.DeleteSuccessActivity;
import com.bz.yilianlife.activity.FaceGuanLiActivity;
import com.bz.yilianlife.activity.FaceSuccessActivity;
import com.bz.yilianlife.activity.LookNoteActivity;
import com.bz.yilianlife.activity.NoteDetailMsgActivity;
import com.bz.yilianlife.activity.PaiShePhotoActivity;
import com.bz.yilianlife.activity.SendDetailActivity;
import com.bz.yilianlife.activity.SendTongZhiMsgActivity;
import com.bz.yilianlife.activity.UploadFaceActivity;
import com.bz.yilianlife.activity.WuYeSendActivity;
import com.bz.yilianlife.activity.XiaoQuFaceActivity;
import com.bz.yilianlife.activity.XiaoQuTongZhiActivity;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lmlibrary.UserUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Face photos, community notices and the property's notes. */
@RunWith(RobolectricTestRunner.class)
public class FaceNoticesTest {
    @Before
    public void setUp() throws Exception {
        // The returned server is not kept here; every helper and test reaches it through the
        // statically imported AppRun.server field.
        AppRun.startServer();
        // Granted to the whole application up front, so the camera and gallery actions in these
        // screens find the permissions already held instead of stopping at a runtime request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Logs in as u2 李芳, property staff of 翠苑一区 (rg1), or u1 王小明, a resident there. */
    private static void logIn(String userId, String mobile) {
        // The token from newToken is what the stub server uses to tell which user is calling, so
        // switching users mid-test only needs a new token.
        UserUtils.token(server.newToken(userId));
        UserUtils.phone(mobile);
    }

    /**
     * Builds a new list on each call, so a predicate run after an action sees the server's records
     * as they are at that moment.
     */
    private static List<JsonObject> records(String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : server.list(kind)) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonObject last(String kind) {
        // On an empty list, size() - 1 is -1 and get throws, so callers must only ask after
        // something was added.
        List<JsonObject> all = records(kind);
        return all.get(all.size() - 1);
    }

    /** Hands the picker's result on to the screen that opened it, as the gallery would. */
    private static File pick(Activity a) throws Exception {
        // A 90 by 120 image filled with one colour; its file bytes are what the upload check
        // compares against the server's copy.
        File f = AppRun.photo(a, "face.png", 90, 120, 0xFFE8B896);
        AppRun.pickPhotos(a, f);
        return f;
    }

    // ------------------------------------------------------------------ face photos

    @Test
    public void propertySearchesDeletesAndAddsFaces() throws Exception {
        // Staff flow: list rg1's faces, narrow them by a search, delete the remaining row, then
        // add a new face with a picked photo.
        logIn("u2", "13900000002");
        // 我的 → the property's 小区人脸 entry, with the community and property of the staff record
        FaceGuanLiActivity list = AppRun.launch(FaceGuanLiActivity.class, new Intent().putExtra("xq_id", "rg1").putExtra("wy_id", "p01"));
        waitForText(list, "赵敏");
        AppRun.waitForText(list, "王建国");
        // The list is limited to the passed community, so a face registered elsewhere must not
        // appear.
        assertFalse("another community's face", texts(list).contains("李芳"));
        AppRun.findHint(list, "请输入搜索内容").setText("7幢");
        tapWord(list, "搜索");
        // The search reloads asynchronously, so the check waits for the row that does not match 7幢
        // to go before acting on the rest.
        waitUntil(() -> !texts(list).contains("王建国"), 5000);
        AppRun.waitForText(list, "赵敏");
        // After the search the row left is the one asserted just before, so this delete removes
        // it, checked both on screen and in community_faces.
        tapWord(list, "删除");
        tapWord(list, "确定");
        waitForToast("删除成功");
        assertFalse(texts(list).contains("赵敏"));
        assertTrue(records("community_faces").stream().noneMatch(f -> f.get("name").getAsString().equals("赵敏")));

        tapWord(list, "添加人脸");
        AddFacePhotoActivity add = (AddFacePhotoActivity) AppRun.awaitNext(list, 5000);
        tapWord(add, "添加图片");
        File photo = pick(add);
        RecyclerView grid = add.findViewById(R.id.lRecyclerView);
        // Two items means the one picked photo plus the add cell.
        waitUntil(() -> grid.getAdapter().getItemCount() == 2, 5000);
        AppRun.findHint(add, "请输入业主姓名").setText("陈静");
        AppRun.findHint(add, "请输入业主电话").setText("13512345678");
        AppRun.findHint(add, "请输入房间号").setText("9幢1单元101室");
        tapWord(add, "提交");
        waitUntil(add::isFinishing, 5000);
        // The toast is read only after the screen finishes, since the success toast comes with
        // closing it.
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        JsonObject f = last("community_faces");
        assertEquals("陈静", f.get("name").getAsString());
        assertEquals("rg1", f.get("regionId").getAsString());
        // The stored URL minus server.base() is the uploads key, so this proves the server got
        // exactly the picked file's bytes.
        assertArrayEquals(java.nio.file.Files.readAllBytes(photo.toPath()),
                server.uploads.get(f.get("url").getAsString().substring(server.base().length())));
    }

    @Test
    public void residentTakesAFacePictureUploadsItAndSeesItAtTheDoors() throws Exception {
        logIn("u1", "13800000001");
        // 我的 → 上传人脸 → 拍照: the camera screen hands the picture back
        UploadFaceActivity upload = AppRun.launch(UploadFaceActivity.class, new Intent());
        tapWord(upload, "拍照");
        // The intent that opened the camera is kept because receiveResult below needs it to route
        // the camera's answer back to this screen.
        Intent open = shadowOf(upload).getNextStartedActivityForResult().intent;
        PaiShePhotoActivity camera = (PaiShePhotoActivity) AppRun.awaitNext(upload, 5000);
        tapWord(camera, "拍照");
        waitUntil(camera::isFinishing, 5000);
        // The camera returns a file path under imgpath; decoding it proves a real image was
        // written there, not just a name.
        String path = shadowOf(camera).getResultIntent().getStringExtra("imgpath");
        assertTrue(BitmapFactory.decodeFile(path).getWidth() > 0);
        // Robolectric does not pass results between activities on its own, so the camera's code
        // and intent are handed to the upload screen by hand.
        shadowOf(upload).receiveResult(open, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());

        FaceSuccessActivity preview = (FaceSuccessActivity) AppRun.awaitNext(upload, 5000);
        String url = preview.getIntent().getStringExtra("img_url");
        // The preview gets the URL the upload screen received from the server, which lies under
        // the server's upload/ path.
        assertTrue(url.startsWith(server.base() + "upload/"));
        tapWord(preview, "提交");
        waitUntil(preview::isFinishing, 5000);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());

        // 我的小区 → a house's faces: the new one with the house's doors
        XiaoQuFaceActivity faces = AppRun.launch(XiaoQuFaceActivity.class, new Intent().putExtra("ownerId", "o1001").putExtra("regionId", "rg1"));
        RecyclerView rows = faces.findViewById(R.id.recyclerView);
        // Waits for the adapter to be set and to hold two rows before reading the door names and
        // their status.
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2, 5000);
        waitForText(faces, "3幢单元门");
        AppRun.waitForText(faces, "已下发");
    }

    @Test
    public void facesWithoutAPhotoOrOutsideTheStaffsCommunityAreRefused() throws Exception {
        // Checks the screen's refusals in order: name first, then the phone format, then the
        // missing photo, and finally the server's refusal for a community the staff does not
        // serve.
        logIn("u2", "13900000002");
        AddFacePhotoActivity add = AppRun.launch(AddFacePhotoActivity.class, new Intent().putExtra("xq_id", "rg1").putExtra("wy_id", "p01"));
        tapWord(add, "提交");
        // Read straight away, without waiting, because this check is made on the screen before any
        // request.
        assertEquals("请输入业主姓名", ShadowToast.getTextOfLatestToast());
        AppRun.findHint(add, "请输入业主姓名").setText("陈静");
        // Seven digits are refused as a phone number.
        AppRun.findHint(add, "请输入业主电话").setText("1351234");
        tapWord(add, "提交");
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        AppRun.findHint(add, "请输入业主电话").setText("13512345678");
        AppRun.findHint(add, "请输入房间号").setText("9幢1单元101室");
        // Counted before both submits so the end check proves neither the photo-less nor the
        // other-community attempt added a face.
        int before = server.list("community_faces").size();
        tapWord(add, "提交");
        waitForToast("请上传人脸照片");
        // her staff records are for 翠苑一区 and 西湖人家, not 白马公寓
        AddFacePhotoActivity other = AppRun.launch(AddFacePhotoActivity.class, new Intent().putExtra("xq_id", "rg3").putExtra("wy_id", "p03"));
        tapWord(other, "添加图片");
        pick(other);
        waitUntil(() -> ((RecyclerView) other.findViewById(R.id.lRecyclerView)).getAdapter().getItemCount() == 2, 5000);
        AppRun.findHint(other, "请输入业主姓名").setText("陈静");
        AppRun.findHint(other, "请输入业主电话").setText("13512345678");
        AppRun.findHint(other, "请输入房间号").setText("9幢1单元101室");
        tapWord(other, "提交");
        waitForToast("您不是该小区的物业人员");
        assertEquals(before, server.list("community_faces").size());
        // Neither screen closes on a refusal, so the user can still correct and resend.
        assertFalse(add.isFinishing() || other.isFinishing());
    }

    // ------------------------------------------------------------------ notices

    @Test
    public void propertySendsANoticeWithAPhotoAndDeletesOne() throws Exception {
        logIn("u2", "13900000002");
        // Takes the balance of the second user record, which the end of the test expects to grow
        // by the notice red packet.
        double money = server.list("users").get(1).getAsJsonObject().get("money").getAsDouble();
        // 我的 → the property's 小区通知 entry
        XiaoQuTongZhiActivity list = AppRun.launch(XiaoQuTongZhiActivity.class, new Intent().putExtra("xq_id", "rg1"));
        waitForText(list, "3月12日停水通知");
        assertFalse("another community's notice", texts(list).contains("春季消防演练"));
        tapWord(list, "发布通知");
        SendTongZhiMsgActivity send = (SendTongZhiMsgActivity) AppRun.awaitNext(list, 5000);
        AppRun.findHint(send, "请输入内容").setText("4月1日起小区东门施工，请走南门。");
        tapWord(send, "发送");
        // Content is filled but the title is empty, so the title check is the one that fires.
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        AppRun.findHint(send, "请输入标题").setText("东门施工绕行");
        tapWord(send, "添加图片");
        pick(send);
        waitUntil(() -> ((RecyclerView) send.findViewById(R.id.lRecyclerView)).getAdapter().getItemCount() == 2, 5000);
        tapWord(send, "发送");
        waitUntil(send::isFinishing, 5000);
        // The newest record is one of the rows the send just created, and its notice field is used
        // to find the rest.
        JsonObject n = last("community_notices");
        assertEquals("东门施工绕行", n.get("title").getAsString());
        assertTrue(n.get("image").getAsString().startsWith(server.base() + "upload/"));
        assertEquals("翠苑一区物业", n.get("createBy").getAsString());
        // one row for each of the 5 houses of the community; the notice red packet went into the balance
        assertEquals(5, records("community_notices").stream().filter(x -> x.get("notice").equals(n.get("notice"))).count());
        // Example: a balance of 10.00 before must be 10.88 after, within 0.001.
        assertEquals(money + 0.88, server.list("users").get(1).getAsJsonObject().get("money").getAsDouble(), 0.001);

        // Cycles the list through pause and resume, which the test relies on to reload it so the
        // new notice shows up.
        AppRun.controllers.get(list).pause().resume();
        waitForText(list, "东门施工绕行");
        tapWord(list, "删除");
        tapWord(list, "确定");
        waitForToast("删除成功");
        // Deleting removes every per-house row of that notice, not only one.
        assertTrue(records("community_notices").stream().noneMatch(x -> x.get("notice").equals(n.get("notice"))));
    }

    @Test
    public void residentOpensANoticeAndMarksAllRead() throws Exception {
        logIn("u1", "13800000001");
        // 我的 → 小区通知 for the chosen house
        WuYeSendActivity list = AppRun.launch(WuYeSendActivity.class, new Intent().putExtra("user_id", "o1001").putExtra("xq_id", "rg1"));
        waitForText(list, "3月12日停水通知");
        // ten a page, newest first; the end of the list loads the next page
        RecyclerView rows = list.findViewById(R.id.recy_msg);
        // LRecyclerViewAdapter wraps the real adapter and adds its own header and footer items, so
        // page sizes are read from the inner adapter.
        LRecyclerViewAdapter adapter = (LRecyclerViewAdapter) rows.getAdapter();
        assertEquals(10, adapter.getInnerAdapter().getItemCount());
        // Scrolling to the last item triggers load-more; with ten on the first page and eleven
        // notices in all, the inner count grows to 11.
        rows.scrollToPosition(adapter.getItemCount() - 1);
        waitUntil(() -> adapter.getInnerAdapter().getItemCount() == 11, 5000);
        rows.scrollToPosition(adapter.getItemCount() - 1);
        waitForText(list, "冬季防冻提醒");
        rows.scrollToPosition(0);
        waitForText(list, "3月12日停水通知");
        tapWord(list, "3月12日停水通知");
        SendDetailActivity detail = (SendDetailActivity) AppRun.awaitNext(list, 5000);
        waitForText(detail, "发布人：翠苑一区物业");
        // Row ids join the notice id and the house owner id; opening the detail marks only that
        // house's row read.
        waitUntil(() -> readStatus("cn01-o1001") == 1, 5000);
        assertEquals(0, readStatus("cn02-o1001"));
        // One-key read marks the rest of this house's rows read but leaves rows of other houses,
        // such as cn04-o1003, at 0.
        tapWord(list, "一键已读");
        waitForToast("已全部标为已读");
        assertEquals(1, readStatus("cn02-o1001"));
        assertEquals(0, readStatus("cn04-o1003"));
    }

    private static int readStatus(String rowId) {
        // findFirst().get() throws when no row has that id, so a mistyped id fails loudly instead
        // of reading as unread.
        return records("community_notices").stream().filter(x -> x.get("noticeId").getAsString().equals(rowId))
                .findFirst().get().get("readStatus").getAsInt();
    }

    // ------------------------------------------------------------------ notes

    @Test
    public void notesAreFilteredAndOneIsOpenedAndDeleted() throws Exception {
        logIn("u2", "13900000002");
        // nothing in the app opens the notes: started as Android would, with no extras
        LookNoteActivity list = AppRun.launch(LookNoteActivity.class, new Intent());
        waitForText(list, "客户:西奥电梯维保站");
        // The adapter counts two items besides the notes, so four notes show as six.
        assertEquals(4, ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter().getItemCount() - 2);
        // the filter's answer (request 10091): daily reports of 1 to 10 March
        Intent filter = new Intent().putExtra("type", "1").putExtra("start_time", "2023-03-01").putExtra("end_time", "2023-03-10");
        // onActivityResult is protected in Activity, so it is reached by reflection;
        // getDeclaredMethod only finds it because LookNoteActivity overrides it.
        java.lang.reflect.Method result = LookNoteActivity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        // Plays the filter screen's answer: request 10091, RESULT_OK and the chosen type and date
        // range.
        result.invoke(list, 10091, Activity.RESULT_OK, filter);
        // The unfiltered row going away confirms the list was reloaded with the filter before its
        // rows are checked.
        waitUntil(() -> !texts(list).contains("客户:西奥电梯维保站"), 5000);
        AppRun.waitForText(list, "李芳的日报");
        assertFalse(texts(list).contains("李芳的周报"));

        tapWord(list, "李芳的日报");
        NoteDetailMsgActivity note = (NoteDetailMsgActivity) AppRun.awaitNext(list, 5000);
        waitForText(note, "翠苑一区绿化养护");
        AppRun.waitForText(note, "13600005678");
        tapWord(note, "删除");
        tapWord(note, "确定");
        // A successful delete moves on to DeleteSuccessActivity, the next started screen, rather
        // than back to the list.
        Activity done = AppRun.awaitNext(note, 5000);
        assertTrue(done instanceof DeleteSuccessActivity);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(records("community_notes").stream().noneMatch(j -> j.get("journal_id").getAsString().equals("j101")));
    }
}
