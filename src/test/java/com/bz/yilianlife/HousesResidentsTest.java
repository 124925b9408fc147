/*
 * Robolectric tests for the user's houses, the community picker, owner verification either by SMS
 * code or by property review, property staff screens, the owner register and family invitations.
 * Before each test the server is started and user u1 is signed in; logIn switches to another user
 * partway through a test, so one user's action and another user's view can be checked against the
 * same server records. Results are checked in the server's lists, mostly through houses(), which
 * flattens each house record into one comparable string. Pickers that return a result are driven
 * by capturing the request intent and handing the child's result back with receiveResult.
 */
package com.bz.yilianlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.bz.yilianlife.activity.AddHouseChooseActivity;
import com.bz.yilianlife.activity.AddHuZhuActivity;
import com.bz.yilianlife.activity.HuZhuNoRenZhengActivity;
import com.bz.yilianlife.activity.HuZhuRenZhengActivity;
import com.bz.yilianlife.activity.JiaShuRenZhengActivity;
import com.bz.yilianlife.activity.MyHouseActivity;
import com.bz.yilianlife.activity.PeopleListActivity;
import com.bz.yilianlife.activity.ShenFenChooseActivity;
import com.bz.yilianlife.activity.XiaoQuListActivity;
import com.bz.yilianlife.activity.YaoQingJiaShuActivity;
import com.bz.yilianlife.activity.YeZhuGuanLiActivity;
import com.bz.yilianlife.activity.YeZhuShenHeActivity;
import com.bz.yilianlife.bean.Person;
import com.bz.yilianlife.view.IndexView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lmlibrary.UserUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * My houses and communities, owner verification and family members.
 */
@RunWith(RobolectricTestRunner.class)
public class HousesResidentsTest {
    /**
     * Kept from startServer so tests can read its lists and the SMS codes it has issued.
     */
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = AppRun.startServer();
        logIn("u1", "13800000001");
    }

    private void logIn(String userId, String phone) {
        // The token comes from the server for the given user id; the phone is set as well, and the
        // verification form shows this number.
        UserUtils.token(server.newToken(userId));
        UserUtils.phone(phone);
    }

    private static void type(Activity a, String hint, String text) {
        AppRun.findHint(a, hint).setText(text);
    }

    /** The house records of a phone number, as "community address flag authStatus". */
    private List<String> houses(String mobile) {
        // Each match becomes, for example, "文鼎苑1幢1单元201室 1 1". In these tests flag is 1 for an
        // owner and 2 for a family member; authStatus is 0 after a submission for review, 1 once
        // approved and 2 once rejected.
        List<String> out = new ArrayList<>();
        for (JsonElement e : server.list("community_houses")) {
            JsonObject h = e.getAsJsonObject();
            if (h.get("mobile").getAsString().equals(mobile)) {
                out.add(h.get("regionName").getAsString() + h.get("address").getAsString() + " " + h.get("flag").getAsInt() + " " + h.get("authStatus").getAsString());
            }
        }
        return out;
    }

    /** Opens the community picker from the verification screen, picks the community and hands it back. */
    private static void pick(HuZhuRenZhengActivity a, String community) throws Exception {
        AppRun.tapWord(a, "请选择小区");
        // The request intent is kept so the picker's result can be handed back to the form at the
        // end.
        Intent open = shadowOf(a).peekNextStartedActivityForResult().intent;
        Activity choose = AppRun.awaitNext(a, 5000);
        ListView list = choose.findViewById(R.id.recycler_view);
        // The wait is for the full list of 10 communities before searching, so the later count of
        // 1 shows the search result and not a list that was still loading.
        AppRun.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10, 10000);
        // Searches by the first two characters, for example "翠苑" for "翠苑一区"; for the names these
        // tests pass, this leaves exactly one row.
        type(choose, "请输入小区名称", community.substring(0, 2));
        AppRun.tapWord(choose, "搜索");
        AppRun.waitUntil(() -> list.getAdapter().getCount() == 1, 10000);
        AppRun.tapWord(choose, community);
        // Tapping a community finishes the picker with the choice as its result.
        assertTrue(choose.isFinishing());
        shadowOf(a).receiveResult(open, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
    }

    @Test
    public void myHousesListTheHousesAndAddOneByARegisteredNumber() throws Exception {
        MyHouseActivity my = AppRun.launch(MyHouseActivity.class, new Intent());
        AppRun.waitForText(my, "翠苑一区3幢2单元501室");
        AppRun.waitForTexts(my, List.of("房主", "东大门", "家庭成员", "物业电话", "2"));
        AppRun.tapWord(my, "添加房屋");
        Activity role = AppRun.awaitNext(my, 5000);
        assertTrue(role instanceof ShenFenChooseActivity);
        // This choice leads to owner verification, HuZhuRenZhengActivity.
        role.findViewById(R.id.rel_choose_hz).performClick();
        HuZhuRenZhengActivity rz = (HuZhuRenZhengActivity) AppRun.awaitNext(role, 5000);

        // the picker: sorted by pinyin, one letter heading each group, searched by name
        AppRun.tapWord(rz, "请选择小区");
        Intent open = shadowOf(rz).peekNextStartedActivityForResult().intent;
        AddHouseChooseActivity choose = (AddHouseChooseActivity) AppRun.awaitNext(rz, 5000);
        ListView list = choose.findViewById(R.id.recycler_view);
        AppRun.waitUntil(() -> list.getAdapter() != null, 10000);
        List<String> names = new ArrayList<>();
        // The adapter's items are Person objects; their order shows the names sorted by pinyin and
        // not by code point.
        for (int i = 0; i < list.getAdapter().getCount(); i++) names.add(((Person) list.getAdapter().getItem(i)).getName());
        assertEquals(List.of("白马公寓", "翠苑一区", "丹桂花园", "古荡新村", "嘉绿苑", "蒋村花园", "南都花园", "文鼎苑", "西湖人家", "紫金港公寓"), names);
        AppRun.waitForTexts(choose, List.of("B", "白马公寓", "C", "翠苑一区", "D"));
        // 文鼎苑 is far down the list, so it is off screen until the letter index scrolls to it.
        assertFalse(AppRun.texts(choose).contains("文鼎苑"));
        // the letter index: touching W goes to 文鼎苑
        IndexView index = choose.findViewById(R.id.words);
        // The index is treated as 27 equal slots with W as slot 22 counting from A as 0; the
        // division is integer, so a height of 540 gives 20 * 22 + 1 = 441, just inside W's slot.
        float y = index.getHeight() / 27 * 22 + 1;
        index.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
        AppRun.waitUntil(() -> true, 0);
        // The popup view tv shows the touched letter, and the list scrolls to that letter's group.
        assertEquals("W", ((TextView) choose.findViewById(R.id.tv)).getText().toString());
        AppRun.waitForText(choose, "文鼎苑");
        type(choose, "请输入小区名称", "花园");
        AppRun.tapWord(choose, "搜索");
        // "花园" matches three names: 丹桂花园, 蒋村花园 and 南都花园.
        AppRun.waitUntil(() -> list.getAdapter().getCount() == 3, 5000);
        type(choose, "请输入小区名称", "文鼎");
        AppRun.tapWord(choose, "搜索");
        AppRun.waitForText(choose, "文鼎苑");
        AppRun.tapWord(choose, "文鼎苑");
        shadowOf(rz).receiveResult(open, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());

        // 文鼎苑 verifies a registered owner's number by an SMS code
        AppRun.waitForTexts(rz, List.of("文鼎苑", "13800000001", "获取验证码", "提交认证"));
        type(rz, "请输入户主姓名", "王小明");
        AppRun.tapWord(rz, "获取验证码");
        // The code is read from the server's smsCodes once it has been issued, so the test types
        // the exact code the server expects.
        AppRun.waitUntil(() -> server.smsCodes.containsKey("13800000001"), 5000);
        type(rz, "请输入验证码", server.smsCodes.get("13800000001"));
        AppRun.tapWord(rz, "提交认证");
        AppRun.waitForToast("认证成功");
        // A code-verified owner's house is approved at once, so authStatus is 1 with no review
        // step.
        assertTrue(houses("13800000001").contains("文鼎苑1幢1单元201室 1 1"));
        AppRun.waitUntil(rz::isFinishing, 5000);
        MyHouseActivity again = AppRun.launch(MyHouseActivity.class, new Intent());
        AppRun.waitForText(again, "文鼎苑1幢1单元201室");
    }

    @Test
    public void propertyStaffSeeTheirRolesPerCommunity() throws Exception {
        logIn("u2", "13900000002");
        XiaoQuListActivity a = AppRun.launch(XiaoQuListActivity.class, new Intent());
        AppRun.waitForText(a, "西湖人家");
        List<String> shown = AppRun.texts(a);
        // Each community lists only this staff member's roles for it, so 西湖人家 shows two entries
        // where 翠苑一区 shows five.
        assertEquals(List.of("翠苑一区", "小区通知", "业主管理", "人脸管理", "业主审核", "员工管理", "西湖人家", "业主管理", "业主审核"),
                shown.subList(shown.indexOf("翠苑一区"), shown.size()));
        // the last 业主审核 is 西湖人家's
        AppRun.tap(lastWord(a, "业主审核"));
        Activity review = AppRun.awaitNext(a, 5000);
        assertTrue(review instanceof YeZhuShenHeActivity);
        // The review screen is opened for the community the tapped entry belongs to.
        assertEquals("rg2", review.getIntent().getStringExtra("xq_id"));
    }

    /** The last view showing the word, walking the screen in order. */
    private static android.view.View lastWord(Activity a, String word) {
        List<android.view.View> found = new ArrayList<>();
        // The walk is depth-first and visits each parent before its children, so "last" means last
        // in that order; if the word is not found, get(-1) throws.
        collect(a.getWindow().getDecorView(), word, found);
        return found.get(found.size() - 1);
    }

    private static void collect(android.view.View v, String word, List<android.view.View> out) {
        // contentEquals compares the whole text with any CharSequence, so styled text also
        // matches, but only exact matches count.
        if (v instanceof android.widget.TextView && word.contentEquals(((android.widget.TextView) v).getText())) out.add(v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), word, out);
        }
    }

    @Test
    public void aReviewedVerificationIsApprovedOrRejectedByTheProperty() throws Exception {
        HuZhuRenZhengActivity rz = AppRun.launch(HuZhuRenZhengActivity.class, new Intent());
        // The submit button only shows once a community has been picked.
        assertFalse(AppRun.texts(rz).contains("提交认证"));
        pick(rz, "翠苑一区");
        // 翠苑一区 takes the room for the property to review: no code
        assertFalse(AppRun.texts(rz).contains("获取验证码"));
        type(rz, "请输入户主姓名", "王小明");
        AppRun.tapWord(rz, "提交认证");
        AppRun.waitUntil(() -> true, 0);
        // The room number is still missing, so nothing is sent and u1 still has only one house
        // record.
        assertEquals(1, houses("13800000001").size()); // the form is incomplete: nothing sent
        type(rz, "请输入房间号", "8幢1单元801室");
        AppRun.tapWord(rz, "提交认证");
        AppRun.waitForToast("提交成功，请等待物业审核");
        // The submission is stored as an owner with status pending (0).
        assertTrue(houses("13800000001").contains("翠苑一区8幢1单元801室 1 0"));
        MyHouseActivity my = AppRun.launch(MyHouseActivity.class, new Intent());
        AppRun.waitForText(my, "请耐心等待2-3个工作日");

        // Staff user u2 reviews the same server records that u1 just created.
        logIn("u2", "13900000002");
        YeZhuShenHeActivity review = AppRun.launch(YeZhuShenHeActivity.class, new Intent().putExtra("xq_id", "rg1"));
        AppRun.waitForText(review, "8幢1单元801室");
        AppRun.waitForTexts(review, List.of("孙丽", "13600000005", "6幢2单元601室", "王小明"));
        AppRun.tapWord(review, "批量通过");
        // Approving with nothing ticked is refused with a toast.
        AppRun.waitForToast("请选择要通过的业主");
        // tick 王小明 (the last row), pass the ticked
        AppRun.tap(lastWord(review, "选择"));
        AppRun.tapWord(review, "批量通过");
        AppRun.waitForToast("已通过");
        assertTrue(houses("13800000001").contains("翠苑一区8幢1单元801室 1 1"));
        AppRun.waitUntil(() -> !AppRun.texts(review).contains("王小明"), 5000);
        // tick 孙丽 (the first row), then reject her on her row: a reason is required
        AppRun.tapWord(review, "选择");
        AppRun.tapWord(review, "拒绝");
        AppRun.tapWord(review, "确定");
        // Confirming with an empty reason is refused, and the house record stays unchanged.
        AppRun.waitForToast("请输入拒绝原因");
        type(review, "请输入拒绝原因", "房号与登记不符");
        AppRun.tapWord(review, "确定");
        AppRun.waitForToast("已拒绝");
        assertEquals(List.of("翠苑一区6幢2单元601室 1 2"), houses("13600000005"));
        assertFalse(AppRun.texts(review).contains("孙丽"));
        // Once 孙丽's row is removed, the next pending owner, 周强, appears.
        AppRun.waitForText(review, "周强");
        // the rejected row is no longer ticked: nothing to pass, and she stays rejected
        AppRun.tapWord(review, "批量通过");
        AppRun.waitForToast("请选择要通过的业主");
        assertEquals(List.of("翠苑一区6幢2单元601室 1 2"), houses("13600000005"));

        // the rejected one sees the reason and may delete the house
        logIn("u3", "13600000005");
        MyHouseActivity rejected = AppRun.launch(MyHouseActivity.class, new Intent());
        AppRun.waitForText(rejected, "房号与登记不符");
        AppRun.tapWord(rejected, "删除");
        AppRun.waitForToast("删除成功");
        assertTrue(houses("13600000005").isEmpty());
    }

    @Test
    public void codeFormRefusesAWrongCodeAndSendsAFamilyMemberToFamilyVerification() throws Exception {
        HuZhuRenZhengActivity rz = AppRun.launch(HuZhuRenZhengActivity.class, new Intent());
        // submitting before a community is picked (the button shows after a pick; tapped here by its id)
        rz.findViewById(R.id.text_submit_rz).performClick();
        AppRun.waitForToast("请选择小区");
        pick(rz, "丹桂花园");
        type(rz, "请输入户主姓名", "王小明");
        // A code the server never issued is refused.
        type(rz, "请输入验证码", "000000");
        AppRun.tapWord(rz, "提交认证");
        AppRun.waitForToast("验证码错误");

        // 李芳 is a family member in 西湖人家: asking for a code there offers family verification
        logIn("u2", "13900000002");
        HuZhuRenZhengActivity family = AppRun.launch(HuZhuRenZhengActivity.class, new Intent());
        pick(family, "西湖人家");
        AppRun.tapWord(family, "获取验证码");
        AppRun.waitForText(family, "您在本小区是家属身份\n是否选择家属身份认证");
    }

    @Test
    public void ownerRegisterIsSearchedAddedToAndDeletedFrom() throws Exception {
        logIn("u2", "13900000002");
        YeZhuGuanLiActivity a = AppRun.launch(YeZhuGuanLiActivity.class, new Intent().putExtra("xq_id", "rg1"));
        // An empty search is refused before any request is made.
        AppRun.tapWord(a, "搜索");
        AppRun.waitForToast("搜索内容不能为空");
        // "幢" appears in every address here, so this search lists the community's whole register,
        // tenants included.
        type(a, "请输入搜索内容", "幢");
        AppRun.tapWord(a, "搜索");
        AppRun.waitForText(a, "王小明  13800000001");
        AppRun.waitForTexts(a, List.of("李芳  13900000002", "张伟  13700000003", "租客", "房屋号：7幢1单元101室"));

        AppRun.tapWord(a, "添加户主");
        AddHuZhuActivity add = (AddHuZhuActivity) AppRun.awaitNext(a, 5000);
        // Submitting the empty form is refused, and the first missing field, the owner's name, is
        // named.
        AppRun.tapWord(add, "提交");
        AppRun.waitForToast("请输入户主姓名");
        type(add, "请输入户主姓名", "陈晨");
        type(add, "请输入户主电话", "13500000009");
        type(add, "请输入房间号地址", "9幢2单元1201室");
        AppRun.tapWord(add, "提交");
        AppRun.waitForToast("添加成功");
        // After a successful add the form finishes, and the register screen underneath can search
        // for the new owner.
        assertTrue(add.isFinishing());
        type(a, "请输入搜索内容", "陈晨");
        AppRun.tapWord(a, "搜索");
        AppRun.waitForText(a, "陈晨  13500000009");
        AppRun.tapWord(a, "删除");
        AppRun.waitForToast("删除成功");
        assertFalse(AppRun.texts(a).contains("陈晨  13500000009"));
        // After the add and the delete, the register holds 6 records.
        assertEquals(6, server.list("community_owners").size());

        HuZhuNoRenZhengActivity none = AppRun.launch(HuZhuNoRenZhengActivity.class, new Intent());
        AppRun.tapWord(none, "返回");
        assertTrue(none.isFinishing());
    }

    @Test
    public void familyMembersAreDeletedInvitedAndAcceptTheInvitation() throws Exception {
        MyHouseActivity my = AppRun.launch(MyHouseActivity.class, new Intent());
        AppRun.waitForText(my, "家庭成员");
        AppRun.tapWord(my, "家庭成员");
        PeopleListActivity people = (PeopleListActivity) AppRun.awaitNext(my, 5000);
        AppRun.waitForText(people, "姓名：陈静");
        // the owner's own row offers no delete
        assertEquals(1, AppRun.texts(people).stream().filter("删除"::equals).count());
        AppRun.tapWord(people, "删除");
        AppRun.tapWord(people, "确定");
        AppRun.waitForToast("删除成功");
        assertFalse(AppRun.texts(people).contains("姓名：陈静"));
        // Deleting the member also removes her house record, found by her phone number.
        assertTrue(houses("13800000011").isEmpty());

        AppRun.tapWord(people, "邀请家属");
        YaoQingJiaShuActivity invite = (YaoQingJiaShuActivity) AppRun.awaitNext(people, 5000);
        type(invite, "请输入家属姓名", "王小红");
        // A 10-digit number is refused, and the 11-digit number in the next step is accepted.
        type(invite, "请输入家属手机号", "1380000002");
        AppRun.tapWord(invite, "发送邀请");
        AppRun.waitForToast("手机号格式错误");
        type(invite, "请输入家属手机号", "13800000022");
        AppRun.tapWord(invite, "发送邀请");
        AppRun.waitForToast("邀请已发送");
        assertTrue(invite.isFinishing());
        // Pausing and resuming makes the list reload, so the invited member appears with status
        // not yet verified.
        AppRun.controllers.get(people).pause().resume();
        AppRun.waitForText(people, "姓名：王小红");
        AppRun.waitForText(people, "未认证");

        // the invited person accepts with the name and number the owner gave
        logIn("u4", "13800000022");
        JiaShuRenZhengActivity accept = AppRun.launch(JiaShuRenZhengActivity.class, new Intent());
        type(accept, "请输入姓名", "王小红");
        // The invitation is matched by name and phone together, so a different phone finds no
        // invitation.
        type(accept, "请输入手机号", "13800000033");
        AppRun.tapWord(accept, "提交认证");
        AppRun.waitForToast("未查询到您的邀请信息");
        type(accept, "请输入手机号", "13800000022");
        AppRun.tapWord(accept, "提交认证");
        AppRun.waitForToast("认证成功");
        // Accepting creates her house record as a family member (flag 2) that is already verified.
        assertEquals(List.of("翠苑一区3幢2单元501室 2 1"), houses("13800000022"));
        MyHouseActivity hers = AppRun.launch(MyHouseActivity.class, new Intent());
        AppRun.waitForText(hers, "家属");
    }

    /** The 我的 tab keeps the picked house when an earlier one is deleted: its family members open, no crash. */
    @Test
    public void myTabFamilyOfThePickedHouseAfterAnEarlierHouseIsDeleted() throws Exception {
        logIn("u2", "13900000002");
        com.bz.yilianlife.jingang.ui.IndexActivity a = AppRun.launch(com.bz.yilianlife.jingang.ui.IndexActivity.class, new Intent());
        a.findViewById(R.id.rb_index_my).performClick();
        // Picks the 西湖人家 house, the second of u2's houses, on the 我的 tab.
        AppRun.tapWord(a, "西湖人家");
        // the 翠苑一区 house is deleted (in 我的房屋); back on the tab, one house is left
        for (java.util.Iterator<JsonElement> it = server.list("community_houses").iterator(); it.hasNext(); ) {
            if ("o1002".equals(it.next().getAsJsonObject().get("ownerId").getAsString())) it.remove();
        }
        // Pausing and resuming makes the tab reload u2's houses.
        AppRun.controllers.get(a).pause().resume();
        AppRun.waitUntil(() -> ((android.widget.GridView) a.findViewById(R.id.my_gridview_house)).getCount() == 1, 5000);
        AppRun.tapWord(a, "家庭成员");
        Activity people = AppRun.awaitNext(a, 5000);
        assertTrue(people instanceof PeopleListActivity);
        // The family screen opens for the picked house's owner, o1003, not for whichever house now
        // sits at the old position in the list.
        assertEquals("o1003", people.getIntent().getStringExtra("ownerId"));
    }
}
