/*
 * Two-tab screen: a ViewPager holds an AppListPanel fed from AppDataHolder.apps and a FilePanel
 * fed from AppDataHolder.fileItems, and two header layouts are switched by showHeader. bindViews
 * looks up every view, builds the panels and the pager adapter, then selects tab 0. setListeners
 * then gives this activity to one listener object per control. Those listeners and
 * AppActivityHandler reach the private state only through the public static accessors and wrappers
 * below. Uninstalling is a chain of steps: startUninstall sends message 0 to the handler,
 * uninstallApp opens the system delete screen with a request code, and each matching result
 * advances requestCount and posts message 0 again after 600 ms.
 */
package com.file.manager.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.file.explorer.manager.useful.R;

import java.util.ArrayList;

import org.velvatra.ui.AppActivityHandler;
import org.velvatra.ui.AppSelectAllClickListener;
import org.velvatra.ui.AppDataHolder;
import org.velvatra.ui.AppInstalledPageListener;
import org.velvatra.ui.AppBackClickListener;
import org.velvatra.ui.AppCloseSelectionClickListener;
import org.velvatra.ui.AppUninstallClickListener;
import org.velvatra.ui.AppDetailsClickListener;
import org.velvatra.ui.AppCopyPathClickListener;
import org.velvatra.ui.ApkInstallClickListener;
import org.velvatra.ui.ApkShareClickListener;
import org.velvatra.ui.ApkCopyPathClickListener;
import org.velvatra.ui.ApkInfoClickListener;
import org.velvatra.ui.AppInfoClickListener;
import org.velvatra.ui.AppSelectionBackClickListener;
import org.velvatra.ui.AppSelectNoneClickListener;
import org.velvatra.ui.AppPageChangeListener;
import org.velvatra.ui.HomePagerAdapter;
import org.velvatra.ui.ApkSelectAllClickListener;
import org.velvatra.ui.AppSearchClickListener;
import org.velvatra.ui.AppApkPageListener;
import org.velvatra.ui.AppInstalledTabClickListener;
import org.velvatra.ui.AppApkTabClickListener;
import org.velvatra.ui.BaseActivity;
import org.velvatra.ui.AppListPanel;
import org.velvatra.ui.IntentExtras;
import org.velvatra.ui.ScreenUtils;
import org.velvatra.ui.FilePanel;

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
     * Computed once, when the class loads, from the screen width at that moment, so these static
     * sizes do not follow any later width change.
     */
    private static final int halfScreenWidth = ScreenUtils.getScreenWidth() / 2;
    /**
     * The spare width of a half-screen column after a 92 dp item, split between its two sides;
     * integer division drops any odd pixel. Example: on a 1080 px wide screen where 92 dp is 276
     * px, (540 - 276) / 2 = 132.
     */
    private static final int gridMargin = (halfScreenWidth - ScreenUtils.dpToPx(92.0F)) / 2;

    private static final int itemStep = halfScreenWidth + gridMargin;
    /**
     * 672 - 132 = 540, so itemSpacing always equals halfScreenWidth.
     */
    private static final int itemSpacing = itemStep - gridMargin;

    private ViewPager viewPager;
    private HomePagerAdapter pagerAdapter;

    private AppListPanel firstPage;
    private FilePanel secondPage;

    /**
     * Tab index set by selectTab or setCurrentTab. Page 0 is the app list and page 1 the file
     * list, following the order in which bindViews adds the pages.
     */
    private int currentTab;
    /**
     * Size of AppDataHolder.selectedApps at the start of an uninstall run, read back through
     * getFileCount.
     */
    private int fileCount;

    /**
     * Built with this activity, and receives message 0 both from startUninstall and from
     * onActivityResult.
     */
    private Handler handler = new AppActivityHandler(this);

    /**
     * The request code the next delete result must carry. onActivityResult ignores results with
     * any other code.
     */
    private int requestCount;

    public static int getItemSpacing() {
        return itemSpacing;
    }

    public static int getGridMargin() {
        return gridMargin;
    }

    /**
     * Each static accessor returns the private field as it is, so it gives null if called before
     * bindViews has run.
     */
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
     * Every view and both panels are dereferenced here, so bindViews must already have set them,
     * or these calls throw NullPointerException.
     */
    @Override
    protected void setListeners() {
        super.setListeners();

        menuLayoutJ.setOnClickListener(new AppSelectNoneClickListener(this));

        menuLayoutG.setOnClickListener(new ApkInfoClickListener(this));

        menuLayoutD.setOnClickListener(new ApkInstallClickListener(this));

        menuLayoutC.setOnClickListener(new AppCopyPathClickListener(this));

        menuLayoutB.setOnClickListener(new AppDetailsClickListener(this));

        menuLayoutA.setOnClickListener(new AppUninstallClickListener(this));

        bottomLeftLayout.setOnClickListener(new AppSelectAllClickListener(this));

        menuLayoutF.setOnClickListener(new ApkCopyPathClickListener(this));

        menuLayoutE.setOnClickListener(new ApkShareClickListener(this));

        menuLayoutI.setOnClickListener(new AppSelectionBackClickListener(this));

        menuLayoutH.setOnClickListener(new AppInfoClickListener(this));

        rightBar.setOnClickListener(new ApkSelectAllClickListener(this));

        searchIcon.setOnClickListener(new AppSearchClickListener(this));

        tabOneText.setOnClickListener(new AppInstalledTabClickListener(this));
        tabTwoText.setOnClickListener(new AppApkTabClickListener(this));

        firstPage.setListener(new AppInstalledPageListener(this));

        secondPage.setListener(new AppApkPageListener(this));

        iconLeft.setOnClickListener(new AppBackClickListener(this));

        iconRight.setOnClickListener(new AppCloseSelectionClickListener(this));

        viewPager.addOnPageChangeListener(new AppPageChangeListener(this));
    }

    @Override
    protected void bindViews() {
        // Each lookup casts to the type this activity expects at that id. A view of another type
        // in the layout makes the cast throw ClassCastException.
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
        // The adapter starts with null as its second argument and receives its pages through
        // setViews below, before it is attached to the pager.
        pagerAdapter = new HomePagerAdapter(this, null);

        ArrayList<View> views = new ArrayList<>();

        firstPage = new AppListPanel();
        secondPage = new FilePanel();

        // The order of these two adds fixes the tab indexes that selectTab and currentTab rely on.
        views.add(firstPage.createView());
        views.add(secondPage.createView());

        pagerAdapter.setViews(views);

        viewPager.setAdapter(pagerAdapter);

        // Called only after the adapter is attached, because selectTab moves the pager to a page.
        selectTab(0);
    }

    /**
     * Reloads both panels from the shared holder on every call, then moves the pager to the chosen
     * tab. The chosen tab text gets color gt and the other gets color gu.
     */
    private void selectTab(int index) {
        currentTab = index;

        firstPage.setItems(AppDataHolder.getInstance().apps);
        secondPage.setItems(AppDataHolder.getInstance().fileItems);

        viewPager.setCurrentItem(currentTab);

        // Whatever tab is chosen, the first header layout is shown, so a tab change also hides
        // pageTwoLayout.
        showHeader(0);

        // Any index other than 0 gets the second tab's colors.
        if (currentTab == 0) {
            tabOneText.setTextColor(ContextCompat.getColor(this, R.color.gt));

            tabTwoText.setTextColor(ContextCompat.getColor(this, R.color.gu));
        } else {
            tabOneText.setTextColor(ContextCompat.getColor(this, R.color.gu));

            tabTwoText.setTextColor(ContextCompat.getColor(this, R.color.gt));
        }
    }

    /**
     * After this call exactly one of the two header layouts is visible. Any index other than 0
     * shows the second one.
     */
    private void showHeader(int index) {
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
    private void startUninstall() {

        // The guard checks the panel's selectedItems, while the count below comes from the
        // holder's selectedApps list.
        if (firstPage.selectedItems.size() > 0) {

            fileCount = AppDataHolder.getInstance().selectedApps.size();
            requestCount = 0;
            // Message 0 for request code 0 starts the chain, which onActivityResult continues.
            handler.sendEmptyMessage(0);
        }
    }

    /**
     * requestCode must match requestCount for onActivityResult to
     * continue. If launching throws, it is only printed, no result arrives and the sequence stops
     * here.
     */
    private void uninstallApp(String path, int requestCode) {
        try {
            // The data URI is IntentExtras.PACKAGE_PREFIX followed by the given path.
            Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse(IntentExtras.PACKAGE_PREFIX + path));
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivityForResult(intent, requestCode);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a result whose code equals requestCount advances the chain, so a result carrying an
        // older code adds no extra step. resultCode is not checked, so a cancelled delete advances
        // the chain too. Example: the first screen returns code 0, requestCount becomes 1, and
        // message 0 is posted again 600 ms later.
        if (requestCode == requestCount) {
            requestCount++;
            handler.sendEmptyMessageDelayed(0, 600);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a3;
    }

    /**
     * The static wrappers expose the private steps to the handler and to listener classes that
     * hold only a reference to the activity.
     */
    public static void uninstallAppStatic(AppActivity activity, String path, int requestCode) {
        activity.uninstallApp(path, requestCode);
    }

    public static void selectTabStatic(AppActivity activity, int index) {
        activity.selectTab(index);
    }

    public static void showHeaderStatic(AppActivity activity, int index) {
        activity.showHeader(index);
    }

    public static void startUninstallStatic(AppActivity activity) {
        activity.startUninstall();
    }

    public static AppListPanel getFirstPage(AppActivity activity) {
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
     * Only stores the value and returns it. Unlike selectTab, it does not move the pager, reload
     * the panels or recolor the tabs.
     */
    public static int setCurrentTab(AppActivity activity, int tab) {
        activity.currentTab = tab;
        return tab;
    }
}
