/*
 * Home screen with a two-page ViewPager, holding the HomeView page and the ScanPage. The pages are
 * switched by a bottom bar whose indicator moves between two fixed x positions. bindViews builds
 * the pager and selects the home tab before binding the cards and icons, and bindListeners gives
 * each of them its own listener class constructed with this activity. A selection header can
 * replace the home header, cutting the pager down to the scan page alone, and the back key unwinds
 * that mode. Static wrappers expose private methods and fields so other classes can drive tabs,
 * headers and the rate and delete dialogs.
 */
package com.file.manager.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.file.explorer.manager.useful.R;

import java.util.ArrayList;
import java.util.List;

import org.velvatra.ui.AdManager;
import org.velvatra.ui.AppDataHolder;
import org.velvatra.ui.AppInitializer;
import org.velvatra.ui.BaseActivity;
import org.velvatra.ui.BottomLeftListener;
import org.velvatra.ui.BottomRightListener;
import org.velvatra.ui.CleanCardListener;
import org.velvatra.ui.PromptDialog;
import org.velvatra.ui.RateConfirmListener;
import org.velvatra.ui.DeleteConfirmDialog;
import org.velvatra.ui.DeleteConfirmListener;
import org.velvatra.ui.HomePagerAdapter;
import org.velvatra.ui.HomeView;
import org.velvatra.ui.IntentExtras;
import org.velvatra.ui.Navigator;
import org.velvatra.ui.ImagesCardListener;
import org.velvatra.ui.VideosCardListener;
import org.velvatra.ui.MusicCardListener;
import org.velvatra.ui.DocumentsCardListener;
import org.velvatra.ui.DownloadsCardListener;
import org.velvatra.ui.AppsCardListener;
import org.velvatra.ui.SendCardListener;
import org.velvatra.ui.ReceiveCardListener;
import org.velvatra.ui.NicknameCardListener;
import org.velvatra.ui.SelectionCloseIconListener;
import org.velvatra.ui.SettingsIconListener;
import org.velvatra.ui.SelectAllIconListener;
import org.velvatra.ui.DeleteIconListener;
import org.velvatra.ui.ShareIconListener;
import org.velvatra.ui.FeedbackIconListener;
import org.velvatra.ui.PageChangeListener;
import org.velvatra.ui.RateLayoutListener;
import org.velvatra.ui.ScanItem;
import org.velvatra.ui.ScanPage;
import org.velvatra.ui.ScanPageListener;
import org.velvatra.ui.ScreenUtils;
import org.velvatra.ui.UserSettings;

public class MainActivity extends BaseActivity {
    /**
     * Indicator positions from a 300 dp width split in halves. OFFSET_X places a 70 dp span
     * centered in the left half, and RIGHT_X the same spot in the right half. INDICATOR_RANGE,
     * their difference, equals HALF_WIDTH. If dpToPx returns 300 and 70 unchanged, HALF_WIDTH is
     * 150, OFFSET_X is (150 - 70) / 2 = 40, RIGHT_X is 190 and the range is 150. Integer division
     * drops any odd pixel.
     */
    private static final int HALF_WIDTH = ScreenUtils.dpToPx(300.0F) / 2;
    private static final int OFFSET_X = (HALF_WIDTH - ScreenUtils.dpToPx(70.0F)) / 2;
    private static final int RIGHT_X = HALF_WIDTH + OFFSET_X;
    private static final int INDICATOR_RANGE = RIGHT_X - OFFSET_X;

    private RelativeLayout bottomLeftBar;
    private RelativeLayout bottomRightBar;
    private TextView homeTabText;
    private TextView toolsTabText;
    private View indicator;
    private ViewPager viewPager;
    private HomePagerAdapter pagerAdapter;
    private HomeView homeFragment;
    private ScanPage scanPage;
    /**
     * currentTab holds the home page index 0 and toolsTab the scan page index 1; selectedTab is
     * the one showing and starts at 0.
     */
    private int currentTab;
    private int toolsTab;
    private int selectedTab;
    private RelativeLayout cleanCard;
    private RelativeLayout navCardE;
    private RelativeLayout navCardA;
    private RelativeLayout navCardB;
    private RelativeLayout navCardD;
    private RelativeLayout navCardC;
    private TextView versionText;
    private RelativeLayout homeLayout;
    private RelativeLayout toolsLayout;
    private ImageView navIconA;
    private ImageView navIconB;
    private TextView selectedCountText;
    private ImageView navIconC;
    private ImageView navIconF;
    private ImageView navIconE;
    private ImageView navIconD;
    private RelativeLayout rateLayout;
    private RelativeLayout navCardF;
    private RelativeLayout navCardH;
    private RelativeLayout navCardG;
    private RelativeLayout navCardI;
    private TextView infoText1;
    private TextView infoText2;
    private TextView titleText1;
    private TextView titleText2;
    /**
     * The scan page's view is kept so the header methods can rebuild the pager's page list around
     * the same view.
     */
    private View secondPage;

    public MainActivity() {
        currentTab = 0;
        toolsTab = 1;
        selectedTab = currentTab;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.am;
    }

    @Override
    protected void bindViews() {
        navIconF = findViewById(R.id.h4);
        navIconB = findViewById(R.id.g2);
        bottomLeftBar = findViewById(R.id.ij);
        bottomRightBar = findViewById(R.id.il);
        homeTabText = findViewById(R.id.ik);
        toolsTabText = findViewById(R.id.im);
        indicator = findViewById(R.id.bk);
        viewPager = findViewById(R.id.fa);
        pagerAdapter = new HomePagerAdapter(this, null);

        // The page order fixes the indexes: index 0 is the home view and index 1 the scan page,
        // matching currentTab and toolsTab.
        List<View> pages = new ArrayList<>();
        homeFragment = new HomeView();
        scanPage = new ScanPage();
        pages.add(homeFragment.getView());
        secondPage = scanPage.getView();
        pages.add(secondPage);
        pagerAdapter.setViews(pages);
        viewPager.setAdapter(pagerAdapter);
        // selectTab runs before the remaining views are found. This works because it uses only the
        // tab texts, indicator and pager assigned above, plus scanPage for a non-home tab.
        selectTab(currentTab);

        cleanCard = findViewById(R.id.gi);
        navCardE = findViewById(R.id.in);
        navCardA = findViewById(R.id.io);
        navCardB = findViewById(R.id.ip);
        navCardD = findViewById(R.id.iq);
        navCardC = findViewById(R.id.ir);
        versionText = findViewById(R.id.is);
        homeLayout = findViewById(R.id.g1);
        toolsLayout = findViewById(R.id.f4);
        navIconA = findViewById(R.id.f5);
        selectedCountText = findViewById(R.id.f6);
        navIconC = findViewById(R.id.f7);
        navIconD = findViewById(R.id.h5);
        navIconE = findViewById(R.id.h6);
        rateLayout = findViewById(R.id.it);
        navCardF = findViewById(R.id.gn);
        navCardG = findViewById(R.id.h8);
        navCardH = findViewById(R.id.gl);
        navCardI = findViewById(R.id.go);
        infoText1 = findViewById(R.id.iu);
        infoText2 = findViewById(R.id.iw);
        titleText1 = findViewById(R.id.ix);
        titleText2 = findViewById(R.id.iy);

        // accept runs in both branches; the privacy page is opened first only when isAgreed
        // returns false.
        if (UserSettings.getInstance().isAgreed()) {
            UserSettings.getInstance().accept();
        } else {
            Navigator.open(IntentExtras.PRIVACY_PAGE);
            UserSettings.getInstance().accept();
        }
        AdManager.getInstance(this).attach(this);
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();
        navCardI.setOnClickListener(new NicknameCardListener(this));
        navCardH.setOnClickListener(new ReceiveCardListener(this));
        navCardG.setOnClickListener(new SendCardListener(this));
        navCardF.setOnClickListener(new AppsCardListener(this));
        rateLayout.setOnClickListener(new RateLayoutListener(this));
        navIconC.setOnClickListener(new SelectAllIconListener(this));
        navIconE.setOnClickListener(new ShareIconListener(this));
        navIconD.setOnClickListener(new DeleteIconListener(this));
        navIconA.setOnClickListener(new SelectionCloseIconListener(this));
        navIconF.setOnClickListener(new FeedbackIconListener(this));
        navIconB.setOnClickListener(new SettingsIconListener(this));
        cleanCard.setOnClickListener(new CleanCardListener(this));
        navCardE.setOnClickListener(new DownloadsCardListener(this));
        navCardA.setOnClickListener(new ImagesCardListener(this));
        navCardB.setOnClickListener(new VideosCardListener(this));
        navCardC.setOnClickListener(new MusicCardListener(this));
        navCardD.setOnClickListener(new DocumentsCardListener(this));
        scanPage.setOnScanListener(new ScanPageListener(this));
        bottomLeftBar.setOnClickListener(new BottomLeftListener(this));
        bottomRightBar.setOnClickListener(new BottomRightListener(this));
        viewPager.addOnPageChangeListener(new PageChangeListener(this));
    }

    /**
     * Catching Throwable means any lookup failure returns the empty string instead of breaking
     * initData.
     */
    public String getVersionName() {
        String versionName = "";
        try {
            PackageManager pm = getPackageManager();
            PackageInfo pkgInfo = pm.getPackageInfo(getPackageName(), 0);
            versionName = pkgInfo.versionName;
        } catch (Throwable ignored) {
        }
        return versionName;
    }

    @Override
    protected void initData() {
        super.initData();
        versionText.setText(getVersionName());

        // The shared AppDataHolder is reset on creation before any intent is handled;
        // JunkCleanResultActivity later reads its lists.
        AppInitializer.init();
        AppDataHolder.getInstance().reset();
        handleIntent(getIntent());
    }

    /**
     * A new intent reaching an existing instance goes through the same path check, without
     * rerunning initData.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * Only intents carrying the scan path extra act: the pager jumps to index 1 and ScanPage opens
     * that path. A null intent, or one without the extra, changes nothing. The pager is moved
     * directly rather than through selectTab.
     */
    private void handleIntent(Intent intent) {
        if (intent != null && intent.hasExtra(IntentExtras.EXTRA_SCAN_PATH)) {
            viewPager.setCurrentItem(1);
            scanPage.openPath(intent.getStringExtra(IntentExtras.EXTRA_SCAN_PATH));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On the tools tab, back first leaves selection mode and
        // restores the layout, or else clears the selected items. Either case consumes the key;
        // everything else gets default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && selectedTab == toolsTab) {
            if (scanPage.selectionMode) {
                scanPage.exitSelection();
                showMainHeader();
                return true;
            }
            if (scanPage.selectedItems != null && scanPage.selectedItems.size() > 0) {
                scanPage.clearSelection();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Any index other than currentTab counts as the tools tab: the colors swap, the indicator
     * moves to RIGHT_X and scanPage.onShown runs. Example: selectTab(1) puts the indicator at
     * RIGHT_X, 190 px in the example above, and shows page 1; selectTab(0) returns it to OFFSET_X.
     */
    private void selectTab(int tabIndex) {
        if (tabIndex == currentTab) {
            homeTabText.setTextColor(ContextCompat.getColor(this, R.color.gt));
            toolsTabText.setTextColor(ContextCompat.getColor(this, R.color.gu));
            indicator.setX(OFFSET_X);
        } else {
            homeTabText.setTextColor(ContextCompat.getColor(this, R.color.gu));
            toolsTabText.setTextColor(ContextCompat.getColor(this, R.color.gt));
            indicator.setX(RIGHT_X);
            scanPage.onShown();
        }
        // selectedTab is updated before the pager moves; onKeyDown reads it to decide whether the
        // back key belongs to the scan page.
        selectedTab = tabIndex;
        viewPager.setCurrentItem(selectedTab);
    }

    private void showMainHeader() {
        // Shows homeLayout with a 95dp pager offset and both pages. showSelectionHeader does
        // the inverse, with 50dp and only the scan page.
        homeLayout.setVisibility(View.VISIBLE);
        toolsLayout.setVisibility(View.GONE);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
        params.topMargin = ScreenUtils.dpToPx(95.0F);
        viewPager.setLayoutParams(params);
        List<View> pages = new ArrayList<>();
        pages.add(homeFragment.getView());
        pages.add(secondPage);
        pagerAdapter.setViews(pages);
    }

    private void showSelectionHeader() {
        homeLayout.setVisibility(View.GONE);
        toolsLayout.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
        params.topMargin = ScreenUtils.dpToPx(50.0F);
        viewPager.setLayoutParams(params);
        List<View> pages = new ArrayList<>();
        pages.add(secondPage);
        // With the scan page as the adapter's only view, the pager cannot be swiped to the home
        // page while this header shows.
        pagerAdapter.setViews(pages);
    }

    private void showRateDialog() {
        // Shown through the framework fragment manager with an empty tag; a confirm goes to
        // RateConfirmListener.
        PromptDialog dialog = new PromptDialog();
        dialog.setOnConfirmListener(new RateConfirmListener(this));
        dialog.show(getFragmentManager(), "");
    }

    private void openMarket() {
        // If starting the market URI fails for any reason, such as no app handling it, the web URI
        // with the same package name is tried. A second failure is swallowed and nothing opens.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(IntentExtras.MARKET_URI + getPackageName()));
            startActivity(intent);
        } catch (Throwable marketError) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(IntentExtras.WEB_URI + getPackageName()));
                startActivity(intent);
            } catch (Throwable ignored) {
            }
        }
    }

    private void showDeleteDialog(List<ScanItem> items) {
        // A null or empty list shows nothing. Otherwise the dialog receives a listener holding the
        // list, the item count and the first item's name; for three items it gets 3 and the name
        // of items.get(0).
        if (items != null && items.size() != 0) {
            DeleteConfirmDialog dialog = new DeleteConfirmDialog();
            dialog.setData(new DeleteConfirmListener(this, items), items.size(), items.get(0).getName());
            dialog.show(getFragmentManager(), "");
        }
    }

    @Override
    protected void onResume() {
        // Both refresh and reload run on every resume, including the first one after creation.
        super.onResume();
        homeFragment.refresh();
        homeFragment.reload();
    }

    // Static accessors
    public static void showRateDialogStatic(MainActivity activity) {
        // These static wrappers let other classes call the private header, tab and dialog methods
        // with an explicit activity.
        activity.showRateDialog();
    }

    public static void openMarketStatic(MainActivity activity) {
        activity.openMarket();
    }

    public static void showMainHeaderStatic(MainActivity activity) {
        activity.showMainHeader();
    }

    public static void selectTabStatic(MainActivity activity, int tabIndex) {
        activity.selectTab(tabIndex);
    }

    public static void showSelectionHeaderStatic(MainActivity activity) {
        activity.showSelectionHeader();
    }

    public static void showDeleteDialogStatic(MainActivity activity, List<ScanItem> items) {
        activity.showDeleteDialog(items);
    }

    public static RelativeLayout getCleanCard(MainActivity activity) {
        return activity.cleanCard;
    }

    public static RelativeLayout getRateLayout(MainActivity activity) {
        return activity.rateLayout;
    }

    public static TextView getTitleText1(MainActivity activity) {
        return activity.titleText1;
    }

    public static TextView getTitleText2(MainActivity activity) {
        return activity.titleText2;
    }

    public static TextView getInfoText1(MainActivity activity) {
        return activity.infoText1;
    }

    public static TextView getInfoText2(MainActivity activity) {
        return activity.infoText2;
    }

    public static HomeView getHomeView(MainActivity activity) {
        return activity.homeFragment;
    }

    public static ScanPage getScanPage(MainActivity activity) {
        return activity.scanPage;
    }

    public static int getSelectedTab(MainActivity activity) {
        return activity.selectedTab;
    }

    public static int getCurrentTab(MainActivity activity) {
        return activity.currentTab;
    }

    public static int getToolsTab(MainActivity activity) {
        return activity.toolsTab;
    }

    public static TextView getSelectedCountText(MainActivity activity) {
        return activity.selectedCountText;
    }

    public static View getIndicator(MainActivity activity) {
        return activity.indicator;
    }

    public static int getIndicatorRange() {
        // The distance between the two indicator positions, RIGHT_X minus OFFSET_X, which equals
        // HALF_WIDTH.
        return INDICATOR_RANGE;
    }

    public static int getHalfWidthOffset() {
        // Returns OFFSET_X, the indicator's x position on the home tab.
        return OFFSET_X;
    }
}
