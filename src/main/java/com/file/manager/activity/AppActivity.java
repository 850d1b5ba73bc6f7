package com.file.manager.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.file.explorer.manager.useful.R;

import java.util.ArrayList;

import org.velvatra.ui.AppActivityHandler;
import org.velvatra.ui.AppBottomLeftClickListener;
import org.velvatra.ui.AppDataHolder;
import org.velvatra.ui.AppFirstPageListener;
import org.velvatra.ui.AppIconLeftClickListener;
import org.velvatra.ui.AppIconRightClickListener;
import org.velvatra.ui.AppMenuAClickListener;
import org.velvatra.ui.AppMenuBClickListener;
import org.velvatra.ui.AppMenuCClickListener;
import org.velvatra.ui.AppMenuDClickListener;
import org.velvatra.ui.AppMenuEClickListener;
import org.velvatra.ui.AppMenuFClickListener;
import org.velvatra.ui.AppMenuGClickListener;
import org.velvatra.ui.AppMenuHClickListener;
import org.velvatra.ui.AppMenuIClickListener;
import org.velvatra.ui.AppMenuJClickListener;
import org.velvatra.ui.AppPageChangeListener;
import org.velvatra.ui.HomePagerAdapter;
import org.velvatra.ui.AppRightBarClickListener;
import org.velvatra.ui.AppSearchClickListener;
import org.velvatra.ui.AppSecondPageListener;
import org.velvatra.ui.AppTabOneClickListener;
import org.velvatra.ui.AppTabTwoClickListener;
import org.velvatra.ui.BaseActivity;
import org.velvatra.ui.ColorHelper;
import org.velvatra.ui.PlaylistPanel;
import org.velvatra.ui.IntentExtras;
import org.velvatra.ui.ScreenUtils;
import org.velvatra.ui.FilePanel;

/**
 * Two-page tab screen backed by a ViewPager. The static accessors and wrappers let the external
 * listener classes reach private fields and methods.
 */
public class AppActivity extends BaseActivity {
    private RelativeLayout pageOneLayout;
    private ImageView iconLeft;
    private RelativeLayout rightBar;
    private RelativeLayout menuLayoutH;
    private RelativeLayout menuLayoutI;
    private TextView titleText;
    private RelativeLayout menuLayoutE;
    private TextView menuTextC;
    private RelativeLayout menuLayoutF;
    private RelativeLayout bottomLeftLayout;
    private RelativeLayout menuLayoutA;
    private RelativeLayout menuLayoutB;
    private RelativeLayout menuLayoutC;
    private TextView menuTextA;
    private RelativeLayout menuLayoutD;
    private TextView menuTextB;
    private RelativeLayout menuLayoutG;
    private RelativeLayout menuLayoutJ;
    private TextView countText;
    private RelativeLayout pageTwoLayout;
    private ImageView iconRight;
    private TextView headerText;
    private ImageView searchIcon;
    private TextView tabOneText;
    private TextView tabTwoText;
    private View contentView;

    /**
     * Computed once at class load from the screen width then, so later size changes such as
     * rotation are not picked up.
     */
    private static final int halfScreenWidth = ScreenUtils.getScreenWidth() / 2;
    /**
     * Integer maths. With a 1080 px screen and 92 dp = 276 px, halfScreenWidth = 540 and
     * gridMargin = (540 - 276) / 2 = 132. The value is negative if 92 dp is wider than half the
     * screen.
     */
    private static final int gridMargin = (halfScreenWidth - ScreenUtils.dpToPx(92.0F)) / 2;

    /**
     * With the numbers above, itemStep = 540 + 132 = 672.
     */
    private static final int itemStep = halfScreenWidth + gridMargin;
    /**
     * 672 - 132 = 540, so itemSpacing always equals halfScreenWidth.
     */
    private static final int itemSpacing = itemStep - gridMargin;

    private ViewPager viewPager;
    private HomePagerAdapter pagerAdapter;

    private PlaylistPanel firstPage;
    private FilePanel secondPage;

    private int currentTab;
    private int fileCount;

    private Handler handler = new AppActivityHandler(this);

    /**
     * Request code of the delete currently awaited. Only a result with exactly this code advances
     * the sequence.
     */
    private int requestCount;

    public static int getItemSpacing() {
        return itemSpacing;
    }

    public static int getGridMargin() {
        return gridMargin;
    }

    public static RelativeLayout getBottomLeftLayout(AppActivity activity) {
        return activity.bottomLeftLayout;
    }

    public static RelativeLayout getRightBar(AppActivity activity) {
        return activity.rightBar;
    }

    public static TextView getTitleText(AppActivity activity) {
        return activity.titleText;
    }

    public static TextView getCountText(AppActivity activity) {
        return activity.countText;
    }

    public static TextView getHeaderText(AppActivity activity) {
        return activity.headerText;
    }

    /**
     * Every field used here is assigned in bindViews, so bindViews must have run first, or these
     * calls throw NullPointerException.
     */
    @Override
    protected void setListeners() {
        super.setListeners();

        menuLayoutJ.setOnClickListener(new AppMenuJClickListener(this));

        menuLayoutG.setOnClickListener(new AppMenuGClickListener(this));

        menuLayoutD.setOnClickListener(new AppMenuDClickListener(this));

        menuLayoutC.setOnClickListener(new AppMenuCClickListener(this));

        menuLayoutB.setOnClickListener(new AppMenuBClickListener(this));

        menuLayoutA.setOnClickListener(new AppMenuAClickListener(this));

        bottomLeftLayout.setOnClickListener(new AppBottomLeftClickListener(this));

        menuLayoutF.setOnClickListener(new AppMenuFClickListener(this));

        menuLayoutE.setOnClickListener(new AppMenuEClickListener(this));

        menuLayoutI.setOnClickListener(new AppMenuIClickListener(this));

        menuLayoutH.setOnClickListener(new AppMenuHClickListener(this));

        rightBar.setOnClickListener(new AppRightBarClickListener(this));

        searchIcon.setOnClickListener(new AppSearchClickListener(this));

        tabOneText.setOnClickListener(new AppTabOneClickListener(this));
        tabTwoText.setOnClickListener(new AppTabTwoClickListener(this));

        firstPage.setListener(new AppFirstPageListener(this));

        secondPage.setListener(new AppSecondPageListener(this));

        iconLeft.setOnClickListener(new AppIconLeftClickListener(this));

        iconRight.setOnClickListener(new AppIconRightClickListener(this));

        viewPager.addOnPageChangeListener(new AppPageChangeListener(this));
    }

    @Override
    protected void bindViews() {
        pageOneLayout = (RelativeLayout) findViewById(R.id.f2);
        iconLeft = (ImageView) findViewById(R.id.f3);
        rightBar = (RelativeLayout) findViewById(R.id.fb);
        menuLayoutH = (RelativeLayout) findViewById(R.id.fc);
        menuLayoutI = (RelativeLayout) findViewById(R.id.fd);
        titleText = (TextView) findViewById(R.id.fe);
        menuLayoutE = (RelativeLayout) findViewById(R.id.ff);
        menuTextC = (TextView) findViewById(R.id.fg);
        menuLayoutF = (RelativeLayout) findViewById(R.id.fh);
        bottomLeftLayout = (RelativeLayout) findViewById(R.id.fi);
        menuLayoutA = (RelativeLayout) findViewById(R.id.fj);
        menuLayoutB = (RelativeLayout) findViewById(R.id.fk);
        menuLayoutC = (RelativeLayout) findViewById(R.id.fl);
        menuTextA = (TextView) findViewById(R.id.fm);
        menuLayoutD = (RelativeLayout) findViewById(R.id.fn);
        menuTextB = (TextView) findViewById(R.id.fo);
        menuLayoutG = (RelativeLayout) findViewById(R.id.fp);
        menuLayoutJ = (RelativeLayout) findViewById(R.id.fq);
        countText = (TextView) findViewById(R.id.fr);
        pageTwoLayout = (RelativeLayout) findViewById(R.id.f4);
        iconRight = (ImageView) findViewById(R.id.f5);
        headerText = (TextView) findViewById(R.id.f6);
        searchIcon = (ImageView) findViewById(R.id.f7);
        tabOneText = (TextView) findViewById(R.id.f9);
        tabTwoText = (TextView) findViewById(R.id.f_);

        contentView = findViewById(R.id.bk);

        viewPager = (ViewPager) findViewById(R.id.fa);
        pagerAdapter = new HomePagerAdapter(this, null);

        // List order is the pager index: firstPage is item 0 and secondPage is item 1. selectTab
        // relies on this mapping.
        ArrayList<View> views = new ArrayList<>();

        firstPage = new PlaylistPanel();
        secondPage = new FilePanel();

        views.add(firstPage.createView());
        views.add(secondPage.createView());

        pagerAdapter.setViews(views);

        viewPager.setAdapter(pagerAdapter);

        // Called last because selectTab needs both pages, the pager and both tab labels already
        // bound.
        selectTab(0);
    }

    /**
     * Index 0 highlights tab one. Any other value highlights tab two. Both pages are refreshed and
     * the header always falls back to page one.
     */
    private void selectTab(int index) {
        currentTab = index;

        firstPage.setItems(AppDataHolder.getInstance().apps);
        secondPage.setItems(AppDataHolder.getInstance().fileItems);

        viewPager.setCurrentItem(currentTab);

        showPage(0);

        if (currentTab == 0) {
            tabOneText.setTextColor(ColorHelper.getColor(this, R.color.gt));

            tabTwoText.setTextColor(ColorHelper.getColor(this, R.color.gu));
        } else {
            tabOneText.setTextColor(ColorHelper.getColor(this, R.color.gu));

            tabTwoText.setTextColor(ColorHelper.getColor(this, R.color.gt));
        }
    }

    /**
     * 0 shows pageOneLayout. Any other value shows pageTwoLayout. Exactly one is visible.
     */
    private void showPage(int index) {
        if (index == 0) {
            pageOneLayout.setVisibility(View.VISIBLE);
            pageTwoLayout.setVisibility(View.GONE);

        } else {
            pageOneLayout.setVisibility(View.GONE);
            pageTwoLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing when no app is selected on the first page, so fileCount keeps its previous value.
     * Otherwise the request counter restarts at 0 before message 0 starts the sequence.
     */
    private void loadFileCount() {

        if (firstPage.selectedItems.size() > 0) {

            fileCount = AppDataHolder.getInstance().selectedApps.size();
            requestCount = 0;
            handler.sendEmptyMessage(0);
        }
    }

    /**
     * requestCode must match requestCount for onActivityResult to
     * continue. If launching throws, it is only printed, no result arrives and the sequence stops
     * here.
     */
    private void deleteFile(String path, int requestCode) {
        try {
            Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse(IntentExtras.PACKAGE_PREFIX + path));
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivityForResult(intent, requestCode);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * resultCode is ignored, so a cancelled delete advances the sequence just like a completed
     * one. Results with any other request code are dropped.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == requestCount) {
            requestCount++;
            // Waits 600 ms before the handler continues with message 0.
            handler.sendEmptyMessageDelayed(0, 600);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a3;
    }

    public static void deleteFileStatic(AppActivity activity, String path, int requestCode) {
        activity.deleteFile(path, requestCode);
    }

    public static void selectTabStatic(AppActivity activity, int index) {
        activity.selectTab(index);
    }

    public static void showPageStatic(AppActivity activity, int index) {
        activity.showPage(index);
    }

    public static void loadFileCountStatic(AppActivity activity) {
        activity.loadFileCount();
    }

    public static PlaylistPanel getFirstPage(AppActivity activity) {
        return activity.firstPage;
    }

    public static FilePanel getSecondPage(AppActivity activity) {
        return activity.secondPage;
    }

    public static int getFileCount(AppActivity activity) {
        return activity.fileCount;
    }

    public static TextView getMenuTextA(AppActivity activity) {
        return activity.menuTextA;
    }

    public static TextView getMenuTextB(AppActivity activity) {
        return activity.menuTextB;
    }

    public static TextView getMenuTextC(AppActivity activity) {
        return activity.menuTextC;
    }

    public static int getCurrentTab(AppActivity activity) {
        return activity.currentTab;
    }

    public static View getContentView(AppActivity activity) {
        return activity.contentView;
    }

    public static int getRequestCount(AppActivity activity) {
        return activity.requestCount;
    }

    /**
     * Sets the field only. Unlike selectTab, it does not move the pager or recolour the tabs.
     * Returns tab so the call can be used as an expression.
     */
    public static int setCurrentTab(AppActivity activity, int tab) {
        activity.currentTab = tab;
        return tab;
    }
}
