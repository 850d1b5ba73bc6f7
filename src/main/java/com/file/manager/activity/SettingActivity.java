/*
 * Shows a settings screen with seven on/off toggles and a backup row. initViews finds the back
 * button, eight rows and seven toggle icons. initListeners gives each row its own listener built
 * with this activity, and onResume paints each toggle icon from the matching SettingsManager flag.
 * Static accessors expose the toggle icons to code outside the class.
 */
package com.file.manager.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.file.explorer.manager.useful.R;

import org.velvatra.ui.BaseActivity;
import org.velvatra.ui.SettingBackupListener;
import org.velvatra.ui.SettingCloseListener;
import org.velvatra.ui.SettingsManager;
import org.velvatra.ui.SettingSwitch1Listener;
import org.velvatra.ui.SettingSwitch2Listener;
import org.velvatra.ui.SettingSwitch3Listener;
import org.velvatra.ui.SettingSwitch4Listener;
import org.velvatra.ui.SettingSwitch5Listener;
import org.velvatra.ui.SettingSwitch6Listener;
import org.velvatra.ui.SettingSwitch7Listener;

public class SettingActivity extends BaseActivity {
    private ImageView backButton;
    private RelativeLayout settingRow1;
    private ImageView toggleIcon1;
    private RelativeLayout settingRow2;
    private ImageView toggleIcon2;
    private RelativeLayout settingRow3;
    private ImageView toggleIcon3;
    private RelativeLayout settingRow4;
    private ImageView toggleIcon4;
    private RelativeLayout settingRow5;
    private ImageView toggleIcon5;
    private RelativeLayout settingRow6;
    private ImageView toggleIcon6;
    private RelativeLayout settingRow7;
    private ImageView toggleIcon7;
    /**
     * The eighth row has no toggle icon; initListeners wires it to the backup listener.
     */
    private RelativeLayout settingRow8;

    public static ImageView getToggleIcon1(SettingActivity instance) {
        return instance.toggleIcon2;
    }
    
    public static ImageView getToggleIcon2(SettingActivity instance) {
        return instance.toggleIcon1;
    }
    
    public static ImageView getToggleIcon3(SettingActivity instance) {
        return instance.toggleIcon3;
    }
    
    public static ImageView getToggleIcon4(SettingActivity instance) {
        return instance.toggleIcon4;
    }
    
    public static ImageView getToggleIcon5(SettingActivity instance) {
        return instance.toggleIcon5;
    }
    
    public static ImageView getToggleIcon6(SettingActivity instance) {
        return instance.toggleIcon6;
    }
    
    public static ImageView getToggleIcon7(SettingActivity instance) {
        return instance.toggleIcon7;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.aw;
    }

    @Override
    protected void initViews() {
        backButton = (ImageView) findViewById(R.id.f3);

        // Rows and icons are looked up by id; initListeners and onResume dereference these fields,
        // so every id must exist in the layout.
        settingRow1 = (RelativeLayout) findViewById(R.id.ju);
        settingRow2 = (RelativeLayout) findViewById(R.id.jx);
        settingRow3 = (RelativeLayout) findViewById(R.id.k0);
        settingRow4 = (RelativeLayout) findViewById(R.id.k4);
        settingRow5 = (RelativeLayout) findViewById(R.id.k8);
        settingRow6 = (RelativeLayout) findViewById(R.id.kb);
        settingRow7 = (RelativeLayout) findViewById(R.id.kf);
        settingRow8 = (RelativeLayout) findViewById(R.id.kj);

        toggleIcon1 = (ImageView) findViewById(R.id.jw);
        toggleIcon2 = (ImageView) findViewById(R.id.jz);
        toggleIcon3 = (ImageView) findViewById(R.id.k3);
        toggleIcon4 = (ImageView) findViewById(R.id.k7);
        toggleIcon5 = (ImageView) findViewById(R.id.ka);
        toggleIcon6 = (ImageView) findViewById(R.id.ke);
        toggleIcon7 = (ImageView) findViewById(R.id.ki);
    }

    @Override
    protected void initListeners() {
        super.initListeners();

        // Rows are not bound in numeric order: row 7 goes to switch listener 1, row 4 to 2, row 2
        // to 3, row 3 to 4, row 1 to 5, row 5 to 6, row 6 to 7 and row 8 to the backup listener;
        // keep this map when moving rows.
        backButton.setOnClickListener(new SettingCloseListener(this));
        settingRow8.setOnClickListener(new SettingBackupListener(this));
        settingRow7.setOnClickListener(new SettingSwitch1Listener(this));
        settingRow4.setOnClickListener(new SettingSwitch2Listener(this));
        settingRow2.setOnClickListener(new SettingSwitch3Listener(this));
        settingRow3.setOnClickListener(new SettingSwitch4Listener(this));
        settingRow1.setOnClickListener(new SettingSwitch5Listener(this));
        settingRow5.setOnClickListener(new SettingSwitch6Listener(this));
        settingRow6.setOnClickListener(new SettingSwitch7Listener(this));
    }

    @Override
    protected void onResume() {
        // Icons are refreshed on every resume rather than once, so a setting changed while this
        // screen was in the background shows when it returns.
        super.onResume();
        
        // Toggle icon n reflects setting n from SettingsManager: drawable m8 when it is enabled
        // and jf when it is not; the same pattern repeats for all seven.
        if (SettingsManager.getInstance().isSetting1Enabled()) {
            toggleIcon1.setImageResource(R.drawable.m8);
        } else {
            toggleIcon1.setImageResource(R.drawable.jf);
        }
        
        if (SettingsManager.getInstance().isSetting2Enabled()) {
            toggleIcon2.setImageResource(R.drawable.m8);
        } else {
            toggleIcon2.setImageResource(R.drawable.jf);
        }
        
        if (SettingsManager.getInstance().isSetting3Enabled()) {
            toggleIcon3.setImageResource(R.drawable.m8);
        } else {
            toggleIcon3.setImageResource(R.drawable.jf);
        }
        
        if (SettingsManager.getInstance().isSetting4Enabled()) {
            toggleIcon4.setImageResource(R.drawable.m8);
        } else {
            toggleIcon4.setImageResource(R.drawable.jf);
        }
        
        if (SettingsManager.getInstance().isSetting5Enabled()) {
            toggleIcon5.setImageResource(R.drawable.m8);
        } else {
            toggleIcon5.setImageResource(R.drawable.jf);
        }
        
        if (SettingsManager.getInstance().isSetting6Enabled()) {
            toggleIcon6.setImageResource(R.drawable.m8);
        } else {
            toggleIcon6.setImageResource(R.drawable.jf);
        }
        
        if (SettingsManager.getInstance().isSetting7Enabled()) {
            toggleIcon7.setImageResource(R.drawable.m8);
        } else {
            toggleIcon7.setImageResource(R.drawable.jf);
        }
    }
}
