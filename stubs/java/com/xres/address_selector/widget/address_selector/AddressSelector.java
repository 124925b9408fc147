// Stand-in for the address selector library (com.xres.address_selector), written from this app's calls.
package com.xres.address_selector.widget.address_selector;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.xres.address_selector.db.entity.Area;
import com.xres.address_selector.db.entity.City;
import com.xres.address_selector.db.entity.Province;
import com.xres.address_selector.db.entity.Street;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Bottom dialog for picking province, city, district and street.
 * The region tree is read from the app asset {@value #ASSET}: a JSON array of
 * {"code": "...", "name": "...", "children": [...]} nodes, four levels deep. The user picks one
 * level after another from a list. Without that asset (or with an unreadable one) the dialog
 * offers four text fields instead, and the chosen entries carry empty codes.
 */
public class AddressSelector extends Dialog {
    static final String ASSET = "address_selector/address.json";
    private static final String[] LEVEL_NAMES = {"省份", "城市", "区县", "街道"};

    private final LinearLayout root;
    private final List<JSONObject> path = new ArrayList<>();
    private OnSelectedListener listener;
    private JSONArray regions;
    private boolean regionsLoaded;

    public AddressSelector(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int pad = dp(16);
        root.setPadding(pad, pad, pad, pad);
        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setOnSelectCompletedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        if (!regionsLoaded) {
            regionsLoaded = true;
            regions = loadRegions(getContext());
        }
        path.clear();
        render();
        super.show();
    }

    private void render() {
        root.removeAllViews();
        if (regions == null || regions.length() == 0) renderForm();
        else renderLevel();
    }

    private void renderLevel() {
        int level = path.size();
        JSONArray options = level == 0 ? regions : path.get(level - 1).optJSONArray("children");
        if (options == null) options = new JSONArray();

        List<String> chosen = new ArrayList<>();
        for (JSONObject node : path) chosen.add(node.optString("name"));
        TextView title = new TextView(getContext());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setTextColor(0xFF333333);
        title.setText(chosen.isEmpty() ? "请选择" + LEVEL_NAMES[level]
                : TextUtils.join(" / ", chosen) + "  请选择" + LEVEL_NAMES[level]);
        root.addView(title);

        if (level > 0) {
            Button back = new Button(getContext());
            back.setText("上一级");
            back.setOnClickListener(v -> {
                path.remove(path.size() - 1);
                render();
            });
            root.addView(back, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        final List<JSONObject> nodes = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < options.length(); i++) {
            JSONObject node = options.optJSONObject(i);
            if (node == null) continue;
            nodes.add(node);
            names.add(node.optString("name"));
        }
        ListView list = new ListView(getContext());
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            JSONObject node = nodes.get(position);
            path.add(node);
            JSONArray children = node.optJSONArray("children");
            if (path.size() >= LEVEL_NAMES.length || children == null || children.length() == 0) {
                deliver(codeAt(0), nameAt(0), codeAt(1), nameAt(1), codeAt(2), nameAt(2), codeAt(3), nameAt(3));
            } else {
                render();
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(320)));
    }

    private void renderForm() {
        TextView title = new TextView(getContext());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setTextColor(0xFF333333);
        title.setText("请填写地址");
        root.addView(title);
        final EditText[] fields = new EditText[LEVEL_NAMES.length];
        for (int i = 0; i < fields.length; i++) {
            fields[i] = new EditText(getContext());
            fields[i].setSingleLine(true);
            fields[i].setHint(LEVEL_NAMES[i]);
            root.addView(fields[i], new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        Button ok = new Button(getContext());
        ok.setText("确定");
        ok.setOnClickListener(v -> {
            String[] values = new String[fields.length];
            for (int i = 0; i < fields.length; i++) {
                values[i] = fields[i].getText().toString().trim();
                if (values[i].isEmpty()) {
                    Toast.makeText(getContext(), "请填写" + LEVEL_NAMES[i], Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            deliver("", values[0], "", values[1], "", values[2], "", values[3]);
        });
        root.addView(ok, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void deliver(String provinceCode, String provinceName, String cityCode, String cityName,
                         String areaCode, String areaName, String streetCode, String streetName) {
        if (listener == null) {
            dismiss();
            return;
        }
        listener.onSelect(this, new Province(provinceCode, provinceName), new City(cityCode, cityName),
                new Area(areaCode, areaName), new Street(streetCode, streetName));
    }

    private String codeAt(int level) {
        return level < path.size() ? path.get(level).optString("code") : "";
    }

    private String nameAt(int level) {
        return level < path.size() ? path.get(level).optString("name") : "";
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }

    private static JSONArray loadRegions(Context context) {
        try (InputStream in = context.getAssets().open(ASSET)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return new JSONArray(out.toString("UTF-8"));
        } catch (Exception e) {
            Log.i("AddressSelector", "no region data in assets/" + ASSET + ", using text fields");
            return null;
        }
    }
}
