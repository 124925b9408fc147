/*
 * Checks three rules with Robolectric: how the goods-list adapter shows prices to members and to
 * others, how JsonConvert turns an answer's code into a result, a null or a MyException, and how
 * ToolsUtils.isOverdue treats empty, past, future and unreadable dates. bindGoods and convert each
 * build their input from scratch, so no test depends on another's state.
 */
package com.bz.yilianlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bz.yilianlife.adapter.GoodsMsg2Adapter;
import com.bz.yilianlife.base.ViewHolder;
import com.bz.yilianlife.bean.TuiJianGoodsBean;
import com.bz.yilianlife.callbck.JsonConvert;
import com.bz.yilianlife.callbck.MyException;
import com.bz.yilianlife.callbck.ResponseBean;
import com.bz.yilianlife.utils.ToolsUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lmlibrary.utils.SpUtils;

import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the screens rest on: the goods list's prices, the answer codes, dates that expire. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /**
     * Writes the member flag to SpUtils before building the adapter, so the stored flag and the
     * constructor argument agree. It then binds one item parsed from the JSON at position 0 and
     * returns the view with the given id. A new adapter is made on every call, so each assertion
     * checks a fresh bind.
     */
    private static TextView bindGoods(String json, String member, int id) {
        SpUtils.getInstance().put("ismember", member);
        GoodsMsg2Adapter adapter = new GoodsMsg2Adapter(RuntimeEnvironment.getApplication(), member);
        adapter.setDataList(Arrays.asList(new Gson().fromJson(json, TuiJianGoodsBean.ResultBean.class)));
        // The FrameLayout only serves as a parent for inflating the row; the row is never attached
        // to a window.
        ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, 0);
        return holder.itemView.findViewById(id);
    }

    @Test
    public void goodsListPricesForMembersAndOthers() {
        String goods = "{\"name\":\"午餐\",\"price\":30.0,\"memberPrice\":25.5,\"oldPrice\":39.9,\"flag\":1,\"mark\":0,\"distance\":1.234}";
        // a member pays the member price and sees what it saved
        assertEquals("25.50", bindGoods(goods, "1", R.id.text_price).getText().toString());
        // The saving is price minus member price: 30.00 - 25.50 = 4.50, shown with two decimals.
        assertEquals("黑卡会员已省4.50元", bindGoods(goods, "1", R.id.tv_member_price).getText().toString());
        // anyone else sees the normal price and what the card would save
        assertEquals("30.00", bindGoods(goods, "0", R.id.text_price).getText().toString());
        assertEquals("黑卡再省4.50元", bindGoods(goods, "0", R.id.text_member).getText().toString());
        assertEquals("原价:39.90元", bindGoods(goods, "0", R.id.old_price).getText().toString());
        // A distance of 1.234 is cut to two decimals and given a km unit: 1.23km.
        assertEquals("1.23km", bindGoods(goods, "0", R.id.text_address_far).getText().toString());
        // no member price (-1): the normal price for everyone, no savings line
        String noMember = goods.replace("25.5", "-1");
        assertEquals("30.00", bindGoods(noMember, "1", R.id.text_price).getText().toString());
        assertEquals(View.GONE, bindGoods(noMember, "1", R.id.tv_member_price).getVisibility());
        // a price after coupon wins over both
        TextView price = bindGoods(goods.replace("}", ",\"handPrice\":\"19.9\"}"), "1", R.id.text_price);
        assertEquals("19.90", price.getText().toString());
    }

    private static Object convert(String body) throws Throwable {
        // The loopback URL is never contacted, because the response is built in memory. Its HTTP
        // status is 200, so only the body's code decides the outcome.
        Response response = new Response.Builder().request(new Request.Builder().url("http://127.0.0.1/api/x").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.get("application/json"), body)).build();
        // The anonymous TypeToken subclass keeps the full generic type ResponseBean<List<String>>,
        // so Gson parses the result as a list of strings.
        return new JsonConvert<ResponseBean<List<String>>>(new TypeToken<ResponseBean<List<String>>>() {
        }.getType()).convertResponse(response);
    }

    @Test
    public void answerCodes() throws Throwable {
        ResponseBean<?> ok = (ResponseBean<?>) convert("{\"code\":200,\"message\":\"ok\",\"result\":[\"a\",\"b\"]}");
        assertEquals(Arrays.asList("a", "b"), ok.result);
        // Code -1 gives null, not an error.
        assertNull(convert("{\"code\":-1,\"message\":\"none\"}"));
        try {
            convert("{\"code\":403,\"message\":\"登录已失效\"}");
            fail("a code other than success or -1 is an error");
        } catch (MyException e) {
            // The exception's message has to carry both the numeric code and the server's text.
            assertTrue(e.getMessage().contains("403"));
            assertTrue(e.getMessage().contains("登录已失效"));
        }
    }

    @Test
    public void datesThatExpire() {
        assertTrue("no date counts as expired", ToolsUtils.isOverdue("", "yyyy-MM-dd"));
        assertTrue(ToolsUtils.isOverdue("2020-01-01", "yyyy-MM-dd"));
        assertFalse(ToolsUtils.isOverdue("2099-01-01", "yyyy-MM-dd"));
        // A string that does not match the pattern counts as not expired, while an empty string
        // counts as expired.
        assertFalse("an unreadable date does not expire", ToolsUtils.isOverdue("soon", "yyyy-MM-dd"));
    }
}
