// Stand-in for the ImgTabLayout library (com.zgq.imgtablibrary), written from this app's calls.
package com.zgq.imgtablibrary;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Scrollable row of text tabs bound to a ViewPager: one tab per page titled with the adapter's
 * page title. Tapping a tab turns the pager; the current page's tab is selected and carries the
 * indicator background. Options set before setViewPager apply when the tabs are built.
 */
public class ImgTabLayout extends HorizontalScrollView {
    private static final int COLOR_SELECTED = 0xFF333333;
    private static final int COLOR_NORMAL = 0xFF999999;

    private final LinearLayout tabStrip;
    private final List<TextView> tabs = new ArrayList<>();
    private ViewPager viewPager;
    private PagerAdapter observedAdapter;
    private int viewWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean averageTab;
    private int averageTotalWidth;
    private int indicatorBgResId;
    private int textGravity = Gravity.CENTER;
    private int selectedPosition = -1;
    private OnTabLayoutItemSelectListener itemSelectListener;

    private final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            buildTabs();
        }
    };

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }
    };

    public ImgTabLayout(Context context) {
        this(context, null);
    }

    public ImgTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabStrip, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public interface OnTabLayoutItemSelectListener {
        void onTabLayoutItemSelect(int position);
    }

    public void setOnTabLayoutItemSelectListener(OnTabLayoutItemSelectListener listener) {
        itemSelectListener = listener;
    }

    /** Width of each tab's text view: a size in px, MATCH_PARENT (-1) or WRAP_CONTENT (-2). */
    public void setViewWidth(int width) {
        viewWidth = width;
        buildTabs();
    }

    /** With average on, each tab is totalWidth divided by the number of tabs. */
    public void setAverageTab(boolean average, int totalWidth) {
        averageTab = average;
        averageTotalWidth = totalWidth;
        buildTabs();
    }

    /** Background drawn behind the selected tab's text. */
    public void setIndicatorBgResId(int resId) {
        indicatorBgResId = resId;
        updateSelection();
    }

    public void setTextGravity(int gravity) {
        textGravity = gravity;
        for (TextView tab : tabs) tab.setGravity(gravity);
    }

    /** The text view of tab position, or null before the tabs exist. */
    public TextView getTextView(int position) {
        return position >= 0 && position < tabs.size() ? tabs.get(position) : null;
    }

    public void setViewPager(ViewPager pager) {
        if (viewPager != null) viewPager.removeOnPageChangeListener(pageListener);
        if (observedAdapter != null) {
            observedAdapter.unregisterDataSetObserver(adapterObserver);
            observedAdapter = null;
        }
        viewPager = pager;
        if (pager != null) {
            pager.addOnPageChangeListener(pageListener);
            observedAdapter = pager.getAdapter();
            if (observedAdapter != null) observedAdapter.registerDataSetObserver(adapterObserver);
        }
        buildTabs();
    }

    private void buildTabs() {
        tabStrip.removeAllViews();
        tabs.clear();
        selectedPosition = -1;
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        if (adapter == null) return;
        int count = adapter.getCount();
        int tabWidth = averageTab && count > 0 && averageTotalWidth > 0
                ? averageTotalWidth / count : ViewGroup.LayoutParams.WRAP_CONTENT;
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (int i = 0; i < count; i++) {
            LinearLayout cell = new LinearLayout(getContext());
            cell.setGravity(Gravity.CENTER);
            TextView text = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            text.setText(title == null ? "" : title);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            text.setGravity(textGravity);
            text.setSingleLine(true);
            text.setPadding(padding, padding / 2, padding, padding / 2);
            cell.addView(text, new LinearLayout.LayoutParams(viewWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            final int position = i;
            cell.setOnClickListener(v -> {
                if (viewPager != null) viewPager.setCurrentItem(position);
                selectTab(position);
            });
            tabStrip.addView(cell, new LinearLayout.LayoutParams(tabWidth, ViewGroup.LayoutParams.MATCH_PARENT));
            tabs.add(text);
        }
        if (count > 0) selectTab(Math.min(viewPager.getCurrentItem(), count - 1));
    }

    private void selectTab(int position) {
        if (position < 0 || position >= tabs.size()) return;
        boolean changed = position != selectedPosition;
        selectedPosition = position;
        updateSelection();
        TextView tab = tabs.get(position);
        ViewGroup cell = (ViewGroup) tab.getParent();
        post(() -> smoothScrollTo(Math.max(0, cell.getLeft() - (getWidth() - cell.getWidth()) / 2), 0));
        if (changed && itemSelectListener != null) itemSelectListener.onTabLayoutItemSelect(position);
    }

    private void updateSelection() {
        for (int i = 0; i < tabs.size(); i++) {
            TextView tab = tabs.get(i);
            boolean selected = i == selectedPosition;
            tab.setSelected(selected);
            tab.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
            if (selected && indicatorBgResId != 0) tab.setBackgroundResource(indicatorBgResId);
            else tab.setBackground(null);
        }
    }
}
